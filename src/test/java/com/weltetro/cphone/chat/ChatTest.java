/*
 * Exercises the customer-service chat end to end: seeded agent replies and the unread badge, paged
 * history, sending text and gallery media, and opening each kind of received message. Each test
 * starts a fresh backend with the demo user signed in, launches through start(), which waits for
 * HomeActivity, then drives views and waits on adapter row counts or on the backend's chat log. A
 * newly opened chat with no seeded replies holds three messages, so every count below is three
 * plus what a test adds. The helpers scroll a row into place before reading it, because
 * RecyclerView binds view holders only for rows it has laid out.
 */
package com.weltetro.cphone.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.WebViewActivity;
import com.weltetro.cphone.ui.diacover.SiteInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Customer-service chat: opened from Home, Mine and a chat push, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private StandInServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.signedIn();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    private void start() {
        AppHost.launch();
        home = AppHost.await(HomeActivity.class);
    }

    /**
     * Seven replies plus the three opening messages make ten; the first load shows eight and the
     * pull down fetches the other two.
     */
    @Test
    public void openFromHomeLoadsHistoryEightAtATimeAndMarksItRead() {
        for (int i = 1; i <= 7; i++) {
            server.agentReply(AppHost.DEMO_UID, "Reply " + i);
        }
        start();
        TextView badge = home.findViewById(R.id.tv_server_message);
        // The badge must read 8 with seven replies seeded, so its count covers more than these
        // replies.
        AppHost.runUntil(() -> badge.isShown() && "8".contentEquals(badge.getText()));
        home.findViewById(R.id.tv_service).performClick();
        CustomerActivity chat = AppHost.await(CustomerActivity.class);
        AppHost.runUntil(() -> rows(chat) == 8);
        assertTrue(AppHost.describe(chat).contains("Reply 7"));

        pullDown(chat);
        AppHost.runUntil(() -> rows(chat) == 10);
        // After the older page arrives, row 0 is the oldest message, the greeting.
        assertEquals("Hello! How can we help you?", text(chat, 0, R.id.tv_message));

        chat.onBackPressed();
        AppHost.await(HomeActivity.class);
        // Opening the chat marks the history read, so the badge hides once Home is back on top.
        AppHost.runUntil(() -> !badge.isShown());
    }

    @Test
    public void sendTextImageAndVideoFromMineAndReceiveReplies() throws Exception {
        start();
        home.findViewById(R.id.mine_tab_layout).performClick();
        AppHost.runFor(500);
        home.findViewById(R.id.feed_back_layout).performClick();
        CustomerActivity chat = AppHost.await(CustomerActivity.class);
        AppHost.runUntil(() -> rows(chat) == 3);
        EditText input = chat.findViewById(R.id.et_content);
        // Whitespace-only text must add no row and send nothing: both the adapter and the backend
        // log stay at three.
        input.setText("  ");
        chat.findViewById(R.id.tv_send).performClick();
        AppHost.runFor(500);
        assertEquals(3, rows(chat));
        assertEquals(3, server.chat(AppHost.DEMO_UID).size());

        input.setText("Can I get a refund?");
        chat.findViewById(R.id.tv_send).performClick();
        AppHost.runUntil(() -> server.chat(AppHost.DEMO_UID).size() == 4);
        // Index 3 is the fourth message in the backend log, the one just sent.
        assertEquals("Can I get a refund?", server.chat(AppHost.DEMO_UID).get(3).getJSONObject("extra").getString("content"));
        // Row 3 is the user's own message; its state turns to Read once the backend has taken it.
        AppHost.runUntil(() -> "Read".equals(text(chat, 3, R.id.tv_readstate)));
        server.agentReply(AppHost.DEMO_UID, "Yes, within 7 days.");
        AppHost.runUntil(() -> rows(chat) == 5 && AppHost.describe(chat).contains("Yes, within 7 days."));

        String photo = media(chat, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "photo.jpg", "image/jpeg");
        String clip = media(chat, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "video/mp4");
        // Gives the retriever a frame for the clip at time 1, so the video has a frame to show.
        ShadowMediaMetadataRetriever.addFrame(clip, 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Granted up front so the picker opens without a permission prompt.
        shadowOf(chat.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // iv_open shows the function panel whose ll_function entry opens the picker.
        chat.findViewById(R.id.iv_open).performClick();
        AppHost.runFor(200);
        chat.findViewById(R.id.ll_function).performClick();
        PictureSelectorActivity picker = AppHost.await(PictureSelectorActivity.class);
        GridView grid = AppHost.find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        // The first Button under the picker's window confirms the selection.
        AppHost.find(picker.getWindow().getDecorView(), Button.class).performClick();
        AppHost.await(CustomerActivity.class);
        // Seven messages: five from before, then the image and the video.
        AppHost.runUntil(() -> server.chat(AppHost.DEMO_UID).size() == 7);
        assertEquals(7, rows(chat));
        for (JSONObject sent : server.chat(AppHost.DEMO_UID).subList(5, 7)) {
            JSONObject extra = sent.getJSONObject("extra");
            boolean image = sent.getIntValue("msgType") == 2;
            // msgType 2 is the image, which carries no duration; the clip's 15300 ms, set in
            // media(), is sent as 15.
            assertEquals(image ? 0 : 15, extra.getIntValue("duration"));
            // resource is the URL of the uploaded copy; matching byte counts show the whole file
            // was stored.
            try (InputStream stored = new URL(extra.getString("resource")).openStream()) {
                assertEquals(new File(image ? photo : clip).length(), stored.readAllBytes().length);
            }
        }
    }

    @Test
    public void chatItemsOpenPreviewSiteCardAndLink() {
        start();
        home.findViewById(R.id.tv_service).performClick();
        CustomerActivity chat = AppHost.await(CustomerActivity.class);
        AppHost.runUntil(() -> rows(chat) == 3);
        // Message types as these records set them: 2 image, 3 video, 4 site card with a title and
        // HTML body, 1 text holding an HTML link.
        JSONArray records = new JSONArray();
        records.add(record(2, "", server.httpBase() + "/cphone-chat/a.jpg"));
        records.add(record(3, "", server.httpBase() + "/cphone-chat/b.mp4"));
        records.add(record(4, "Spring offer", "<p>Half price this week</p>"));
        records.add(record(1, "See <a href=\"https://www.service.example/faq.html\">the FAQ</a>", ""));
        JSONObject push = new JSONObject();
        push.put("type", "chatMsg");
        push.put("records", records);
        server.push(AppHost.DEMO_UID, push);
        // The four pushed records follow the three opening messages, as rows 3 to 6 in push order.
        AppHost.runUntil(() -> rows(chat) == 7);

        view(chat, 3, R.id.ll_message).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        view(chat, 4, R.id.iv_message).performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing() && AppHost.find(video.getWindow().getDecorView(), VideoView.class) != null);
        video.dismiss();

        // The card's tap opens SiteInfoActivity, which must show both its HTML body and its title.
        view(chat, 5, R.id.tv_message).performClick();
        SiteInfoActivity site = AppHost.await(SiteInfoActivity.class);
        AppHost.runUntil(() -> AppHost.describe(site).contains("Half price this week"));
        assertTrue(AppHost.describe(site).contains("Spring offer"));
        site.onBackPressed();
        AppHost.await(CustomerActivity.class);

        TextView link = (TextView) view(chat, 6, R.id.tv_message);
        Spanned spanned = (Spanned) link.getText();
        // Fires the link's span directly, since performClick on the TextView carries no touch
        // position to land on a span.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(link);
        WebViewActivity web = AppHost.await(WebViewActivity.class);
        // The link loads with language=en appended to its query.
        assertEquals("https://www.service.example/faq.html?language=en",
                shadowOf(AppHost.find(web.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl());
    }

    /**
     * Builds a pushed record as from the agent (isSend 0); thumb repeats resource and duration is
     * 15 on every type.
     */
    private static JSONObject record(int msgType, String content, String resource) {
        JSONObject extra = new JSONObject();
        extra.put("content", content);
        extra.put("resource", resource);
        extra.put("thumb", resource);
        extra.put("duration", 15);
        JSONObject from = new JSONObject();
        from.put("avatar", "");
        from.put("nickname", "Service");
        JSONObject record = new JSONObject();
        record.put("isSend", 0);
        record.put("msgType", msgType);
        record.put("createdTime", System.currentTimeMillis());
        record.put("extra", extra);
        record.put("from", from);
        return record;
    }

    private static int rows(CustomerActivity chat) {
        // The adapter's count includes rows scrolled out of sight, unlike the list's child views.
        return ((RecyclerView) chat.findViewById(R.id.rv_recyclerview)).getAdapter().getItemCount();
    }

    /** The row's view, scrolled into sight as a user would. */
    private static View view(CustomerActivity chat, int position, int id) {
        RecyclerView list = chat.findViewById(R.id.rv_recyclerview);
        list.scrollToPosition(position);
        // Gives the list time to lay out the scrolled-to row; without it
        // findViewHolderForAdapterPosition can return null.
        AppHost.runFor(200);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(CustomerActivity chat, int position, int id) {
        return ((TextView) view(chat, position, id)).getText().toString();
    }

    /**
     * A pull down on the list scrolled to its top. The layout tells its listener once its spinner
     * has moved into place, an animation Robolectric doesn't draw, so the test then tells it.
     */
    private static void pullDown(CustomerActivity chat) {
        // Scrolls to row 0, since the layout starts a refresh only when its list can't scroll
        // further up.
        view(chat, 0, R.id.tv_Time);
        SwipeRefreshLayout layout = chat.findViewById(R.id.swipe_refresh_layout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 30 px drag 300 px down, far enough that releasing starts a refresh.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 50 + i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, 350, 0));
        assertTrue(layout.isRefreshing());
        // Calls the layout's stored listener itself, which loads the older page.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** A file in the device's gallery (Robolectric's MediaStore), as a camera or download leaves it. */
    private static String media(Activity activity, Uri table, String name, String mime) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        // 15300 ms, the length the chat later reports as 15 for the clip.
        values.put(MediaStore.Video.VideoColumns.DURATION, 15300);
        Uri row = activity.getContentResolver().insert(table, values);
        // The DATA column holds the path Robolectric's MediaStore gave the row; no file exists
        // there until this helper writes one.
        try (Cursor cursor = activity.getContentResolver().query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A small JPEG is written even for the video entry; the tests only compare its
                // byte length with the uploaded copy.
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        }
    }
}
