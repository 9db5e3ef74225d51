package com.weltetro.cphone.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.ItemRecyclerPhoneBinding;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;

/**
 * What the Home tab's tests share: the signed-in demo user against the stand-in, Home opened from
 * the app's start, and the device carousel's cards.
 */
abstract class HomeTestBase {

    StandInServer server;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.signedIn();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    /** Starts the app and waits for Home with its first device card. */
    void open() {
        AppHost.launch();
        home = AppHost.await(HomeActivity.class);
        AppHost.runUntil(() -> card(0) != null);
    }

    RecyclerView recycler() {
        return home.findViewById(R.id.phone_recycler_view);
    }

    ItemRecyclerPhoneBinding card(int position) {
        RecyclerView.LayoutManager layout = recycler().getLayoutManager();
        View view = layout == null ? null : layout.findViewByPosition(position);
        return view == null ? null : ItemRecyclerPhoneBinding.bind(view);
    }
}
