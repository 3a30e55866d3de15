package com.media.hvfp.mall;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.media.hvfp.mall.app.ApiService;
import com.media.hvfp.mall.app.AppRepo;
import com.media.hvfp.mall.app.AppViewModel;
import com.media.hvfp.mall.deeplink.ProxyActivity;
import com.media.hvfp.mall.home.HomeFragment;
import com.media.hvfp.mall.home.HomeFragmentV2;
import com.media.hvfp.mall.home.activity.LabelSubjectActivity;
import com.media.hvfp.mall.home.activity.LocationPoiActivity;
import com.media.hvfp.mall.home.activity.SendSubjectActivity;
import com.media.hvfp.mall.home.activity.SendVideoSubjectActivity;
import com.media.hvfp.mall.home.fragment.LabelSubjectFragment;
import com.media.hvfp.mall.home.repo.HomeRepo;
import com.media.hvfp.mall.home.repo.LabelSubjectRepo;
import com.media.hvfp.mall.home.repo.MainRepo;
import com.media.hvfp.mall.home.repo.SendSubjectRepo;
import com.media.hvfp.mall.home.vm.HomeVM;
import com.media.hvfp.mall.home.vm.LabelSubjectVM;
import com.media.hvfp.mall.home.vm.LocationVM;
import com.media.hvfp.mall.home.vm.MainVM;
import com.media.hvfp.mall.home.vm.SendSubjectVM;
import com.media.hvfp.mall.launcher.LauncherActivity;
import com.media.hvfp.mall.local.CategoryFragment;
import com.media.hvfp.mall.local.LocalFragment;
import com.media.hvfp.mall.local.activity.LocalImageActivity;
import com.media.hvfp.mall.local.fragment.LocalAttentionFragment;
import com.media.hvfp.mall.local.fragment.LocalHomeFragment;
import com.media.hvfp.mall.local.fragment.LocalNearbyFragment;
import com.media.hvfp.mall.local.repo.LocalRepo;
import com.media.hvfp.mall.local.vm.CategoryVM;
import com.media.hvfp.mall.local.vm.LocalImageTextVM;
import com.media.hvfp.mall.local.vm.LocalVM;
import com.media.hvfp.mall.login.BindPhoneFragment;
import com.media.hvfp.mall.login.LoginRepo;
import com.media.hvfp.mall.login.UserLoginActivity;
import com.media.hvfp.mall.login.vm.LoginVM;
import com.media.hvfp.mall.mall.MallFragment;
import com.media.hvfp.mall.mall.vm.MallVM;
import com.media.hvfp.mall.me.ConsecutiveScrollerLayoutActivity;
import com.media.hvfp.mall.me.MeFragment;
import com.media.hvfp.mall.me.MeFragmentV2;
import com.media.hvfp.mall.me.activity.AboutUsActivity;
import com.media.hvfp.mall.me.activity.AccountSafeActivity;
import com.media.hvfp.mall.me.activity.AddAnthologyActivity;
import com.media.hvfp.mall.me.activity.AgreementActivity;
import com.media.hvfp.mall.me.activity.AnthologyDetailsActivity;
import com.media.hvfp.mall.me.activity.AppQualificationsActivity;
import com.media.hvfp.mall.me.activity.ChangePhoneActivity;
import com.media.hvfp.mall.me.activity.CommonSettingActivity;
import com.media.hvfp.mall.me.activity.CreateAnthologyActivity;
import com.media.hvfp.mall.me.activity.FeedBackActivity;
import com.media.hvfp.mall.me.activity.ShippingAddressActivityInjector;
import com.media.hvfp.mall.me.activity.IdentityCheckActivity;
import com.media.hvfp.mall.me.activity.LogOffActivity;
import com.media.hvfp.mall.me.activity.MerchantsSettleInActivity;
import com.media.hvfp.mall.me.activity.MyFansAttentionActivity;
import com.media.hvfp.mall.me.activity.OtherPersonActivity;
import com.media.hvfp.mall.me.activity.PersonDetailsActivity;
import com.media.hvfp.mall.me.activity.PersonalizedRecActivity;
import com.media.hvfp.mall.me.activity.SettingActivity;
import com.media.hvfp.mall.me.activity.ShippingAddressActivity;
import com.media.hvfp.mall.me.activity.TeenageModeActivity;
import com.media.hvfp.mall.me.activity.UserInfoActivity;
import com.media.hvfp.mall.me.fragment.AnthologyCategoryFragment;
import com.media.hvfp.mall.me.fragment.AttentionFragment;
import com.media.hvfp.mall.me.fragment.CollectionContainerFragment;
import com.media.hvfp.mall.me.fragment.CollectionContainerFragmentV2;
import com.media.hvfp.mall.me.fragment.CollectionGoodsFragment;
import com.media.hvfp.mall.me.fragment.CollectionRecPersonFragment;
import com.media.hvfp.mall.me.fragment.CollectionStoreFragment;
import com.media.hvfp.mall.me.fragment.CollectionSubjectFragment;
import com.media.hvfp.mall.me.fragment.CollectionTouristRouteFragment;
import com.media.hvfp.mall.me.fragment.FansFragment;
import com.media.hvfp.mall.me.fragment.MyLikeSubjectFragment;
import com.media.hvfp.mall.me.fragment.MyLikeSubjectFragmentV2;
import com.media.hvfp.mall.me.fragment.MySendArticleFragment;
import com.media.hvfp.mall.me.fragment.MySendGoodsFragment;
import com.media.hvfp.mall.me.fragment.MySendPieceContainerFragment;
import com.media.hvfp.mall.me.fragment.MySendPieceFragment;
import com.media.hvfp.mall.me.fragment.MySendTouristRouteFragment;
import com.media.hvfp.mall.me.fragment.OtherAnthologyCategoryFragment;
import com.media.hvfp.mall.me.fragment.OtherPersonDynamicsFragment;
import com.media.hvfp.mall.me.fragment.OtherPersonGoodsFragment;
import com.media.hvfp.mall.me.fragment.OtherPersonPieceFragment;
import com.media.hvfp.mall.me.fragment.OtherPersonTouristRouteFragment;
import com.media.hvfp.mall.me.fragment.OtherSubjectContainerFragment;
import com.media.hvfp.mall.me.fragment.PersonSubjectFragment;
import com.media.hvfp.mall.me.fragment.SendSubjectFragment;
import com.media.hvfp.mall.me.fragment.SubjectContainerFragment;
import com.media.hvfp.mall.me.fragment.TogetherAttentionFragment;
import com.media.hvfp.mall.me.fragment.UserInfoModifyFragment;
import com.media.hvfp.mall.me.repo.CollectionContainerRepo;
import com.media.hvfp.mall.me.repo.CollectionSubjectRepo;
import com.media.hvfp.mall.me.repo.CollectionTouristRouteRepo;
import com.media.hvfp.mall.me.repo.MeRepo;
import com.media.hvfp.mall.me.repo.MerchantsSettleRepo;
import com.media.hvfp.mall.me.repo.MySendGoodsRepo;
import com.media.hvfp.mall.me.repo.MySendPieceContainerRepo;
import com.media.hvfp.mall.me.repo.MySendPieceRepo;
import com.media.hvfp.mall.me.repo.MySubjectRepo;
import com.media.hvfp.mall.me.repo.OtherPersonGoodsRepo;
import com.media.hvfp.mall.me.repo.OtherPersonRepo;
import com.media.hvfp.mall.me.repo.SettingRepo;
import com.media.hvfp.mall.me.repo.UserRepo;
import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM;
import com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVM;
import com.media.hvfp.mall.me.viewmodel.CollectionContainerVM;
import com.media.hvfp.mall.me.viewmodel.CollectionSubjectVM;
import com.media.hvfp.mall.me.viewmodel.CollectionTouristRouteVM;
import com.media.hvfp.mall.me.viewmodel.FansVM;
import com.media.hvfp.mall.me.viewmodel.OtherPersonVMModules;
import com.media.hvfp.mall.me.viewmodel.MeVM;
import com.media.hvfp.mall.me.viewmodel.MerchantsSettleVM;
import com.media.hvfp.mall.me.viewmodel.MyFansAttentionVM;
import com.media.hvfp.mall.me.viewmodel.MySendGoodsVM;
import com.media.hvfp.mall.me.viewmodel.MySendPieceContainerVM;
import com.media.hvfp.mall.me.viewmodel.MySendPieceVM;
import com.media.hvfp.mall.me.viewmodel.MySubjectVM;
import com.media.hvfp.mall.me.viewmodel.OtherPersonGoodsVM;
import com.media.hvfp.mall.me.viewmodel.OtherPersonVM;
import com.media.hvfp.mall.me.viewmodel.PersonVM;
import com.media.hvfp.mall.me.viewmodel.SettingVM;
import com.media.hvfp.mall.me.viewmodel.SubjectContainerVM;
import com.media.hvfp.mall.me.viewmodel.UserInfoVM;
import com.media.hvfp.mall.me.viewmodel.SettingVMModules;
import com.media.hvfp.mall.me.viewmodel.SubjectContainerVMModules;
import com.media.hvfp.mall.me.viewmodel.UserInfoVMModules;
import com.media.hvfp.mall.msg.MsgActivity;
import com.media.hvfp.mall.msg.MsgFragment;
import com.media.hvfp.mall.msg.activity.AttentionMsgActivity;
import com.media.hvfp.mall.msg.activity.CommentMsgActivity;
import com.media.hvfp.mall.msg.activity.MsgDetailsActivity;
import com.media.hvfp.mall.msg.activity.StampCollectionMsgActivity;
import com.media.hvfp.mall.msg.activity.SySMsgActivity;
import com.media.hvfp.mall.msg.repo.MsgRepo;
import com.media.hvfp.mall.msg.vm.MsgVM;
import com.media.hvfp.mall.msg.vm.SubjectMsgVM;
import com.media.hvfp.mall.player.FollowVideoFragment;
import com.media.hvfp.mall.player.NearbyVideoFragment;
import com.media.hvfp.mall.player.VideoEpisodeActivity;
import com.media.hvfp.mall.player.VideoPlayerFragment;
import com.media.hvfp.mall.player.VideoSubjectActivity;
import com.media.hvfp.mall.player.VideoPlayerFragmentInjector;
import com.media.hvfp.mall.player.vm.PlayerVM;
import com.media.hvfp.mall.player.vm.VideoRepo;
import com.media.hvfp.mall.player.vm.VideoSubjectVM;
import com.media.hvfp.mall.search.SearchActivity;
import com.media.hvfp.mall.search.fragment.SearchAllSubjectFragment;
import com.media.hvfp.mall.search.fragment.SearchImageTextSubjectFragment;
import com.media.hvfp.mall.search.fragment.SearchSubjectFragment;
import com.media.hvfp.mall.search.fragment.SearchUserFragment;
import com.media.hvfp.mall.search.fragment.SearchVideoSubjectFragment;
import com.media.hvfp.mall.search.repo.SearchRepo;
import com.media.hvfp.mall.search.vm.SearchAllDataVM;
import com.media.hvfp.mall.search.vm.SearchVM;
import com.media.hvfp.mall.shops.ShopsActivity;
import com.media.hvfp.mall.shops.activity.GoodsOnShelvesActivity;
import com.media.hvfp.mall.shops.fragment.AddSpecsFragment;
import com.media.hvfp.mall.shops.fragment.GoodsSpecsDetailsFragment;
import com.media.hvfp.mall.shops.fragment.GoodsSpecsFragment;
import com.media.hvfp.mall.shops.repo.GoodsOnShelvesRepo;
import com.media.hvfp.mall.shops.repo.ShopsRepo;
import com.media.hvfp.mall.shops.vm.GoodsOnShelvesVM;
import com.media.hvfp.mall.shops.vm.ShopsVM;
import com.media.hvfp.mall.store.StoreFragment;
import com.media.hvfp.mall.store.StoreHomeFragment;
import com.media.hvfp.mall.store.activity.AttentionStoreActivity;
import com.media.hvfp.mall.store.activity.GoodsAfterSalesActivity;
import com.media.hvfp.mall.store.activity.GoodsAfterSalesDetailsActivity;
import com.media.hvfp.mall.store.activity.GoodsBrowseHistoryActivity;
import com.media.hvfp.mall.store.activity.GoodsCategoryActivity;
import com.media.hvfp.mall.store.activity.GoodsCommentReplyActivity;
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity;
import com.media.hvfp.mall.store.activity.GoodsExpressDetailsActivity;
import com.media.hvfp.mall.store.activity.GoodsOrderDetailsActivity;
import com.media.hvfp.mall.store.activity.GoodsPlaceOrderActivity;
import com.media.hvfp.mall.store.activity.GoodsReviewActivity;
import com.media.hvfp.mall.store.activity.GroupBuyingGoodsDetailsActivity;
import com.media.hvfp.mall.store.activity.GroupPurchaseListActivity;
import com.media.hvfp.mall.store.activity.GoodsPlaceOrderActivityInjector;
import com.media.hvfp.mall.store.activity.MyCollectionGoodsActivity;
import com.media.hvfp.mall.store.activity.MyOrderActivity;
import com.media.hvfp.mall.store.activity.PickupPointActivity;
import com.media.hvfp.mall.store.activity.SearchGoodsActivity;
import com.media.hvfp.mall.store.activity.StoreHomeActivity;
import com.media.hvfp.mall.store.fragment.AfterSaleOrderFragment;
import com.media.hvfp.mall.store.fragment.LabelGoodsFragment;
import com.media.hvfp.mall.store.fragment.MyOrderFragment;
import com.media.hvfp.mall.store.repo.AttentionStoreRepo;
import com.media.hvfp.mall.store.repo.GoodsAfterSaleRepo;
import com.media.hvfp.mall.store.repo.GoodsBrowseHistoryRepo;
import com.media.hvfp.mall.store.repo.GoodsCategoryRepo;
import com.media.hvfp.mall.store.repo.GoodsCollectionRepo;
import com.media.hvfp.mall.store.repo.GoodsReviewRepo;
import com.media.hvfp.mall.store.repo.GroupBuyingRepo;
import com.media.hvfp.mall.store.repo.GroupPurchaseListRepo;
import com.media.hvfp.mall.store.repo.LabelGoodsRepo;
import com.media.hvfp.mall.store.repo.MyOrderRepo;
import com.media.hvfp.mall.store.repo.OrderDetailsRepo;
import com.media.hvfp.mall.store.repo.SearchGoodsRepo;
import com.media.hvfp.mall.store.repo.StoreHomeRepo;
import com.media.hvfp.mall.store.repo.StoreRepo;
import com.media.hvfp.mall.store.vm.AttentionStoreVM;
import com.media.hvfp.mall.store.vm.GoodsAfterSaleDetailsVM;
import com.media.hvfp.mall.store.vm.GoodsAfterSaleVM;
import com.media.hvfp.mall.store.vm.GoodsBrowseHistoryVM;
import com.media.hvfp.mall.store.vm.GoodsCategoryVM;
import com.media.hvfp.mall.store.vm.GoodsCollectionVM;
import com.media.hvfp.mall.store.vm.GoodsDetailsVM;
import com.media.hvfp.mall.store.vm.GoodsPlaceOrderVM;
import com.media.hvfp.mall.store.vm.GoodsReviewVM;
import com.media.hvfp.mall.store.vm.GroupBuyingGoodsDetailsVM;
import com.media.hvfp.mall.store.vm.GroupPurchaseListVM;
import com.media.hvfp.mall.store.vm.PickupPointVMModules;
import com.media.hvfp.mall.store.vm.LabelGoodsVM;
import com.media.hvfp.mall.store.vm.MyOrderContainerVM;
import com.media.hvfp.mall.store.vm.MyOrderVM;
import com.media.hvfp.mall.store.vm.OrderDetailsVM;
import com.media.hvfp.mall.store.vm.PickupPointVM;
import com.media.hvfp.mall.store.vm.SearchGoodsVM;
import com.media.hvfp.mall.store.vm.StoreHomeVM;
import com.media.hvfp.mall.store.vm.StoreVM;
import com.media.hvfp.mall.travel.CommentActivity;
import com.media.hvfp.mall.travel.CommentFinishActivity;
import com.media.hvfp.mall.travel.EventsActivity;
import com.media.hvfp.mall.travel.GroupOrderDetailsActivity;
import com.media.hvfp.mall.travel.Nearby3DMapActivity;
import com.media.hvfp.mall.travel.NearbyTravelMapActivity;
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity;
import com.media.hvfp.mall.travel.RuralTravelOrderActivity;
import com.media.hvfp.mall.travel.SearchRuralTourismActivity;
import com.media.hvfp.mall.travel.SecondaryAggregationActivity;
import com.media.hvfp.mall.travel.TravelListActivity;
import com.media.hvfp.mall.travel.TravelOrdersActivity;
import com.media.hvfp.mall.travel.fragment.TravelDetailsFragment;
import com.media.hvfp.mall.travel.fragment.TravelGroup1BuyingFg;
import com.media.hvfp.mall.travel.fragment.TravelGroup3BuyingFg;
import com.media.hvfp.mall.travel.fragment.TravelGroupBuyingFg;
import com.media.hvfp.mall.travel.fragment.TravelHomeFragment;
import com.media.hvfp.mall.travel.fragment.TravelOrdersFragmeng;
import com.media.hvfp.mall.travel.Nearby3DMapActivityInjector;
import com.media.hvfp.mall.travel.repo.CommentRepo;
import com.media.hvfp.mall.travel.repo.NearbyTravelMapRepo;
import com.media.hvfp.mall.travel.repo.TravelHomeRepo;
import com.media.hvfp.mall.travel.viewmodel.CommentFinishVM;
import com.media.hvfp.mall.travel.viewmodel.CommentVM;
import com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVM;
import com.media.hvfp.mall.travel.viewmodel.SearchRuralTourismVMModules;
import com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVMModules;
import com.media.hvfp.mall.travel.viewmodel.TravelOrdersfgVMModules;
import com.media.hvfp.mall.travel.viewmodel.TravelDetailsVMModules;
import com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVM;
import com.media.hvfp.mall.travel.viewmodel.RuralTravelDetailsVM;
import com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVM;
import com.media.hvfp.mall.travel.viewmodel.SearchRuralTourismVM;
import com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVM;
import com.media.hvfp.mall.travel.viewmodel.TravelDetailsVM;
import com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVM;
import com.media.hvfp.mall.travel.viewmodel.TravelHomeVM;
import com.media.hvfp.mall.travel.viewmodel.TravelListVM;
import com.media.hvfp.mall.travel.viewmodel.TravelOrdersVM;
import com.media.hvfp.mall.travel.viewmodel.TravelOrdersfgVM;
import com.media.hvfp.mall.travel.viewmodel.TravelOrdersVMModules;
import com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVMModules;
import com.media.hvfp.mall.travel.viewmodel.TravelListVMModules;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import org.almenex.hvfp.base.net.RetrofitManager;

