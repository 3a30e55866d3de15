/*
 * Hooks a BaseVMActivity into Hilt for field injection and ViewModel creation. The constructor
 * registers a context-available listener that calls inject(), which casts the component to
 * GroupPurchaseListEntryPoint and injects this activity as a GroupPurchaseListActivity. getNext()
 * lazily builds one ActivityComponentManager per instance, and that manager provides both the
 * component and the SavedStateHandleHolder. onCreate looks up the holder after the superclass
 * call, and onDestroy clears it.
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

import app.hilt.support.ChainedSupplier;
import app.hilt.support.Casts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_GroupPurchaseListActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
  /**
   * Volatile, so the first null check in getNext() can skip the lock and still see a complete
   * manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Left null when the Application is not an app.hilt.support.Supplier.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_GroupPurchaseListActivity() {
    registerContextListener();
  }

  private void createSavedStateHandle() {
    if (getApplication() instanceof app.hilt.support.Supplier) {
      savedStateHandleHolder = getNext().getSavedStateHandleHolder();
      // When the holder is invalid, it is given the activity's default creation extras.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
  public final Object getComponent() {
    return getNext().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getNext() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check under the lock keeps creation to one manager even when two threads
        // race.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Setting the flag before the call means any repeat call, or a retry after a throw, does not
      // inject twice.
      injected = true;
      ((GroupPurchaseListEntryPoint) getComponent()).inject((GroupPurchaseListActivity) Casts.cast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstance) {
    super.onCreate(savedInstance);
    createSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Skipped when the holder was never assigned because the Application is not a Supplier.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
