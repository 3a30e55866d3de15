/*
 * Base application that owns the singleton Hilt component and uses it to inject MallApp.
 * componentManager builds the SingletonComponent from a supplier that passes this application to
 * ApplicationContextModule, and get() returns that component. onCreate calls inject() before
 * super.onCreate(), so the fields are filled before the Application callback runs.
 */
package com.media.mall;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.hilt.support.Casts;

public abstract class Hilt_MallApplication extends android.app.Application implements app.hilt.support.ChainedSupplier {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerMallComponents_SingletonComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_MallApplication.this)).build();
        }
    });

    @Override
    public final Object get() {
        return getNext().generatedComponent();
    }

    @Override
    public final ApplicationComponentManager getNext() {
        return this.componentManager;
    }

    public void inject() {
        // After the first call the flag is true, so later calls return without injecting again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MallAppEntryPoint) get()).inject((MallApp) Casts.cast(this));
    }

    @Override
    @CallSuper
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
