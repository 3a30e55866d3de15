/*
 * Gives SearchActivity field injection and Hilt's view-model factory. The constructor registers a
 * context-available listener, so injectActivity runs when the activity first gets a context,
 * during its creation. The component manager is created lazily and at most once behind a
 * double-checked lock, and generatedComponent() always goes through it. onCreate fetches the
 * saved-state holder used for view models only when the application implements Supplier, and
 * onDestroy clears it.
 */
package com.media.hvfp.mall.search;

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

import app.hilt.support.Supplier;
import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_SearchActivity<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
  /**
   * Declared volatile so the double-checked lock in getNext hands other threads a fully built
   * manager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector runs, so a repeated context callback does not inject twice, and a
   * failed injection is not retried.
   */
  public boolean injected = false;

  /**
   * Stays null until onCreate, and stays null for good when the application is not a Supplier.
   */
  public SavedStateHandleHolder viewModelHelper;

  public Hilt_SearchActivity() {
    registerContextListener();
  }

  private void initViewModelHelper() {
    if (getApplication() instanceof Supplier) {
      viewModelHelper = getNext().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default view-model creation extras before use.
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Provides the ActivityComponentManager which manages the creation of the Hilt component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getNext().generatedComponent();
  }

  @Override
  public final ActivityComponentManager getNext() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are built by the wrapping factory, while all other view models fall back to
    // super's factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Calls the generated injection method for this Activity.
   */
  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((SearchActivityInjector) generatedComponent()).injectSearchActivity((SearchActivity) Casts.cast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // activity.
    initViewModelHelper();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // viewModelHelper stays null unless the application is a Supplier,
    // hence the check.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
