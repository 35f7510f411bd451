package hu.peltafen.astro.view.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.astro.R

/**
 * Helper wrapper class for activities that automatically performs databinding and a few common points
 * of initialization.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    /** Helper reference to the databinding object. */
    protected val binding: B by lazy {
        DataBindingUtil.setContentView<B>(this, this.layoutResId)
    }

    /** Returns the layout resource id of the activity. */
    abstract val layoutResId: Int

    /** Returns the id of the view that can host fragments. */
    open val fragmentContainerId: Int = 0

    /**
     * NewInstanceFactory only uses no-argument constructors, so view models needing Application or
     * SavedStateHandle cannot be created through it.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelProvider.NewInstanceFactory()
    }

    /**
     * Null until the first insets dispatch.
     */
    var insets: WindowInsetsCompat? = null

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before binding inflates the layout, so the flags are set
        // before any content view exists.
        setWindowFlags()
        super.onCreate(savedInstanceState)
        // This first access to binding triggers the lazy setContentView, and the owner lets
        // LiveData in bindings follow the activity lifecycle.
        binding.lifecycleOwner = this
        setInsetsListener()
    }

    /** Sets the necessary flags on the window to allow drawing behind the system ui bars. */
    private fun setWindowFlags() {
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    /** Sets a listener on the main layout to respond to inset change events. */
    private fun setInsetsListener() {
        // The property is assigned after the callback, so inside onWindowInsetChanged `insets`
        // still holds the previous value, which is null on the first dispatch. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root: View, windowInsets: WindowInsetsCompat ->
            onWindowInsetChanged(windowInsets)
            insets = windowInsets

            windowInsets
        }
    }

    /**
     * Called after the insets changed. Override to add custom logic.
     */
    open fun onWindowInsetChanged(insets: WindowInsetsCompat) {}

    /**
     * Called after the top fragment changes in the activity.
     */
    open fun onNewFragmentOnTop(fragment: BaseFragment<*>) {}

    @CallSuper
    override fun onDestroy() {
        binding.unbind()
        super.onDestroy()
        binding.lifecycleOwner = null
    }

    @SuppressLint("MissingSuperCall")
    open fun onBackPressed(force: Boolean) {
        if (force) {
            // Skips the current fragment's canGoBack check.
            super.onBackPressed()
        } else {
            onBackPressed()
        }
    }

    /** Lets the current fragment decide whether going back is allowed, else goes back as default. */
    override fun onBackPressed() {
        val fragment = currentFragment

        if (fragment is BaseFragment<*>) {
            // A BaseFragment can block back navigation: if canGoBack returns false, the press does
            // nothing.
            if (fragment.canGoBack()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /** @return the fragment currently in the fragment container. */
    open val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(fragmentContainerId)

    /** @return the fragment with a certain tag, if any. */
    fun getFragmentByTag(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * Add a fragment to the fragment container.
     *
     * @param fragment The fragment to add.
     * @param tag The tag of the fragment that can be used to identify later.
     * @param addToBackStack If true, the fragment will be added to the back stack.
     */
    open fun addFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        // With the default id of 0, add and replace do nothing, so subclasses must override
        // fragmentContainerId.
        if (fragmentContainerId != 0) {
            supportFragmentManager.beginTransaction().also { transaction ->
                addTransactionExtras(fragment, transaction)
                transaction.add(fragmentContainerId, fragment, tag)

                if (addToBackStack) {
                    transaction.addToBackStack(tag)
                } else {
                    // After this, calling addToBackStack on the same transaction throws
                    // IllegalStateException.
                    transaction.disallowAddToBackStack()
                }

                // Commit is asynchronous and throws if called after the activity state was saved.
                transaction.commit()
            }
        }
    }

    /**
     * Replace the previous fragment with a new fragment.
     *
     * @param fragment The fragment to add.
     * @param tag The tag of the fragment that can be used to identify later.
     * @param addToBackStack If true, the new fragment will be added to the back stack.
     */
    open fun replaceFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        if (fragmentContainerId != 0) {
            supportFragmentManager.beginTransaction().also { transaction ->
                addTransactionExtras(fragment, transaction)
                transaction.replace(fragmentContainerId, fragment, tag)

                if (addToBackStack) {
                    transaction.addToBackStack(tag)
                } else {
                    transaction.disallowAddToBackStack()
                }

                transaction.commit()
            }
        }
    }

    /**
     * Add additional properties to add a fragment or to replace a fragment.
     *
     * @param fragment The fragment to add.
     * @param transaction The fragment transaction
     */
    open fun addTransactionExtras(fragment: Fragment, transaction: FragmentTransaction): FragmentTransaction {
        // Order is enter, exit, pop enter, pop exit; the last two only play when a back stack
        // entry is popped.
        return transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    /** Call to the current fragment's onActivityResult. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the fragment in the container receives the result, not other added fragments.
        val fragment = currentFragment
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun isSystemUIVisible(): Boolean {
        return window.decorView.systemUiVisibility != (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    open fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    open fun showSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

}
