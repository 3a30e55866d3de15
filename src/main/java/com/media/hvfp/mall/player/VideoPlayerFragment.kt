/*
 * Shows a vertically scrolling video feed and the sheets that act on the video the user touched.
 * The feed is picked by the "type" argument: 2 is recommended, 1 is followed users, 3 is nearby
 * and 4 is a single subject. initView wires the list callbacks and subscribes to the PlayerVM
 * flows, and requestData starts the load for the current page. Like, bookmark, follow and comment
 * results change currentSubject in place and redraw the row at currentPosition with a payload from
 * 1 to 4. showComment must run before any comment page arrives, because that collector reads
 * loadMoreData, which only showComment assigns.
 */
package com.media.hvfp.mall.player

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentPlayerBinding
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.TravelMountListEntity
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.globalViewModels
import com.media.hvfp.mall.ext.isLoggedIn
import com.media.hvfp.mall.ext.runIfLoggedIn as login
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.activity.SendVideoSubjectActivity
import com.media.hvfp.mall.login.UserLoginActivity
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.player.adapter.VideoGoodsAdapter
import com.media.hvfp.mall.player.adapter.YouVideoEpisodeAdapter
import com.media.hvfp.mall.player.vm.PlayerVM
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.widget.ToastUtils2
import com.media.hvfp.mall.widget.comment.CommendMsgDialog
import com.media.hvfp.mall.widget.comment.CommentIdListener
import com.media.hvfp.mall.widget.dialog.ReportDialog
import com.media.hvfp.mall.widget.dialog.SubjectDetailsMoreDialog
import com.media.hvfp.mall.widget.dialog.VideoBuyGoodsDialog
import com.media.hvfp.mall.widget.dialog.VideoBuyTravelDialog
import com.media.hvfp.mall.widget.dialog.VideoGoodsDetailsDialog
import com.media.hvfp.mall.widget.dialog.VideoMoreDialog
import com.media.hvfp.mall.widget.location.LocationService
import com.media.hvfp.mall.wxapi.WxShare
import dagger.hilt.android.AndroidEntryPoint
import app.model.RefreshCollectionEvent
import listener.GoodsOrTravelItemListener
import com.chad.library.adapter.base.entity.node.BaseNode
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.showFragmentToast
import loadmore2.LoadMoreHelper
import loadmore2.OnLoadListener
import app.permission2.PermissionBuilder
import app.popup.PermissionTipPopup
import logging.Logger
import app.storage.PreferenceUtils as PreferencesUtil
import app.storage.ClickThrottle.allowAfterLongDelay
import javax.inject.Inject

