/*
 * Binds a layout whose only element is a TextView, so the root and the single child field are the
 * same object. inflate builds it and passes the root to bind, which only checks for null and
 * casts, with no lookup by ID.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.media.mall.AppResources;

public final class DialogPasteBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same TextView as rootView, since bind passes one object for both.
   */
  @NonNull
  public final TextView textPaste;

  public DialogPasteBinding(@NonNull TextView rootView, @NonNull TextView textPaste) {
    this.rootView = rootView;
    this.textPaste = textPaste;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.dialog_paste, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasteBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a layout whose top element is not a TextView throws
    // ClassCastException here.
    TextView textPaste = (TextView)rootView;

    return new DialogPasteBinding((TextView) rootView, textPaste);
  }
}
