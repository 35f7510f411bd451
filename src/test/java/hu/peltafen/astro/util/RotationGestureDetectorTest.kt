/*
 * Feeds synthetic touch events to the detector and records the angle each listener call reports,
 * so both the values and the number of calls are checked. twoFingers puts the first finger down
 * and then the second, which fixes the start angle.
 */
package hu.peltafen.astro.util

import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_POINTER_UP
import hu.peltafen.astro.view.second
import hu.peltafen.astro.view.touch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of RotationGestureDetector that the radix rotation rests on. */
@RunWith(RobolectricTestRunner::class)
class RotationGestureDetectorTest {

    private val told = mutableListOf<Float>()
    private val detector = RotationGestureDetector(object : RotationGestureDetector.OnRotationGestureListener {
        override fun OnRotation(rotationDetector: RotationGestureDetector?) {
            told.add(rotationDetector!!.angle)
        }
    })

    private fun twoFingers(first: Pair<Float, Float>, second: Pair<Float, Float>) {
        detector.onTouchEvent(touch(ACTION_DOWN, first))
        detector.onTouchEvent(touch(second(ACTION_POINTER_DOWN), first, second))
    }

    @Test
    fun theAngleIsTheLinesTurnSinceTheSecondFingerCameDownClockwisePositive() {
        // The line starts out pointing right. With the second finger straight below, the line has
        // turned 90, since screen y grows downward; with it up and to the right, the line has
        // turned -45.
        twoFingers(0f to 0f, 100f to 0f)
        detector.onTouchEvent(touch(ACTION_MOVE, 0f to 0f, 0f to 100f))
        detector.onTouchEvent(touch(ACTION_MOVE, 0f to 0f, 100f to -100f))
        assertEquals(listOf(90f, -45f), told)
    }

    @Test
    fun aTurnAcrossTheLinesOppositeDirectionStaysSmall() {
        // The line starts near 174.29 degrees and ends near -174.29. The raw difference is
        // -348.58; adding 540 gives 191.42, and taking 180 off leaves 11.42.
        twoFingers(0f to 0f, -100f to 10f)
        detector.onTouchEvent(touch(ACTION_MOVE, 0f to 0f, -100f to -10f))
        assertEquals(11.42f, told.single(), 0.01f)
    }

    @Test
    fun oneFingerAloneTurnsNothing() {
        detector.onTouchEvent(touch(ACTION_DOWN, 0f to 0f))
        // With one finger down, no move reaches the listener and the angle stays at 0.
        detector.onTouchEvent(touch(ACTION_MOVE, 50f to 80f))
        assertEquals(emptyList<Float>(), told)
        assertEquals(0f, detector.angle)
    }

    @Test
    fun liftingAFingerEndsTheGesture() {
        twoFingers(0f to 0f, 100f to 0f)
        detector.onTouchEvent(touch(ACTION_MOVE, 0f to 0f, 0f to 100f))
        // Once the second finger lifts, a move is ignored and the angle keeps its last value, 90.
        detector.onTouchEvent(touch(second(ACTION_POINTER_UP), 0f to 0f, 0f to 100f))
        detector.onTouchEvent(touch(ACTION_MOVE, 0f to 0f))
        assertEquals(listOf(90f), told)
        assertEquals(90f, detector.angle)
    }
}
