/*
 * Adds Hilt injection to UserLoginActivity on top of BaseVMActivity. The constructor registers a
 * context-available listener, so fields are injected once through UserLoginActivityEntryPoint as
 * soon as a context exists. The ActivityComponentManager is created lazily under
 * componentManagerLock. onCreate takes its SavedStateHandleHolder and seeds it with creation
 * extras when it is invalid, and onDestroy clears that holder.
 */
package com.media.hvfp.mall.login;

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

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import app.hilt.support.Supplier;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

/**
 * A class extending {@link FragmentActivity} and implemented by the Hilt plugin to inject members
 * into the child class. For internal use only.
 *
 * @hide
 */
public abstract class Hilt_UserLoginActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
  public Hilt_UserLoginActivity() {
    super();
    // Registered in the constructor so the listener is already in place before the activity's
    // context becomes available.
    addContextListener();
  }

  /**
   * Volatile, so a manager created inside the lock is fully visible to readers that skip the lock.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a repeated context-available event does nothing.
   */
  public boolean injected = false;

  /**
   * Stays null unless the application is a Supplier; onDestroy relies on that null check.
   */
  public SavedStateHandleHolder viewModelComponentManager;

  private void initViewModelComponent() {
    // Only when the Application implements Supplier is the holder fetched; otherwise no view model
    // state is tracked here.
    if (getApplication() instanceof Supplier) {
      viewModelComponentManager = getNext().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default view model creation extras before it is
      // used.
      if (viewModelComponentManager.isInvalid()) {
        viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Injection runs here, so the fields are filled once a context exists.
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
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that concurrent callers create a single manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /** Creates the component manager. */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, so @HiltViewModel classes can be built
    // for this activity.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects the members of this activity. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((UserLoginActivityEntryPoint) generatedComponent()).injectUserLoginActivity(
              (UserLoginActivity) Casts.cast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application was not a Supplier, so the clear is skipped.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }
}
