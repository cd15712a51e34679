package app.lock.photo.editor.photomkaer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.widget.ImageView;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Test pictures (real JPEGs under native graphics) and what the crop screen shows. */
class Photos {

	static byte[] jpeg(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// One opaque colour; the size survives JPEG compression, which the tests check.
		bitmap.eraseColor(0xFFCC3333);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
		return bytes.toByteArray();
	}

	/** Writes a JPEG to the file, with the EXIF orientation given when it is not 0. */
	static File jpeg(File file, int width, int height, int orientation) throws IOException {
		// Creates the gallery folder when it does not exist yet.
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		out.write(jpeg(width, height));
		out.close();
		// No tag is written for 0, so the picture is read as unturned.
		if (orientation != 0) {
			ExifInterface exif = new ExifInterface(file.getPath());
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
			exif.saveAttributes();
		}
		return file;
	}

	/** Opens the crop screen with the intent and gives the bitmap that its crop view holds. */
	static Bitmap cropShown(Intent intent) {
		// A full setup, so the crop view already holds the decoded bitmap.
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
		ImageView image = crop.findViewById(com.edmodo.cropper.R.id.ImageView_image);
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}
}
