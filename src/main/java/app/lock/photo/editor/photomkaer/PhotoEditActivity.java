/*
 * Shows the cropped bitmap in a plain ImageView until a shape comes back from FlowerViewAct. The
 * shape is then loaded from assets as a mask, and the touch view takes the plain photo's place.
 * The font button opens a popup, and its callback sets the text's typeface from the assets' fonts
 * folder. Save renders the frame view with every child as drawn, writes a JPEG into
 * GallaryActivity's folder and opens that gallery.
 */
package app.lock.photo.editor.photomkaer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.util.UtilsText;
import com.ixlefen.lib.EmojiconGridView;
import com.ixlefen.lib.EmojiconsPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The editor: the cropped photo in Utils.croppedBitmap, shown through a picked shape that moves,
 * pinches and turns, with a text in a picked font; Save writes it all into the saved-images folder.
 */
public class PhotoEditActivity extends Activity implements View.OnClickListener {

	/**
	 * The request code for the shape picker. onActivityResult ignores any other code, and any
	 * result other than RESULT_OK.
	 */
	static final int REQUEST_SHAPE = 1;

	View frame;
	ImageView photo;
	ImageViewTouch touch;
	EditText text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_edit);
		frame = findViewById(R.id.frame);
		photo = (ImageView) findViewById(R.id.photo);
		photo.setImageBitmap(Utils.croppedBitmap);
		touch = (ImageViewTouch) findViewById(R.id.touchView);
		text = (EditText) findViewById(R.id.text);
		// The text and its size come from UtilsText's static fields as they stand when the screen
		// opens.
		text.setText(UtilsText.TextUpdate);
		text.setTextSize(UtilsText.TextSizeProgsVal);
		findViewById(R.id.btnShape).setOnClickListener(this);
		findViewById(R.id.btnFont).setOnClickListener(this);
		findViewById(R.id.btnSave).setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnShape:
			startActivityForResult(new Intent(this, FlowerViewAct.class), REQUEST_SHAPE);
			break;
		case R.id.btnFont:
			final EmojiconsPopup popup = new EmojiconsPopup(this);
			// The listener goes into the popup's public field before the popup is shown. popup is
			// final, so the callback can dismiss it once the typeface is set.
			popup.onFontClickedListener = new EmojiconGridView.OnFontClickedListener() {
				public void onFontClicked(String font) {
					text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font));
					popup.dismiss();
				}
			};
			popup.showAtLocation(frame, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.btnSave:
			save();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the plain photo showing and the touch view as it was.
		if (requestCode != REQUEST_SHAPE || resultCode != RESULT_OK) {
			return;
		}
		// FlowerViewAct leaves the category in Utils.category and the file name in that category's
		// field.
		String[] chosen = { Utils.Selectedog, Utils.SelectedCamera, Utils.Selectedfall,
				Utils.Selectedflower, Utils.Selectedfood, Utils.Selectedlove };
		try {
			// Utils.category runs from 1 to 6 and indexes chosen from 0, the same way
			// FlowerAdpt.FOLDERS is indexed. For category 4 this opens "Flower/" followed by
			// Utils.Selectedflower.
			InputStream in = getAssets().open(FlowerAdpt.assetPath(chosen[Utils.category - 1]));
			touch.setMaskImage(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			// If the asset cannot be read, this returns before the views are swapped, so the plain
			// photo stays on screen.
			return;
		}
		// The touch view replaces the plain photo only after the mask has loaded.
		touch.setUiImage(Utils.croppedBitmap);
		touch.setposition();
		photo.setVisibility(View.GONE);
		touch.setVisibility(View.VISIBLE);
	}

	void save() {
		// The bitmap takes the frame's current size, so saving needs a frame that has been laid
		// out.
		Bitmap picture = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(),
				Bitmap.Config.ARGB_8888);
		frame.draw(new Canvas(picture));
		File folder = GallaryActivity.folder();
		// Creates the folder on the first save. On later saves it already exists and the false
		// result is ignored.
		folder.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(
					new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg"));
			// JPEG at quality 90 keeps no alpha, so any transparent part of the frame is not saved
			// as transparent.
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			// A write failure shows a toast and stays on this screen; only a written file leads on
			// to the gallery.
			Toast.makeText(this, "Image not saved.", Toast.LENGTH_LONG).show();
			return;
		}
		startActivity(new Intent(this, GallaryActivity.class));
	}
}
