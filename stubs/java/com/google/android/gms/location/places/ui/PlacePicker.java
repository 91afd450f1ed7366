// Stand-in for Google Places' PlacePicker (com.google.android.gms.location.places.ui.PlacePicker):
// Google's services are not rebuilt here. IntentBuilder gives the Intent that asks for a picker; whoever
// plays the picker answers with resultIntent(...), and getPlace reads the chosen place back from it.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";

    private static final String EXTRA_NAME = "com.google.android.gms.location.places.ui.extra.NAME";
    private static final String EXTRA_ADDRESS = "com.google.android.gms.location.places.ui.extra.ADDRESS";
    private static final String EXTRA_LATITUDE = "com.google.android.gms.location.places.ui.extra.LATITUDE";
    private static final String EXTRA_LONGITUDE = "com.google.android.gms.location.places.ui.extra.LONGITUDE";

    public static class IntentBuilder {

        public IntentBuilder() {
        }

        public Intent build(Activity activity) {
            return new Intent(ACTION_PICK_PLACE);
        }
    }

    /** The result Intent a picker returns for the chosen place. */
    public static Intent resultIntent(CharSequence name, CharSequence address, double latitude, double longitude) {
        Intent data = new Intent();
        data.putExtra(EXTRA_NAME, name);
        data.putExtra(EXTRA_ADDRESS, address);
        data.putExtra(EXTRA_LATITUDE, latitude);
        data.putExtra(EXTRA_LONGITUDE, longitude);
        return data;
    }

    public static Place getPlace(Intent data, Context context) {
        final CharSequence name = data.getCharSequenceExtra(EXTRA_NAME);
        final CharSequence address = data.getCharSequenceExtra(EXTRA_ADDRESS);
        final LatLng latLng = new LatLng(data.getDoubleExtra(EXTRA_LATITUDE, 0),
                data.getDoubleExtra(EXTRA_LONGITUDE, 0));
        return new Place() {
            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }
}
