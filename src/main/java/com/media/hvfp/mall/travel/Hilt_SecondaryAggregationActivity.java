/*
 * Base activity for SecondaryAggregationActivity that inserts Hilt injection between
 * BaseVMActivity and the concrete screen, forwarding the VM and V type parameters unchanged. A
 * context-available listener registered in the constructor triggers inject(). inject() obtains the
 * activity component through get() and casts it to SecondaryAggregationActivityEntryPoint. The
 * lazily created ActivityComponentManager from getNext() is shared by injection and the
 * saved-state holder. The holder receives creation extras in onCreate and is cleared in onDestroy.
 */
package com.media.hvfp.mall.travel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import app.hilt.support.Supplier;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_SecondaryAggregationActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
  /**
   * Volatile so that, after double-checked creation, every thread reads the same fully initialised
   * manager without taking the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Once true, inject() returns immediately; the entry point therefore runs at most once for this
   * instance.
   */
  public boolean injected = false;

  /**
   * The listener must be added in the constructor, because the context-available event fires
   * during onCreate and a later registration would miss it.
   */
  public Hilt_SecondaryAggregationActivity() {
    super();
    registerContextListener();
  }

  /**
   * Passes the default view model creation extras to the saved-state holder
   * when the application provides the components.
   */
  private void injectSavedStateHandle() {
    // Only a Supplier application provides the holder; otherwise the field stays null and nothing
    // is passed on.
    if (getApplication() instanceof Supplier) {
      savedStateHandleHolder = getNext().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    // Invoked from ComponentActivity's onCreate, so injection finishes before BaseVMActivity or
    // subclass code that follows super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object get() {
    // Every call returns the component of the same manager, because getNext() creates that manager
    // only once.
    return getNext().generatedComponent();
  }

  @Override
  public final ActivityComponentManager getNext() {
    // Double-checked locking so the component manager is created only once
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    // Invoked once per instance, under componentLock; an override replaces the manager used for
    // both injection and saved state.
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-bound view models are created from the activity component; any other view model falls
    // back to the factory from BaseVMActivity.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first makes a nested call during injection a no-op rather than a second
      // injection.
      injected = true;
      ((SecondaryAggregationActivityEntryPoint) get()).inject(Casts.<SecondaryAggregationActivity>cast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate so the listener has already injected the activity before the
    // holder is read from the component manager.
    injectSavedStateHandle();
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // The holder is null when the application is not a Supplier, so the clear only runs when one
      // was obtained.
      savedStateHandleHolder.clear();
    }
  }
}
