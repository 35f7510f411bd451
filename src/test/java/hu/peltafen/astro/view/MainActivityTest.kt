/*
 * Robolectric tests of the main activity's toolbar and navigation. toolbar() reads the title, the
 * icon, the settings and back buttons and the planets' visibility from the activity's data binding
 * into one list, so each screen's expected toolbar is a single equality check, and planetAngles()
 * reads the planets' rotations. The tests walk from birth place to birth time, astro and back to
 * birth place, open settings from astro and return, and recreate the activity on settings to check
 * that the screen survives.
 */
package hu.peltafen.astro.view

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hu.peltafen.astro.R
import hu.peltafen.astro.data.preferences.Preferences
import hu.peltafen.astro.databinding.ActivityMainBinding
import hu.peltafen.astro.idleMain
import hu.peltafen.astro.launchMain
import hu.peltafen.astro.resetDao
import hu.peltafen.astro.view.astro.AstroFragment
import hu.peltafen.astro.view.birth.BirthPlaceFragment
import hu.peltafen.astro.view.birth.BirthTimeFragment
import hu.peltafen.astro.view.main.MainActivity
import hu.peltafen.astro.view.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 10 and 11: the toolbar each screen sets, the navigation it offers, and the settings screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    private fun launch() {
        activity = launchMain(1000)
    }

    /**
     * The layout's root is the content frame's first child; findBinding returns the binding
     * attached to it, and !! fails if there is none.
     */
    private fun binding() = DataBindingUtil.findBinding<ActivityMainBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun idle() = idleMain(1000)

    private fun visible(view: View) = view.visibility == View.VISIBLE

    /** Title, icon resource (0 for none), and whether settings, back and the planets show. */
    private fun toolbar() = with(binding()) {
        // The order matters: title, icon resource id or 0 with no drawable, settings shown, back
        // shown, then the three planets' visibility.
        listOf(
            toolbarTitle.text.toString(),
            toolbarIcon.drawable?.let { shadowOf(it).createdFromResId } ?: 0,
            visible(toolbarSettings), visible(toolbarBack), listOf(planetTop, planetMiddle, planetBottom).map { visible(it) }
        )
    }

    private fun planetAngles() = with(binding()) { listOf(planetTop, planetMiddle, planetBottom).map { it.rotation } }

    @Test
    fun eachScreenSetsTheToolbarAndItsButtonsNavigate() {
        launch()
        // A fresh launch lands on birth place with the cross icon, neither button and all planets
        // shown.
        assertEquals(listOf(app.getString(R.string.birth_place), R.drawable.ic_cross, false, false, listOf(true, true, true)), toolbar())
        assertEquals(listOf(0f, 0f, 0f), planetAngles())

        activity.replaceFragment(BirthTimeFragment.newInstance(), null, false)
        idle()
        assertEquals(listOf(app.getString(R.string.birth_time), R.drawable.ic_clock, false, false, listOf(true, true, true)), toolbar())
        // On birth time each planet turns to a whole-degree angle between -81 and 80.
        assertTrue(planetAngles().all { it in -81f..80f && it == Math.round(it).toFloat() })

        // Back from birth time goes to astro, not to birth place.
        binding().toolbarBack.performClick()
        idle()
        assertTrue(activity.currentFragment is AstroFragment)
        // Astro shows the app name and settings, but hides back and all three planets.
        assertEquals(listOf(app.getString(R.string.app_name), R.drawable.ic_cross, true, false, listOf(false, false, false)), toolbar())

        binding().toolbarIcon.performClick()
        idle()
        assertTrue(activity.currentFragment is BirthPlaceFragment)
        // Birth place shows the planets unturned again.
        assertEquals(listOf(0f, 0f, 0f), planetAngles())
    }

    @Test
    fun settingsOpensUnderItsTitleWithBackShownAndBackReturnsToAstro() {
        // Both flags off so the launch opens astro, where settings is offered.
        Preferences.setShouldBirthPlace(app, false)
        Preferences.setShouldBirthTime(app, false)
        launch()
        binding().toolbarSettings.performClick()
        idle()
        assertTrue(activity.currentFragment is SettingsFragment)
        // Settings has no icon (0) and shows back instead of settings.
        assertEquals(listOf(app.getString(R.string.settings), 0, false, true, listOf(true, true, true)), toolbar())
        assertNull(binding().icon)

        binding().toolbarBack.performClick()
        idle()
        assertTrue(activity.currentFragment is AstroFragment)
    }

    @Test
    fun aRecreatedActivityKeepsTheScreenItShowed() {
        resetDao()
        // Built through a controller rather than launchMain so that the same activity can be
        // recreated.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        binding().toolbarSettings.performClick()
        idle()
        // recreate() gives a new activity instance, so the field is reassigned before binding()
        // reads it.
        activity = controller.recreate().get()
        idle()
        assertTrue(activity.currentFragment is SettingsFragment)
        assertEquals(app.getString(R.string.settings), toolbar()[0])
    }
}
