/*
 * Connects GoodsSpecsDetailsFragment to Hilt's fragment component on top of BaseVMFragment,
 * substituting a context wrapper for the host context. initContext builds that wrapper on first
 * attach, after which inject casts the component from generatedComponent to
 * GoodsSpecsDetailsFragmentEntryPoint. The component comes from a FragmentComponentManager that
 * getNext creates lazily and caches. getContext returns the wrapper, and onGetLayoutInflater wraps
 * the inflater's context in the same way.
 */
package com.media.hvfp.mall.shops.fragment;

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

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GoodsSpecsDetailsFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM,V> implements ChainedSupplier {
  public ContextWrapper contextWrapper;

  /**
   * Starts false and is set only alongside contextWrapper; it decides whether getContext still
   * returns the wrapper after the fragment's own context becomes null.
   */
  public boolean requiresContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void initContext() {
    // Guarded by the null test so the wrapper is created once and repeated attaches reuse it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      requiresContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Both onAttach overloads reach here, and the flag makes sure only the first one triggers
    // injection.
    if (!injected) {
      injected = true;
      ((GoodsSpecsDetailsFragmentEntryPoint) generatedComponent()).injectGoodsSpecsDetailsFragment((GoodsSpecsDetailsFragment) Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getNext().generatedComponent();
  }

  /**
   * Creates the component manager. This method can be overridden to
   * return a different component manager in order to change the injection behavior.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // With a null own context, the result depends on the flag: false gives null, true gives the
    // cached wrapper. For example, before the first attach the flag is still false, so null comes
    // back.
    if (super.getContext() == null && !requiresContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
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
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's own context is wrapped together with this fragment before cloning, so
    // inflated views get that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager getNext() {
    // Double-checked locking on componentManagerLock; the volatile field lets the outer read skip
    // the lock safely after the first creation.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet; later it requires that the wrapper's
    // activity is the one being attached.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    // Repeats the steps of the other overload; the null check in initContext and the injected flag
    // keep them from running twice.
    inject();
  }
}
