/*
 * Shows a date-and-time entry screen with a rotatable image. When the view is created, it binds
 * AstroViewModel to the layout, fills the view model's year, month, day, hour and minute fields
 * from Preferences as text, and then wires the listeners. Touches on radixImg go to a
 * RotationGestureDetector, which calls back OnRotation to turn the image. Tapping one of the five
 * field views resets all five backgrounds and then highlights the tapped one.
 */
package hu.peltafen.astro.view.astro

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import hu.peltafen.astro.R
import hu.peltafen.astro.data.preferences.Preferences
import hu.peltafen.astro.databinding.FragmentAstroBinding
import hu.peltafen.astro.util.RotationGestureDetector
import hu.peltafen.astro.view.base.BaseFragment

class AstroFragment : BaseFragment<FragmentAstroBinding>(), RotationGestureDetector.OnRotationGestureListener {
    companion object {
        const val TAG = "AstroFragment"

        fun newInstance(): AstroFragment {
            return AstroFragment()
        }
    }

    override val layoutResId = R.layout.fragment_astro

    /**
     * Scoped to this fragment, so the same instance outlives configuration changes while the
     * fragment exists.
     */
    private val viewModel: AstroViewModel by viewModels()

    /**
     * Created in initViews and null before that, which is why the touch listener forwards events
     * through a safe call.
     */
    private var rotationDetector: RotationGestureDetector? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout's binding expressions the view model whose fields initViews fills next.
        binding.viewModel = viewModel

        initViews()
    }

    private fun initViews() {
        // Each stored value is converted with toString because the view model fields hold strings.
        viewModel.year.set(Preferences.getYear(requireContext()).toString())
        viewModel.month.set(Preferences.getMonth(requireContext()).toString())
        viewModel.day.set(Preferences.getDay(requireContext()).toString())
        viewModel.hour.set(Preferences.getHour(requireContext()).toString())
        viewModel.min.set(Preferences.getMin(requireContext()).toString())

        rotationDetector = RotationGestureDetector(this)
        // Returning true consumes every touch, so the detector keeps receiving the whole gesture;
        // null events are skipped.
        binding.radixImg.setOnTouchListener { v, event ->
            if (event != null) {
                rotationDetector?.onTouchEvent(event)
            }
            true
        }

        binding.yearTv.setOnClickListener {
            selectParam(binding.yearTv)
        }
        binding.monthTv.setOnClickListener {
            selectParam(binding.monthTv)
        }
        binding.dayTv.setOnClickListener {
            selectParam(binding.dayTv)
        }
        binding.hourTv.setOnClickListener {
            selectParam(binding.hourTv)
        }
        binding.minTv.setOnClickListener {
            selectParam(binding.minTv)
        }
    }

    private fun selectParam(view: View) {
        // Resetting all five first keeps at most one highlighted. A view id not matched below
        // leaves all five reset.
        deselect()
        when (view.id) {
            R.id.yearTv -> {
                binding.yearTv.setBackgroundResource(R.drawable.button_circle)
            }
            R.id.monthTv -> {
                binding.monthTv.setBackgroundResource(R.drawable.button_circle)
            }
            R.id.dayTv -> {
                binding.dayTv.setBackgroundResource(R.drawable.button_circle)
            }
            R.id.hourTv -> {
                binding.hourTv.setBackgroundResource(R.drawable.button_circle)
            }
            R.id.minTv -> {
                binding.minTv.setBackgroundResource(R.drawable.button_circle)
            }
        }
    }

    private fun deselect() {
        binding.yearTv.setBackgroundResource(R.drawable.round_button2)
        binding.monthTv.setBackgroundResource(R.drawable.round_button2)
        binding.dayTv.setBackgroundResource(R.drawable.round_button2)
        binding.hourTv.setBackgroundResource(R.drawable.round_button2)
        binding.minTv.setBackgroundResource(R.drawable.round_button2)
    }

    /**
     * A null detector gives a null angle and leaves the rotation unchanged.
     */
    override fun OnRotation(rotationDetector: RotationGestureDetector?) {
        val angle : Float? = rotationDetector?.angle
        if (angle != null) {
            // View rotation is absolute, so the image takes the detector's angle directly rather
            // than adding to its current rotation.
            binding.radixImg.rotation = angle
            Log.d("RotationGestureDetector", "Rotation: $angle")
        }
    }

}
