/*
 * Declares a Dagger component tree for an Android app as annotations only: each level is an
 * abstract class that Dagger implements, and each small module at the bottom attaches one
 * subcomponent beneath whichever component lists it. At runtime control moves downward: the
 * application builds SingletonComponent, a retained component is built from it, an activity
 * component from that, then fragment and view components, and view-model components come from the
 * retained level on demand. Each level reaches the next level's builder through an entry-point
 * interface it implements. That interface is backed by a @Binds method that exposes the concrete
 * builder under the generic Hilt builder type. Bindings flow the other way: a child sees every
 * binding of its ancestors, so anything scoped at a higher level is shared by all instances below
 * it.
 */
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

    @ViewScoped
    @Subcomponent
    public abstract static class ViewScopedSubcomponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Dagger implements this builder; extending the Hilt interface gives it the setter for the
         * View and build(). ViewSubcomponentModule exposes it under that Hilt type, so the view
         * component manager, reaching it through the fragment's entry point, never has to name
         * this nested type.
         */
        @Subcomponent.Builder
        public interface ViewSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder { }
    }

    @FragmentScoped
    @Subcomponent(modules = ViewSubcomponentModule.class)
    public abstract static class FragmentSubcomponent implements
            com.media.hvfp.mall.mall.MallFragmentEntryPoint,
            com.media.hvfp.mall.login.BindPhoneFragmentEntryPoint,
            com.media.hvfp.mall.home.HomeFragmentEntryPoint,
            com.media.hvfp.mall.home.HomeFragmentV2EntryPoint,
            com.media.hvfp.mall.home.fragment.LabelSubjectFragmentGeneratedInjector,
            com.media.hvfp.mall.local.CategoryFragmentInjector,
            com.media.hvfp.mall.local.LocalFragmentInjector,
            com.media.hvfp.mall.local.fragment.LocalAttentionFragmentInjector,
            com.media.hvfp.mall.local.fragment.LocalHomeFragmentInjector,
            com.media.hvfp.mall.local.fragment.LocalNearbyFragmentInjector,
            com.media.hvfp.mall.me.MeFragmentEntryPoint,
            com.media.hvfp.mall.me.MeFragmentV2EntryPoint,
            com.media.hvfp.mall.me.fragment.AnthologyCategoryFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.AttentionFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.CollectionContainerFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.CollectionContainerFragmentV2EntryPoint,
            com.media.hvfp.mall.me.fragment.CollectionGoodsFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.CollectionRecPersonFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.CollectionStoreFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.CollectionSubjectFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.CollectionTouristRouteFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.FansFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.MyLikeSubjectFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.MyLikeSubjectFragmentV2EntryPoint,
            com.media.hvfp.mall.me.fragment.MySendArticleFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.MySendGoodsFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.MySendPieceContainerFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.MySendPieceFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.MySendTouristRouteFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.OtherAnthologyCategoryFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.OtherPersonDynamicsFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.OtherPersonGoodsFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.OtherPersonPieceFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.OtherPersonTouristRouteFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.OtherSubjectContainerFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.PersonSubjectFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.SendSubjectFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.SubjectContainerFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.TogetherAttentionFragmentEntryPoint,
            com.media.hvfp.mall.me.fragment.UserInfoModifyFragmentEntryPoint,
            com.media.hvfp.mall.player.FollowVideoFragmentInjector,
            com.media.hvfp.mall.player.NearbyVideoFragmentInjector,
            com.media.hvfp.mall.player.VideoPlayerFragmentInjector,
            com.media.hvfp.mall.search.fragment.SearchAllSubjectFragmentEntryPoint,
            com.media.hvfp.mall.search.fragment.SearchImageTextSubjectFragmentEntryPoint,
            com.media.hvfp.mall.search.fragment.SearchSubjectFragmentEntryPoint,
            com.media.hvfp.mall.search.fragment.SearchUserFragmentEntryPoint,
            com.media.hvfp.mall.search.fragment.SearchVideoSubjectFragmentEntryPoint,
            com.media.hvfp.mall.shops.fragment.AddSpecsFragmentEntryPoint,
            com.media.hvfp.mall.shops.fragment.GoodsSpecsDetailsFragmentEntryPoint,
            com.media.hvfp.mall.shops.fragment.GoodsSpecsFragmentEntryPoint,
            com.media.hvfp.mall.store.StoreFragmentEntryPoint,
            com.media.hvfp.mall.store.StoreHomeFragmentEntryPoint,
            com.media.hvfp.mall.store.fragment.AfterSaleOrderFragmentInjector,
            com.media.hvfp.mall.store.fragment.LabelGoodsFragmentInjector,
            com.media.hvfp.mall.store.fragment.MyOrderFragmentInjector,
            com.media.hvfp.mall.travel.fragment.TravelDetailsFragmentInjector,
            com.media.hvfp.mall.travel.fragment.TravelGroup1BuyingFragmentInjector,
            com.media.hvfp.mall.travel.fragment.TravelGroup3BuyingFragmentInjector,
            com.media.hvfp.mall.travel.fragment.TravelGroupBuyingFragmentInjector,
            com.media.hvfp.mall.travel.fragment.TravelHomeFragmentInjector,
            com.media.hvfp.mall.travel.fragment.TravelOrdersFragmentInjector,
            dagger.hilt.android.components.FragmentComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Dagger implements this builder; the Hilt interface it extends takes the Fragment before
        // build(), which makes the Fragment injectable in this component and below.
        // FragmentSubcomponentModule binds it to FragmentComponentBuilder, the type that the
        // activity-level entry point returns to the fragment component manager.
        @Subcomponent.Builder
        public interface FragmentSubcomponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder { }
    }

    /**
     * Component for views attached straight to an activity with no fragment involved.
     * ViewScopedChildSubcomponentModule is listed by ActivitySubcomponent, so this component's
     * parent is the activity component and no fragment bindings are visible from here. It
     * implements ViewComponent, while ViewScopedSubcomponent implements ViewWithFragmentComponent.
     * Those are distinct Hilt types, so the two view cases are told apart by which builder type is
     * requested.
     */
    @ViewScoped
    @Subcomponent
    public abstract static class ViewScopedChildSubcomponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Implemented by Dagger and bound to ViewComponentBuilder by
         * ViewScopedChildSubcomponentModule. It is requested through the
         * ViewComponentBuilderEntryPoint that ActivitySubcomponent implements.
         */
        @Subcomponent.Builder
        public interface ViewScopedChildSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder { }
    }

    @ViewModelScoped
    @Subcomponent(modules = {
            com.media.hvfp.mall.app.AppViewModelModule.AppViewModelBindingModule.class,
            mallvm.MallVMModule.MallVMBindingModule.class,
            com.media.hvfp.mall.home.vm.MainVMModule.MainVMBindModule.class,
            com.media.hvfp.mall.login.vm.LoginViewModelModule.BindingModule.class,
            com.media.hvfp.mall.home.vm.HomeVMModule.HomeVMBindModule.class,
            com.media.hvfp.mall.home.vm.LabelSubjectVmModule.BindsModule.class,
            com.media.hvfp.mall.home.vm.LocationVMModule.LocationVMBindModule.class,
            com.media.hvfp.mall.home.vm.SendSubjectVMModule.SendSubjectVMBindModule.class,
            com.media.hvfp.mall.local.vm.CategoryVMModule.CategoryVMBindingModule.class,
            com.media.hvfp.mall.local.vm.LocalImageTextVMModule.LocalImageTextVMBindingModule.class,
            com.media.hvfp.mall.local.vm.LocalVMModule.LocalVMBindingModule.class,
            com.media.hvfp.mall.me.viewmodel.AddAnthologyViewModelModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVMHiltModule.BindingModule.class,
            com.media.hvfp.mall.me.viewmodel.CollectionContainerVmModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.CollectionSubjectVmModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.CollectionTouristRouteVmModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.FansVMHiltModule.BindingModule.class,
            com.media.hvfp.mall.me.viewmodel.MeViewModelModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.MerchantsSettleVMHiltModule.BindingModule.class,
            com.media.hvfp.mall.me.viewmodel.MyFansAttentionVmModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.MySendGoodsViewModelModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.MySendPieceContainerVMHiltModule.BindingModule.class,
            com.media.hvfp.mall.me.viewmodel.MySendPieceVMHiltModule.BindingModule.class,
            com.media.hvfp.mall.me.viewmodel.MySubjectVmModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.OtherPersonGoodsVmModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.OtherPersonViewModelModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.PersonViewModelModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.SettingVmModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.SubjectContainerVmModule.BindsModule.class,
            com.media.hvfp.mall.me.viewmodel.UserInfoVmModule.BindsModule.class,
            com.media.hvfp.mall.msg.vm.MsgVMHiltModule.BindsModule.class,
            com.media.hvfp.mall.msg.vm.SubjectMsgVMHiltModule.BindsModule.class,
            com.media.hvfp.mall.player.vm.PlayerVMHiltModule.PlayerVMBindsModule.class,
            com.media.hvfp.mall.player.vm.VideoSubjectVMHiltModule.VideoSubjectVMBindsModule.class,
            com.media.hvfp.mall.search.vm.SearchAllDataVMModule.SearchAllDataVMBindingModule.class,
            com.media.hvfp.mall.search.vm.SearchVMModule.SearchVMBindingModule.class,
            com.media.hvfp.mall.shops.vm.GoodsOnShelvesVMModule.ViewModelBindingModule.class,
            com.media.hvfp.mall.shops.vm.ShopsVMModule.ViewModelBindingModule.class,
            com.media.hvfp.mall.store.vm.AttentionStoreVMModule.AttentionStoreViewModelModule.class,
            com.media.hvfp.mall.store.vm.GoodsAfterSaleDetailsViewModelModule.GoodsAfterSaleDetailsBindsModule.class,
            com.media.hvfp.mall.store.vm.GoodsAfterSaleVmHiltModule.GoodsAfterSaleBindingModule.class,
            com.media.hvfp.mall.store.vm.GoodsBrowseHistoryVMHiltModule.GoodsBrowseHistoryBindingModule.class,
            com.media.hvfp.mall.store.vm.GoodsCategoryVMHiltModule.GoodsCategoryBindingModule.class,
            com.media.hvfp.mall.store.vm.GoodsCollectionVmHiltModule.GoodsCollectionBindingModule.class,
            com.media.hvfp.mall.store.vm.GoodsDetailsVMModule.GoodsDetailsViewModelModule.class,
            com.media.hvfp.mall.store.vm.GoodsPlaceOrderVmHiltModule.GoodsPlaceOrderBindingModule.class,
            com.media.hvfp.mall.store.vm.GoodsReviewVmHiltModule.GoodsReviewBindingModule.class,
            com.media.hvfp.mall.store.vm.GroupBuyingGoodsDetailsVMHiltModule.GroupBuyingBindingModule.class,
            com.media.hvfp.mall.store.vm.GroupPurchaseListVmHiltModule.GroupPurchaseListBindingModule.class,
            com.media.hvfp.mall.store.vm.LabelGoodsViewModelModule.LabelGoodsBindsModule.class,
            com.media.hvfp.mall.store.vm.MyOrderContainerVmHiltModule.MyOrderContainerBindingModule.class,
            com.media.hvfp.mall.store.vm.MyOrderVMHiltModule.MyOrderBindingModule.class,
            com.media.hvfp.mall.store.vm.OrderDetailsVMHiltModule.OrderDetailsBindingModule.class,
            com.media.hvfp.mall.store.vm.PickupPointVMModule.PickupPointViewModelModule.class,
            com.media.hvfp.mall.store.vm.SearchGoodsVmHiltModule.SearchGoodsBindingModule.class,
            com.media.hvfp.mall.store.vm.StoreHomeVmHiltModule.StoreHomeBindingModule.class,
            com.media.hvfp.mall.store.vm.StoreVmHiltModule.StoreBindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.CommentFinishVMModules.CommentFinishBindsModule.class,
            com.media.hvfp.mall.travel.viewmodel.CommentVMModule.CommentBindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVmModule.BindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVmModule.BindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.RuralTravelDetailsVmModule.BindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVmModule.BindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.SearchRuralTourismModules.SearchRuralTourismBindsModule.class,
            com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVMModule.SecondaryAggregationBindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelDetailsVmModule.BindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVmModule.BindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelHomeVmModule.BindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelListVMModule.TravelListBindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelOrdersFgVmModule.BindingModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelOrdersVmModule.BindingModule.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class
    })
    public abstract static class ViewModelSubcomponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // The Hilt interface this builder extends takes the view model's SavedStateHandle as a
        // bound instance before build(), so each view model's graph sees the handle of its own
        // owner. ViewModelSubcomponentModule binds it to ViewModelComponentBuilder, the type
        // HiltViewModelFactory asks for.
        @Subcomponent.Builder
        public interface ViewModelSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder { }
    }

    @ActivityScoped
    @Subcomponent(modules = { dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentSubcomponentModule.class, ViewScopedChildSubcomponentModule.class })
    public abstract static class ActivitySubcomponent implements
            com.media.hvfp.mall.launcher.LauncherActivityInjector,
            com.media.mall.MainActivityEntryPoint,
            com.media.hvfp.mall.login.UserLoginActivityEntryPoint,
            com.media.hvfp.mall.me.activity.AgreementInjector,
            com.media.hvfp.mall.deeplink.ProxyActivityEntryPoint,
            com.media.hvfp.mall.home.activity.LabelSubjectActivityEntryPoint,
            com.media.hvfp.mall.home.activity.LocationPoiActivityEntryPoint,
            com.media.hvfp.mall.home.activity.SendSubjectActivityEntryPoint,
            com.media.hvfp.mall.home.activity.SendVideoSubjectActivityEntryPoint,
            com.media.hvfp.mall.local.activity.LocalImageActivityInjector,
            com.media.hvfp.mall.me.ConsecutiveScrollerEntryPoint,
            com.media.hvfp.mall.me.activity.AboutUsInjector,
            com.media.hvfp.mall.me.activity.AccountSafeInjector,
            com.media.hvfp.mall.me.activity.AddAnthologyActivityEntryPoint,
            com.media.hvfp.mall.me.activity.AnthologyDetailsActivityEntryPoint,
            com.media.hvfp.mall.me.activity.AppQualificationsInjector,
            com.media.hvfp.mall.me.activity.ChangePhoneInjector,
            com.media.hvfp.mall.me.activity.CommonSettingActivityEntryPoint,
            com.media.hvfp.mall.me.activity.CreateAnthologyInjector,
            com.media.hvfp.mall.me.activity.FeedBackInjector,
            com.media.hvfp.mall.me.activity.IdentityCheckActivityEntryPoint,
            com.media.hvfp.mall.me.activity.LogOffActivityEntryPoint,
            com.media.hvfp.mall.me.activity.MerchantsSettleInInjector,
            com.media.hvfp.mall.me.activity.MyFansAttentionInjector,
            com.media.hvfp.mall.me.activity.OtherPersonActivityEntryPoint,
            com.media.hvfp.mall.me.activity.PersonDetailsActivityEntryPoint,
            com.media.hvfp.mall.me.activity.PersonalizedRecInjector,
            com.media.hvfp.mall.me.activity.SettingInjector,
            com.media.hvfp.mall.me.activity.ShippingAddressInjector,
            com.media.hvfp.mall.me.activity.TeenageModeInjector,
            com.media.hvfp.mall.me.activity.UserInfoInjector,
            com.media.hvfp.mall.msg.MsgActivityInjector,
            com.media.hvfp.mall.msg.activity.AttentionMsgActivityInjector,
            com.media.hvfp.mall.msg.activity.CommentMsgActivityInjector,
            com.media.hvfp.mall.msg.activity.MsgDetailsActivityInjector,
            com.media.hvfp.mall.msg.activity.StampCollectionMsgActivityInjector,
            com.media.hvfp.mall.msg.activity.SySMsgActivityInjector,
            com.media.hvfp.mall.player.VideoEpisodeActivityInjector,
            com.media.hvfp.mall.player.VideoSubjectActivityInjector,
            com.media.hvfp.mall.search.SearchActivityInjector,
            com.media.hvfp.mall.shops.ShopsActivityEntryPoint,
            com.media.hvfp.mall.shops.activity.GoodsOnShelvesActivityEntryPoint,
            com.media.hvfp.mall.store.activity.AttentionStoreEntryPoint,
            com.media.hvfp.mall.store.activity.GoodsAfterSalesEntryPoint,
            com.media.hvfp.mall.store.activity.GoodsAfterSalesDetailsEntryPoint,
            com.media.hvfp.mall.store.activity.GoodsBrowseHistoryEntryPoint,
            com.media.hvfp.mall.store.activity.GoodsCategoryEntryPoint,
            com.media.hvfp.mall.store.activity.GoodsCommentReplyEntryPoint,
            com.media.hvfp.mall.store.activity.GoodsDetailsComponent,
            com.media.hvfp.mall.store.activity.GoodsExpressDetailsEntryPoint,
            com.media.hvfp.mall.store.activity.GoodsOrderDetailsEntryPoint,
            com.media.hvfp.mall.store.activity.GoodsPlaceOrderEntryPoint,
            com.media.hvfp.mall.store.activity.GoodsReviewEntryPoint,
            com.media.hvfp.mall.store.activity.GroupBuyingGoodsDetailsEntryPoint,
            com.media.hvfp.mall.store.activity.GroupPurchaseListEntryPoint,
            com.media.hvfp.mall.store.activity.MyCollectionGoodsEntryPoint,
            com.media.hvfp.mall.store.activity.MyOrderEntryPoint,
            com.media.hvfp.mall.store.activity.PickupPointEntryPoint,
            com.media.hvfp.mall.store.activity.SearchGoodsEntryPoint,
            com.media.hvfp.mall.store.activity.StoreHomeEntryPoint,
            com.media.hvfp.mall.travel.CommentActivityEntryPoint,
            com.media.hvfp.mall.travel.CommentFinishActivityEntryPoint,
            com.media.hvfp.mall.travel.EventsActivityEntryPoint,
            com.media.hvfp.mall.travel.GroupOrderDetailsActivityEntryPoint,
            com.media.hvfp.mall.travel.Nearby3DMapActivityEntryPoint,
            com.media.hvfp.mall.travel.NearbyTravelMapActivityEntryPoint,
            com.media.hvfp.mall.travel.RuralTravelDetailsActivityEntryPoint,
            com.media.hvfp.mall.travel.RuralTravelOrderActivityEntryPoint,
            com.media.hvfp.mall.travel.SearchRuralTourismActivityEntryPoint,
            com.media.hvfp.mall.travel.SecondaryAggregationActivityEntryPoint,
            com.media.hvfp.mall.travel.TravelListActivityEntryPoint,
            com.media.hvfp.mall.travel.TravelOrdersActivityEntryPoint,
            dagger.hilt.android.components.ActivityComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Takes the Activity before build(). ActivitySubcomponentModule binds it to
        // ActivityComponentBuilder, so the retained component's ActivityComponentBuilderEntryPoint
        // can hand it out for each activity object.
        @Subcomponent.Builder
        public interface ActivitySubcomponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder { }
    }

    @ActivityRetainedScoped
    @Subcomponent(

        modules = {
            com.media.hvfp.mall.app.AppViewModelModule.AppViewModelKeyModule.class,
            mallvm.MallVMModule.MallVMKeySetModule.class,
            com.media.hvfp.mall.home.vm.MainVMModule.MainVMKeySetModule.class,
            com.media.hvfp.mall.login.vm.LoginViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.home.vm.HomeVMModule.HomeVMKeySetModule.class,
            com.media.hvfp.mall.home.vm.LabelSubjectVmModule.KeySetProvidesModule.class,
            com.media.hvfp.mall.home.vm.LocationVMModule.LocationVMKeySetModule.class,
            com.media.hvfp.mall.home.vm.SendSubjectVMModule.SendSubjectVMKeySetModule.class,
            com.media.hvfp.mall.local.vm.CategoryVMModule.CategoryVMKeySetModule.class,
            com.media.hvfp.mall.local.vm.LocalImageTextVMModule.LocalImageTextVMKeySetModule.class,
            com.media.hvfp.mall.local.vm.LocalVMModule.LocalVMKeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.AddAnthologyViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.CollectionContainerVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.CollectionSubjectVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.CollectionTouristRouteVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.FansVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MeViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MerchantsSettleVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MyFansAttentionVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MySendGoodsViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MySendPieceContainerVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MySendPieceVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.MySubjectVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.OtherPersonGoodsVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.OtherPersonViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.PersonViewModelModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.SettingVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.SubjectContainerVmModule.KeySetModule.class,
            com.media.hvfp.mall.me.viewmodel.UserInfoVmModule.KeySetModule.class,
            com.media.hvfp.mall.msg.vm.MsgVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.msg.vm.SubjectMsgVMHiltModule.KeySetModule.class,
            com.media.hvfp.mall.player.vm.PlayerVMHiltModule.PlayerVMKeySetModule.class,
            com.media.hvfp.mall.player.vm.VideoSubjectVMHiltModule.VideoSubjectVMKeySetModule.class,
            com.media.hvfp.mall.search.vm.SearchAllDataVMModule.SearchAllDataVMKeySetModule.class,
            com.media.hvfp.mall.search.vm.SearchVMModule.SearchVMKeySetModule.class,
            com.media.hvfp.mall.shops.vm.GoodsOnShelvesVMModule.KeySetModule.class,
            com.media.hvfp.mall.shops.vm.ShopsVMModule.KeySetModule.class,
            com.media.hvfp.mall.store.vm.AttentionStoreVMModule.AttentionStoreKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsAfterSaleDetailsViewModelModule.GoodsAfterSaleDetailsKeyModule.class,
            com.media.hvfp.mall.store.vm.GoodsAfterSaleVmHiltModule.GoodsAfterSaleKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsBrowseHistoryVMHiltModule.GoodsBrowseHistoryKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsCategoryVMHiltModule.GoodsCategoryKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsCollectionVmHiltModule.GoodsCollectionKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsDetailsVMModule.GoodsDetailsKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsPlaceOrderVmHiltModule.GoodsPlaceOrderKeySetModule.class,
            com.media.hvfp.mall.store.vm.GoodsReviewVmHiltModule.GoodsReviewKeySetModule.class,
            com.media.hvfp.mall.store.vm.GroupBuyingGoodsDetailsVMHiltModule.GroupBuyingKeySetModule.class,
            com.media.hvfp.mall.store.vm.GroupPurchaseListVmHiltModule.GroupPurchaseListKeySetModule.class,
            com.media.hvfp.mall.store.vm.LabelGoodsViewModelModule.LabelGoodsKeyModule.class,
            com.media.hvfp.mall.store.vm.MyOrderContainerVmHiltModule.MyOrderContainerKeySetModule.class,
            com.media.hvfp.mall.store.vm.MyOrderVMHiltModule.MyOrderKeySetModule.class,
            com.media.hvfp.mall.store.vm.OrderDetailsVMHiltModule.OrderDetailsKeySetModule.class,
            com.media.hvfp.mall.store.vm.PickupPointVMModule.PickupPointKeySetModule.class,
            com.media.hvfp.mall.store.vm.SearchGoodsVmHiltModule.SearchGoodsKeySetModule.class,
            com.media.hvfp.mall.store.vm.StoreHomeVmHiltModule.StoreHomeKeySetModule.class,
            com.media.hvfp.mall.store.vm.StoreVmHiltModule.StoreKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.CommentFinishVMModules.CommentFinishKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.CommentVMModule.CommentKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.RuralTravelDetailsVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.SearchRuralTourismModules.SearchRuralTourismKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVMModule.SecondaryAggregationKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelDetailsVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelHomeVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelListVMModule.TravelListKeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelOrdersFgVmModule.KeySetModule.class,
            com.media.hvfp.mall.travel.viewmodel.TravelOrdersVmModule.KeySetModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
            ActivitySubcomponentModule.class,
            ViewModelSubcomponentModule.class
        }
    )
    public abstract static class ActivityRetainedSubcomponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Built by the retained component manager through the entry point that SingletonComponent
        // implements; ActivityRetainedSubcomponentModule binds it to
        // ActivityRetainedComponentBuilder. The lifecycle module listed above and the
        // ActivityRetainedLifecycleEntryPoint this class implements belong together. The manager
        // reads the lifecycle object through that entry point to signal when this retained
        // instance is cleared, so removing either half breaks that signal.
        @Subcomponent.Builder
        public interface ActivityRetainedSubcomponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder { }
    }

    /**
     * Service component, placed under SingletonComponent through ServiceSubcomponentModule and a
     * sibling of the retained branch. A service therefore sees singleton bindings only, never
     * activity, fragment or view-model ones. It lists no modules and no app entry points. A
     * service's injector interface would go in this implements list, in the same way activity
     * entry points are listed on ActivitySubcomponent.
     */
    @ServiceScoped
    @Subcomponent
    public abstract static class ServiceSubcomponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
        @Subcomponent.Builder
        public interface ServiceSubcomponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder { }
    }

    @Singleton
    @Component(modules = {app.network.module.NetworkModule.class, ApplicationContextModule.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, appmodules.AppModule.class, ActivityRetainedSubcomponentModule.class, ServiceSubcomponentModule.class})
    public abstract static class SingletonComponent implements com.media.mall.MallAppEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent { }

    @DisableInstallInCheck
    @Module(subcomponents = ViewScopedSubcomponent.class)
    public interface ViewSubcomponentModule {
        @Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindViewBuilder(ViewScopedSubcomponent.ViewSubcomponentBuilder builder);
    }

    /**
     * Listed by ActivitySubcomponent, so each activity component can create fragment components.
     * Without it in that list, FragmentComponentBuilderEntryPoint would have no binding and Dagger
     * would reject the graph.
     */
    @DisableInstallInCheck
    @Module(subcomponents = FragmentSubcomponent.class)
    public interface FragmentSubcomponentModule {
        /**
         * Lets the activity-level entry point return the generic FragmentComponentBuilder while
         * Dagger still constructs FragmentSubcomponentBuilder. Each call yields a new builder, and
         * each component built from one is a separate fragment graph.
         */
        @Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
    }

    /**
     * Listed only by ActivitySubcomponent, which is why views built through it see activity
     * bindings but no fragment ones, unlike ViewSubcomponentModule one level lower.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ViewScopedChildSubcomponent.class)
    public interface ViewScopedChildSubcomponentModule {
        /**
         * Satisfies ViewComponentBuilderEntryPoint on ActivitySubcomponent. The parameter type
         * fixes which of the two view subcomponents this Hilt builder type resolves to.
         */
        @Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder bindViewChildBuilder(ViewScopedChildSubcomponent.ViewScopedChildSubcomponentBuilder builder);
    }

    /**
     * Listed by ActivityRetainedSubcomponent, so the view-model builder is bound at retained
     * level. The activity and fragment components inherit it, and the view-model factory entry
     * points look it up there.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ViewModelSubcomponent.class)
    public interface ViewModelSubcomponentModule {
        /**
         * Maps ViewModelComponentBuilder to ViewModelSubcomponentBuilder. Every view model created
         * through the Hilt factory starts from a new builder obtained from this binding.
         */
        @Binds
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.ViewModelSubcomponentBuilder builder);
    }

    /**
     * Listed by ActivityRetainedSubcomponent. Without it, the retained component's
     * ActivityComponentBuilderEntryPoint would have no binding and Dagger would reject the graph.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ActivitySubcomponent.class)
    public interface ActivitySubcomponentModule {
        /**
         * Exposes ActivitySubcomponentBuilder as ActivityComponentBuilder. The retained component
         * hands out a new one for each activity object, even when the retained instance is the
         * same one.
         */
        @Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.ActivitySubcomponentBuilder builder);
    }

    /**
     * Listed by SingletonComponent, which makes the retained component the child through which
     * activity, fragment, view and view-model components are all reached.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ActivityRetainedSubcomponent.class)
    public interface ActivityRetainedSubcomponentModule {
        /**
         * Backs the ActivityRetainedComponentBuilderEntryPoint on SingletonComponent. One build()
         * call makes one retained component, which then outlives the activity objects built
         * beneath it.
         */
        @Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindActivityRetainedBuilder(ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder builder);
    }

    /**
     * Listed by SingletonComponent next to ActivityRetainedSubcomponentModule. Services and
     * activities therefore share only singleton-level bindings.
     */
    @DisableInstallInCheck
    @Module(subcomponents = ServiceSubcomponent.class)
    public interface ServiceSubcomponentModule {
        @Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.ServiceSubcomponentBuilder builder);
    }
}
