/*
 * Robolectric tests of the birth time screen, reached by clearing only the birth place flag before
 * launch. pickDate and pickTime tap a field, take the latest dialog from ShadowDialog, set it and
 * press its positive button, then idle the main looper so the screen updates. One test checks the
 * preset dialogs and the field texts after each pick, and the other checks what Next stores and
 * that the astro screen shows it.
 */
package hu.peltafen.astro.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import hu.peltafen.astro.data.preferences.Preferences
import hu.peltafen.astro.idleMain
import hu.peltafen.astro.launchMain
import hu.peltafen.astro.view.astro.AstroFragment
import hu.peltafen.astro.view.birth.BirthTimeFragment
import hu.peltafen.astro.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 7 and 8: the birth time screen, its pickers, and Next. */
@RunWith(RobolectricTestRunner::class)
class BirthTimeTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var fragment: BirthTimeFragment

    @Before
    fun openBirthTime() {
        Preferences.setShouldBirthPlace(app, false)
        activity = launchMain()
        fragment = activity.currentFragment as BirthTimeFragment
    }

    /**
     * Year, month, day, hour and minute texts in screen order.
     */
    private fun fields() = with(fragment.binding) { listOf(yearTv, monthTv, dayTv, hourTv, minTv).map { it.text.toString() } }

    private fun pickDate(year: Int, month: Int, day: Int) {
        fragment.binding.dayTv.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker month is zero-based, so month 0 shows as "1" and month 11 is stored as 12.
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
    }

    private fun pickTime(hour: Int, minute: Int) {
        fragment.binding.hourTv.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
    }

    @Test
    fun showsTheStoredDateAndTimeAndThePickersChangeThem() {
        // With only the place flag stored, the screen is expected to start at 1990-3-9 12:34.
        assertEquals(listOf("1990", "3", "9", "12", "34"), fields())

        fragment.binding.yearTv.performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The shown month "3" is preset as picker month 2.
        assertEquals(listOf(1990, 2, 9), with(date.datePicker) { listOf(year, month, dayOfMonth) })
        // Dismissed unchanged so the fields stay as they were and the next pick starts from a
        // fresh dialog.
        date.dismiss()
        pickDate(2001, 0, 31)
        assertEquals(listOf("2001", "1", "31", "12", "34"), fields())

        fragment.binding.minTv.performClick()
        val time = shadowOf(ShadowDialog.getLatestDialog() as TimePickerDialog)
        // The time dialog opens in 24-hour view at the shown hour and minute.
        assertEquals(listOf(12, 34, true), listOf(time.hourOfDay, time.minute, time.is24HourView))
        ShadowDialog.getLatestDialog().dismiss()
        pickTime(23, 5)
        // Minute 5 shows as "5", with no leading zero.
        assertEquals(listOf("2001", "1", "31", "23", "5"), fields())
    }

    @Test
    fun nextStoresThePickedDateAndTimeAndOpensTheAstroScreen() {
        pickDate(1985, 11, 24)
        pickTime(6, 45)
        fragment.binding.btnNext.performClick()
        idleMain()

        with(Preferences) {
            assertEquals(listOf(1985, 12, 24, 6, 45), listOf(getYear(app), getMonth(app), getDay(app), getHour(app), getMin(app)))
            // Next also clears the birth time flag.
            assertFalse(shouldBirthTime(app))
        }
        val astro = activity.currentFragment as AstroFragment
        // The astro screen shows the same stored values, month 12 included.
        assertEquals(listOf("1985", "12", "24", "6", "45"), with(astro.binding) { listOf(yearTv, monthTv, dayTv, hourTv, minTv).map { it.text.toString() } })
    }
}
