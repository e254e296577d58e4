/*
 * Gives the device location for a named provider by registering this object for updates and
 * returning the provider's cached last fix. Because the listener callbacks are empty, the updates
 * serve only to keep that cached fix fresh for later calls.
 */
package com.example.tadbeerapp.Models.Classes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Reads the device's location from one provider: keeps that provider updating and returns its last
 * known fix, or null when the provider is off or has none.
 */
public class AppLocationService implements LocationListener {

    /**
     * 1000 * 60 * 2 = 120000 ms: at most one update every two minutes, and only after a move of at
     * least 10 metres.
     */
    private static final long MIN_TIME_FOR_UPDATE = 1000 * 60 * 2;
    private static final float MIN_DISTANCE_FOR_UPDATE = 10;

    private final LocationManager locationManager;

    public AppLocationService(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The caller must hold location permission; without it the location manager calls throw a
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    public Location getLocation(String provider) {
        if (!locationManager.isProviderEnabled(provider)) {
            return null;
        }
        // Each call registers this object again with the same provider and settings.
        locationManager.requestLocationUpdates(provider, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
        // May still be null when the provider is on but has no fix yet, such as right after the
        // first registration.
        return locationManager.getLastKnownLocation(provider);
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
