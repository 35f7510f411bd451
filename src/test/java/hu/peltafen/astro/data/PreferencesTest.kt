/*
 * Reads twelve values into one list: on a fresh application to pin the defaults, after setting
 * each one, and after clear. A null latitude falls back to its default, and clear resets the two
 * flags while the date, place, coordinates and database version stay as set.
 */
package hu.peltafen.astro.data

import com.google.android.gms.maps.model.LatLng
import hu.peltafen.astro.data.preferences.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 13: each value reads back what was set, or its default; clear resets the two flags only. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * getLatLon is read in the same list as the latitude and longitude, and the expected lists
     * show it follows them.
     */
    private fun all() = with(Preferences) {
        listOf(getZoneCorrection(app), getYear(app), getMonth(app), getDay(app), getHour(app), getMin(app),
            getLat(app), getLon(app), getPlace(app), getLatLon(app), shouldBirthPlace(app), shouldBirthTime(app))
    }

    @Test
    fun valuesReadBackWhatWasSetOrTheirDefaults() {
        assertEquals(listOf(-1, 1990, 3, 9, 12, 34, 47.6875, 17.6504, "Sopron", LatLng(47.6875, 17.6504), true, true), all())
        with(Preferences) {
            setZoneCorrection(app, 2); setYear(app, 2001); setMonth(app, 12); setDay(app, 31); setHour(app, 0); setMin(app, 5)
            setLat(app, 46.25); setLon(app, -20.5); setPlace(app, "Szeged"); setShouldBirthPlace(app, false); setShouldBirthTime(app, false)
            setDbVersion(app, 7)
        }
        assertEquals(listOf(2, 2001, 12, 31, 0, 5, 46.25, -20.5, "Szeged", LatLng(46.25, -20.5), false, false), all())
        assertEquals(7, Preferences.getDbVersion(app))

        // Storing null makes getLat give its default, 47.6875, again.
        Preferences.setLat(app, null)
        assertEquals(47.6875, Preferences.getLat(app))
        Preferences.clear(app)
        assertTrue(Preferences.shouldBirthPlace(app) && Preferences.shouldBirthTime(app))
        assertEquals(listOf(2001, "Szeged", -20.5, 7), listOf(Preferences.getYear(app), Preferences.getPlace(app), Preferences.getLon(app), Preferences.getDbVersion(app)))
        // Only the latitude went back to its default and the longitude is still -20.5, so the pair
        // differs from the default pair.
        assertFalse(Preferences.getLatLon(app) == LatLng(47.6875, 17.6504))
    }
}
