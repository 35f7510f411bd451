/*
 * Robolectric tests of the birth place screen, each starting from a stored place and coordinates
 * and a launch that must land on that screen. map() fetches the GoogleMap through getMapAsync and
 * runs the main looper so the posted callback fires. Taps reach the map's click listener through
 * MapView, which turns the tap point into a LatLng. The tests cover the shown pin and coordinates,
 * the settlement search, a map tap, the target button's toast and Next.
 */
package hu.peltafen.astro.view

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Adapter
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.astro.data.preferences.Preferences
import hu.peltafen.astro.idleMain
import hu.peltafen.astro.launchMain
import hu.peltafen.astro.view.birth.BirthPlaceFragment
import hu.peltafen.astro.view.birth.BirthTimeFragment
import hu.peltafen.astro.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Jobs 2 to 6: the birth place screen, its search, the map tap, the target button and Next. */
@RunWith(RobolectricTestRunner::class)
class BirthPlaceTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var fragment: BirthPlaceFragment

    @Before
    fun openBirthPlace() {
        // Nine decimals let the test see the shown latitude cut to eight characters, "46.25301",
        // while "20.1414" is shorter and shows whole.
        Preferences.setLat(app, 46.2530123456)
        Preferences.setLon(app, 20.1414)
        Preferences.setPlace(app, "Szeged")
        activity = launchMain(600)
        fragment = activity.currentFragment as BirthPlaceFragment
    }

    private fun map(): GoogleMap {
        var map: GoogleMap? = null
        // MapView only posts the callback to the main looper, so map stays null until idleMain
        // runs it, and map!! fails if it never ran; later calls get the same map built in
        // onCreate.
        fragment.mapView.getMapAsync { map = it }
        idleMain()
        return map!!
    }

    private fun shown() = listOf(fragment.binding.latitudeTv.text.toString(), fragment.binding.longitudeTv.text.toString())

    private fun Adapter.items() = (0 until count).map { getItem(it) as String }

    @Test
    fun showsTheStoredPlaceAndTheMapCentredThereWithThePin() {
        val stored = LatLng(46.2530123456, 20.1414)
        assertEquals("Szeged", fragment.binding.placeEt.text.toString())
        assertEquals(listOf("46.25301", "20.1414"), shown())
        assertEquals(stored, map().cameraPosition.target)
        // The map starts at zoom 2, so 14 shows the screen moved the camera.
        assertEquals(14f, map().cameraPosition.zoom)
        // Markers are compared by position, and LatLng equality is exact on both doubles.
        assertEquals(listOf(stored), map().markers.map { it.position })
    }

    @Test
    fun searchListsTheSettlementsThatStartWithTheTextAndPickingOneStoresIt() {
        val placeEt = fragment.binding.placeEt
        // Cleared first, then typed one letter at a time, so the text grows from "B" to "Buda" as
        // it would from a keyboard.
        placeEt.setText("")
        "Buda".forEach { placeEt.append(it.toString()) }
        idleMain()
        // Compared as a set, so the order of the suggestions is not checked.
        assertEquals(setOf("Budakalász", "Budakeszi", "Budaörs", "Budapest"), placeEt.adapter.items().toSet())

        placeEt.showDropDown()
        idleMain()
        // The drop-down list is reachable only through the private mPopup field, read by
        // reflection.
        val dropDown = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(placeEt) as ListPopupWindow
        // The row is looked up by its text because the list order is unchecked.
        val position = placeEt.adapter.items().indexOf("Budaörs")
        dropDown.listView!!.performItemClick(null, position, position.toLong())
        idleMain(400)
        assertEquals("Budaörs", placeEt.text.toString())
        // Picking a suggestion stores its own coordinates and name, replacing the Szeged values
        // from setup.
        assertEquals(listOf(47.4621, 18.953, "Budaörs"), listOf(Preferences.getLat(app), Preferences.getLon(app), Preferences.getPlace(app)))
        assertEquals(listOf("47.4621", "18.953"), shown())
    }

    @Test
    fun aTapOnTheMapMovesThePinThereAndShowsItsCoordinates() {
        val mapView = fragment.mapView
        val before = map().cameraPosition.target
        val time = SystemClock.uptimeMillis()
        // A point right of and above the centre: in MapView's Web Mercator conversion a positive
        // dx raises the longitude and a negative dy raises the latitude, so the pin must land
        // north-east of the camera target.
        val x = mapView.width * 0.8f
        val y = mapView.height * 0.3f
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Only ACTION_UP reaches the map's click listener; the DOWN just opens the gesture.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idleMain()

        val pin = map().markers.single().position
        assertTrue(pin.latitude > before.latitude && pin.longitude > before.longitude)
        // Each shown coordinate is its string cut to eight characters, the same rule as
        // "46.25301".
        assertEquals(listOf(pin.latitude.toString().take(8), pin.longitude.toString().take(8)), shown())
    }

    @Test
    fun theTargetButtonShowsItsToast() {
        fragment.binding.targetBtn.performClick()
        assertEquals("Ez mit tud???", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nextStoresThePinAndTheTypedPlaceAndOpensBirthTime() {
        val mapView = fragment.mapView
        val time = SystemClock.uptimeMillis()
        // A tap near the top-left corner moves the pin away from the stored point, which is
        // checked before Next.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Typed text, not a picked suggestion, so Next must store it as it stands.
        fragment.binding.placeEt.setText("Otthon")
        idleMain()
        val pin = map().markers.single().position
        assertNotEquals(46.2530123456, pin.latitude)

        fragment.binding.btnNext.performClick()
        idleMain(400)
        assertEquals(listOf(pin.latitude, pin.longitude, "Otthon"), listOf(Preferences.getLat(app), Preferences.getLon(app), Preferences.getPlace(app)))
        // Next also clears the flag that sends the launch to this screen.
        assertFalse(Preferences.shouldBirthPlace(app))
        assertTrue(activity.currentFragment is BirthTimeFragment)
    }
}
