/*
 * Bottom control strip for a video player: it inflates its layout hidden, receives a
 * ControlWrapper through attach, and from then on reacts to that wrapper's callbacks. Play-state
 * callbacks switch between a thin bottom progress bar and the draggable seek bar, and setProgress
 * mirrors playback and buffering onto both bars. Seek-bar drag events pause progress updates and
 * auto-hide, then seek when the drag ends. Clicks toggle fullscreen or playback, replay, or finish
 * the host activity. Nearly every callback dereferences mControlWrapper, so attach must run before
 * any playback event or click arrives.
 */
package com.weltetro.cphone.ui.diacover;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.common.utils.Log;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DkplayerLayoutVodControlViewBinding;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Registers itself as the click listener for its buttons and as the seek bar listener, so every
 * interaction is routed through the overrides below.
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Null until attach is called; it is both the source of duration, playing and buffer state and
     * the target of seek, play and fade commands.
     */
    protected ControlWrapper mControlWrapper;

    private DkplayerLayoutVodControlViewBinding mBinding;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; while it is set, setProgress returns
     * at once so playback updates do not move the thumb under the user's finger.
     */
    private boolean mIsDragging;
    private boolean mIsShowBottomProgress = true;

    public VodControlView(Context context) {
        super(context);
        init();
    }

    public VodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Starts hidden; the whole view is only made visible in onPlayStateChanged case 3.
        setVisibility(GONE);

        // attachToRoot is true, so the returned view is this FrameLayout itself, and the binding
        // finds its child views under it.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(),
                this, true);

        mBinding = DkplayerLayoutVodControlViewBinding.bind(view);
        mBinding.fullscreen.setOnClickListener(this);
        mBinding.seekBar.setOnSeekBarChangeListener(this);
        mBinding.ivPlay.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivReplay.setOnClickListener(this);

        // Touching the thin bottom bar swaps in the full seek bar; returning false leaves the
        // touch unconsumed, so the view's normal handling still runs.
        mBinding.bottomProgress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.logd("触摸进度条");
                mBinding.seekBar.setVisibility(VISIBLE);
                mBinding.bottomProgress.setVisibility(GONE);
                return false;
            }
        });
    }

    /**
     * Only records the flag; bar visibility here is driven by play state and by seek events.
     */
    public void showBottomProgress(boolean isShow) {
        mIsShowBottomProgress = isShow;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.iv_play) {
            mControlWrapper.togglePlay();
        } else if (id == R.id.iv_back) {
            // The host activity is found by unwrapping the context; when none is found, the back
            // button does nothing.
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null) {
                activity.finish();
                mControlWrapper.isFullScreen();
            }
        } else if (id == R.id.iv_replay) {
            mControlWrapper.replay(true);
        }
    }

    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    /**
     * Only user drags update the time label. The progress is scaled to milliseconds in long
     * arithmetic so duration times progress cannot overflow int: a duration of 120000, progress
     * 250 and max 1000 give 30000.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        long duration = mControlWrapper.getDuration();
        long newPosition = (duration * progress) / mBinding.seekBar.getMax();
        if (mBinding.currTime != null)
            mBinding.currTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    /**
     * Stops progress polling and the auto-hide timer so the bar neither jumps nor fades during the
     * drag, and swaps the title for the time row that onProgressChanged fills.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
        mBinding.tvTitle.setVisibility(INVISIBLE);
        mBinding.llTime.setVisibility(VISIBLE);
    }

    /**
     * Seeks with the same formula as onProgressChanged, then restarts polling and auto-hide and
     * restores the title. The seek bar folds back into the bottom bar only if playback is running;
     * otherwise it stays visible.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / mBinding.seekBar.getMax();
        mControlWrapper.seekTo((int) newPosition);
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();

        mBinding.tvTitle.setVisibility(VISIBLE);
        mBinding.llTime.setVisibility(INVISIBLE);

        if (mControlWrapper.isPlaying()) {
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(300);

            mBinding.seekBar.setVisibility(GONE);
            mBinding.bottomProgress.setVisibility(VISIBLE);
        }

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        Log.logd("显示与隐藏===" + isVisible);
    }

    /**
     * Cases 0 and 5 reset both bars to zero. Case 3 shows this view with the bottom bar and starts
     * progress polling. Case 4 shows the play icon and the seek bar. Cases 6 and 7 set the play
     * icon from isPlaying. Any other value changes nothing.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
            case 5:
                mBinding.bottomProgress.setProgress(0);
                mBinding.bottomProgress.setSecondaryProgress(0);
                mBinding.seekBar.setProgress(0);
                mBinding.seekBar.setSecondaryProgress(0);
                break;
            case 3:
                mBinding.ivPlay.setVisibility(GONE);
                mBinding.seekBar.setVisibility(GONE);
                mBinding.bottomProgress.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                mControlWrapper.startProgress();
                break;
            case 4:
                mBinding.ivPlay.setVisibility(VISIBLE);
                mBinding.seekBar.setVisibility(VISIBLE);
                mBinding.bottomProgress.setVisibility(GONE);
                break;
            case 6:
            case 7:
                if (mControlWrapper.isPlaying()) {
                    mBinding.ivPlay.setVisibility(GONE);
                } else {
                    mBinding.ivPlay.setVisibility(VISIBLE);
                }
                break;
        }
    }


    /**
     * Values 10 and 11 set the fullscreen button's selected state; the padding check below runs
     * for every value.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case 10:
                mBinding.fullscreen.setSelected(false);
                break;
            case 11:
                mBinding.fullscreen.setSelected(true);
                break;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Only on a device with a cutout. Landscape shifts both bottom views right by the cutout
        // height, portrait and reverse landscape clear the shift, and any other orientation keeps
        // the current padding.
        if (activity != null && mControlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mControlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mBinding.bottomContainer.setPadding(0, 0, 0, 0);
                mBinding.bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mBinding.bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                mBinding.bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                mBinding.bottomContainer.setPadding(0, 0, 0, 0);
                mBinding.bottomProgress.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }


    /**
     * Called repeatedly by the wrapper while progress polling is active.
     */
    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        if (mBinding.seekBar != null) {
            if (duration > 0) {
                mBinding.seekBar.setEnabled(true);
                // Computed in double before truncating: position 30000 of duration 120000 on a max
                // of 1000 gives 250, and the same value goes to the bottom bar.
                int pos = (int) (position * 1.0 / duration * mBinding.seekBar.getMax());
                mBinding.seekBar.setProgress(pos);
                mBinding.bottomProgress.setProgress(pos);
            } else {
                // A duration of zero or less disables seeking and keeps the previous progress.
                mBinding.seekBar.setEnabled(false);
            }

            // Buffering of 95 percent or more fills both bars to their own maximum; below that the
            // percentage is multiplied by 10, so 40 becomes 400.
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) {
                mBinding.seekBar.setSecondaryProgress(mBinding.seekBar.getMax());
                mBinding.bottomProgress.setSecondaryProgress(mBinding.bottomProgress.getMax());
            } else {
                mBinding.seekBar.setSecondaryProgress(percent * 10);
                mBinding.bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (mBinding.totalTime != null) mBinding.totalTime.setText(PlayerUtils.stringForTime(duration));
        if (mBinding.currTime != null) mBinding.currTime.setText(PlayerUtils.stringForTime(position));
    }


    /**
     * Subclasses may return another layout, but it must contain every view the generated binding
     * requires, or bind fails in init.
     */
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_vod_control_view;
    }
}
