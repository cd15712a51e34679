package com.technoapp.touchlistner;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports, on each move, how far the focus point (the mean of the fingers on the screen) went
 * since the last event. A finger put down or lifted moves the focus without a report.
 */
public class MoveGestureDetector {

	public static class SimpleOnMoveGestureListener {
		public boolean onMove(MoveGestureDetector detector) {
			return false;
		}
	}

	private final SimpleOnMoveGestureListener mListener;
	private final PointF mFocusDelta = new PointF();
	private float mFocusX, mFocusY;

	public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
		mListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// A lifting finger is still in its ACTION_POINTER_UP event but no longer in the next move.
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float x = 0, y = 0;
		int count = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != lifted) {
				x += event.getX(i);
				y += event.getY(i);
				count++;
			}
		}
		// count is at least 1: ACTION_POINTER_UP always leaves one finger down, and other events
		// count every pointer.
		x /= count;
		y /= count;
		if (action == MotionEvent.ACTION_MOVE) {
			mFocusDelta.set(x - mFocusX, y - mFocusY);
			mListener.onMove(this);
		}
		// The focus is stored after the report, because the delta is measured against the previous
		// event's focus.
		mFocusX = x;
		mFocusY = y;
		return true;
	}

	/**
	 * The same object is returned each time and is overwritten by the next move, so copy it to
	 * keep it.
	 */
	public PointF getFocusDelta() {
		return mFocusDelta;
	}
}
