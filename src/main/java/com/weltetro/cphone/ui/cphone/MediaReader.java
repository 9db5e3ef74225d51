/*
 * Builds AlbumFile lists from two sources: a MediaStore query over external images, sorted by date
 * added, and a recursive walk of external storage that collects .apk files. Every hit from both
 * paths goes through toAlbumFile, which fills path, name, size, size text and parent folder. Both
 * methods do blocking I/O and catch no runtime exceptions.
 */
package com.weltetro.cphone.ui.cphone;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the device's files for the upload tabs: images through MediaStore, APK files by walking
 * external storage. Both block, so they run on MediaReadTask's worker thread.
 */
public class MediaReader {
    private final Context context;

    public MediaReader(Context context) {
        this.context = context;
    }

    /**
     * Images of external storage, newest first.
     */
    public ArrayList<AlbumFile> getImages() {
        ArrayList<AlbumFile> images = new ArrayList<>();
        // The column order fixes the indexes read below: 0 is the file path, 1 the display name, 2
        // the size.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // ContentResolver.query may return null; the caller then gets an empty list.
        if (cursor == null) {
            return images;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                long size = cursor.getLong(2);
                // Rows with no path, or with a size of 0 or less, are skipped and never reach the
                // list.
                if (path == null || size <= 0) {
                    continue;
                }
                images.add(toAlbumFile(new File(path), cursor.getString(1), size));
            }
        } finally {
            // Closed in finally so the cursor is released even if building an AlbumFile throws.
            cursor.close();
        }
        return images;
    }

    /**
     * APK files anywhere under external storage, hidden folders left out.
     */
    public ArrayList<AlbumFile> getApkFiles() {
        ArrayList<AlbumFile> apks = new ArrayList<>();
        findApks(new File(PathUtils.getExternalStoragePath()), apks);
        return apks;
    }

    private void findApks(File dir, ArrayList<AlbumFile> apks) {
        File[] files = dir.listFiles();
        // listFiles gives null for unreadable folders or non-directories, and that branch is then
        // dropped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A leading dot skips files as well as folders, so hidden APKs are left out too.
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                findApks(file, apks);
            } else if (file.getName().toLowerCase().endsWith(".apk")) {
                apks.add(toAlbumFile(file, file.getName(), file.length()));
            }
        }
    }

    private AlbumFile toAlbumFile(File file, String name, long size) {
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(file.getPath());
        albumFile.setName(name);
        albumFile.setSize(size);
        // FileUtils.getSize reads the file on disk again to build the text; it does not use the
        // size argument.
        albumFile.setSizeDesc(FileUtils.getSize(file));
        albumFile.setParentPath(file.getParent());
        return albumFile;
    }
}
