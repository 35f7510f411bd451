/*
 * Lets the user choose a birth place, either by typing a settlement name with autocomplete or by
 * tapping a map. It then stores the coordinates and name in Preferences and moves on to
 * BirthTimeFragment. The chosen point lives in BirthPlaceViewModel.markedCoordinates, which both
 * the name lookup and map taps update. The GoogleMap arrives later through getMapAsync, and
 * setupMap keeps it, centres the camera and registers the tap handler, so map access only happens
 * after that callback.
 */
package hu.peltafen.astro.view.birth

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import hu.peltafen.astro.R
import hu.peltafen.astro.data.database.DAO
import hu.peltafen.astro.data.preferences.Preferences
import hu.peltafen.astro.databinding.FragmentBirthPlaceBinding
import hu.peltafen.astro.util.setAfterTextChangedListener
import hu.peltafen.astro.view.base.BaseFragment
import hu.peltafen.astro.view.base.MapViewProvider

class BirthPlaceFragment : BaseFragment<FragmentBirthPlaceBinding>(), MapViewProvider {

    override val layoutResId: Int = R.layout.fragment_birth_place

    companion object {
        const val TAG = "BirthPlaceFragment"
        fun newInstance(): BirthPlaceFragment = BirthPlaceFragment()
    }

    override val mapView: MapView
        get() = binding.map

    private val viewModel: BirthPlaceViewModel by viewModels()

    private lateinit var map: GoogleMap

    /**
     * Built once, on first use, from whatever markedCoordinates holds at that moment; the !! holds
     * because the LiveData starts with startCoords. onMapClick later moves this same options
     * object instead of building a new one.
     */
    private val marker: MarkerOptions by lazy {
        val pin = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_marker
        )?.toBitmap()

        MarkerOptions().position(viewModel.markedCoordinates.value!!).icon(
            BitmapDescriptorFactory.fromBitmap(pin)
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Seeds the view model and the place field with the values saved in Preferences.
        viewModel.setCurrentCoordinates(Preferences.getLatLon(requireContext()))
        viewModel.place.set(Preferences.getPlace(requireContext()).toString())

        binding.map.getMapAsync {
            setupMap(it)
        }


        binding.btnNext.setOnClickListener { onNext() }
        binding.targetBtn.setOnClickListener {
            Toast.makeText(requireContext(), "Ez mit tud???", Toast.LENGTH_SHORT).show()
        }



        // Starts with every settlement name; the text listener below swaps the list as the user
        // types.
        val adapter = ArrayAdapter<String>(
            requireContext(), android.R.layout.simple_dropdown_item_1line, DAO.getSettlements.map{ it.name }
        )
        view.findViewById<AutoCompleteTextView>(R.id.placeEt).setAdapter(adapter)

        // Delay so the selected text is in the field before it is looked up
        view.findViewById<AutoCompleteTextView>(R.id.placeEt).setOnItemClickListener { parent, v, position, id ->
            parent.postDelayed({
                onAutocompleteItemSelected()
            },333L)
        }

        // On each text change, replaces the adapter contents with the names DAO returns for the
        // current text.
        view.findViewById<AutoCompleteTextView>(R.id.placeEt).setAfterTextChangedListener { s ->
            DAO.getSettlements(s.toString()).map{ it.name }.apply{
                adapter.clear()
                adapter.addAll(this)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends DONE to the field, then looks up the typed name. Only when at least one settlement
     * matches is the first match written to Preferences and the view model; otherwise nothing
     * changes.
     */
    fun onAutocompleteItemSelected(){
        view!!.findViewById<AutoCompleteTextView>(R.id.placeEt).onEditorAction(EditorInfo.IME_ACTION_DONE)
        DAO.getSettlementByName(view!!.findViewById<AutoCompleteTextView>(R.id.placeEt).text.toString()).apply{
            if (!isNullOrEmpty()){
                Preferences.setLat(requireContext(), get(0).latitude.toDouble())
                Preferences.setLon(requireContext(), get(0).longitude.toDouble())
                Preferences.setPlace(requireContext(), view!!.findViewById<AutoCompleteTextView>(R.id.placeEt).text.toString())
                viewModel.setCurrentCoordinates(LatLng(get(0).latitude.toDouble(),get(0).longitude.toDouble()))
            }
        }
    }

    /**
     * Saves the marked point and clears the should-ask flag only when a point is set, but
     * navigates to BirthTimeFragment in every case.
     */
    private fun onNext() {
        viewModel.markedCoordinates.value?.let { loc ->
            Preferences.setLat(requireContext(), loc.latitude)
            Preferences.setLon(requireContext(), loc.longitude)
            Preferences.setPlace(requireContext(), view!!.findViewById<AutoCompleteTextView>(R.id.placeEt).text.toString())
            Preferences.setShouldBirthPlace(requireContext(), false)
        }
        replaceFragment(BirthTimeFragment.newInstance(), null, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes the bundle on to the MapView so it can keep its own state there.
        binding.map.onSaveInstanceState(outState)
    }

    private fun setupMap(map: GoogleMap) {
        this.map = map

        // Centres on the marked point at zoom level 14.
        this.map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                viewModel.markedCoordinates.value, 14.0f
            )
        )

        this.map.setOnMapClickListener { onMapClick(it) }
        Handler().postDelayed({ this.map.addMarker(marker) }, 500L)
    }

    private fun onMapClick(latLng: LatLng) {
        // Moves the shared marker options, clears everything on the map and re-adds the marker, so
        // only one marker is shown; then updates the view model.
        marker.position(latLng)
        map.clear()
        map.addMarker(marker)
        viewModel.setCurrentCoordinates(latLng)
    }
}
