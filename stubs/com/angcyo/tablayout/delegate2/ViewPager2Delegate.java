// Small working replacement for DslTabLayout's ViewPager2 link (not served): a tap on a tab shows
// its page, and the page shown selects its tab.
package com.angcyo.tablayout.delegate2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback {
    public static final Companion Companion = new Companion();

    private final DslTabLayout tabLayout;

    private ViewPager2Delegate(final ViewPager2 viewPager, DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            final int index = i;
            tabLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
        }
        tabLayout.setCurrentItem(viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Only page selection reaches the tabs; the library's delegate also forwards scroll
        // offsets so its indicator slides, where this one jumps.
        tabLayout.setCurrentItem(position);
    }

    public static final class Companion {
        private Companion() {
        }

        public ViewPager2Delegate install(ViewPager2 viewPager, DslTabLayout tabLayout) {
            return new ViewPager2Delegate(viewPager, tabLayout);
        }
    }
}
