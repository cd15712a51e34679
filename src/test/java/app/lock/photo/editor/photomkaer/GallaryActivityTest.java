/*
 * Drives the saved-pictures flow: JPEGs written into GallaryActivity.folder() become grid cells, a
 * tap starts MyimageActivity on that cell's page, and the viewer's buttons share, delete or leave.
 * Robolectric's shadows only record started activities, so the test builds each next activity
 * itself from the intent it captured.
 */
package app.lock.photo.editor.photomkaer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GallaryActivityTest {

	@Test
	public void aTapOpensThePagerWithShareDeleteAndBack() throws Exception {
		Photos.jpeg(new File(GallaryActivity.folder(), "a.jpg"), 30, 20, 0);
		Photos.jpeg(new File(GallaryActivity.folder(), "b.jpg"), 20, 30, 0);
		GallaryActivity gallery = Robolectric.buildActivity(GallaryActivity.class).setup().get();
		GridView grid = gallery.findViewById(R.id.gridView);
		assertEquals(2, grid.getAdapter().getCount());
		// Position 1 and id 1 pick the second cell, and the gallery must keep that index in
		// Utils.position.
		grid.performItemClick(null, 1, 1);
		assertEquals(1, Utils.position);
		Intent open = shadowOf(gallery).getNextStartedActivity();
		assertEquals(MyimageActivity.class.getName(), open.getComponent().getClassName());

		MyimageActivity viewer = Robolectric.buildActivity(MyimageActivity.class, open).setup().get();
		// Runs pending main-looper work so the pager has moved to its start page before the page
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
		// Kept so the share and delete checks target the file at index 1 of the gallery's list,
		// the page the pager shows.
		File shown = GallaryActivity.listFile[1];

		viewer.findViewById(R.id.viewpagerbackimageView11).performClick();
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(shown), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Deleting must remove the file, ask the media scanner to rescan its URI, reopen the
		// gallery and finish the viewer.
		viewer.findViewById(R.id.deleteImageview).performClick();
		assertFalse(shown.exists());
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(shown), scan.getData());
		assertEquals(GallaryActivity.class.getName(),
				shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(viewer.isFinishing());

		// A fresh viewer from the same intent, since the first is finishing; its back button alone
		// must finish it.
		viewer = Robolectric.buildActivity(MyimageActivity.class, open).setup().get();
		viewer.findViewById(R.id.backpressedd111).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void anEmptyFolderGivesAnEmptyGrid() {
		// Passes only if the folder holds no pictures when the activity lists it.
		GridView grid = Robolectric.buildActivity(GallaryActivity.class).setup().get()
				.findViewById(R.id.gridView);
		assertEquals(0, grid.getAdapter().getCount());
	}
}
