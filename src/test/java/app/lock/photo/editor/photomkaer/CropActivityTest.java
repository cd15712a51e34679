/*
 * Robolectric tests of CropActivity on both input routes, and of the decode helpers it uses. The
 * camera test stores a JPEG in the media provider, points Utils.selectedImageUri at it with
 * Utils.camera set, then follows Apply into the editor and Back to the start screen. The gallery
 * test passes a path to a file that does not exist. The last test checks rotation by where a
 * marked pixel lands, and sample sizes by decoded widths.
 */
package app.lock.photo.editor.photomkaer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.OutputStream;

import standin.MediaStoreStandIn;

/** The camera route into the crop screen, Apply and back; the rules its decoding rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

	/**
	 * Opaque green in ARGB, the marker pixel that the rotation checks look for.
	 */
	static final int GREEN = 0xFF00FF00;

	@Test
	public void cameraRouteCropsIntoTheEditorAndBackGoesToStart() throws Exception {
		Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// Inserting with empty values gives a content URI, and the JPEG is then written through it
		// like a stored camera shot.
		Uri shot = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		OutputStream out = resolver.openOutputStream(shot);
		out.write(Photos.jpeg(40, 20));
		out.close();
		Utils.selectedImageUri = shot;
		Utils.camera = true;

		CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
		ImageView view = crop.findViewById(com.edmodo.cropper.R.id.ImageView_image);
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		// The shown bitmap keeps the stored 40x20 size, and opening the screen resets
		// Utils.camera.
		assertEquals(40, shown.getWidth());
		assertEquals(20, shown.getHeight());
		assertFalse(Utils.camera);

		crop.findViewById(R.id.btnApply).performClick();
		assertTrue(Utils.croppedBitmap.getWidth() > 0);
		assertEquals(PhotoEditActivity.class.getName(),
				shadowOf(crop).getNextStartedActivity().getComponent().getClassName());

		// AllP is set to a non-zero value so that the Back click can be seen resetting it to 0.
		Utils.AllP = 3;
		crop.findViewById(R.id.btnback).performClick();
		assertEquals(0, Utils.AllP);
		assertEquals(StartActivity.class.getName(),
				shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unreadableGalleryImageOpensWithNothingToApply() {
		Utils.selectedImageUri = Uri.parse(
				new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
		Utils.gallery = true;
		Utils.camera = false;

		CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
		// Opening clears Utils.gallery even though the image could not be read.
		assertFalse(Utils.gallery);
		crop.findViewById(R.id.btnApply).performClick();
		// With no image, Apply starts nothing and the crop screen stays open.
		assertNull(shadowOf(crop).getNextStartedActivity());
		assertFalse(crop.isFinishing());
	}

	@Test
	public void decodingFitsTheBoundsAndFollowsTheOrientation() throws Exception {
		// The top left corner goes top right at 90 degrees, bottom right at 180, bottom left at 270.
		Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		wide.setPixel(0, 0, GREEN);
		// Orientation 1 (normal) and 0 (undefined) both return the very same bitmap object.
		assertSame(wide, BitmapCompression.rotateBitmap(wide, 1));
		assertSame(wide, BitmapCompression.rotateBitmap(wide, 0));
		// Turning 40x20 by 90 gives 20x40, so the top right corner is (19, 0). At 180 the corner
		// is (39, 19), and at 270 the bottom left is (0, 39).
		assertEquals(GREEN, BitmapCompression.rotateBitmap(wide, 6).getPixel(19, 0));
		assertEquals(GREEN, BitmapCompression.rotateBitmap(wide, 3).getPixel(39, 19));
		assertEquals(GREEN, BitmapCompression.rotateBitmap(wide, 8).getPixel(0, 39));

		// Height bound first: 400x200 fits 100 high and 200 wide at 1/2, 200 high and 100 wide at 1/4.
		File file = Photos.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.jpg"),
				400, 200, 8);
		assertEquals(200, BitmapCompression.decodeFile(file, 100, 200).getWidth());
		assertEquals(100, Bitsadjuster.decodeFile(file, 200, 100).getWidth());
		// The file's EXIF orientation turns the 40x20 test bitmap a quarter, to 20x40, whatever
		// pixels the file itself holds.
		Bitmap turned = Bitsadjuster.adjustImageOrientation(file, wide);
		assertEquals(20, turned.getWidth());
		assertEquals(40, turned.getHeight());

		// Through the ContentResolver: the longer side scaled to at most 100, then turned by 8.
		Bitmap oriented = Bitsadjuster.getCorrectlyOrientedImage(RuntimeEnvironment.getApplication(),
				Uri.fromFile(file), 100);
		// 400x200 needs 1/4 to fit within 100 both ways, giving 100x50. The turn by 270 degrees
		// then makes it 50x100.
		assertEquals(50, oriented.getWidth());
		assertEquals(100, oriented.getHeight());
	}
}
