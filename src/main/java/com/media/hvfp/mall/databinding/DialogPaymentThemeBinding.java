/*
 * Gives typed references to the views of the payment theme dialog layout under a LinearLayout
 * root: three LinearLayouts, three RadioButtons and a done TextView. The inflate overloads build
 * the layout and pass its root to bind. bind finds each child by ID in a fixed order and returns a
 * binding only when all seven are present, otherwise it throws naming the first missing ID. Each
 * RadioButton is found on its own, so this class does not group the buttons.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogPaymentThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llMock;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RadioButton rgAlipay;

  @NonNull
  public final RadioButton rgMockPay;

  @NonNull
  public final RadioButton rgWxPay;

  @NonNull
  public final TextView tvDone;

  /**
   * Parameters are matched by position, and three LinearLayout and three RadioButton arguments
   * share types, so an argument swapped with another of the same type would still compile.
   */
  public DialogPaymentThemeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llMock, @NonNull LinearLayout llWx,
      @NonNull RadioButton rgAlipay, @NonNull RadioButton rgMockPay,
      @NonNull RadioButton rgWxPay, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.llAlipay = llAlipay;
    this.llMock = llMock;
    this.llWx = llWx;
    this.rgAlipay = rgAlipay;
    this.rgMockPay = rgMockPay;
    this.rgWxPay = rgWxPay;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.dialog_payment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentThemeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id holding the ID that was missing;
    // since ll_alipay is checked first, it is the one reported if it is absent along with others.
    missingId: {
      id = AppResources.Id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = AppResources.Id.ll_mock;
      LinearLayout llMock = ViewBindings.findChildViewById(rootView, id);
      if (llMock == null) {
        break missingId;
      }

      id = AppResources.Id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = AppResources.Id.rg_alipay;
      // The result is cast to RadioButton on assignment, so a view of another class under this ID
      // throws ClassCastException instead of breaking out.
      RadioButton rgAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rgAlipay == null) {
        break missingId;
      }

      id = AppResources.Id.rg_mock_pay;
      RadioButton rgMockPay = ViewBindings.findChildViewById(rootView, id);
      if (rgMockPay == null) {
        break missingId;
      }

      id = AppResources.Id.rg_wx_pay;
      RadioButton rgWxPay = ViewBindings.findChildViewById(rootView, id);
      if (rgWxPay == null) {
        break missingId;
      }

      id = AppResources.Id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all children
      // have been found.
      return new DialogPaymentThemeBinding((LinearLayout) rootView, llAlipay, llMock, llWx,
          rgAlipay, rgMockPay, rgWxPay, tvDone);
    }
    // Example: if only tv_done is missing, all six earlier lookups pass, id stays at tv_done, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
