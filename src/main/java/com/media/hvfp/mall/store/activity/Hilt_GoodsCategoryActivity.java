/*
 * Abstract base for GoodsCategoryActivity that wires Hilt injection into BaseVMActivity. A
 * listener registered at construction runs injectOnce once a context is available. injectOnce gets
 * the component from a lazily built ActivityComponentManager and injects through
 * GoodsCategoryEntryPoint. onCreate binds the saved-state handle holder, and onDestroy clears it.
 */
package com.media.hvfp.mall.store.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.ChainedSupplier;
import app.hilt.support.Casts;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_GoodsCategoryActivity<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
/**
 * Runs only for an application implementing Supplier, leaving componentHandle null otherwise. An
 * invalid holder is given the default view-model creation extras.
 */
private void initHandle() {
    if (getApplication() instanceof app.hilt.support.Supplier) {
        componentHandle = getNext().getSavedStateHandleHolder();
    
        if (componentHandle.isInvalid()) {
          componentHandle.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}

  /**
   * Adding the listener in the constructor means it is present for the first context-available
   * dispatch.
   */
  public Hilt_GoodsCategoryActivity() {
    super();
    registerContextListener();
  }

  public SavedStateHandleHolder componentHandle;

  /**
   * Volatile so the double-checked read in getNext sees a completely constructed manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }
  @Override
  public final Object get() {
    return getNext().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getNext() {
    // If two threads both read null, they enter the lock one after another, and the second sees
    // the stored instance instead of creating another.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Non-Hilt view models still resolve through the inherited factory that Hilt's factory wraps.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
    .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the activity's dependencies on the first call only.
  public void injectOnce() {
    if (!injected) {
      // Setting the flag before inject makes later calls no-ops, including after an inject that
      // threw.
      injected = true;
      ((GoodsCategoryEntryPoint) get()).inject((GoodsCategoryActivity) Casts.cast(this));
    }
  }
    public boolean injected = false;
    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        initHandle();
    }
    @Override
    public void onDestroy() {
      super.onDestroy();
      if (componentHandle != null) {
        // Skipped when componentHandle was never bound.
        componentHandle.clear();
      }
    }
  }
