// Small working replacement for PictureSelector 2.x's picker screen (not served): a grid of the
// device's images and videos, newest first; a tap picks or unpicks one (picked ones are tinted),
// Done returns them as LocalMedia. With isCamera(true) the first cell takes a photo.
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private final ArrayList<LocalMedia> medias = new ArrayList<>();
    private final ArrayList<LocalMedia> picked = new ArrayList<>();
    private PictureSelector request;
    private BaseAdapter adapter;
    private Button done;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = PictureSelector.pending;
        if (request == null) {
            finish();
            return;
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(request.imageSpanCount);
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        done = new Button(this);
        done.setOnClickListener(v -> finishWithPicked());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateDone();
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, 0);
        } else {
            loadMedia();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is ignored, so loadMedia runs whether or not access was granted.
        // PictureSelector itself reads the gallery only when the grant result is
        // PERMISSION_GRANTED, and otherwise shows a permission dialog.
        loadMedia();
    }

    private void loadMedia() {
        String selection = MediaStore.MediaColumns.MIME_TYPE + " LIKE ? OR " + MediaStore.MediaColumns.MIME_TYPE + " LIKE ?";
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION};
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection, new String[]{"image/%", "video/%"}, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                medias.add(new LocalMedia(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "No permission to read the gallery", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    private void onCellClick(int position) {
        // The capture intent starts without asking for the CAMERA permission, unlike
        // PictureSelector, which checks that permission before it opens the camera.
        if (request.camera && position == 0) {
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            if (photoUri != null && capture.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(capture, REQUEST_CAMERA);
            } else {
                Toast.makeText(this, "No camera available", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        LocalMedia media = medias.get(position - (request.camera ? 1 : 0));
        if (!picked.remove(media)) {
            if (picked.size() >= request.maxSelectNum) {
                Toast.makeText(this, "You can pick up to " + request.maxSelectNum, Toast.LENGTH_SHORT).show();
                return;
            }
            picked.add(media);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || photoUri == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            getContentResolver().delete(photoUri, null, null);
            return;
        }
        try (Cursor cursor = getContentResolver().query(photoUri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                LocalMedia photo = new LocalMedia(cursor.getString(0), "image/jpeg", 0);
                medias.add(0, photo);
                if (picked.size() < request.maxSelectNum) {
                    picked.add(photo);
                }
                updateDone();
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void updateDone() {
        done.setText("Done (" + picked.size() + "/" + request.maxSelectNum + ")");
    }

    private void finishWithPicked() {
        if (picked.size() < request.minSelectNum) {
            Toast.makeText(this, "Pick at least " + request.minSelectNum, Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked));
        finish();
    }

    private class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return medias.size() + (request.camera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / request.imageSpanCount;
            if (request.camera && position == 0) {
                TextView camera = new TextView(PictureSelectorActivity.this);
                camera.setText("Camera");
                camera.setGravity(Gravity.CENTER);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(PictureSelectorActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LocalMedia media = medias.get(position - (request.camera ? 1 : 0));
            request.imageEngine.loadImage(PictureSelectorActivity.this, media.getPath(), cell);
            if (picked.contains(media)) {
                cell.setColorFilter(0x882F80ED);
            } else {
                cell.clearColorFilter();
            }
            return cell;
        }
    }
}
