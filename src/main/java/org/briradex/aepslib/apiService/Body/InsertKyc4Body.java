/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package org.briradex.aepslib.apiService.Body;

public class InsertKyc4Body {
}
