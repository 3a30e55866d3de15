/*
 * Base activity that wires LauncherActivity into Hilt. Its constructors register a listener that
 * injects members once a context exists. A lazily built ActivityComponentManager supplies both the
 * component and the SavedStateHandleHolder. The holder is fetched in onCreate and cleared in
 * onDestroy. The view-model factory is wrapped so injected view models can be built.
 */
package com.media.hvfp.mall.launcher;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import app.hilt.support.Supplier;

public abstract class Hilt_LauncherActivity extends AppCompatActivity implements ChainedSupplier {
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder viewModelInjector;

  public Hilt_LauncherActivity() {
    super();
    // Both constructors register the listener. ComponentActivity fires it at the start of its
    // onCreate, so injection is done before initViewModels runs.
    registerContextListener();
  }

  public Hilt_LauncherActivity(int layout) {
    super(layout);
    registerContextListener();
  }

  /**
   * Registers a context available callback that injects this activity once its context is available.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initViewModels() {
    // Only a Supplier application gets a holder. Otherwise viewModelInjector stays null, which
    // onDestroy checks for.
    if (getApplication() instanceof Supplier) {
      viewModelInjector = getNext().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default view-model creation extras; a valid one
      // is left unchanged.
      if (viewModelInjector.isInvalid()) {
        viewModelInjector.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object getComponent() {
    return getNext().generatedComponent();
  }

  @Override
  public final ActivityComponentManager getNext() {
    // The volatile read skips the lock once the manager exists. The second check under the lock
    // makes getNext call createComponentManager at most once per activity.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager, which holds the component returned by {@link #getComponent()}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the component is fetched, so later calls do nothing even if this
      // one threw.
      injected = true;
      LauncherActivityInjector injector = (LauncherActivityInjector) getComponent();
      injector.injectLauncherActivity((LauncherActivity) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds view models keyed in its maps and falls back to the superclass factory
    // for all others.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModels();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelInjector != null) {
      viewModelInjector.clear();
    }
  }
}
