/*
 * Calls each binding helper from util directly on a Robolectric view and checks the state it
 * leaves. The main looper stays paused until idleMain runs it forward, so fades finish only when
 * the test idles it. The date test fixes the default zone and locale first.
 */
package hu.peltafen.astro.util

import android.location.Location
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.astro.R
import hu.peltafen.astro.idleMain
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 15: the helpers in util/ do what their comments say when called from code. */
@RunWith(RobolectricTestRunner::class)
class BindingHelpersTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun visibilityAndAlphaHelpers() {
        val view = View(context)
        // Both false and null leave the view gone, so null counts as not visible.
        view.setVisibleBinding(false)
        view.setVisibleBinding(null)
        assertEquals(View.GONE, view.visibility)
        view.setVisibleBinding(true)
        assertEquals(View.VISIBLE, view.visibility)

        // A fade to 0 ends with the view gone, and idleMain(400) runs the fade to its end.
        view.animateAlphaTo(0f)
        idleMain(400)
        assertEquals(listOf(0f, View.GONE), listOf(view.alpha, view.visibility))
        view.animateAlphaTo(1f)
        // The view is shown after only the work that is due now, before the fade in has run its
        // course.
        idleMain(0)
        assertEquals(View.VISIBLE, view.visibility)
        idleMain(400)
        assertEquals(1f, view.alpha)

        // A fade in bound while the fade out still runs, halfway, wins, and the view stays shown.
        view.animateAlphaTo(0f)
        view.alpha = 0.5f
        view.animateAlphaTo(1f)
        idleMain(400)
        assertEquals(listOf(1f, View.VISIBLE), listOf(view.alpha, view.visibility))

        // With hideOnZero false the view stays visible at alpha 0.
        view.animateAlphaTo(0f, hideOnZero = false)
        assertEquals(listOf(0f, View.VISIBLE), listOf(view.alpha, view.visibility))
        // Passing null leaves the alpha where it was.
        view.animateAlphaTo(null)
        assertEquals(0f, view.alpha)
    }

    @Test
    fun editTextHelpers() {
        val edit = EditText(context)
        // A string resource id sets the error to that string, and 0 clears it.
        edit.setErrorResourceBinding(R.string.app_name)
        assertEquals("Astro", edit.error.toString())
        edit.setErrorResourceBinding(0)
        assertNull(edit.error)

        val typed = mutableListOf<String>()
        edit.setAfterTextChangedListener { typed.add(it.toString()) }
        edit.setText("Sopron")
        assertEquals(listOf("Sopron"), typed)

        val actions = mutableListOf<Int>()
        edit.onEditorActionListener { _, id, _ -> actions.add(id); true }
        // Passing null to onEditorActionListener keeps the earlier listener, while
        // setOnEditorActionListenerBinding(null) removes it, so only the first DONE is recorded.
        edit.onEditorActionListener(null)
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        edit.setOnEditorActionListenerBinding(null)
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf(EditorInfo.IME_ACTION_DONE), actions)
    }

    @Test
    fun dateAndTimeHelpersUseTheDefaultZoneAndLocale() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
        // convertLongToDisplayDate takes seconds and the Date setters take milliseconds.
        // 1615694860 s is 14860 s past midnight UTC on 14 March 2021, and 14860 s is 4 h 7 min 40
        // s, shown as 04:07.
        assertEquals("2021. March 14. 04:07", convertLongToDisplayDate(1615694860L))

        val text = TextView(context)
        text.setDateText(Date(1615694860000L))
        assertEquals("2021. March 14.", text.text.toString())
        text.setTimeText(Date(1615694860000L))
        // A null date leaves the earlier time text in place.
        text.setDateText(null)
        assertEquals("04:07", text.text.toString())
    }

    @Test
    fun drawableHelpers() {
        val text = TextView(context)
        // end lands in the third of the relative drawables, which run start, top, end, bottom.
        text.setCompoundDrawablesBinding(end = R.drawable.ic_marker)
        assertEquals(listOf(false, false, true, false), text.compoundDrawablesRelative.map { it != null })

        val image = ImageView(context)
        image.setResourceDrawableBinding(R.drawable.ic_clock)
        // A null resource keeps the drawable that is already set.
        image.setResourceBinding(null)
        assertEquals(R.drawable.ic_clock, shadowOf(image.drawable).createdFromResId)
        image.setResourceBinding(R.drawable.ic_cross)
        assertEquals(R.drawable.ic_cross, shadowOf(image.drawable).createdFromResId)
    }

    @Test
    fun listAndWebHelpers() {
        val list = RecyclerView(context)
        val decoration = object : RecyclerView.ItemDecoration() {}
        list.setItemDecorationBinding(decoration)
        // Setting the same decoration a second time still leaves one.
        list.setItemDecorationBinding(decoration)
        assertEquals(1, list.itemDecorationCount)

        val web = WebView(context)
        // The helper turns JavaScript on as well as loading the address.
        web.loadUrlBinding("https://example.org/")
        assertEquals(listOf(true, "https://example.org/"), listOf(web.settings.javaScriptEnabled, shadowOf(web).lastLoadedUrl))
    }

    @Test
    fun observableInsetAndLocationHelpers() {
        val field = ObservableField("a")
        // Invoking a field with a value sets it; invoking it with none reads it.
        field("b")
        val number = ObservableInt(1)
        number(2)
        assertEquals(listOf("b", 2), listOf(field(), number()))

        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        // systemTop and systemBottom read the system-bar insets, 24 at the top and 48 at the
        // bottom.
        assertEquals(listOf(24, 48), listOf(insets.systemTop, insets.systemBottom))

        val location = Location("test").apply { latitude = 47.68; longitude = 16.58 }
        assertEquals(LatLng(47.68, 16.58), location.latLng)
    }
}
