package com.jalnorex.speedmotion.features.savevideo;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * The "media" provider for tests: MediaStore's video table in an in-memory database. A delete
 * request (API 30+) answers with a PendingIntent standing for the system's confirm screen.
 */
public class SavedMediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " duration INTEGER, _size INTEGER, date_added INTEGER)");
        return true;
    }

    private static String[] row(Uri uri) {
        return new String[]{String.valueOf(ContentUris.parseId(uri))};
    }

    private static boolean isItem(Uri uri) {
        return !uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isItem(uri)) {
            return db.query("video", projection, "_id=?", row(uri), null, null, sortOrder);
        }
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, db.insert("video", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return isItem(uri) ? db.delete("video", "_id=?", row(uri)) : db.delete("video", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return isItem(uri) ? db.update("video", values, "_id=?", row(uri)) : db.update("video", values, selection, selectionArgs);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("test.media.CONFIRM_" + method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** Adds a file of 2 KB at path and its media row; returns the row's Uri. */
    public static Uri addVideo(android.content.Context context, java.io.File file, long dateAdded) throws java.io.IOException {
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("duration", 65000);
        values.put("_size", file.length());
        values.put("date_added", dateAdded);
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
