/*
 * Base fragment that wires LocalFragment into Hilt. On attach, it wraps the host context in a
 * component-aware ContextWrapper and injects members once through LocalFragmentInjector. That
 * wrapper is what getContext returns and what cloned layout inflaters use. The
 * FragmentComponentManager behind getComponent is built lazily, and the default view-model factory
 * is wrapped so injected view models resolve through it.
 */
package com.media.hvfp.mall.local;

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

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import dagger.hilt.internal.Preconditions;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_LocalFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM, V>
    implements ChainedSupplier {
  /**
   * Context wrapper, equivalent to the fragment context with dependency injection capabilities.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only once, when the wrapper is first built. After detach, it decides
      // whether getContext returns null or the kept wrapper.
      injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean injectedContext;

  @Override public Context getContext() {
    // When detached with the flag false, this returns null. When detached with the flag true, it
    // returns the wrapper from the last attach, because the flag can only be true after a wrapper
    // was built.
    if (super.getContext() == null && !injectedContext) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @CallSuper
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // AndroidX calls onAttach(Activity) from inside super.onAttach(Context) when a host activity
    // exists. In that case these two calls find the work already done and change nothing.
    initializeContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // An existing wrapper must belong to this same activity, or checkState fails with the message.
    // This stops the fragment from being re-attached to a different activity.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second call, or a call after a throw, is skipped.
      injected = true;
      LocalFragmentInjector injector = (LocalFragmentInjector) getComponent();
      injector.injectLocalFragment((LocalFragment) Casts.cast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a wrapper over the inflater's context, so they can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object getComponent() {
    return getNext().generatedComponent();
  }

  @Override
  public final FragmentComponentManager getNext() {
    // The double-checked volatile read and lock make createComponentManager run at most once
    // through getNext.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

}
