package com.quadeno.wende;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's Geocoder has no addresses under Robolectric: this one answers a reverse lookup with one
 * address whose line is the looked-up position, {@link #addressOf(double, double)}.
 */
@Implements(Geocoder.class)
public class ShadowAddressGeocoder {

    public static String addressOf(double lat, double lng) {
        return String.format(Locale.US, "%.4f,%.4f", lat, lng);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.CHINA);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, addressOf(latitude, longitude));
        return Collections.singletonList(address);
    }
}
