/*
 * Checks small helpers: ContentUtill's cursor readers and duration text,
 * Universal_Select.getVideoName, and InvalidateViewOnUpdate redrawing its view on animator frames.
 */
package com.example.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.database.MatrixCursor;
import android.os.Looper;
import android.view.View;

import app.lock.photo.editor.photomkaer.InvalidateViewOnUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilityCallsTest {

	boolean invalidated;

	@Test
	public void cursorValuesAndNames() {
		MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "duration", "width" });
		cursor.addRow(new Object[] { 42L, 65000, 640 });
		cursor.addRow(new Object[] { 43L, 3725000, 480 });
		cursor.moveToFirst();
		assertEquals("42", ContentUtill.getLong(cursor));
		// Durations are in milliseconds: 65000 is 65 s, shown as "01:05"; 3725000 below is 3725 s,
		// or 1 h 2 min 5 s, which adds an unpadded hour field.
		assertEquals("01:05", ContentUtill.getTime(cursor, "duration"));
		assertEquals(640, ContentUtill.getInt(cursor, "width"));
		cursor.moveToNext();
		assertEquals("1:02:05", ContentUtill.getTime(cursor, "duration"));
		try {
			ContentUtill.getInt(cursor, "height");
			throw new AssertionError("a missing column must throw");
		} catch (IllegalArgumentException expected) {
		}

		// The result runs from after the last slash to the first dot, so "a.b.mp4" gives "a"; with
		// no dot the name stays whole.
		assertEquals("a", Universal_Select.getVideoName("/x/a.b.mp4"));
		assertEquals("clip", Universal_Select.getVideoName("/x/clip"));
	}

	@Test
	public void anAnimatorFrameInvalidatesTheView() {
		// JUnit makes a new test instance for each test, so the flag this override sets starts
		// false.
		View view = new View(RuntimeEnvironment.getApplication()) {
			@Override
			public void invalidate() {
				invalidated = true;
			}
		};
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.addUpdateListener(new InvalidateViewOnUpdate(view));
		animator.start();
		// Advancing the main looper by 50 ms lets the animator run at least one frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertTrue(invalidated);
	}
}
