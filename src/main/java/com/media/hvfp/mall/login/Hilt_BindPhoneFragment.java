/*
 * Adds Hilt injection to BindPhoneFragment on top of BaseVMFragment. On attach it wraps the host
 * context once, then injects fields a single time through BindPhoneFragmentEntryPoint. The
 * component it injects from comes from a FragmentComponentManager, which is built lazily under
 * componentManagerLock. getContext and the layout inflater both hand out the component-aware
 * wrapper instead of the raw context. The default view model factory is replaced with Hilt's
 * fragment factory, which wraps the superclass factory.
 */
package com.media.hvfp.mall.login;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import dagger.hilt.internal.Preconditions;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

/**
 * A class extending {@link Fragment} and implemented by the Hilt plugin to inject members into the
 * child class. For internal use only.
 *
 * @hide
 */
public abstract class Hilt_BindPhoneFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM, V> implements ChainedSupplier {
  public Hilt_BindPhoneFragment() {
    super();
  }

  /**
   * Built once in initContext and returned by getContext from then on.
   */
  public ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix. When false, getContext returns null while the fragment has no
   * real context, rather than the old wrapper.
   */
  public boolean contextFixed;

  /**
   * Volatile, so a manager published inside the lock is fully visible to threads that read it
   * without the lock.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  /** The lock for initializing this Fragment's component. */
  public final Object componentManagerLock = new Object();

  private void initContext() {
    // Only the first attach wraps the context; later calls keep the existing wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Both onAttach overloads call inject, and both may run for one attach, so this flag keeps
   * injection to once.
   */
  public boolean injected = false;

  /** Injects the members of this fragment. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BindPhoneFragmentEntryPoint) generatedComponent()).injectBindPhoneFragment(
          (BindPhoneFragment) Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getNext().generatedComponent();
  }

  @Override
  public final FragmentComponentManager getNext() {
    // Checked again inside the lock so that two racing threads create only one manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /** Creates the component manager. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Detached, with the fix not disabled: return null instead of a wrapper around a context that
    // is gone.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a component-aware wrapper, so views inflated for this fragment can
    // reach its Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Fails only if an earlier attach wrapped a context whose activity differs from this one, as
    // happens when one fragment instance is attached to a second host.
    boolean isCorrectOrNullContext = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        isCorrectOrNullContext,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
