package net.b92.android.brisbane.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Android's media provider (authority "media") in tests: a picked or shared image or
 * video is a content URI of it; a query gives the file's path in the _data column, openFile its
 * bytes.
 */
public class MediaStoreStandIn extends ContentProvider {

    private static final Map<Uri, File> FILES = new HashMap<>();

    /** Registers the provider and a file as content://media/&lt;path&gt;; returns that URI. */
    public static Uri add(String path, File file) {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Uri uri = Uri.parse("content://media/" + path);
        FILES.put(uri, file);
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = FILES.get(uri);
        if (file == null) return null;
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_size"});
        cursor.addRow(new Object[]{file.getAbsolutePath(), file.length()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = FILES.get(uri);
        if (file == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
