/*
 * Adds Dagger Hilt injection to a BaseVMFragment. On attach, the fragment's host context is
 * wrapped with one tied to this fragment. Then inject calls get2, which takes the component from
 * the manager that getNext builds lazily and only once, and hands the fragment to
 * HomeFragmentEntryPoint. The wrapper, the injected flag and the manager are per-instance state
 * shared by these calls.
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

public abstract class Hilt_HomeFragment<VM extends BaseViewModel, V extends ViewBinding>
    extends BaseVMFragment<VM, V> implements ChainedSupplier
{

    /**
     * Built once by initContextWrapper and never reset here, so null means the fragment has not
     * attached yet.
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
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two racing threads from each building a manager.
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

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when the get-context fix is disabled; getContext then keeps returning the
            // wrapper even after the base context has gone null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled and no base context, as before attach or after detach, null is
        // returned rather than a wrapper over nothing.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested without an explicit factory go through Hilt's fragment factory,
        // which is given the superclass factory to wrap.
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

        // On the first attach the wrapper is still null and the check passes; attaching again to a
        // different activity fails it.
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
        // Both onAttach overloads call inject, so setting the flag before the entry point call
        // keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((HomeFragmentEntryPoint) get2()).injectHomeFragment(Casts.cast(this));
        }
    }

    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper bound to it, so lookups from
        // those views go through the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
