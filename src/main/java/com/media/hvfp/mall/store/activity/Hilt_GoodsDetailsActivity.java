/*
 * Abstract base for GoodsDetailsActivity that wires Hilt injection into BaseVMActivity. A listener
 * added in the constructor calls injectOnce when a context exists. injectOnce casts the component
 * from a lazily built ActivityComponentManager to GoodsDetailsComponent and injects through it.
 * onCreate binds the saved-state handle holder, and onDestroy clears it.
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

public abstract class Hilt_GoodsDetailsActivity<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
/**
 * Binds only when the application implements Supplier; otherwise componentHandle remains null. An
 * invalid holder receives the default view-model creation extras.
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
   * The listener is added during construction, ahead of any context-available event.
   */
  public Hilt_GoodsDetailsActivity() {
    super();
    registerContextListener();
  }

  public SavedStateHandleHolder componentHandle;

  /**
   * Volatile so the unlocked check in getNext sees the manager only once it is fully constructed.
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
    // Two threads reading null both reach the lock, but only the first creates the manager; the
    // second returns the stored one.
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
   * View models Hilt does not provide fall through to the inherited factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
    .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the activity's dependencies on the first call only.
  public void injectOnce() {
    if (!injected) {
      // Set before inject, so later or re-entrant calls return early even if inject throws.
      injected = true;
      ((GoodsDetailsComponent) get()).inject((GoodsDetailsActivity) Casts.cast(this));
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
        // Null when binding was skipped, hence the check.
        componentHandle.clear();
      }
    }
  }
