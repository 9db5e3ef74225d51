/*
 * Hosts four tab fragments in a ViewPager2 and keeps the bottom tab highlight matched to the
 * current page. The page order in getFragments and the indexes in onClick share one numbering: 0
 * home, 1 points, 2 discover, 3 mine. Swiping is turned off, so pages change only through
 * setCurrentItem from onClick or setSelectPoints. The page-change callback calls selectTab on
 * every change, so the highlight follows the pager. Launch extras can open CustomerActivity, a new
 * intent can open RenewalActivity, and back first goes to the points fragment and then needs a
 * second press within two seconds to exit.
 */
package com.weltetro.cphone.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.weltetro.cphone.R;
import com.weltetro.cphone.ad.InterstitialAdHelper;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivityHomeBinding;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.adbShell.PushDeviceStatusBean;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.ui.buy.RenewalActivity;
import com.weltetro.cphone.ui.home.DiscoverFragment;
import com.weltetro.cphone.ui.home.HomeFragment;
import com.weltetro.cphone.ui.mine.MineFragment;
import com.weltetro.cphone.ui.points.PointsFragment;
import com.weltetro.cphone.utils.PageController;

import java.util.ArrayList;

public class HomeActivity extends BaseUIActivity<ActivityHomeBinding> {
    private PagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private PointsFragment pointsFragment;
    /**
     * Value of the "key" launch extra that makes onCreate open CustomerActivity.
     */
    private String PUSH_CHAT = "chat";


    @Override
    protected ActivityHomeBinding getBinding() {
        // Inflates the layout into the base root view, and the third argument true attaches it
        // there.
        return ActivityHomeBinding.inflate(getLayoutInflater(), baseUiBinding.baseRootView, true);
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected boolean hasTitleLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        setUpViewPager();
        init();

        // Only a non-null "key" extra equal to "chat" opens CustomerActivity on top of the tabs; a
        // missing bundle or any other value just shows the tabs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.get("key") != null) {
            if (bundle.get("key").equals(PUSH_CHAT)) {
                PageController.getInstance().startActivity(mActivity, CustomerActivity.class);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from child screens, so an interstitial ad is
        // requested each time.
        InterstitialAdHelper.getInstance().requestAd();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to 0 when the extra is absent, so only needRew == 1 opens RenewalActivity; in
        // that case the serialized pushDeviceStatusBean must be present, because its phone id,
        // user device id and category id are copied into the bundle.
        int needRew = intent.getIntExtra("needRew", 0);
        PushDeviceStatusBean pushDeviceStatusBean = (PushDeviceStatusBean) intent.getSerializableExtra("pushDeviceStatusBean");
        if (needRew == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("phoneId", pushDeviceStatusBean.getPhone_id());
            bundle.putInt("user_device_id", pushDeviceStatusBean.getUser_device_id());
            bundle.putInt("category_id", pushDeviceStatusBean.getCategory_id());
            PageController.getInstance().startActivity(mContext, RenewalActivity.class, bundle);
        }
    }

    @Override
    protected void dealData(BaseResponseBean baseResponseBean) {
        super.dealData(baseResponseBean);
    }

    private void init() {
        // All four tab containers send their clicks to onClick, which maps each view id to a page
        // index.
        binding.homeTabLayout.setOnClickListener(this);
        binding.pointsTabLayout.setOnClickListener(this);
        binding.mineTabLayout.setOnClickListener(this);
        binding.discoverTabLayout.setOnClickListener(this);
        // With user input off the pager cannot be swiped, so every page change goes through
        // setCurrentItem and then the callback.
        binding.viewPager.setUserInputEnabled(false);
    }

    private void setUpViewPager() {
        fragments = getFragments();
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setOffscreenPageLimit(1); // Keep neighbouring Fragments loaded
        // Keeps the highlight correct for any page change, including those made by setCurrentItem.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Highlights the home tab right away rather than waiting for the callback.
        selectTab(0);
    }

    //    There are currently four fragments
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> arrayList = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        // Kept in a field because onBackPressed asks this fragment to handle back first.
        pointsFragment = new PointsFragment();
        DiscoverFragment discoverFragment = new DiscoverFragment();
        MineFragment mineFragment = new MineFragment();
        arrayList.add(homeFragment);
        arrayList.add(pointsFragment);
        arrayList.add(discoverFragment);
        arrayList.add(mineFragment);
        return arrayList;
    }

    @Override
    public void onClick(View v) {
        // Each case highlights its tab at once and then animates to the same index; the callback
        // then calls selectTab again with that index, which sets the same state.
        switch (v.getId()) {
            case R.id.home_tab_layout:
                int home = 0;
                selectTab(home);
                binding.viewPager.setCurrentItem(home, true);
                break;
            case R.id.points_tab_layout:
                int pointsTab = 1;
                selectTab(pointsTab);
                binding.viewPager.setCurrentItem(pointsTab, true);
                break;
            case R.id.discover_tab_layout:
                int discoverTab = 2;
                selectTab(discoverTab);
                binding.viewPager.setCurrentItem(discoverTab, true);
                break;
            case R.id.mine_tab_layout:
                int mineTab = 3;
                selectTab(mineTab);
                binding.viewPager.setCurrentItem(mineTab, true);
                break;
        }
    }

    /**
     * Sets the child of homeBottomTab at pos as selected and clears all the others; a pos outside
     * 0 to childCount-1 clears every tab. Each child is cast to ViewGroup, and setSelected runs
     * once for each of its own children, so a tab with no children is neither selected nor
     * cleared.
     */
    private void selectTab(int pos) {
        for (int i = 0; i < binding.homeBottomTab.getChildCount(); i++) {
            if (i == pos) {
                for (int j = 0; j < ((ViewGroup) binding.homeBottomTab.getChildAt(i)).getChildCount(); j++) {
                    binding.homeBottomTab.getChildAt(i).setSelected(true);
                }
            } else {
                for (int j = 0; j < ((ViewGroup) binding.homeBottomTab.getChildAt(i)).getChildCount(); j++) {
                    binding.homeBottomTab.getChildAt(i).setSelected(false);
                }
            }
        }
    }

    /**
     * Public entry that lets other screens switch to the points tab, index 1.
     */
    public void setSelectPoints() {
        int i = 1;
        selectTab(i);
        binding.viewPager.setCurrentItem(i, true);
    }

    @Override
    public void onBackPressed() {
        int points = 1;
        // On the points page the fragment gets the first chance; if goBack returns true, it has
        // used the press and the exit logic is skipped.
        if (binding.viewPager.getCurrentItem() == points) {
            if (pointsFragment.goBack()) {
                return;
            }
        }
        back();
    }

    private long firstTime = 0;

    /**
     * Double-press exit: a press more than 2000 ms after the last recorded one only shows the
     * toast and records its time, and a press within 2000 ms finishes the activity and calls
     * exitApp. firstTime starts at 0, so the first press always shows the toast. For example,
     * presses at 10000 and 11500 ms are 1500 apart and exit, while 10000 and 12500 only show the
     * toast again.
     */
    private void back() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            showToast(getString(R.string.exit_app));
            firstTime = secondTime;
        } else {
            super.onBackPressed();
            MyApplication.getInstance().exitApp();
        }
    }
}