@AndroidEntryPoint
class VideoPlayerFragment : Hilt_VideoPlayerFragment<PlayerVM, FragmentPlayerBinding>() ,
    PermissionBuilder.PermissionCallback {

    /**
     * Pages the comment list of the open comment dialog. showComment replaces it on every call and
     * binds it to that dialog's adapter, so paging restarts for each opened subject.
     */
    private lateinit var loadMoreData: LoadMoreHelper<BaseNode>
    /**
     * Replaced by showComment on every call, so it always refers to the comment dialog for the
     * subject opened most recently.
     */
    private var commentDialog: CommendMsgDialog? = null //评论弹窗
    private val appViewModel: AppViewModel by globalViewModels()
    override val viewModel: PlayerVM by viewModels()
    /**
     * Created the first time travel details arrive and reused for later results.
     */
    private var buyTravelDialog: VideoBuyTravelDialog? = null
    private var buyGoodsDialog: VideoBuyGoodsDialog? = null //商品
    private var subjectMoreDialog: SubjectDetailsMoreDialog? = null//更多
    private var goodsDetailsDialog:VideoGoodsDetailsDialog? = null
    /**
     * Adapter index that result collectors redraw with notifyItemChanged. onPlayerItemClick sets
     * it for every click, and the comment branch also sets it before the dialog opens. It stays -1
     * until the first click.
     */
    private var currentPosition = -1 //当前点击的视频位置
    /**
     * Read again from the "type" argument on each requestData call.
     */
    private var pageType: Int = 0 //页面进入类型
    /**
     * -1 when the "page_in" argument is absent. videoMoreFun turns -1 into role 2 and any other
     * value into role 1.
     */
    private var pageIn: Int = -1 //视频进入方式
    /**
     * Last index reported by the scroll listener. Changing it clears needsReset.
     */
    private var playerPosition:Int = -1 //当前滑动到的位置
    private var reportDialog: ReportDialog? = null//举报dialog
    private var currentSubject: SubjectEntity? = null//当前视频
    private var videoMoreDialog: VideoMoreDialog? = null
    /**
     * Only the value 1 shows the bottom comment bar, and only when teenage mode is off.
     */
    private var hostType = -1
    /**
     * Location last used for the nearby feed. It is sent to the server as JSON through gson.
     */
    private var location: LocationEntity? = null//地址

    @Inject
    lateinit var gson: Gson

    override fun createBinding(inflater: LayoutInflater): FragmentPlayerBinding {
        return FragmentPlayerBinding.inflate(inflater)
    }

    /**
     * Reads the arguments, sets the comment bar, and registers every list callback and flow
     * collector. Each collector is tied to the fragment lifecycle.
     */
    override fun initView() {
        pageIn = arguments?.getInt("page_in", -1) ?: -1
        hostType = arguments?.getInt("hostType", -1) ?: -1
        // The bar shows only when the "app_teenage_mode" preference is 0 and hostType is 1. Any
        // other combination hides it.
        if (PreferencesUtil.get("app_teenage_mode", 0) == 0) {
            if (hostType == 1) {
                binding.youVideoList.setBottomCommentVisible(true)
            } else {
                binding.youVideoList.setBottomCommentVisible(false)
            }
        } else {
            binding.youVideoList.setBottomCommentVisible(false)
        }
        //下拉刷新
        binding.youVideoList.refreshYouPage.setOnLoadMoreListener(object : OnLoadListener {
            override fun onRefresh() {
                requestData()
            }

            override fun onLoadMore() {
                requestData()
            }

        })
        // Built once per fragment. The follow callback ignores isFollowed and runs the follow
        // action only for a logged-in user.
        if (goodsDetailsDialog == null) {
            goodsDetailsDialog = VideoGoodsDetailsDialog(appContext).apply {
                setOnFollowListener(object : VideoGoodsDetailsDialog.OnFollowListener {
                    override fun onFollowChanged(isFollowed: Boolean) {
                        // 关注用户
                        login { FollowUserAction(this@VideoPlayerFragment)() }
                    }
                })
            }
        }
        binding.youVideoList.adapter.setGoodsOrTravelItemListener(object : GoodsOrTravelItemListener {
            override fun onGoodsItemClick(adapter: VideoGoodsAdapter, view: View, position: Int) {
                // The throttle is keyed by view id, so a second tap on the same view inside the
                // delay is dropped.
                if (!allowAfterLongDelay(view.id)) return
                val goodsList = adapter.data
                // Nothing is requested for an empty list. Otherwise the goods ids are joined with
                // commas, e.g. "1,2".
                if (goodsList.size > 0) {
                    val ids = goodsList.joinToString(",", transform = GoodsIdFormatter)
                    // The tapped position is sent along with every goods id in the row, not just
                    // the tapped id.
                    viewModel.loadGoods(position,ids)
                }
            }

            override fun onTravelItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (!allowAfterLongDelay(view.id)) return
                // Only TravelMountListEntity items load details. A tap on any other item type does
                // nothing.
                val item = adapter.data[position]
                if(item is TravelMountListEntity){
                    val data = item.data
                    val locationEntity = app.locationEntity
                    // When the app has no location yet, empty strings are sent as latitude and
                    // longitude.
                    if(locationEntity!=null){
                        viewModel.loadTravelDetails(data.id,locationEntity.lat.toString()
                            ,locationEntity.lng.toString())
                    }else{
                        viewModel.loadTravelDetails(data.id,"","")
                    }
                }
            }
        })
        // On each travel detail result, the dialog is built on first use and then refreshed. It is
        // shown only if it is not already visible, so a repeated result updates the open dialog.
        viewModel.spuDetail.collectLastWithLifecycle(lifecycle) {
            if(buyTravelDialog==null){
                buyTravelDialog = VideoBuyTravelDialog(appContext).apply {
                    setOnTravelActionListener(object : VideoBuyTravelDialog.OnTravelActionListener {
                        override fun onAction(action: Int, item: SpuGetDetailEntity) {
                            when(action){
                                R.id.tv_travel_collection->{//收藏
                                    login {
                                        // Sends the inverse of the item's current favorite flag,
                                        // so each tap requests the opposite state.
                                        viewModel.favoriteTravel(2, item.id, item.merchantId, !item.favorite)
                                    }
                                }
                            }
                        }

                    })
                }
            }
            buyTravelDialog?.apply {
                setData(it)
                if (!isShowing) {
                    show()
                }
            }
        }

        // The icon is updated with position -1 and the record returned by the favorite request.
        viewModel.travelCollectionRecord.collectLastWithLifecycle(lifecycle) { collectionEntity ->
            buyTravelDialog?.updateFavoriteIcon(-1,collectionEntity.record)
        }
        //购买商品
        viewModel.goodsFlowEvent.collectLastWithLifecycle(lifecycle) {
            if(buyGoodsDialog==null){
                // Unlike the travel dialog, this one is built on the activity rather than the app
                // context.
                buyGoodsDialog = VideoBuyGoodsDialog(requireActivity()).apply {
                    setOnActionListener(object : VideoBuyGoodsDialog.GoodsActionListener {
                        override fun onCollectClick(position: Int, item: GoodsDetailsEntity) {
                            login {
                                // The position comes from the dialog. goodsCollectionRecord later
                                // returns it so the right row can be updated.
                                viewModel.favoriteGoods(position, 2, item.id, item.merchantId, !item.favorite)
                            }
                        }

                    })
                }
            }
            buyGoodsDialog?.apply {
                // The list is paired with currentPosition, the last clicked video row, not the
                // goods index that was tapped.
                setGoodsList(it.data,currentPosition)
                if (!isShowing) {
                    show()
                }
            }
        }
        //收藏商品结果
        viewModel.goodsCollectionRecord.collectDisWithLifecycle(lifecycle) { collectionEntity ->
            buyGoodsDialog?.updateFavorite(collectionEntity.position,collectionEntity.record)
        }

        // Each page of subjects is passed on to the list, which owns the merge and the paging.
        viewModel.subjectPage.collectLastWithLifecycle(lifecycle) {
            binding.youVideoList.loadSubjects(it.list)
        }

        //视频点赞
        viewModel.stampRecord.collectLastWithLifecycle(lifecycle) { stampRecordEntity ->
            if (stampRecordEntity.type!=20) return@collectLastWithLifecycle
            // The like is flipped locally instead of read back from the record. Liked with stamp 5
            // becomes unliked with 4. Liked with 0 stays 0. Unliked with -1 becomes liked with 1.
            currentSubject?.apply {
                val stampRecord = stampRecord //记录当前状态，is true 说明已经点过赞来
                //已经有记录了，执行取消操作
                if(stampRecord){
                    //重置状态
                    this.stampRecord = false
                    if(this.stamp<=0){
                        this.stamp = 0
                    }else{
                        this.stamp -=1
                    }
                }else{
                    this.stampRecord =true
                    if(this.stamp<0){
                        this.stamp =1
                    }else{
                        this.stamp +=1
                    }
                }
            }
            // This runs even when currentSubject is null. Payload 1 marks the like change for this
            // row, and the app-wide event lets other screens refresh their like lists.
            binding.youVideoList.adapter.notifyItemChanged(currentPosition,1)
            appViewModel.refreshCollectionEvent(RefreshCollectionEvent(CollectionEventType.StampSubject))
        }

        //视频评论点赞
        viewModel.videoCommentStampRecord.collectLastWithLifecycle(lifecycle) { recordEntity ->
            val localType = recordEntity.type //记录类型
            // Only type 30, the type that onDeleteComment sends for comment likes, is handled
            // here.
            if(localType!=30){
                return@collectLastWithLifecycle
            }
            // Local types 1 and 2 are passed through unchanged to the same dialog call. Any other
            // localType is ignored.
            when(recordEntity.localType){
                1-> {
                    commentDialog?.toggleStamp(recordEntity.localType,recordEntity.parentPosition, recordEntity.position,
                        recordEntity.record)
                }
                2->{
                    commentDialog?.toggleStamp(recordEntity.localType,recordEntity.parentPosition, recordEntity.position,
                        recordEntity.record)
                }
            }
        }

        //视频收藏
        viewModel.subjectCollectionRecord.collectLastWithLifecycle(lifecycle){
            // Same local flip as for likes. Bookmarked with 3 becomes unbookmarked with 2, and
            // with 0 it stays 0. Unbookmarked with 4 becomes 5.
            currentSubject?.apply {
                val bookmarkRecord = bookmarkRecord  //记录当前状态，is true 说明已经收藏过
                if(bookmarkRecord){
                    //重置状态
                    this.bookmarkRecord = false
                    if(this.bookmark==0L){
                        this.bookmark = 0
                    }else{
                        this.bookmark -=1
                    }
                }else{
                    this.bookmarkRecord = true
                    if(this.bookmark<0){
                        this.bookmark =1
                    }else{
                    this.bookmark +=1
                    }
                }
                // Payload 2 and the collection event fire only when currentSubject is set. This
                // differs from the like collector, which redraws even without a subject.
                binding.youVideoList.adapter.notifyItemChanged(currentPosition,2)
                appViewModel.refreshCollectionEvent(RefreshCollectionEvent(CollectionEventType.CollectionVideo))
            }
        }

        //添加关注
        viewModel.collectionStatusRecord.collectLastWithLifecycle(lifecycle){ followRecordEntity ->
            currentSubject?.apply {
                // The follow flag is flipped locally whatever the record says. Only records of
                // type 2 also refresh the goods details dialog.
                this.followRecord = !this.followRecord
                binding.youVideoList.adapter.notifyItemChanged(currentPosition,3)
                if(followRecordEntity.type==2){
                    goodsDetailsDialog?.updateFollowState(this)
                }
            }
        }

        //一级评论
        viewModel.oneLevelCommentPage.collectLastWithLifecycle(lifecycle){
            // On the first comment page the empty view is set before the data arrives, so an empty
            // first page shows the placeholder. Later pages go straight to the helper.
            if(loadMoreData.page == 1){
                commentDialog?.mAdapter?.setEmptyView(R.layout.layout_comment_empty)
            }
            loadMoreData.setData(it.list)
            commentDialog?.apply {
                // The total from each page updates the count header. The dialog opens on the first
                // page and stays open for later ones.
                setCommentCount(it.total)
                if(!isShowing){
                    show()
                }
            }
        }

        //二级评论
        viewModel.subCommentPage.collectDisWithLifecycle(lifecycle) {
            // Second-level replies are added under the top-level comment at parentPosition in the
            // dialog.
            commentDialog?.appendSubComments(it.parentPosition,it.list)
        }

        //发布评论结果
        viewModel.subCommentPosition.collectLastWithLifecycle(lifecycle) {
            // A parentPosition of -1 marks a new top-level comment. Any other value inserts a
            // reply under that parent row, addressed to toUser.
            if(it.parentPosition==-1){
                it.subCommentEntity?.apply {
                    commentDialog?.addOneLevelComment(id,user.id,
                        user.nickname,user.avatar,details)
                }
            }else{
                it.subCommentEntity?.apply {
                    commentDialog?.addSubComment(id,user.id,
                        user.nickname,user.avatar,details,
                        toUser.id,
                        toUser.nickname,
                        toUser.avatar,it.parentPosition,commentType)
                }
            }

            // The comment count is raised by 1 for each published comment or reply, and payload 4
            // redraws the row.
            currentSubject?.apply {
                comment+=1
            }
            //刷新当前视屏 播放界面
            binding.youVideoList.adapter.notifyItemChanged(currentPosition,4)
        }

        // This listener also sets currentSubject to the scrolled item, but it leaves
        // currentPosition unchanged. Every list item is cast to SubjectEntity.
        binding.youVideoList.setOnPlayerViewScrollListener { adapter, _, i ->
            if(playerPosition!=i){
                needsReset = false
            }
            playerPosition = i
            Logger.debug("setOnPlayerViewScrollListener","PlayerViewScroll:$i")
            if(binding.youVideoList.adapter.data.size>0){
                currentSubject = adapter.data[i] as SubjectEntity
                // The end-of-list toast shows only on the last item of a list with more than one
                // video.
                if(i == binding.youVideoList.adapter.data.size - 1 &&
                    binding.youVideoList.adapter.data.size!=1){
                    ToastUtils2.showToast(appContext,"已经到底了~")
                }
            }
        }

        // The more dialog is created once with a MoreDialogHandler that keeps a reference to this
        // fragment, and it opens on any long press.
        binding.youVideoList.setOnPlayerViewLongClickListener { _, _, _ ->
            if(videoMoreDialog==null){
                videoMoreDialog = VideoMoreDialog(appContext).apply {
                    setListener(MoreDialogHandler(this@VideoPlayerFragment))
                }
            }
            videoMoreDialog?.apply {
                if(!isShowing)
                    show()
            }
        }

        binding.youVideoList.setOnPlayerViewClickListener { adapter, view, position ->
            onPlayerItemClick(adapter,view,position)
        }

        // The bottom bar needs a login and a current subject. return@login leaves the lambda
        // quietly when no subject has been set yet.
        binding.youVideoList.bottomComment.setDebounceClickListener {
            login {
                showComment(currentSubject?.id ?: return@login)
            }
        }

        //举报结果
        viewModel.longState.collectLastWithLifecycle(lifecycle) {
            // Any longState emission counts as a successful report.
            showFragmentToast("已举报!")
        }

        //举报列表
        viewModel.dicts.collectLastWithLifecycle(lifecycle){
            // The dialog is created once and gets the new reasons list each time dictionaries
            // arrive.
            if(reportDialog==null){
                reportDialog = ReportDialog()
            }
            reportDialog?.apply {
                setItems(it)
                // A reason submits the report; the dialog is shown again under the same tag for
                // each new reason list.
                setOnItemClickListener(ReportItemAction(this@VideoPlayerFragment, this)).setDismissCallback { dismiss() }
                    .show(this@VideoPlayerFragment.childFragmentManager,"video_reportDialog")
            }
        }

    }

    /**
     * currentSubject is set from the tapped row before dispatching, so the action helpers read it
     * through getCurrentSubject. The tap is dropped if the same view was used within the throttle
     * delay.
     */
    private fun onPlayerItemClick(adapter: YouVideoEpisodeAdapter,view: View, position: Int) {
        if (!allowAfterLongDelay(view.id)) return
        currentSubject = adapter.data[position] as SubjectEntity
        when (view.id) {
            R.id.iv_like_video -> {
                //点赞
                login {
                    // Like, bookmark and follow need a login. Their results come back through the
                    // stampRecord, subjectCollectionRecord and collectionStatusRecord collectors.
                    CollectStampAction(this)()
                }
            }
            R.id.iv_video_collection -> {
                //收藏
                login {
                    BookmarkAction(this)()
                }
            }

            R.id.tv_attention_user -> {
                login {
                    FollowAttentionAction(this)()
                }
            }

            R.id.iv_video_comment -> {
                //评论
                login {
                    // Set before opening, so the count raised after a published comment redraws
                    // this row.
                    currentPosition = position
                    showComment(currentSubject?.id ?: return@login)
                }
            }
            R.id.iv_user_avatar -> {
                currentSubject?.let { isSettled ->
                    startActivity(
                        Intent(context, OtherPersonActivity::class.java)
                            .putExtras(bundleOf("user_id" to isSettled.user.id))
                    )
                }
            }
            // The details text and the more-goods button open the same goods details dialog, bound
            // to this subject.
            R.id.tv_details -> {
                currentSubject?.let { isSettled ->
                    goodsDetailsDialog?.apply {
                        bindSubject(isSettled)
                        if (!isShowing) {
                            show()
                        }
                    }
                }
            }

            R.id.tv_more_goods -> {
                currentSubject?.let { isSettled ->
                    goodsDetailsDialog?.apply {
                        bindSubject(isSettled)
                        if (!isShowing) {
                            show()
                        }
                    }
                }
            }
            R.id.iv_video_share -> {
                //更多
                currentSubject?.let { subjectEntity ->
                    videoMoreFun(subjectEntity)
                }
            }
            // A collectionId of 0 means no collection, and 0 actualEpisodes means an empty one.
            // Each case shows its own toast. Only a collection with episodes opens
            // VideoEpisodeActivity.
            R.id.tv_episodes->{
                currentSubject?.let { collectionEntity ->
                    if(collectionEntity.collectionId == 0){
                        showFragmentToast("该合集不存在~")
                    } else if(collectionEntity.collection.actualEpisodes == 0){
                        showFragmentToast("该合集中不存在视频~")
                    } else {
                        startActivity(
                            Intent(context, VideoEpisodeActivity::class.java)
                                .putExtras(bundleOf("collection_id" to collectionEntity.collectionId))
                        )
                    }
                }
            }
        }
        // Runs for every tap, including view ids no branch handles, so later redraws target this
        // row.
        currentPosition = position
    }

    //分享视频
    fun videoMoreFun(it: SubjectEntity?) {
        // Built once and reused on later calls; the listener is set again for each subject.
        if(subjectMoreDialog==null){
            subjectMoreDialog = SubjectDetailsMoreDialog(requireActivity())
        }
            // The listener is replaced on each call, so the callbacks capture the subject passed
            // this time.
            subjectMoreDialog!!.setListener(object : SubjectDetailsMoreDialog.DetailsActionListener {
                override fun onDeleteClick() {
                }

                override fun onCancelClick() {
                    // A logged-in user loads dictionary page 1 with size 10.
                    login { viewModel.loadDictionaries(1, 10) }
                }

                override fun onCopyLinkClick() {
                    //复制链接到剪切板
                    val clipboard: ClipboardManager = getFragmentActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData = ClipData.newPlainText("subject_link", it!!.webpageUrl)
                    clipboard.setPrimaryClip(clip)
                    showFragmentToast("已复制到剪贴板!")
                }

                override fun onReportClick() {
                    // Report maps to share type 2 (timeline) and send message maps to type 1
                    // (session).
                    shareSubjectTo(2,it)
                }

                override fun onSendMessageClick() {
                    shareSubjectTo(1,it)
                }

                override fun onMoreOptionClick() {
                    if (it != null) {
                        // Nothing opens when the subject is null.
                        val intent = Intent(context, SendVideoSubjectActivity::class.java).putExtras(bundleOf(
                            "subject_id" to it.id))
                        startActivity(intent)
                    }
                }

                override fun onBlockClick(isBlock: Boolean) {
                }

                override fun onSelfActionClick(mSheetDialog: SubjectDetailsMoreDialog) {
                }

                override fun onEditClick() {
                    showFragmentToast("设置成功!")
                }
            })
        subjectMoreDialog?.apply {
            // A pageIn of -1 gives role 2, and any other value gives role 1.
            applyRoleVisibility(if (pageIn==-1){2} else{
                1
            })
            if(!isShowing){
                show()
            }
        }
    }

    /**
     * Re-reads "type" on each call. If arguments are null it defaults to 2. If the key is just
     * missing, getInt returns 0, which matches no branch. Every feed asks for 10 items per page at
     * the current refreshYouPage page.
     */
    fun requestData() {
        pageType = arguments?.getInt("type") ?: 2
        when (pageType) {
            2 -> {
                viewModel.loadRecommendVideos(10,1,
                    binding.youVideoList.refreshYouPage.page, 10)
            }
            //关注
            1 ->{
                // The followed feed needs a login. Logged-out users see the empty layout, whose
                // button opens the login screen.
                if(isLoggedIn()){
                    binding.youVideoList.visibility = View.VISIBLE
                    binding.emptyLayout.root.visibility = View.GONE
                    viewModel.loadFollowVideos(10,binding.youVideoList.refreshYouPage.page,
                        10)
                }else{
                    binding.youVideoList.visibility = View.GONE
                    binding.emptyLayout.root.visibility = View.VISIBLE
                    //登录
                    binding.emptyLayout.loginButton.setDebounceClickListener {
                        startActivity(
                            Intent(context, UserLoginActivity::class.java)
                                .putExtras(bundleOf())
                        )
                    }
                }
            }
            3 -> {
                // The nearby feed uses the location the app already has. Otherwise it must get
                // permission and a location before it can load anything.
                if(app.locationEntity!=null){
                    location = app.locationEntity
                    //附近
                    if(pageType==3){
                        viewModel.loadNearbyVideos(10,
                            gson.toJson(location), binding.youVideoList.refreshYouPage.page,
                            10)
                    }
                }else{
                    // The permission builder and location service are created only once. The
                    // service is registered as a lifecycle observer so it follows this fragment.
                    if (permissionHelper==null) {
                        permissionHelper = PermissionBuilder(this)
                    }
                    if (locationService == null) {
                        locationService = LocationService(getFragmentActivity())
                        lifecycle.addObserver(locationService!!)
                    }
                    locationService?.setListener(object : LocationService.LocationCallback {
                        override fun onLocationSuccess(locationEntity: LocationEntity) {
                            Logger.debug("locationResult","locationResult:${locationEntity}")
                            // The new location is stored here and in the app, then requestData
                            // runs again. This time the cached-location branch loads the feed.
                            location = locationEntity
                            app.updateLocation(locationEntity)
                            //定位成功后重新加载数据
                            requestData()
                        }

                        override fun onLocationError(errorCode: Int) {
                        }
                    })
                    // Permission is requested only for the first page, so load more never prompts.
                    if((binding.youVideoList.refreshYouPage.page == 1)){
                        requestLocationPermission()
                    }
                }
            }
            4 -> {
                // Returns only when arguments are null. A missing key reads as 0 and is stopped by
                // the next check.
                val collectionId = arguments?.getInt("subjectId") ?: return
                if(collectionId==0) return
                // A single subject has no paging, so refresh and load more are both turned off
                // before the one detail load.
                binding.youVideoList.refreshYouPage.setEnableRefresh(false)
                binding.youVideoList.refreshYouPage.setEnableLoadMore(false)
                viewModel.loadSubjectDetails(collectionId)
            }
        }
    }

    /**
     *  分享视频
     *  @param type 1：分享微信好友 2：分享微信朋友圈
     *  @param subjectEntity 视频对象
     */
    fun shareSubjectTo(type: Int, subjectEntity: SubjectEntity?) {
        // Null subjects and types other than 1 and 2 share nothing.
        subjectEntity?:return
        if(type == 1){
            WxShare.shareToSession(appContext,
                subjectEntity.webpageUrl,
                subjectEntity.title,
                subjectEntity.details,
                subjectEntity.cover.mediaUrl)
        }else if(type == 2){
            WxShare.shareToTimeline(appContext,
                subjectEntity.webpageUrl,
                subjectEntity.title,
                subjectEntity.details,
                subjectEntity.cover.mediaUrl)
        }
    }

    /**
     * 显示评论弹窗
     */
    /** Accessors for the action helpers (CommentAction, BookmarkAction, MoreDialogHandler …). */
    fun getCurrentSubject(): SubjectEntity? = currentSubject

    fun getCurrentPosition(): Int = currentPosition

    /**
     * Lets the action helpers change which row later result collectors redraw.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun getPlayerPosition(): Int = playerPosition

    fun getCommentDialog(): CommendMsgDialog? = commentDialog

    /**
     * Public entry point for helpers. It always builds a new comment dialog.
     */
    fun openComment(subjectId: Int) = showComment(subjectId)

    /**
     * Builds a new dialog and paging helper for the subject, then loads the first page right away.
     * Load more fetches the next page through the same loadComments call.
     */
    private fun showComment(subjectId:Int){
        commentDialog = CommendMsgDialog(appContext,object: CommentIdListener {

            override fun onRefresh() {
            }

            override fun onLoadMore() {
            }

            override fun onPublishComment(content: String?, commentType: Int, id: Int, subjectId: Int,
                                          commentId: Int, toCommentId: Int, beReplyId: Int,
                                          beReplyNickName: String, beReplyAvatar: String,
                                          parentPosition: Int) {

                // A stored userid of 0 means no logged-in user, and nothing is sent.
                val  userId = PreferencesUtil.get("userid",0)
                if(userId==0) return
                Logger.debug("comment","id:$id --subjectId:$subjectId --commentId:$commentId --type:$commentType --userI:$userId --content:$content --beReplyId:$beReplyId"+"--parentPosition:$parentPosition")
                viewModel.replyComment(id,subjectId,commentId,toCommentId,commentType,userId,content!!,beReplyId,parentPosition)
            }

            override fun onLoadSubComments(subjectId: Int,parentId:Int, page: Int,parentPosition: Int) {
                Logger.debug("getSecondList","请求二级评论接口:subjectId:$subjectId ---parentId:$parentId ---page:$page----parentPosition:$parentPosition")
                // Sub-comments load 10 per page. The parentPosition passed here comes back in
                // subCommentPage so the rows land under the right parent.
                viewModel.loadSubComments(parentPosition,subjectId,parentId,page,10)
            }

            override fun onDeleteSubComment(commentId: Int, parentPosition: Int, position: Int,commentType: Int) {
            }

            override fun onDeleteComment(commentId: Int, localType:Int, parentPosition:Int, position:Int, liked:Boolean) {
                Logger.debug("giveLikes","$commentId --$localType" +
                        "---$parentPosition --$position"+"----$liked")
                // This callback sends a like toggle with type 30 and the inverse of liked. The
                // videoCommentStampRecord collector accepts that type.
                viewModel.recordCommentStamp(localType,
                    30, commentId, !liked,parentPosition,position)
            }

        })
        commentDialog!!.setSubjectId(subjectId)
        loadMoreData = LoadMoreHelper(commentDialog!!.mAdapter)
        loadMoreData.setLoadMoreListener {
            loadComments(subjectId)
        }
        loadComments(subjectId)
    }

    /**
     *  加载评论
     */
    private fun loadComments(subjectId: Int) {
        // Page and page size both come from loadMoreData, so this needs the helper that
        // showComment set up.
        viewModel.loadVideoComments(subjectId,loadMoreData.page,loadMoreData.pageSize)
    }

    //请求定位权限
    private var permissionHelper:PermissionBuilder?=null

    /**
     * If either location permission is missing, an explanation popup appears first. Both are then
     * requested, and the result arrives in onGranted or onDenied.
     */
    private fun requestLocationPermission() {
        val accessFineLocation = Manifest.permission.ACCESS_FINE_LOCATION //精准定位
        val accessCoarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION //粗略定位
        val  finePermission = permissionHelper!!.hasAllPermissions(appContext,accessCoarseLocation,accessFineLocation)
        if(!finePermission){
            if(permissionTipView==null){
                permissionTipView = PermissionTipPopup(appContext,binding.root)
            }

            permissionTipView?.showPermissionTip("位置权限使用说明",
                "用于向你推荐周边范围内可能感兴趣的视频及相关信息")
        }
        permissionHelper?.setListener(this)
            ?.setPermissions(accessCoarseLocation,accessFineLocation)?.requestPermissions()
    }


    private var permissionTipView: PermissionTipPopup? = null
    private var locationService: LocationService? = null
    private var needsReset = false //是否需要重置

    /**
     * Closes the explanation popup and replaces the content with a prompt to turn on location.
     */
    override fun onDenied() {
        permissionTipView?.dismiss()
        showErrorContent(
            "“乡野集市” 请求获取定位权限。开启后，可精准为你推荐附近乡村好物及特色活动，提升使用体验",
            "打开定位",
            R.drawable.ic_not_permission,
            R.color.white,
            R.color.black
        )
    }

    /**
     * Starting location makes onLocationSuccess call requestData again, which then loads the
     * nearby feed.
     */
    override fun onGranted() {
        permissionTipView?.dismiss()
        binding.youVideoList.visibility =  View.VISIBLE
        locationService?.startLocation()
    }


    override fun onBusinessError(code: Int, msg: String?) {
        // After the base handling, the refresh layout's onRefresh is called with its inner layout.
        super.onBusinessError(code, msg)
       binding.youVideoList.refreshYouPage.onRefresh(binding.youVideoList.refreshYouPage.mRefreshLayout)
    }
    override fun loadData() {
        // The list is made visible first, in case an earlier location or login state hid it.
        binding.youVideoList.visibility =  View.VISIBLE
        requestData()
    }

    override fun onDestroy() {
        Logger.debug("VideoPlayerFragment","VideoPlayerFragment onDestroy")
        super.onDestroy()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The list stays in the foreground only while the fragment is both resumed and not hidden.
        updateVisibility(isResumed && !hidden)
        Logger.debug("onHiddenChanged","VideoPlayerFragment---onHiddenChanged:$hidden"+
                "---isResumed:$isResumed"
        )
    }

    override fun onPause() {
        super.onPause()
        updateVisibility(isResumed)
    }

    override fun onResume() {
        super.onResume()
        updateVisibility(isResumed && !isHidden)
    }

    /**
     * true puts the list in the foreground and false sends it to the background. onPause passes
     * isResumed; onResume and onHiddenChanged also require the fragment not to be hidden.
     */
    private fun updateVisibility(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            binding.youVideoList.setOnBackground(false)
        } else {
            binding.youVideoList.setOnBackground(true)
        }
    }


    /**
     * Each factory stores "type" plus optional keys. Missing keys read back as -1 for page_in and
     * hostType, and as 0 for subjectId.
     */
    companion object {
        fun newInstanceByType(page:Int): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            args.putInt("type", page)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceBySubject(page:Int,subjectId:Int): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            args.putInt("type", page)
            args.putInt("subjectId",subjectId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Adds page_in to the subject arguments. It controls the role passed to the more dialog.
         */
        fun newInstanceWithPage(page:Int,subjectId:Int,pageIn:Int): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            args.putInt("type", page)
            args.putInt("subjectId",subjectId)
            args.putInt("page_in",pageIn)
            fragment.arguments = args
            return fragment
        }

        /**
         * Adds hostType. A value of 1 enables the bottom comment bar when teenage mode is off.
         */
        fun newInstanceWithHost(page:Int,subjectId:Int,pageIn:Int,hostType:Int): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            args.putInt("type", page)
            args.putInt("subjectId",subjectId)
            args.putInt("page_in",pageIn)
            args.putInt("hostType",hostType)
            fragment.arguments = args
            return fragment
        }
    }
}
