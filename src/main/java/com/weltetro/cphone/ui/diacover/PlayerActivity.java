package com.weltetro.cphone.ui.diacover;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivityPlayerBinding;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * Plays the Discover video given in the "url" extra, with VodControlView as its controls and the
 * "title" extra over the picture.
 */
public class PlayerActivity extends BaseUIActivity<ActivityPlayerBinding> {

    @Override
    protected ActivityPlayerBinding getBinding() {
        return ActivityPlayerBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected boolean hasTitleLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        // The library's controller base has no layout of its own; the controls are VodControlView.
        GestureVideoController controller = new GestureVideoController(this) {
            @Override
            protected int getLayoutId() {
                return 0;
            }

            @Override
            public boolean onBackPressed() {
                return mControlWrapper.isFullScreen() ? stopFullScreen() : super.onBackPressed();
            }
        };
        VodControlView vodControlView = new VodControlView(this);
        ((TextView) vodControlView.findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        controller.addControlComponent(vodControlView);
        binding.player.setVideoController(controller);
        binding.player.setUrl(getIntent().getStringExtra("url"));
        binding.player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.player.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.player.release();
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen first, if the player is in it.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
