/*
 * Extension helpers that read system bar insets from a WindowInsetsCompat, hide the soft keyboard
 * attached to a view's window, and convert a Location to a map LatLng.
 */
package hu.peltafen.astro.util

import android.location.Location
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.model.LatLng

val WindowInsetsCompat.systemBars: Insets
    get() = getInsets(WindowInsetsCompat.Type.systemBars())

val WindowInsetsCompat.systemTop: Int
    get() = systemBars.top

val WindowInsetsCompat.systemBottom: Int
    get() = systemBars.bottom

fun hideSystemUI(v: View) {
    // The safe call skips hiding when no input method service is returned.
    ContextCompat.getSystemService(v.context, InputMethodManager::class.java)?.
        hideSoftInputFromWindow(v.windowToken, 0)
}

val Location.latLng: LatLng
    get() = LatLng(latitude, longitude)
