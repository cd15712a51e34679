/*
 * Robolectric tests of CameraActivity with shadowed cameras and a media provider registered under
 * the "media" authority. Every test goes through open. open registers the given number of cameras,
 * builds the activity and fires the preview surface callbacks as the host would. The tests cover
 * five cases: a capture that is turned, stored and handed to the crop screen; a store that refuses
 * the insert; a rotated display; switching cameras; and the flash buttons.
 */
package app.lock.photo.editor.photomkaer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import standin.CameraStandIn;
import standin.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraStandIn.class)
public class CameraActivityTest {

	static CameraActivity open(int cameras) {
		// Registers camera ids 0 to cameras-1, each facing equal to its id. Id 0 is therefore
		// CAMERA_FACING_BACK and id 1 is CAMERA_FACING_FRONT.
		for (int id = 0; id < cameras; id++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = id;
			ShadowCamera.addCameraInfo(id, info);
		}
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
		// setup does not create the preview surface, so its callbacks are fired by hand
		// afterwards.
		surfaceCreated(camera);
		return camera;
	}

	/** What the host does once the preview surface of the current layout exists. */
	static void surfaceCreated(CameraActivity camera) {
		SurfaceHolder holder = camera.surfaceView.getHolder();
		// Every registered callback receives surfaceCreated, the activity's own callback among
		// them.
		for (SurfaceHolder.Callback callback : shadowOf(camera.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	@Test
	public void captureTurnsStoresAndOpensCrop() throws Exception {
		// Registers MediaStoreStandIn for the "media" authority, so the stored photo can be read
		// back through the content resolver.
		Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
		// The picture the capture receives is a 40 by 20 JPEG.
		CameraStandIn.picture = Photos.jpeg(40, 20);
		CameraActivity camera = open(2);

		// Flash is clicked before the shutter so that torch mode can be checked after the capture.
		camera.findViewById(R.id.flash).performClick();
		camera.findViewById(R.id.button1).performClick();

		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, CameraStandIn.flashMode);
		// Decoded at half size (20x10), then turned by 90 degrees for the back camera.
		assertEquals(10, Utils.capturedBitmap.getWidth());
		assertEquals(20, Utils.capturedBitmap.getHeight());
		assertTrue(Utils.camera);
		// The stored copy has the turned size too, so the turned bitmap is the one that was
		// written.
		InputStream stored = camera.getContentResolver().openInputStream(Utils.selectedImageUri);
		Bitmap inStore = BitmapFactory.decodeStream(stored);
		stored.close();
		assertEquals(10, inStore.getWidth());
		assertEquals(20, inStore.getHeight());
		assertEquals(CropActivity.class.getName(),
				shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
		assertTrue(camera.isFinishing());
	}

	/** A media store that takes no more photos. */
	public static class FullStore extends MediaStoreStandIn {
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Returning null from insert is how this store refuses the photo.
			return null;
		}
	}

	@Test
	public void refusedPhotoGoesBackToStart() {
		Robolectric.setupContentProvider(FullStore.class, "media");
		CameraStandIn.picture = Photos.jpeg(40, 20);
		CameraActivity camera = open(2);

		camera.findViewById(R.id.button1).performClick();

		// A refused insert shows this toast and goes back to the start screen instead of to
		// cropping.
		assertEquals("Photo Not Saved.", ShadowToast.getTextOfLatestToast());
		assertEquals(StartActivity.class.getName(),
				shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void turnedScreenGivesTheCameraOnlyASizeItLists() {
		// With the display turned a quarter, the picture size the activity sets must still be one
		// that the camera lists as supported.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		CameraActivity camera = open(1);

		Camera.Parameters parameters = camera.camera.getParameters();
		assertTrue(parameters.getSupportedPictureSizes().contains(parameters.getPictureSize()));
	}

	@Test
	public void switchReopensWithTheOtherCamera() {
		CameraActivity camera = open(2);
		// Camera 0, the back camera, is the one opened first.
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		View preview = camera.surfaceView;
		// The old surface is destroyed by hand before the switch, as the host would do when the
		// layout changes.
		camera.surfaceDestroyed(camera.surfaceHolder);

		camera.findViewById(R.id.butto).performClick();
		// The switch puts in a new SurfaceView, whose surface has to be created again before the
		// other camera opens.
		assertNotSame(preview, camera.surfaceView);
		surfaceCreated(camera);

		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void oneCameraToastsAndFlashIconsSwap() {
		CameraActivity camera = open(1);
		camera.findViewById(R.id.butto).performClick();
		// With only one camera, the switch button shows this toast.
		assertEquals("Front Camera Not Detected.", ShadowToast.getTextOfLatestToast());

		View on = camera.findViewById(R.id.flash12);
		View off = camera.findViewById(R.id.flash);
		assertEquals(View.GONE, on.getVisibility());
		// The off icon turns the flash on and swaps visibility with the on icon; the on icon swaps
		// them back.
		off.performClick();
		assertEquals(View.VISIBLE, on.getVisibility());
		assertEquals(View.GONE, off.getVisibility());
		assertTrue(camera.isFlashOn);
		on.performClick();
		assertEquals(View.VISIBLE, off.getVisibility());
		assertEquals(View.GONE, on.getVisibility());
	}
}
