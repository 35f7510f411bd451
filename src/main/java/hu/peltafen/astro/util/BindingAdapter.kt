package hu.peltafen.astro.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.astro.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Adjusts the bind:visible attribute to the visibility of the annotated view.
 *
 * Usage:
 *
 * ```<View bind:visible="@{true}" ... />```
 *
 */
@BindingAdapter("bind:visible")
fun View.setVisibleBinding(v: Boolean?) {
    // Null leaves the visibility unchanged. False uses GONE, so the view takes no layout space.
    v ?.let { visibility = if (it) View.VISIBLE else View.GONE }
}

/** Allows using a drawable resource as the content of an image.
 *
 * Usage:
 *
 * ```<ImageView bind:srcRes="@{R.drawable.icon}" ... />```
 *
 */
@BindingAdapter("bind:srcRes")
fun ImageView.setResourceDrawableBinding(@DrawableRes id: Int) = setImageResource(id)

/**
 * A null listener leaves any existing one in place. bind:onEditorActionListener clears it on null
 * instead.
 */
@BindingAdapter("app:onEditorActionListener")
fun EditText.onEditorActionListener(listener: TextView.OnEditorActionListener?) {
    listener?.let { setOnEditorActionListener(it) }
}

/** Allows using a resource in the String as the state of an EditText's error.
 *
 * Usage:
 *
 * ```< EditText bind:errorSrc="@{R.string.userNameError}" ... />```
 *
 */
@BindingAdapter("bind:errorSrc")
fun EditText.setErrorResourceBinding(@StringRes id: Int?) {
    // A resource id of 0 is never valid, so both null and 0 clear the error.
    error = if (id != null && id != 0)
        context.getString(id)
    else
        null
}

/** Allows setting the content of a text field's state in real time. It is not necessary to read from the field.
 *
 * Usage:
 *
 * ```<EditText bind:afterTextChanged="@{(editable) -> viewModel.password.postValue(editable.toString())}}"/>```
 *
 */
@BindingAdapter("bind:afterTextChanged")
fun EditText.setAfterTextChangedListener(listener: ((editable: Editable) -> Unit)?) {
    listener?.let {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) = listener.invoke(s)
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}

/** Sets a specified item decoration to the annotated RecyclerView.
 *
 * Usage:
 *
 * ```<RecyclerView bind:itemDecoration="@{decoration}" ... />```
 *
 */
@BindingAdapter("bind:itemDecoration")
fun RecyclerView.setItemDecorationBinding(decoration: RecyclerView.ItemDecoration?) {
    decoration?.let {
        // The decoration is removed first so that binding the same instance again does not add it
        // twice.
        removeItemDecoration(it)
        addItemDecoration(it)
    }
}

/** Allows you to use a Lambda as the focus change listener of a view.
 *
 * Usage:
 *
 * ```<ImageView bind:onFocusChanged="@{(v, hasFocus) -> viewModel.clicked.postValue(v!=null)}}" ... />```
 *
 */
@BindingAdapter("bind:onFocusChanged")
fun View.setOnFocusChangedListener(l: ((view: View, hasFocus: Boolean) -> Unit)?)
    = setOnFocusChangeListener(l?.let { View.OnFocusChangeListener(l) })

/** Allows you to use a Lambda in the onEditorAction attribute.
 *
 * Usage:
 *
 * ```<EditText bind:onEditorActionListener="@{(view, actionId, event) -> viewModel.clicked.postValue(event != null)}}" ... />```
 *
 */
@BindingAdapter("bind:onEditorActionListener")
fun EditText.setOnEditorActionListenerBinding(l: ((textView: TextView, actionId: Int, event: KeyEvent?) -> Boolean)?)
    = setOnEditorActionListener(l?.let { TextView.OnEditorActionListener(l) })

/** Allows you to change the background color of a WebView with Data Binding.
 *
 * Usage:
 *
 * ```<WebView bind:backgroundColor="@{context.getColor(R.color.red)}" ... />```
 *
 */
@BindingAdapter("bind:backgroundColor")
fun WebView.setBackgroundColorBinding(color: Int?) {
    // Null keeps the current background colour.
    color?.let { setBackgroundColor(it) }
}

/** Enables JavaScript and loads the given URL in the WebView.
 *
 * Usage:
 *
 * ```<Webview bind:loadUrl="@{`https://www.sample-site.example/page`}" ... />```
 *
 */
@BindingAdapter("bind:loadUrl")
fun WebView.loadUrlBinding(url: String?) {
    url?.let {
        settings.javaScriptEnabled = true
        loadUrl(url)
    }
}

/** Assigns an OnItemSelectedListener to the annotated Spinner component.
 *
 * Usage:
 *
 * ```<Spinner bind:onItemSelectedListener="@{listener}" ... />```
 *
 */
@BindingAdapter("bind:onItemSelectedListener")
fun AdapterView<*>.setOnItemSelectedListenerBinding(listener: AdapterView.OnItemSelectedListener) {
    setOnItemSelectedListener(listener)
}

/** Allows using a Long value as a date in a Binding expression in the following format
 *
 * YYYY. MonthName DD. HH:MM
 * 2021. March 14. 06:34
 *
 * Usage:
 *
 * ```<TextView android:text="@{1615694860l}" ... />```
 *
 */
