package hu.peltafen.astro.view.settings

import hu.peltafen.astro.R
import hu.peltafen.astro.databinding.FragmentSettingsBinding
import hu.peltafen.astro.view.base.BaseFragment

/**
 * The settings screen. The app names no setting yet, so it shows none; MainActivity sets its toolbar.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    companion object {
        const val TAG = "SettingsFragment"
        fun newInstance() = SettingsFragment()
    }

    override val layoutResId = R.layout.fragment_settings
}
