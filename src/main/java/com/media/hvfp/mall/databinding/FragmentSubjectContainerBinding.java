/*
 * Binds the subject container layout, which holds two radio buttons, their radio group, an
 * add-anthology text view and a ViewPager. inflate reads
 * AppResources.Layout2.fragment_subject_container and forwards the new root to bind. bind finds
 * the five children by id in order and builds the binding, or throws an exception naming the first
 * id it could not find.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.media.mall.AppResources;

@SuppressWarnings("ALL")
public final class FragmentSubjectContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton anthologyButton;

  @NonNull
  public final RadioButton openButton;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TextView addAnthologyText;

  @NonNull
  public final ViewPager subjectPager;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one is
   * non-null.
   */
  public FragmentSubjectContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton anthologyButton, @NonNull RadioButton openButton,
      @NonNull RadioGroup tabGroup, @NonNull TextView addAnthologyText,
      @NonNull ViewPager subjectPager) {
    this.rootView = rootView;
    this.anthologyButton = anthologyButton;
    this.openButton = openButton;
    this.tabGroup = tabGroup;
    this.addAnthologyText = addAnthologyText;
    this.subjectPager = subjectPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.fragment_subject_container, parent, false);
    if (attachToParent) {
      // The root is attached only after inflating, so the caller's parent receives it while bind
      // still gets the root itself. attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectContainerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.rb_anthology;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null rather than throwing when nothing matches, and the null checks
      // rely on that.
      RadioButton anthologyButton = ViewBindings.findChildViewById(rootView, id);
      if (anthologyButton == null) {
        break missingId;
      }

      id = AppResources.Id.rb_open;
      RadioButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = AppResources.Id.rg_tab;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_anthology;
      TextView addAnthologyText = ViewBindings.findChildViewById(rootView, id);
      if (addAnthologyText == null) {
        break missingId;
      }

      id = AppResources.Id.vp_subject;
      ViewPager subjectPager = ViewBindings.findChildViewById(rootView, id);
      if (subjectPager == null) {
        break missingId;
      }

      return new FragmentSubjectContainerBinding((LinearLayout) rootView, anthologyButton,
          openButton, tabGroup, addAnthologyText, subjectPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