/**
 * Entry point for the component tree: builder() or create() yields the root, and the nested
 * classes are the component implementations and their builders, which hand parent components down
 * to children only through constructor arguments.
 */
@DaggerGenerated
public final class DaggerAppComponent {
    /**
     * Returns a new root builder; its build() needs no arguments, so builder().build() and
     * create() produce equivalent but separate roots.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a new SingletonCImpl with its own DoubleCheck caches, so two calls give two
     * separate sets of cached Gson, RetrofitManager, ApiService and AppRepo providers; callers
     * should create one root and keep it.
     */
    public static MallAppComponents.SingletonC create() {
        return new Builder().build();
    }

    /**
     * Root builder with no required inputs, so build() can be called immediately on a new
     * instance.
     */
    public static final class Builder {
        /**
         * Accepts an ApplicationContextModule for callers that still pass one: the argument must
         * be non-null or checkNotNull throws NullPointerException, and the method returns this
         * same builder so calls chain.
         */
        @Deprecated
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Constructs the root; because SingletonCImpl's constructor runs initialize, all four root
         * providers exist when this returns, although none of the objects they provide has been
         * built yet.
         */
        public MallAppComponents.SingletonC build() {
            return new SingletonCImpl();
        }

        public Builder() {
        }
    }

    /**
     * Root component: it holds the four lazily filled, cached providers, hands itself to the
     * retained-activity and service builders, and is the only source in this file of the
     * ApiService and Gson that every repository and many view models receive.
     */
    public static final class SingletonCImpl extends MallAppComponents.SingletonC {
        /**
         * Assigned in initialize and read by SwitchingProvider case 1 when the ApiService is first
         * built; the DoubleCheck wrapper means the RetrofitManager is created at most once per
         * root.
         */
        public Provider<RetrofitManager> retrofitManagerProvider;
        /**
         * Read directly by every repository factory in ViewModelCImpl, by the view-model cases
         * that take a Gson argument and by the Gson member injectors of activities and fragments,
         * so all of them receive the same cached Gson from this root.
         */
        public Provider<Gson> gsonProvider;
        /**
         * Feeds AppViewModel through view-model case 2; unlike the repositories built on each
         * request, this AppRepo is cached, so every AppViewModel made under this root shares one
         * AppRepo.
         */
        public Provider<AppRepo> appRepoProvider;
        /**
         * Passed as the first constructor argument of every repository this file builds and of
         * AppRepo, so all network calls under one root go through one cached ApiService.
         */
        public Provider<ApiService> apiServiceProvider;
        /**
         * Self reference under the name that nested providers and builders expect, so the same
         * root instance is threaded through every child component created from it.
         */
        public final SingletonCImpl singletonCImpl = this;

        /**
         * Returns an empty immutable set, so this root contributes no boolean flags.
         */
        @Override
        public Set<Boolean> booleanFlags() {
            return ImmutableSet.of();
        }

        /**
         * Each call gives a new builder bound to this root; a SavedStateHandleHolder must be set
         * on it before build(), or build() throws IllegalStateException.
         */
        @Override
        public builders.ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Empty: MallApp receives no injected members from this component, but the method is part
         * of the root contract and must stay.
         */
        @Override
        public void injectMallApp(MallApp mallApp) {
        }

        /**
         * Each call gives a new ServiceCBuilder tied to this root; a Service must be set on it
         * before build() is called.
         */
        @Override
        public builders.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * Assigns the four root providers; it must run before any provider field is read, which
         * the constructor guarantees by calling it first.
         */
        public final void initialize() {
            // The fields are assigned in this order but none is invoked here; every get happens
            // after the constructor, so all four are set by the time case 1 reads
            // retrofitManagerProvider or case 3 reads apiServiceProvider. Trace: the first
            // appRepoProvider.get() runs case 3, which calls apiServiceProvider.get(), which runs
            // case 1 and calls retrofitManagerProvider.get() for case 2; each result is cached, so
            // a second appRepoProvider.get() returns the same AppRepo without touching the others.
            gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
            retrofitManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
            // Id 1 selects the ApiService case even though this line is the third assignment; ids
            // choose the switch case, not the position in initialize.
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
            appRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
        }

        /**
         * Runs initialize at once, so a root is ready for use as soon as its constructor returns.
         */
        public SingletonCImpl() {
            initialize();
        }

        /**
         * One class serves all four root bindings: id selects what get() builds. It keeps no cache
         * of its own; each instance gets its once-only behaviour from the DoubleCheck wrapper
         * applied in initialize.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Only ids 0 to 3 are valid; any other id reaches default and throws
                // AssertionError carrying the id, which exposes a provider that was created with a
                // wrong number.
                switch (id) {
                    case 0:
                        // Builds Gson through a static factory that needs no other bindings, so it
                        // can be the first object created under the root.
                        return (T) netmodule.GsonFactory.provideGson();
                    case 1:
                        // Depends on the cached RetrofitManager, so the first ApiService request
                        // also triggers creation of the RetrofitManager if it does not exist yet.
                        return (T) apimodule.ApiServiceFactory.provideApiService(singletonCImpl.retrofitManagerProvider.get());
                    case 2:
                        return (T) netmodule.RetrofitManagerFactory.provideRetrofitManager();
                    case 3:
                        // AppRepo is constructed directly with the cached ApiService; the
                        // DoubleCheck around this provider makes it one AppRepo per root.
                        return (T) new AppRepo(singletonCImpl.apiServiceProvider.get());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component made for each Service from ServiceCBuilder; it keeps only the root and declares no
     * providers or inject methods of its own.
     */
    public static final class ServiceCImpl extends MallAppComponents.ServiceC {
        /**
         * Self reference kept in the same pattern as the other components.
         */
        public final ServiceCImpl serviceCImpl = this;
        public final SingletonCImpl singletonCImpl;

        /**
         * Stores the root so any later use from this component reaches the same cached objects as
         * the rest of the tree.
         */
        public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Component between the root and the activity components: each ActivityCImpl built through it
     * gets this retained component as its parent, and it caches one retained lifecycle object.
     */
    public static final class ActivityRetainedCImpl extends MallAppComponents.ActivityRetainedC {
        /**
         * Filled in initialize with a DoubleCheck-wrapped provider, so activityRetainedLifecycle()
         * returns one lifecycle object for each retained component.
         */
        public Provider<hilt.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
        public final ActivityRetainedCImpl activityRetainedCImpl = this;
        public final SingletonCImpl singletonCImpl;

        /**
         * Must run before activityRetainedLifecycle() is called; the constructor calls it, so
         * every instance has the provider set before any caller sees it.
         */
        public final void initialize(final managers.SavedStateHandleHolder savedStateHandleHolderParam) {
            // The SwitchingProvider captures singletonCImpl and this component at creation;
            // because the constructor assigns singletonCImpl before calling initialize, the
            // captured root is never null.
            activityRetainedLifecycleProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
        }

        /**
         * Returns a new builder each time; every activity component it builds shares this retained
         * component and the root as its ancestors.
         */
        @Override
        public builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Reads through the cache: the first call creates the lifecycle through the factory and
         * later calls return that same object.
         */
        @Override
        public hilt.ActivityRetainedLifecycle activityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }

        /**
         * Stores the root before initialize, because the SwitchingProvider made in initialize
         * copies singletonCImpl at construction and would otherwise hold null.
         */
        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
                managers.SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonCImpl = singletonCImpl;
            initialize(savedStateHandleHolderParam);
        }

