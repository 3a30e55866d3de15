/*
 * Hooks StoreFragment into Hilt's fragment component. On attach it wraps the host context, then
 * injects members once through StoreFragmentEntryPoint, cast from the component that getNext
 * lazily creates and get2 returns. getContext and onGetLayoutInflater hand out the wrapped
 * context, and getDefaultViewModelProviderFactory passes view model creation to Hilt's fragment
 * factory with the inherited factory as fallback.
 */
package com.media.hvfp.mall.store;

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

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_StoreFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM, V> implements ChainedSupplier
     {
  /**
   * volatile so the double-checked creation in getNext publishes a fully built manager to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper baseContext;

  public boolean disableGetContextFix;

  /**
   * Lets inject run its body only once even though both onAttach overloads call it.
   */
  public boolean injected = false;

  private void initContext() {
    // Wrapped only once; a later attach keeps the old wrapper, which onAttach(Activity) checks
    // against the new activity.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((StoreFragmentEntryPoint) get2()).injectStoreFragment((StoreFragment) Casts.cast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached with the fix enabled, report no context like the base fragment rather than the
    // stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a reattach to a different activity, since baseContext would still wrap the first
    // one.
    Preconditions.checkState(baseContext == null ||
        FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public final Object get2() {
    return getNext().generatedComponent();
  }

  @Override
  public final FragmentComponentManager getNext() {
    // The first check skips the lock once the manager exists; the second stops two racing threads
    // from each creating one.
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
