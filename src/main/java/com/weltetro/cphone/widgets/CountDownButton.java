package com.weltetro.cphone.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button for sending a verification code. start() disables it for 60 seconds and shows the
 * seconds left; then, or on cancel(), it gets its own text back and is enabled again.
 */
public class CountDownButton extends AppCompatTextView {
    private CountDownTimer timer;
    private CharSequence idleText;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isFinish() {
        return timer == null;
    }

    public void start() {
        idleText = getText();
        setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                CountDownButton.this.cancel();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(idleText);
            setEnabled(true);
        }
    }
}
