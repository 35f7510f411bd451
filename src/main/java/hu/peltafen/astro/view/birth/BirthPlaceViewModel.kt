/*
 * Holds the birth-place screen state: the marked point as LiveData for the map, plus its latitude
 * and longitude as text fields for data binding, all starting at startCoords.
 */
package hu.peltafen.astro.view.birth

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng

class BirthPlaceViewModel : ViewModel() {

    var startCoords = LatLng(47.6875, 17.6504)
    val place = ObservableField("")
    val latitude = ObservableField(startCoords.latitude.toString())
    val longitude = ObservableField(startCoords.longitude.toString())
    private val _markedCoordinates = MutableLiveData(startCoords)
    val markedCoordinates: LiveData<LatLng>
        get() = _markedCoordinates

    fun setCurrentCoordinates(latLng: LatLng) {
        _markedCoordinates.postValue(latLng)
        // The text is cut to 8 characters, so 47.68751234 shows as 47.68751.
        latitude.set(latLng.latitude.toString().take(8))
        longitude.set(latLng.longitude.toString().take(8))
    }
}
