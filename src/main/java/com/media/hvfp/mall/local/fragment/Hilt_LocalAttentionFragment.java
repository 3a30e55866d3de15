/*
 * Injects LocalAttentionFragment's members on its first attach and wraps its context and layout
 * inflater so that they can reach the fragment component. onAttach builds the wrapper once, checks
 * that any later attach is to the same activity, and then injects. getContext and
 * onGetLayoutInflater hand out the wrapper in place of the raw context. The component manager is
 * created lazily under a lock and serves both injection and generatedComponent, and view models
 * come from the Hilt fragment factory.
 */
package com.media.hvfp.mall.local.fragment;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_LocalAttentionFragment<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMFragment<VM,V> implements GeneratedComponentManagerHolder {
  /**
   * Built from the first attach context and reused after that. onAttach(Activity) compares its
   * activity against a later attach.
   */
  public ContextWrapper componentContext;

  /**
   * Read when the wrapper is made. When true, getContext keeps returning the wrapper even after
   * the fragment has lost its base context.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully published manager.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void ensureComponentContext() {
    // Only the first call builds the wrapper and reads the flag. Later attaches reuse both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant or repeated attach does not inject
      // twice.
      injected = true;
      ((LocalAttentionFragmentInjector) generatedComponent()).inject(UnsafeCasts.<LocalAttentionFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by wrapper classes if needed.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Before the first attach, or once detached, this returns null like Fragment.getContext. When
    // the fix is disabled, the wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if the fragment is attached again to a different activity, because the wrapper and the
    // injected members belong to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // androidx Fragment.onAttach(Context) may also invoke onAttach(Activity), so these guarded
    // steps can be reached twice in one attach and do nothing the second time.
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the wrapped context, so they can resolve the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that Hilt knows are built by its fragment factory, with the superclass factory
    // as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
