package app.lock.photo.editor.photomkaer;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * State that the screens hand to each other: the photo on its way through camera, crop and
 * editor, where it came from, and the shape picker's choice.
 */
public class Utils {
	/**
	 * These fields live as long as the process. Each screen reads what the screen before it wrote.
	 */
	public static Bitmap capturedBitmap, croppedBitmap;
	public static Uri selectedImageUri;
	public static boolean camera, gallery, b1, b2, b3, b4, b5, b6, b7, b8, b9;
	public static String cameraExtra, Selectedog, SelectedCamera, Selectedfall, Selectedflower,
			Selectedfood, Selectedlove;
	/**
	 * category runs from 1 to 6 and indexes FlowerAdpt.FOLDERS.
	 */
	public static int AllP, w, h, counter, category, position;
}
