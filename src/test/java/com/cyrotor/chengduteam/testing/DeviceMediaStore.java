package com.cyrotor.chengduteam.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The device's media store (authority "media") for a test: the images put into it with
 * ContentResolver.insert, as a camera or gallery app does, answered to queries with the columns
 * asked for, in the sort column's order. Robolectric has no media store of its own.
 */
public class DeviceMediaStore extends ContentProvider {

    private final List<ContentValues> images = new ArrayList<>();

    /**
     * Installs it for the running test.
     */
    public static void install() {
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Installs it with a photo the user took earlier: its row, and the file in the camera folder
     * that the row names, for the caller to write.
     */
    public static File installWithCameraPhoto() {
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_20261201_101500.jpg");
        photo.getParentFile().mkdirs();
        install();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, photo.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, photo.getName());
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, 1796120100L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return photo;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> rows = new ArrayList<>(images);
        if (sortOrder != null) {
            String column = sortOrder.split(" ")[0];
            rows.sort(Comparator.comparingLong(v -> v.getAsLong(column)));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.Images.ImageColumns._ID, images.size() + 1L);
        images.add(row);
        return ContentUris.withAppendedId(uri, images.size());
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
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
