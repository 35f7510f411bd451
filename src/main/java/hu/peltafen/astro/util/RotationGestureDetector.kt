package hu.peltafen.astro.util

import android.view.MotionEvent

/**
 * Follows a two-finger rotation: angle is the number of degrees through which the line between the two
 * fingers has turned since the second finger came down, clockwise on screen positive, from -180 to 180.
 * The listener is told on each move while two fingers are down.
 */
class RotationGestureDetector(private val listener: OnRotationGestureListener?) {

    interface OnRotationGestureListener {
        fun OnRotation(rotationDetector: RotationGestureDetector?)
    }

    var angle = 0f
        private set

    private var firstId = INVALID_POINTER_ID
    private var secondId = INVALID_POINTER_ID
    private var startAngle = 0.0

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> firstId = event.getPointerId(event.actionIndex)
            MotionEvent.ACTION_POINTER_DOWN -> if (firstId != INVALID_POINTER_ID && secondId == INVALID_POINTER_ID) {
                secondId = event.getPointerId(event.actionIndex)
                startAngle = lineAngle(event)
            }
            MotionEvent.ACTION_MOVE -> if (firstId != INVALID_POINTER_ID && secondId != INVALID_POINTER_ID) {
                // Brought into -180..180, so a turn across the line's +-180 degree direction does not jump.
                angle = (((lineAngle(event) - startAngle) % 360 + 540) % 360 - 180).toFloat()
                listener?.OnRotation(this)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting either finger ends the gesture; the one left down may start the next.
                val lifted = event.getPointerId(event.actionIndex)
                if (lifted == firstId) firstId = secondId
                secondId = INVALID_POINTER_ID
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                firstId = INVALID_POINTER_ID
                secondId = INVALID_POINTER_ID
            }
        }
        return true
    }

    /** The direction, in degrees, of the line from the first finger to the second. */
    private fun lineAngle(event: MotionEvent): Double {
        val first = event.findPointerIndex(firstId)
        val second = event.findPointerIndex(secondId)
        return Math.toDegrees(
            Math.atan2(
                (event.getY(second) - event.getY(first)).toDouble(),
                (event.getX(second) - event.getX(first)).toDouble()
            )
        )
    }

    companion object {
        private const val INVALID_POINTER_ID = -1
    }
}
