/*
 * Gives GoodsOnShelvesActivity its dependencies from Hilt's activity component on top of
 * BaseVMActivity. The constructor registers a context-available listener whose only job is to call
 * inject. inject reaches GoodsOnShelvesActivityEntryPoint through generatedComponent, backed by
 * the single ActivityComponentManager that getNext builds lazily. The saved-state holder comes
 * from that same manager in onCreate and is cleared in onDestroy.
 */
package com.media.hvfp.mall.shops.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import app.hilt.support.Supplier;

public abstract class Hilt_GoodsOnShelvesActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM,V> implements ChainedSupplier {
  /**
   * Volatile because it is written inside the synchronized block but read outside it in getNext.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Flipped to true before the entry point is called, so a second inject call does nothing.
   */
  public boolean injected = false;

  public Hilt_GoodsOnShelvesActivity() {
  	registerContextListener();
  }

  /**
   * Hands the default view model creation extras to the saved state holder
   * when the application provides the generated components.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof Supplier) {
      savedStateHandleHolder = getNext().getSavedStateHandleHolder();
      // The default creation extras are handed over only when the holder reports itself invalid; a
      // valid holder is left untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getNext().generatedComponent();
  }

  @Override
  public final ActivityComponentManager getNext() {
    // Double-checked locking: after the first creation no lock is taken, and the repeated test
    // under the lock keeps two racing threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to
   * return a different component manager in order to change the injection behavior.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited default factory, passing it along as the delegate instead of replacing
    // it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((GoodsOnShelvesActivityEntryPoint) generatedComponent()).injectGoodsOnShelvesActivity((GoodsOnShelvesActivity) Casts.cast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when the application is not a Supplier, since initSavedStateHandleHolder
    // then never assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
