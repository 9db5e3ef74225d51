/*
 * Feeds a ViewPager2 from fragment instances the caller has already built. Position n shows the
 * nth fragment, and the page count is the list size. The list is held by reference, so later
 * changes to it show up in both methods.
 */
package com.weltetro.cphone.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * ViewPager2 adapter over a fixed list of already created fragments (the home tabs).
 */
public class PagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    public PagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one. An index outside the list throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
