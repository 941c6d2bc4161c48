/*
 * Immutable label and value pair. PrintAepsFlowReceiptAdapter draws each pair as one "label:
 * value" line on the receipt.
 */
package org.briradex.aepslib.apiService.Body;

public class PrintDataModel {

    private final String label;
    private final String value;

    public PrintDataModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
