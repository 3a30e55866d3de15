/*
 * Abstract view-model fragment base that wires its subclass into Hilt. On attach it wraps the host
 * context in a fragment-component wrapper and injects the fragment once through
 * FollowVideoFragmentInjector. The component is reached lazily through getNext. getContext and the
 * layout inflater then hand out that wrapper, and the default view-model factory is routed through
 * Hilt so that injected view models resolve.
 */
package com.media.hvfp.mall.player;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_FollowVideoFragment<VM extends BaseViewModel,V extends ViewBinding>
        extends BaseVMFragment<VM, V>
        implements ChainedSupplier {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean needsContextFix;

    public boolean injected = false;

    /**
     * Built once per instance. When the flag read on the raw context reports the fix disabled,
     * needsContextFix becomes true, and getContext keeps returning the wrapper after the
     * underlying context is gone.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before the injector call, so when both onAttach overloads run, only the
        // first one injects.
        if (!injected) {
            injected = true;
            ((FollowVideoFragmentInjector)getComponent()).injectFollowVideoFragment(Casts.cast(this));
        }
    }

    @Override
    public final Object getComponent() {
        return getNext().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, and null is returned unless needsContextFix is
        // set. That flag is only set together with the wrapper, so the ensure call below then just
        // returns the cached wrapper.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterMerge = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped around this fragment, so they can
        // reach its component.
        return inflaterMerge.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflaterMerge, this));
    }

    @Override
    public final FragmentComponentManager getNext() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside it keeps racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, that is, when this same
        // instance is attached to a new host after being kept across a previous one.
        Preconditions.checkState(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
