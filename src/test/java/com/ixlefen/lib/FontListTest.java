/*
 * Shows the font popup over a bare activity and checks the list it puts in Util.gridview: 28
 * names, each row drawn in its own asset typeface, and a tap that hands the row's font file to the
 * popup's listener once one is set.
 */
package com.ixlefen.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontListTest {

	String tapped;

	@Test
	public void eachRowInItsTypefaceAndATapHandsOnItsFile() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EmojiconsPopup popup = new EmojiconsPopup(activity);
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		ListAdapter fonts = Util.gridview.getAdapter();
		assertEquals(28, fonts.getCount());
		assertEquals("Embo", fonts.getItem(0));
		assertEquals("sancreek", fonts.getItem(27));

		// No listener yet: a tap does nothing.
		Util.gridview.performItemClick(null, 0, 0);
		assertNull(tapped);

		popup.onFontClickedListener = new EmojiconGridView.OnFontClickedListener() {
			public void onFontClicked(String font) {
				tapped = font;
			}
		};
		for (int row = 0; row < fonts.getCount(); row++) {
			TextView view = (TextView) fonts.getView(row, null, Util.gridview);
			assertEquals(fonts.getItem(row), view.getText().toString());
			Util.gridview.performItemClick(view, row, row);
			// The file handed on can differ from the shown name, as "sancreek" gives
			// "sancreek_0.ttf"; the row's typeface must match the asset at fonts/ plus that file.
			assertEquals(Typeface.createFromAsset(activity.getAssets(), "fonts/" + tapped),
					view.getTypeface());
		}
		assertEquals("sancreek_0.ttf", tapped);
	}
}
