/*
 * Shows nearby subjects in a two-column staggered grid, loaded page by page once the device
 * location is known. Loading starts with a location permission check; on grant LocationService
 * starts, and its success callback stores the location and asks the shared LocalVM for a page,
 * passing the JSON location with the helper's page index and size. Pull-to-refresh and load-more
 * both go through refreshList, while the view model's UI state flows back into RefreshLoadHelper.
 * Denial shows an error state, and a retry of state type 2 runs the permission check again.
 */
package com.media.hvfp.mall.local.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.permission2.PermissionBuilder
import app.popup.PermissionTipPopup
import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentLocalNearbyBinding
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.local.adapter.LocalHomeAdapter
import com.media.hvfp.mall.local.vm.LocalVM
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.widget.location.LocationService
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import javax.inject.Inject
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class LocalNearbyFragment : Hilt_LocalNearbyFragment<LocalVM,FragmentLocalNearbyBinding>(),
    PermissionBuilder.PermissionCallback{

    @Inject
    lateinit var gson: Gson

    /**
     * Scoped to the hosting activity, so the same LocalVM instance is shared with other fragments
     * of that activity.
     */
    override val viewModel: LocalVM by activityViewModels()

    /**
     * Built on first access, which happens in initView when the list and helper are wired up.
     */
    val mAdapter: LocalHomeAdapter by lazy {
        LocalHomeAdapter(AppResources.Layout2.local_home_rv_item)
    }

    /**
     * Assigned in initView, so refreshList and the state collector must not run before it.
     */
    private lateinit var refreshPage: RefreshLoadHelper<SubjectEntity>

    private var permissionRequest: PermissionBuilder? = null

    private var permissionTip: PermissionTipPopup? = null

    private var locationService: LocationService? = null

    /**
     * Stays null until the first successful fix, and refreshList only requests data while it is
     * set.
     */
    private var location: LocationEntity? = null

    companion object {
        /**
         * Stores the given type under the "type" key of the fragment arguments.
         */
        fun newInstance(type:Int): LocalNearbyFragment {
            val fragment = LocalNearbyFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        setLoadingState(true)
    }



    override fun createBinding(inflater: LayoutInflater): FragmentLocalNearbyBinding {
        return FragmentLocalNearbyBinding.inflate(inflater)
    }

    /**
     * Only starts the permission chain, so data arrives after the location callback fires and not
     * directly from here.
     */
    override fun loadData() {
        showLoading()
        checkLocationPermission()
    }

    override fun initView() {
        // The builder is created once and reused if the view is created again.
        if(permissionRequest == null){
            permissionRequest = PermissionBuilder(this)
        }
        refreshPage = RefreshLoadHelper(binding.recyclerView,mAdapter,binding.refreshLayout)

        refreshPage.listener = (object : OnLoadListener {
            override fun onLoadMore() {
                refreshList()
            }

            override fun onRefresh() {
                refreshList()
            }
        })

        viewModel.uiStateFlow.collectLastWithLifecycle(lifecycle){
            if(it.list.size > 0){
                showLoading()
                hideLoading()
            }else if(refreshPage.refreshMode){
                // Only an empty first page shows the empty state; an empty further page keeps
                // the items already loaded.
                setEmptyContent("空空如也~",AppResources.Drawable2.ic_empty_content)
            }
            // Every emitted list reaches the helper, empty ones included, after the empty state
            // has been chosen above.
            refreshPage.setData(it.list)
        }

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter

        // 反射
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod(
             "checkForGaps"
        )
        mMarkItemDecorInsetsDirtyMethod = RecyclerView::class.java
            .getDeclaredMethod("markItemDecorInsetsDirty")

        // Needed because both methods are private; without it, invoke throws
        // IllegalAccessException.
        mCheckForGapMethod.isAccessible = true
        mMarkItemDecorInsetsDirtyMethod.isAccessible = true

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 瀑布流出现间隙时，标记 ItemDecoration 偏移需要重新计算
                val hasGaps = mCheckForGapMethod.invoke(binding.recyclerView.layoutManager) as Boolean
                if (hasGaps) {
                    mMarkItemDecorInsetsDirtyMethod.invoke(binding.recyclerView)
                }
            }
        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // Observes the fragment lifecycle; a success stores the location and loads a page, while
        // an error leaves the current screen unchanged.
        locationService = LocationService(requireActivity())
        lifecycle.addObserver(locationService!!)
        locationService?.setListener(object :LocationService.LocationCallback{
            override fun onLocationSuccess(locationEntity: LocationEntity) {
                Logger.d("locationResult", "locationResult:$locationEntity")
                location = locationEntity
                refreshList()
            }

            override fun onLocationError(errorCode: Int) {
            }
        })
    }
    private lateinit var mCheckForGapMethod : Method

    private lateinit var mMarkItemDecorInsetsDirtyMethod : Method

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position indexes mAdapter.data, whose items are SubjectEntity.
        val data = mAdapter.data[position]

        // A subjectType of 20 opens the image screen; any other value, such as 10, opens the video
        // screen, and both receive the item id as "subjectId".
        if(data.subjectType==20){
            val intent = Intent(context, LocalImageActivity::class.java)
                .putExtras(bundleOf(
                    Pair("subjectId",data.id)))
            startActivity(intent)
        }else{
            val intent = Intent(context, VideoSubjectActivity::class.java)
                .putExtras(bundleOf(
                    Pair("subjectId",data.id)))
            startActivity(intent)
        }

    }

    private fun requestLocationPermission(){
        // Registers this fragment, so the outcome arrives in onGranted or onDenied below.
        permissionRequest?.setListener(this)
            ?.setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )?.requestPermissions()
    }

    private fun refreshList(){
        // Without a location only a refresh repeats the permission check; a load-more in that case
        // sends no request.
        if(location!=null){
            viewModel.loadNearbyData(gson.toJson(location),
                refreshPage.pageIndex,refreshPage.pageSize)
        }else{
            if(refreshPage.isRefreshing){
                checkLocationPermission()
            }
        }
    }

    override fun onRetry(stateType: Int) {
        super.onRetry(stateType)
        if(stateType== 2){
            checkLocationPermission()
        }
    }

    fun checkLocationPermission(){
        // Uses the non-null assertion, so initView must have run first to create the builder.
        if (!permissionRequest!!.hasAllPermissions(appContext,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // The tip popup is created once and shown only while a permission is missing, but the
            // request below is issued in both cases.
            if (permissionTip == null) {
                permissionTip = PermissionTipPopup(appContext, binding.root)
            }
            permissionTip?.showPermissionTip("位置权限使用说明", "用于向你推荐周边范围内可能感兴趣的视频及相关信息")
        }
        requestLocationPermission()
    }

    override fun onDenied() {
        permissionTip?.dismiss()
        // Dismisses the tip first so it does not remain over the error content, which offers a
        // button to turn location on.
        showErrorContent("“乡趣” 请求获取定位权限。开启后，可精准为你推荐附近乡村好物及特色活动，提升使用体验",
            "打开定位"
            ,AppResources.Drawable2.ic_not_permission
        )
    }

    override fun onGranted() {
        permissionTip?.dismiss()
        // The fix is delivered through the listener set in initView, which then loads the first
        // page.
        locationService?.startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference turns later onGranted calls into no-ops through the safe call.
        locationService = null
    }
}
