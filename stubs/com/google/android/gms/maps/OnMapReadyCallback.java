/*
 * Stand-in for Google Play services' OnMapReadyCallback: told the map once the MapView can hand it out.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
