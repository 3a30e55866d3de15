package com.media.mall;

import com.media.hvfp.mall.me.activity.TeenageModeInjector;
import com.media.hvfp.mall.me.activity.UserInfoInjector;
import com.media.hvfp.mall.me.activity.PersonalizedRecInjector;
import com.media.hvfp.mall.me.activity.IdentityCheckActivityInjector;
import com.media.hvfp.mall.me.activity.OtherPersonActivityInjector;
import com.media.hvfp.mall.me.fragment.CollectionStoreFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.SendSubjectFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.MyLikeSubjectFragmentV2EntryPoint;
import com.media.hvfp.mall.me.fragment.MySendArticleFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.TogetherAttentionFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.MyLikeSubjectFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.CollectionTouristRouteFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.OtherSubjectContainerFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.OtherAnthologyCategoryFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.MySendPieceContainerFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.CollectionRecPersonFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.OtherPersonTouristRouteFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.UserInfoModifyFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.PersonSubjectFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.OtherPersonDynamicsFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.MySendTouristRouteFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.OtherPersonPieceFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.OtherPersonGoodsFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.MySendGoodsFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.MySendPieceFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.SubjectContainerFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.FansFragmentEntryPoint;
import com.media.hvfp.mall.me.fragment.CollectionSubjectFragmentEntryPoint;
import com.media.hvfp.mall.me.viewmodel.PersonViewModelModule;
import com.media.hvfp.mall.me.viewmodel.FansVMHiltModule;
import com.media.hvfp.mall.player.VideoPlayerFragmentInjector;
import com.media.hvfp.mall.search.fragment.SearchVideoSubjectFragmentEntryPoint;
import com.media.hvfp.mall.store.activity.MyOrderEntryPoint;
import com.media.hvfp.mall.store.activity.StoreHomeEntryPoint;
import com.media.hvfp.mall.store.activity.SearchGoodsInjector;
import com.media.hvfp.mall.store.vm.GroupBuyingGoodsDetailsVMHiltModule;
import com.media.hvfp.mall.store.vm.OrderDetailsVMHiltModule;
import com.media.hvfp.mall.store.vm.MyOrderVMHiltModule;
import com.media.hvfp.mall.store.vm.GoodsReviewVmHiltModule;
import com.media.hvfp.mall.store.vm.SearchGoodsVmHiltModule;
import com.media.hvfp.mall.store.vm.StoreHomeVmHiltModule;
import com.media.hvfp.mall.store.vm.StoreVmHiltModule;
import com.media.hvfp.mall.store.vm.MyOrderContainerVmHiltModule;
import com.media.hvfp.mall.store.vm.GroupPurchaseListVmHiltModule;
import com.media.hvfp.mall.store.vm.GoodsPlaceOrderVmHiltModule;
import com.media.hvfp.mall.store.vm.LabelGoodsViewModelModule;
import com.media.hvfp.mall.travel.NearbyTravelMapActivityEntryPoint;
import com.media.hvfp.mall.travel.fragment.TravelHomeFragmentInjector;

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
    public abstract static class ViewScopedSubcomponent implements androidcomponents.ViewWithFragmentComponent, hiltinternal.GeneratedComponent {
        /**
         * Extends the shared builder type so ViewSubcomponentModule can bind this builder to it.
         */
        @Subcomponent.Builder
        public interface ViewSubcomponentBuilder extends builders.ViewWithFragmentComponentBuilder { }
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
    public abstract static class FragmentSubcomponent implements com.media.hvfp.mall.home.HomeFragmentInjector,
            com.media.hvfp.mall.home.HomeTabFragmentInjector, com.media.hvfp.mall.home.fragment.HomeListFragmentInjector,
            com.media.hvfp.mall.local.LocalFragmentInjector, com.media.hvfp.mall.local.fragment.LocalHomeFragmentInjector,
            com.media.hvfp.mall.local.CategoryFragmentInjector,
            com.media.hvfp.mall.local.fragment.LocalImageTextFragmentInjector,
            com.media.hvfp.mall.local.fragment.LocalListFragmentInjector, com.media.hvfp.mall.login.LoginFragmentInjector,
            com.media.hvfp.mall.mall.MallFragmentInjector, com.media.hvfp.mall.me.MeFragmentInjector,
            com.media.hvfp.mall.me.SettingFragmentInjector, com.media.hvfp.mall.me.fragment.AddAnthologyFragmentInjector,
            com.media.hvfp.mall.me.fragment.AnthologyCategoryFragmentInjector,
            com.media.hvfp.mall.me.fragment.AnthologyDetailsFragmentInjector,
            com.media.hvfp.mall.me.fragment.AttentionFragmentInjector,
            com.media.hvfp.mall.me.fragment.CollectionContainerFragmentInjector, CollectionRecPersonFragmentEntryPoint,
            CollectionStoreFragmentEntryPoint, CollectionSubjectFragmentEntryPoint, CollectionTouristRouteFragmentEntryPoint,
            FansFragmentEntryPoint, MyLikeSubjectFragmentV2EntryPoint, MyLikeSubjectFragmentEntryPoint,
            MySendArticleFragmentEntryPoint, MySendGoodsFragmentEntryPoint, MySendPieceContainerFragmentEntryPoint,
            MySendPieceFragmentEntryPoint, MySendTouristRouteFragmentEntryPoint, OtherAnthologyCategoryFragmentEntryPoint,
            OtherPersonDynamicsFragmentEntryPoint, OtherPersonGoodsFragmentEntryPoint, OtherPersonPieceFragmentEntryPoint,
            OtherPersonTouristRouteFragmentEntryPoint, OtherSubjectContainerFragmentEntryPoint,
            PersonSubjectFragmentEntryPoint, SendSubjectFragmentEntryPoint, SubjectContainerFragmentEntryPoint,
            TogetherAttentionFragmentEntryPoint, UserInfoModifyFragmentEntryPoint,
            com.media.hvfp.mall.msg.MsgFragmentInjector, com.media.hvfp.mall.player.ListPlayerFragmentInjector,
            com.media.hvfp.mall.player.PlayerFragmentInjector, VideoPlayerFragmentInjector,
            com.media.hvfp.mall.search.fragment.SearchAllFragmentInjector,
            com.media.hvfp.mall.search.fragment.SearchGoodsFragmentInjector,
            com.media.hvfp.mall.search.fragment.SearchStoreFragmentInjector,
            com.media.hvfp.mall.search.fragment.SearchTravelFragmentInjector, SearchVideoSubjectFragmentEntryPoint,
            com.media.hvfp.mall.shops.fragment.GoodsOnShelvesFragmentInjector,
            com.media.hvfp.mall.shops.fragment.ShopsFragmentInjector,
            com.media.hvfp.mall.shops.fragment.ShopsGoodsFragmentInjector, com.media.hvfp.mall.store.StoreFragmentInjector,
            com.media.hvfp.mall.store.StoreTabFragmentInjector,
            com.media.hvfp.mall.store.fragment.GoodsCategoryFragmentInjector,
            com.media.hvfp.mall.store.fragment.GoodsListFragmentInjector,
            com.media.hvfp.mall.store.fragment.MyOrderFragmentInjector,
            com.media.hvfp.mall.travel.fragment.CommentFragmentInjector,
            com.media.hvfp.mall.travel.fragment.GroupBuyingFragmentInjector,
            com.media.hvfp.mall.travel.fragment.RuralTravelFragmentInjector,
            com.media.hvfp.mall.travel.fragment.TravelGroupBuyingFragmentInjector,
            TravelHomeFragmentInjector, com.media.hvfp.mall.travel.fragment.TravelOrdersFragmentInjector,
            androidcomponents.FragmentComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
            managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, hiltinternal.GeneratedComponent {
        // Extends the shared builder type so FragmentSubcomponentModule can bind this builder to
        // it.
        @Subcomponent.Builder
        public interface FragmentSubcomponentBuilder extends builders.FragmentComponentBuilder { }
    }

    /**
     * The activity-level view component, parented by ActivitySubcomponent through
     * ViewScopedChildSubcomponentModule. Views built from it can reach activity bindings but not
     * fragment bindings. Use the fragment-backed ViewScopedSubcomponent when fragment bindings are
     * needed.
     */
    @ViewScoped
    @Subcomponent
    public abstract static class ViewScopedChildSubcomponent implements androidcomponents.ViewComponent, hiltinternal.GeneratedComponent {
        /**
         * Extends the shared builder type so ViewScopedChildSubcomponentModule can bind this
         * builder to it.
         */
        @Subcomponent.Builder
        public interface ViewScopedChildSubcomponentBuilder extends builders.ViewComponentBuilder { }
    }

    /**
     * Holds the view model binding modules, one per screen model, and pairs with the KeySet
     * modules of ActivityRetainedSubcomponent. A model whose binding module is listed here but
     * whose key module is missing there, or the reverse, breaks the pairing. Keep the two lists in
     * step. Being a child of ActivityRetainedSubcomponent, every module here can inject anything
     * bound in the retained and singleton levels.
     */
    @ViewModelScoped
    @Subcomponent(modules = {com.media.hvfp.mall.me.viewmodel.AddAnthologyViewModelModule.BindsModule.class, com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVMHiltModule.BindingModule.class, com.media.hvfp.mall.app.AppViewModelModule.AppViewModelBindingModule.class, com.media.hvfp.mall.store.vm.AttentionStoreVMModule.AttentionStoreViewModelModule.class, com.media.hvfp.mall.local.vm.CategoryVMModule.CategoryVMBindingModule.class, com.media.hvfp.mall.me.viewmodel.CollectionContainerVmModule.BindingModule.class, com.media.hvfp.mall.me.viewmodel.CollectionSubjectVmModule.BindingModule.class, com.media.hvfp.mall.me.viewmodel.CollectionTouristRouteVmModule.BindingModule.class, com.media.hvfp.mall.travel.viewmodel.CommentFinishVMModules.CommentFinishBindingModule.class, com.media.hvfp.mall.travel.viewmodel.CommentVMModule.CommentBindingModule.class, FansVMHiltModule.BindingModule.class, com.media.hvfp.mall.store.vm.GoodsAfterSaleDetailsViewModelModule.GoodsAfterSaleDetailsBindingModule.class, com.media.hvfp.mall.store.vm.GoodsAfterSaleVmHiltModule.GoodsAfterSaleBindingModule.class, com.media.hvfp.mall.store.vm.GoodsBrowseHistoryVMHiltModule.GoodsBrowseHistoryBindingModule.class, com.media.hvfp.mall.store.vm.GoodsCategoryVMHiltModule.GoodsCategoryBindingModule.class, com.media.hvfp.mall.store.vm.GoodsCollectionVmHiltModule.GoodsCollectionBindingModule.class, com.media.hvfp.mall.store.vm.GoodsDetailsVMModule.GoodsDetailsViewModelModule.class, com.media.hvfp.mall.shops.vm.GoodsOnShelvesVMModule.ViewModelBindingModule.class, GoodsPlaceOrderVmHiltModule.GoodsPlaceOrderBindingModule.class, GoodsReviewVmHiltModule.GoodsReviewBindingModule.class, GroupBuyingGoodsDetailsVMHiltModule.GroupBuyingBindingModule.class, com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVmModule.BindingModule.class, GroupPurchaseListVmHiltModule.GroupPurchaseListBindingModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, com.media.hvfp.mall.home.vm.HomeVMModule.HomeVMBindModule.class, LabelGoodsViewModelModule.LabelGoodsBindingModule.class, com.media.hvfp.mall.home.vm.LabelSubjectVmModule.ViewModelBindsModule.class, com.media.hvfp.mall.local.vm.LocalImageTextVMModule.LocalImageTextVMBindingModule.class, com.media.hvfp.mall.local.vm.LocalVMModule.LocalVMBindingModule.class, com.media.hvfp.mall.home.vm.LocationVMModule.LocationVMBindModule.class, com.media.hvfp.mall.login.vm.LoginViewModelModule.BindingModule.class, com.media.hvfp.mall.home.vm.MainVMModule.MainVMBindModule.class, mallvm.MallVMModule.MallVMBindingModule.class, com.media.hvfp.mall.me.viewmodel.MeViewModelModule.BindsModule.class, com.media.hvfp.mall.me.viewmodel.MerchantsSettleVMHiltModule.BindingModule.class, com.media.hvfp.mall.msg.vm.MsgVMHiltModule.ViewModelBindingModule.class, com.media.hvfp.mall.me.viewmodel.MyFansAttentionVmModule.BindingModule.class, MyOrderContainerVmHiltModule.MyOrderContainerBindingModule.class, MyOrderVMHiltModule.MyOrderBindingModule.class, com.media.hvfp.mall.me.viewmodel.MySendGoodsViewModelModule.BindsModule.class, com.media.hvfp.mall.me.viewmodel.MySendPieceContainerVMHiltModule.BindingModule.class, com.media.hvfp.mall.me.viewmodel.MySendPieceVMHiltModule.BindingModule.class, com.media.hvfp.mall.me.viewmodel.MySubjectVmModule.BindingModule.class, com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVmModule.BindingModule.class, OrderDetailsVMHiltModule.OrderDetailsBindingModule.class, com.media.hvfp.mall.me.viewmodel.OtherPersonGoodsVmModule.BindingModule.class, com.media.hvfp.mall.me.viewmodel.OtherPersonViewModelModule.BindsModule.class, PersonViewModelModule.BindsModule.class, com.media.hvfp.mall.store.vm.PickupPointVMModule.PickupPointViewModelModule.class, com.media.hvfp.mall.player.vm.PlayerVMModule.BindsModule.class, com.media.hvfp.mall.travel.viewmodel.RuralTravelDetailsVmModule.BindingModule.class, com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVmModule.BindingModule.class, com.media.hvfp.mall.search.vm.SearchAllDataVMModule.SearchAllDataVMBindingModule.class, SearchGoodsVmHiltModule.SearchGoodsBindingModule.class, com.media.hvfp.mall.travel.viewmodel.SearchRuralTourismModules.SearchRuralTourismBindingModule.class, com.media.hvfp.mall.search.vm.SearchVMModule.SearchVMBindingModule.class, com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVMModule.SecondaryAggregationBindingModule.class, com.media.hvfp.mall.home.vm.SendSubjectVMModule.SendSubjectVMBindModule.class, com.media.hvfp.mall.me.viewmodel.SettingVmModule.BindingModule.class, com.media.hvfp.mall.shops.vm.ShopsVMModule.ViewModelBindingModule.class, StoreHomeVmHiltModule.StoreHomeBindingModule.class, StoreVmHiltModule.StoreBindingModule.class, com.media.hvfp.mall.me.viewmodel.SubjectContainerVmModule.BindingModule.class, com.media.hvfp.mall.msg.vm.SubjectMsgVMHiltModule.ViewModelBindingModule.class, com.media.hvfp.mall.travel.viewmodel.TravelDetailsVmModule.BindingModule.class, com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVmModule.BindingModule.class, com.media.hvfp.mall.travel.viewmodel.TravelHomeVmModule.BindingModule.class, com.media.hvfp.mall.travel.viewmodel.TravelListVMModule.TravelListBindingModule.class, com.media.hvfp.mall.travel.viewmodel.TravelOrdersVmModule.BindingModule.class, com.media.hvfp.mall.travel.viewmodel.TravelOrdersFgVmModule.BindingModule.class, com.media.hvfp.mall.me.viewmodel.UserInfoVmModule.BindingModule.class, com.media.hvfp.mall.player.vm.VideoPlayerVMModule.BindsModule.class})
    public abstract static class ViewModelSubcomponent implements androidcomponents.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, hiltinternal.GeneratedComponent {
        // Extends the shared builder type so ViewModelSubcomponentModule can bind this builder to
        // it.
        @Subcomponent.Builder
        public interface ViewModelSubcomponentBuilder extends builders.ViewModelComponentBuilder { }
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
    @Subcomponent(modules = { injection.HiltComponentModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentSubcomponentModule.class, ViewScopedChildSubcomponentModule.class })
    public abstract static class ActivitySubcomponent implements com.media.mall.SplashActivityInjector,
            com.media.hvfp.mall.deeplink.DeepLinkActivityInjector,
            com.media.hvfp.mall.home.activity.LabelSubjectActivityInjector,
            com.media.hvfp.mall.home.activity.LocationActivityInjector,
            com.media.hvfp.mall.home.activity.MainActivityInjector,
            com.media.hvfp.mall.home.activity.SendSubjectActivityInjector,
            com.media.hvfp.mall.launcher.LauncherActivityInjector,
            com.media.hvfp.mall.local.activity.LocalDetailsActivityInjector,
            com.media.hvfp.mall.login.LoginActivityInjector, com.media.hvfp.mall.me.MeActivityInjector,
            com.media.hvfp.mall.me.activity.AboutUsActivityInjector,
            com.media.hvfp.mall.me.activity.AccountSecurityActivityInjector,
            com.media.hvfp.mall.me.activity.AddAnthologyActivityInjector,
            com.media.hvfp.mall.me.activity.AnthologyDetailsActivityInjector,
            com.media.hvfp.mall.me.activity.BindPhoneActivityInjector,
            com.media.hvfp.mall.me.activity.CancelAccountActivityInjector,
            com.media.hvfp.mall.me.activity.CollectionContainerActivityInjector,
            com.media.hvfp.mall.me.activity.FansActivityInjector, com.media.hvfp.mall.me.activity.FeedbackActivityInjector,
            com.media.hvfp.mall.me.activity.HistoryRecordActivityInjector, IdentityCheckActivityInjector,
            com.media.hvfp.mall.me.activity.MerchantsSettleActivityInjector,
            com.media.hvfp.mall.me.activity.MyFansAttentionActivityInjector,
            com.media.hvfp.mall.me.activity.MySendPieceActivityInjector, OtherPersonActivityInjector,
            com.media.hvfp.mall.me.activity.PersonDetailsActivityInjector, PersonalizedRecInjector,
            com.media.hvfp.mall.me.activity.SettingActivityInjector,
            com.media.hvfp.mall.me.activity.SubjectContainerActivityInjector, TeenageModeInjector,
            UserInfoInjector, com.media.hvfp.mall.msg.MsgActivityInjector,
            com.media.hvfp.mall.msg.activity.CommentMsgActivityInjector,
            com.media.hvfp.mall.msg.activity.FansMsgActivityInjector,
            com.media.hvfp.mall.msg.activity.LikeMsgActivityInjector,
            com.media.hvfp.mall.msg.activity.SubjectMsgActivityInjector,
            com.media.hvfp.mall.msg.activity.SystemMsgActivityInjector,
            com.media.hvfp.mall.player.PlayerActivityInjector, com.media.hvfp.mall.player.VideoPlayerActivityInjector,
            com.media.hvfp.mall.search.SearchActivityInjector,
            com.media.hvfp.mall.shops.ShopsActivityInjector,
            com.media.hvfp.mall.shops.activity.GoodsOnShelvesActivityInjector,
            com.media.hvfp.mall.store.activity.AddressEditActivityInjector,
            com.media.hvfp.mall.store.activity.AddressListActivityInjector,
            com.media.hvfp.mall.store.activity.AttentionStoreActivityInjector,
            com.media.hvfp.mall.store.activity.GoodsAfterSaleActivityInjector,
            com.media.hvfp.mall.store.activity.GoodsAfterSaleDetailsActivityInjector,
            com.media.hvfp.mall.store.activity.GoodsBrowseHistoryActivityInjector,
            com.media.hvfp.mall.store.activity.GoodsCategoryActivityInjector,
            com.media.hvfp.mall.store.activity.GoodsCollectionActivityInjector,
            com.media.hvfp.mall.store.activity.GoodsDetailsActivityInjector,
            com.media.hvfp.mall.store.activity.GoodsPlaceOrderActivityInjector,
            com.media.hvfp.mall.store.activity.GoodsReviewActivityInjector,
            com.media.hvfp.mall.store.activity.GroupBuyingGoodsDetailsActivityInjector,
            com.media.hvfp.mall.store.activity.GroupPurchaseListActivityInjector,
            com.media.hvfp.mall.store.activity.LabelGoodsActivityInjector, MyOrderEntryPoint,
            com.media.hvfp.mall.store.activity.OrderDetailsActivityInjector, SearchGoodsInjector, StoreHomeEntryPoint,
            com.media.hvfp.mall.travel.CommentActivityInjector, com.media.hvfp.mall.travel.CommentFinishActivityInjector,
            com.media.hvfp.mall.travel.GroupBuyingActivityInjector,
            com.media.hvfp.mall.travel.GroupOrderDetailsActivityInjector,
            com.media.hvfp.mall.travel.MapActivityInjector, NearbyTravelMapActivityEntryPoint,
            com.media.hvfp.mall.travel.RuralTravelDetailsActivityInjector,
            com.media.hvfp.mall.travel.RuralTravelOrderActivityInjector,
            com.media.hvfp.mall.travel.SearchRuralTourismActivityInjector,
            com.media.hvfp.mall.travel.SecondaryAggregationActivityInjector,
            com.media.hvfp.mall.travel.TravelDetailsActivityInjector,
            com.media.hvfp.mall.travel.TravelOrdersActivityInjector, androidcomponents.ActivityComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            managers.ViewComponentManager.ViewComponentBuilderEntryPoint, hiltinternal.GeneratedComponent {
        // Extends the shared builder type so ActivitySubcomponentModule can bind this builder to
        // it.
        @Subcomponent.Builder
        public interface ActivitySubcomponentBuilder extends builders.ActivityComponentBuilder { }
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
            com.media.hvfp.mall.me.viewmodel.AddAnthologyViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.app.AppViewModelModule.AppViewModelKeyModule.class,
            com.media.hvfp.mall.store.vm.AttentionStoreVMModule.AttentionStoreKeySetModule.class,
            com.media.hvfp.mall.local.vm.CategoryVMModule.CategoryVMKeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.CollectionContainerVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.CollectionSubjectVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.CollectionTouristRouteVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.CommentFinishVMModules.CommentFinishKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.CommentVMModule.CommentKeySetModule.class,
            FansVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsAfterSaleDetailsViewModelModule.GoodsAfterSaleDetailsKeyModule.class,
            com.media.hvfp.mall.store.vm.GoodsAfterSaleVmHiltModule.GoodsAfterSaleKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsBrowseHistoryVMHiltModule.GoodsBrowseHistoryKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsCategoryVMHiltModule.GoodsCategoryKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsCollectionVmHiltModule.GoodsCollectionKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsDetailsVMModule.GoodsDetailsKeySetModule.class,
            com.media.hvfp.mall.shops.vm.GoodsOnShelvesVMModule.KeySetModule.class,
            GoodsPlaceOrderVmHiltModule.GoodsPlaceOrderKeySetModule.class,
            GoodsReviewVmHiltModule.GoodsReviewKeySetModule.class,
            GroupBuyingGoodsDetailsVMHiltModule.GroupBuyingKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVmModule.KeySetModule.class,
            GroupPurchaseListVmHiltModule.GroupPurchaseListKeySetModule.class,
            managers.ActivityRetainedLifecycleModule.class,
            managers.SavedStateHandleModule.class,
            com.media.hvfp.mall.home.vm.HomeVMModule.HomeVMKeySetModule.class,
            LabelGoodsViewModelModule.LabelGoodsKeyModule.class,
            com.media.hvfp.mall.home.vm.LabelSubjectVmModule.KeySetProvidesModule.class,
            com.media.hvfp.mall.local.vm.LocalImageTextVMModule.LocalImageTextVMKeySetModule.class,
            com.media.hvfp.mall.local.vm.LocalVMModule.LocalVMKeySetModule.class,
            com.media.hvfp.mall.home.vm.LocationVMModule.LocationVMKeySetModule.class,
            com.media.hvfp.mall.login.vm.LoginViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.home.vm.MainVMModule.MainVMKeySetModule.class,
            ActivitySubcomponentModule.class,
            ViewModelSubcomponentModule.class,
            mallvm.MallVMModule.MallVMKeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MeViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MerchantsSettleVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.msg.vm.MsgVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MyFansAttentionVmModule.KeySetModule.class,
            MyOrderContainerVmHiltModule.MyOrderContainerKeySetModule.class,
            MyOrderVMHiltModule.MyOrderKeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MySendGoodsViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MySendPieceContainerVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MySendPieceVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MySubjectVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVmModule.KeySetModule.class,
            OrderDetailsVMHiltModule.OrderDetailsKeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.OtherPersonGoodsVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.OtherPersonViewModelModule.KeySetModule.class,
            PersonViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.store.vm.PickupPointVMModule.PickupPointKeySetModule.class,
            com.media.hvfp.mall.player.vm.PlayerVMModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.RuralTravelDetailsVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVmModule.KeySetModule.class,
            com.media.hvfp.mall.search.vm.SearchAllDataVMModule.SearchAllDataVMKeySetModule.class,
            SearchGoodsVmHiltModule.SearchGoodsKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.SearchRuralTourismModules.SearchRuralTourismKeySetModule.class,
            com.media.hvfp.mall.search.vm.SearchVMModule.SearchVMKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVMModule.SecondaryAggregationKeySetModule.class,
            com.media.hvfp.mall.home.vm.SendSubjectVMModule.SendSubjectVMKeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.SettingVmModule.KeySetModule.class,
            com.media.hvfp.mall.shops.vm.ShopsVMModule.KeySetModule.class,
            StoreHomeVmHiltModule.StoreHomeKeySetModule.class,
            StoreVmHiltModule.StoreKeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.SubjectContainerVmModule.KeySetModule.class,
            com.media.hvfp.mall.msg.vm.SubjectMsgVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelDetailsVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelHomeVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelListVMModule.TravelListKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelOrdersVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelOrdersFgVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.UserInfoVmModule.KeySetModule.class,
            com.media.hvfp.mall.player.vm.VideoPlayerVMModule.KeySetModule.class
        }
    )
    public abstract static class ActivityRetainedSubcomponent implements androidcomponents.ActivityRetainedComponent, managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, managers.ActivityRetainedLifecycleEntryPoint, hiltinternal.GeneratedComponent {
        // Extends the shared builder type so ActivityRetainedSubcomponentModule can bind this
        // builder to it.
        @Subcomponent.Builder
        public interface ActivityRetainedSubcomponentBuilder extends builders.ActivityRetainedComponentBuilder { }
    }

    /**
     * Child of SingletonComponent with no modules of its own. Services can only inject singleton
     * bindings, plus anything ServiceScoped that is declared by constructor injection.
     */
    @ServiceScoped
    @Subcomponent
    public abstract static class ServiceSubcomponent implements androidcomponents.ServiceComponent, hiltinternal.GeneratedComponent {
        /**
         * Extends the shared builder type so ServiceSubcomponentModule can bind this builder to
         * it.
         */
        @Subcomponent.Builder
        public interface ServiceSubcomponentBuilder extends builders.ServiceComponentBuilder { }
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
    public abstract static class SingletonComponent implements com.media.mall.MallAppEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, managers.ActivityRetainedComponentBuilderEntryPoint, managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, appcomponents.ApplicationComponent, hiltinternal.GeneratedComponent { }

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
        builders.ViewWithFragmentComponentBuilder bindViewBuilder(ViewScopedSubcomponent.ViewSubcomponentBuilder builder);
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
        builders.FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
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
        builders.ViewComponentBuilder bindViewChildBuilder(ViewScopedChildSubcomponent.ViewScopedChildSubcomponentBuilder builder);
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
        builders.ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.ViewModelSubcomponentBuilder builder);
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
        builders.ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.ActivitySubcomponentBuilder builder);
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
        builders.ActivityRetainedComponentBuilder bindActivityRetainedBuilder(ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder builder);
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
        builders.ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.ServiceSubcomponentBuilder builder);
    }
}
