package app.lock.photo.editor.photomkaer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;

/**
 * Grid of the saved images; a tap opens the pager on that image.
 */
public class GallaryActivity extends Activity {

	/**
	 * Static so that imageAdapter and the pager screen read the same array. The index stored on a
	 * tap points into it.
	 */
	public static File[] listFile;

	/** The folder the editor saves into and this screen lists. */
	static File folder() {
		return new File(Environment.getExternalStorageDirectory(), "PhotoMaker");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallary);
		File[] files = folder().listFiles();
		// listFiles gives null when the folder is missing or unreadable. An empty array keeps the
		// grid at zero cells.
		listFile = files == null ? new File[0] : files;
		GridView grid = (GridView) findViewById(R.id.gridView);
		grid.setAdapter(new imageAdapter(this));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped index is handed on through Utils.position, not through the intent.
				Utils.position = position;
				startActivity(new Intent(GallaryActivity.this, MyimageActivity.class));
			}
		});
	}
}
