/*
 * Gives the fragment an injection component and routes its context, layout inflater and view-model
 * factory through it. Each onAttach first builds a ContextWrapper from the host context once, then
 * injects members through LabelGoodsFragmentInjector using the component that componentManager
 * creates lazily under a lock. componentContext, contextFixNeeded and injected are each set once
 * per instance and never cleared here, so a later attach must come from the same activity.
 */
package com.media.hvfp.mall.store.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.hilt.support.Casts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_LabelGoodsFragment<VM extends BaseViewModel, V extends ViewBinding>
    extends BaseVMFragment<VM, V> implements GeneratedComponentManagerHolder {

  /**
   * Built once from the host context by ensureComponentContext; onAttach(Activity) compares the
   * activity it wraps with the new one.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so a manager created under the lock in componentManager is fully visible to
   * threads that read it without taking the lock.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public boolean contextFixNeeded;

  public final Object componentManagerLock = new Object();
  /**
   * Set before the injector runs, so the other onAttach overload or a repeat attach does not
   * inject a second time.
   */
  public boolean injected = false;

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once a manager exists, and the inner
    // test stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Copied only when the wrapper is first built, so contextFixNeeded reads false in getContext
      // until then.
      contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context, report none unless the context fix flag is set
    if (super.getContext() == null && !contextFixNeeded) {
      return null;
    }

    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to the fragment factory as the one it falls back on.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass runs first so the host context exists when the wrapper is built from it.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override

  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones rather than changes the returned inflater, so views it inflates get a context tied to
    // this fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((LabelGoodsFragmentInjector) this.generatedComponent()).injectLabelGoodsFragment((LabelGoodsFragment) Casts.cast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If the wrapper was built while attached to activity A and the fragment now attaches to
    // activity B, this check fails with the message below.
    Preconditions.checkState(
          componentContext == null
          || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
