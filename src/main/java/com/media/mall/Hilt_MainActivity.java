package com.media.mall;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.Iu4e28iL_2;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

/**
 * Injects through MainActivityEntryPoint once a context is available, and prepares the saved-state
 * holder in onCreate.
 */
public abstract class Hilt_MainActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements app.hilt.support.I1I_2 {
    /**
     * Volatile so the double-checked read in iI丨LLL1() never returns a partly built manager.
     */
    public volatile LlIILI.IL1Iii_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public LlIILI.lIiu4e28I_2 savedStateHandleHolder;

    @Override
    public final Object I丨L() {
        return iI丨LLL1().I丨L();
    }

    @Override
    public final LlIILI.IL1Iii_2 iI丨LLL1() {
        // Checked without the lock and again inside it, so createComponentManager() runs at most
        // once per instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public LlIILI.IL1Iii_2 createComponentManager() {
        return new LlIILI.IL1Iii_2(this);
    }

    public Hilt_MainActivity() {
        // Registered in the constructor because the listener fires inside super.onCreate, so
        // injection precedes the rest of onCreate.
        addContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are built through injection; other classes fall back to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initSavedStateHandle() {
        // Without this application type the holder stays null and onDestroy skips the release.
        if (!(getApplication() instanceof app.hilt.support.ILil_2)) {
            return;
        }
        LlIILI.lIiu4e28I_2 holder = iI丨LLL1().ILil();
        this.savedStateHandleHolder = holder;
        if (holder.I1I()) {
            this.savedStateHandleHolder.I丨L(getDefaultViewModelCreationExtras());
        }
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MainActivityEntryPoint) I丨L()).inject((MainActivity) Iu4e28iL_2.IL1Iii(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when injection has finished and creation extras can be read.
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LlIILI.lIiu4e28I_2 savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.IL1Iii();
        }
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }
}
