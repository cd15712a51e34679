/*
 * Loads one image, lets the user choose a crop region on a CropImageView, and passes the cropped
 * bitmap to PhotoEditActivity through Utils.croppedBitmap. The source depends on static Utils
 * state set by the previous screen: a selectedImageUri with Utils.gallery set is decoded from a
 * file path and turned by its EXIF orientation, and one with Utils.camera set is loaded through
 * Bitsadjuster. With no URI, a temp.jpg file is read from external storage, or from the app files
 * directory when storage is not mounted. Both flags are cleared after use, and the back actions
 * return to StartActivity.
 */
package app.lock.photo.editor.photomkaer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;

public class CropActivity extends Activity
{
	Bitmap bitmap;
	Uri selected;
	 public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	 /**
	  * Assigned only on the path with no selected URI.
	  */
	 public static File mFileTemp;
	int screenHeight,screenWidth;
	ImageView back;
	TextView titleView;
	Boolean ismain = false;
	 
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		// Runs full screen and keeps the display on while the user crops.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Utils.b1 = false;
		Utils.b2 = false;
		Utils.b3 = false;
		Utils.b4 = false;
		Utils.b5 = false;
		Utils.b6 = false;
		Utils.b7 = false;
		Utils.b8 = false;
		Utils.b9 = false;
		final CropImageView cropImageView = (CropImageView) findViewById(R.id.CropImageView);
		DisplayMetrics dm = getApplicationContext().getResources()
				.getDisplayMetrics();
		// The screen size is passed to each decoder below as the target for the loaded image.
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		ismain = getIntent().getBooleanExtra("isFromMain", false);
		// getStringExtra gives null when the intent has no "camera" extra.
		Utils.cameraExtra = getIntent().getStringExtra("camera");
		
		
		
		
		titleView=(TextView)findViewById(R.id.text1);
		Typeface tfTop = Typeface.createFromAsset(getAssets(),
				"font/AvenirLTStd-Medium.otf");
		titleView.setTypeface(tfTop);
		
		
		if (Utils.selectedImageUri != null) 
		{
			selected = Utils.selectedImageUri;
			// The gallery and camera flags are checked separately; if both were set, the camera
			// branch would replace the bitmap.
			if (Utils.gallery) 
			{
				ExifInterface exif = null;
				// The string form of the URI is used as a file path, both for reading EXIF and for
				// decoding.
				String path = Utils.selectedImageUri.toString();
				try {
		        	 exif = new ExifInterface(path);
		 } catch (Exception e) {}
				// If the ExifInterface constructor throws, exif stays null and the image is not turned.
				int orientation = exif == null ? ExifInterface.ORIENTATION_UNDEFINED
						: exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
				bitmap = BitmapCompression.decodeFile(new File(path),screenHeight, screenWidth);
				bitmap=BitmapCompression.rotateBitmap(bitmap,orientation);
				Utils.gallery = false;
			}
			if (Utils.camera)
			{
				try {
					// If loading throws an IOException, bitmap keeps its earlier value, which is
					// null on a first load, and the Apply button then does nothing.
					bitmap=Bitsadjuster.getCorrectlyOrientedImage(getApplicationContext(), selected,screenHeight);
					// copy with the mutable flag set returns a new, mutable ARGB_8888 bitmap.
					bitmap=bitmap.copy(Bitmap.Config.ARGB_8888, true);
				} catch (IOException e) {
					e.printStackTrace();
				}

				Utils.camera=false;
			}
			
			
		} 
		else 
		{
				String state = Environment.getExternalStorageState();
				// External storage is used only when it is mounted; both choices use the same
				// temp.jpg name.
				if (Environment.MEDIA_MOUNTED.equals(state))
				{
					mFileTemp = new File(Environment.getExternalStorageDirectory(),
							"temp.jpg");
				}
				else
				{
					mFileTemp = new File(getFilesDir(), "temp.jpg");
				}
				
				
				bitmap = Bitsadjuster.decodeFile(mFileTemp, screenHeight,
						screenWidth);
				bitmap = Bitsadjuster.adjustImageOrientation(mFileTemp, bitmap);
				bitmap=bitmap.copy(Bitmap.Config.ARGB_8888, true);

		}
		
		
		
		cropImageView.setImageBitmap(bitmap);
		back = (ImageView) findViewById(R.id.btnback);
		findViewById(R.id.btnApply).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				// An image that could not be read leaves nothing to crop.
				if (bitmap == null)
					return;
				// The cropped bitmap is passed through a static field rather than the intent, so
				// PhotoEditActivity must read Utils.croppedBitmap.
				Utils.croppedBitmap = cropImageView.getCroppedImage();
			Intent editIntent = new Intent(getApplicationContext(),
					PhotoEditActivity.class);
			startActivity(editIntent);
			// Finishing this activity means that going back from the editor does not return to
			// cropping.
			finish();
			}
			
		});
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				onBackPressed();
				
			}
		});
		
	}
	/**
	 * Resets Utils.AllP to 0, opens StartActivity and finishes this activity.
	 */
	public void onBackPressed() {
				Utils.AllP = 0;
				Intent i = new Intent(CropActivity.this,
						StartActivity.class);
				startActivity(i);
				finish();
		}
	/**
	 * An image no larger than Utils.h and Utils.w is mapped onto its own size. A larger one is
	 * scaled with ScaleToFit.CENTER into a box Utils.w wide and Utils.h minus the mar_pic
	 * dimension high, keeping its aspect ratio. For example, a 2000x1000 image in a 1000x900 box
	 * uses the smaller ratio, 0.5, and comes out 1000x500.
	 */
	Bitmap scaleDownLargeImageWithAspectRatio(Bitmap image) {

		Matrix m = new Matrix();
		if (image.getHeight() <= Utils.h
				&& image.getWidth() <= Utils.w) {

			m.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
					new RectF(0, 0, image.getWidth(), image.getHeight()),
					Matrix.ScaleToFit.CENTER);

		} else {

			m.setRectToRect(
					new RectF(0, 0, image.getWidth(), image.getHeight()),
					new RectF(0, 0, Utils.w, Utils.h
							- getResources().getDimension(R.dimen.mar_pic)),
					Matrix.ScaleToFit.CENTER);

		}

		return Bitmap.createBitmap(image, 0, 0, image.getWidth(),
				image.getHeight(), m, true);

	}


}
