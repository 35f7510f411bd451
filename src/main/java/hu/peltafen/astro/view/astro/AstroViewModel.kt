/*
 * Holds observable text for latitude, longitude and a date and time, each starting as an empty
 * string, which the layout's binding expressions can observe.
 */
package hu.peltafen.astro.view.astro

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class AstroViewModel : ViewModel() {
    val latitude = ObservableField<String>("")
    val longitude = ObservableField<String>("")

    val year = ObservableField<String>("")
    val month = ObservableField<String>("")
    val day = ObservableField<String>("")
    val hour = ObservableField<String>("")
    val min = ObservableField<String>("")
}
