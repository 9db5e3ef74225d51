// Small working replacement for NewbieGuide's listener (not served): called when a page's layout
// has been added to the guide.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
