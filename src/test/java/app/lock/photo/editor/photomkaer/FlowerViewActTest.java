/*
 * Robolectric tests of the shape picker FlowerViewAct. For each of the six category tabs, the grid
 * shows that category's shapes, and a tap stores the name in that category's Utils field and
 * finishes with RESULT_OK. Past index 38, a tap with no network shows a dialog and stores nothing.
 */
package app.lock.photo.editor.photomkaer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlowerViewActTest {

	/**
	 * Tab ids in category order, so TABS[c - 1] selects Utils.category c, the same indexing as
	 * FlowerAdpt.FOLDERS.
	 */
	static final int[] TABS = { R.id.dog, R.id.camera, R.id.fall, R.id.flower, R.id.food, R.id.love };

	/**
	 * Reads the static fields afresh on each call, since each tap changes them.
	 */
	static String[] chosen() {
		return new String[] { Utils.Selectedog, Utils.SelectedCamera, Utils.Selectedfall,
				Utils.Selectedflower, Utils.Selectedfood, Utils.Selectedlove };
	}

	@Test
	public void eachTabShowsItsShapesAndATapStoresTheChoice() {
		for (int category = 1; category <= 6; category++) {
			// A new picker is built for each category, and it opens on category 1 with 40 shapes
			// whatever tab was clicked before.
			FlowerViewAct picker = Robolectric.buildActivity(FlowerViewAct.class).setup().get();
			GridView grid = picker.findViewById(R.id.tattooGrid);
			assertEquals(1, Utils.category);
			assertEquals(40, grid.getAdapter().getCount());

			picker.findViewById(TABS[category - 1]).performClick();
			ListAdapter adapter = grid.getAdapter();
			assertEquals(category, Utils.category);
			String name = (String) adapter.getItem(1);
			// Asset names start with the first three letters of their folder in lower case, for
			// example "flo" for Flower.
			assertTrue(name, name.startsWith(FlowerAdpt.FOLDERS[category - 1].substring(0, 3).toLowerCase()));
			assertNotNull(((ImageView) adapter.getView(1, null, grid)).getDrawable());

			// A tap at position 1 stores that name and closes the picker.
			grid.performItemClick(null, 1, 1);
			assertEquals(name, chosen()[category - 1]);
			assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
			assertTrue(picker.isFinishing());
		}
	}

	@Test
	public void pastIndex38WithoutNetworkShowsTheDialog() {
		Utils.Selectedog = null;
		FlowerViewAct picker = Robolectric.buildActivity(FlowerViewAct.class).setup().get();
		ConnectivityManager connectivity =
				(ConnectivityManager) picker.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		GridView grid = picker.findViewById(R.id.tattooGrid);

		// Position 39 is past 38, so with no active network the tap opens the dialog instead of
		// storing a name.
		grid.performItemClick(null, 39, 39);

		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(Utils.Selectedog);
		assertFalse(picker.isFinishing());
		// Position 38 is the last one that goes through without a network.
		grid.performItemClick(null, 38, 38);
		assertEquals(grid.getAdapter().getItem(38), Utils.Selectedog);
	}
}
