/*
 * Exercises uploading files to cloud phones under Robolectric on a fixed screen size. Each test
 * prepares files on mounted external storage, in the media store or as installed packages, walks
 * from home into a device screen's upload page, ticks entries in its tabs and starts an upload.
 * Results are read from the transfer list, the toasts and the StandInServer, whose storage keys
 * and phone file lists show what arrived. The helpers item, tick, shows and assertShows act on
 * whatever activity is on top, so each must run after its screen has come up.
 */
package com.weltetro.cphone.ui.cphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.buy.RenewalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Uploading files to a cloud phone: from a device screen's drawer to the upload tabs, the
 * transfer list and the stand-in's storage and phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class UploadTest {

    /**
     * 1100 MiB is 1100 × 1,048,576 = 1,153,433,600 bytes, just over 1 GiB (1,073,741,824), so
     * files of this size are expected to be refused.
     */
    private static final long OVER_1_GIB = 1100L << 20;
    private static final String TOO_BIG = "Files larger than 1 GB cannot be uploaded";
    /**
     * Positions of device cards in the home list, passed to openUpload.
     */
    private static final int BPHONE = 1;
    private static final int APHONE = 2;

    private StandInServer backend;
    /**
     * Root of the mounted external storage, where write and sparse place files.
     */
    private File storage;

    @Before
    public void setUp() throws Exception {
        // Storage is marked mounted before its directory is taken and before the app launches.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        storage = Environment.getExternalStorageDirectory();
        backend = AppHost.startBackend();
        AppHost.signedIn();
        // Storage permissions are granted before the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        AppHost.launch();
        AppHost.await(HomeActivity.class);
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void tabsListTheDevicesFilesAndRefuseThoseOverOneGiB() throws Exception {
        // The big app's package file is over 1 GiB, while for huge.png the media store only
        // records an oversized SIZE and no file of that size is written.
        installApp("Big Game", sparse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "base.apk"), OVER_1_GIB));
        write("Download/game.apk", 1024);
        image("huge.png", OVER_1_GIB, 1);
        // photo.jpg is added at time 2 and huge.png at time 1, and the image tab below expects
        // photo at row 0 and huge at row 1.
        Files.write(image("photo.jpg", 2048, 2).toPath(), new byte[2048]);
        sparse(new File(storage, "Movies/film.mkv"), OVER_1_GIB);
        UploadActivity upload = openUpload(BPHONE);
        AppHost.runUntil(() -> shows("Installation packages (1)"));
        assertShows("Installed apps (2)", "Big Game");
        upload.findViewById(R.id.tv_installed_expand).performClick();
        AppHost.runFor(200);
        assertShows("Expand", "game.apk");
        // The expand toggle is pressed a second time, leaving the installed list as it started
        // before Big Game is ticked.
        upload.findViewById(R.id.tv_installed_expand).performClick();
        // Ticking a file over 1 GiB leaves its box unticked and shows the TOO_BIG toast.
        tick(item(R.id.rcv_installed_application, "Big Game"), false);
        assertEquals(TOO_BIG, ShadowToast.getTextOfLatestToast());

        tab(upload, 1);
        tick(item(R.id.rcv_image, 1), false);
        assertEquals(TOO_BIG, ShadowToast.getTextOfLatestToast());
        tick(item(R.id.rcv_image, 0), true);

        tab(upload, 2);
        item(R.id.rcv_document, "Movies").performClick();
        AppHost.runFor(200);
        assertShows("Current path: " + new File(storage, "Movies"));
        // Clears the earlier TOO_BIG toast so the check on film.mkv cannot pass on it.
        ShadowToast.reset();
        tick(item(R.id.rcv_document, "film.mkv"), false);
        assertEquals(TOO_BIG, ShadowToast.getTextOfLatestToast());
        // cl_up goes back up to the storage root, which lists Movies again.
        upload.findViewById(R.id.cl_up).performClick();
        AppHost.runFor(200);
        assertShows("Current path: " + storage, "Movies");

        tab(upload, 1);
        // Uploading the ticked photo opens the transfer list, which must end with it marked
        // successful.
        upload.findViewById(R.id.ll_upload_image).performClick();
        AppHost.await(TransferListActivity.class);
        AppHost.runUntil(() -> shows("photo.jpg") && shows("Upload successful"));
    }

    @Test
    public void filesGoThroughStorageIntoThePhoneAndAMissingOneFails() throws Exception {
        write("notes.txt", 4096);
        // gone.txt is ticked while it exists and deleted before the upload starts, so its transfer
        // must fail while notes.txt reaches the phone.
        File gone = write("gone.txt", 10);
        UploadActivity upload = openUpload(APHONE);
        String phoneId = upload.getIntent().getStringExtra("phoneId");
        tab(upload, 2);
        tick(item(R.id.rcv_document, "notes.txt"), true);
        tick(item(R.id.rcv_document, "gone.txt"), true);
        assertTrue(gone.delete());
        upload.findViewById(R.id.ll_upload_file).performClick();
        AppHost.await(TransferListActivity.class);
        // Waits until the file is on the phone, then one more second for the transfer list to show
        // both results.
        AppHost.runUntil(() -> backend.phoneFiles(phoneId).toString().contains("notes.txt"));
        AppHost.runFor(1000);
        assertShows("notes.txt", "Upload successful", "gone.txt", "Upload failed");
    }

    @Test
    public void deletingAnUploadingRowStopsItsTransfer() throws Exception {
        // 256 << 20 is 268,435,456 bytes, shown as 256.000MB.
        sparse(new File(storage, "backup.img"), 256 << 20);
        UploadActivity upload = openUpload(BPHONE);
        tab(upload, 2);
        tick(item(R.id.rcv_document, "backup.img"), true);
        upload.findViewById(R.id.ll_upload_file).performClick();
        TransferListActivity transfers = AppHost.await(TransferListActivity.class);
        // Waits until the row's progress starts with a digit from 1 to 9, so some of the file has
        // been sent.
        AppHost.runUntil(() -> AppHost.describe(transfers).matches(".*backup.img, [1-9][.0-9]*MB/256.000MB.*"));
        // The title button switches the list to selection mode; the bottom button with id
        // ll_upload_image then deletes the ticked rows.
        transfers.findViewById(R.id.title_right_btn).performClick();
        AppHost.runFor(60);
        item(R.id.rcv_tv_uploading, "backup.img").findViewById(R.id.select_cbx).performClick();
        transfers.findViewById(R.id.ll_upload_image).performClick();
        AppHost.runFor(3000);
        assertShows("Nothing is uploading");
        assertFalse(shows("backup.img"));
        assertEquals(Collections.emptyList(), backend.uploadedKeys());
    }

    @Test
    public void deleteTakesTheTickedHistoryRowEvenAfterScrolling() throws Exception {
        for (int i = 0; i < 10; i++) {
            Files.write(new File(storage, "f" + i + ".txt").toPath(), ("file " + i).getBytes());
        }
        UploadActivity upload = openUpload(BPHONE);
        tab(upload, 2);
        for (int i = 0; i < 10; i++) {
            tick(item(R.id.rcv_document, "f" + i + ".txt"), true);
        }
        upload.findViewById(R.id.ll_upload_file).performClick();
        TransferListActivity transfers = AppHost.await(TransferListActivity.class);
        // The label counts the history rows, as "Selected: N".
        TextView count = transfers.findViewById(R.id.tv_upload_history_num);
        AppHost.runUntil(() -> count.getText().toString().equals("Selected: 10"));
        transfers.findViewById(R.id.title_right_btn).performClick();
        // Ticks the first history row and remembers its name.
        View first = item(R.id.rcv_upload_history, 0);
        String name = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        first.findViewById(R.id.select_cbx).performClick();
        // Fetching rows 9 and 0 scrolls the list away and back, so the tick on row 0 must survive
        // its view being rebound.
        item(R.id.rcv_upload_history, 9);
        item(R.id.rcv_upload_history, 0);
        transfers.findViewById(R.id.ll_upload_image).performClick();
        AppHost.runFor(200);
        // Deleting removes only the ticked row: 10 − 1 = 9, and its name is no longer shown.
        assertEquals("Selected: 9", count.getText().toString());
        assertFalse(shows(name));
    }

    @Test
    public void expiryNoticesOnTheseScreensOpenTheReminder() {
        UploadActivity upload = openUpload(BPHONE);
        String phoneId = upload.getIntent().getStringExtra("phoneId");
        // A push for the upload page's own phone brings up the expiry reminder; its second button
        // opens renewal, and back returns to the upload page.
        backend.push(AppHost.DEMO_UID, expiry("device_expire_before", phoneId));
        reminder("Pro 2 will expire soon").findViewById(R.id.dialog_btn2).performClick();
        AppHost.await(RenewalActivity.class).onBackPressed();

        AppHost.await(UploadActivity.class).findViewById(R.id.title_right_btn).performClick();
        AppHost.await(TransferListActivity.class);
        // On the transfer list a deletion notice shows its own reminder, whose first button
        // returns to home.
        backend.push(AppHost.DEMO_UID, expiry("device_delete_before", phoneId));
        reminder("Pro 2 has expired and will be deleted soon").findViewById(R.id.dialog_btn1).performClick();
        AppHost.await(HomeActivity.class);
    }

    /** The reminder dialog with the text, once it shows. */
    private static Dialog reminder(String text) {
        // A one-element array lets the lambda hand the dialog out; each pass scans all shown
        // dialogs and keeps the last showing one whose message contains the text.
        Dialog[] shown = new Dialog[1];
        AppHost.runUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView message = dialog.findViewById(R.id.message);
                if (dialog.isShowing() && message != null && message.getText().toString().contains(text)) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Home → the device card → its screen's drawer → upload. */
    private UploadActivity openUpload(int card) {
        // Gives home time to load its device cards before one is clicked.
        AppHost.runFor(3000);
        item(R.id.phone_recycler_view, card).findViewById(R.id.item_layout).performClick();
        // Waits for the device screen to replace home and lets it settle, then opens its drawer
        // with rl_move and the upload page with arrange_icon_layout.
        AppHost.runUntil(() -> !(AppHost.top() instanceof HomeActivity));
        AppHost.runFor(2000);
        AppHost.top().findViewById(R.id.rl_move).performClick();
        AppHost.runFor(500);
        AppHost.top().findViewById(R.id.arrange_icon_layout).performClick();
        UploadActivity upload = AppHost.await(UploadActivity.class);
        AppHost.runFor(1000);
        return upload;
    }

    private static void tab(UploadActivity upload, int index) {
        ((ViewGroup) upload.findViewById(R.id.dslTabLayout)).getChildAt(index).performClick();
        AppHost.runFor(1000);
    }

    /** The row of the list at a position (an Integer) or showing a text, scrolled into view. */
    private static View item(int listId, Object key) {
        RecyclerView rv = AppHost.top().findViewById(listId);
        // Each position is scrolled to before its holder is read, since
        // findViewHolderForAdapterPosition gives null for rows that are not laid out.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppHost.runFor(40);
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any descendant whose text contains the key, ignoring case;
            // for an Integer key the search still runs, but only the position test counts.
            row.findViewsWithText(found, String.valueOf(key), View.FIND_VIEWS_WITH_TEXT);
            // && binds before ||, so an Integer key matches by position through equals on the
            // boxed i and a String key by text; for example, item(R.id.rcv_image, 1) returns the
            // second row.
            if (key.equals(i) || key instanceof String && !found.isEmpty()) {
                return row;
            }
        }
        // With no matching row, fails with a description of the top screen.
        throw new AssertionError("no row " + key + " on " + AppHost.describe(AppHost.top()));
    }

    private static void tick(View row, boolean ticked) {
        row.performClick();
        AppHost.runFor(100);
        // ticked is the expected state, so false checks that the click was refused.
        assertEquals(ticked, ((CheckBox) row.findViewById(R.id.cb_ok_tick)).isChecked());
    }

    private static void assertShows(String... texts) {
        for (String text : texts) {
            assertTrue(text + " not on " + AppHost.describe(AppHost.top()), shows(text));
        }
    }

    private static boolean shows(String text) {
        return AppHost.describe(AppHost.top()).contains(text);
    }

    private File write(String path, int size) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        // Fills the file with size zero bytes.
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private static File sparse(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its full length without writing any data.
            out.setLength(size);
        }
        return file;
    }

    /** A row of the media store's images (whose file is at the returned path). */
    private static File image(String name, long size, long added) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.SIZE, size);
        // Inserts the row with name and size, then sets DATE_ADDED with a separate update.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        row.clear();
        row.put(MediaStore.Images.Media.DATE_ADDED, added);
        resolver.update(uri, row, null, null);
        // Reads back the DATA path the store assigned; only the parent folders are made, and the
        // caller writes the file if one is wanted.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            return file;
        }
    }

    private static void installApp(String label, File apk) {
        PackageInfo info = new PackageInfo();
        // The package name is the label with spaces dropped, lowercased: Big Game gives
        // com.example.biggame; sourceDir points at the given file.
        info.packageName = "com.example." + label.replace(" ", "").toLowerCase();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static JSONObject expiry(String type, String phoneId) {
        // Push payload for device 2, named Pro 2, on the given phone; the reminder texts checked
        // above name that device.
        JSONObject data = new JSONObject();
        data.put("type", type);
        data.put("phone_id", phoneId);
        data.put("user_device_id", 2);
        data.put("category_id", 2);
        data.put("user_device_name", "Pro 2");
        data.put("is_pay", 1);
        return data;
    }
}
