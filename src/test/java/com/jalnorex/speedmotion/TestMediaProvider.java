/*
 * Serves the media authority in tests from two SQLite tables held in memory, so code under test
 * can insert, query, update, delete and open media rows through a ContentResolver. A Uri goes to
 * the audio table when its path contains /audio/ and to the video table otherwise. A Uri ending in
 * a numeric id narrows the operation to that row. openFile reads the row's _data path back through
 * query, so a row can be opened only once its _data names a real file, as insert and addVideo
 * arrange.
 */
package com.jalnorex.speedmotion;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The "media" provider for tests: MediaStore's video and audio tables in an in-memory database,
 * with their files. A row inserted with a RELATIVE_PATH gets its file under the external storage;
 * a delete request (API 30+) answers with a PendingIntent standing for the system's confirm screen.
 */
public class TestMediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // SQLiteDatabase.create(null) opens a database in memory, so each provider instance starts
        // empty and nothing is kept between tests.
        db = SQLiteDatabase.create(null);
        // Only these columns exist; a projection or ContentValues key outside them makes SQLite
        // reject the statement.
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " bucket_display_name TEXT, duration INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER)");
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, _data TEXT, is_music INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPath().contains("/audio/") ? "audio" : "video";
    }

    private static boolean isItem(Uri uri) {
        // True when the last segment is all digits, as in .../video/media/7; a collection Uri such
        // as .../video/media ends in a word.
        return uri.getLastPathSegment().matches("\\d+");
    }

    private static String[] row(Uri uri) {
        // Supplies the id as the one argument for the _id=? selection used with item Uris.
        return new String[]{String.valueOf(ContentUris.parseId(uri))};
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // For an item Uri the caller's selection and arguments are replaced by the id, so they are
        // ignored.
        return isItem(uri) ? db.query(table(uri), projection, "_id=?", row(uri), null, null, sortOrder)
                : db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // With a RELATIVE_PATH the file's place is derived from it: Movies/Out with display name
        // a.mp4 becomes <external storage>/Movies/Out/a.mp4, and that path is stored as _data.
        String dir = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (dir != null) {
            File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + values.getAsString("_display_name"));
            // Only the folders are made here; the file itself is created when a caller opens it
            // for writing through openFile.
            file.getParentFile().mkdirs();
            // RELATIVE_PATH and MIME_TYPE have no columns in the table, so they are dropped before
            // the insert.
            values.remove(MediaStore.MediaColumns.RELATIVE_PATH);
            values.remove(MediaStore.MediaColumns.MIME_TYPE);
            values.put("_data", file.getPath());
        }
        // The new row's id is appended to the collection Uri given, which yields the item Uri that
        // callers use afterwards.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // For an item Uri this reads that row's _data; a collection Uri would open the file of its
        // first row.
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri, audio included, reports video/mp4.
        return "video/mp4";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return isItem(uri) ? db.delete(table(uri), "_id=?", row(uri)) : db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return isItem(uri) ? db.update(table(uri), values, "_id=?", row(uri))
                : db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // Whatever method is called, the result holds a PendingIntent whose action carries its
        // name: a call named X yields test.media.CONFIRM_X, so a test can tell which request was
        // made.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("test.media.CONFIRM_" + method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** Adds a file of 2 KB at file and its media row; returns the row's Uri. */
    public static Uri addVideo(Context context, File file, long dateAdded) throws IOException {
        // The 2048 zero bytes make the file real, so _size becomes 2048 and openFile can open it;
        // duration is fixed at 65000 ms.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("duration", 65000);
        values.put("_size", file.length());
        values.put("date_added", dateAdded);
        // No RELATIVE_PATH is put, so insert keeps this _data path as given.
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
