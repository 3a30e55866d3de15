/*
 * Binds the views of the you_rv_episode_item layout to typed fields, so callers can reach the
 * bottom bar, side action texts, avatar, seek bar, tag flow, goods and travel lists and text
 * labels without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by resource id, stops at the first one that is absent
 * and throws an exception naming it, and otherwise hands every view to the constructor. An
 * instance holds one inflated layout's views in final fields, and getRoot exposes that layout's
 * top-level ConstraintLayout.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;
import com.media.hvfp.mall.widget.view.DotView2;
import com.media.hvfp.mall.widget.view.ZoomableSeekBar;

public final class YouRvEpisodeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout flBottom;
    @NonNull
    public final FrameLayout flBottomContainer;
    @NonNull
    public final FrameLayout fmRoot;
    /**
     * Declared as a TextView, like the other side action fields, so the view under iv_like_video
     * must be a TextView or a subclass of it. Because bind assigns each lookup to a typed local, a
     * view of an incompatible class fails with ClassCastException rather than with the
     * missing-view error.
     */
    @NonNull
    public final TextView ivLikeVideo;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ShapeableImageView ivUserAvatar;
    @NonNull
    public final TextView ivVideoCollection;
    @NonNull
    public final TextView ivVideoComment;
    @NonNull
    public final TextView ivVideoShare;
    @NonNull
    public final RelativeLayout llEpisodeInfo;
    @NonNull
    public final LinearLayout llSideFun;
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final RecyclerView rvTravel;
    @NonNull
    public final ZoomableSeekBar seekbar;
    @NonNull
    public final TextView tvAttentionUser;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvEpisodes;
    @NonNull
    public final TextView tvMoreGoods;
    /**
     * Typed as AppCompatTextView, which is narrower than the plain TextView fields, so the layout
     * must declare an AppCompatTextView or a subclass under tv_subject_text_content.
     */
    @NonNull
    public final AppCompatTextView tvSubjectTextContent;
    @NonNull
    public final TagFlowLayout tvTagLabel;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final DotView2 viewDot;

    /**
     * Stores the given views exactly as passed and does no lookup or checking; bind is the path
     * that proves each view is present before calling this constructor. The parameter order must
     * match the argument order at the end of bind. Many parameters share a type, so swapping two
     * of them would still compile but would wire the wrong view to a field.
     */
    public YouRvEpisodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flBottom,
                                    @NonNull FrameLayout flBottomContainer, @NonNull FrameLayout fmRoot, @NonNull TextView ivLikeVideo,
                                    @NonNull ImageView ivPlay, @NonNull ShapeableImageView ivUserAvatar, @NonNull TextView ivVideoCollection,
                                    @NonNull TextView ivVideoComment, @NonNull TextView ivVideoShare, @NonNull RelativeLayout llEpisodeInfo,
                                    @NonNull LinearLayout llSideFun, @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvTravel,
                                    @NonNull ZoomableSeekBar seekbar, @NonNull TextView tvAttentionUser, @NonNull TextView tvDetails,
                                    @NonNull TextView tvEpisodes, @NonNull TextView tvMoreGoods, @NonNull AppCompatTextView tvSubjectTextContent,
                                    @NonNull TagFlowLayout tvTagLabel, @NonNull TextView tvTime, @NonNull TextView tvUserName,
                                    @NonNull DotView2 viewDot) {
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.flBottomContainer = flBottomContainer;
        this.fmRoot = fmRoot;
        this.ivLikeVideo = ivLikeVideo;
        this.ivPlay = ivPlay;
        this.ivUserAvatar = ivUserAvatar;
        this.ivVideoCollection = ivVideoCollection;
        this.ivVideoComment = ivVideoComment;
        this.ivVideoShare = ivVideoShare;
        this.llEpisodeInfo = llEpisodeInfo;
        this.llSideFun = llSideFun;
        this.rvGoods = rvGoods;
        this.rvTravel = rvTravel;
        this.seekbar = seekbar;
        this.tvAttentionUser = tvAttentionUser;
        this.tvDetails = tvDetails;
        this.tvEpisodes = tvEpisodes;
        this.tvMoreGoods = tvMoreGoods;
        this.tvSubjectTextContent = tvSubjectTextContent;
        this.tvTagLabel = tvTagLabel;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.viewDot = viewDot;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, which is the same object bind received,
     * cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes cannot be turned into LayoutParams
     * and the result is left detached. Use the three-argument form when a parent is available.
     */
    @NonNull
    public static YouRvEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent but never lets the inflater attach the result, so the parent only
     * supplies LayoutParams for the root. When attaching is asked for, it happens after inflation
     * through addView. The root is then checked by bind, which throws if a required child is
     * missing.
     */
    @NonNull
    public static YouRvEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout2.you_rv_episode_item, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly and would otherwise throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a failed lookup throws after the root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * Resolves 23 required children of rootView by id, in the fixed order of the nested checks,
     * and builds the binding only when every one of them is found. The order matters only for
     * deciding which id gets reported when several views are missing.
     */
    @NonNull
    public static YouRvEpisodeItemBinding bind(@NonNull View rootView) {
        // id always holds the most recently attempted resource id, and a null lookup drops
        // straight through to the throw at the end, so the message names exactly that view.
        // Example: if iv_play is absent, the lookups from fl_bottom through iv_like_video succeed,
        // id becomes iv_play, ivPlay is null, and the exception names iv_play even if later views
        // are also missing.
        int id;
        id = AppResources.Id.fl_bottom;
        // findChildViewById searches among rootView's descendants, so every id must belong to a
        // view inside this inflated layout.
        ConstraintLayout flBottom = ViewBindings.findChildViewById(rootView, id);
        if (flBottom != null) {
            id = AppResources.Id.fl_bottom_container;
            FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBottomContainer != null) {
                id = AppResources.Id.fm_root;
                FrameLayout fmRoot = ViewBindings.findChildViewById(rootView, id);
                if (fmRoot != null) {
                    id = AppResources.Id.iv_like_video;
                    TextView ivLikeVideo = ViewBindings.findChildViewById(rootView, id);
                    if (ivLikeVideo != null) {
                        id = AppResources.Id.iv_play;
                        ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
                        if (ivPlay != null) {
                            id = AppResources.Id.iv_user_avatar;
                            ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
                            if (ivUserAvatar != null) {
                                id = AppResources.Id.iv_video_collection;
                                TextView ivVideoCollection = ViewBindings.findChildViewById(rootView, id);
                                if (ivVideoCollection != null) {
                                    id = AppResources.Id.iv_video_comment;
                                    TextView ivVideoComment = ViewBindings.findChildViewById(rootView, id);
                                    if (ivVideoComment != null) {
                                        id = AppResources.Id.iv_video_share;
                                        TextView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
                                        if (ivVideoShare != null) {
                                            id = AppResources.Id.ll_episode_info;
                                            RelativeLayout llEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
                                            if (llEpisodeInfo != null) {
                                                id = AppResources.Id.ll_side_fun;
                                                LinearLayout llSideFun = ViewBindings.findChildViewById(rootView, id);
                                                if (llSideFun != null) {
                                                    id = AppResources.Id.rv_goods;
                                                    RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
                                                    if (rvGoods != null) {
                                                        id = AppResources.Id.rv_travel;
                                                        RecyclerView rvTravel = ViewBindings.findChildViewById(rootView, id);
                                                        if (rvTravel != null) {
                                                            id = AppResources.Id.seekbar;
                                                            ZoomableSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
                                                            if (seekbar != null) {
                                                                id = AppResources.Id.tv_attention_user;
                                                                TextView tvAttentionUser = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvAttentionUser != null) {
                                                                    id = AppResources.Id.tv_details;
                                                                    TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvDetails != null) {
                                                                        id = AppResources.Id.tv_episodes;
                                                                        TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvEpisodes != null) {
                                                                            id = AppResources.Id.tv_more_goods;
                                                                            TextView tvMoreGoods = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvMoreGoods != null) {
                                                                                id = AppResources.Id.tv_subject_text_content;
                                                                                AppCompatTextView tvSubjectTextContent = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvSubjectTextContent != null) {
                                                                                    id = AppResources.Id.tv_tag_label;
                                                                                    TagFlowLayout tvTagLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvTagLabel != null) {
                                                                                        id = AppResources.Id.tv_time;
                                                                                        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvTime != null) {
                                                                                            id = AppResources.Id.tv_user_name;
                                                                                            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvUserName != null) {
                                                                                                id = AppResources.Id.view_dot;
                                                                                                DotView2 viewDot = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewDot != null) {
                                                                                                    // Reached only after all 23 lookups succeed, and
                                                                                                    // this is the only exit from bind that does not
                                                                                                    // throw. The cast of the root to ConstraintLayout
                                                                                                    // happens here, after the child lookups, so a root
                                                                                                    // of the wrong type is reported only once all
                                                                                                    // children have been found.
                                                                                                    return new YouRvEpisodeItemBinding((ConstraintLayout) rootView, flBottom,
                                                                                                            flBottomContainer, fmRoot, ivLikeVideo, ivPlay, ivUserAvatar,
                                                                                                            ivVideoCollection, ivVideoComment, ivVideoShare, llEpisodeInfo,
                                                                                                            llSideFun, rvGoods, rvTravel, seekbar, tvAttentionUser, tvDetails,
                                                                                                            tvEpisodes, tvMoreGoods, tvSubjectTextContent, tvTagLabel, tvTime,
                                                                                                            tvUserName, viewDot);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name in package:type/entry
        // form, which makes the message readable. It throws Resources.NotFoundException itself if
        // the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
