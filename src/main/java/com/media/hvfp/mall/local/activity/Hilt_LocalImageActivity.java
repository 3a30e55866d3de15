/*
 * Sets up LocalImageActivity to receive injected members and to build its view models through the
 * Hilt activity factory. A listener registered in the constructor injects the members once the
 * context is available. onCreate then takes the saved-state holder, and onDestroy clears it. All
 * three steps go through a component manager that is created lazily, only once, and shared by
 * generatedComponent, inject and initViewModelComponent.
 */
package com.media.hvfp.mall.local.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_LocalImageActivity<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMActivity<VM,V> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the unlocked null check in componentManager sees a manager that another
   * thread has fully published.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder viewModelComponentManager;

  /**
   * Keeps inject to one run per instance, even if it is reached again.
   */
  public boolean injected = false;

  public Hilt_LocalImageActivity() {
    // Registered in the constructor, before any context exists, so that injection runs as soon as
    // the context becomes available during creation.
    registerContextListener();
  }

  /**
   * Takes the saved-state holder when the application provides components and hands it the
   * default creation extras while it is still invalid.
   */
  private void initViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponentManager = componentManager().getSavedStateHandleHolder();
      if (viewModelComponentManager.isInvalid()) {
        final CreationExtras defaultCreationExtras = this.getDefaultViewModelCreationExtras();
        this.viewModelComponentManager
            .setExtras(defaultCreationExtras);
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
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The outer check skips the lock once the manager exists. The inner
    // check stops two threads that both saw null from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by wrapper classes if needed.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that Hilt knows are built by its activity factory, which gets the superclass
    // factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call made during inject does not inject
      // a second time.
      injected = true;
      ((LocalImageActivityInjector) generatedComponent()).inject(UnsafeCasts.<LocalImageActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is taken only once the activity has been created.
    // It does nothing when the application does not provide components.
    initViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Null when initViewModelComponent never assigned it, for example when the application does
    // not provide components; in that case there is nothing to clear.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }
}
