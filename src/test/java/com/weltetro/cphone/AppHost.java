package com.weltetro.cphone;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.InetAddresses;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.login.LoginResBean;
import com.weltetro.cphone.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's host. Robolectric creates MyApplication and the launcher activity; this class points
 * the app at the stand-in backend on 127.0.0.1, creates each activity the app starts (and finishes
 * the ones it finishes), and runs the main looper while the clock moves on. Run alone it is the
 * start command (README): it prints each screen it reaches and draws the last one to
 * target/screen.png. Tests use its static methods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /** The seeded demo user of the stand-in backend. */
    public static final String DEMO_UID = "10000001";

    /** Intents the app started for other apps (browser, store, share, mail). */
    public static final List<Intent> external = new ArrayList<>();

    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static final List<Boolean> resumed = new ArrayList<>();
    private static StandInServer backend;

    /**
     * Robolectric hands a started activity the starter's extras themselves; a device marshals them.
     * Registered for every run in robolectric.properties, as is LiteralInetAddresses.
     */
    @Implements(Instrumentation.class)
    public static class MarshallingInstrumentation extends ShadowInstrumentation {
        @Override
        @Implementation
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token,
                Activity target, Intent intent, int requestCode, Bundle options) {
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return super.execStartActivity(who, thread, token, target, copy, requestCode, options);
        }
    }

    /** Robolectric resolves host names here (the OSS SDK then skips the Host header); a device takes only IP literals. */
    @Implements(InetAddresses.class)
    public static class LiteralInetAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+") || address.contains(":");
        }
    }

    public static StandInServer startBackend() throws Exception {
        File dir = Files.createTempDirectory("standin").toFile();
        backend = new StandInServer(dir);
        backend.start(0, 0);
        System.setProperty("cphone.hosts", backend.hostsJson());
        return backend;
    }

    /** As after an earlier run: the guide seen and the demo user's session stored. */
    public static void signedIn() {
        signedIn(DEMO_UID);
    }

    /** As after an earlier run: the guide seen and this seeded user's session stored. */
    public static void signedIn(String uid) {
        AppConfig.setIsOne();
        LoginResBean user = new LoginResBean();
        user.setToken(backend.sessionToken(uid));
        user.setUid(uid);
        user.setUsername("Demo");
        user.setImage("");
        AppConfig.saveUserInfo(user);
    }

    /** Starts the manifest's launcher activity, as a tap on the app's icon does. */
    public static Activity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            pauseTop();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
            if (top() != null) { // its caller, as getCallingActivity() tells on a device
                shadowOf(screen.get()).setCallingActivity(top().getComponentName());
            }
            screens.add(screen.setup());
            resumed.add(true);
            return top();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    /** Runs the app until the top screen is of the given type. */
    public static <T extends Activity> T await(Class<T> screen) {
        runUntil(() -> screen.isInstance(top()));
        return screen.cast(top());
    }

    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out on " + describe(top()));
            }
            step();
        }
    }

    /** Runs the app for the given time of its clock. */
    public static void runFor(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            step();
        }
    }

    public static void shutdown() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            close(i);
        }
        external.clear();
        NettyTcpClient.getInstance().close();
        // delivers what is still queued, so EventBus's main-thread poster is idle for the next test
        shadowOf(Looper.getMainLooper()).idle();
        if (backend != null) {
            backend.stop();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        follow();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates the activities the app started and closes the ones it finished. */
    private static void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            if (next.getComponent() == null || !pkg.equals(next.getComponent().getPackageName())) {
                external.add(next);
                continue;
            }
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> screen : screens) {
                    screen.get().finish();
                }
            }
            launch(next);
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity activity = screens.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                Activity below = i > 0 ? screens.get(i - 1).get() : null;
                close(i);
                if (below != null) {
                    try {
                        shadowOf(below).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
                                shadowOf(activity).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without a request code
                    }
                }
            }
        }
        int last = screens.size() - 1;
        if (last >= 0 && !resumed.get(last)) {
            screens.get(last).restart().start().resume();
            resumed.set(last, true);
        }
    }

    private static void pauseTop() {
        int last = screens.size() - 1;
        if (last >= 0 && resumed.get(last) && !screens.get(last).get().isFinishing()) {
            screens.get(last).pause().stop();
            resumed.set(last, false);
        }
    }

    private static void close(int i) {
        ActivityController<? extends Activity> screen = screens.remove(i);
        boolean wasResumed = resumed.remove(i);
        if (!screen.get().isDestroyed()) {
            if (wasResumed) {
                screen.pause().stop();
            }
            screen.destroy();
        }
    }

    /** The screen's type and the texts a user sees on it (and on its open dialog). */
    public static String describe(Activity activity) {
        if (activity == null) {
            return "(no screen)";
        }
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return activity.getClass().getSimpleName() + " " + texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A user's swipe to the next page of the first pager on the screen. */
    public static void swipe() {
        View pager = find(top().getWindow().getDecorView(), ViewPager.class, true);
        if (pager == null) {
            pager = find(top().getWindow().getDecorView(), ViewPager2.class, true);
        }
        swipe(pager);
        // ViewPager moves its pages in computeScroll, which a drawn frame calls; nothing draws here.
        pager.computeScroll();
        pager.computeScroll();
    }

    /** A user's swipe from right to left across the view. */
    public static void swipe(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * 0.8f, y, 0));
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    view.getWidth() * (0.8f - 0.1f * i), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, view.getWidth() * 0.2f, y, 0));
        runFor(1000);
    }

    /** A JSON object of the given keys and values, for the stand-in's test hooks. */
    public static JSONObject json(Object... keyValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** The first view of the type under the view. */
    public static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, false);
    }

    private static <T extends View> T find(View view, Class<T> type, boolean shownOnly) {
        if (type.isInstance(view) && (!shownOnly || view.isShown())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The start command: the app against the stand-in backend, from its launcher activity. Steps
     * a user takes on the way go in -Dhost.steps (comma-separated: swipe, tap:view_id, back).
     */
    @Test
    public void start() throws Exception {
        startBackend();
        launch();
        String steps = System.getProperty("host.steps", "");
        for (String step : (steps.isEmpty() ? "" : steps + ",").split(",", -1)) {
            settle();
            if (step.equals("swipe")) {
                swipe();
            } else if (step.startsWith("tap:")) {
                int id = top().getResources().getIdentifier(step.substring(4), "id", top().getPackageName());
                top().findViewById(id).performClick();
            } else if (step.equals("back")) {
                top().onBackPressed();
            }
        }
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] last screen drawn to " + png.getAbsolutePath());
        shutdown();
    }

    private static String shown = "";

    /** Runs until the screen has stayed the same for three seconds of the app's clock. */
    private static void settle() {
        long quiet = SystemClock.uptimeMillis();
        Activity seen = top();
        String screen = describe(seen);
        while (SystemClock.uptimeMillis() - quiet < 3000) {
            step();
            if (top() != seen) {
                print(screen);
                seen = top();
                quiet = SystemClock.uptimeMillis();
            }
            screen = describe(seen);
        }
        print(screen);
    }

    private static void print(String screen) {
        if (!screen.equals(shown)) {
            System.out.println("[host] screen: " + screen);
            shown = screen;
        }
    }
}
