package com.weltetro.cphone.ui.cphone;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Scans in the background with MediaReader and hands the result to the callback on the main
 * thread. Function 0 lists images, 1 lists APK files.
 */
public class MediaReadTask extends AsyncTask<Void, Void, ArrayList<AlbumFile>> {
    private final int function;
    private final MediaReader mediaReader;
    private final Callback callback;

    public MediaReadTask(int function, MediaReader mediaReader, Callback callback) {
        this.function = function;
        this.mediaReader = mediaReader;
        this.callback = callback;
    }

    @Override
    protected ArrayList<AlbumFile> doInBackground(Void... voids) {
        return function == 1 ? mediaReader.getApkFiles() : mediaReader.getImages();
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumFile> albumFiles) {
        callback.onScanCallback(albumFiles);
    }

    public interface Callback {
        void onScanCallback(ArrayList<AlbumFile> files);
    }
}
