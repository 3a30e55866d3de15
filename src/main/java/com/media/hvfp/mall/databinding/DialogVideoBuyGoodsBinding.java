/*
 * Binds the dialog_video_buy_goods layout, whose CardView root holds a single required
 * RecyclerView, rv_goods. inflate builds the tree and passes its root to bind. bind looks up
 * rv_goods and either returns a binding with both views or throws a NullPointerException naming
 * the id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

/** DialogVideoBuyGoodsBinding 绑定器 */
public final class DialogVideoBuyGoodsBinding implements ViewBinding {
  @NonNull public final CardView root;

  @NonNull public final RecyclerView rvGoods;

  public DialogVideoBuyGoodsBinding(@NonNull CardView root, @NonNull RecyclerView rvGoods) {
    this.root = root;
    this.rvGoods = rvGoods;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static DialogVideoBuyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBuyGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done by addView afterwards, so bind
    // receives the card itself.
    View root = inflater.inflate(AppResources.Layout2.dialog_video_buy_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBuyGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView; any other root type fails this cast with
      // ClassCastException.
      return new DialogVideoBuyGoodsBinding((CardView) rootView, rvGoods);
    }
    // Reached only when rv_goods was not found; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
