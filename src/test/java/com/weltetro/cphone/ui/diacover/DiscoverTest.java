/*
 * Drives the Discover tab of the signed-in app under Robolectric. Before each test, setup starts
 * the backend, opens Home, switches to the Discover tab and waits until the list holds three rows;
 * after each test the host is shut down. The article test reads row texts, opens an article's web
 * page and checks the URL and title it receives, then pulls the list down to see the view count
 * rise by one. The video test plays a row's clip under the shadow media player and works the
 * controller by touch. The site-card test sends an article card through the customer chat and
 * checks how its image is scaled.
 */
package com.weltetro.cphone.ui.diacover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import xyz.doikki.videoplayer.player.VideoView;

/** The Discover tab: the article and video list of the stand-in, and the pages its rows open. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * Started before each test; the site-card test uses it to send an agent article to the demo
     * user's chat.
     */
    private StandInServer backend;
    private HomeActivity home;
    /**
     * Assigned inside the wait condition in setup, and every helper after that assumes it holds
     * the three adapter items.
     */
    private RecyclerView list;

    @Before
    public void openDiscoverTab() throws Exception {
        backend = AppHost.startBackend();
        AppHost.signedIn();
        AppHost.launch();
        home = AppHost.await(HomeActivity.class);
        home.findViewById(R.id.discover_tab_layout).performClick();
        // The assignment sits inside the condition because the list view can only be found once
        // the tab has been shown. The count of 3 covers positions 0 to 2, which are the rows the
        // tests read.
        AppHost.runUntil(() -> (list = home.findViewById(R.id.rcv_discover)) != null && list.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        // Paired with the startBackend and launch calls in setup, so that each test gets its own
        // run of the host.
        AppHost.shutdown();
    }

    /**
     * Returns the text of view id in the row at position. It scrolls first because
     * findViewHolderForAdapterPosition gives null for a row that is not laid out. If the holder is
     * still null after the 100 ms wait, the cast line ends in a NullPointerException.
     */
    private String row(int position, int id) {
        list.scrollToPosition(position);
        AppHost.runFor(100);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A user's pull down on the list. */
    private void pull() {
        // Builds one gesture from a single down time t, always at the horizontal middle. It goes
        // down at y 10, makes ten moves 60 px apart at 20 ms steps to reach y 610, and goes up at
        // t + 220.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 610, 0));
        // 1500 ms lets the reload that the pull starts rebind the rows before callers read them.
        AppHost.runFor(1500);
    }

    @Test
    public void articleRowCountsTheViewAndOpensItsPage() {
        // Read before any page is opened. The pull at the end expects this count of 120 to have
        // become 121.
        assertEquals("120 " + home.getString(R.string.read), row(0, R.id.tv_reading_volume));
        assertEquals("Cloud phone in one minute", row(2, R.id.tv_title));
        // Row 2 was just read, so this call scrolls back to the top. That leaves row 0 laid out
        // for the click that follows.
        assertEquals("Tip 1: getting more from your cloud phone", row(0, R.id.tv_title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebViewActivity page = AppHost.await(WebViewActivity.class);
        // The web page gets the article link in the URL extra and the row's title in the TITLE
        // extra.
        assertEquals("https://www.service.example/articles/1.html", page.getIntent().getStringExtra("URL"));
        assertEquals("Tip 1: getting more from your cloud phone", page.getIntent().getStringExtra("TITLE"));
        page.finish();
        AppHost.await(HomeActivity.class);
        // The 121 asserted next depends on the page having been opened above; the pull reloads the
        // list so that the new count shows.
        pull();
        assertEquals("121 " + home.getString(R.string.read), row(0, R.id.tv_reading_volume));
    }

    /**
     * Sends one tap or drag for each pair in xs, along the view's vertical middle. It goes down at
     * xs[i], moves to xs[i + 1] and goes up there. Since i steps by 2, each pair starts 80 ms
     * after the previous one. For example, touch(v, a, a, a, a) gives two taps at a, at t and t +
     * 80. An odd count of xs makes xs[i + 1] run out of range.
     */
    private static void touch(View view, float... xs) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        for (int i = 0; i < xs.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, MotionEvent.ACTION_DOWN, xs[i], y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40 + 20, MotionEvent.ACTION_MOVE, xs[i + 1], y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40 + 40, MotionEvent.ACTION_UP, xs[i + 1], y, 0));
        }
        AppHost.runFor(500);
    }

    @Test
    public void videoPlaysPausesSeeksAndGoesFullScreen() {
        String url = "https://www.service.example/videos/3.mp4";
        // Registers the URL with the shadow media player as a 60 000 ms clip, with 100 as
        // MediaInfo's preparation delay. A seek to the middle of the bar should then land near 30
        // 000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 100));
        list.scrollToPosition(2);
        AppHost.runFor(100);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_play).performClick();
        PlayerActivity player = AppHost.await(PlayerActivity.class);
        VideoView video = player.findViewById(R.id.player);
        AppHost.runUntil(video::isPlaying);
        // The controller is taken to be the third ancestor of the play button. It receives the
        // touches that toggle playback.
        View controller = (View) player.findViewById(R.id.iv_play).getParent().getParent().getParent();
        // The player screen shows the title of row 2.
        assertTrue(AppHost.describe(player).contains("Cloud phone in one minute"));

        float middle = controller.getWidth() / 2f;
        // Two taps at the controller's middle. The checks below expect them to leave the video
        // paused, with the seek bar and play button shown.
        touch(controller, middle, middle, middle, middle);
        assertFalse(video.isPlaying());
        View seekBar = player.findViewById(R.id.seekBar);
        assertTrue(seekBar.isShown() && player.findViewById(R.id.iv_play).isShown());
        // A tap at the bar's middle on a 60 000 ms clip should give 30 000 ms; the check allows
        // 1000 ms either way.
        touch(seekBar, seekBar.getWidth() / 2f, seekBar.getWidth() / 2f);
        assertEquals(30_000, video.getCurrentPosition(), 1000);
        player.findViewById(R.id.iv_play).performClick();
        AppHost.runFor(300);
        assertTrue(video.isPlaying());

        player.findViewById(R.id.fullscreen).performClick();
        AppHost.runFor(300);
        assertTrue(video.isFullScreen() && player.findViewById(R.id.fullscreen).isSelected());
        // Back while in full screen only leaves full screen. The page stays until iv_back is
        // clicked.
        player.onBackPressed();
        AppHost.runFor(300);
        assertFalse(video.isFullScreen());
        player.findViewById(R.id.iv_back).performClick();
        AppHost.await(HomeActivity.class);
    }

    @Test
    public void siteCardFromTheChatShowsTheArticleWithImagesScaledToScreenWidth() throws Exception {
        // The chat is reached from the Mine tab's feedback entry, which opens CustomerActivity.
        home.findViewById(R.id.mine_tab_layout).performClick();
        AppHost.runUntil(() -> home.findViewById(R.id.feed_back_layout) != null);
        home.findViewById(R.id.feed_back_layout).performClick();
        CustomerActivity chat = AppHost.await(CustomerActivity.class);
        AppHost.runFor(1000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2000 by 400 PNG has a 5:1 ratio, so once scaled to the text width its height must be
        // width / 5.
        ImageIO.write(new BufferedImage(2000, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        backend.agentArticle(AppHost.DEMO_UID, "Cloud phone news", "Singapore is open.", png.toByteArray());
        AppHost.runUntil(() -> AppHost.describe(chat).contains("Cloud phone news"));
        RecyclerView messages = chat.findViewById(R.id.rv_recyclerview);
        // The last child is the newest message, which is the article card just sent.
        messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.tv_message).performClick();
        SiteInfoActivity site = AppHost.await(SiteInfoActivity.class);
        TextView text = site.findViewById(R.id.tv_site_info);
        AppHost.runUntil(() -> text.getText().toString().contains("Singapore is open."));
        ImageSpan[] images = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class);
        // The expected width is the screen width less 26 dp. For example, 1080 px less 52 px at
        // density 2 gives 1028, and the height is then 1028 / 5 = 205 by integer division.
        int width = site.getResources().getDisplayMetrics().widthPixels - ConvertUtils.dp2px(26);
        assertEquals(width, images[0].getDrawable().getBounds().width());
        assertEquals(width / 5, images[0].getDrawable().getBounds().height());
        assertEquals("Cloud phone news", ((TextView) site.findViewById(R.id.tv_title)).getText().toString());
    }
}
