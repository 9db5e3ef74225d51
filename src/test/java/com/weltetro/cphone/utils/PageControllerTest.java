package com.weltetro.cphone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.ui.login.FirstLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageControllerTest {

    /** The application has no task of its own: its starts (here the session-expired login) get a new one. */
    @Test
    public void startFromApplicationGetsNewTask() {
        MyApplication.getInstance().toLoginPage();
        Intent started = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(FirstLoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
