package app.lock.photo.editor.photomkaer;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding for the camera routes; the scaling and turning rules are BitmapCompression's.
 */
public class Bitsadjuster {

	/**
	 * The bounds are height then width, in the same order as in BitmapCompression.
	 */
	public static Bitmap decodeFile(File f, int requiredHeight, int requiredWidth) {
		return BitmapCompression.decodeFile(f, requiredHeight, requiredWidth);
	}

	/** Turns the bitmap by the file's EXIF orientation; a file with no readable EXIF leaves it as it is. */
	public static Bitmap adjustImageOrientation(File f, Bitmap image) {
		try {
			ExifInterface exif = new ExifInterface(f.getPath());
			return BitmapCompression.rotateBitmap(image,
					exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
		} catch (IOException e) {
			// Only an IOException is caught here; any other failure reaches the caller.
			return image;
		}
	}

	/**
	 * Reads the image behind the URI through the ContentResolver, scaled down so that its longer
	 * side is at most maxSize, and turned by its EXIF orientation.
	 */
	public static Bitmap getCorrectlyOrientedImage(Context context, Uri uri, int maxSize)
			throws IOException {
		ContentResolver resolver = context.getContentResolver();
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		// A stream that was decoded for its bounds is used up, so each pass opens the URI again.
		InputStream in = resolver.openInputStream(uri);
		BitmapFactory.decodeStream(in, null, o);
		in.close();
		// Passing maxSize for both bounds caps the longer side: 400x200 with 100 decodes at 1/4,
		// giving 100x50.
		o.inSampleSize = BitmapCompression.sampleSize(o, maxSize, maxSize);
		o.inJustDecodeBounds = false;
		in = resolver.openInputStream(uri);
		Bitmap image = BitmapFactory.decodeStream(in, null, o);
		in.close();
		in = resolver.openInputStream(uri);
		// The orientation is read from the image itself. It is applied after scaling, so 90 or 270
		// degrees turns 100x50 into 50x100.
		int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL);
		in.close();
		return BitmapCompression.rotateBitmap(image, orientation);
	}
}
