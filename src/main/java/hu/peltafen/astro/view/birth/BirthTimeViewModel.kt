/*
 * Holds the birth date and time as text fields for data binding. Each starts empty, and setting
 * one updates any view bound to it.
 */
package hu.peltafen.astro.view.birth

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class BirthTimeViewModel : ViewModel() {

    val correction: ObservableField<String> = ObservableField("")
    val year: ObservableField<String> = ObservableField("")
    val month: ObservableField<String> = ObservableField("")
    val day: ObservableField<String> = ObservableField("")
    val hour: ObservableField<String> = ObservableField("")
    val min: ObservableField<String> = ObservableField("")
}
