/*
 * Looks up the views of the fragment_mine layout once and holds them in public final fields, so
 * callers reach each view without searching the tree again. Either inflate overload builds the
 * tree from the layout and hands it to bind, and bind can also be called on a tree that already
 * exists. bind searches for each id in a fixed order. It either builds the holder with all
 * twenty-six child views or throws on the first id it cannot find, so a holder never exists with a
 * missing view. The root must be a ConstraintLayout, since bind casts it.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CornerImageView;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot. Every field is final, is set once in the constructor, and no state is shared between
 * instances.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below refers to a view inside the tree under rootView, matched by the id
     * whose name mirrors the field. The fields are never reassigned, so a holder keeps pointing at
     * the same view objects however the tree is later changed.
     */
    @NonNull
    public final AppCompatImageView arrowImg;

    @NonNull
    public final AppCompatImageView backupImg;

    @NonNull
    public final RelativeLayout backupLayout;

    @NonNull
    public final AppCompatImageView buyPhoneImg;

    @NonNull
    public final RelativeLayout buyPhoneLayout;

    @NonNull
    public final AppCompatImageView contactUsImg;

    @NonNull
    public final RelativeLayout contactUsLayout;

    @NonNull
    public final AppCompatImageView emailImg;

    @NonNull
    public final RelativeLayout emailLayout;

    @NonNull
    public final AppCompatImageView feedBackImg;

    @NonNull
    public final RelativeLayout feedBackLayout;

    @NonNull
    public final CornerImageView ivImg;

    @NonNull
    public final AppCompatImageView languageImg;

    @NonNull
    public final RelativeLayout languageLayout;

    @NonNull
    public final LinearLayout mineListDiscordLayout;

    @NonNull
    public final LinearLayout mineListFacebookLayout;

    @NonNull
    public final LinearLayout mineListLinkedinLayout;

    @NonNull
    public final TextView mineTxt;

    @NonNull
    public final TextView nickNameTxt;

    @NonNull
    public final AppCompatImageView settingImg;

    @NonNull
    public final RelativeLayout settingLayout;

    @NonNull
    public final TextView settingTxt;

    /**
     * topLayout and userInfoLayout are ConstraintLayouts nested inside the tree, separate from
     * rootView; bind looks them up like any other child.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final ConstraintLayout userInfoLayout;

    /**
     * Private, so bind is the only way to get a holder, and bind passes only views it has checked
     * for null. Several neighbouring parameters share a type, so a swapped argument in the call in
     * bind would still compile; the order here and there must stay in step.
     */
    private FragmentMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrowImg,
            @NonNull AppCompatImageView backupImg,
            @NonNull RelativeLayout backupLayout,
            @NonNull AppCompatImageView buyPhoneImg,
            @NonNull RelativeLayout buyPhoneLayout,
            @NonNull AppCompatImageView contactUsImg,
            @NonNull RelativeLayout contactUsLayout,
            @NonNull AppCompatImageView emailImg,
            @NonNull RelativeLayout emailLayout,
            @NonNull AppCompatImageView feedBackImg,
            @NonNull RelativeLayout feedBackLayout,
            @NonNull CornerImageView ivImg,
            @NonNull AppCompatImageView languageImg,
            @NonNull RelativeLayout languageLayout,
            @NonNull LinearLayout mineListDiscordLayout,
            @NonNull LinearLayout mineListFacebookLayout,
            @NonNull LinearLayout mineListLinkedinLayout,
            @NonNull TextView mineTxt, @NonNull TextView nickNameTxt,
            @NonNull AppCompatImageView settingImg, @NonNull RelativeLayout settingLayout,
            @NonNull TextView settingTxt,
            @NonNull ConstraintLayout topLayout,
            @NonNull TextView tvCopy,
            @NonNull TextView tvUid,
            @NonNull ConstraintLayout userInfoLayout) {
        this.rootView = rootView;
        this.arrowImg = arrowImg;
        this.backupImg = backupImg;
        this.backupLayout = backupLayout;
        this.buyPhoneImg = buyPhoneImg;
        this.buyPhoneLayout = buyPhoneLayout;
        this.contactUsImg = contactUsImg;
        this.contactUsLayout = contactUsLayout;
        this.emailImg = emailImg;
        this.emailLayout = emailLayout;
        this.feedBackImg = feedBackImg;
        this.feedBackLayout = feedBackLayout;
        this.ivImg = ivImg;
        this.languageImg = languageImg;
        this.languageLayout = languageLayout;
        this.mineListDiscordLayout = mineListDiscordLayout;
        this.mineListFacebookLayout = mineListFacebookLayout;
        this.mineListLinkedinLayout = mineListLinkedinLayout;
        this.mineTxt = mineTxt;
        this.nickNameTxt = nickNameTxt;
        this.settingImg = settingImg;
        this.settingLayout = settingLayout;
        this.settingTxt = settingTxt;
        this.topLayout = topLayout;
        this.tvCopy = tvCopy;
        this.tvUid = tvUid;
        this.userInfoLayout = userInfoLayout;
    }

    /**
     * Returns the same object that was passed to bind, narrowed to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params for the root, so the params come
     * later from whatever container the root is added to.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, parent.addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. Passing
        // false keeps the inflater from attaching the view, which would make it return the parent
        // instead; bind would then cast and search the parent rather than the layout's own root.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // Attaching by hand keeps root pointing at the inflated layout. The view is added before
        // bind runs, so if bind then throws, the parent still holds the new view.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind; inflate adds nothing beyond building the tree and optionally
        // attaching it.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout with all twenty-six ids below it, so a
     * caller holding a tree from elsewhere can skip inflate and call this directly.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a break it names the view that was
        // missing.
        int id;
        // Each lookup breaks out of this labelled block on null and skips every later lookup. Only
        // reaching the end of the block returns a holder; leaving it early falls through to the
        // throw.
        missingId: {
            id = R.id.arrow_img;
            // findChildViewById searches the children of rootView, not rootView itself. The result
            // is cast to the declared type, so a view with the right id but another class makes
            // bind throw ClassCastException instead of breaking.
            AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
            if (arrowImg == null) {
                break missingId;
            }

            id = R.id.backup_img;
            AppCompatImageView backupImg = ViewBindings.findChildViewById(rootView, id);
            if (backupImg == null) {
                break missingId;
            }

            id = R.id.backup_layout;
            RelativeLayout backupLayout = ViewBindings.findChildViewById(rootView, id);
            if (backupLayout == null) {
                break missingId;
            }

            id = R.id.buy_phone_img;
            AppCompatImageView buyPhoneImg = ViewBindings.findChildViewById(rootView, id);
            if (buyPhoneImg == null) {
                break missingId;
            }

            id = R.id.buy_phone_layout;
            RelativeLayout buyPhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyPhoneLayout == null) {
                break missingId;
            }

            id = R.id.contact_us_img;
            AppCompatImageView contactUsImg = ViewBindings.findChildViewById(rootView, id);
            if (contactUsImg == null) {
                break missingId;
            }

            id = R.id.contact_us_layout;
            RelativeLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactUsLayout == null) {
                break missingId;
            }

            id = R.id.email_img;
            AppCompatImageView emailImg = ViewBindings.findChildViewById(rootView, id);
            if (emailImg == null) {
                break missingId;
            }

            id = R.id.email_layout;
            RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.feed_back_img;
            AppCompatImageView feedBackImg = ViewBindings.findChildViewById(rootView, id);
            if (feedBackImg == null) {
                break missingId;
            }

            id = R.id.feed_back_layout;
            RelativeLayout feedBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedBackLayout == null) {
                break missingId;
            }

            id = R.id.iv_img;
            // Example: if iv_img is absent, the eleven lookups above succeed and this one returns
            // null. id keeps the iv_img value, and the thirteenth to twenty-sixth lookups never
            // run.
            CornerImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.language_img;
            AppCompatImageView languageImg = ViewBindings.findChildViewById(rootView, id);
            if (languageImg == null) {
                break missingId;
            }

            id = R.id.language_layout;
            RelativeLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.mine_list_discord_layout;
            LinearLayout mineListDiscordLayout = ViewBindings.findChildViewById(rootView, id);
            if (mineListDiscordLayout == null) {
                break missingId;
            }

            id = R.id.mine_list_facebook_layout;
            LinearLayout mineListFacebookLayout = ViewBindings.findChildViewById(rootView, id);
            if (mineListFacebookLayout == null) {
                break missingId;
            }

            id = R.id.mine_list_linkedin_layout;
            LinearLayout mineListLinkedinLayout = ViewBindings.findChildViewById(rootView, id);
            if (mineListLinkedinLayout == null) {
                break missingId;
            }

            id = R.id.mine_txt;
            TextView mineTxt = ViewBindings.findChildViewById(rootView, id);
            if (mineTxt == null) {
                break missingId;
            }

            id = R.id.nick_name_txt;
            TextView nickNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (nickNameTxt == null) {
                break missingId;
            }

            id = R.id.setting_img;
            AppCompatImageView settingImg = ViewBindings.findChildViewById(rootView, id);
            if (settingImg == null) {
                break missingId;
            }

            id = R.id.setting_layout;
            RelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.setting_txt;
            TextView settingTxt = ViewBindings.findChildViewById(rootView, id);
            if (settingTxt == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_uid;
            TextView tvUid = ViewBindings.findChildViewById(rootView, id);
            if (tvUid == null) {
                break missingId;
            }

            id = R.id.user_info_layout;
            ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            // The cast assumes the tree's root is a ConstraintLayout. Any other root type makes
            // bind throw ClassCastException here, and only after all twenty-six lookups have
            // passed.
            return new FragmentMineBinding((ConstraintLayout) rootView, arrowImg, backupImg,
                    backupLayout, buyPhoneImg, buyPhoneLayout, contactUsImg, contactUsLayout,
                    emailImg, emailLayout, feedBackImg, feedBackLayout, ivImg, languageImg,
                    languageLayout, mineListDiscordLayout, mineListFacebookLayout,
                    mineListLinkedinLayout, mineTxt, nickNameTxt, settingImg, settingLayout, settingTxt,
                    topLayout, tvCopy, tvUid, userInfoLayout);
        }
        // Gives the "package:type/entry" form, such as "com.weltetro.cphone:id/arrow_img" when
        // arrow_img was the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a holder is never built with a null in a field marked NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
