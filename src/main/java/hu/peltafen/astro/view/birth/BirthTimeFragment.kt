/*
 * Lets the user pick a birth date and time, saves them to preferences, then moves on to the astro
 * screen. When the view is created, the stored values are copied as text into an activity-scoped
 * view model, and the layout is bound to that view model's observable fields. The date and time
 * dialogs write picked values back into those fields. The next button parses the fields and writes
 * them to preferences.
 */
package hu.peltafen.astro.view.birth

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.astro.R
import hu.peltafen.astro.data.preferences.Preferences
import hu.peltafen.astro.databinding.FragmentBirthTimeBinding
import hu.peltafen.astro.view.astro.AstroFragment
import hu.peltafen.astro.view.base.BaseFragment

class BirthTimeFragment : BaseFragment<FragmentBirthTimeBinding>() {

    companion object {
        const val TAG = "BirthTimeFragment"
        fun newInstance() = BirthTimeFragment()
    }

    /**
     * Scoped to the activity, so the same instance outlives this fragment being replaced and is
     * handed to any fragment in that activity that asks for it.
     */
    private val viewModel: BirthTimeViewModel by activityViewModels()

    override val layoutResId = R.layout.fragment_birth_time

    //region LifeCycle Overrides
    // --------------------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout read the observable fields, so each set in initViews and in the picker
        // listeners shows up in the text views.
        binding.viewModel = viewModel
        initViews()
    }
    // --------------------------------------------------------------------------------------------
    //endregion

    //region Private Functions
    // --------------------------------------------------------------------------------------------
    private fun initViews() {
        binding.btnNext.setOnClickListener { onNext() }
        binding.yearTv.setOnClickListener { openDatePicker() }
        binding.monthTv.setOnClickListener { openDatePicker() }
        binding.dayTv.setOnClickListener { openDatePicker() }
        binding.hourTv.setOnClickListener { timePicker() }
        binding.minTv.setOnClickListener { timePicker() }

        // Reloads the stored values every time the view is created, overwriting anything the
        // activity-scoped view model still held. This also fills every field before the next
        // button can parse them.
        viewModel.year.set(Preferences.getYear(requireContext()).toString())
        viewModel.month.set(Preferences.getMonth(requireContext()).toString())
        viewModel.day.set(Preferences.getDay(requireContext()).toString())
        viewModel.hour.set(Preferences.getHour(requireContext()).toString())
        viewModel.min.set(Preferences.getMin(requireContext()).toString())
    }

    private fun onNext() {
        with(requireContext()) {
            // Stores the date and time shown, as picked or as read from the preferences.
            Preferences.setYear(this, viewModel.year.get()!!.toInt())
            Preferences.setMonth(this, viewModel.month.get()!!.toInt())
            Preferences.setDay(this, viewModel.day.get()!!.toInt())
            Preferences.setHour(this, viewModel.hour.get()!!.toInt())
            Preferences.setMin(this, viewModel.min.get()!!.toInt())
            // Clearing this flag makes MainActivity skip this screen on later fresh starts.
            Preferences.setShouldBirthTime(this, false)
        }
        replaceFragment(AstroFragment.newInstance(), "AstroFragment", false)
    }

    private fun openDatePicker() {
        with(requireContext()) {
            // DatePicker months are zero-based while preferences hold them one-based: a stored 3
            // opens the dialog at index 2, and picking that month stores "3" again.
            val listener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                viewModel.year.set(year.toString())
                viewModel.month.set((month + 1).toString())
                viewModel.day.set(day.toString())
            }
            val dialog = DatePickerDialog(
                this, android.R.style.Theme_Material_Dialog, listener,
                Preferences.getYear(requireContext()), Preferences.getMonth(requireContext()) - 1, Preferences.getDay(requireContext())
            )
            // Gives the dialog window a transparent background before showing it.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    private fun timePicker() {
        with(requireContext()) {
            // Sets only the view model; preferences change only when the next button is pressed.
            val listener = TimePickerDialog.OnTimeSetListener { _, hour, min ->
                viewModel.hour.set(hour.toString())
                viewModel.min.set(min.toString())
            }
            // Opens at the stored hour and minute; the final true selects the 24-hour view.
            val dialog = TimePickerDialog(
                this, android.R.style.Theme_Material_Dialog, listener,
                Preferences.getHour(requireContext()), Preferences.getMin(requireContext()), true
            )
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }
    // --------------------------------------------------------------------------------------------
    //endregion
}
