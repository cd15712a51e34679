/*
 * Feeds GallaryActivity's grid from the static file array that the activity filled. The array is
 * read on every call, so the grid shows whatever listFile holds at that moment. Each cell shows
 * its file decoded to fit 200 by 200.
 */
package app.lock.photo.editor.photomkaer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid adapter over GallaryActivity.listFile, each cell the file's image.
 */
public class imageAdapter extends BaseAdapter {

	Context context;

	public imageAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return GallaryActivity.listFile.length;
	}

	@Override
	public Object getItem(int position) {
		return GallaryActivity.listFile[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ImageView image = view instanceof ImageView ? (ImageView) view : new ImageView(context);
		image.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 200));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The file is decoded on every getView, recycled cells included. For example, a 1600x1200
		// file is read at 1/8, giving 200x150, and then center-cropped into the 200-pixel-high
		// cell.
		image.setImageBitmap(BitmapCompression.decodeFile(GallaryActivity.listFile[position], 200, 200));
		return image;
	}
}
