/*
 * Holds typed references to the views of the settings screen layout, so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each required child by id in a fixed order, then calls the
 * constructor with the root and all nineteen children. If any child is absent, bind stops at the
 * first missing one and throws with that id's resource name, so a binding returned by bind refers
 * only to views that were actually found.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind obtains it by casting the inflated
     * root, so the layout's root element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The two LinearLayoutCompat containers and the three RelativeLayout rows that follow are
     * found by id in bind like every other field, and each is non-null whenever the binding comes
     * from bind.
     */
    @NonNull
    public final LinearLayoutCompat llAppService;

    @NonNull
    public final LinearLayoutCompat llSettingSecond;

    @NonNull
    public final RelativeLayout rlFarmSettleIn;

    @NonNull
    public final RelativeLayout rlMerchantsSettleIn;

    @NonNull
    public final RelativeLayout rlPersonRecommendSettleIn;

    /**
     * Each TextView field matches an id of the same words in snake case, as bind shows; for
     * example, tvLogOut is filled from the view with id tv_log_out.
     */
    @NonNull
    public final TextView tvAboutMe;

    @NonNull
    public final TextView tvAccountSafe;

    @NonNull
    public final TextView tvCommonSetting;

    @NonNull
    public final TextView tvFarmSettleIn;

    @NonNull
    public final TextView tvFarmSettleStatus;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvLogOut;

    @NonNull
    public final TextView tvMerchantsSettleIn;

    @NonNull
    public final TextView tvMerchantsSettleStatus;

    @NonNull
    public final TextView tvNotifySetting;

    @NonNull
    public final TextView tvPersonRecommendIn;

    @NonNull
    public final TextView tvPersonRecommendStatus;

    @NonNull
    public final TextView tvShoppingAddress;

    @NonNull
    public final TextView tvTeenageMode;

    public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayoutCompat llAppService,
                                  @NonNull LinearLayoutCompat llSettingSecond,
                                  @NonNull RelativeLayout rlFarmSettleIn,
                                  @NonNull RelativeLayout rlMerchantsSettleIn,
                                  @NonNull RelativeLayout rlPersonRecommendSettleIn, @NonNull TextView tvAboutMe,
                                  @NonNull TextView tvAccountSafe, @NonNull TextView tvCommonSetting,
                                  @NonNull TextView tvFarmSettleIn, @NonNull TextView tvFarmSettleStatus,
                                  @NonNull TextView tvFeedback, @NonNull TextView tvLogOut,
                                  @NonNull TextView tvMerchantsSettleIn, @NonNull TextView tvMerchantsSettleStatus,
                                  @NonNull TextView tvNotifySetting, @NonNull TextView tvPersonRecommendIn,
                                  @NonNull TextView tvPersonRecommendStatus, @NonNull TextView tvShoppingAddress,
                                  @NonNull TextView tvTeenageMode) {
        this.rootView = rootView;
        this.llAppService = llAppService;
        this.llSettingSecond = llSettingSecond;
        this.rlFarmSettleIn = rlFarmSettleIn;
        this.rlMerchantsSettleIn = rlMerchantsSettleIn;
        this.rlPersonRecommendSettleIn = rlPersonRecommendSettleIn;
        this.tvAboutMe = tvAboutMe;
        this.tvAccountSafe = tvAccountSafe;
        this.tvCommonSetting = tvCommonSetting;
        this.tvFarmSettleIn = tvFarmSettleIn;
        this.tvFarmSettleStatus = tvFarmSettleStatus;
        this.tvFeedback = tvFeedback;
        this.tvLogOut = tvLogOut;
        this.tvMerchantsSettleIn = tvMerchantsSettleIn;
        this.tvMerchantsSettleStatus = tvMerchantsSettleStatus;
        this.tvNotifySetting = tvNotifySetting;
        this.tvPersonRecommendIn = tvPersonRecommendIn;
        this.tvPersonRecommendStatus = tvPersonRecommendStatus;
        this.tvShoppingAddress = tvShoppingAddress;
        this.tvTeenageMode = tvTeenageMode;
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout return type, so callers get the root's
     * real class without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout params from a container and is
     * attached to nothing.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing parent while attachRoot is false lets the inflater build the root's layout
        // params from parent, yet keeps the returned view as the layout root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(AppResources.Layout2.activity_setting, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a child is missing the exception is thrown with
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a break leaves the block it still holds the
        // id of the view that failed, and the error path below can name it.
        int id;
        // The labeled block gives every failed lookup one jump to the shared error path; the only
        // way out of the block other than break is the return at its end.
        missingId:
        {
            // Lookups run in the same order as the constructor parameters, and that order decides
            // which id is reported. For example, if both ll_setting_second and tv_log_out are
            // absent, the second lookup fails first, the message names ll_setting_second, and
            // tv_log_out is never checked.
            id = AppResources.Id.ll_app_service;
            // findChildViewById searches the root's descendants and returns null when none has
            // this id; its generic result is cast to the local's type, so a view with this id but
            // another class throws ClassCastException rather than taking the missing path.
            LinearLayoutCompat llAppService = ViewBindings.findChildViewById(rootView, id);
            if (llAppService == null) {
                break missingId;
            }

            id = AppResources.Id.ll_setting_second;
            LinearLayoutCompat llSettingSecond = ViewBindings.findChildViewById(rootView, id);
            if (llSettingSecond == null) {
                break missingId;
            }

            id = AppResources.Id.rl_farm_settle_in;
            RelativeLayout rlFarmSettleIn = ViewBindings.findChildViewById(rootView, id);
            if (rlFarmSettleIn == null) {
                break missingId;
            }

            id = AppResources.Id.rl_merchants_settle_in;
            RelativeLayout rlMerchantsSettleIn = ViewBindings.findChildViewById(rootView, id);
            if (rlMerchantsSettleIn == null) {
                break missingId;
            }

            id = AppResources.Id.rl_person_recommend_settle_in;
            RelativeLayout rlPersonRecommendSettleIn = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonRecommendSettleIn == null) {
                break missingId;
            }

            id = AppResources.Id.tv_about_me;
            TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutMe == null) {
                break missingId;
            }

            id = AppResources.Id.tv_account_safe;
            TextView tvAccountSafe = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountSafe == null) {
                break missingId;
            }

            id = AppResources.Id.tv_common_setting;
            TextView tvCommonSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonSetting == null) {
                break missingId;
            }

            id = AppResources.Id.tv_farm_settle_in;
            TextView tvFarmSettleIn = ViewBindings.findChildViewById(rootView, id);
            if (tvFarmSettleIn == null) {
                break missingId;
            }

            id = AppResources.Id.tv_farm_settle_status;
            TextView tvFarmSettleStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFarmSettleStatus == null) {
                break missingId;
            }

            id = AppResources.Id.tv_feedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = AppResources.Id.tv_log_out;
            TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLogOut == null) {
                break missingId;
            }

            id = AppResources.Id.tv_merchants_settle_in;
            TextView tvMerchantsSettleIn = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantsSettleIn == null) {
                break missingId;
            }

            id = AppResources.Id.tv_merchants_settle_status;
            TextView tvMerchantsSettleStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantsSettleStatus == null) {
                break missingId;
            }

            id = AppResources.Id.tv_notify_setting;
            TextView tvNotifySetting = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifySetting == null) {
                break missingId;
            }

            id = AppResources.Id.tv_person_recommend_in;
            TextView tvPersonRecommendIn = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonRecommendIn == null) {
                break missingId;
            }

            id = AppResources.Id.tv_person_recommend_status;
            TextView tvPersonRecommendStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonRecommendStatus == null) {
                break missingId;
            }

            id = AppResources.Id.tv_shopping_address;
            TextView tvShoppingAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvShoppingAddress == null) {
                break missingId;
            }

            id = AppResources.Id.tv_teenage_mode;
            TextView tvTeenageMode = ViewBindings.findChildViewById(rootView, id);
            if (tvTeenageMode == null) {
                break missingId;
            }

            // Even when every child was found, this cast throws ClassCastException if the layout
            // root is not a LinearLayout.
            return new ActivitySettingBinding((LinearLayout) rootView, llAppService, llSettingSecond,
                    rlFarmSettleIn, rlMerchantsSettleIn, rlPersonRecommendSettleIn, tvAboutMe, tvAccountSafe,
                    tvCommonSetting, tvFarmSettleIn, tvFarmSettleStatus, tvFeedback, tvLogOut, tvMerchantsSettleIn,
                    tvMerchantsSettleStatus, tvNotifySetting, tvPersonRecommendIn, tvPersonRecommendStatus,
                    tvShoppingAddress, tvTeenageMode);
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name for the
        // message; it throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The text of this exception is the only thing that tells a caller which required view the
        // layout lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
