package com.technoapp.touchlistner;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports, on each move with two fingers down, how far the line between them turned since the
 * last event: the previous angle less the current one, in degrees, so a clockwise twist on the
 * screen gives a negative delta.
 */
public class RotateGestureDetector {

	public static class SimpleOnRotateGestureListener {
		public boolean onRotate(RotateGestureDetector detector) {
			return false;
		}
	}

	private final SimpleOnRotateGestureListener mListener;
	private float mPrevAngle = Float.NaN;
	private float mDelta;

	public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
		mListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		// The first two fingers that stay down make the line.
		int a = lifted == 0 ? 1 : 0;
		// With finger 1 lifting, a is 0 and b is 2; with finger 0 lifting, a is 1 and b is 2;
		// otherwise 0 and 1.
		int b = a + 1 == lifted ? a + 2 : a + 1;
		// Forgetting the angle here makes the next pair start fresh instead of jumping by the turn
		// between the two pairs.
		if (action == MotionEvent.ACTION_UP || b >= event.getPointerCount()) {
			mPrevAngle = Float.NaN;
			return true;
		}
		float angle = (float) Math.toDegrees(Math.atan2(event.getY(b) - event.getY(a),
				event.getX(b) - event.getX(a)));
		// A second finger going down only records the angle; the first delta comes on the
		// following move.
		if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(mPrevAngle)) {
			// Turning from 10 to 30 degrees gives -20.
			mDelta = mPrevAngle - angle;
			mListener.onRotate(this);
		}
		mPrevAngle = angle;
		return true;
	}

	public float getRotationDegreesDelta() {
		return mDelta;
	}
}
