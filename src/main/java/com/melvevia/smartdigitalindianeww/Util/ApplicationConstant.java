package com.melvevia.smartdigitalindianeww.Util;

/**
 * The recharge backend's address comes from the system property recharge.api.
 */
public enum ApplicationConstant {
    INSTANCE;
    public String baseUrl = System.getProperty("recharge.api", "http://127.0.0.1:8099/");
    public String baseIconUrl = baseUrl + "Image/operator/";
    public String APP_ID = "RECHARGEAPP";
}
