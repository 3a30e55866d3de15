package com.media.mall;

import LlIILI.Iu4e28L_2;
import LlIILI.iIu4e28LLL1;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.hilt.support.Iu4e28iL_2;

/**
 * Application base that injects itself through MallAppEntryPoint.
 */
public abstract class Hilt_MallApplication extends app.resources.ILil_2 implements app.hilt.support.I1I_2 {
    public boolean injected = false;
    public final Iu4e28L_2 componentManager = new Iu4e28L_2(new iIu4e28LLL1() {
        @Override
        public Object get() {
            // Each invocation builds a MallComponent bound to this application as its context.
            return MallComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_MallApplication.this)).build();
        }
    });

    @Override
    public final Object I丨L() {
        return iI丨LLL1().I丨L();
    }

    @Override
    public final Iu4e28L_2 iI丨LLL1() {
        return this.componentManager;
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MallAppEntryPoint) I丨L()).inject((MallApp) Iu4e28iL_2.IL1Iii(this));
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection comes before super.onCreate so fields are set before superclass startup code
        // runs.
        inject();
        super.onCreate();
    }
}
