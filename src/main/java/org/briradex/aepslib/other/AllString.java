/*
 * Holds one constant colour string in "#RRGGBB" form, named for snackbar backgrounds.
 */
package org.briradex.aepslib.other;

public class AllString {
    public static final String SnackBarBackGroundColor = "#343352";
}
