/*
 * Lets a class expose the MapView it owns to callers.
 */
package hu.peltafen.astro.view.base

import com.google.android.gms.maps.MapView

interface MapViewProvider {

    val mapView: MapView

}
