/*
 * Fills this fragment's dependencies once, the first time it is attached. Both onAttach overloads
 * build a context wrapper through ensureWrappedContext and then call inject. inject takes the
 * component from a FragmentComponentManager that getNext creates lazily under a lock. getContext
 * and onGetLayoutInflater hand out that wrapper, so inflated views and callers asking for a
 * context reach the component, and getDefaultViewModelProviderFactory routes ViewModel creation
 * through it as well.
 */
package com.media.hvfp.mall.travel.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.hilt.support.ChainedSupplier;
import app.hilt.support.Casts;
import dagger.hilt.internal.Preconditions;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

@SuppressWarnings({"unchecked","cast","deprecation","rawtypes"})
public abstract class Hilt_TravelDetailsFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM,V> implements ChainedSupplier {
  // Created on the first getNext call; volatile so that a thread reading a non-null value also
  // sees the manager fully built.
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Set before the injector runs, so later attaches and any re-entrant call skip injection.
  public boolean injected = false;

  // Written only together with wrappedContext. While it is false, getContext returns null once the
  // host context is gone.
  public boolean isContextFixed;

  public ContextWrapper wrappedContext;

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.wrappedContext;
    // A second attach is allowed only to the activity the existing wrapper was built on; otherwise
    // checkState throws with this message.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureWrappedContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureWrappedContext();
    inject();
  }

  private void ensureWrappedContext() {
    if (wrappedContext == null) {
      // Built once only; later attaches keep this first wrapper, which is why the Activity
      // overload checks the host before this point.
      wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is flipped first, then the component is cast to this fragment's injector
      // interface and fills the subclass's fields.
      injected = true;
      ((TravelDetailsFragmentInjector) ((Object) generatedComponent())).inject((TravelDetailsFragment) Casts.cast(this));
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    return getNext().generatedComponent();
  }

  @NonNull
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @NonNull
  public final FragmentComponentManager getNext() {
    // The unlocked read skips the lock once the manager exists, and the locked re-read stops two
    // threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper around the fragment, so views inflated through it can
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @Nullable
  public Context getContext() {
    // Before the first wrap, isContextFixed is still false, so a detached fragment that has no
    // wrapper yet gets null here.
    if (super.getContext() == null && !isContextFixed) {
      return null;
    }
    ensureWrappedContext();
    return wrappedContext;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels requested through it can receive injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
