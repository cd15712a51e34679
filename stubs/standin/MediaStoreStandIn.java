package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's media store, a host service that Robolectric lacks. Tests register it
 * under the authority "media". Each inserted image is a file in the cache folder, written and read
 * through openFile; a scanned file gets a URI of its own; a query answers _data (the file's path).
 */
public class MediaStoreStandIn extends ContentProvider {

	private final List<File> files = new ArrayList<File>();

	@Override
	public boolean onCreate() {
		return true;
	}

	private File file(Uri uri) {
		return files.get((int) ContentUris.parseId(uri) - 1);
	}

	private Uri add(Uri uri, File file) {
		files.add(file);
		return ContentUris.withAppendedId(uri, files.size());
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return add(uri, new File(getContext().getCacheDir(), "media-" + (files.size() + 1) + ".jpg"));
	}

	/** MediaStore.scanFile: the file at the path gets a content URI. */
	@Override
	public Bundle call(String method, String path, Bundle extras) {
		Bundle out = new Bundle();
		if ("scan_file".equals(method)) {
			out.putParcelable(Intent.EXTRA_STREAM,
					add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new File(path)));
		}
		return out;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// Always one row, whatever the selection, unlike the real media store.
		MatrixCursor cursor = new MatrixCursor(projection);
		MatrixCursor.RowBuilder row = cursor.newRow();
		for (String column : projection) {
			row.add(MediaStore.MediaColumns.DATA.equals(column) ? file(uri).getPath() : null);
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Unlike the real store, nothing is written; this gives 1 only when the file exists.
		return file(uri).exists() ? 1 : 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return file(uri).delete() ? 1 : 0;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}
}
