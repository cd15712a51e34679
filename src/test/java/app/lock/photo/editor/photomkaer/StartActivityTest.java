/*
 * Starts the activity the manifest marks as launcher and follows each start-screen button. Camera
 * and My Images just start CameraActivity and GallaryActivity. For the phone-camera and gallery
 * routes the test plays the other app: it writes a JPEG, delivers the result, opens the crop
 * screen from the next started intent and checks the bitmap's size. The resolver's media-store
 * calls go to the provider registered under "media".
 */
package app.lock.photo.editor.photomkaer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.util.Universal_Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;

import standin.MediaStoreStandIn;

/** Starts the app as the launcher does; each button of the start screen leads to its route. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {

	@Test
	public void launcherButtonsLeadToEveryRoute() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof Universal_Select);
		// The launcher entry is looked up within this package rather than named, so the test
		// follows the manifest.
		ResolveInfo launcher = app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
		Activity start = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();
		ShadowActivity shadow = shadowOf(start);

		start.findViewById(R.id.btnCamera).performClick();
		assertEquals(CameraActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		start.findViewById(R.id.btnMyImages).performClick();
		assertEquals(GallaryActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());

		// Phone camera: the system camera writes temp.jpg (the framework hands it a media URI
		// for the file), and the crop screen decodes it.
		Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
		ContentResolver resolver = app.getContentResolver();
		start.findViewById(R.id.btnPhoneCamera).performClick();
		ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("temp.jpg", new File(dataOf(resolver, output)).getName());
		// The test writes a 60x30 JPEG into the capture URI through the resolver, as the camera
		// app would.
		OutputStream out = resolver.openOutputStream(output);
		out.write(Photos.jpeg(60, 30));
		out.close();
		// A leftover value; the null below shows that handling the capture result clears it.
		Utils.selectedImageUri = Uri.parse("/left/from/before.jpg");
		shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertNull(Utils.selectedImageUri);
		Bitmap shown = Photos.cropShown(shadow.getNextStartedActivity());
		// With no EXIF orientation, the picture is shown at its stored 60x30.
		assertEquals(60, shown.getWidth());
		assertEquals(30, shown.getHeight());

		// Gallery: the picked image's file path, turned by its EXIF orientation 6.
		Uri picked = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		String path = dataOf(resolver, picked);
		Photos.jpeg(new File(path), 60, 30, 6);
		start.findViewById(R.id.btnGallery).performClick();
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		assertTrue(Utils.gallery);
		// The gallery route keeps the picked image's file path, not its content URI.
		assertEquals(path, Utils.selectedImageUri.toString());
		shown = Photos.cropShown(shadow.getNextStartedActivity());
		// EXIF orientation 6 is a quarter turn, so the stored 60x30 picture is shown 30 wide and
		// 60 high.
		assertEquals(30, shown.getWidth());
		assertEquals(60, shown.getHeight());
		// Opening the crop screen resets the flag that the pick set.
		assertFalse(Utils.gallery);
	}

	/**
	 * Projects only _data and returns it from the first row, so the URI must name a row the
	 * provider knows.
	 */
	static String dataOf(ContentResolver resolver, Uri uri) {
		Cursor cursor = resolver.query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		cursor.moveToFirst();
		String data = cursor.getString(0);
		cursor.close();
		return data;
	}
}
