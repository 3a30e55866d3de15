/*
 * Connects this BaseVMFragment subclass to a Hilt fragment component. getNext lazily builds one
 * FragmentComponentManager, and get returns its component. On the first onAttach, injectOnce casts
 * that component to OtherPersonPieceFragmentEntryPoint and injects this fragment through it.
 * getContext and onGetLayoutInflater both hand out wrappers from
 * FragmentComponentManager.createContextWrapper, so callers and inflated views see the component
 * context. The ViewModel factory is wrapped through DefaultViewModelFactories.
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
import app.hilt.support.Casts;
import dagger.hilt.internal.Preconditions;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_OtherPersonPieceFragment<VM extends BaseViewModel, V extends ViewBinding>
    extends BaseVMFragment<VM, V>
    implements ChainedSupplier {
  public ContextWrapper componentContext;
  public boolean contextFixEnabled;
  /**
   * Volatile, so the unlocked null check in getNext sees a manager that another thread has fully
   * published.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object get() {
    return getNext().generatedComponent();
  }
  
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager getNext() {
    // The lock is taken only while the manager is still null. The second check stops two racing
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void ensureComponentContext() {
    // The wrapper is built only once and later calls keep it. onAttach(Activity) compares a new
    // activity against this cached wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null. Unless contextFixEnabled is set, that null is
    // returned as is and no wrapper is built around it.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is already set when
    // ensureComponentContext wraps it and injection looks up the component.
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A wrapper cached by an earlier attach must resolve to this same activity. Reattaching to a
    // different activity fails the check and throws.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wrap the inflater so inflated views receive the component context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before the entry point is called, so if injection throws, a later attach
      // does not retry it.
      injected = true;
      ((OtherPersonPieceFragmentEntryPoint) get()).injectOtherPersonPieceFragment(Casts.cast(this));
    }
  }
}