@BindingConversion
fun convertLongToDisplayDate(ts: Long): String {
    // ts is in Unix seconds and is read in the device's default time zone and locale; for example,
    // ts 60 becomes 60000 ms.
    val cal = Calendar.getInstance()
    cal.timeInMillis = ts * 1000 //Unix time is measured in seconds since 1970
    val y = cal.get(Calendar.YEAR)
    val d = cal.get(Calendar.DAY_OF_MONTH)
    // The month name comes from the default locale, so it follows the device language.
    val m = cal.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, Locale.getDefault())
    val h = cal.get(Calendar.HOUR_OF_DAY)
    val min = cal.get(Calendar.MINUTE)

    // Hour and minute are zero-padded, so hour 6 and minute 4 give "06:04".
    return "$y. $m $d. " + String.format("%02d:%02d", h, min)
}

/** Allows using a Date value as a date in a Binding expression in the following format
 *
 * YYYY. MonthName DD.
 * 2021. March 14.
 *
 * Usage:
 *
 * ```<TextView bind:dateText="@{date}" ... />```
 *
 */
@BindingAdapter("bind:dateText")
fun TextView.setDateText(date: Date?) {
    // A null date leaves the previous text in place, and bind:timeText does the same.
    date?.let {
        val cal = Calendar.getInstance()
        cal.time = date
        val y = cal.get(Calendar.YEAR)
        val d = cal.get(Calendar.DAY_OF_MONTH)
        val m = cal.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, Locale.getDefault())

        text = "$y. $m $d."
    }
}

/** Allows using a Date value as a date in a Binding expression in the following format
 *
 * HH:MM
 * 20:45
 *
 * Usage:
 *
 * ```<TextView bind:timeText="@{date}" ... />```
 *
 */
@BindingAdapter("bind:timeText")
fun TextView.setTimeText(time: Date?) {
    time?.let {
        val cal = Calendar.getInstance()
        cal.time = time

        text = String.format("%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
    }
}

/** Assigns an ScrollListener listener to the annotated RecyclerView using binding expression.
 *
 * Usage:
 *
 * ```<RecyclerView bind:scrollListener="@{listener}" ... />```
 *
 */
@BindingAdapter("bind:scrollListener")
fun RecyclerView.addOnScrollListenerBinding(l: RecyclerView.OnScrollListener) = addOnScrollListener(l)

/** Assigns an OnPageChangeCallback to the annotated ViewPager2 using binding expression.
 *
 * Usage:
 *
 * ```<ViewPager2 bind:onPageChangeCallback="@{callback}" ... />```
 *
 */
@BindingAdapter("bind:onPageChangeCallback")
fun ViewPager2.registerOnPageChangeCallbackBinding(l: ViewPager2.OnPageChangeCallback?) {
    l?.let {
        registerOnPageChangeCallback(it)
    }
}

/**
 * Any side left unbound or null becomes 0, which sets no drawable there, and all four sides are
 * replaced on each call. Start and end follow the layout direction.
 */
@BindingAdapter(
    "bind:drawableStart",
    "bind:drawableTop",
    "bind:drawableEnd",
    "bind:drawableBottom",
    requireAll = false
)
fun TextView.setCompoundDrawablesBinding(
    @DrawableRes start: Int? = 0,
    @DrawableRes top: Int? = 0,
    @DrawableRes end: Int? = 0,
    @DrawableRes bottom: Int? = 0
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        start ?: 0,
        top ?: 0,
        end ?: 0,
        bottom ?: 0
    )
}

/**
 * Fades from the current alpha to the target over 300 ms. A null target or one equal to the
 * current alpha changes nothing, and an unbound hideOnZero counts as true.
 */
@BindingAdapter("bind:animateAlpha", "bind:hideOnZero", requireAll = false)
fun View.animateAlphaTo(alpha: Float?, hideOnZero: Boolean? = true) {
    if (alpha != null && this.alpha != alpha) {
        val should = hideOnZero ?: true

        if (should) {
            clearAnimation()
            // A fade still running from an earlier binding stops here without its end listener,
            // so it neither fights this one over alpha nor hides the view once it ends.
            (getTag(R.id.alpha_animator) as? Animator)?.run { removeAllListeners(); cancel() }

            val ani = ValueAnimator.ofFloat(this.alpha, alpha)
            setTag(R.id.alpha_animator, ani)

            ani.duration = 300

            // The view is made visible when the fade starts, so a view left GONE by an earlier
            // fade to zero shows while fading back in.
            if (alpha == 1.0f) {
                ani.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }

            // The view becomes GONE only after the fade ends, so the fade out stays visible.
            // Targets between 0 and 1 keep the current visibility.
            if (alpha == 0.0f && should) {
                ani.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        visibility = View.GONE
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }

            ani.addUpdateListener { valueAnimator ->
                this.alpha = valueAnimator.animatedValue as Float
            }

            ani.start()
        }
        else {
            // With hideOnZero false, the alpha is applied at once without animation, and a target
            // of 1 makes the view visible.
            if (alpha == 1.0f) {
                visibility = View.VISIBLE
            }

            if (alpha == 0.0f && should) {
                visibility = View.GONE
            }

            this.alpha = alpha
        }
    }
}

@BindingAdapter("android:src")
fun ImageView.setResourceBinding(@DrawableRes d: Int?) {
    d?.let { setImageResource(it) }
}
