/*
 * Base class that lets MallFragment receive Hilt injection on top of BaseVMFragment. On attach it
 * wraps the base context, then injects once through MallFragmentEntryPoint on the fragment
 * component, which componentManager() creates lazily under a lock. getContext and
 * onGetLayoutInflater hand out wrapped contexts so inflated views see the fragment's component,
 * and the default view-model factory is routed through Hilt. Both onAttach overloads share
 * contextWrapper and the injected flag, so running both does not inject twice.
 */
package com.media.hvfp.mall.mall;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

/** A fragment that can be injected */
public abstract class Hilt_MallFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM,V>  implements GeneratedComponentManagerHolder {
    // The ContextWrapper is initialized lazily so we keep a null member until it's needed.
    public ContextWrapper contextWrapper;

    /**
     * Set together with contextWrapper from the Hilt flag for the base context; while it is false,
     * getContext returns null whenever the fragment has no base context.
     */
    public boolean disableGetContextFix;

    // Should not be accessed directly, as it's initialized lazily by componentManager.
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object guarding the first creation of componentManager inside componentManager().
     */
    public final Object componentManagerLock = new Object();

    /**
     * Guards inject() so the entry-point injection runs at most once per instance, even though
     * both onAttach overloads call it.
     */
    public boolean injected = false;

    /**
     * Does nothing once a wrapper exists, so the wrapper and the flag stay tied to the first
     * attached context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Injects this fragment. */
    public void inject() {
        if (!injected) {
            injected = true;
            ((com.media.hvfp.mall.mall.MallFragmentEntryPoint) generatedComponent()).injectMallFragment(
                    (MallFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the component generated for this fragment. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Create the {@link FragmentComponentManager} instance to be used in {@link
     * Hilt_MallFragment#generatedComponent()}. Override to
     * customize behavior.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before attachment the base context is null; returning null here, rather than building a
        // wrapper around null, matches a plain fragment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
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
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Returns the lazily created component manager. */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock after creation, and the second
        // check inside the lock stops two threads from both creating a manager.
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

        // A fragment that was already attached must not come back with another activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