        /**
         * Provider for the single binding of the retained component; id 0 is the only value
         * initialize ever passes.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;
            public final ActivityRetainedCImpl activityRetainedCImpl;
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Any id other than 0 throws AssertionError with that id, so adding another
                // retained binding needs both a new id and a branch here.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The lifecycle comes from a static factory that takes no arguments.
                return (T) managers.RetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Component built by ViewModelCBuilder from a SavedStateHandle and a ViewModelLifecycle. It
     * owns 71 view-model providers, a map from class key to those providers, and factory methods
     * that build a new repository on every call from the root's ApiService and Gson.
     */
    public static final class ViewModelCImpl extends MallAppComponents.ViewModelC {
        /**
         * All provider fields below are assigned in initialize and are plain SwitchingProviders
         * without a DoubleCheck wrapper, so each get() constructs a new view model and, through
         * the repository methods, usually a new repository as well.
         */
        public Provider<SecondaryAggregationVM> secondaryAggregationVMProvider;
        public Provider<GoodsReviewVM> goodsReviewVMProvider;
        public Provider<GoodsOnShelvesVM> goodsOnShelvesVMProvider;
        public Provider<StoreVM> storeVMProvider;
        public Provider<OrderDetailsVM> orderDetailsVMProvider;
        public Provider<MySendPieceContainerVM> mySendPieceContainerVMProvider;
        public Provider<CollectionTouristRouteVM> collectionTouristRouteVMProvider;
        public Provider<OtherPersonGoodsVM> otherPersonGoodsVMProvider;
        public Provider<FansVM> fansVMProvider;
        public Provider<AnthologyDetailsVM> anthologyDetailsVMProvider;
        public Provider<SearchGoodsVM> searchGoodsVMProvider;
        public Provider<MerchantsSettleVM> merchantsSettleVMProvider;
        public Provider<AddAnthologyVM> addAnthologyVMProvider;
        public Provider<CategoryVM> categoryVMProvider;
        public Provider<MyOrderVM> myOrderVMProvider;
        public Provider<LocalImageTextVM> localImageTextVMProvider;
        public Provider<SettingVM> settingVMProvider;
        public Provider<TravelHomeVM> travelHomeVMProvider;
        public Provider<RuralTravelDetailsVM> ruralTravelDetailsVMProvider;
        public Provider<MsgVM> msgVMProvider;
        public Provider<TravelOrdersfgVM> travelOrdersfgVMProvider;
        public Provider<LabelSubjectVM> labelSubjectVMProvider;
        public Provider<MySubjectVM> mySubjectVMProvider;
        public Provider<TravelListVM> travelListVMProvider;
        public Provider<TravelOrdersVM> travelOrdersVMProvider;
        public Provider<GoodsAfterSaleDetailsVM> goodsAfterSaleDetailsVMProvider;
        public Provider<MySendGoodsVM> mySendGoodsVMProvider;
        public Provider<GoodsAfterSaleVM> goodsAfterSaleVMProvider;
        public Provider<SearchAllDataVM> searchAllDataVMProvider;
        public Provider<CommentFinishVM> commentFinishVMProvider;
        public Provider<MallVM> mallVMProvider;
        public Provider<CollectionContainerVM> collectionContainerVMProvider;
        public Provider<HomeVM> homeVMProvider;
        public Provider<PickupPointVM> pickupPointVMProvider;
        public Provider<RuralTravelOrderVM> ruralTravelOrderVMProvider;
        public Provider<NearbyTravelMapVM> nearbyTravelMapVMProvider;
        public Provider<GoodsCollectionVM> goodsCollectionVMProvider;
        public Provider<PersonVM> personVMProvider;
        public Provider<TravelGroupBuyingFgVM> travelGroupBuyingFgVMProvider;
        public Provider<GoodsDetailsVM> goodsDetailsVMProvider;
        public Provider<VideoSubjectVM> videoSubjectVMProvider;
        public Provider<AttentionStoreVM> attentionStoreVMProvider;
        public Provider<SearchVM> searchVMProvider;
        public Provider<SearchRuralTourismVM> searchRuralTourismVMProvider;
        public Provider<PlayerVM> playerVMProvider;
        public Provider<SubjectContainerVM> subjectContainerVMProvider;
        public Provider<MyFansAttentionVM> myFansAttentionVMProvider;
        public Provider<UserInfoVM> userInfoVMProvider;
        public Provider<MainVM> mainVMProvider;
        public Provider<StoreHomeVM> storeHomeVMProvider;
        public Provider<SubjectMsgVM> subjectMsgVMProvider;
        public Provider<CommentVM> commentVMProvider;
        public Provider<LabelGoodsVM> labelGoodsVMProvider;
        public Provider<GoodsCategoryVM> goodsCategoryVMProvider;
        public Provider<ShopsVM> shopsVMProvider;
        public Provider<LoginVM> loginVMProvider;
        public Provider<GroupBuyingGoodsDetailsVM> groupBuyingGoodsDetailsVMProvider;
        public Provider<GoodsBrowseHistoryVM> goodsBrowseHistoryVMProvider;
        /**
         * Case 2; the only view-model provider whose repository comes from the root's cache
         * instead of being built on each request.
         */
        public Provider<AppViewModel> appViewModelProvider;
        public Provider<MySendPieceVM> mySendPieceVMProvider;
        public Provider<OtherPersonVM> otherPersonVMProvider;
        public Provider<SendSubjectVM> sendSubjectVMProvider;
        public Provider<TravelDetailsVM> travelDetailsVMProvider;
        public Provider<MeVM> meVMProvider;
        public Provider<CollectionSubjectVM> collectionSubjectVMProvider;
        public Provider<GoodsPlaceOrderVM> goodsPlaceOrderVMProvider;
        public Provider<GroupOrderDetailsVM> groupOrderDetailsVMProvider;
        public Provider<LocationVM> locationVMProvider;
        public Provider<LocalVM> localVMProvider;
        public Provider<GroupPurchaseListVM> groupPurchaseListVMProvider;
        public Provider<MyOrderContainerVM> myOrderContainerVMProvider;
        /**
         * Passed to every SwitchingProvider so that the view-model cases can call this component's
         * repository factory methods.
         */
        public final ViewModelCImpl viewModelCImpl = this;
        /**
         * Source of the cached ApiService and Gson used by every repository method below.
         */
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Builds a new LabelGoodsRepo on each call from the root's cached ApiService and Gson;
         * only case 24 (LabelGoodsVM) calls it.
         */
        public final LabelGoodsRepo labelGoodsRepo() {
            return new LabelGoodsRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Called by cases 10, 32, 35 and 46 (FansVM, MeVM, MyFansAttentionVM, PersonVM); each call
         * builds its own MeRepo, so these view models share only the ApiService and Gson inside
         * it.
         */
        public final MeRepo meRepo() {
            return new MeRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 7 (CollectionTouristRouteVM); a new repository per view model.
         */
        public final CollectionTouristRouteRepo collectionTouristRouteRepo() {
            return new CollectionTouristRouteRepo(singletonCImpl.apiServiceProvider.get(),
                    singletonCImpl.gsonProvider.get());
        }

        /**
         * Rebuilds the map on every call: 71 entries keyed by the strings in this component's
         * LazyClassKeyProvider, each mapped to the provider field of the same name, then wrapped
         * by LazyClassKeyMap so lookups can be made by Class. The raw Map cast is needed because
         * the builder holds String keys while the declared return type uses Class keys.
         * builderWithExpectedSize(71) is only a sizing hint, so adding an entry without changing
         * it still works; the entries follow the same alphabetical order as the ids in initialize.
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Map<Class<?>, inject.Provider<ViewModel>> viewModelProviderMap() {
            return LazyClassKeyMap.of((Map) ImmutableMap.builderWithExpectedSize(71)
                    .put(LazyClassKeyProvider.addAnthologyVMKey, addAnthologyVMProvider)
                    .put(LazyClassKeyProvider.anthologyDetailsVMKey, anthologyDetailsVMProvider)
                    .put(LazyClassKeyProvider.appViewModelKey, appViewModelProvider)
                    .put(LazyClassKeyProvider.attentionStoreVMKey, attentionStoreVMProvider)
                    .put(LazyClassKeyProvider.categoryVMKey, categoryVMProvider)
                    .put(LazyClassKeyProvider.collectionContainerVMKey, collectionContainerVMProvider)
                    .put(LazyClassKeyProvider.collectionSubjectVMKey, collectionSubjectVMProvider)
                    .put(LazyClassKeyProvider.collectionTouristRouteVMKey, collectionTouristRouteVMProvider)
                    .put(LazyClassKeyProvider.commentFinishVMKey, commentFinishVMProvider)
                    .put(LazyClassKeyProvider.commentVMKey, commentVMProvider)
                    .put(LazyClassKeyProvider.fansVMKey, fansVMProvider)
                    .put(LazyClassKeyProvider.goodsAfterSaleDetailsVMKey, goodsAfterSaleDetailsVMProvider)
                    .put(LazyClassKeyProvider.goodsAfterSaleVMKey, goodsAfterSaleVMProvider)
                    .put(LazyClassKeyProvider.goodsBrowseHistoryVMKey, goodsBrowseHistoryVMProvider)
                    .put(LazyClassKeyProvider.goodsCategoryVMKey, goodsCategoryVMProvider)
                    .put(LazyClassKeyProvider.goodsCollectionVMKey, goodsCollectionVMProvider)
                    .put(LazyClassKeyProvider.goodsDetailsVMKey, goodsDetailsVMProvider)
                    .put(LazyClassKeyProvider.goodsOnShelvesVMKey, goodsOnShelvesVMProvider)
                    .put(LazyClassKeyProvider.goodsPlaceOrderVMKey, goodsPlaceOrderVMProvider)
                    .put(LazyClassKeyProvider.goodsReviewVMKey, goodsReviewVMProvider)
                    .put(LazyClassKeyProvider.groupBuyingGoodsDetailsVMKey, groupBuyingGoodsDetailsVMProvider)
                    .put(LazyClassKeyProvider.groupOrderDetailsVMKey, groupOrderDetailsVMProvider)
                    .put(LazyClassKeyProvider.groupPurchaseListVMKey, groupPurchaseListVMProvider)
                    .put(LazyClassKeyProvider.homeVMKey, homeVMProvider)
                    .put(LazyClassKeyProvider.labelGoodsVMKey, labelGoodsVMProvider)
                    .put(LazyClassKeyProvider.labelSubjectVMKey, labelSubjectVMProvider)
                    .put(LazyClassKeyProvider.localImageTextVMKey, localImageTextVMProvider)
                    .put(LazyClassKeyProvider.localVMKey, localVMProvider)
                    .put(LazyClassKeyProvider.locationVMKey, locationVMProvider)
                    .put(LazyClassKeyProvider.loginVMKey, loginVMProvider)
                    .put(LazyClassKeyProvider.mainVMKey, mainVMProvider)
                    .put(LazyClassKeyProvider.mallVMKey, mallVMProvider)
                    .put(LazyClassKeyProvider.meVMKey, meVMProvider)
                    .put(LazyClassKeyProvider.merchantsSettleVMKey, merchantsSettleVMProvider)
                    .put(LazyClassKeyProvider.msgVMKey, msgVMProvider)
                    .put(LazyClassKeyProvider.myFansAttentionVMKey, myFansAttentionVMProvider)
                    .put(LazyClassKeyProvider.myOrderContainerVMKey, myOrderContainerVMProvider)
                    .put(LazyClassKeyProvider.myOrderVMKey, myOrderVMProvider)
                    .put(LazyClassKeyProvider.mySendGoodsVMKey, mySendGoodsVMProvider)
                    .put(LazyClassKeyProvider.mySendPieceContainerVMKey, mySendPieceContainerVMProvider)
                    .put(LazyClassKeyProvider.mySendPieceVMKey, mySendPieceVMProvider)
                    .put(LazyClassKeyProvider.mySubjectVMKey, mySubjectVMProvider)
                    .put(LazyClassKeyProvider.nearbyTravelMapVMKey, nearbyTravelMapVMProvider)
                    .put(LazyClassKeyProvider.orderDetailsVMKey, orderDetailsVMProvider)
                    .put(LazyClassKeyProvider.otherPersonGoodsVMKey, otherPersonGoodsVMProvider)
                    .put(LazyClassKeyProvider.otherPersonVMKey, otherPersonVMProvider)
                    .put(LazyClassKeyProvider.personVMKey, personVMProvider)
                    .put(LazyClassKeyProvider.pickupPointVMKey, pickupPointVMProvider)
                    .put(LazyClassKeyProvider.playerVMKey, playerVMProvider)
                    .put(LazyClassKeyProvider.ruralTravelDetailsVMKey, ruralTravelDetailsVMProvider)
                    .put(LazyClassKeyProvider.ruralTravelOrderVMKey, ruralTravelOrderVMProvider)
                    .put(LazyClassKeyProvider.searchAllDataVMKey, searchAllDataVMProvider)
                    .put(LazyClassKeyProvider.searchGoodsVMKey, searchGoodsVMProvider)
                    .put(LazyClassKeyProvider.searchRuralTourismVMKey, searchRuralTourismVMProvider)
                    .put(LazyClassKeyProvider.searchVMKey, searchVMProvider)
                    .put(LazyClassKeyProvider.secondaryAggregationVMKey, secondaryAggregationVMProvider)
                    .put(LazyClassKeyProvider.sendSubjectVMKey, sendSubjectVMProvider)
                    .put(LazyClassKeyProvider.settingVMKey, settingVMProvider)
                    .put(LazyClassKeyProvider.shopsVMKey, shopsVMProvider)
                    .put(LazyClassKeyProvider.storeHomeVMKey, storeHomeVMProvider)
                    .put(LazyClassKeyProvider.storeVMKey, storeVMProvider)
                    .put(LazyClassKeyProvider.subjectContainerVMKey, subjectContainerVMProvider)
                    .put(LazyClassKeyProvider.subjectMsgVMKey, subjectMsgVMProvider)
                    .put(LazyClassKeyProvider.travelDetailsVMKey, travelDetailsVMProvider)
                    .put(LazyClassKeyProvider.travelGroupBuyingFgVMKey, travelGroupBuyingFgVMProvider)
                    .put(LazyClassKeyProvider.travelHomeVMKey, travelHomeVMProvider)
                    .put(LazyClassKeyProvider.travelListVMKey, travelListVMProvider)
                    .put(LazyClassKeyProvider.travelOrdersVMKey, travelOrdersVMProvider)
                    .put(LazyClassKeyProvider.travelOrdersfgVMKey, travelOrdersfgVMProvider)
                    .put(LazyClassKeyProvider.userInfoVMKey, userInfoVMProvider)
                    .put(LazyClassKeyProvider.videoSubjectVMKey, videoSubjectVMProvider)
                    .build());
        }

        /**
         * Called by case 51 (SearchAllDataVM) and case 54 (SearchVM); each view model receives its
         * own SearchRepo.
         */
        public final SearchRepo searchRepo() {
            return new SearchRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Called by case 8 (CommentFinishVM) and case 9 (CommentVM), each getting a separate
         * CommentRepo built from the shared ApiService and Gson.
         */
        public final CommentRepo commentRepo() {
            return new CommentRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Returns an empty immutable map, so this component registers no assisted view-model
         * factories.
         */
        @Override
        public Map<Class<?>, Object> assistedFactoryMap() {
            return ImmutableMap.of();
        }

        /**
         * Used only by case 22 (GroupPurchaseListVM), which also takes the cached Gson directly.
         */
        public final GroupPurchaseListRepo groupPurchaseListRepo() {
            return new GroupPurchaseListRepo(singletonCImpl.apiServiceProvider.get(),
                    singletonCImpl.gsonProvider.get());
        }

        /**
         * Called by case 4 (CategoryVM), case 26 (LocalImageTextVM) and case 27 (LocalVM); three
         * view models, three separate LocalRepo instances.
         */
        public final LocalRepo localRepo() {
            return new LocalRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 39 (MySendPieceContainerVM).
         */
        public final MySendPieceContainerRepo mySendPieceContainerRepo() {
            return new MySendPieceContainerRepo(singletonCImpl.apiServiceProvider.get(),
                    singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 58 (ShopsVM), which also receives the cached Gson directly.
         */
        public final ShopsRepo shopsRepo() {
            return new ShopsRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 59 (StoreHomeVM).
         */
        public final StoreHomeRepo storeHomeRepo() {
            return new StoreHomeRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 17 (GoodsOnShelvesVM), which also receives the cached Gson directly.
         */
        public final GoodsOnShelvesRepo goodsOnShelvesRepo() {
            return new GoodsOnShelvesRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 42 (NearbyTravelMapVM).
         */
        public final NearbyTravelMapRepo nearbyTravelMapRepo() {
            return new NearbyTravelMapRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 5 (CollectionContainerVM).
         */
        public final CollectionContainerRepo collectionContainerRepo() {
            return new CollectionContainerRepo(singletonCImpl.apiServiceProvider.get(),
                    singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 40 (MySendPieceVM).
         */
        public final MySendPieceRepo mySendPieceRepo() {
            return new MySendPieceRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Called by cases 0, 1, 41 and 61 (AddAnthologyVM, AnthologyDetailsVM, MySubjectVM,
         * SubjectContainerVM); each call builds a separate MySubjectRepo, so any state kept inside
         * one repository is not seen by the others.
         */
        public final MySubjectRepo mySubjectRepo() {
            return new MySubjectRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 20 (GroupBuyingGoodsDetailsVM), which also receives the cached Gson
         * directly.
         */
        public final GroupBuyingRepo groupBuyingRepo() {
            return new GroupBuyingRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 14 (GoodsCategoryVM), which also receives the cached Gson directly.
         */
        public final GoodsCategoryRepo goodsCategoryRepo() {
            return new GoodsCategoryRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 19 (GoodsReviewVM), which also receives the cached Gson directly.
         */
        public final GoodsReviewRepo goodsReviewRepo() {
            return new GoodsReviewRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 6 (CollectionSubjectVM).
         */
        public final CollectionSubjectRepo collectionSubjectRepo() {
            return new CollectionSubjectRepo(singletonCImpl.apiServiceProvider.get(),
                    singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 13 (GoodsBrowseHistoryVM), which also receives the cached Gson
         * directly.
         */
        public final GoodsBrowseHistoryRepo goodsBrowseHistoryRepo() {
            return new GoodsBrowseHistoryRepo(singletonCImpl.apiServiceProvider.get(),
                    singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 38 (MySendGoodsVM).
         */
        public final MySendGoodsRepo mySendGoodsRepo() {
            return new MySendGoodsRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 44 (OtherPersonGoodsVM).
         */
        public final OtherPersonGoodsRepo otherPersonGoodsRepo() {
            return new OtherPersonGoodsRepo(singletonCImpl.apiServiceProvider.get(),
                    singletonCImpl.gsonProvider.get());
        }

        /**
         * Assigns the 71 view-model providers with ids 0 to 70, in the same alphabetical order
         * used by viewModelProviderMap and by the switch in SwitchingProvider.get. Each id must
         * match the case that builds the field's own type; with a wrong id, get() returns an
         * object of another class and the unchecked cast lets it through until a caller uses it.
         */
        public final void initialize(final SavedStateHandle savedStateHandleParam,
                final hilt.ViewModelLifecycle viewModelLifecycleParam) {
            // Worked example: addAnthologyVMProvider gets id 0, so its get() runs case 0 and
            // returns new AddAnthologyVM built on a fresh MySubjectRepo.
            addAnthologyVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            anthologyDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            // Id 2 pairs with case 2, which reads appRepoProvider on the root; that root provider
            // is already set because the root's constructor ran initialize before this component
            // could exist.
            appViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            attentionStoreVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            categoryVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            collectionContainerVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            collectionSubjectVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            collectionTouristRouteVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            commentFinishVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            commentVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            fansVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            goodsAfterSaleDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            goodsAfterSaleVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            goodsBrowseHistoryVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            goodsCategoryVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            goodsCollectionVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            goodsDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            goodsOnShelvesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            goodsPlaceOrderVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            goodsReviewVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            groupBuyingGoodsDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            groupOrderDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            groupPurchaseListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            homeVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            labelGoodsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            labelSubjectVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            localImageTextVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            localVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            locationVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            loginVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            mainVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            mallVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            meVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            merchantsSettleVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            msgVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            myFansAttentionVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            myOrderContainerVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            myOrderVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            mySendGoodsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            mySendPieceContainerVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            mySendPieceVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            mySubjectVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            nearbyTravelMapVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            orderDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
            otherPersonGoodsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            otherPersonVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
            personVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            pickupPointVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            playerVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            ruralTravelDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
            ruralTravelOrderVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
            searchAllDataVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
            searchGoodsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
            searchRuralTourismVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
            searchVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
            secondaryAggregationVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
            sendSubjectVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
            settingVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
            shopsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
            storeHomeVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
            storeVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
            subjectContainerVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
            subjectMsgVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
            travelDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
            travelGroupBuyingFgVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
            travelHomeVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
            travelListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
            travelOrdersVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
            travelOrdersfgVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
            userInfoVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
            // Id 70 is the highest case in the switch; a new view model would take id 71 and also
            // needs a field, a case, entries in both maps and key strings in both
            // LazyClassKeyProvider holders.
            videoSubjectVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
        }

        /**
         * Used only by case 23 (HomeVM).
         */
        public final HomeRepo homeRepo() {
            return new HomeRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Called by case 48 (PlayerVM) and case 70 (VideoSubjectVM), each receiving a separate
         * VideoRepo.
         */
        public final VideoRepo videoRepo() {
            return new VideoRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 15 (GoodsCollectionVM).
         */
        public final GoodsCollectionRepo goodsCollectionRepo() {
            return new GoodsCollectionRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 33 (MerchantsSettleVM), which also receives the cached Gson directly.
         */
        public final MerchantsSettleRepo merchantsSettleRepo() {
            return new MerchantsSettleRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 43 (OrderDetailsVM), which also receives the cached Gson directly.
         */
        public final OrderDetailsRepo orderDetailsRepo() {
            return new OrderDetailsRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 52 (SearchGoodsVM), which also receives the cached Gson directly.
         */
        public final SearchGoodsRepo searchGoodsRepo() {
            return new SearchGoodsRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 30 (MainVM), which also receives the cached Gson directly.
         */
        public final MainRepo mainRepo() {
            return new MainRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Called by cases 16, 18, 47 and 60 (GoodsDetailsVM, GoodsPlaceOrderVM, PickupPointVM,
         * StoreVM); each gets its own StoreRepo built from the shared ApiService and Gson.
         */
        public final StoreRepo storeRepo() {
            return new StoreRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Called by case 34 (MsgVM) and case 62 (SubjectMsgVM), each with its own MsgRepo.
         */
        public final MsgRepo msgRepo() {
            return new MsgRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 29 (LoginVM).
         */
        public final LoginRepo loginRepo() {
            return new LoginRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * The most widely used repository here: cases 21, 49, 50, 53, 55 and 63 to 68 all call it,
         * and every call builds a separate TravelHomeRepo over the one cached ApiService and Gson.
         */
        public final TravelHomeRepo travelHomeRepo() {
            return new TravelHomeRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 56 (SendSubjectVM).
         */
        public final SendSubjectRepo sendSubjectRepo() {
            return new SendSubjectRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 3 (AttentionStoreVM).
         */
        public final AttentionStoreRepo attentionStoreRepo() {
            return new AttentionStoreRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Called by case 11 (GoodsAfterSaleDetailsVM) and case 12 (GoodsAfterSaleVM), both of
         * which also take the cached Gson directly.
         */
        public final GoodsAfterSaleRepo goodsAfterSaleRepo() {
            return new GoodsAfterSaleRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 45 (OtherPersonVM).
         */
        public final OtherPersonRepo otherPersonRepo() {
            return new OtherPersonRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 57 (SettingVM), which also receives the cached Gson directly.
         */
        public final SettingRepo settingRepo() {
            return new SettingRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 69 (UserInfoVM).
         */
        public final UserRepo userRepo() {
            return new UserRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Used only by case 25 (LabelSubjectVM).
         */
        public final LabelSubjectRepo labelSubjectRepo() {
            return new LabelSubjectRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Called by case 36 (MyOrderContainerVM) and case 37 (MyOrderVM), both of which also take
         * the cached Gson directly.
         */
        public final MyOrderRepo myOrderRepo() {
            return new MyOrderRepo(singletonCImpl.apiServiceProvider.get(), singletonCImpl.gsonProvider.get());
        }

        /**
         * Stores the root and the retained component before initialize, because every
         * SwitchingProvider created there copies both references at construction and would hold
         * null if they were assigned afterwards.
         */
        public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle savedStateHandleParam, hilt.ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        /**
         * One provider class for all 71 view models: id selects the constructor call in get(). It
         * caches nothing, so every get() returns a new view model with newly built repositories.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;
            public final ActivityRetainedCImpl activityRetainedCImpl;
            public final ViewModelCImpl viewModelCImpl;
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case builds one view model from repository methods on viewModelCImpl and,
                // for some, the root's cached Gson; ids outside 0 to 70 fall through to default.
                switch (id) {
                    case 0:
                        // Cases 0, 1, 41 and 61 all call mySubjectRepo(), but each call builds its
                        // own MySubjectRepo, so these view models share only the ApiService and
                        // Gson inside it.
                        return (T) new AddAnthologyVM(viewModelCImpl.mySubjectRepo());
                    case 1:
                        return (T) new AnthologyDetailsVM(viewModelCImpl.mySubjectRepo());
                    case 2:
                        // The only case that reads a cached root object other than Gson: every
                        // AppViewModel under one root wraps the same AppRepo.
                        return (T) new AppViewModel(singletonCImpl.appRepoProvider.get());
                    case 3:
                        return (T) new AttentionStoreVM(viewModelCImpl.attentionStoreRepo());
                    case 4:
                        return (T) new CategoryVM(viewModelCImpl.localRepo());
                    case 5:
                        return (T) new CollectionContainerVM(viewModelCImpl.collectionContainerRepo());
                    case 6:
                        return (T) new CollectionSubjectVM(viewModelCImpl.collectionSubjectRepo());
                    case 7:
                        return (T) new CollectionTouristRouteVM(viewModelCImpl.collectionTouristRouteRepo());
                    case 8:
                        // View models that take a second Gson argument receive the root's cached
                        // instance, the same object their repository was given.
                        return (T) new CommentFinishVM(viewModelCImpl.commentRepo(), singletonCImpl.gsonProvider.get());
                    case 9:
                        return (T) new CommentVM(viewModelCImpl.commentRepo(), singletonCImpl.gsonProvider.get());
                    case 10:
                        return (T) new FansVM(viewModelCImpl.meRepo());
                    case 11:
                        // Cases 11 and 12 each call goodsAfterSaleRepo(), so the detail and list
                        // view models hold different GoodsAfterSaleRepo instances.
                        return (T) new GoodsAfterSaleDetailsVM(viewModelCImpl.goodsAfterSaleRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 12:
                        return (T) new GoodsAfterSaleVM(viewModelCImpl.goodsAfterSaleRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 13:
                        return (T) new GoodsBrowseHistoryVM(viewModelCImpl.goodsBrowseHistoryRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 14:
                        return (T) new GoodsCategoryVM(viewModelCImpl.goodsCategoryRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 15:
                        return (T) new GoodsCollectionVM(viewModelCImpl.goodsCollectionRepo());
                    case 16:
                        // Cases 16 and 18 both build on storeRepo() and both take the cached Gson,
                        // yet each receives a separate StoreRepo.
                        return (T) new GoodsDetailsVM(viewModelCImpl.storeRepo(), singletonCImpl.gsonProvider.get());
                    case 17:
                        return (T) new GoodsOnShelvesVM(viewModelCImpl.goodsOnShelvesRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 18:
                        return (T) new GoodsPlaceOrderVM(viewModelCImpl.storeRepo(), singletonCImpl.gsonProvider.get());
                    case 19:
                        return (T) new GoodsReviewVM(viewModelCImpl.goodsReviewRepo(), singletonCImpl.gsonProvider.get());
                    case 20:
                        return (T) new GroupBuyingGoodsDetailsVM(viewModelCImpl.groupBuyingRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 21:
                        // A group-order view model built on the travel repository rather than a
                        // group-buying one; like cases 49 to 68 it calls travelHomeRepo() and so
                        // gets its own TravelHomeRepo.
                        return (T) new GroupOrderDetailsVM(viewModelCImpl.travelHomeRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 22:
                        return (T) new GroupPurchaseListVM(viewModelCImpl.groupPurchaseListRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 23:
                        return (T) new HomeVM(viewModelCImpl.homeRepo());
                    case 24:
                        return (T) new LabelGoodsVM(viewModelCImpl.labelGoodsRepo());
                    case 25:
                        return (T) new LabelSubjectVM(viewModelCImpl.labelSubjectRepo());
                    case 26:
                        return (T) new LocalImageTextVM(viewModelCImpl.localRepo());
                    case 27:
                        return (T) new LocalVM(viewModelCImpl.localRepo());
                    case 28:
                        // LocationVM takes no arguments, as does MallVM in case 31, so building
                        // either one touches neither the root nor any repository.
                        return (T) new LocationVM();
                    case 29:
                        return (T) new LoginVM(viewModelCImpl.loginRepo());
                    case 30:
                        // MainVM receives a MainRepo and the cached Gson; MainRepo is built only
                        // here.
                        return (T) new MainVM(viewModelCImpl.mainRepo(), singletonCImpl.gsonProvider.get());
                    case 31:
                        return (T) new MallVM();
                    case 32:
                        return (T) new MeVM(viewModelCImpl.meRepo());
                    case 33:
                        return (T) new MerchantsSettleVM(viewModelCImpl.merchantsSettleRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 34:
                        return (T) new MsgVM(viewModelCImpl.msgRepo());
                    case 35:
                        return (T) new MyFansAttentionVM(viewModelCImpl.meRepo());
                    case 36:
                        return (T) new MyOrderContainerVM(viewModelCImpl.myOrderRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 37:
                        // Cases 36 and 37 both take a new MyOrderRepo and the cached Gson.
                        return (T) new MyOrderVM(viewModelCImpl.myOrderRepo(), singletonCImpl.gsonProvider.get());
                    case 38:
                        return (T) new MySendGoodsVM(viewModelCImpl.mySendGoodsRepo());
                    case 39:
                        return (T) new MySendPieceContainerVM(viewModelCImpl.mySendPieceContainerRepo());
                    case 40:
                        return (T) new MySendPieceVM(viewModelCImpl.mySendPieceRepo());
                    case 41:
                        return (T) new MySubjectVM(viewModelCImpl.mySubjectRepo());
                    case 42:
                        return (T) new NearbyTravelMapVM(viewModelCImpl.nearbyTravelMapRepo());
                    case 43:
                        return (T) new OrderDetailsVM(viewModelCImpl.orderDetailsRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 44:
                        return (T) new OtherPersonGoodsVM(viewModelCImpl.otherPersonGoodsRepo());
                    case 45:
                        return (T) new OtherPersonVM(viewModelCImpl.otherPersonRepo());
                    case 46:
                        return (T) new PersonVM(viewModelCImpl.meRepo());
                    case 47:
                        // PickupPointVM shares the StoreRepo type with cases 16, 18 and 60 but, as
                        // in those cases, receives a new instance.
                        return (T) new PickupPointVM(viewModelCImpl.storeRepo());
                    case 48:
                        // PlayerVM and VideoSubjectVM in case 70 each call videoRepo(), so they
                        // never share a VideoRepo instance.
                        return (T) new PlayerVM(viewModelCImpl.videoRepo(), singletonCImpl.gsonProvider.get());
                    case 49:
                        return (T) new RuralTravelDetailsVM(viewModelCImpl.travelHomeRepo());
                    case 50:
                        // Of the travel view models, only this case and case 68 also take the
                        // cached Gson; the others receive the repository alone.
                        return (T) new RuralTravelOrderVM(viewModelCImpl.travelHomeRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 51:
                        return (T) new SearchAllDataVM(viewModelCImpl.searchRepo(), singletonCImpl.gsonProvider.get());
                    case 52:
                        return (T) new SearchGoodsVM(viewModelCImpl.searchGoodsRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 53:
                        return (T) new SearchRuralTourismVM(viewModelCImpl.travelHomeRepo());
                    case 54:
                        return (T) new SearchVM(viewModelCImpl.searchRepo(), singletonCImpl.gsonProvider.get());
                    case 55:
                        return (T) new SecondaryAggregationVM(viewModelCImpl.travelHomeRepo());
                    case 56:
                        return (T) new SendSubjectVM(viewModelCImpl.sendSubjectRepo());
                    case 57:
                        return (T) new SettingVM(viewModelCImpl.settingRepo(), singletonCImpl.gsonProvider.get());
                    case 58:
                        return (T) new ShopsVM(viewModelCImpl.shopsRepo(), singletonCImpl.gsonProvider.get());
                    case 59:
                        return (T) new StoreHomeVM(viewModelCImpl.storeHomeRepo());
                    case 60:
                        return (T) new StoreVM(viewModelCImpl.storeRepo());
                    case 61:
                        return (T) new SubjectContainerVM(viewModelCImpl.mySubjectRepo());
                    case 62:
                        // SubjectMsgVM builds on the same repository type as MsgVM in case 34,
                        // with a separate instance.
                        return (T) new SubjectMsgVM(viewModelCImpl.msgRepo());
                    case 63:
                        return (T) new TravelDetailsVM(viewModelCImpl.travelHomeRepo());
                    case 64:
                        return (T) new TravelGroupBuyingFgVM(viewModelCImpl.travelHomeRepo());
                    case 65:
                        return (T) new TravelHomeVM(viewModelCImpl.travelHomeRepo());
                    case 66:
                        return (T) new TravelListVM(viewModelCImpl.travelHomeRepo());
                    case 67:
                        return (T) new TravelOrdersVM(viewModelCImpl.travelHomeRepo());
                    case 68:
                        return (T) new TravelOrdersfgVM(viewModelCImpl.travelHomeRepo(),
                                singletonCImpl.gsonProvider.get());
                    case 69:
                        return (T) new UserInfoVM(viewModelCImpl.userRepo());
                    case 70:
                        return (T) new VideoSubjectVM(viewModelCImpl.videoRepo());
                    default:
                        // Reached only by an id outside 0 to 70; the AssertionError carries that
                        // id so a mismatched provider can be found quickly.
                        throw new AssertionError(id);
                }
            }
        }

        // Class names are kept as strings so the map keys survive shrinking.
        @IdentifierNameString
        public static final class LazyClassKeyProvider {
            /**
             * These strings are the keys of viewModelProviderMap. ActivityCImpl keeps its own copy
             * of every one of them, and both sets must stay identical so that viewModelKeys and
             * viewModelProviderMap describe the same view-model classes.
             */
            public static String addAnthologyVMKey = "com.media.hvfp.mall.me.vm.AddAnthologyVM";
            public static String anthologyDetailsVMKey = "com.media.hvfp.mall.me.vm.AnthologyDetailsVM";
            public static String appViewModelKey = "com.media.hvfp.mall.app.AppViewModel";
            public static String attentionStoreVMKey = "com.media.hvfp.mall.store.vm.AttentionStoreVM";
            public static String categoryVMKey = "com.media.hvfp.mall.local.vm.CategoryVM";
            public static String collectionContainerVMKey = "com.media.hvfp.mall.me.vm.CollectionContainerVM";
            public static String collectionSubjectVMKey = "com.media.hvfp.mall.me.vm.CollectionSubjectVM";
            public static String collectionTouristRouteVMKey = "com.media.hvfp.mall.me.vm.CollectionTouristRouteVM";
            public static String commentFinishVMKey = "com.media.hvfp.mall.travel.vm.CommentFinishVM";
            public static String commentVMKey = "com.media.hvfp.mall.travel.vm.CommentVM";
            public static String fansVMKey = "com.media.hvfp.mall.me.vm.FansVM";
            public static String goodsAfterSaleDetailsVMKey = "com.media.hvfp.mall.store.vm.GoodsAfterSaleDetailsVM";
            public static String goodsAfterSaleVMKey = "com.media.hvfp.mall.store.vm.GoodsAfterSaleVM";
            public static String goodsBrowseHistoryVMKey = "com.media.hvfp.mall.store.vm.GoodsBrowseHistoryVM";
            public static String goodsCategoryVMKey = "com.media.hvfp.mall.store.vm.GoodsCategoryVM";
            public static String goodsCollectionVMKey = "com.media.hvfp.mall.store.vm.GoodsCollectionVM";
            public static String goodsDetailsVMKey = "com.media.hvfp.mall.store.vm.GoodsDetailsVM";
            public static String goodsOnShelvesVMKey = "com.media.hvfp.mall.shops.vm.GoodsOnShelvesVM";
            public static String goodsPlaceOrderVMKey = "com.media.hvfp.mall.store.vm.GoodsPlaceOrderVM";
            public static String goodsReviewVMKey = "com.media.hvfp.mall.store.vm.GoodsReviewVM";
            public static String groupBuyingGoodsDetailsVMKey = "com.media.hvfp.mall.store.vm.GroupBuyingGoodsDetailsVM";
            public static String groupOrderDetailsVMKey = "com.media.hvfp.mall.travel.vm.GroupOrderDetailsVM";
            public static String groupPurchaseListVMKey = "com.media.hvfp.mall.store.vm.GroupPurchaseListVM";
            public static String homeVMKey = "com.media.hvfp.mall.home.vm.HomeVM";
            public static String labelGoodsVMKey = "com.media.hvfp.mall.store.vm.LabelGoodsVM";
            public static String labelSubjectVMKey = "com.media.hvfp.mall.home.vm.LabelSubjectVM";
            public static String localImageTextVMKey = "com.media.hvfp.mall.local.vm.LocalImageTextVM";
            public static String localVMKey = "com.media.hvfp.mall.local.vm.LocalVM";
            public static String locationVMKey = "com.media.hvfp.mall.home.vm.LocationVM";
            public static String loginVMKey = "com.media.hvfp.mall.login.vm.LoginVM";
            public static String mainVMKey = "com.media.hvfp.mall.home.vm.MainVM";
            public static String mallVMKey = "com.media.hvfp.mall.mall.vm.MallVM";
            public static String meVMKey = "com.media.hvfp.mall.me.vm.MeVM";
            public static String merchantsSettleVMKey = "com.media.hvfp.mall.me.vm.MerchantsSettleVM";
            public static String msgVMKey = "com.media.hvfp.mall.msg.vm.MsgVM";
            public static String myFansAttentionVMKey = "com.media.hvfp.mall.me.vm.MyFansAttentionVM";
            public static String myOrderContainerVMKey = "com.media.hvfp.mall.store.vm.MyOrderContainerVM";
            public static String myOrderVMKey = "com.media.hvfp.mall.store.vm.MyOrderVM";
            public static String mySendGoodsVMKey = "com.media.hvfp.mall.me.vm.MySendGoodsVM";
            public static String mySendPieceContainerVMKey = "com.media.hvfp.mall.me.vm.MySendPieceContainerVM";
            public static String mySendPieceVMKey = "com.media.hvfp.mall.me.vm.MySendPieceVM";
            public static String mySubjectVMKey = "com.media.hvfp.mall.me.vm.MySubjectVM";
            public static String nearbyTravelMapVMKey = "com.media.hvfp.mall.travel.vm.NearbyTravelMapVM";
            public static String orderDetailsVMKey = "com.media.hvfp.mall.store.vm.OrderDetailsVM";
            public static String otherPersonGoodsVMKey = "com.media.hvfp.mall.me.vm.OtherPersonGoodsVM";
            public static String otherPersonVMKey = "com.media.hvfp.mall.me.vm.OtherPersonVM";
            public static String personVMKey = "com.media.hvfp.mall.me.vm.PersonVM";
            public static String pickupPointVMKey = "com.media.hvfp.mall.store.vm.PickupPointVM";
            public static String playerVMKey = "com.media.hvfp.mall.player.vm.PlayerVM";
            public static String ruralTravelDetailsVMKey = "com.media.hvfp.mall.travel.vm.RuralTravelDetailsVM";
            public static String ruralTravelOrderVMKey = "com.media.hvfp.mall.travel.vm.RuralTravelOrderVM";
            public static String searchAllDataVMKey = "com.media.hvfp.mall.search.vm.SearchAllDataVM";
            public static String searchGoodsVMKey = "com.media.hvfp.mall.store.vm.SearchGoodsVM";
            public static String searchRuralTourismVMKey = "com.media.hvfp.mall.travel.vm.SearchRuralTourismVM";
            public static String searchVMKey = "com.media.hvfp.mall.search.vm.SearchVM";
            public static String secondaryAggregationVMKey = "com.media.hvfp.mall.travel.vm.SecondaryAggregationVM";
            public static String sendSubjectVMKey = "com.media.hvfp.mall.home.vm.SendSubjectVM";
            public static String settingVMKey = "com.media.hvfp.mall.me.vm.SettingVM";
            public static String shopsVMKey = "com.media.hvfp.mall.shops.vm.ShopsVM";
            public static String storeHomeVMKey = "com.media.hvfp.mall.store.vm.StoreHomeVM";
            public static String storeVMKey = "com.media.hvfp.mall.store.vm.StoreVM";
            public static String subjectContainerVMKey = "com.media.hvfp.mall.me.vm.SubjectContainerVM";
            public static String subjectMsgVMKey = "com.media.hvfp.mall.msg.vm.SubjectMsgVM";
            public static String travelDetailsVMKey = "com.media.hvfp.mall.travel.vm.TravelDetailsVM";
            public static String travelGroupBuyingFgVMKey = "com.media.hvfp.mall.travel.vm.TravelGroupBuyingFgVM";
            public static String travelHomeVMKey = "com.media.hvfp.mall.travel.vm.TravelHomeVM";
            public static String travelListVMKey = "com.media.hvfp.mall.travel.vm.TravelListVM";
            public static String travelOrdersVMKey = "com.media.hvfp.mall.travel.vm.TravelOrdersVM";
            public static String travelOrdersfgVMKey = "com.media.hvfp.mall.travel.vm.TravelOrdersfgVM";
            public static String userInfoVMKey = "com.media.hvfp.mall.me.vm.UserInfoVM";
            public static String videoSubjectVMKey = "com.media.hvfp.mall.player.vm.VideoSubjectVM";
            /**
             * The fields from here on hold no values; their declared types, marked with
             * KeepFieldType, tie each view-model class to this holder so the class-name strings
             * above still point at kept classes.
             */
            @KeepFieldType
            public AddAnthologyVM addAnthologyVM;
            @KeepFieldType
            public AnthologyDetailsVM anthologyDetailsVM;
            @KeepFieldType
            public AppViewModel appViewModel;
            @KeepFieldType
            public AttentionStoreVM attentionStoreVM;
            @KeepFieldType
            public CategoryVM categoryVM;
            @KeepFieldType
            public CollectionContainerVM collectionContainerVM;
            @KeepFieldType
            public CollectionSubjectVM collectionSubjectVM;
            @KeepFieldType
            public CollectionTouristRouteVM collectionTouristRouteVM;
            @KeepFieldType
            public CommentFinishVM commentFinishVM;
            @KeepFieldType
            public CommentVM commentVM;
            @KeepFieldType
            public FansVM fansVM;
            @KeepFieldType
            public GoodsAfterSaleDetailsVM goodsAfterSaleDetailsVM;
            @KeepFieldType
            public GoodsAfterSaleVM goodsAfterSaleVM;
            @KeepFieldType
            public GoodsBrowseHistoryVM goodsBrowseHistoryVM;
            @KeepFieldType
            public GoodsCategoryVM goodsCategoryVM;
            @KeepFieldType
            public GoodsCollectionVM goodsCollectionVM;
            @KeepFieldType
            public GoodsDetailsVM goodsDetailsVM;
            @KeepFieldType
            public GoodsOnShelvesVM goodsOnShelvesVM;
            @KeepFieldType
            public GoodsPlaceOrderVM goodsPlaceOrderVM;
            @KeepFieldType
            public GoodsReviewVM goodsReviewVM;
            @KeepFieldType
            public GroupBuyingGoodsDetailsVM groupBuyingGoodsDetailsVM;
            @KeepFieldType
            public GroupOrderDetailsVM groupOrderDetailsVM;
            @KeepFieldType
            public GroupPurchaseListVM groupPurchaseListVM;
            @KeepFieldType
            public HomeVM homeVM;
            @KeepFieldType
            public LabelGoodsVM labelGoodsVM;
            @KeepFieldType
            public LabelSubjectVM labelSubjectVM;
            @KeepFieldType
            public LocalImageTextVM localImageTextVM;
            @KeepFieldType
            public LocalVM localVM;
            @KeepFieldType
            public LocationVM locationVM;
            @KeepFieldType
            public LoginVM loginVM;
            @KeepFieldType
            public MainVM mainVM;
            @KeepFieldType
            public MallVM mallVM;
            @KeepFieldType
            public MeVM meVM;
            @KeepFieldType
            public MerchantsSettleVM merchantsSettleVM;
            @KeepFieldType
            public MsgVM msgVM;
            @KeepFieldType
            public MyFansAttentionVM myFansAttentionVM;
            @KeepFieldType
            public MyOrderContainerVM myOrderContainerVM;
            @KeepFieldType
            public MyOrderVM myOrderVM;
            @KeepFieldType
            public MySendGoodsVM mySendGoodsVM;
            @KeepFieldType
            public MySendPieceContainerVM mySendPieceContainerVM;
            @KeepFieldType
            public MySendPieceVM mySendPieceVM;
            @KeepFieldType
            public MySubjectVM mySubjectVM;
            @KeepFieldType
            public NearbyTravelMapVM nearbyTravelMapVM;
            @KeepFieldType
            public OrderDetailsVM orderDetailsVM;
            @KeepFieldType
            public OtherPersonGoodsVM otherPersonGoodsVM;
            @KeepFieldType
            public OtherPersonVM otherPersonVM;
            @KeepFieldType
            public PersonVM personVM;
            @KeepFieldType
            public PickupPointVM pickupPointVM;
            @KeepFieldType
            public PlayerVM playerVM;
            @KeepFieldType
            public RuralTravelDetailsVM ruralTravelDetailsVM;
            @KeepFieldType
            public RuralTravelOrderVM ruralTravelOrderVM;
            @KeepFieldType
            public SearchAllDataVM searchAllDataVM;
            @KeepFieldType
            public SearchGoodsVM searchGoodsVM;
            @KeepFieldType
            public SearchRuralTourismVM searchRuralTourismVM;
            @KeepFieldType
            public SearchVM searchVM;
            @KeepFieldType
            public SecondaryAggregationVM secondaryAggregationVM;
            @KeepFieldType
            public SendSubjectVM sendSubjectVM;
            @KeepFieldType
            public SettingVM settingVM;
            @KeepFieldType
            public ShopsVM shopsVM;
            @KeepFieldType
            public StoreHomeVM storeHomeVM;
            @KeepFieldType
            public StoreVM storeVM;
            @KeepFieldType
            public SubjectContainerVM subjectContainerVM;
            @KeepFieldType
            public SubjectMsgVM subjectMsgVM;
            @KeepFieldType
            public TravelDetailsVM travelDetailsVM;
            @KeepFieldType
            public TravelGroupBuyingFgVM travelGroupBuyingFgVM;
            @KeepFieldType
            public TravelHomeVM travelHomeVM;
            @KeepFieldType
            public TravelListVM travelListVM;
            @KeepFieldType
            public TravelOrdersVM travelOrdersVM;
            @KeepFieldType
            public TravelOrdersfgVM travelOrdersfgVM;
            @KeepFieldType
            public UserInfoVM userInfoVM;
            @KeepFieldType
            public VideoSubjectVM videoSubjectVM;
        }
    }

    /**
     * Component made for each Activity under a retained component; besides the activity inject
     * methods it supplies the view-model key set and factory that its fragments also use, and
     * builders for fragment, view and view-model components.
     */
    public static final class ActivityCImpl extends MallAppComponents.ActivityC {
        /**
         * Self reference passed to the view and fragment builders so their components record this
         * activity component as their parent.
         */
        public final ActivityCImpl activityCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Empty: this activity receives nothing from the component; to add an injected field,
         * follow the pattern of injectNearby3DMapActivity and its members method.
         */
        @Override
        public void injectMyCollectionGoodsActivity(MyCollectionGoodsActivity activity) {
        }

        @Override
        public void injectTravelOrdersActivity(TravelOrdersActivity activity) {
        }

        @Override
        public void injectVideoSubjectActivity(VideoSubjectActivity activity) {
        }

        @Override
        public void injectLabelSubjectActivity(LabelSubjectActivity activity) {
        }

        @Override
        public void injectLocationPoiActivity(LocationPoiActivity activity) {
        }

        @Override
        public void injectSettingActivity(SettingActivity activity) {
        }

        @Override
        public void injectAddAnthologyActivity(AddAnthologyActivity activity) {
        }

        /**
         * Makes a new factory on each call from the current key set and a new ViewModelCBuilder
         * bound to the root and this activity's retained component, so the view models it produces
         * draw their repositories from this root.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory viewModelFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(),
                    new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public void injectStampCollectionMsgActivity(StampCollectionMsgActivity activity) {
        }

        @Override
        public void injectRuralTravelOrderActivity(RuralTravelOrderActivity activity) {
        }

        @Override
        public void injectGoodsOnShelvesActivity(GoodsOnShelvesActivity activity) {
        }

        @Override
        public void injectSecondaryAggregationActivity(SecondaryAggregationActivity activity) {
        }

        @Override
        public void injectVideoEpisodeActivity(VideoEpisodeActivity activity) {
        }

        @Override
        public void injectMsgActivity(MsgActivity activity) {
        }

        @Override
        public void injectGoodsCommentReplyActivity(GoodsCommentReplyActivity activity) {
        }

        @Override
        public void injectMyOrderActivity(MyOrderActivity activity) {
        }

        @Override
        public void injectLocalImageActivity(LocalImageActivity activity) {
        }

        @Override
        public void injectSySMsgActivity(SySMsgActivity activity) {
        }

        @Override
        public void injectCommentActivity(CommentActivity activity) {
        }

        @Override
        public void injectAboutUsActivity(AboutUsActivity activity) {
        }

        @Override
        public void injectOtherPersonActivity(OtherPersonActivity activity) {
        }

        @Override
        public void injectMerchantsSettleInActivity(MerchantsSettleInActivity activity) {
        }

        /**
         * Hands the root's cached Gson to the activity through its injector helper and returns the
         * same instance, so callers may ignore the result, as CanIgnoreReturnValue marks.
         */
        @CanIgnoreReturnValue
        public final Nearby3DMapActivity injectNearby3DMapActivityMembers(Nearby3DMapActivity instance) {
            Nearby3DMapActivityInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
            return instance;
        }

        /**
         * Same pattern as the 3D map members method: the shared Gson is set on the activity and
         * the instance is returned unchanged.
         */
        @CanIgnoreReturnValue
        public final ShippingAddressActivity injectShippingAddressActivityMembers(ShippingAddressActivity instance) {
            ShippingAddressActivityInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
            return instance;
        }

        @Override
        public void injectGoodsDetailsActivity(GoodsDetailsActivity activity) {
        }

        @Override
        public void injectProxyActivity(ProxyActivity activity) {
        }

        @Override
        public void injectTeenageModeActivity(TeenageModeActivity activity) {
        }

        @Override
        public void injectMyFansAttentionActivity(MyFansAttentionActivity activity) {
        }

        @Override
        public void injectNearbyTravelMapActivity(NearbyTravelMapActivity activity) {
        }

        /**
         * Delegates to the members method; this is one of the four activity inject methods that
         * actually injects anything, all of them only a Gson.
         */
        @Override
        public void injectNearby3DMapActivity(Nearby3DMapActivity activity) {
            injectNearby3DMapActivityMembers(activity);
        }

        /**
         * Delegates so the Gson injection lives in one members method that can also be called on
         * its own.
         */
        @Override
        public void injectShippingAddressActivity(ShippingAddressActivity activity) {
            injectShippingAddressActivityMembers(activity);
        }

        @Override
        public void injectCommentMsgActivity(CommentMsgActivity activity) {
        }

        @Override
        public void injectCommentFinishActivity(CommentFinishActivity activity) {
        }

        @Override
        public void injectStoreHomeActivity(StoreHomeActivity activity) {
        }

        @Override
        public void injectSendSubjectActivity(SendSubjectActivity activity) {
        }

        @Override
        public void injectAccountSafeActivity(AccountSafeActivity activity) {
        }

        /**
         * Each call returns a new ViewCBuilder carrying the root, the retained component and this
         * activity component; a View must be set before build().
         */
        @Override
        public builders.ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Rebuilds on each call a map from every view-model class key to the Boolean returned by
         * that class's KeyModule.provide(), wrapped by LazyClassKeyMap like viewModelProviderMap.
         * The keys come from ActivityCImpl's own LazyClassKeyProvider, so the 71 entries here must
         * match the 71 providers of ViewModelCImpl one for one, in the same order.
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Map<Class<?>, Boolean> viewModelKeys() {
            return LazyClassKeyMap.of((Map) ImmutableMap.builderWithExpectedSize(71)
                    .put(LazyClassKeyProvider.addAnthologyVMKey,
                            com.media.hvfp.mall.me.viewmodel.AddAnthologyVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.anthologyDetailsVMKey,
                            com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.appViewModelKey,
                            com.media.hvfp.mall.app.AppViewModelModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.attentionStoreVMKey,
                            com.media.hvfp.mall.store.vm.AttentionStoreVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.categoryVMKey,
                            com.media.hvfp.mall.local.vm.CategoryVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.collectionContainerVMKey,
                            com.media.hvfp.mall.me.viewmodel.CollectionContainerVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.collectionSubjectVMKey,
                            com.media.hvfp.mall.me.viewmodel.CollectionSubjectVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.collectionTouristRouteVMKey,
                            com.media.hvfp.mall.me.viewmodel.CollectionTouristRouteVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.commentFinishVMKey,
                            com.media.hvfp.mall.travel.viewmodel.CommentFinishVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.commentVMKey,
                            com.media.hvfp.mall.travel.viewmodel.CommentVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.fansVMKey,
                            com.media.hvfp.mall.me.viewmodel.FansVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.goodsAfterSaleDetailsVMKey,
                            com.media.hvfp.mall.store.vm.GoodsAfterSaleDetailsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.goodsAfterSaleVMKey,
                            com.media.hvfp.mall.store.vm.GoodsAfterSaleVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.goodsBrowseHistoryVMKey,
                            com.media.hvfp.mall.store.vm.GoodsBrowseHistoryVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.goodsCategoryVMKey,
                            com.media.hvfp.mall.store.vm.GoodsCategoryVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.goodsCollectionVMKey,
                            com.media.hvfp.mall.store.vm.GoodsCollectionVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.goodsDetailsVMKey,
                            com.media.hvfp.mall.store.vm.GoodsDetailsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.goodsOnShelvesVMKey,
                            com.media.hvfp.mall.shops.vm.GoodsOnShelvesVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.goodsPlaceOrderVMKey,
                            com.media.hvfp.mall.store.vm.GoodsPlaceOrderVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.goodsReviewVMKey,
                            com.media.hvfp.mall.store.vm.GoodsReviewVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.groupBuyingGoodsDetailsVMKey,
                            com.media.hvfp.mall.store.vm.GroupBuyingGoodsDetailsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.groupOrderDetailsVMKey,
                            com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.groupPurchaseListVMKey,
                            com.media.hvfp.mall.store.vm.GroupPurchaseListVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.homeVMKey,
                            com.media.hvfp.mall.home.vm.HomeVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.labelGoodsVMKey,
                            com.media.hvfp.mall.store.vm.LabelGoodsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.labelSubjectVMKey,
                            com.media.hvfp.mall.home.vm.LabelSubjectVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.localImageTextVMKey,
                            com.media.hvfp.mall.local.vm.LocalImageTextVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.localVMKey,
                            com.media.hvfp.mall.local.vm.LocalVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.locationVMKey,
                            com.media.hvfp.mall.home.vm.LocationVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.loginVMKey,
                            com.media.hvfp.mall.login.vm.LoginVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.mainVMKey,
                            com.media.hvfp.mall.home.vm.MainVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.mallVMKey, mallvm.MallVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.meVMKey,
                            com.media.hvfp.mall.me.viewmodel.MeVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.merchantsSettleVMKey,
                            com.media.hvfp.mall.me.viewmodel.MerchantsSettleVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.msgVMKey,
                            com.media.hvfp.mall.msg.vm.MsgVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.myFansAttentionVMKey,
                            com.media.hvfp.mall.me.viewmodel.MyFansAttentionVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.myOrderContainerVMKey,
                            com.media.hvfp.mall.store.vm.MyOrderContainerVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.myOrderVMKey,
                            com.media.hvfp.mall.store.vm.MyOrderVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.mySendGoodsVMKey,
                            com.media.hvfp.mall.me.viewmodel.MySendGoodsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.mySendPieceContainerVMKey,
                            com.media.hvfp.mall.me.viewmodel.MySendPieceContainerVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.mySendPieceVMKey,
                            com.media.hvfp.mall.me.viewmodel.MySendPieceVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.mySubjectVMKey,
                            com.media.hvfp.mall.me.viewmodel.MySubjectVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.nearbyTravelMapVMKey,
                            com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.orderDetailsVMKey,
                            com.media.hvfp.mall.store.vm.OrderDetailsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.otherPersonGoodsVMKey,
                            com.media.hvfp.mall.me.viewmodel.OtherPersonGoodsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.otherPersonVMKey, OtherPersonVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.personVMKey,
                            com.media.hvfp.mall.me.viewmodel.PersonVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.pickupPointVMKey, PickupPointVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.playerVMKey,
                            com.media.hvfp.mall.player.vm.PlayerVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.ruralTravelDetailsVMKey,
                            com.media.hvfp.mall.travel.viewmodel.RuralTravelDetailsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.ruralTravelOrderVMKey,
                            com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.searchAllDataVMKey,
                            com.media.hvfp.mall.search.vm.SearchAllDataVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.searchGoodsVMKey,
                            com.media.hvfp.mall.store.vm.SearchGoodsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.searchRuralTourismVMKey,
                            SearchRuralTourismVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.searchVMKey,
                            com.media.hvfp.mall.search.vm.SearchVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.secondaryAggregationVMKey,
                            SecondaryAggregationVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.sendSubjectVMKey,
                            com.media.hvfp.mall.home.vm.SendSubjectVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.settingVMKey, SettingVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.shopsVMKey,
                            com.media.hvfp.mall.shops.vm.ShopsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.storeHomeVMKey,
                            com.media.hvfp.mall.store.vm.StoreHomeVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.storeVMKey,
                            com.media.hvfp.mall.store.vm.StoreVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.subjectContainerVMKey, SubjectContainerVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.subjectMsgVMKey,
                            com.media.hvfp.mall.msg.vm.SubjectMsgVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.travelDetailsVMKey, TravelDetailsVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.travelGroupBuyingFgVMKey,
                            TravelGroupBuyingFgVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.travelHomeVMKey,
                            com.media.hvfp.mall.travel.viewmodel.TravelHomeVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.travelListVMKey, TravelListVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.travelOrdersVMKey, TravelOrdersVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.travelOrdersfgVMKey, TravelOrdersfgVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.userInfoVMKey, UserInfoVMModules.KeyModule.provide())
                    .put(LazyClassKeyProvider.videoSubjectVMKey,
                            com.media.hvfp.mall.player.vm.VideoSubjectVMModules.KeyModule.provide())
                    .build());
        }

        /**
         * Empty, like most activity inject methods here; the activity gets nothing from this
         * component.
         */
        @Override
        public void injectShopsActivity(ShopsActivity activity) {
        }

        @Override
        public void injectGoodsAfterSalesDetailsActivity(GoodsAfterSalesDetailsActivity activity) {
        }

        @Override
        public void injectGoodsReviewActivity(GoodsReviewActivity activity) {
        }

        @Override
        public void injectPickupPointActivity(PickupPointActivity activity) {
        }

        @Override
        public void injectGroupOrderDetailsActivity(GroupOrderDetailsActivity activity) {
        }

        @Override
        public void injectFeedBackActivity(FeedBackActivity activity) {
        }

        @Override
        public void injectSearchGoodsActivity(SearchGoodsActivity activity) {
        }

        @Override
        public void injectRuralTravelDetailsActivity(RuralTravelDetailsActivity activity) {
        }

        @Override
        public void injectAgreementActivity(AgreementActivity activity) {
        }

        @Override
        public void injectGroupBuyingGoodsDetailsActivity(GroupBuyingGoodsDetailsActivity activity) {
        }

        @Override
        public void injectUserInfoActivity(UserInfoActivity activity) {
        }

        @Override
        public void injectAnthologyDetailsActivity(AnthologyDetailsActivity activity) {
        }

        @Override
        public void injectGoodsOrderDetailsActivity(GoodsOrderDetailsActivity activity) {
        }

        @Override
        public void injectMsgDetailsActivity(MsgDetailsActivity activity) {
        }

        @Override
        public void injectGoodsExpressDetailsActivity(GoodsExpressDetailsActivity activity) {
        }

        @Override
        public void injectAttentionMsgActivity(AttentionMsgActivity activity) {
        }

        /**
         * Each call returns a new FragmentCBuilder carrying the root, the retained component and
         * this activity component; a Fragment must be set before build().
         */
        @Override
        public builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public void injectLauncherActivity(LauncherActivity activity) {
        }

        @Override
        public void injectPersonalizedRecActivity(PersonalizedRecActivity activity) {
        }

        @Override
        public void injectGoodsBrowseHistoryActivity(GoodsBrowseHistoryActivity activity) {
        }

        @Override
        public void injectSearchActivity(SearchActivity activity) {
        }

        @Override
        public void injectLogOffActivity(LogOffActivity activity) {
        }

        @Override
        public void injectGoodsCategoryActivity(GoodsCategoryActivity activity) {
        }

        /**
         * Delegates to the members method declared further down; Java resolves the call regardless
         * of declaration order.
         */
        @Override
        public void injectGoodsPlaceOrderActivity(GoodsPlaceOrderActivity activity) {
            injectGoodsPlaceOrderActivityMembers(activity);
        }

        @Override
        public void injectCommonSettingActivity(CommonSettingActivity activity) {
        }

        @Override
        public void injectEventsActivity(EventsActivity activity) {
        }

        @Override
        public void injectCreateAnthologyActivity(CreateAnthologyActivity activity) {
        }

        /**
         * Passes the root's cached Gson to GoodsAfterSalesActivity through its injector and
         * returns the same instance.
         */
        @CanIgnoreReturnValue
        public final GoodsAfterSalesActivity injectGoodsAfterSalesActivityMembers(GoodsAfterSalesActivity instance) {
            com.media.hvfp.mall.store.activity.GoodsAfterSalesActivityInjector.injectGson(instance,
                    singletonCImpl.gsonProvider.get());
            return instance;
        }

        @Override
        public void injectConsecutiveScrollerLayoutActivity(ConsecutiveScrollerLayoutActivity activity) {
        }

        @Override
        public void injectSearchRuralTourismActivity(SearchRuralTourismActivity activity) {
        }

        @Override
        public void injectAppQualificationsActivity(AppQualificationsActivity activity) {
        }

        /**
         * Returns a builder of the same kind that viewModelFactoryFactory wraps; a
         * SavedStateHandle and a ViewModelLifecycle must both be set before build().
         */
        @Override
        public builders.ViewModelComponentBuilder viewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Injects the shared Gson into GoodsPlaceOrderActivity; injectGoodsPlaceOrderActivity
         * calls this, so both routes give the activity the same Gson.
         */
        @CanIgnoreReturnValue
        public final GoodsPlaceOrderActivity injectGoodsPlaceOrderActivityMembers(GoodsPlaceOrderActivity instance) {
            GoodsPlaceOrderActivityInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
            return instance;
        }

        @Override
        public void injectPersonDetailsActivity(PersonDetailsActivity activity) {
        }

        @Override
        public void injectAttentionStoreActivity(AttentionStoreActivity activity) {
        }

        @Override
        public void injectTravelListActivity(TravelListActivity activity) {
        }

        @Override
        public void injectIdentityCheckActivity(IdentityCheckActivity activity) {
        }

        @Override
        public void injectUserLoginActivity(UserLoginActivity activity) {
        }

        @Override
        public void injectChangePhoneActivity(ChangePhoneActivity activity) {
        }

        /**
         * Delegates to the members method above, so the Gson set on this activity is the root's
         * cached one.
         */
        @Override
        public void injectGoodsAfterSalesActivity(GoodsAfterSalesActivity activity) {
            injectGoodsAfterSalesActivityMembers(activity);
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
        }

        @Override
        public void injectSendVideoSubjectActivity(SendVideoSubjectActivity activity) {
        }

        @Override
        public void injectGroupPurchaseListActivity(GroupPurchaseListActivity activity) {
        }

        /**
         * Keeps the root and the retained component so that every builder handed out later
         * attaches its children to the same ancestors.
         */
        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        // Class names are kept as strings so the map keys survive shrinking.
        @IdentifierNameString
        public static final class LazyClassKeyProvider {
            /**
             * Must hold exactly the strings of ViewModelCImpl's holder; viewModelKeys reads these
             * while viewModelProviderMap reads the other copy.
             */
            public static String addAnthologyVMKey = "com.media.hvfp.mall.me.vm.AddAnthologyVM";
            public static String anthologyDetailsVMKey = "com.media.hvfp.mall.me.vm.AnthologyDetailsVM";
            public static String appViewModelKey = "com.media.hvfp.mall.app.AppViewModel";
            public static String attentionStoreVMKey = "com.media.hvfp.mall.store.vm.AttentionStoreVM";
            public static String categoryVMKey = "com.media.hvfp.mall.local.vm.CategoryVM";
            public static String collectionContainerVMKey = "com.media.hvfp.mall.me.vm.CollectionContainerVM";
            public static String collectionSubjectVMKey = "com.media.hvfp.mall.me.vm.CollectionSubjectVM";
            public static String collectionTouristRouteVMKey = "com.media.hvfp.mall.me.vm.CollectionTouristRouteVM";
            public static String commentFinishVMKey = "com.media.hvfp.mall.travel.vm.CommentFinishVM";
            public static String commentVMKey = "com.media.hvfp.mall.travel.vm.CommentVM";
            public static String fansVMKey = "com.media.hvfp.mall.me.vm.FansVM";
            public static String goodsAfterSaleDetailsVMKey = "com.media.hvfp.mall.store.vm.GoodsAfterSaleDetailsVM";
            public static String goodsAfterSaleVMKey = "com.media.hvfp.mall.store.vm.GoodsAfterSaleVM";
            public static String goodsBrowseHistoryVMKey = "com.media.hvfp.mall.store.vm.GoodsBrowseHistoryVM";
            public static String goodsCategoryVMKey = "com.media.hvfp.mall.store.vm.GoodsCategoryVM";
            public static String goodsCollectionVMKey = "com.media.hvfp.mall.store.vm.GoodsCollectionVM";
            public static String goodsDetailsVMKey = "com.media.hvfp.mall.store.vm.GoodsDetailsVM";
            public static String goodsOnShelvesVMKey = "com.media.hvfp.mall.shops.vm.GoodsOnShelvesVM";
            public static String goodsPlaceOrderVMKey = "com.media.hvfp.mall.store.vm.GoodsPlaceOrderVM";
            public static String goodsReviewVMKey = "com.media.hvfp.mall.store.vm.GoodsReviewVM";
            public static String groupBuyingGoodsDetailsVMKey = "com.media.hvfp.mall.store.vm.GroupBuyingGoodsDetailsVM";
            public static String groupOrderDetailsVMKey = "com.media.hvfp.mall.travel.vm.GroupOrderDetailsVM";
            public static String groupPurchaseListVMKey = "com.media.hvfp.mall.store.vm.GroupPurchaseListVM";
            public static String homeVMKey = "com.media.hvfp.mall.home.vm.HomeVM";
            public static String labelGoodsVMKey = "com.media.hvfp.mall.store.vm.LabelGoodsVM";
            public static String labelSubjectVMKey = "com.media.hvfp.mall.home.vm.LabelSubjectVM";
            public static String localImageTextVMKey = "com.media.hvfp.mall.local.vm.LocalImageTextVM";
            public static String localVMKey = "com.media.hvfp.mall.local.vm.LocalVM";
            public static String locationVMKey = "com.media.hvfp.mall.home.vm.LocationVM";
            public static String loginVMKey = "com.media.hvfp.mall.login.vm.LoginVM";
            public static String mainVMKey = "com.media.hvfp.mall.home.vm.MainVM";
            public static String mallVMKey = "com.media.hvfp.mall.mall.vm.MallVM";
            public static String meVMKey = "com.media.hvfp.mall.me.vm.MeVM";
            public static String merchantsSettleVMKey = "com.media.hvfp.mall.me.vm.MerchantsSettleVM";
            public static String msgVMKey = "com.media.hvfp.mall.msg.vm.MsgVM";
            public static String myFansAttentionVMKey = "com.media.hvfp.mall.me.vm.MyFansAttentionVM";
            public static String myOrderContainerVMKey = "com.media.hvfp.mall.store.vm.MyOrderContainerVM";
            public static String myOrderVMKey = "com.media.hvfp.mall.store.vm.MyOrderVM";
            public static String mySendGoodsVMKey = "com.media.hvfp.mall.me.vm.MySendGoodsVM";
            public static String mySendPieceContainerVMKey = "com.media.hvfp.mall.me.vm.MySendPieceContainerVM";
            public static String mySendPieceVMKey = "com.media.hvfp.mall.me.vm.MySendPieceVM";
            public static String mySubjectVMKey = "com.media.hvfp.mall.me.vm.MySubjectVM";
            public static String nearbyTravelMapVMKey = "com.media.hvfp.mall.travel.vm.NearbyTravelMapVM";
            public static String orderDetailsVMKey = "com.media.hvfp.mall.store.vm.OrderDetailsVM";
            public static String otherPersonGoodsVMKey = "com.media.hvfp.mall.me.vm.OtherPersonGoodsVM";
            public static String otherPersonVMKey = "com.media.hvfp.mall.me.vm.OtherPersonVM";
            public static String personVMKey = "com.media.hvfp.mall.me.vm.PersonVM";
            public static String pickupPointVMKey = "com.media.hvfp.mall.store.vm.PickupPointVM";
            public static String playerVMKey = "com.media.hvfp.mall.player.vm.PlayerVM";
            public static String ruralTravelDetailsVMKey = "com.media.hvfp.mall.travel.vm.RuralTravelDetailsVM";
            public static String ruralTravelOrderVMKey = "com.media.hvfp.mall.travel.vm.RuralTravelOrderVM";
            public static String searchAllDataVMKey = "com.media.hvfp.mall.search.vm.SearchAllDataVM";
            public static String searchGoodsVMKey = "com.media.hvfp.mall.store.vm.SearchGoodsVM";
            public static String searchRuralTourismVMKey = "com.media.hvfp.mall.travel.vm.SearchRuralTourismVM";
            public static String searchVMKey = "com.media.hvfp.mall.search.vm.SearchVM";
            public static String secondaryAggregationVMKey = "com.media.hvfp.mall.travel.vm.SecondaryAggregationVM";
            public static String sendSubjectVMKey = "com.media.hvfp.mall.home.vm.SendSubjectVM";
            public static String settingVMKey = "com.media.hvfp.mall.me.vm.SettingVM";
            public static String shopsVMKey = "com.media.hvfp.mall.shops.vm.ShopsVM";
            public static String storeHomeVMKey = "com.media.hvfp.mall.store.vm.StoreHomeVM";
            public static String storeVMKey = "com.media.hvfp.mall.store.vm.StoreVM";
            public static String subjectContainerVMKey = "com.media.hvfp.mall.me.vm.SubjectContainerVM";
            public static String subjectMsgVMKey = "com.media.hvfp.mall.msg.vm.SubjectMsgVM";
            public static String travelDetailsVMKey = "com.media.hvfp.mall.travel.vm.TravelDetailsVM";
            public static String travelGroupBuyingFgVMKey = "com.media.hvfp.mall.travel.vm.TravelGroupBuyingFgVM";
            public static String travelHomeVMKey = "com.media.hvfp.mall.travel.vm.TravelHomeVM";
            public static String travelListVMKey = "com.media.hvfp.mall.travel.vm.TravelListVM";
            public static String travelOrdersVMKey = "com.media.hvfp.mall.travel.vm.TravelOrdersVM";
            public static String travelOrdersfgVMKey = "com.media.hvfp.mall.travel.vm.TravelOrdersfgVM";
            public static String userInfoVMKey = "com.media.hvfp.mall.me.vm.UserInfoVM";
            public static String videoSubjectVMKey = "com.media.hvfp.mall.player.vm.VideoSubjectVM";
            /**
             * As in ViewModelCImpl's holder, these typed fields carry no values; they only tie
             * each view-model type to this holder.
             */
            @KeepFieldType
            public AddAnthologyVM addAnthologyVM;
            @KeepFieldType
            public AnthologyDetailsVM anthologyDetailsVM;
            @KeepFieldType
            public AppViewModel appViewModel;
            @KeepFieldType
            public AttentionStoreVM attentionStoreVM;
            @KeepFieldType
            public CategoryVM categoryVM;
            @KeepFieldType
            public CollectionContainerVM collectionContainerVM;
            @KeepFieldType
            public CollectionSubjectVM collectionSubjectVM;
            @KeepFieldType
            public CollectionTouristRouteVM collectionTouristRouteVM;
            @KeepFieldType
            public CommentFinishVM commentFinishVM;
            @KeepFieldType
            public CommentVM commentVM;
            @KeepFieldType
            public FansVM fansVM;
            @KeepFieldType
            public GoodsAfterSaleDetailsVM goodsAfterSaleDetailsVM;
            @KeepFieldType
            public GoodsAfterSaleVM goodsAfterSaleVM;
            @KeepFieldType
            public GoodsBrowseHistoryVM goodsBrowseHistoryVM;
            @KeepFieldType
            public GoodsCategoryVM goodsCategoryVM;
            @KeepFieldType
            public GoodsCollectionVM goodsCollectionVM;
            @KeepFieldType
            public GoodsDetailsVM goodsDetailsVM;
            @KeepFieldType
            public GoodsOnShelvesVM goodsOnShelvesVM;
            @KeepFieldType
            public GoodsPlaceOrderVM goodsPlaceOrderVM;
            @KeepFieldType
            public GoodsReviewVM goodsReviewVM;
            @KeepFieldType
            public GroupBuyingGoodsDetailsVM groupBuyingGoodsDetailsVM;
            @KeepFieldType
            public GroupOrderDetailsVM groupOrderDetailsVM;
            @KeepFieldType
            public GroupPurchaseListVM groupPurchaseListVM;
            @KeepFieldType
            public HomeVM homeVM;
            @KeepFieldType
            public LabelGoodsVM labelGoodsVM;
            @KeepFieldType
            public LabelSubjectVM labelSubjectVM;
            @KeepFieldType
            public LocalImageTextVM localImageTextVM;
            @KeepFieldType
            public LocalVM localVM;
            @KeepFieldType
            public LocationVM locationVM;
            @KeepFieldType
            public LoginVM loginVM;
            @KeepFieldType
            public MainVM mainVM;
            @KeepFieldType
            public MallVM mallVM;
            @KeepFieldType
            public MeVM meVM;
            @KeepFieldType
            public MerchantsSettleVM merchantsSettleVM;
            @KeepFieldType
            public MsgVM msgVM;
            @KeepFieldType
            public MyFansAttentionVM myFansAttentionVM;
            @KeepFieldType
            public MyOrderContainerVM myOrderContainerVM;
            @KeepFieldType
            public MyOrderVM myOrderVM;
            @KeepFieldType
            public MySendGoodsVM mySendGoodsVM;
            @KeepFieldType
            public MySendPieceContainerVM mySendPieceContainerVM;
            @KeepFieldType
            public MySendPieceVM mySendPieceVM;
            @KeepFieldType
            public MySubjectVM mySubjectVM;
            @KeepFieldType
            public NearbyTravelMapVM nearbyTravelMapVM;
            @KeepFieldType
            public OrderDetailsVM orderDetailsVM;
            @KeepFieldType
            public OtherPersonGoodsVM otherPersonGoodsVM;
            @KeepFieldType
            public OtherPersonVM otherPersonVM;
            @KeepFieldType
            public PersonVM personVM;
            @KeepFieldType
            public PickupPointVM pickupPointVM;
            @KeepFieldType
            public PlayerVM playerVM;
            @KeepFieldType
            public RuralTravelDetailsVM ruralTravelDetailsVM;
            @KeepFieldType
            public RuralTravelOrderVM ruralTravelOrderVM;
            @KeepFieldType
            public SearchAllDataVM searchAllDataVM;
            @KeepFieldType
            public SearchGoodsVM searchGoodsVM;
            @KeepFieldType
            public SearchRuralTourismVM searchRuralTourismVM;
            @KeepFieldType
            public SearchVM searchVM;
            @KeepFieldType
            public SecondaryAggregationVM secondaryAggregationVM;
            @KeepFieldType
            public SendSubjectVM sendSubjectVM;
            @KeepFieldType
            public SettingVM settingVM;
            @KeepFieldType
            public ShopsVM shopsVM;
            @KeepFieldType
            public StoreHomeVM storeHomeVM;
            @KeepFieldType
            public StoreVM storeVM;
            @KeepFieldType
            public SubjectContainerVM subjectContainerVM;
            @KeepFieldType
            public SubjectMsgVM subjectMsgVM;
            @KeepFieldType
            public TravelDetailsVM travelDetailsVM;
            @KeepFieldType
            public TravelGroupBuyingFgVM travelGroupBuyingFgVM;
            @KeepFieldType
            public TravelHomeVM travelHomeVM;
            @KeepFieldType
            public TravelListVM travelListVM;
            @KeepFieldType
            public TravelOrdersVM travelOrdersVM;
            @KeepFieldType
            public TravelOrdersfgVM travelOrdersfgVM;
            @KeepFieldType
            public UserInfoVM userInfoVM;
            @KeepFieldType
            public VideoSubjectVM videoSubjectVM;
        }
    }

    /**
     * Component made for each View under an activity; it stores its three ancestors and offers no
     * bindings or inject methods of its own.
     */
    public static final class ViewCImpl extends MallAppComponents.ViewC {
        public final ViewCImpl viewCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        /**
         * Records the ancestors so code reaching this component can walk up to the activity,
         * retained and root components.
         */
        public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Component made for each Fragment under an activity; three fragment types receive the root's
     * Gson through members methods, and every other fragment inject method is empty.
     */
    public static final class FragmentCImpl extends MallAppComponents.FragmentC {
        public final FragmentCImpl fragmentCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        /**
         * Empty: this fragment receives nothing from the component; the Gson fragments below show
         * how to add an injected field.
         */
        @Override
        public void injectMeFragment(MeFragment fragment) {
        }

        @Override
        public void injectCollectionTouristRouteFragment(CollectionTouristRouteFragment fragment) {
        }

        @Override
        public void injectLocalFragment(LocalFragment fragment) {
        }

        @Override
        public void injectCollectionSubjectFragment(CollectionSubjectFragment fragment) {
        }

        @Override
        public void injectFollowVideoFragment(FollowVideoFragment fragment) {
        }

        @Override
        public void injectAnthologyCategoryFragment(AnthologyCategoryFragment fragment) {
        }

        @Override
        public void injectLocalHomeFragment(LocalHomeFragment fragment) {
        }

        /**
         * Delegates to the host activity component, so a fragment's view models use the activity's
         * key set and are built under the same retained component and root; a new factory object
         * is returned each call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory viewModelFactoryFactory() {
            return activityCImpl.viewModelFactoryFactory();
        }

        @Override
        public void injectMyOrderFragment(MyOrderFragment fragment) {
        }

        @Override
        public void injectCollectionContainerFragment(CollectionContainerFragment fragment) {
        }

        @Override
        public void injectTravelGroupBuyingFg(TravelGroupBuyingFg fragment) {
        }

        @Override
        public void injectBindPhoneFragment(BindPhoneFragment fragment) {
        }

        @Override
        public void injectMallFragment(MallFragment fragment) {
        }

        @Override
        public void injectFansFragment(FansFragment fragment) {
        }

        @Override
        public void injectSubjectContainerFragment(SubjectContainerFragment fragment) {
        }

        @Override
        public void injectLabelSubjectFragment(LabelSubjectFragment fragment) {
        }

        @Override
        public void injectTravelOrdersFragmeng(TravelOrdersFragmeng fragment) {
        }

        @Override
        public void injectOtherPersonTouristRouteFragment(OtherPersonTouristRouteFragment fragment) {
        }

        @Override
        public void injectMyLikeSubjectFragment(MyLikeSubjectFragment fragment) {
        }

        @Override
        public void injectMySendArticleFragment(MySendArticleFragment fragment) {
        }

        @Override
        public void injectTravelDetailsFragment(TravelDetailsFragment fragment) {
        }

        @Override
        public void injectCollectionStoreFragment(CollectionStoreFragment fragment) {
        }

        @Override
        public void injectHomeFragmentV2(HomeFragmentV2 fragment) {
        }

        @Override
        public void injectSearchUserFragment(SearchUserFragment fragment) {
        }

        @Override
        public void injectSendSubjectFragment(SendSubjectFragment fragment) {
        }

        @Override
        public void injectPersonSubjectFragment(PersonSubjectFragment fragment) {
        }

        @Override
        public void injectTravelGroup1BuyingFg(TravelGroup1BuyingFg fragment) {
        }

        @Override
        public void injectTravelHomeFragment(TravelHomeFragment fragment) {
        }

        @Override
        public void injectStoreFragment(StoreFragment fragment) {
        }

        @Override
        public void injectStoreHomeFragment(StoreHomeFragment fragment) {
        }

        @Override
        public void injectCollectionRecPersonFragment(CollectionRecPersonFragment fragment) {
        }

        @Override
        public void injectMyLikeSubjectFragmentV2(MyLikeSubjectFragmentV2 fragment) {
        }

        @Override
        public void injectLabelGoodsFragment(LabelGoodsFragment fragment) {
        }

        @Override
        public void injectOtherPersonDynamicsFragment(OtherPersonDynamicsFragment fragment) {
        }

        @Override
        public void injectCollectionGoodsFragment(CollectionGoodsFragment fragment) {
        }

        @Override
        public void injectMySendPieceFragment(MySendPieceFragment fragment) {
        }

        /**
         * Delegates to the members method near the end of this class, which sets the cached Gson
         * on the fragment.
         */
        @Override
        public void injectNearbyVideoFragment(NearbyVideoFragment fragment) {
            injectNearbyVideoFragmentMembers(fragment);
        }

        /**
         * Passes the root's cached Gson to the fragment through its injector helper and returns
         * the same instance for optional chaining.
         */
        @CanIgnoreReturnValue
        public final VideoPlayerFragment injectVideoPlayerFragmentMembers(VideoPlayerFragment instance) {
            VideoPlayerFragmentInjector.injectGson(instance, singletonCImpl.gsonProvider.get());
            return instance;
        }

        /**
         * Delegates to the members method above, so the fragment receives the root's cached Gson.
         */
        @Override
        public void injectVideoPlayerFragment(VideoPlayerFragment fragment) {
            injectVideoPlayerFragmentMembers(fragment);
        }

        @Override
        public void injectSearchSubjectFragment(SearchSubjectFragment fragment) {
        }

        @Override
        public void injectOtherAnthologyCategoryFragment(OtherAnthologyCategoryFragment fragment) {
        }

        @Override
        public void injectAttentionFragment(AttentionFragment fragment) {
        }

        @Override
        public void injectOtherSubjectContainerFragment(OtherSubjectContainerFragment fragment) {
        }

        @Override
        public void injectLocalAttentionFragment(LocalAttentionFragment fragment) {
        }

        /**
         * Delegates to injectLocalNearbyFragmentMembers, defined a few methods below.
         */
        @Override
        public void injectLocalNearbyFragment(LocalNearbyFragment fragment) {
            injectLocalNearbyFragmentMembers(fragment);
        }

        @Override
        public void injectMySendGoodsFragment(MySendGoodsFragment fragment) {
        }

        @Override
        public void injectMeFragmentV2(MeFragmentV2 fragment) {
        }

        /**
         * Injects the shared Gson into LocalNearbyFragment through its injector and returns the
         * instance unchanged.
         */
        @CanIgnoreReturnValue
        public final LocalNearbyFragment injectLocalNearbyFragmentMembers(LocalNearbyFragment instance) {
            com.media.hvfp.mall.local.fragment.LocalNearbyFragmentInjector.injectGson(instance,
                    singletonCImpl.gsonProvider.get());
            return instance;
        }

        @Override
        public void injectGoodsSpecsFragment(GoodsSpecsFragment fragment) {
        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
        }

        @Override
        public void injectAddSpecsFragment(AddSpecsFragment fragment) {
        }

        @Override
        public void injectMsgFragment(MsgFragment fragment) {
        }

        @Override
        public void injectMySendPieceContainerFragment(MySendPieceContainerFragment fragment) {
        }

        @Override
        public void injectSearchImageTextSubjectFragment(SearchImageTextSubjectFragment fragment) {
        }

        @Override
        public void injectCategoryFragment(CategoryFragment fragment) {
        }

        @Override
        public void injectMySendTouristRouteFragment(MySendTouristRouteFragment fragment) {
        }

        @Override
        public void injectSearchVideoSubjectFragment(SearchVideoSubjectFragment fragment) {
        }

        @Override
        public void injectTravelGroup3BuyingFg(TravelGroup3BuyingFg fragment) {
        }

        @Override
        public void injectGoodsSpecsDetailsFragment(GoodsSpecsDetailsFragment fragment) {
        }

        /**
         * Injects the shared Gson into NearbyVideoFragment through its injector helper and returns
         * the same instance.
         */
        @CanIgnoreReturnValue
        public final NearbyVideoFragment injectNearbyVideoFragmentMembers(NearbyVideoFragment instance) {
            com.media.hvfp.mall.player.NearbyVideoFragmentInjector.injectGson(instance,
                    singletonCImpl.gsonProvider.get());
            return instance;
        }

        @Override
        public void injectTogetherAttentionFragment(TogetherAttentionFragment fragment) {
        }

        @Override
        public void injectOtherPersonPieceFragment(OtherPersonPieceFragment fragment) {
        }

        /**
         * Unlike the activity's view builder, this one also carries this fragment component, so
         * views made inside a fragment know both their fragment and their activity.
         */
        @Override
        public builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        @Override
        public void injectSearchAllSubjectFragment(SearchAllSubjectFragment fragment) {
        }

        @Override
        public void injectUserInfoModifyFragment(UserInfoModifyFragment fragment) {
        }

        @Override
        public void injectAfterSaleOrderFragment(AfterSaleOrderFragment fragment) {
        }

        @Override
        public void injectCollectionContainerFragmentV2(CollectionContainerFragmentV2 fragment) {
        }

        @Override
        public void injectOtherPersonGoodsFragment(OtherPersonGoodsFragment fragment) {
        }

        /**
         * Records the three ancestors; later builders handed out by this component pass them on
         * unchanged.
         */
        public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Component made for a View inside a Fragment; it stores its four ancestors and defines no
     * bindings of its own.
     */
    public static final class ViewWithFragmentCImpl extends MallAppComponents.ViewWithFragmentC {
        public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;
        public final FragmentCImpl fragmentCImpl;

        /**
         * Records all four ancestors so the view component can reach the fragment, activity,
         * retained and root components.
         */
        public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Builder for a service component: service() must be called with a non-null Service before
     * build().
     */
    public static final class ServiceCBuilder implements MallAppComponents.ServiceC.Builder {
        public Service service;
        public final SingletonCImpl singletonCImpl;

        /**
         * checkNotNull throws NullPointerException on a null Service, so the field is either unset
         * or non-null.
         */
        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if service() was never called; the
         * builder keeps its Service, so a second build() makes another component for the same
         * Service.
         */
        @Override
        public MallAppComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }

        /**
         * Bound to one root at creation, so every service component it builds shares that root's
         * cached objects.
         */
        public ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Builder for a view-model component: both savedStateHandle() and viewModelLifecycle() must be
     * called, in either order, before build(). The fields persist, so a second build() without new
     * calls reuses the same handle and lifecycle.
     */
    public static final class ViewModelCBuilder implements MallAppComponents.ViewModelC.Builder {
        public SavedStateHandle savedStateHandle;
        public hilt.ViewModelLifecycle viewModelLifecycle;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Checks both requirements in order; for example, with only savedStateHandle set, the
         * first check passes and the second throws IllegalStateException naming
         * ViewModelLifecycle.
         */
        @Override
        public MallAppComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, hilt.ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        /**
         * Rejects null with checkNotNull and returns this builder so the two setters can be
         * chained.
         */
        @Override
        public ViewModelCBuilder viewModelLifecycle(hilt.ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Rejects a null handle the same way and returns this builder for chaining.
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        /**
         * Bound to one root and one retained component, so every ViewModelCImpl it builds draws
         * repositories from that root.
         */
        public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Builder for a view component under an activity; view() must receive a non-null View before
     * build().
     */
    public static final class ViewCBuilder implements MallAppComponents.ViewC.Builder {
        public View view;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        /**
         * checkNotNull throws on null, so the View field is either unset or valid.
         */
        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws IllegalStateException if view() was never called; otherwise builds a ViewCImpl
         * under this builder's three ancestors.
         */
        @Override
        public MallAppComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }

        /**
         * Captures the ancestors at creation; the activity component passes itself in
         * viewComponentBuilder.
         */
        public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Builder for a view component inside a fragment; view() must receive a non-null View before
     * build().
     */
    public static final class ViewWithFragmentCBuilder implements MallAppComponents.ViewWithFragmentC.Builder {
        public View view;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;
        public final FragmentCImpl fragmentCImpl;

        /**
         * Rejects null and returns this builder for chaining.
         */
        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws IllegalStateException if view() was never called; otherwise the new component
         * gets all four ancestors held here.
         */
        @Override
        public MallAppComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }

        /**
         * Captures the fragment component along with the other ancestors; FragmentCImpl passes
         * itself in viewWithFragmentComponentBuilder.
         */
        public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Builder for a fragment component; fragment() must receive a non-null Fragment before
     * build().
     */
    public static final class FragmentCBuilder implements MallAppComponents.FragmentC.Builder {
        public Fragment fragment;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        /**
         * checkNotNull throws on null, then the builder is returned for chaining.
         */
        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        /**
         * Throws IllegalStateException if fragment() was never called; otherwise builds a
         * FragmentCImpl under this builder's ancestors.
         */
        @Override
        public MallAppComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        /**
         * Captures the root, the retained component and the activity component that
         * fragmentComponentBuilder passes in.
         */
        public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Builder for an activity component; activity() must receive a non-null Activity before
     * build().
     */
    public static final class ActivityCBuilder implements MallAppComponents.ActivityC.Builder {
        public Activity activity;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Throws IllegalStateException if activity() was never called; otherwise the new
         * ActivityCImpl shares this builder's retained component and root.
         */
        @Override
        public MallAppComponents.ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }

        /**
         * Rejects a null Activity with checkNotNull and returns this builder for chaining.
         */
        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Captures the root and the retained component that activityComponentBuilder passes in.
         */
        public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Builder for a retained activity component; savedStateHandleHolder() must receive a non-null
     * holder before build().
     */
    public static final class ActivityRetainedCBuilder implements MallAppComponents.ActivityRetainedC.Builder {
        public managers.SavedStateHandleHolder savedStateHandleHolder;
        public final SingletonCImpl singletonCImpl;

        /**
         * checkNotNull throws NullPointerException on null, so a built component never receives a
         * null holder.
         */
        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(managers.SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        /**
         * Throws IllegalStateException if the holder was never set; otherwise the new component
         * runs its own initialize in its constructor before returning.
         */
        @Override
        public MallAppComponents.ActivityRetainedC build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, managers.SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }

        /**
         * Bound to one root, so every retained component built here, and everything below it, uses
         * that root's cached ApiService, Gson and AppRepo.
         */
        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }
}
