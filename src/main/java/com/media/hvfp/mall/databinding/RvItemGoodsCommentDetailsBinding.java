/*
 * Holds typed references to a detailed goods comment row: a ConstraintLayout root with a user
 * image, a sub-comment container, a PercentRatingBar, an image RecyclerView and six text views.
 * Both inflate overloads create the view tree from the layout and pass it to bind. bind finds the
 * eleven children by ID, one after another in a fixed order. Any lookup that fails sends control
 * to a single throw that names the failed view. Otherwise all references go into one constructor
 * call, so callers get either a fully populated holder or an exception, never a partial one.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;
import com.media.hvfp.mall.widget.view.PercentRatingBar;

public final class RvItemGoodsCommentDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView userImage;

    @NonNull
    public final LinearLayout subCommentLayout;

    @NonNull
    public final PercentRatingBar score;

    /**
     * Only the RecyclerView reference is stored; no adapter or layout manager is set up here, so
     * the caller must provide them before items appear.
     */
    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final TextView buyGoodsNum;

    @NonNull
    public final TextView comment;

    @NonNull
    public final TextView lookAllComment;

    @NonNull
    public final TextView replyComment;

    @NonNull
    public final TextView subComment;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView userName;

    /**
     * Assigns the twelve references in the order given, without checks; a direct caller passing
     * views from different trees would get a holder whose fields do not match one row.
     */
    public RvItemGoodsCommentDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView userImage, @NonNull LinearLayout subCommentLayout,
            @NonNull PercentRatingBar score, @NonNull RecyclerView imageList,
            @NonNull TextView buyGoodsNum, @NonNull TextView comment,
            @NonNull TextView lookAllComment, @NonNull TextView replyComment,
            @NonNull TextView subComment, @NonNull TextView time, @NonNull TextView userName) {
        this.rootView = rootView;
        this.userImage = userImage;
        this.subCommentLayout = subCommentLayout;
        this.score = score;
        this.imageList = imageList;
        this.buyGoodsNum = buyGoodsNum;
        this.comment = comment;
        this.lookAllComment = lookAllComment;
        this.replyComment = replyComment;
        this.subComment = subComment;
        this.time = time;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemGoodsCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemGoodsCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching happens below when asked, so the
        // view never gets added twice.
        View root = inflater.inflate(R.layout.rv_item_goods_comment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemGoodsCommentDetailsBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a break it identifies the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.iv_user_image;
            ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            id = R.id.ll_sub_comment;
            LinearLayout subCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (subCommentLayout == null) {
                break missingId;
            }

            id = R.id.prb_score;
            PercentRatingBar score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            // This lookup comes fourth; if rv_image is missing, the seven lookups after it never
            // run, and only rv_image is named even if later views are absent too.
            id = R.id.rv_image;
            RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }

            id = R.id.tv_buy_goods_num;
            TextView buyGoodsNum = ViewBindings.findChildViewById(rootView, id);
            if (buyGoodsNum == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.tv_look_all_comment;
            TextView lookAllComment = ViewBindings.findChildViewById(rootView, id);
            if (lookAllComment == null) {
                break missingId;
            }

            id = R.id.tv_reply_comment;
            TextView replyComment = ViewBindings.findChildViewById(rootView, id);
            if (replyComment == null) {
                break missingId;
            }

            id = R.id.tv_sub_comment;
            TextView subComment = ViewBindings.findChildViewById(rootView, id);
            if (subComment == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Last check; passing it means every required child exists and the holder can be
            // built.
            id = R.id.tv_user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the remaining arguments follow the
            // constructor's parameter order, so reordering either one must be matched in the
            // other.
            return new RvItemGoodsCommentDetailsBinding((ConstraintLayout) rootView, userImage,
                    subCommentLayout, score, imageList, buyGoodsNum, comment, lookAllComment,
                    replyComment, subComment, time, userName);
        }
        // Turns the numeric ID into its resource name for the message; e.g. a missing tv_time
        // yields a message ending in the name of tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
