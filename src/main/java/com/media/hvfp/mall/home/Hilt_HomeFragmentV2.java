/*
 * Gives a BaseVMFragment Dagger Hilt member injection. Each attach first wraps the host context in
 * a wrapper bound to this fragment. It then injects once, going from get2 to the lazily created
 * FragmentComponentManager from getNext and on to HomeFragmentV2EntryPoint. The wrapper, the
 * manager and the injected flag live on the instance and are shared across these calls.
 */
package com.media.hvfp.mall.home;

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

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;

import dagger.hilt.internal.Preconditions;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_HomeFragmentV2<VM extends BaseViewModel, V extends ViewBinding>
    extends BaseVMFragment<VM, V>
    implements ChainedSupplier
{

    /**
     * Stays null until initContextWrapper first runs; nothing here clears it, so one wrapper
     * serves the fragment's whole life.
     */
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object get2() {
        return getNext().generatedComponent();
    }

    @Override
    public final FragmentComponentManager getNext() {
        // The volatile read lets callers skip the lock once a manager exists, and the second check
        // inside the lock stops two threads from both creating one.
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
     * Creates the component manager of this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once with the wrapper: when the get-context fix is disabled, getContext
            // keeps returning the wrapper after the base context becomes null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // No base context and the fix enabled, as before attach or after detach, gives null
        // instead of a wrapper with nothing underneath.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Without an explicit factory, ViewModels come from Hilt's fragment factory, which wraps
        // the superclass default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper wrapper = contextWrapper;

        // The first attach passes because the wrapper is null; a later attach whose activity
        // differs from the wrapped one throws.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * Injects the members of this fragment if they have not already been injected.
     */
    public void inject() {
        // Both onAttach overloads reach here, and the flag is set before the entry point call, so
        // members are injected only once.
        if (!injected) {
            injected = true;
            ((HomeFragmentV2EntryPoint) get2()).injectHomeFragmentV2(
                Casts.cast(this));
        }
    }

    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so inflated views resolve
        // dependencies through its component.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
