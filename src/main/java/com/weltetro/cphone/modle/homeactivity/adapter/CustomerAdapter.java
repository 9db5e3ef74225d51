/*
 * Renders a chat history in a RecyclerView by choosing one of nine layouts per record's item type
 * and filling it in convert. Each row first decides whether to show a timestamp, then binds
 * avatar, text, image or video for its type. Outgoing image and video records flagged for upload
 * start ObsImageUpload transfers on bind, using the endPoint and bucketname given to setUpload,
 * and report results through OnSendListener. Message text becomes clickable either from HTML href
 * spans (interceptHyperLink with CustomUrlSpan) or from a regex scan (getCompleteUrl feeding
 * setContentText), and both open WebViewActivity.
 */
package com.weltetro.cphone.modle.homeactivity.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltetro.cphone.R;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.modle.homeactivity.bean.CustomerBean;
import com.weltetro.cphone.modle.homeactivity.utils.ObsImageUpload;
import com.weltetro.cphone.modle.homeactivity.utils.ProgressBarView;
import com.weltetro.cphone.other.glide.GlideManager;
import com.weltetro.cphone.ui.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomerAdapter extends BaseMultiItemQuickAdapter<CustomerBean.RecordsDTO, BaseViewHolder> {
    /**
     * Only read when an upload starts in convert; they stay null until setUpload is called, so
     * call it before any upload-flagged record binds.
     */
    private String endPoint,bucketname;
    /**
     * May be null; every upload callback checks it before forwarding.
     */
    OnSendListener mOnSendListener;

    /**
     * The number each record reports as its item type selects the layout; types 1, 3, 5, 7 and 8
     * take the sender's avatar and name from the record, while 2, 4, 6 and 9 load the avatar from
     * AppConfig.getImage().
     */
    public CustomerAdapter(List<CustomerBean.RecordsDTO> data) {
        super(data);
        addItemType(1, R.layout.item_chat_textleft);
        addItemType(2, R.layout.item_chat_textright);
        addItemType(3, R.layout.item_chat_imageleft);
        addItemType(4, R.layout.item_chat_imageright);
        addItemType(5, R.layout.item_chat_vadioleft);
        addItemType(6, R.layout.item_chat_vadioright);
        addItemType(7, R.layout.item_chat_urlleft);
        addItemType(8, R.layout.item_chat_textlefttxt);
        addItemType(9, R.layout.item_chat_textrighttxt);
    }

    public void setUpload(String endPoint, String bucketname){
        this.endPoint = endPoint;
        this.bucketname = bucketname;
    }

    /**
     * onSuccess receives the uploaded file's URL. For image uploads it receives "" and 0 for the
     * thumbnail URL and duration; only video uploads fill them.
     */
    public interface OnSendListener {
        void onSuccess(String resourceUrl, int type, String thumbUrl, long duration);
        void onFailure(Throwable e);
        void onProgress(int progress, String key);
    }

    public void setOnSendListener(OnSendListener mOnSendListener) {
        this.mOnSendListener = mOnSendListener;
    }

    /**
     * Runs on every bind, including rebinds after scrolling or notify calls, so any side effect
     * here must be guarded by a per-record flag.
     */
    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.RecordsDTO item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_time = helper.getView(R.id.tv_Time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // The first row always shows its time; every later row compares its creation time with the
        // row before it.
        if(helper.getPosition() == 0){
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(sdf.format(getData().get(0).getCreatedTime()));
        }else {
            // Times are milliseconds and the gap must exceed 600000: a record 601000 ms after the
            // previous one gets a timestamp, one exactly 600000 ms after does not.
            if(item.getCreatedTime() - getData().get(helper.getPosition() - 1).getCreatedTime() > 10 * 60 * 1000){
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(sdf.format(item.getCreatedTime()));
            }else{
                tv_time.setVisibility(View.GONE);
            }
        }

        switch (helper.getItemViewType()) {
            case 1://文字左
                TextView tv_message2 = helper.getView(R.id.tv_message);
                setHeader(item.getFrom().getAvatar(),item.getFrom().getNickname(), iv_icon, helper.getView(R.id.tv_name));
                // Content containing an href attribute keeps its HTML links via
                // interceptHyperLink; otherwise the HTML is flattened to plain trimmed text,
                // dropping any markup.
                if(item.getExtra().getContent().contains("href=")){
                    interceptHyperLink(tv_message2, Html.fromHtml(item.getExtra().getContent()));
                }else {
                    tv_message2.setText(Html.fromHtml(item.getExtra().getContent()).toString().trim());
                }
                break;
            case 2://文字右
                GlideManager.getInstance().loadImage(mContext, iv_icon,
                        ""+ AppConfig.getImage(), R.drawable.bg_chatimage_bg, R.drawable.service_png_notload);
                helper.setText(R.id.tv_message, item.getExtra().getContent());
                // A null read flag sets neither text nor colour on tv_readstate; 1 means read and
                // every other value unread.
                if(item.getIsRead() != null){
                    if(item.getIsRead() == 1){
                        helper.setText(R.id.tv_readstate, R.string.customer_read);
                        helper.setTextColor(R.id.tv_readstate, mContext.getColor(R.color.text_color_hint));
                    }else {
                        helper.setText(R.id.tv_readstate, R.string.customer_unread);
                        helper.setTextColor(R.id.tv_readstate, mContext.getColor(R.color.blue));
                    }
                }
                break;
            case 3://图片左
                helper.addOnClickListener(R.id.ll_message);
                setHeader(item.getFrom().getAvatar(),item.getFrom().getNickname(), iv_icon, helper.getView(R.id.tv_name));
                GlideManager.getInstance().loadImage(mContext, helper.getView(R.id.iv_message),
                        item.getExtra().getThumb(), R.drawable.bg_chatimage_bg, R.drawable.service_png_notload_white);
                break;
            case 4://图片右
                helper.addOnClickListener(R.id.ll_message);
                GlideManager.getInstance().loadImage(mContext, iv_icon,
                        ""+ AppConfig.getImage(), R.drawable.bg_chatimage_bg, R.drawable.service_png_notload_blue);
                GlideManager.getInstance().loadImage(mContext, helper.getView(R.id.iv_message),
                        item.getExtra().getThumb(), R.drawable.bg_chatimage_bg, R.drawable.service_png_notload_blue);
                if(item.getIsRead() != null){
                    if(item.getIsRead()==1){
                        helper.setText(R.id.tv_readstate, R.string.customer_read);
                        helper.setTextColor(R.id.tv_readstate, mContext.getColor(R.color.text_color_hint));
                    }else {
                        helper.setText(R.id.tv_readstate, R.string.customer_unread);
                        helper.setTextColor(R.id.tv_readstate, mContext.getColor(R.color.blue));
                    }
                }
                // The flag is cleared before the upload starts so a later rebind of the same
                // record does not start a second upload.
                if(item.getExtra().isUpload()) {
                    item.getExtra().setUpload(false);
                    helper.setVisible(R.id.progress, true);
                    // The object key is chat/image/ plus the current millis plus five random
                    // lowercase letters plus .jpg, keeping keys distinct within the same
                    // millisecond.
                    new ObsImageUpload(item.getExtra().getThumb(), endPoint, bucketname,
                            "chat/image/" + System.currentTimeMillis() + getSmallLetter(5) + ".jpg",
                            ObsImageUpload.IMAGE).setOnSendListener(new ObsImageUpload.OnSendListener() {
                        @Override
                        public void onSuccess(String imageUrl, int type) {
                            // Images have no thumbnail or duration, so the outer listener receives
                            // "" and 0 for them.
                            if (mOnSendListener != null)
                                mOnSendListener.onSuccess(imageUrl, type, "", 0);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            helper.setVisible(R.id.progress, false);
                            if (mOnSendListener != null)
                                mOnSendListener.onFailure(e);
                        }

                        @Override
                        public void onProgress(int progress, String key) {
                            // The progress indicator is hidden only when progress reaches exactly
                            // 100 or on failure.
                            if(progress == 100){
                                helper.setVisible(R.id.progress, false);
                            }
                        }
                    });
                }
                break;
            case 5://视频左
                helper.addOnClickListener(R.id.iv_message);
                setHeader(item.getFrom().getAvatar(),item.getFrom().getNickname(), iv_icon, helper.getView(R.id.tv_name));
                GlideManager.getInstance().loadImage(mContext, helper.getView(R.id.iv_message),
                        item.getExtra().getThumb(), R.drawable.bg_chatimage_bg, R.drawable.service_png_notload);
                helper.setVisible(R.id.iv_imgbutton, true);
                helper.setText(R.id.tv_time1, ""+transfom(item.getExtra().getDuration()));
                break;
            case 6://视频右
                helper.addOnClickListener(R.id.iv_message);
                if(item.getIsRead() != null){
                    if(item.getIsRead()==1){
                        helper.setText(R.id.tv_readstate, R.string.customer_read);
                        helper.setTextColor(R.id.tv_readstate, mContext.getColor(R.color.text_color_hint));
                    }else {
                        helper.setText(R.id.tv_readstate, R.string.customer_unread);
                        helper.setTextColor(R.id.tv_readstate, mContext.getColor(R.color.blue));
                    }
                }
                ProgressBarView progressBar = helper.getView(R.id.progressBar);
                GlideManager.getInstance().loadImage(mContext, iv_icon,
                        ""+ AppConfig.getImage(), R.drawable.bg_chatimage_bg, R.drawable.service_png_notload);
                GlideManager.getInstance().loadImage(mContext, helper.getView(R.id.iv_message),
                        item.getExtra().getThumb(), R.drawable.bg_chatimage_bg, R.drawable.service_png_notload);
                // Both video flags are cleared here so rebinding does not repeat the uploads; the
                // else branch marks the record as a finished video instead.
                if(item.getExtra().isUploadVadio()) {
                    // A one-element array lets the anonymous thumbnail listener store its URL
                    // where the video listener can read it.
                    final String[] imgurl = {""};
                    progressBar.setVisibility(View.VISIBLE);
                    helper.setVisible(R.id.iv_imgbutton, false);
                    item.getExtra().setUploadVadio(false);
                    item.getExtra().setNewVadio(false);
                    helper.setText(R.id.tv_time1, ""+transfom(item.getExtra().getDuration()));
                    //上传图片
                    new ObsImageUpload(item.getExtra().getThumb(), endPoint, bucketname,
                            "chat/image/" + System.currentTimeMillis() + getSmallLetter(5) + ".jpg",
                            ObsImageUpload.IMAGE).setOnSendListener(new ObsImageUpload.OnSendListener() {
                        @Override
                        public void onSuccess(String imageUrl, int type) {
                            imgurl[0] = imageUrl;
                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }

                        @Override
                        public void onProgress(int progress, String key) {

                        }
                    });
                    //上传视频
                    new ObsImageUpload(item.getExtra().getResource(), endPoint, bucketname,
                            "chat/video/" + System.currentTimeMillis() + getSmallLetter(5) + ".mp4",
                            ObsImageUpload.VADIO).setOnSendListener(new ObsImageUpload.OnSendListener() {
                        // Uses the same key scheme as images but under chat/video/ with an .mp4
                        // suffix.
                        @Override
                        public void onSuccess(String videoUrl, int type) {
                            if (mOnSendListener != null)
                                mOnSendListener.onSuccess(videoUrl, type, imgurl[0], item.getExtra().getDuration());
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            progressBar.setVisibility(View.GONE);
                            if (mOnSendListener != null)
                                mOnSendListener.onFailure(e);
                        }

                        @Override
                        public void onProgress(int progress, String key) {
                            // Each progress value is handed to the custom bar; when the bar calls
                            // back onSuccess it is hidden and the play button shown again.
                            progressBar.setPercent(progress, new ProgressBarView.OnSendListener() {
                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);
                                    helper.setVisible(R.id.iv_imgbutton, true);
                                }
                            });
                        }
                    });
                }else {
                    // Not uploading: show the play button and duration and hide the bar, since a
                    // recycled view may still show them from an uploading row.
                    item.getExtra().setNewVadio(true);
                    helper.setVisible(R.id.iv_imgbutton, true);
                    helper.setText(R.id.tv_time1, ""+transfom(item.getExtra().getDuration()));
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 7://网址
                setHeader(item.getFrom().getAvatar(),item.getFrom().getNickname(), iv_icon, helper.getView(R.id.tv_name));
                // Text and resource are joined with no separator between them.
                helper.setText(R.id.tv_message, item.getExtra().getContent() + item.getExtra().getResource());
                helper.addOnClickListener(R.id.tv_message);
                break;
            case 8://文字左
                setHeader(item.getFrom().getAvatar(),item.getFrom().getNickname(), iv_icon, helper.getView(R.id.tv_name));
                // Plain text is scanned for URLs; only when at least one is found is the text
                // turned into clickable spans.
                String txt = item.getExtra().getContent();
                List<int[]> list = getCompleteUrl(txt);
                if(list.size() > 0) {
                    setContentText(txt, helper.getView(R.id.tv_message), list);
                }else {
                    helper.setText(R.id.tv_message, txt);
                }
                break;
            case 9://文字右
                if(item.getIsRead() != null){
                    if(item.getIsRead()==1){
                        helper.setText(R.id.tv_readstate, R.string.customer_read);
                        helper.setTextColor(R.id.tv_readstate, mContext.getColor(R.color.text_color_hint));
                    }else {
                        helper.setText(R.id.tv_readstate, R.string.customer_unread);
                        helper.setTextColor(R.id.tv_readstate, mContext.getColor(R.color.blue));
                    }
                }
                GlideManager.getInstance().loadImage(mContext, iv_icon,
                        ""+ AppConfig.getImage(), R.drawable.bg_chatimage_bg, R.drawable.service_png_notload);
                // The same scan as type 8; setContentText receives a fresh scan of the same text,
                // which yields the same ranges as list2.
                List<int[]> list2 = getCompleteUrl(item.getExtra().getContent());
                if(list2.size() > 0) {
                    setContentText(item.getExtra().getContent(), helper.getView(R.id.tv_message), getCompleteUrl(item.getExtra().getContent()));
                }else {
                    helper.setText(R.id.tv_message, item.getExtra().getContent());
                }
                break;
        }
    }

    private void setHeader(String url, String name, ImageView iv_icon, TextView nameView){
        nameView.setText(name);
        GlideManager.getInstance().loadImage(mContext, iv_icon, url, R.drawable.bg_chatimage_bg, R.drawable.service_png_notload);
    }

    /**
     * nextInt(26) yields 0 to 25, and adding 97 maps it onto 'a' through 'z'; a length of 0
     * returns an empty string.
     */
    public String getSmallLetter(int length) {
        StringBuffer buffer = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            buffer.append((char) (random.nextInt(26) + 97));
        }
        return buffer.toString();
    }
    /**
     * Treats duration as seconds and drops whole hours: 3725 becomes 125, giving 2 minutes and 5
     * seconds, returned as "02:05"; 3600 returns "00:00".
     */
    public static String transfom(long duration){
        duration = duration % 3600;
        long m = duration / 60;
        duration = duration % 60;
        return (m < 10 ? "0"+m : m)+":"+(duration < 10 ? "0"+duration : duration);
    }

    /**
     * Only http and https links are swapped for CustomUrlSpan so clicks open the in-app WebView;
     * other URL spans are left as they are, and the method returns early when the HTML holds no
     * URL spans.
     */
    private void interceptHyperLink(TextView textView, Spanned html) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (html instanceof Spannable) {
            int end = html.length();
            //获取URLSpan集合
            Spannable sp = (Spannable) html;
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            if (urlSpans.length == 0) {
                return;
            }
            //循环遍历并拦截 所点击的网页
            SpannableStringBuilder style = new SpannableStringBuilder(html);
            for (URLSpan urlSpan : urlSpans) {
                String url = urlSpan.getURL();
                // indexOf(...) == 0 is a case-sensitive prefix test.
                if (url.indexOf("https://") == 0 || url.indexOf("http://") == 0) {
                    // The span also receives the whole message as plain text, which is handed to
                    // WebViewActivity with the link.
                    CustomUrlSpan myURLSpan = new CustomUrlSpan(mContext, url ,html.toString());
                    style.setSpan(myURLSpan, sp.getSpanStart(urlSpan),
                            sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The original URLSpan is removed so a tap triggers only the custom span
                    // rather than the default link handler.
                    style.removeSpan(urlSpan);
                }
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(style);
        }
    }

    //自定义Span，点击时在WebView中打开链接
    public class CustomUrlSpan extends ClickableSpan {
        private Context context;
        private String content,url;

        public CustomUrlSpan(Context context,String url, String content) {
            this.context = context;
            this.url = url;
            this.content = content;
        }

        @Override
        public void onClick(View widget) {
            WebViewActivity.jump((Activity) context, url ,content);
        }
    }

    /**
     * links holds start and exclusive end offsets from getCompleteUrl; each range gets its own
     * span that opens that exact substring, coloured blue without underline.
     */
    private void setContentText(String content, TextView textView, List<int[]> links) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        for (int[] range : links) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.jump((Activity) mContext, content.substring(range[0], range[1]),"");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mContext.getResources().getColor(R.color.blue));
                    ds.setUnderlineText(false);
                }
            }, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what makes ClickableSpans in a TextView respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb);
    }

    public List<int[]> getCompleteUrl(String txt) {
        List<int[]> urlList = new ArrayList<>();
        Matcher matcher = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?", Pattern.CASE_INSENSITIVE)
                .matcher(txt);
        while (matcher.find()) {
            urlList.add(new int[]{matcher.start(), matcher.end()});// 如果要进行修改，可以使用matcher.appendReplacement
        }
        return urlList;
    }
}
