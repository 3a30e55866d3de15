/*
 * Provides dependency injection for CollectionTouristRouteFragment as an abstract base over
 * BaseVMFragment. On attach, initContext wraps the host context a single time and inject pulls the
 * component from a FragmentComponentManager, built lazily under a lock, to inject the fragment via
 * CollectionTouristRouteFragmentEntryPoint. getContext and onGetLayoutInflater expose the wrapped
 * context. The shared fields componentContext, cachedComponentManager and injected keep each of
 * these steps from running twice.
 */
package com.media.hvfp.mall.me.fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.ChainedSupplier;
import dagger.hilt.internal.Preconditions;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_CollectionTouristRouteFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM, V> implements ChainedSupplier {
  public ContextWrapper componentContext;

  /**
   * Filled by initContext from isFragmentGetContextFixDisabled and read only by getContext when
   * the base context is null.
   */
  public boolean hasFragmentContextFix;

  public volatile FragmentComponentManager cachedComponentManager;

  /**
   * Dedicated lock object for getNext, so creating the manager never contends with other code that
   * locks this fragment.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Flag is set before injecting; a failed injection is therefore not retried by later
      // onAttach calls.
      injected = true;
      ((CollectionTouristRouteFragmentEntryPoint) get()).injectCollectionTouristRouteFragment((CollectionTouristRouteFragment) app.hilt.support.Casts.cast(this));
    }
  }

  @Override
  public final Object get() {
    return getNext().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager getNext() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public Context getContext() {
    // Example: after detach the base context is null; with the flag false this returns null, with
    // it true the stored wrapper is still returned.
    if (super.getContext() == null && !hasFragmentContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Injection follows initContext, so the component context already exists when the entry point
    // is fetched.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a reattach to another activity: a stored componentContext must resolve to the same
    // activity that is passed in.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();

    inject();
  }
}
