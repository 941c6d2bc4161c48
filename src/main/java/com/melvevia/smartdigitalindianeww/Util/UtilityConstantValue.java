package com.melvevia.smartdigitalindianeww.Util;

public enum UtilityConstantValue {
    INSTANCE;

    /**
     * true: the operator of a typed number comes from the HLR lookup; false: from its 4-digit prefix.
     */
    public boolean hlrLookupPref = false;
}
