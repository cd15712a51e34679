package standin;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in over Robolectric's camera, whose JPEG callback gets an empty array: here it gets the
 * bytes of the picture that the test sets.
 */
@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {

	public static byte[] picture = new byte[0];

	@RealObject
	private Camera camera;

	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			Camera.PictureCallback jpeg) {
		jpeg.onPictureTaken(picture, camera);
	}
}
