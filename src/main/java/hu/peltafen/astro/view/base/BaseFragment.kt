/*
 * Base fragment that inflates a data-binding layout once, ties it to the view lifecycle, and
 * forwards window insets and navigation to the hosting BaseActivity. onCreateView creates the
 * binding, onViewCreated installs an insets listener that calls onWindowInsetChanged and replays
 * insets the activity already holds, and onResume reports this fragment to the activity as the one
 * on top. Subclasses supply only the layout id and may override the insets and back hooks.
 */
package hu.peltafen.astro.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Casts without a check, so it throws when the fragment is detached or its host is not a
     * BaseActivity; the navigation helpers use a safe cast instead.
     */
    val parentActivity: BaseActivity<*>
        get() = activity as BaseActivity<*>

    lateinit var binding: B

    @get:LayoutRes
    abstract val layoutResId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreations and inflated only once
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * NewInstanceFactory builds view models through their no-argument constructor.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInsetsListener()
    }

    private fun setInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            onWindowInsetChanged(insets)
            // Returns the insets unconsumed so child views still receive them.
            insets
        }
        // Apply the insets the activity already received, if any
        parentActivity.insets?.let {
            ViewCompat.onApplyWindowInsets(binding.root, it)
        }
    }

    open fun onWindowInsetChanged(insets: WindowInsetsCompat) {

    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        parentActivity.onNewFragmentOnTop(this)
    }

    override fun onDestroyView() {
        // The binding stays initialized after this, so a later onCreateView reuses it instead of
        // inflating again.
        binding.unbind()
        binding.lifecycleOwner = null
        super.onDestroyView()
    }

    fun onBackPressed() = activity?.onBackPressed()

    open fun canGoBack(): Boolean {
        return true
    }

    open fun replaceFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        (activity as? BaseActivity<*>)?.replaceFragment(fragment, tag, addToBackStack)
    }

    open fun addFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        (activity as? BaseActivity<*>)?.addFragment(fragment, tag, addToBackStack)
    }

}
