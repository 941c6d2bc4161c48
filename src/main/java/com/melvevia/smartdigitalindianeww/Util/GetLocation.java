/*
 * Holds a snapshot taken in the constructor. The getters never query the LocationManager again, so
 * a fresher reading needs a new instance.
 */
package com.melvevia.smartdigitalindianeww.Util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The last known location (GPS first, then network), read once when created. Both values are 0
 * when the permission is missing or no location is known.
 */
public class GetLocation {
    private Location location;

    public GetLocation(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With no location service, location stays null and both getters return 0.
        if (manager == null)
            return;
        boolean fine = granted(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = granted(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            // GPS is read only with the fine permission, while the network provider is tried with
            // either permission. For example, holding only the coarse permission skips GPS and
            // reads the network provider.
            if (fine)
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null && (fine || coarse))
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            // A revoked permission or an unknown provider ends in the same 0, 0 result as having
            // no location.
            location = null;
        }
    }

    private static boolean granted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }
}
