package app.lock.photo.editor.photomkaer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;

/**
 * Decodes image files scaled down to the screen and turns bitmaps by their EXIF orientation.
 */
public class BitmapCompression {

	/**
	 * Decodes the file with the smallest power-of-two inSampleSize that brings it within the
	 * bounds, height then width; for example 4000x3000 into 1280x800 decodes at 1/4, 1000x750.
	 */
	public static Bitmap decodeFile(File f, int requiredHeight, int requiredWidth) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this pass returns no bitmap and only fills outHeight and
		// outWidth, which sampleSize reads.
		BitmapFactory.decodeFile(f.getPath(), o);
		// inSampleSize has to be set before the second pass, because that pass decodes the pixels
		// at this scale.
		o.inSampleSize = sampleSize(o, requiredHeight, requiredWidth);
		o.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(f.getPath(), o);
	}

	/**
	 * Package-private so that the URI route in Bitsadjuster scales by the same rule.
	 */
	static int sampleSize(BitmapFactory.Options bounds, int requiredHeight, int requiredWidth) {
		int scale = 1;
		// Integer division, so 800/4 = 200 fits a bound of 200 exactly. Out sizes of -1, left when
		// the file cannot be read, give a scale of 1.
		while (bounds.outHeight / scale > requiredHeight || bounds.outWidth / scale > requiredWidth) {
			scale *= 2;
		}
		return scale;
	}

	/**
	 * Turns the bitmap as the EXIF orientation asks: 3 by 180, 6 by 90 and 8 by 270 degrees; any
	 * other value gives the bitmap back unchanged.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
		int degrees;
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_180:
			degrees = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_90:
			degrees = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			degrees = 270;
			break;
		default:
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// At 90 and 270 degrees the width and height swap, so 40x20 comes back as 20x40.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
