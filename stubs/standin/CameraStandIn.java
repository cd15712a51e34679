package standin;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in over Robolectric's camera, whose JPEG callback gets an empty array: here it gets the
 * bytes of the picture that the test sets, and the flash mode of the shot is kept. As on a device,
 * the supported picture sizes list the default size.
 */
@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {

	public static byte[] picture = new byte[0];
	public static String flashMode;

	@RealObject
	private Camera camera;

	@Override
	@Implementation
	protected Camera.Parameters getParameters() {
		Camera.Parameters parameters = super.getParameters();
		parameters.set("picture-size-values", "1280x960,800x600,640x480,320x240");
		return parameters;
	}

	/**
	 * Unlike a device camera, only the JPEG callback runs, at once.
	 */
	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			Camera.PictureCallback jpeg) {
		flashMode = camera.getParameters().getFlashMode();
		jpeg.onPictureTaken(picture, camera);
	}
}
