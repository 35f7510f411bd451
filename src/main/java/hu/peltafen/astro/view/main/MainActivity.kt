/*
 * Hosts the app's screens in one frame layout, choosing the first screen from preference flags and
 * swapping screens from the toolbar buttons. Whenever a fragment comes on top, onNewFragmentOnTop
 * sets the toolbar's title, icon and button visibility through data binding and turns the three
 * planet images to new angles. The map view lifecycle callback is registered in onCreate and
 * unregistered in onDestroy, so it stays attached only while the activity lives.
 */
package hu.peltafen.astro.view.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.astro.R
import hu.peltafen.astro.data.preferences.Preferences
import hu.peltafen.astro.databinding.ActivityMainBinding
import hu.peltafen.astro.util.systemBottom
import hu.peltafen.astro.view.astro.AstroFragment
import hu.peltafen.astro.view.base.BaseActivity
import hu.peltafen.astro.view.base.BaseFragment
import hu.peltafen.astro.view.base.MapViewFragmentLifecycleCallback
import hu.peltafen.astro.view.birth.BirthPlaceFragment
import hu.peltafen.astro.view.birth.BirthTimeFragment
import hu.peltafen.astro.view.settings.SettingsFragment
import kotlin.random.Random

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false flag limits the callback to fragments of this manager, not their child
        // fragments.
        supportFragmentManager
            .registerFragmentLifecycleCallbacks(MapViewFragmentLifecycleCallback, false)
        // Only on a fresh start: a recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) addFirstFragment()
        binding.toolbarBack.setOnClickListener { replaceFragment(AstroFragment.newInstance(), "AstroFragment", false) }
        binding.toolbarSettings.setOnClickListener { replaceFragment(SettingsFragment.newInstance(), "SettingsFragment", false) }
        binding.toolbarIcon.setOnClickListener { replaceFragment(BirthPlaceFragment.newInstance(), "BirthPlaceFragment", false) }
    }

    private fun addFirstFragment() {
        // Birth place wins when both flags are set; the astro screen shows only when neither flag
        // is set.
        if (Preferences.shouldBirthPlace(this)) replaceFragment(BirthPlaceFragment.newInstance(), "BirthPlaceFragment", false)
        else if (Preferences.shouldBirthTime(this)) replaceFragment(BirthTimeFragment.newInstance(), "BirthTimeFragment", false)
        else replaceFragment(AstroFragment.newInstance(), "AstroFragment", false)
    }

    override val layoutResId = R.layout.activity_main
    override val fragmentContainerId = R.id.main_frame_layout

    //region Override Functions
    // --------------------------------------------------------------------------------------------
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Sets the container's bottom margin to systemBottom of each new insets value, replacing
        // the previous margin rather than adding to it.
        binding.mainFrameLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.systemBottom
        }
    }

    override fun onDestroy() {
        supportFragmentManager
            .unregisterFragmentLifecycleCallbacks(MapViewFragmentLifecycleCallback)
        super.onDestroy()
    }

    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        // Each branch keeps the animateToolbar defaults unless it overrides them: settings and
        // back hidden, planets shown. A fragment of any other type leaves the toolbar and planets
        // as they were.
        if (fragment is BirthPlaceFragment) {
            animateToolbar(
                getString(R.string.birth_place),
                AppCompatResources.getDrawable(this, R.drawable.ic_cross),
            )
            // With no arguments, all three planets rotate back to 0 degrees.
            animatePlanets()
        } else if (fragment is BirthTimeFragment) {
            animateToolbar(
                getString(R.string.birth_time),
                AppCompatResources.getDrawable(this, R.drawable.ic_clock),
            )
            animatePlanets(rand(), rand(), rand())
        } else if (fragment is AstroFragment) {
            // Main screen: settings shown, back and planets hidden. The planets still get new
            // angles while hidden.
            animateToolbar(
                getString(R.string.app_name),
                AppCompatResources.getDrawable(this, R.drawable.ic_cross),
                isSettingsHidden = false, isBackHidden = true, isPlanetsHidden = true
            )
            animatePlanets(rand(), rand(), rand())
        } else if (fragment is SettingsFragment) {
            // A null icon clears the toolbar image, and back is shown so toolbarBack can return to
            // the astro screen.
            animateToolbar(
                getString(R.string.settings),
                null,
                isSettingsHidden = true, isBackHidden = false
            )
            animatePlanets(rand(), rand(), rand())
        }
    }
    //endregion

    //region Private Functions
    // --------------------------------------------------------------------------------------------
    private fun animateToolbar(title: String, icon: Drawable?, isSettingsHidden: Boolean = true, isBackHidden: Boolean = true, isPlanetsHidden: Boolean = false) {
        // Only updates binding fields; the layout decides how these changes appear.
        binding.title = title
        binding.icon = icon
        binding.planetsVisibility = if (isPlanetsHidden) View.GONE else View.VISIBLE
        binding.settingsVisibility = if (isSettingsHidden) View.GONE else View.VISIBLE
        binding.backVisibility = if (isBackHidden) View.GONE else View.VISIBLE
    }

    private fun animatePlanets(top: Float = 0f, middle: Float = 0f, bottom: Float = 0f) {
        // rotation() targets an absolute angle, so repeated calls don't accumulate, and each
        // animator starts on its own.
        binding.planetTop.animate().rotation(top)
        binding.planetMiddle.animate().rotation(middle)
        binding.planetBottom.animate().rotation(bottom)
    }

    private fun rand(): Float {
        // nextInt excludes the upper bound, so angles run from -81 to 80 degrees.
        return Random.nextInt(-81, 81).toFloat()
    }
    // --------------------------------------------------------------------------------------------
    //endregion
}
