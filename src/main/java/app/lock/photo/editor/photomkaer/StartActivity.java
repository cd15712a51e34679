/*
 * Routes the four start buttons. Two of them open another screen straight away. The phone camera
 * and the gallery come back through onActivityResult, which records in Utils where the photo is
 * and then opens CropActivity. A result other than RESULT_OK opens nothing.
 */
package app.lock.photo.editor.photomkaer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * The start screen: the app's own camera, the phone's camera, the gallery and the saved images.
 */
public class StartActivity extends Activity implements View.OnClickListener {

	/**
	 * The request codes that onActivityResult uses to decide how to set Utils.selectedImageUri.
	 */
	static final int REQUEST_CAMERA = 1;
	static final int REQUEST_GALLERY = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		findViewById(R.id.btnCamera).setOnClickListener(this);
		findViewById(R.id.btnPhoneCamera).setOnClickListener(this);
		findViewById(R.id.btnGallery).setOnClickListener(this);
		findViewById(R.id.btnMyImages).setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCamera:
			startActivity(new Intent(this, CameraActivity.class));
			break;
		case R.id.btnPhoneCamera:
			// The system camera writes temp.jpg where CropActivity reads it when no URI is selected.
			File temp = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
					? new File(Environment.getExternalStorageDirectory(), "temp.jpg")
					: new File(getFilesDir(), "temp.jpg");
			// EXTRA_OUTPUT makes the camera app write the full picture to that file rather than
			// return a thumbnail.
			Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
			startActivityForResult(capture, REQUEST_CAMERA);
			break;
		case R.id.btnGallery:
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
			break;
		case R.id.btnMyImages:
			startActivity(new Intent(this, GallaryActivity.class));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CAMERA) {
			// Cleared so that a URI left by an earlier gallery pick is not used for this shot.
			Utils.selectedImageUri = null;
		} else if (requestCode == REQUEST_GALLERY) {
			// CropActivity reads the gallery image as a file path.
			Cursor cursor = getContentResolver().query(data.getData(),
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			// The first row holds the picked image, and column 0 is DATA, the only column asked
			// for.
			cursor.moveToFirst();
			Utils.selectedImageUri = Uri.parse(cursor.getString(0));
			cursor.close();
			// Marks the gallery as the source; the camera route leaves this flag as it was.
			Utils.gallery = true;
		}
		// Reached for both request codes, and also for any other code with RESULT_OK, in which
		// case Utils is left untouched.
		startActivity(new Intent(this, CropActivity.class));
	}
}
