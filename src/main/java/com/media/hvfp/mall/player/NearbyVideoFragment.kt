/*
 * Shows a paged feed of videos near the user's location and handles likes, bookmarks, follows,
 * profile opens and comments on them. loadData reads the feed type and checks location permission.
 * onGranted starts LocationService, and each location fix calls refreshLocationData, which asks
 * PlayerVM for a page of nearby videos. Item taps set currentSubject and lastClickPosition before
 * calling the view model. The result flows then change that subject's counters and redraw that row
 * with payloads 1 to 4. Comments load one page at a time through a CommendMsgDialog and a
 * LoadMoreHelper that showCommentDialog rebuilds.
 */
package com.media.hvfp.mall.player

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentPlayerBinding
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.player.adapter.YouVideoEpisodeAdapter
import com.media.hvfp.mall.player.vm.PlayerVM
import com.media.hvfp.mall.widget.ToastUtils2
import com.media.hvfp.mall.widget.comment.CommendAdapter
import com.media.hvfp.mall.widget.comment.CommendMsgDialog
import com.media.hvfp.mall.widget.comment.CommentIdListener
import com.media.hvfp.mall.widget.location.LocationService
import app.permission2.PermissionBuilder
import app.popup.PermissionTipPopup
import app.storage.ClickThrottle
import logging.Logger
import app.storage.PreferenceUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import loadmore2.LoadMoreHelper
import loadmore2.OnLoadListener
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NearbyVideoFragment: Hilt_NearbyVideoFragment<PlayerVM, FragmentPlayerBinding>(), PermissionBuilder.PermissionCallback {

    override val viewModel: PlayerVM by viewModels()
    private var type:Int = 0

    companion object {
        /**
         * Stores the feed type in the arguments under "type", and loadData reads it back from
         * there.
         */
        fun newInstance(type: Int) =
            NearbyVideoFragment().apply {
                arguments = bundleOf(
                    "type" to type
                )
            }
    }
    /**
     * The subject tapped most recently; the like, bookmark, follow and comment-count collectors
     * change this object directly.
     */
    private var currentSubject: SubjectEntity? = null
    @Inject
    lateinit var gson: Gson
    private var locationService: LocationService? = null
    /**
     * Last location fix. While it is null, refreshLocationData does not load videos and falls back
     * to the permission check.
     */
    private var location:LocationEntity ? = null
    private var permissionHelper: PermissionBuilder? = null
    private var permissionDialog: PermissionTipPopup? = null
    //评论列表分页加载
    private lateinit var loadMoreData: LoadMoreHelper<BaseNode>
    /**
     * Assumes initView has already created permissionHelper, since it is dereferenced with !!.
     */
    private fun checkLocationPermission() {
        if (!permissionHelper!!.hasAllPermissions(
                appContext,
                ACCESS_COARSE_LOCATION,
                ACCESS_FINE_LOCATION
            )
        ) {
            // Creates the tip popup lazily, once, and reuses it on later checks.
            if (permissionDialog == null) {
                permissionDialog = PermissionTipPopup(appContext, binding.root)
            }
            permissionDialog?.showPermissionTip(
                "位置权限使用说明",
                "用于向你推荐周边范围内可能感兴趣的视频及相关信息"
            )
        }
        // The request is made whether or not the permissions are already held; onGranted or
        // onDenied decides what happens next.
        requestLocationPermission()
    }
    private fun requestLocationPermission() {

        permissionHelper?.setListener(this)?.setPermissions(
            ACCESS_COARSE_LOCATION,
            ACCESS_FINE_LOCATION
        )?.requestPermissions()
    }
    /**
     * Closes the tip popup and replaces the content with an error view whose button says "open
     * location".
     */
    override fun onDenied() {
        permissionDialog?.dismiss()
        showErrorContent(
            "“示例应用” 请求获取定位权限。开启后，可精准为你推荐附近乡村好物及特色活动，提升使用体验",
            "打开定位",
            R.drawable.ic_not_permission, R.color.white, R.color.black
        )
    }
    /**
     * Shows the list and starts location updates; the location callback set in initView then
     * triggers the first page load.
     */
    override fun onGranted() {
        permissionDialog?.dismiss()
        binding.youVideoList.visibility = View.VISIBLE
        locationService?.startLocation()
    }
    /**
     * Cleared whenever onPlayerViewScroll sees a new position.
     */
    private var hasPendingScroll = false
    //评论弹框
    private var commentDialog: CommendMsgDialog?=null
    //记录最后一个滚动位置
    private var lastScrollPosition=-1
    //记录最后点击位置
    private var lastClickPosition=-1
    //记录最后打开评论的位置
    private var lastCommentPosition=-1
    /**
     * Stops the pull-to-refresh animation so a failed request does not leave the spinner running.
     */
    override fun onBusinessError(code: Int, msg: String?) {
        super.onBusinessError(code, msg)
        binding.youVideoList.refreshYouPage.mRefreshLayout.finishRefresh()
    }

    override fun initData() {
        super.initData()
        setLoadingState(true)
    }

    /**
     * Builds a new dialog and a new LoadMoreHelper on every call, so paging always restarts at the
     * helper's first page for subject id.
     */
    fun showCommentDialog(id: Int) {
        commentDialog =
            CommendMsgDialog(appContext, object : CommentIdListener {
                override fun onPublishComment(
                    content: String?,
                    type: Int,
                    id: Int,
                    subjectId: Int,
                    commentId: Int,
                    parentId: Int,
                    beReplyId: Int,
                    beReplyNickName: String,
                    beReplyAvatar: String,
                    parentPosition: Int
                ) {
                    // Does not publish when the stored user id is 0, the default used when none is
                    // saved.
                    val userid = PreferenceUtils.getInt("userid", 0)
                    if (userid == 0) return
                    Logger.log("comment", "id:$id --subjectId:$subjectId --commentId:$commentId --type:$type --userI:$userid --content:$content --beReplyId:${beReplyId}--parentPosition:${parentPosition}")
                    // content is asserted non-null, so a publish with null content throws here.
                    viewModel.replyComment(
                        id,
                        subjectId,
                        commentId,
                        parentId,
                        type,
                        userid,
                        content!!,
                        beReplyId,
                        parentPosition
                    )
                }

                // The delete, refresh and load-more callbacks of the dialog are empty, so those
                // actions have no effect on this screen.
                override fun onDeleteSubComment(
                    subjectId: Int,
                    parentId: Int,
                    commentId: Int,
                    position: Int
                ) {


                }

                override fun onDeleteComment(
                    subjectId: Int,
                    commentId: Int,
                    parentPosition: Int,
                    position: Int,
                    isSubComment: Boolean
                ) {
                }

                override fun onLoadSubComments(
                    subjectId: Int,
                    parentId: Int,
                    page: Int,
                    parentPosition: Int
                ) {
                    //请求二级评论接口
                    Logger.log("getSecondList", "请求二级评论接口:subjectId:${subjectId} ---parentId:${parentId} ---page:${page}----parentPosition:${parentPosition}")
                    // The results come back on subCommentPage and are appended under
                    // parentPosition.
                    viewModel.loadSubComments(parentPosition, subjectId, parentId, page, 10)
                }

                override fun onRefresh() {

                }

                override fun onLoadMore() {

                }

            })
        commentDialog!!.setSubjectId(id)
        val adapter: CommendAdapter =
            commentDialog!!.adapter
        // The helper wraps the dialog's own adapter, so setData in the oneLevelCommentPage
        // collector fills that dialog's list.
        loadMoreData = LoadMoreHelper(adapter)
        loadMoreData.setLoadMoreListener { loadCommentPage(id) }
        // Requests the first page at once; the dialog is shown only when that page arrives.
        loadCommentPage(id)
    }
    override fun onRetry(errorType: Int) {
        super.onRetry(errorType)
        // Only error type 2 re-runs the permission check; other types get the base class handling
        // only.
        if(errorType==2){
            checkLocationPermission()
        }
    }


    fun loadCommentPage(subjectId:Int) {
        // The page and page size come from loadMoreData, so its page counter controls which
        // comment page is requested.
        viewModel.loadVideoComments(subjectId, loadMoreData.page, loadMoreData.pageSize)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentPlayerBinding {
        return FragmentPlayerBinding.inflate(inflater)
    }

    override fun loadData() {
        // Falls back to 3 only when there are no arguments at all; refreshLocationData loads
        // videos only for type 3.
        type = arguments?.getInt("type") ?: 3
        checkLocationPermission()
    }

    override fun initView() {

        // Created once, before the first permission check needs it.
        if (permissionHelper == null) {
            permissionHelper = PermissionBuilder(this)
        }
        binding.youVideoList.apply {

            // Pull-down refresh and load-more both call refreshLocationData; the refresh layout's
            // page value decides which page is requested.
            refreshYouPage.setOnLoadMoreListener(object :
                OnLoadListener {
                override fun onLoadMore() {
                    refreshLocationData()

                }

                override fun onRefresh() {
                    refreshLocationData()
                }

            })
        }
        // Each emitted page goes to the list widget in full.
        viewModel.subjectPage.collectLastWithLifecycle(lifecycle) { page ->
            showLoading()
            hideLoading()
            binding.youVideoList.loadSubjects(page.list)
        }

        // Only results with type 20 are handled, which matches the type that recordStamp is given
        // for a video like.
        viewModel.stampRecord.collectLastWithLifecycle(lifecycle) {
            if(it.type==20){
                // Toggles the like. For example, stamp 5 with stampRecord true becomes 4 and
                // false. A stamp of 0 or less is pinned at 0 when unliking, and a negative stamp
                // becomes 1 when liking.
                currentSubject?.let { subject ->
                    if (subject.stampRecord) {
                        subject.stampRecord = false
                        if (subject.stamp <= 0) {
                            subject.stamp=0
                        } else {
                            subject.stamp -= 1
                        }
                    } else {
                        subject.stampRecord = true
                        if (subject.stamp < 0) {
                            subject.stamp = 1
                        } else {
                            subject.stamp += 1
                        }

                    }
                }
                // Payload 1 tells the adapter to redraw only the like part of the row at
                // lastClickPosition.
                binding.youVideoList.adapter.notifyItemChanged(lastClickPosition,1)
            }
        }

        // Toggles the bookmark. A count of 0 stays 0 when removing, and a negative count becomes 1
        // when adding; otherwise the count moves by one.
        viewModel.subjectCollectionRecord.collectLastWithLifecycle(lifecycle) {
            currentSubject?.let { subject ->
                if (subject.bookmarkRecord) {
                    subject.bookmarkRecord = false
                    if (subject.bookmark == 0L) {
                        subject.bookmark = 0
                    } else {
                        subject.bookmark -= 1
                    }
                } else {
                    subject.bookmarkRecord = true
                    if (subject.bookmark < 0) {
                        subject.bookmark = 1
                    } else {
                        subject.bookmark += 1
                    }
                }
                binding.youVideoList.adapter.notifyItemChanged(lastClickPosition, 2)
            }
        }
        // Flips the follow flag without checking the result, then redraws the row with payload 3.
        viewModel.goodsCollectionRecord.collectLastWithLifecycle(lifecycle) {
            currentSubject?.let { subject ->
                subject.followRecord=!subject.followRecord
                binding.youVideoList.adapter.notifyItemChanged(lastClickPosition, 3)
            }
        }
        // Relies on loadMoreData having been created by showCommentDialog. On page 1 it also sets
        // the empty view, so a subject with no comments shows the empty layout.
        viewModel.oneLevelCommentPage.collectLastWithLifecycle(lifecycle) { page ->
            if (loadMoreData.page==1){
                commentDialog?.adapter?.setEmptyView(R.layout.layout_comment_empty)
            }
            loadMoreData.setData(page.list)
            commentDialog?.setCommentCount(page.total)
            // Shows the dialog on the first page that arrives; later pages only add rows.
            if (commentDialog?.isShowing == false) commentDialog?.show()
        }
        //获取二级评论列表数据
        viewModel.subCommentPage.collectWithLifecycle(lifecycle) { page ->
            commentDialog?.appendSubComments(page.parentPosition, page.list)
        }

        //获取二级评论返回数据
        viewModel.subCommentPosition.collectLastWithLifecycle(lifecycle) { position ->
            if (position.parentPosition == -1) {
                //添加一级数据
                position.subCommentEntity?.let {
                    // A parentPosition of -1 marks a new top-level comment, and any other value is
                    // the index of the parent that receives the reply.
                    commentDialog?.addOneLevelComment(
                        it.id,
                        it.user.id,
                        it.user.nickname,
                        it.user.avatar,
                        it.details
                    )
                }

            } else {
                position.subCommentEntity?.let {
                    commentDialog?.addSubComment(
                        it.id,
                        it.user.id,
                        it.user.nickname,
                        it.user.avatar,
                        it.details,
                        it.toUser.id,
                        it.toUser.nickname,
                        it.toUser.avatar,
                        position.parentPosition,
                        it.commentType
                    )
                }
            }
            // Adds one to the subject's comment count for either kind of comment, then redraws its
            // row with payload 4.
            currentSubject?.let {
                it.comment+=1
            }
            binding.youVideoList.adapter.notifyItemChanged(lastClickPosition, 4)
        }

        //播放滚动监听
        binding.youVideoList.setOnPlayerViewScrollListener{ adapter,
                                                            itemView,position ->
            onPlayerViewScroll(adapter,itemView,position)
        }
        //播放界面点击监听
        binding.youVideoList.setOnPlayerViewClickListener { adapter, itemView, position ->
            onPlayerViewClick(adapter,itemView,position)
        }

        // The service is also added as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        locationService = LocationService(getFragmentActivity())
        lifecycle.addObserver(locationService!!)
        locationService?.setListener(object : LocationService.LocationCallback {
            override fun onLocationSuccess(result: LocationEntity) {
                Logger.log("locationResult","locationResult:${result}")
                // Saves the fix before loading, because refreshLocationData reads location and
                // sends it as JSON.
                location = result
                refreshLocationData()
            }

            // Location errors are ignored, so location stays as it was and no page is requested.
            override fun onLocationError(errorCode: Int) {

            }
        })

    }
    /**
     * Taps that ClickThrottle refuses are dropped before currentSubject or lastClickPosition
     * change.
     */
    private fun onPlayerViewClick(adapter: YouVideoEpisodeAdapter, itemView: View, position: Int) {

        //过滤短时间内的连续点击
        if(ClickThrottle.allowAfterLongDelay(itemView.id)){
            // Records the tapped subject before the request, so the result collectors change this
            // item.
            currentSubject=(adapter.data[position] as SubjectEntity)
            when(itemView.id){
                R.id.iv_like_video->{
                    //点赞视频
                    currentSubject?.let {
                        // The requested state is the opposite of the current flag; the collector
                        // flips the flag when the result arrives.
                        viewModel.recordStamp(1, 20, it.id, !it.stampRecord)
                    }
                }
                R.id.iv_video_collection->{
                    currentSubject?.let {
                        viewModel.collectSubject(1, it.id, !it.bookmarkRecord)
                    }
                }
                R.id.iv_user_avatar->{
                    currentSubject?.let {
                        val map= mutableMapOf<String,Int>()
                        map["user_id"]=it.user.id
                        // Passes the tapped user's id to OtherPersonActivity as the extra
                        // "user_id".
                        val intent = Intent(context, OtherPersonActivity::class.java).putExtras(bundleOf(*map.toList().toTypedArray()))
                        startActivity(intent)
                    }
                }
                R.id.tv_attention_user->{
                    currentSubject?.let {
                        viewModel.recordFollow(1, it.user.id, !it.followRecord)
                    }
                }
                R.id.iv_video_comment->{
                    // A second tap on the row whose comments were opened last reopens the existing
                    // dialog without reloading. A different row clears the old list and input
                    // before a new dialog is built.
                    if (lastCommentPosition==position){
                        if(commentDialog?.isShowing==false){
                            commentDialog?.show()
                        }
                        // The result collectors redraw lastClickPosition, so it follows this tap too.
                        lastClickPosition=position
                        return
                    }else{
                        commentDialog?.mAdapter?.setList(emptyList())
                        commentDialog?.dismissInputDialog()
                        lastCommentPosition=position
                    }
                    Logger.log("commendMsgDialog","评论Dialog")
                    currentSubject?.let {
                        showCommentDialog(it.id)
                    }

                }

            }
            // Set after the request is sent; the collectors use it to pick the row to redraw.
            lastClickPosition=position
        }

    }

    /**
     * Logs each settled position and shows a "reached the end" toast on the last item. For
     * example, with 8 items the toast appears at position 7.
     */
    private fun onPlayerViewScroll(adapter: YouVideoEpisodeAdapter,itemView:View, position: Int) {

        //记录最新一个滑动位置
        if (lastScrollPosition!=position){
            hasPendingScroll=false
        }
        lastScrollPosition=position
        Logger.log("setOnPlayerViewScrollListener","PlayerViewScroll:${position}")
        //滑动到底部了
        if (binding.youVideoList.adapter.data.size>0
            && position==binding.youVideoList.adapter.data.size-1){
            ToastUtils2.showToast(appContext,"已经到底了~")
        }
    }

    /**
     * Tells the list to go to the background whenever the fragment is not visible, and to the
     * foreground when it is.
     */
    fun setVisibleToUser(isVisibleToUser: Boolean) {

        if(isVisibleToUser) binding.youVideoList.setOnBackground(false)
        else binding.youVideoList.setOnBackground(true)

    }
 /**
  * Drops the service reference after the base class finishes destroying the fragment.
  */
 override fun onDestroy() {
        Logger.log("FollowVideoFragment","FollowVideoFragment onDestroy")
        super.onDestroy()
        locationService = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Visibility needs the fragment to be both shown and resumed.
        setVisibleToUser(!hidden && this.isResumed)
        Logger.log("onHiddenChanged","NearbyVideoFragment---onHiddenChanged:${hidden}---isResumed:${this.isResumed}")
    }

    /**
     * After super.onPause the fragment is no longer resumed, so this sends the list to the
     * background.
     */
    override fun onPause() {
        super.onPause()
        Logger.log("setUserVisibleHint","NearbyVideoFragment onPause-----isResumed:${this.isResumed} --- userVisibleHint:${this.userVisibleHint}")
        setVisibleToUser(this.isResumed)
    }

    override fun onResume() {
        super.onResume()
        Logger.log("setUserVisibleHint","NearbyVideoFragment onResume-----isResumed:${this.isResumed} --- userVisibleHint:${this.userVisibleHint}")

        // Stays in the background while the fragment is hidden, even after resuming.
        setVisibleToUser(this.isResumed && !this.isHidden)

    }
    /**
     * A non-null location with a type other than 3 does nothing: the if has no else and yields
     * Unit, so the run block runs only when location is null. With no location, only page 1
     * re-checks the permission; later pages do nothing.
     */
    fun refreshLocationData(){
        location?.let {
            if(type==3){
                viewModel.loadNearbyVideos(10,gson.toJson(location),binding.youVideoList.refreshYouPage.page,binding.youVideoList.refreshYouPage.pageSize)
            }
        }?:kotlin.run {
            if (binding.youVideoList.refreshYouPage.page == 1){
                checkLocationPermission()
            }

        }
    }
}
