/*
 * Declares an empty view model with no state or methods.
 */
package hu.peltafen.astro.view.main

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {

}
