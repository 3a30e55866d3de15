/*
 * Abstract base for GoodsAfterSalesActivity that wires Hilt injection into BaseVMActivity. A
 * listener added at construction triggers injectOnce once a context exists. injectOnce asks a
 * lazily created ActivityComponentManager for its component and injects through
 * GoodsAfterSalesEntryPoint. onCreate binds the saved-state handle holder afterwards, and
 * onDestroy releases it.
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

public abstract class Hilt_GoodsAfterSalesActivity<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
/**
 * Skipped unless the application implements Supplier, which leaves componentHandle null. A holder
 * reported invalid receives the default view-model creation extras.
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
   * The listener is registered here, before any context becomes available, so the single injection
   * always runs.
   */
  public Hilt_GoodsAfterSalesActivity() {
    super();
    registerContextListener();
  }

  public SavedStateHandleHolder componentHandle;

  /**
   * Volatile makes the first, lock-free null check in getNext safe to trust.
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
    // The second null check inside the lock stops two racing threads from each creating a manager.
    // Both end up returning the same instance.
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
   * Non-Hilt view models fall back to the inherited factory passed as the delegate.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
    .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the activity's dependencies on the first call only.
  public void injectOnce() {
    if (!injected) {
      // The flag flips before inject, so repeated context callbacks inject at most once, and a
      // throwing inject is not retried.
      injected = true;
      ((GoodsAfterSalesEntryPoint) get()).inject((GoodsAfterSalesActivity) Casts.cast(this));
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
      // componentHandle may never have been set if the application is not a Supplier.
      if (componentHandle != null) {
        componentHandle.clear();
      }
    }
  }
