/*
 * Wires dependency injection into a CreateAnthologyActivity subclass through a lazily built
 * ActivityComponentManager. The constructor registers a context listener, and that listener calls
 * inject() once a context exists. After super.onCreate, the saved-state holder is fetched from the
 * same manager and given creation extras, and onDestroy clears it. The view-model factory is
 * wrapped so that view models also resolve through this activity's component.
 */
package com.media.hvfp.mall.me.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.hilt.support.ChainedSupplier;
import app.hilt.support.Casts;
import app.hilt.support.Supplier;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_CreateAnthologyActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
  /**
   * Volatile so that the unlocked read in getNext() sees a fully built manager; the field stays
   * null until the first call.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder viewModelComponentManager;

  /**
   * Set before the injector call, so any later call to inject() does nothing.
   */
  public boolean injected = false;

  public Hilt_CreateAnthologyActivity() {
    registerContextListener();
  }

  private void injectViewModel() {
    if (getApplication() instanceof Supplier) {
      // Only reached when the application is a Supplier; otherwise the field stays null and
      // onDestroy skips clearing it.
      viewModelComponentManager = getNext().getSavedStateHandleHolder();
      if (viewModelComponentManager.isInvalid()) {
        // Only an invalid holder receives the activity's default creation extras.
        viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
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
  public final Object get2() {
    return getNext().generatedComponent();
  }

  @Override
  public final ActivityComponentManager getNext() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that two threads that both saw null still build just one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The instance is cast to CreateAnthologyActivity, so any concrete subclass must be that
      // type or the cast throws.
      injected = true;
      ((CreateAnthologyInjector) get2()).injectCreateAnthologyActivity((CreateAnthologyActivity) Casts.cast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the base class finishes its own creation first.
    injectViewModel();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }
}
