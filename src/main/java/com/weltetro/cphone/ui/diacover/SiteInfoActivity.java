/*
 * Shows an article whose title comes straight from the launching intent's "title" extra. The
 * "content" extra is HTML that is parsed on a ThreadManager worker thread, because parsing
 * downloads every embedded image. The loading page stays up until the parsed text is ready, and
 * then runOnUiThread switches to the normal page and puts the text into the view. The image getter
 * shares the mDrawable and mContext fields with the activity; mContext is set in onCreate before
 * the worker starts.
 */
package com.weltetro.cphone.ui.diacover;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.common.utils.Log;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivitySiteIntroBinding;
import com.weltetro.cphone.utils.ScreenUtils;
import com.weltetro.cphone.utils.ThreadManager;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Description:资讯详情页
 */
public class SiteInfoActivity extends BaseUIActivity<ActivitySiteIntroBinding> {

    /**
     * Holds the image most recently fetched by the image getter. It is reset at the start of each
     * call, so its value only matters within one getDrawable call.
     */
    private Drawable mDrawable;
    private Context mContext;
    private String title = "";
    private String content = "";

    @Override
    protected ActivitySiteIntroBinding getBinding() {
        return ActivitySiteIntroBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadingPage();
        mContext = this;
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");

        setTitle(getString(R.string.article_details));
        binding.tvTitle.setText(title);
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Html.fromHtml calls this on the worker thread once for each img tag and waits
                // for it, so each image is fetched over the network before parsing continues. On
                // the main thread this would throw NetworkOnMainThreadException.
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        mDrawable = null;
                        URL url = null;
                        try {
                            url = new URL(source);
                            mDrawable = Drawable.createFromResourceStream(
                                    getResources(), null, url.openStream(), "");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (mDrawable != null) {
                            // Example: 1080 px screen at density 3 gives dp2px(26) = 78, so a wide
                            // image gets bounds 1002 wide and its height scaled by the same ratio.
                            if (mDrawable.getIntrinsicWidth() >= ScreenUtils.getDisplayWidth(mContext)) {
                                //图片宽于屏幕时，按屏幕宽度减去边距显示
                                int width = ScreenUtils.getDisplayWidth(mContext) - ConvertUtils.dp2px(26);
                                mDrawable.setBounds(0, 0, width,
                                        mDrawable.getIntrinsicHeight() * width / mDrawable.getIntrinsicWidth());
                            } else {
                                // Images narrower than the screen keep their intrinsic size.
                                mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                            }
                        }
                        return mDrawable;
                    }
                };
                Spanned spanned = Html.fromHtml(content, imgGetter, null);
                //显示内容
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNormalPage();
                        binding.tvSiteInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
                        // This replaces the scrolling method set on the line above, so the link
                        // method is the one in effect and makes links in the content clickable.
                        binding.tvSiteInfo.setMovementMethod(LinkMovementMethod.getInstance());
                        Log.logd("spanned   " + spanned);
                        binding.tvSiteInfo.setText(spanned);
                    }
                });
            }
        });
    }

    @Override
    protected boolean hasTitleLayout() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }
}
