/*
 * Builds one onboarding page from three parallel resource tables, picking the entry by the page
 * number stored in the fragment's arguments.
 */
package com.weltetro.cphone.ui.start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.FragmentBootBageBinding;

/**
 * One onboarding page (1 to 3) of BootBageActivity: image, title and text of that page.
 */
public class BootBageFragment extends Fragment {
    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static final String PAGE = "page";
    private static final int[] IMAGES = {R.drawable.boot_page1, R.drawable.boot_page2, R.drawable.boot_page3};
    private static final int[] TITLES = {R.string.boot_title1, R.string.boot_title2, R.string.boot_title3};
    private static final int[] CONTENTS = {R.string.boot_content1, R.string.boot_content2, R.string.boot_content3};

    /**
     * The page goes in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static BootBageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(PAGE, page);
        BootBageFragment fragment = new BootBageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        FragmentBootBageBinding binding = FragmentBootBageBinding.inflate(inflater, container, false);
        // Pages are 1-based, so page 2 reads index 1 of each table; with no stored page it falls
        // back to 1, and a page outside 1 to 3 throws ArrayIndexOutOfBoundsException.
        int index = requireArguments().getInt(PAGE, 1) - 1;
        binding.ivImag.setImageResource(IMAGES[index]);
        binding.tvTitle.setText(TITLES[index]);
        binding.tvContent.setText(CONTENTS[index]);
        return binding.getRoot();
    }
}
