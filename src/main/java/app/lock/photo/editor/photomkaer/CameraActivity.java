/*
 * Shows a live camera preview on a SurfaceView, takes one photo on request, turns it upright,
 * saves it to the media store and then starts CropActivity after setting static Utils fields. The
 * surface callbacks own the camera: surfaceCreated opens it, surfaceChanged starts the preview,
 * and surfaceDestroyed stops and releases it and sets camera to null. The flash icons only toggle
 * isFlashOn, which the capture click turns into torch mode just before the shot. A screen-bright
 * wake lock is acquired in onResume and released in onPause.
 */
package app.lock.photo.editor.photomkaer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity implements SurfaceHolder.Callback,View.OnClickListener
{
	static final int DRAG = 6;
	static final int NONE = 5;
	static final int ZOOM = 7;
	static boolean alreadyCaptured;
	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	int screenHeight;
	int screenWidth;
	ImageView iv, toggleButton1,off,flash,capture,imageView2;
	Button toggleButton, extra, recap;
	FrameLayout rootLayout;
	RelativeLayout rootImageLayout,mainLayout;
	Canvas canvas;
	String mImagesPath;
	String name;
	Camera camera;
	int  camId,cameraCount;
	Camera.Parameters params;
	Bitmap resultbitmap, bitmap;
	Animation zoomOut, zoomIn;
	Context context;
	 int width,height;
	 float d = 0.0f;
	 float[] lastEvent = null;
	 Matrix matrix = new Matrix();
	 Matrix matrix1 = new Matrix();
	 Matrix savedMatrix = new Matrix();
	 PointF start = new PointF();
	 PointF mid = new PointF();
	 int mode = DRAG;
	 boolean state = true;
	 boolean v_flag = true;
	 private boolean hasFlash;
	BitmapFactory.Options opts;
	PowerManager.WakeLock mWakeLock;
	SharedPreferences prefs;
	boolean isFlashOn=false;
	/**
	 * Set from the camera count in onCreate; when true, surfaceCreated alternates between camera
	 * ids 0 and 1 and the switch button reruns setup.
	 */
	static boolean hasFrontCamera;
	/**
	 * When it is true as onCreate runs, the imageview1 view shows Utils.capturedBitmap once, and
	 * the flag is cleared.
	 */
	static boolean front = false;
	@SuppressLint({ "NewApi", "InlinedApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		
		cameraCount = Camera.getNumberOfCameras();
		Log.d("ttts", "Camera count: " + cameraCount);
		// Two or more cameras count as having a front camera; a single camera is opened with the
		// no-argument Camera.open.
		if (cameraCount < 2) {
			hasFrontCamera = false;
		} else {
			hasFrontCamera = true;
		}

		opts = new BitmapFactory.Options();
		// An inSampleSize of 2 makes decodeByteArray return half the width and half the height, so
		// a 4000x3000 JPEG decodes to 2000x1500, a quarter of the pixels.
		opts.inSampleSize = 2;
		
		capture = (ImageView) findViewById(R.id.button1);
		capture.setOnClickListener(this);
		toggleButton1 = (ImageView) findViewById(R.id.butto);
		toggleButton1.setOnClickListener(this);

		flash = (ImageView) findViewById(R.id.flash);
		flash.setOnClickListener(this);
		off = (ImageView) findViewById(R.id.flash12);
		off.setOnClickListener(this);
		
		surfaceView = (SurfaceView)findViewById(R.id.surfaceView1);
		surfaceView.setDrawingCacheEnabled(true);
		surfaceHolder = surfaceView.getHolder();
		// The activity receives the surface callbacks, so the camera is opened and released as
		// this surface appears and goes away.
		surfaceHolder.addCallback(this);
		// SURFACE_TYPE_PUSH_BUFFERS is ignored on newer platforms but is required for camera
		// preview on older ones.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen size read here is later compared with the camera's picture sizes in
		// surfaceCreated.
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
		
		 iv=(ImageView)findViewById(R.id.imageview1);
		
		 if(front)
		 {
			 iv.setImageBitmap(Utils.capturedBitmap);
			front = false;	
		 }
		
   }
	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder, int, int, int)
	 */
	 @SuppressLint("InlinedApi")
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	 {
	        // A running preview is stopped before the surface is reattached, and the preview is
	        // restarted on the same holder; previewing records whether startPreview succeeded.
	        if(previewing) {
	            Log.d("ttts", "stop preview.");
	            camera.stopPreview();
	            previewing = false;
	        }
	        if (camera != null){
	            try {
	            	Log.d("ttts", "camera not null");
	                camera.setPreviewDisplay(surfaceHolder);
	                camera.startPreview();
	                Log.d("ttts", "Start preview.");
	                previewing = true;
	            } catch (IOException e) {
	            	Log.d("ttts", "Camera exception");
	                e.printStackTrace();
	            }
	            Camera.Parameters params = camera.getParameters();
	             // Continuous-video focus is requested only when the camera lists it among its
	             // supported focus modes.
	             if (params.getSupportedFocusModes().contains(
	                     Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
	                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
	               }
	             camera.setParameters(params);
	             
	        }

	       
	 }

	@SuppressLint("NewApi")
	public void surfaceCreated(SurfaceHolder holder) {
		
		// openBackCamera picks id 0 when true and id 1 when false, then flips, so each new surface
		// opens the other camera; onPause and a finished capture also flip it.
		if (hasFrontCamera) {
			if (openBackCamera) {

				camId = 0;
				camera = Camera.open(camId);
				openBackCamera = false;
			} else {
				camId = 1;
				camera = Camera.open(camId);
				openBackCamera = true;
			}
		} else {
			camera = Camera.open();
			camId = 0;
		}

		// ---Set camera according to the orientation-----

		final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		if (display.getOrientation() == Surface.ROTATION_0) {
			Log.d("ttts", "orio:==Landscapeeed");
			Camera.Parameters parameters = camera.getParameters();
			int pich = parameters.getPictureSize().height;
			int picw = parameters.getPictureSize().width;
			Log.d("ttts", "mool height" + screenHeight + " mool width: "+screenWidth);
			Log.d("ttts", "pic height" + pich + " Pic width: "+picw);	
			Log.d("ttts", "preview height" + parameters.getPreviewSize().height + " Preview width: "+parameters.getPreviewSize().width);
			// When the current picture height is greater than the screen height, the parameters
			// get preview and picture sizes with the screen sides swapped for the 90-degree
			// rotation, so a 1080x1920 screen asks for 1920x1080.
			if (pich > screenHeight) {
				parameters.setPreviewSize(screenHeight, screenWidth);

				parameters.setPictureSize(screenHeight, screenWidth);
			}
			// Turns the preview 90 degrees so the camera's landscape output is shown upright in
			// this orientation.
			camera.setDisplayOrientation(90);
		} else {
			Log.d("ttts", "orio:==Portraitted");
			Camera.Parameters parameters = camera.getParameters();
			// The screen size is used only when the camera lists it; else setParameters would throw.
			if (parameters.getSupportedPictureSizes().contains(camera.new Size(screenWidth, screenHeight)))
				parameters.setPictureSize(screenWidth, screenHeight);
			camera.setDisplayOrientation(0);
			camera.setParameters(parameters);
		}
	}
/**
 * Returns the smallest sub-bitmap that holds every pixel with nonzero alpha, or null when all
 * pixels are fully transparent. It reads every pixel with getPixel, so its cost grows with width
 * times height. The bounds start inverted, with the minimums at the size and the maximums at -1,
 * so the first visible pixel sets all four. For example, visible pixels only at (2,3) and (5,7)
 * give a 4x5 crop starting at (2,3).
 */
Bitmap CropBitmapTransparency(Bitmap sourceBitmap)
	 {
	     int minX = sourceBitmap.getWidth();
	     int minY = sourceBitmap.getHeight();
	     int maxX = -1;
	     int maxY = -1;
	     for(int y = 0; y < sourceBitmap.getHeight(); y++)
	     {
	         for(int x = 0; x < sourceBitmap.getWidth(); x++)
	         {
	             // The shift brings the alpha byte down, and the mask removes the sign extension:
	             // 0x80FF0000 gives 128, not a negative value.
	             int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
	             if(alpha > 0)   // pixel is not 100% transparent
	             {
	                 if(x < minX)
	                     minX = x;
	                 if(x > maxX)
	                     maxX = x;
	                 if(y < minY)
	                     minY = y;
	                 if(y > maxY)
	                     maxY = y;
	             }
	         }
	     }
	     // Bounds that are still inverted mean no visible pixel was found.
	     if((maxX < minX) || (maxY < minY))
	         return null; // Bitmap is entirely transparent

	     // crop bitmap to non-transparent area and return:
	     return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
	 }
	/**
	 * Stops the preview, releases the camera and clears the reference, so the next surfaceCreated
	 * can open a camera again.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		 camera.stopPreview();
         Log.d("ttts", "stop preview.");
         camera.release();
         camera = null;
         previewing = false;
	}
	boolean previewing = false;
	boolean openBackCamera=true;
	
	@SuppressLint("ShowToast")
	public void onClick(View v)
	{
		switch (v.getId())
		{
		
		// The two flash icons swap visibility, so only the icon for the current state is shown.
		case R.id.flash:
			off.setVisibility(View.VISIBLE);
			flash.setVisibility(View.GONE);
			isFlashOn=true;
			break;
		case R.id.flash12:
			off.setVisibility(View.GONE);
			flash.setVisibility(View.VISIBLE);
			isFlashOn=false;
			break;
		case R.id.button1:
			// Capture works only while the preview surface has an open camera. The torch is set
			// before the shot so that it lights the photo.
			if(isFlashOn)
			{
				params = camera.getParameters();
				params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(params);
				camera.startPreview();
			}	
			// Only the JPEG callback is given, so the data array holds the compressed photo.
			camera.takePicture(null, null, new Camera.PictureCallback() {
	
				
				public void onPictureTaken(byte[] data, Camera cam) {
				if (capture1) {
					surfaceView.setVisibility(View.INVISIBLE);
					openBackCamera = !openBackCamera;
					Bitmap decoded = BitmapFactory.decodeByteArray(
							data, 0, data.length, opts);
					// Back-camera output (id 0) is turned 90 degrees; front-camera output is first
					// mirrored vertically and then turned 270 degrees.
					if (camId == 0)
						matrix1.postRotate(90);
					else {
						matrix1.preScale(1.0f, -1.0f);
						matrix1.postRotate(270);
					}
					 // These locals shadow the width and height fields.
					 int width = decoded.getWidth();
			         int height = decoded.getHeight();
			         Log.d("ttts", "Bitmap width: "+width+" Height: "+height);
			         Log.d("ttts", "width: "+screenWidth+" Height: "+screenHeight);
					// A 90-degree turn swaps the sides, so a 2000x1500 decode becomes a 1500x2000
					// bitmap; filtering is on, to smooth the resampling.
					Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, width, height,
							matrix1, true);
					
					Bitmap cropped=CropBitmapTransparency(rotated);
					iv.setImageBitmap(cropped);
					surfaceView.setVisibility(View.VISIBLE);
					
					// The full rotated bitmap is kept in a static field; onCreate shows it when
					// front is set.
					Utils.capturedBitmap = rotated;
           			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
           			rotated.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
           			String path = MediaStore.Images.Media.insertImage(getContentResolver(), rotated, "Title", null);
           			// The media store refused the photo: say so and go back to the start screen.
           			if (path == null) {
           				Toast.makeText(CameraActivity.this, "Photo Not Saved.", Toast.LENGTH_LONG).show();
           				onBackPressed();
           				return;
           			}
           			// The content URI, together with Utils.camera set to true, makes CropActivity
           			// load the photo through its camera branch.
           			Uri selectedImageUri = Uri.parse(path);
           			
           			Utils.selectedImageUri=selectedImageUri;
        			Utils.camera=true;
        			Intent cropIntent = new Intent(getApplicationContext(),
        					CropActivity.class);
        			startActivity(cropIntent);
        			// Finishing this activity means that going back from the crop screen does not
        			// return to the camera.
        			finish();
				}
				}
			});
			break ;
	
			// With a front camera, onCreate runs again on this instance, and the camera used next
			// is the one openBackCamera now selects.
			case R.id.butto:
				if (hasFrontCamera) {
					onCreate(null);
				} else {
					Toast.makeText(CameraActivity.this,
							"Front Camera Not Detected.", Toast.LENGTH_LONG)
							.show();
				}
				break;
		}
	}
	/**
	 * onPictureTaken processes the photo only while this is true.
	 */
	boolean capture1 = true;
	
	
	/**
	 * Flips the camera choice and releases the wake lock taken in onResume, then recycles the
	 * bitmaps that are set.
	 */
	protected void onPause() {
		super.onPause();
		openBackCamera = !openBackCamera;
		mWakeLock.release();
		if(bitmap != null)
			bitmap.recycle();
		if(resultbitmap != null)
			resultbitmap.recycle();
	}

	protected void onResume() {
		super.onResume();
		Log.d("ttts", "onresume");
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while this screen is in
        // the foreground.
        mWakeLock = pm.newWakeLock (PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");
        mWakeLock.acquire();
        if(rootLayout != null)
		{
			name = prefs.getString("name", "s0");
			Log.d("ttts", "rl enteredddd................");
			rootLayout.setBackgroundResource(getResources().getIdentifier(
					name, "drawable", getPackageName()));
			rootLayout.startAnimation(zoomIn);
			Log.d("ttts", "bg set");	
		}

	}
	/**
	 * Opens StartActivity and finishes, instead of returning to whatever screen came before.
	 */
	@Override
	public void onBackPressed() 
		{
				Intent intent = new Intent(getApplicationContext(),
						StartActivity.class);
				startActivity(intent);
				finish();
		}

}
