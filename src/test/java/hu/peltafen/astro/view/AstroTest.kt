/*
 * Robolectric tests of the astro screen, opened by storing a birth date and time and turning off
 * both birth-setup flags before launch. One test reads the five date and time fields and checks
 * that a tap marks only the tapped field, and the other turns the radix image with a two-finger
 * gesture.
 */
package hu.peltafen.astro.view

import android.view.MotionEvent
import android.widget.TextView
import hu.peltafen.astro.R
import hu.peltafen.astro.data.preferences.Preferences
import hu.peltafen.astro.launchMain
import hu.peltafen.astro.view.astro.AstroFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Makes a touch event with one pointer per point, pointer ids counted from 0. */
fun touch(action: Int, vararg points: Pair<Float, Float>): MotionEvent = MotionEvent.obtain(
    0, 0, action, points.size,
    Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } },
    Array(points.size) { i -> MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second } },
    0, 0, 1f, 1f, 0, 0, 0, 0
)

/** The action of a second finger coming down or going up. */
fun second(action: Int) = action or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)

/** Job 9: the astro screen. */
@RunWith(RobolectricTestRunner::class)
class AstroTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var fragment: AstroFragment

    @Before
    fun openAstro() {
        with(Preferences) {
            setShouldBirthPlace(app, false); setShouldBirthTime(app, false)
            // These values come back as the field texts in the first test, unpadded, so minute 0
            // shows as "0".
            setYear(app, 1975); setMonth(app, 7); setDay(app, 20); setHour(app, 3); setMin(app, 0)
        }
        // The cast throws unless the launch lands on the astro screen.
        fragment = launchMain().currentFragment as AstroFragment
    }

    @Test
    fun showsTheStoredDateAndTimeAndMarksOnlyTheTappedField() {
        val fields = with(fragment.binding) { listOf(yearTv, monthTv, dayTv, hourTv, minTv) }
        assertEquals(listOf("1975", "7", "20", "3", "0"), fields.map { it.text.toString() })

        // True where a field's background was inflated from button_circle, the marked look.
        fun marks() = fields.map { shadowOf(it.background).createdFromResId == R.drawable.button_circle }
        fragment.binding.dayTv.performClick()
        assertEquals(listOf(false, false, true, false, false), marks())
        fragment.binding.minTv.performClick()
        assertEquals(listOf(false, false, false, false, true), marks())
        // The day field, unmarked after the minute tap, falls back to round_button2.
        assertEquals(R.drawable.round_button2, shadowOf(fields[2].background).createdFromResId)
    }

    @Test
    fun twoFingersTurnTheRadixImage() {
        val radix = fragment.binding.radixImg
        radix.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100f to 100f))
        // second() puts pointer index 1 into the action bits, so this reads as a second finger
        // landing; the two fingers span (100,100) to (200,100), a 0° line.
        radix.dispatchTouchEvent(touch(second(MotionEvent.ACTION_POINTER_DOWN), 100f to 100f, 200f to 100f))
        // The second finger moves to (150, 186.6025); the vector (50, 86.6025) has an atan2 of
        // 60°, so the image should turn 60° from the start line.
        radix.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100f to 100f, 150f to 186.6025f))
        assertEquals(60f, radix.rotation, 0.01f)
    }
}
