/*
 * Ties the address city picker layout to typed references of its views: a title, a close image,
 * province, city and area text views, a tab row, a selection line, a divider and an
 * AddressListView. Callers inflate through either inflate overload, which builds the view tree and
 * hands its root to bind. bind looks each child up by id and builds the object only when every
 * lookup succeeds; otherwise it throws. The fields are final and set once in the constructor, so a
 * binding stays tied to the views of one inflated tree.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.selector.address.AddressListView;

public final class AddressCityPickerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so any other root type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final LinearLayout chooseTab;

  @NonNull
  public final AddressListView cityListView;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView provinceTv;

  @NonNull
  public final View selectedLine;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewTitleLine;

  public AddressCityPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaTv,
      @NonNull LinearLayout chooseTab, @NonNull AddressListView cityListView,
      @NonNull TextView cityTv, @NonNull ImageView closeImg, @NonNull TextView provinceTv,
      @NonNull View selectedLine, @NonNull TextView titleTv, @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.chooseTab = chooseTab;
    this.cityListView = cityListView;
    this.cityTv = cityTv;
    this.closeImg = closeImg;
    this.provinceTv = provinceTv;
    this.selectedLine = selectedLine;
    this.titleTv = titleTv;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachment is requested keeps inflate returning the new root rather
    // than parent. parent, when given, still supplies layout params, and the add is done just
    // below.
    View root = inflater.inflate(AppResources.Layout2.address_city_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressCityPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child to report it.
    int id;
    // Lookups run in a fixed order and stop at the first null. With both close_img and tv_title
    // absent, the message names only close_img.
    missingId: {
      id = AppResources.Id.area_tv;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = AppResources.Id.choose_tab;
      LinearLayout chooseTab = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab == null) {
        break missingId;
      }

      id = AppResources.Id.city_listview;
      AddressListView cityListView = ViewBindings.findChildViewById(rootView, id);
      if (cityListView == null) {
        break missingId;
      }

      id = AppResources.Id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = AppResources.Id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = AppResources.Id.province_tv;
      TextView provinceTv = ViewBindings.findChildViewById(rootView, id);
      if (provinceTv == null) {
        break missingId;
      }

      id = AppResources.Id.selected_line;
      View selectedLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedLine == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = AppResources.Id.view_title_line;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // Reached only if all nine lookups returned a view.
      return new AddressCityPickerBinding((ConstraintLayout) rootView, areaTv, chooseTab,
          cityListView, cityTv, closeImg, provinceTv, selectedLine, titleTv, viewTitleLine);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
