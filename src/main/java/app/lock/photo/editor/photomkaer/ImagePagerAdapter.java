/*
 * Serves a fixed list of ready-made image views to a ViewPager. Each page is the view at its
 * position: it is added to the container when the pager asks for it and removed when the pager
 * lets it go.
 */
package app.lock.photo.editor.photomkaer;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pager over the given image views, one page each.
 */
public class ImagePagerAdapter extends PagerAdapter {

	List<ImageView> images;

	public ImagePagerAdapter(List<ImageView> images) {
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(images.get(position));
		// The view itself is returned as the page's key, which is why isViewFromObject compares by
		// identity.
		return images.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
