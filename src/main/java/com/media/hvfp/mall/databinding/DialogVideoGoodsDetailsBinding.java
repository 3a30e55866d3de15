/*
 * Gives typed references to the views of the goods-details dialog layout, whose root is a
 * NestedScrollView. The inflate overloads load AppResources.Layout2.dialog_video_goods_details and
 * delegate to bind. bind looks up thirteen descendants by id, including three RecyclerViews, a
 * TagFlowLayout and an ExpandableTextView, and aborts with an exception naming the first missing
 * one. Once built, the binding only exposes the found views; it keeps no other state.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.expandtext.ExpandableTextView;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;

public final class DialogVideoGoodsDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the view it receives to NestedScrollView, so
   * passing a different root fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final RecyclerView otherGoodsRecycler;

  @NonNull
  public final RecyclerView travelRecycler;

  @NonNull
  public final TextView attention;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final TextView moreDot;

  @NonNull
  public final TextView name;

  /**
   * Filled from the id tv_tag_label. A view with that id that is not a TagFlowLayout makes the
   * assignment in bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView title;

  /**
   * This field and the two separator fields after it are typed as plain View, so any widget with
   * the matching id is accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineOtherGoods;

  @NonNull
  public final View viewLineTwo;

  /**
   * Keeps the references as given. bind passes them only after every lookup returned non-null.
   */
  public DialogVideoGoodsDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView avatar, @NonNull RecyclerView goodsRecycler,
      @NonNull RecyclerView otherGoodsRecycler, @NonNull RecyclerView travelRecycler,
      @NonNull TextView attention, @NonNull ExpandableTextView contentText,
      @NonNull TextView moreDot, @NonNull TextView name, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView title, @NonNull View viewLine, @NonNull View viewLineOtherGoods,
      @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goodsRecycler = goodsRecycler;
    this.otherGoodsRecycler = otherGoodsRecycler;
    this.travelRecycler = travelRecycler;
    this.attention = attention;
    this.contentText = contentText;
    this.moreDot = moreDot;
    this.name = name;
    this.tagLayout = tagLayout;
    this.title = title;
    this.viewLine = viewLine;
    this.viewLineOtherGoods = viewLineOtherGoods;
    this.viewLineTwo = viewLineTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to LayoutInflater. A non-null parent only supplies layout
    // params, and adding is done below so that bind always gets the layout root.
    View root = inflater.inflate(AppResources.Layout2.dialog_video_goods_details, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is invoked on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoGoodsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each null result breaks out of this block to the throw below. Because the checks run top to
    // bottom, a layout lacking both rv_goods and tv_name reports rv_goods.
    missingId: {
      id = AppResources.Id.iv_user_avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods;
      RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = AppResources.Id.rv_other_goods;
      RecyclerView otherGoodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherGoodsRecycler == null) {
        break missingId;
      }

      id = AppResources.Id.rv_travel;
      RecyclerView travelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (travelRecycler == null) {
        break missingId;
      }

      id = AppResources.Id.tv_attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content_text;
      ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_more_dot;
      TextView moreDot = ViewBindings.findChildViewById(rootView, id);
      if (moreDot == null) {
        break missingId;
      }

      id = AppResources.Id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tag_label;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = AppResources.Id.view_line_other_goods;
      View viewLineOtherGoods = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOtherGoods == null) {
        break missingId;
      }

      id = AppResources.Id.view_line_two;
      View viewLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTwo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The NestedScrollView cast happens here,
      // after the children are checked.
      return new DialogVideoGoodsDetailsBinding((NestedScrollView) rootView, avatar, goodsRecycler,
          otherGoodsRecycler, travelRecycler, attention, contentText, moreDot, name, tagLayout,
          title, viewLine, viewLineOtherGoods, viewLineTwo);
    }
    // Resolves the failing id to its full resource name, such as package:id/rv_goods, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
