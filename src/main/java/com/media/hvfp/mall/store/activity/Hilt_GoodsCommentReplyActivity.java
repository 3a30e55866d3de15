/*
 * Abstract base for GoodsCommentReplyActivity that hooks Hilt injection into the BaseVMActivity
 * lifecycle. The constructor registers a context listener that calls injectOnce. injectOnce
 * obtains the component from an ActivityComponentManager built on first use and injects through
 * GoodsCommentReplyEntryPoint. onCreate then binds the saved-state handle holder, which onDestroy
 * releases.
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

public abstract class Hilt_GoodsCommentReplyActivity<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
/**
 * Only an application implementing Supplier gets the holder bound; otherwise componentHandle stays
 * null. An invalid holder is given the default view-model creation extras.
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
   * Registered at construction so the listener is already attached when the context first becomes
   * available.
   */
  public Hilt_GoodsCommentReplyActivity() {
    super();
    registerContextListener();
  }

  public SavedStateHandleHolder componentHandle;

  /**
   * Volatile so threads that skip the lock in getNext still see a fully built manager.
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
    // Double-checked locking: after the manager exists, calls return without locking, and racing
    // first calls produce just one instance.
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
   * Hilt's factory delegates view models it does not provide to the inherited factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
    .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the activity's dependencies on the first call only.
  public void injectOnce() {
    if (!injected) {
      // The flag flips first, so repeated calls and a failed inject never lead to a second
      // injection.
      injected = true;
      ((GoodsCommentReplyEntryPoint) get()).inject((GoodsCommentReplyActivity) Casts.cast(this));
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
        // Guards the case where initHandle left the handle null.
        componentHandle.clear();
      }
    }
  }
