/*
 * Injects dependencies into CommentFinishActivity. A context-available listener, added in the
 * constructor, calls inject, which takes the component from a lazily created
 * ActivityComponentManager and injects through the entry point once. onCreate fetches a
 * SavedStateHandleHolder when the application is a Supplier, and onDestroy clears it if one was
 * set.
 */
package com.media.hvfp.mall.travel;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.hilt.support.ChainedSupplier;
import app.hilt.support.Supplier;
import app.hilt.support.Casts;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_CommentFinishActivity<
        VM extends BaseViewModel,
        V extends ViewBinding>
        extends BaseVMActivity<VM, V> implements ChainedSupplier {
    /**
     * Volatile so the unlocked first check in getNext sees a fully built manager once another
     * thread has stored it.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the entry-point call, so a later inject call returns at once even if that
     * call threw.
     */
    public boolean injected = false;
    /**
     * Stays null unless onCreate ran with a Supplier application, and onDestroy relies on that
     * null check.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_CommentFinishActivity() {
        registerContextListener();
    }

    private void injectIfNeeded() {
        Application app = getApplication();
        // Any other application type leaves savedStateHandleHolder null and sets no extras.
        if (app instanceof Supplier) {
            this.savedStateHandleHolder = this.getNext().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CommentFinishActivity.this.inject();
            }
        });
    }

    @Override
    public final Object getComponent() {
        return this.getNext().generatedComponent();
    }

    @Override
    public final ActivityComponentManager getNext() {
        // Double-checked lazy creation of the component manager
        if (this.generatedComponentManager == null) {
            // Only the lock holder may create the manager; the second null check stops a thread
            // that waited from replacing one built meanwhile.
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.generatedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Casts the component to the entry point and passes this activity cast to
     * CommentFinishActivity, so the runtime class must be that subclass.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CommentFinishActivityEntryPoint) this.getComponent()).inject((CommentFinishActivity) Casts.cast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
