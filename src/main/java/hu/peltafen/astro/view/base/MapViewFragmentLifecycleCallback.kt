package hu.peltafen.astro.view.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Forwards the view lifecycle of every MapViewProvider fragment to its MapView, which needs these calls
 * from its host. Other fragments are left alone.
 */
object MapViewFragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        (f as? MapViewProvider)?.mapView?.onCreate(savedInstanceState)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onStart()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onResume()
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onPause()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onStop()
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onDestroy()
    }
}
