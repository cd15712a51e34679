/*
 * Checks the editor end to end: a 200x200 red Utils.croppedBitmap is shown, a picked shape masks
 * it on the touch view, one and two fingers move and turn the shape, a font from the popup list
 * restyles the text, and saving adds one picture and opens the gallery. Shape checks render the
 * view and read single pixels.
 */
package app.lock.photo.editor.photomkaer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.util.UtilsText;
import com.ixlefen.lib.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditActivityTest {

	static final int RED = 0xFFFF0000;

	/**
	 * Pointer i gets id i and coordinates xy[2i], xy[2i+1], so four floats give two pointers;
	 * times, meta state, device, source and flags are 0 and both precisions 1.
	 */
	static MotionEvent event(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	static void touch(View view, int action, float... xy) {
		view.dispatchTouchEvent(event(action, xy));
	}

	/** Whether the view draws the photo at (x, y), rather than nothing. */
	static boolean photoAt(View view, int x, int y) {
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(drawn));
		int pixel = drawn.getPixel(x, y);
		// A pixel that is neither the photo's red nor fully transparent, such as a blended edge,
		// fails the test, so probes must sit clearly inside or outside the shape.
		if (pixel != RED && Color.alpha(pixel) != 0) {
			throw new AssertionError("neither photo nor empty: " + Integer.toHexString(pixel));
		}
		return pixel == RED;
	}

	@Test
	public void shapeTextFontAndSave() {
		Utils.croppedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		Utils.croppedBitmap.eraseColor(RED);
		PhotoEditActivity editor = Robolectric.buildActivity(PhotoEditActivity.class).setup().get();
		ImageView photo = editor.findViewById(R.id.photo);
		View touch = editor.findViewById(R.id.touchView);
		assertSame(Utils.croppedBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
		assertEquals(View.GONE, touch.getVisibility());

		// The shape: a 96x48 ellipse, centred on the photo.
		editor.findViewById(R.id.btnShape).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(FlowerViewAct.class.getName(), pick.getComponent().getClassName());
		// The picker's choice travels in these globals, set before the result is delivered.
		Utils.category = 1;
		Utils.Selectedog = "dog01.png";
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, null);
		assertEquals(View.GONE, photo.getVisibility());
		assertEquals(View.VISIBLE, touch.getVisibility());
		// Centre (100, 100) with half-axes 48 and 24: 40 across and 20 down are inside, while 55
		// across and 30 down are outside.
		assertEquals(true, photoAt(touch, 140, 100));
		assertEquals(true, photoAt(touch, 100, 120));
		assertEquals(false, photoAt(touch, 100, 130));
		assertEquals(false, photoAt(touch, 155, 100));

		// One finger drags it 30 to the right.
		touch(touch, MotionEvent.ACTION_DOWN, 100, 100);
		touch(touch, MotionEvent.ACTION_MOVE, 130, 100);
		touch(touch, MotionEvent.ACTION_UP, 130, 100);
		// The centre is now (130, 100): 165 is 35 to the right, inside 48, and 75 is 55 to the
		// left, outside.
		assertEquals(true, photoAt(touch, 165, 100));
		assertEquals(false, photoAt(touch, 75, 100));

		// Two fingers turn it 45 degrees clockwise; lifting one of them leaves it where it is.
		touch(touch, MotionEvent.ACTION_DOWN, 110, 100);
		// The second pointer, at index 1, lands 40 to the right of the first, so the pair starts
		// at 0 degrees with its midpoint on the centre (130, 100).
		touch(touch, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				110, 100, 150, 100);
		// Offsets of (±28.28, ±28.28) keep the 40 length and the midpoint, so only the angle
		// changes, to 45 degrees with y pointing down.
		touch(touch, MotionEvent.ACTION_MOVE, 115.86f, 85.86f, 144.14f, 114.14f);
		touch(touch, MotionEvent.ACTION_POINTER_UP, 115.86f, 85.86f, 144.14f, 114.14f);
		touch(touch, MotionEvent.ACTION_MOVE, 144.14f, 114.14f);
		touch(touch, MotionEvent.ACTION_UP, 144.14f, 114.14f);
		// The long axis now runs along (1, 1): (160, 130) and (100, 70) are 42.4 along it, inside
		// 48; (160, 70) is 42.4 across it, beyond 24; (165, 100) is 24.75 each way, giving 0.27 +
		// 1.06 > 1, outside.
		assertEquals(true, photoAt(touch, 160, 130));
		assertEquals(true, photoAt(touch, 100, 70));
		assertEquals(false, photoAt(touch, 160, 70));
		assertEquals(false, photoAt(touch, 165, 100));

		// The text, then a font from the list.
		EditText text = editor.findViewById(R.id.text);
		assertEquals(UtilsText.TextUpdate, text.getText().toString());
		assertEquals(UtilsText.TextSizeProgsVal, text.getTextSize(), 0.01f);
		float before = text.getPaint().measureText("Wiiiii");
		editor.findViewById(R.id.btnFont).performClick();
		// Row 2 of the list; the expected paint differs from the text's paint only in that asset's
		// typeface, so matching widths tie the text to that file.
		Util.gridview.performItemClick(null, 2, 2);
		Paint expected = new Paint(text.getPaint());
		expected.setTypeface(Typeface.createFromAsset(editor.getAssets(), "fonts/11Grilcbc1.ttf"));
		assertEquals(expected.measureText("Wiiiii"), text.getPaint().measureText("Wiiiii"), 0.01f);
		assertNotEquals(before, text.getPaint().measureText("Wiiiii"), 0.01f);

		File[] saved = GallaryActivity.folder().listFiles();
		editor.findViewById(R.id.btnSave).performClick();
		File[] after = GallaryActivity.folder().listFiles();
		// listFiles is null while the folder does not exist, so in that case the save must create
		// it holding one file.
		assertEquals(saved == null ? 1 : saved.length + 1, after.length);
		View frame = editor.findViewById(R.id.frame);
		// The last listed entry is taken as the new picture, which must be as wide as the frame
		// view.
		assertEquals(frame.getWidth(), BitmapFactory.decodeFile(after[after.length - 1].getPath()).getWidth());
		assertEquals(GallaryActivity.class.getName(),
				shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}
}
