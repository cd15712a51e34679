package app.lock.photo.editor.photomkaer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Grid adapter over the file names of one asset category; the folder is the one that Utils.category
 * names when a cell is drawn.
 */
public class FlowerAdpt extends BaseAdapter {

	/** Asset folders by category code: Utils.category 1 is DogyFaces ... 6 is Love. */
	static final String[] FOLDERS = { "DogyFaces", "Camera", "Fall", "Flower", "Food", "Love" };

	Context context;
	ArrayList<String> names;

	public FlowerAdpt(Context context, ArrayList<String> names) {
		this.context = context;
		this.names = names;
	}

	/** The asset path of a file in the category that Utils.category names. */
	static String assetPath(String name) {
		// Utils.category must be 1 to 6. It is read each time a cell is drawn, so changing the
		// category changes where the existing cells load from.
		return FOLDERS[Utils.category - 1] + "/" + name;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled cell is reused only if it is an ImageView.
		ImageView image = view instanceof ImageView ? (ImageView) view : new ImageView(context);
		image.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 150));
		try {
			InputStream in = context.getAssets().open(assetPath(names.get(position)));
			// The asset is decoded at full size on every draw.
			image.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			// A missing asset blanks the cell, so a recycled cell does not keep its old picture.
			image.setImageBitmap(null);
		}
		return image;
	}
}
