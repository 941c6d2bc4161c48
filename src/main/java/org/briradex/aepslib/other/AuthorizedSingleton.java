/*
 * A single shared instance is created on the first getInstance call, under the class lock. It
 * holds nine String fields behind plain getters and setters. Each getter returns null until its
 * setter has run. Amounts and coordinates are stored as text, so callers must convert them before
 * doing arithmetic.
 */
package org.briradex.aepslib.other;

/**
 * The BC's credentials, location and deposit limits. The host app fills it before starting a
 * library screen.
 */
public class AuthorizedSingleton {
    private static AuthorizedSingleton instance;

    /**
     * All nine fields start null, and nothing here converts them or compares one with another.
     */
    private String PhoneBc, BcId, Secretkey, Saltkey, Androidlogourl, Latitude, Longitude, MinAmount, MaxAmount;

    /**
     * Because the method is synchronized, two first calls racing on different threads still create
     * only one instance.
     */
    public static synchronized AuthorizedSingleton getInstance() {
        if (instance == null) {
            instance = new AuthorizedSingleton();
        }
        return instance;
    }

    public String getPhoneBc() {
        return PhoneBc;
    }

    public void setPhoneBc(String phoneBc) {
        PhoneBc = phoneBc;
    }

    public String getBcId() {
        return BcId;
    }

    public void setBcId(String bcId) {
        BcId = bcId;
    }

    public String getSecretkey() {
        return Secretkey;
    }

    public void setSecretkey(String secretkey) {
        Secretkey = secretkey;
    }

    public String getSaltkey() {
        return Saltkey;
    }

    public void setSaltkey(String saltkey) {
        Saltkey = saltkey;
    }

    public String getAndroidlogourl() {
        return Androidlogourl;
    }

    public void setAndroidlogourl(String androidlogourl) {
        Androidlogourl = androidlogourl;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getMinAmount() {
        return MinAmount;
    }

    /**
     * Stored as text, so compare amounts only after parsing them: as Strings, "100" sorts before
     * "20".
     */
    public void setMinAmount(String minAmount) {
        MinAmount = minAmount;
    }

    public String getMaxAmount() {
        return MaxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        MaxAmount = maxAmount;
    }
}
