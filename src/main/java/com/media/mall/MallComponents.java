package com.media.mall;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holder for the whole component tree; nothing is instantiated from this class itself. The parent
 * of each subcomponent is decided by which component lists its module, not by declaration order in
 * this file. Singleton → ActivityRetained and Service; ActivityRetained → Activity and ViewModel;
 * Activity → Fragment and the activity view component; Fragment → the fragment view component.
 * Adding a screen or a view model as its area joins the build (name each in full): the entry point
 * its Hilt_X casts to (XEntryPoint, XInjector …) goes in ActivitySubcomponent's implements list for
 * an activity, FragmentSubcomponent's for a fragment; a view model's module (XVMHiltModule,
 * XVMModule …) adds its @Binds nested module to ViewModelSubcomponent and its key-set nested module
 * to ActivityRetainedSubcomponent, always both.
 */
public final class MallComponents {

    /**
     * ViewScoped is reused by ViewScopedChildSubcomponent. Dagger allows this only because the two
     * never sit on one ancestor line. This one hangs under FragmentSubcomponent through
     * ViewSubcomponentModule, the other under ActivitySubcomponent. Installing either module one
     * level lower would put a scope under itself and the graph would be rejected. It has no
     * modules of its own, so it sees only what the fragment, activity, retained and singleton
     * levels provide.
     */
    @ViewScoped
    @Subcomponent
    public abstract static class ViewScopedSubcomponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Extends the shared builder type so ViewSubcomponentModule can bind this builder to it.
         */
        @Subcomponent.Builder
        public interface ViewSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder { }
    }

    /**
     * Lists one injector or entry point interface per injected fragment class. A fragment whose
     * interface is missing cannot be injected from this component. ViewSubcomponentModule makes
     * ViewScopedSubcomponent a child of this one. That pairs with the
     * ViewWithFragmentComponentBuilderEntryPoint at the end of the list, which hands the bound
     * builder to views created inside a fragment. As a child of ActivitySubcomponent, every
     * fragment here can inject activity-scoped objects, but not the reverse.
     */
    @FragmentScoped
    @Subcomponent(modules = ViewSubcomponentModule.class)
    public abstract static class FragmentSubcomponent implements
            com.media.hvfp.mall.mall.MallFragmentEntryPoint,
            com.media.hvfp.mall.login.BindPhoneFragmentEntryPoint,
            dagger.hilt.android.components.FragmentComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Extends the shared builder type so FragmentSubcomponentModule can bind this builder to
        // it.
        @Subcomponent.Builder
        public interface FragmentSubcomponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder { }
    }

    /**
     * The activity-level view component, parented by ActivitySubcomponent through
     * ViewScopedChildSubcomponentModule. Views built from it can reach activity bindings but not
     * fragment bindings. Use the fragment-backed ViewScopedSubcomponent when fragment bindings are
     * needed.
     */
    @ViewScoped
    @Subcomponent
    public abstract static class ViewScopedChildSubcomponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Extends the shared builder type so ViewScopedChildSubcomponentModule can bind this
         * builder to it.
         */
        @Subcomponent.Builder
        public interface ViewScopedChildSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder { }
    }

    /**
     * Holds the view model binding modules, one per screen model, and pairs with the KeySet
     * modules of ActivityRetainedSubcomponent. A model whose binding module is listed here but
     * whose key module is missing there, or the reverse, breaks the pairing. Keep the two lists in
     * step. Being a child of ActivityRetainedSubcomponent, every module here can inject anything
     * bound in the retained and singleton levels.
     */
    @ViewModelScoped
    @Subcomponent(modules = {
            com.media.hvfp.mall.app.AppViewModelModule.AppViewModelBindingModule.class,
            mallvm.MallVMModule.MallVMBindingModule.class,
            com.media.hvfp.mall.home.vm.MainVMModule.MainVMBindModule.class,
            com.media.hvfp.mall.login.vm.LoginViewModelModule.BindingModule.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class
    })
    public abstract static class ViewModelSubcomponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Extends the shared builder type so ViewModelSubcomponentModule can bind this builder to
        // it.
        @Subcomponent.Builder
        public interface ViewModelSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder { }
    }

    /**
     * Every injector or entry point interface listed here is what the matching activity class
     * reaches its inject method through. Code that casts this component to an interface no longer
     * listed fails at run time with ClassCastException, so keep one entry per injected activity.
     * FragmentComponentManager's and ViewComponentManager's builder entry points pair with
     * FragmentSubcomponentModule and ViewScopedChildSubcomponentModule in the modules list. Drop
     * one half of a pair and the builder it exposes has no binding.
     */
    @ActivityScoped
    @Subcomponent(modules = { dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentSubcomponentModule.class, ViewScopedChildSubcomponentModule.class })
    public abstract static class ActivitySubcomponent implements
            com.media.hvfp.mall.launcher.LauncherActivityInjector,
            com.media.mall.MainActivityEntryPoint,
            com.media.hvfp.mall.login.UserLoginActivityEntryPoint,
            com.media.hvfp.mall.me.activity.AgreementInjector,
            dagger.hilt.android.components.ActivityComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Extends the shared builder type so ActivitySubcomponentModule can bind this builder to
        // it.
        @Subcomponent.Builder
        public interface ActivitySubcomponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder { }
    }

    /**
     * Each KeySet or Key module listed here pairs with a binding module of the same outer class in
     * ViewModelSubcomponent's list. A view model needs both, so add or remove them together. The
     * key half lives at this level and the binding half in the child, because this component
     * outlives the short-lived ViewModelSubcomponent instances created under it.
     * ActivitySubcomponentModule and ViewModelSubcomponentModule make this component the parent of
     * both the activity and the view model subcomponents. Bindings from this list are therefore
     * visible to activities, fragments, views and view models below it.
     */
    @ActivityRetainedScoped
    @Subcomponent(

        modules = {
            com.media.hvfp.mall.app.AppViewModelModule.AppViewModelKeyModule.class,
            mallvm.MallVMModule.MallVMKeySetModule.class,
            com.media.hvfp.mall.home.vm.MainVMModule.MainVMKeySetModule.class,
            com.media.hvfp.mall.login.vm.LoginViewModelModule.KeySetModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
            ActivitySubcomponentModule.class,
            ViewModelSubcomponentModule.class
        }
    )
    public abstract static class ActivityRetainedSubcomponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Extends the shared builder type so ActivityRetainedSubcomponentModule can bind this
        // builder to it.
        @Subcomponent.Builder
        public interface ActivityRetainedSubcomponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder { }
    }

    /**
     * Child of SingletonComponent with no modules of its own. Services can only inject singleton
     * bindings, plus anything ServiceScoped that is declared by constructor injection.
     */
    @ServiceScoped
    @Subcomponent
    public abstract static class ServiceSubcomponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Extends the shared builder type so ServiceSubcomponentModule can bind this builder to
         * it.
         */
        @Subcomponent.Builder
        public interface ServiceSubcomponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder { }
    }

    /**
     * The root of the graph. ActivityRetainedSubcomponentModule and ServiceSubcomponentModule
     * attach the two direct children. The matching builder entry points in the implements list are
     * how those builders are obtained from the root. The FragmentGetContextFix module and its
     * entry point are likewise listed as a pair. Singleton-scoped bindings here exist once per
     * instance of this component, and every subcomponent below shares them.
     */
    @Singleton
    @Component(modules = {app.network.module.NetworkModule.class, ApplicationContextModule.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, appmodules.AppModule.class, ActivityRetainedSubcomponentModule.class, ServiceSubcomponentModule.class})
    public abstract static class SingletonComponent implements com.media.mall.MallAppEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent { }

    /**
     * DisableInstallInCheck lets this module omit InstallIn. It is attached explicitly through
     * FragmentSubcomponent's modules list instead, which is what places ViewScopedSubcomponent
     * under the fragment level.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ViewScopedSubcomponent.class)
    public interface ViewSubcomponentModule {
        /**
         * Exposes the concrete builder under the shared ViewWithFragmentComponentBuilder type.
         * Code holding only the shared type can then create this subcomponent.
         */
        @Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindViewBuilder(ViewScopedSubcomponent.ViewSubcomponentBuilder builder);
    }

    /**
     * Installed only by ActivitySubcomponent, making FragmentSubcomponent its child. Listing it
     * elsewhere as well would give the fragment component a second parent.
     */
    @DisableInstallInCheck
    @Module(subcomponents = FragmentSubcomponent.class)
    public interface FragmentSubcomponentModule {
        /**
         * Lets FragmentComponentManager's builder entry point on ActivitySubcomponent return the
         * shared builder type without knowing this concrete class.
         */
        @Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
    }

    /**
     * Installed by ActivitySubcomponent, so this view component sits beside the fragment level
     * rather than under it.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ViewScopedChildSubcomponent.class)
    public interface ViewScopedChildSubcomponentModule {
        /**
         * Maps the concrete builder to the shared ViewComponentBuilder type read through
         * ViewComponentBuilderEntryPoint.
         */
        @Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder bindViewChildBuilder(ViewScopedChildSubcomponent.ViewScopedChildSubcomponentBuilder builder);
    }

    /**
     * Installed by ActivityRetainedSubcomponent, so every view model subcomponent is created from
     * the retained level, not from an activity or fragment.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ViewModelSubcomponent.class)
    public interface ViewModelSubcomponentModule {
        /**
         * Exposes the view model builder under the shared ViewModelComponentBuilder type.
         */
        @Binds
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.ViewModelSubcomponentBuilder builder);
    }

    /**
     * Installed by ActivityRetainedSubcomponent. A new activity component is built beneath the
     * retained one each time an activity instance is created.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ActivitySubcomponent.class)
    public interface ActivitySubcomponentModule {
        /**
         * Backs ActivityComponentBuilderEntryPoint on ActivityRetainedSubcomponent; without it
         * that entry point has nothing to return.
         */
        @Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.ActivitySubcomponentBuilder builder);
    }

    /**
     * Installed by SingletonComponent, making the retained level the root of all activity and view
     * model components.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ActivityRetainedSubcomponent.class)
    public interface ActivityRetainedSubcomponentModule {
        /**
         * Backs ActivityRetainedComponentBuilderEntryPoint on SingletonComponent.
         */
        @Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindActivityRetainedBuilder(ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder builder);
    }

    /**
     * Installed by SingletonComponent. Services get their own branch with no activity bindings in
     * reach.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ServiceSubcomponent.class)
    public interface ServiceSubcomponentModule {
        /**
         * Backs ServiceComponentBuilderEntryPoint on SingletonComponent.
         */
        @Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.ServiceSubcomponentBuilder builder);
    }
}
