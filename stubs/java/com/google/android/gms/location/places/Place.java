// Stand-in for Google Places' Place (com.google.android.gms.location.places.Place): Google's services
// are not rebuilt here. The place chosen in the picker, as PlacePicker.getPlace reads it back.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
