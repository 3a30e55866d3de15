/*
 * Shows one subject's detail page: a header with author, like, bookmark and follow state, and a
 * paged list in which element 0 carries the subject, index 1 a comment title row and later rows
 * hold one-level comments. User actions call LocalImageTextVM, and collectors on its flows patch
 * the header, the list adapter or the second-level comment dialog in place rather than reloading.
 * Results arrive on separate flows with no reference to the row that asked, so click handlers
 * first record their target in shared fields (selectedIndex, currentComment, replyType,
 * stampPosition, dialogItemPosition), and the collectors read those fields to find the row to
 * update. initViews creates refreshPage and registers every collector.
 */
package com.media.hvfp.mall.local.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityLocalImageTextBinding
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.SecondCommentEntity
import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.entity.SubjectCommentTitleEntity
import com.media.hvfp.mall.entity.SubjectDetailsEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.checkLogin
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.local.adapter.LocalImageTextAdapter
import com.media.hvfp.mall.local.vm.LocalImageTextVM
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.widget.RecyclerViewItemTouchListener
import com.media.hvfp.mall.widget.comment.InputCommentDialog
import com.media.hvfp.mall.widget.comment.SecondCommentDialog
import com.media.hvfp.mall.widget.dialog.CommentMoreDialog
import com.media.hvfp.mall.widget.dialog.ReportDialog
import com.media.hvfp.mall.widget.dialog.SubjectDetailsMoreDialog
import com.media.hvfp.mall.wxapi.WxShare as WxShareUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.frame.BaseActivity
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import loadmore2.LoadMoreHelper
import loadmore2.OnLoadListener as RefreshListener
import loadmore2.RefreshLoadHelper as RefreshPageHelper
import logging.Logger as LogUtil
import app.storage.PreferenceUtils
import app.storage.ClickThrottle.allowAfterShortDelay as isValidClick

/**
 * Marked for Hilt injection; the base class is parameterised with the view model and binding types
 * declared below.
 */
@AndroidEntryPoint
class LocalImageActivity : Hilt_LocalImageActivity<LocalImageTextVM, ActivityLocalImageTextBinding>() {

    //打开二级评论弹窗的一级评论在列表中的位置
    var selectedIndex = -1
    //二级评论弹窗对应的一级评论
    var currentComment: OneLevelCommentEntity? = null

    //回复一级评论->1；在二级评论弹窗中回复->2；回复主题->3
    var replyType = 1
    //主题id
    var subjectId = -1
    /**
     * Read from the "page_in" extra. It is -1 when absent, which makes the more dialog use role 2;
     * any other value selects role 1.
     */
    var pageIn = -1
    /**
     * Set from the first list element each time the details flow emits. It is null until then, so
     * header clicks and share do nothing before the first load.
     */
    var subject: SubjectEntity? = null
    /**
     * Starts at 1, and the comment long-press sets it to 2 before the more dialog opens.
     */
    var commentMode = 1
    //是否开启了青少年模式
    var teenageMode = 0
    /**
     * Latest logged-in user, replaced on each emission of the app-wide user flow.
     */
    var userInfo : UserInfoEntity? = null

    /**
     * Created on the first tap of the more icon and then reused, so its listener is set only once.
     */
    var subjectMoreDialog : SubjectDetailsMoreDialog? = null
    //评论更多操作弹窗
    var commentMoreDialog: CommentMoreDialog? = null
    //回复弹窗
    var inputDialog: InputCommentDialog? = null
    //举报弹窗
    var reportDialog: ReportDialog? = null

    /**
     * The reply being answered inside the second-level dialog, stored by
     * SecondCommentListener.onReply.
     */
    var replySubComment: SubCommentEntity? = null

    //点赞的一级评论在列表中的位置
    var stampPosition = 0
    //一级评论对应的二级评论弹框中item的位置
    var dialogItemPosition = 0

    /**
     * The dialog that shows second-level comments for currentComment. It is replaced by a new
     * instance whenever a different comment, or one whose dialog is still showing, is opened.
     * Collectors null-check it before touching its adapter.
     */
    var secondCommentDialog: SecondCommentDialog? = null
    //二级评论分页变量
    lateinit var loadMoreData: LoadMoreHelper<SecondCommentEntity>
    /**
     * Comment captured at long-press. The more dialog's callback reads this field rather than a
     * local, so it acts on the most recently long-pressed comment.
     */
    var moreDialogComment: OneLevelCommentEntity? = null
    /**
     * Built lazily with this activity. It is shared by the list, the refresh helper and every
     * collector that indexes adapter.data.
     */
    val adapter: LocalImageTextAdapter by lazy { LocalImageTextAdapter(this)  }
    //App级共用的ViewModel
    private val appViewModel: AppViewModel by globalViewModels()
    //列表
    lateinit var refreshPage: RefreshPageHelper<SubjectDetailsEntity>

    /**
     * Inflates the screen binding with the base class's inflater.
     */
    override fun createBinding(): ActivityLocalImageTextBinding = ActivityLocalImageTextBinding.inflate(inflater)

    /**
     * Activity-scoped view model; every flow collected in initViews comes from it.
     */
    override val viewModel: LocalImageTextVM by viewModels()
    private val mContext: Context get() = this

    override fun onAttachReady() {
        super.onAttachReady()

    }

    override fun applyWindowBackground() {
        // Window background is the gray_100 colour resource, loaded as a drawable.
        window.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.gray_100))
    }

    /**
     * requestData reads subjectId and teenageMode, which initViews assigns from the intent and
     * preferences.
     */
    override fun initData() {
        //请求详情
        requestData()
    }

    /**
     * Reads the extras and applies teen-mode visibility. It then wires the list, the click
     * listeners and all view-model collectors; a missing subject id ends the activity before any
     * of that wiring.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Missing extras default to -1.
        subjectId = intent.getIntExtra("subjectId", -1)
        pageIn = intent.getIntExtra("page_in", -1)
        // -1 means no subject was passed. The activity finishes and returns, leaving refreshPage
        // and the collectors unset.
        if (subjectId == -1) {
            finish()
            showActivityToast("该主题不存在")
            return
        }
        // Read from preferences with default 0. Value 1 hides the entries below and is also sent
        // with every details request.
        teenageMode = PreferenceUtils.getInt("app_teenage_mode", 0)
        //青少年模式下隐藏关注、更多、评论和收藏入口
        if (teenageMode == 1) {
            // Teen mode hides follow, more, the comment entry, the comment count and bookmark; the
            // like control stays visible.
            binding.tvAttention.visibility = View.GONE
            binding.ivReportSubject.visibility = View.GONE
            binding.llComment.visibility = View.GONE
            binding.tvCommentNumber.visibility = View.GONE
            binding.tvSubjectCollection.visibility = View.GONE
        } else {
            // Visibility is set explicitly in both branches, so the result does not depend on the
            // layout's defaults.
            binding.tvAttention.visibility = View.VISIBLE
            binding.ivReportSubject.visibility = View.VISIBLE
            binding.llComment.visibility = View.VISIBLE
            binding.tvCommentNumber.visibility = View.VISIBLE
            binding.tvSubjectCollection.visibility = View.VISIBLE
        }

        //当前登录用户信息
        app.userInfoFlow.collectDisWithLifecycle(lifecycle) {
            // Stored on each emission of app.userInfoFlow while the lifecycle is active.
            userInfo = it
        }

        //返回
        binding.backImage.setDebounceClickListener {
            finish()
        }

        //设置列表
        binding.rvSubject.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.rvSubject.adapter = adapter
        // The helper wraps the same list, adapter and refresh layout. Pull-to-refresh reloads page
        // 1 through requestData, and load-more uses the helper's own page counters.
        refreshPage = RefreshPageHelper(binding.rvSubject, adapter, binding.refreshLayout).apply {
            listener = object : RefreshListener {
                override fun onRefresh() {
                    // Refresh always restarts from page 1, size 10, of the details.
                    requestData()
                }

                override fun onLoadMore() {
                    // Uses refreshPage.pageIndex and pageSize, so the helper owns the paging
                    // position.
                    requestNextPage()
                }
            }
        }

        //监听刷新数据事件
        appViewModel.refreshSubjectEvents.collectLastWithLifecycle(lifecycle) {
            //请求详情
            requestData()
        }

        //查看更多二级评论
        adapter.setOnSubCommentClickListener { _, _, position ->
            if (selectedIndex == position && secondCommentDialog?.getAdapter()?.data?.firstOrNull()?.oneLevelCommentEntity === adapter.data[position].oneLevelCommentEntity) {
                // The dialog for the same position and comment is shown again without reloading; any other
                // case builds a new dialog and reloads from page 1.
                val dialog = secondCommentDialog
                // The dialog is reused only when it exists and is hidden. If it is still showing,
                // control falls through and a fresh dialog replaces it.
                if (dialog != null) {
                    if (!dialog.isShowing) {
                        dialog.show()
                        return@setOnSubCommentClickListener
                    }
                }
            }
            // Fresh path: the comment is stored in currentComment so that the collectors and the
            // pager below can reach it.
            val item = adapter.data[position]
            LogUtil.d("setOnLookMoreComment", "index:$position")
            val comment = item.oneLevelCommentEntity
            currentComment = comment
            if (comment != null) {
                // Page 1 of 10 is requested before the new dialog exists. The subCommentPageResult
                // collector reads secondCommentDialog and loadMoreData, which the next lines
                // assign. parentPosition is the list position minus one; for example, row 4 sends
                // 3.
                loadSubComments(position - 1, comment.subjectId, comment.id, 1, 10)
            }
            // CommentActionListener receives this activity; the new dialog's adapter starts empty,
            // which the page collector uses to build the header rows.
            secondCommentDialog = SecondCommentDialog(this, CommentActionListener(this))
            if (!secondCommentDialog!!.isShowing) {
                secondCommentDialog?.show()
            }
            // A new pager for the new dialog's adapter, so paging starts over for each opened
            // comment.
            loadMoreData = LoadMoreHelper(secondCommentDialog!!.getAdapter())
            loadMoreData.setLoadMoreListener {
                LogUtil.d("loadMoreData", "loadMoreData:加载更多子评论")
                // currentComment is read when more is requested, while position is the value
                // captured when this dialog was opened.
                currentComment?.let {
                    loadSubComments(position - 1, it.subjectId, it.id, loadMoreData.page, loadMoreData.pageSize)
                }
            }
            // Recorded last, so the reuse test above compares against the dialog just built.
            selectedIndex = position
        }
        //设置子条目中可点击组件的id
        adapter.addChildClickViewIds(R.id.tv_first_comment, R.id.tv_first_reply, R.id.iv_first_comment_stamp, R.id.iv_first_user_avatar)
        //回复、点赞、头像点击
        adapter.setOnItemChildClickListener { _, view, position ->
            if (isValidClick(view.id)) {
                // Only clicks that pass isValidClick for this view id reach here.
                val item = adapter.data[position]
                when (view.id) {
                    // Targets this row with replyType 1. The comment id is used as id, commentId
                    // and parentId, and the comment's author is the person replied to.
                    R.id.tv_first_comment -> {
                        selectedIndex = position
                        replyType = 1
                        val comment = item.oneLevelCommentEntity
                        currentComment = comment
                        if (comment != null) {
                            showInputDialog(1, comment.id, comment.subjectId, comment.id, comment.id,
                                comment.user.id, comment.user.nickname, comment.user.avatar, position)
                        }
                    }
                    // Same handling as the comment text branch.
                    R.id.tv_first_reply -> {
                        selectedIndex = position
                        replyType = 1
                        val comment = item.oneLevelCommentEntity
                        currentComment = comment
                        if (comment != null) {
                            showInputDialog(1, comment.id, comment.subjectId, comment.id, comment.id,
                                comment.user.id, comment.user.nickname, comment.user.avatar, position)
                        }
                    }
                    R.id.iv_first_comment_stamp -> {
                        // Stored so the stampRecord collector knows which list row to update when
                        // the result arrives.
                        stampPosition = position
                        item.oneLevelCommentEntity?.let {
                            // Requests the opposite of the current like state; the local count
                            // changes only when the result flow emits.
                            viewModel.stampRecord(2, 30, it.id, !it.stampRecord)
                        }
                    }
                    R.id.iv_first_user_avatar -> {
                        //一级评论中用户头像的点击事件
                        item.oneLevelCommentEntity?.let {
                            // Opens the commenter's profile, passing their userId under "user_id".
                            startActivity(Intent(this, OtherPersonActivity::class.java).putExtras(bundleOf("user_id" to it.userId)))
                        }
                    }
                }
            }
        }

        //长按一级评论弹出更多操作
        val touchListener = RecyclerViewItemTouchListener(mContext, binding.rvSubject)
        // Only rows of itemType 3, the one-level comments, open the more dialog; long-press on any
        // other row does nothing.
        touchListener.setLongPressListener { position ->
            val item = adapter.data[position]
            if (item.itemType == 3) {
                moreDialogComment = item.oneLevelCommentEntity
                commentMode = 2
                if (commentMoreDialog == null) {
                    // Created once and reused; its click callback is replaced on each long-press,
                    // so position refers to the latest pressed row.
                    commentMoreDialog = CommentMoreDialog()
                }
                commentMoreDialog?.let { dialog ->
                    dialog.setOnClickItem { _, action ->
                        val comment = moreDialogComment ?: return@setOnClickItem
                        // Action 1 sets up a reply exactly as the reply view does, with this row
                        // as selectedIndex. Any other action goes to viewModel.report, with
                        // commentMode already 2 at this point.
                        if (action == 1) {
                            replyType = 1
                            selectedIndex = position
                            currentComment = comment
                            showInputDialog(1, comment.id, comment.subjectId, comment.id, comment.id,
                                comment.user.id, comment.user.nickname, comment.user.avatar, selectedIndex)
                        } else {
                            viewModel.report(1, 10)
                        }
                    }.show(supportFragmentManager, "commentMoreDialog")
                }
            }
        }
        binding.rvSubject.addOnItemTouchListener(touchListener)

        //详情
        viewModel.subjectDetailsList.collectLastWithLifecycle(lifecycle) {
            // Element 0 is read as the header; the header and subject update only when that
            // element carries localHomeEntity.
            it[0].localHomeEntity?.apply {
                // Kept for the click handlers and share, which all act on this object.
                subject = this
                binding.tvNickname.text = user.nickname
                //设置头像
                if (user.avatar == "") {
                    // An empty avatar URL falls back to the launcher icon.
                    binding.ivAvatarImage.setImageResource(R.mipmap.ic_launcher_round)
                } else {
                    ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, user.avatar, binding.ivAvatarImage, R.drawable.shape_e5e5e5_0dp)
                }
                //底部数据
                if (comment > 0L) {
                    // Counts above zero show the number, otherwise the label text; the bookmark
                    // and like counts below follow the same rule.
                    binding.tvCommentNumber.text = comment.toString()
                } else {
                    binding.tvCommentNumber.text = "评论"
                }
                // The icon follows bookmarkRecord. setBounds is required because
                // setCompoundDrawables draws each drawable at the bounds it already has.
                if (bookmarkRecord) {
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_subject_collected)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.tvSubjectCollection.setCompoundDrawables(null, drawable, null, null)
                } else {
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_comment_image_text_collection)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.tvSubjectCollection.setCompoundDrawables(null, drawable, null, null)
                }
                if (bookmark > 0L) {
                    binding.tvSubjectCollection.text = bookmark.toString()
                } else {
                    binding.tvSubjectCollection.text = "收藏"
                }
                if (stamp > 0L) {
                    binding.tvSubjectStamp.text = stamp.toString()
                } else {
                    binding.tvSubjectStamp.text = "点赞"
                }
                if (stampRecord) {
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_subject_stamp_checked)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.tvSubjectStamp.setCompoundDrawables(null, drawable, null, null)
                } else {
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_subject_stamp)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.tvSubjectStamp.setCompoundDrawables(null, drawable, null, null)
                }
                //关注
                if (followRecord) {
                    // Followed state shows no icon, the checked background and dark text;
                    // unfollowed shows the add icon, the normal background and blue text.
                    binding.tvAttention.setCompoundDrawables(null, null, null, null)
                    binding.tvAttention.setBackgroundResource(R.drawable.shape_local_details_attention_checked)
                    binding.tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.gray_900))
                    binding.tvAttention.text = "已关注"
                } else {
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_local_add_attention)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.tvAttention.setBackgroundResource(R.drawable.shape_local_details_attention_normal)
                    binding.tvAttention.setCompoundDrawables(drawable, null, null, null)
                    binding.tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.blue_100))
                    binding.tvAttention.text = "关注"
                }
            }

            // The whole emitted list, including header and title rows, is handed to the refresh
            // helper.
            refreshPage.setData(it)
            // Load-more is re-enabled only with more than three rows and a last row not of
            // itemType 4. For example, 5 rows ending in a comment re-enable it; 5 rows ending in
            // type 4 do not.
            if (it.size > 3 && it[it.size - 1].itemType != 4) {
                binding.refreshLayout.setEnableLoadMore(true)
                binding.refreshLayout.resetNoMoreData()
            }
        }

        //评论分页数据
        viewModel.subjectDetailsResult.collectLastWithLifecycle(lifecycle) {
            // Later comment pages arrive here and go through the same helper.
            refreshPage.setData(it)
        }

        //发表评论成功
        viewModel.subComment.collectLastWithLifecycle(lifecycle) { entity ->
            if (replyType == 1) {
                // replyType 1 replaces the row's preview list with just the new reply and raises
                // its total by one; for example, total 3 becomes 4 showing one reply. Payload 2
                // refreshes that part of row selectedIndex.
                val list = ArrayList<SubCommentEntity>()
                list.add(entity)
                currentComment?.let {
                    it.subCommentPage.total = it.subCommentPage.total + 1
                    it.subCommentPage.list.clear()
                    it.subCommentPage.list.addAll(list)
                }
                adapter.notifyItemChanged(selectedIndex, 2)
            } else if (replyType == 2) {
                // replyType 2 inserts the reply at index 2 of the dialog list, right after the
                // header comment (0) and the title row (1). It then raises the parent's total in
                // the main list.
                if (secondCommentDialog != null) {
                    val secondComment = SecondCommentEntity(null, entity)
                    secondCommentDialog?.getAdapter()?.addData(2, secondComment)
                    currentComment?.let {
                        it.subCommentPage.total = it.subCommentPage.total + 1
                    }
                    adapter.notifyItemChanged(selectedIndex, 2)
                }
            } else if (replyType == 3) {
                // replyType 3 is a new one-level comment. A trailing type 4 row is dropped, the
                // title count held at index 1 goes up by one (for example 7 to 8), and the comment
                // is inserted below.
                if (adapter.data.size > 0) {
                    if (adapter.data[adapter.data.size - 1].itemType == 4) {
                        adapter.removeAt(adapter.data.size - 1)
                    }
                    val commentTitleEntity = adapter.data[1].commentTitleEntity
                    if (commentTitleEntity != null) {
                        commentTitleEntity.total = commentTitleEntity.total + 1
                        adapter.notifyItemChanged(1)
                    }
                    binding.refreshLayout.resetNoMoreData()
                }
                // The new one-level comment is copied field by field from the returned reply and
                // wrapped as type 3, the same item type that the long-press handler treats as a
                // one-level comment. It belongs to this subject, which a reply to it sends on.
                val detailsEntity = SubjectDetailsEntity(type = 3)
                val newComment = OneLevelCommentEntity(subjectId = subjectId)
                newComment.id = entity.id
                newComment.user = entity.user
                newComment.userId = entity.userId
                newComment.stamp = entity.stamp
                newComment.createTime = entity.createTime
                newComment.sendTime = entity.sendTime
                newComment.details = entity.details
                detailsEntity.oneLevelCommentEntity = newComment
                detailsEntity.type = 3
                // Index 2 places it above older comments and below the header (0) and title (1).
                adapter.addData(2, detailsEntity)
            }
        }

        //二级评论分页数据
        viewModel.subCommentPageResult.collectLastWithLifecycle(lifecycle) {
            // An empty dialog list marks the first page for a newly opened dialog.
            val data = secondCommentDialog?.getAdapter()?.data ?: emptyList()
            if (data.isEmpty()) {
                // First page: a header row with the one-level comment (type 1), a title row with
                // the total (type 2), then each reply as type 3. For example, 10 replies give 12
                // rows.
                val dataList = arrayListOf<SecondCommentEntity>()
                //添加一级评论
                dataList.add(SecondCommentEntity(currentComment, null, type = 1))
                //添加评论标题
                dataList.add(SecondCommentEntity(null, null, SubjectCommentTitleEntity(it.total), 2))
                for (subCommentEntity in it.list) {
                    dataList.add(SecondCommentEntity(null, subCommentEntity, type = 3))
                }
                loadMoreData.setData(dataList)
            } else if (data[0].type == 1) {
                // Later pages add only reply rows; a list whose first row is not the header is
                // left unchanged.
                val dataList = arrayListOf<SecondCommentEntity>()
                for (subCommentEntity in it.list) {
                    dataList.add(SecondCommentEntity(null, subCommentEntity, type = 3))
                }
                loadMoreData.setData(dataList)
            }
        }

        //点赞状态变更
        viewModel.stampRecord.collectLastWithLifecycle(lifecycle) {
            // Type 20 matches the subject like call further down, and type 30 the comment calls.
            // localType 2 is a main list row at stampPosition; localType 3 is a dialog row at
            // dialogItemPosition.
            if (it.type == 20) {
                //主题
                subject?.let { subjectEntity ->
                    if (subjectEntity.stampRecord) {
                        // Unlike clears the flag and lowers the count by one, held at zero: 5
                        // becomes 4 and 0 stays 0.
                        subjectEntity.stampRecord = false
                        if (subjectEntity.stamp <= 0L) {
                            subjectEntity.stamp = 0L
                        } else {
                            subjectEntity.stamp = subjectEntity.stamp - 1L
                        }
                        val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_subject_stamp)
                        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        binding.tvSubjectStamp.setCompoundDrawables(null, drawable, null, null)
                    } else {
                        // Like sets the flag and raises the count by one; a negative count becomes
                        // 1.
                        subjectEntity.stampRecord = true
                        if (subjectEntity.stamp < 0L) {
                            subjectEntity.stamp = 1L
                        } else {
                            subjectEntity.stamp = subjectEntity.stamp + 1L
                        }
                        val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_subject_stamp_checked)
                        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        binding.tvSubjectStamp.setCompoundDrawables(null, drawable, null, null)
                    }
                    // Here the number is shown even when it is 0.
                    binding.tvSubjectStamp.text = subjectEntity.stamp.toString()
                    // Publishes the current time to AppViewModel's refresh time.
                    appViewModel.setRefreshTime(System.currentTimeMillis())
                }
            } else if (it.type == 30) {
                if (it.localType == 2) {
                    //一级评论
                    val comment = adapter.data[stampPosition].oneLevelCommentEntity
                    if (comment != null) {
                        if (comment.stampRecord) {
                            comment.stampRecord = false
                            // At 0 the count stays 0 on unlike; otherwise it drops by one.
                            if (comment.stamp == 0L) {
                                comment.stamp = 0L
                            } else {
                                comment.stamp = comment.stamp - 1L
                            }
                        } else {
                            comment.stampRecord = true
                            if (comment.stamp < 0L) {
                                comment.stamp = 1L
                            } else {
                                comment.stamp = comment.stamp + 1L
                            }
                        }
                        // Payload 1 refreshes only the like part of the row.
                        adapter.notifyItemChanged(stampPosition, 1)
                        //刷新二级评论弹窗中一级评论的点赞数
                        if (secondCommentDialog != null) {
                            // Row 0 of the dialog is its header comment. When the dialog was
                            // opened on this same comment, it holds the same object and shows the
                            // new count.
                            secondCommentDialog?.getAdapter()?.notifyItemChanged(0, 1)
                        }
                    }
                } else if (it.localType == 3) {
                    //二级评论弹窗中的评论
                    secondCommentDialog?.let { dialog ->
                        if (dialogItemPosition == 0) {
                            // Row 0 holds currentComment, the same object as the main list item,
                            // so row selectedIndex in the list is refreshed as well.
                            val comment = dialog.getAdapter().data[dialogItemPosition].oneLevelCommentEntity
                            comment?.apply {
                                if (stampRecord) {
                                    stampRecord = false
                                    if (stamp == 0L) {
                                        stamp = 0L
                                    } else {
                                        stamp = stamp - 1L
                                    }
                                } else {
                                    stampRecord = true
                                    if (stamp < 0L) {
                                        stamp = 1L
                                    } else {
                                        stamp = stamp + 1L
                                    }
                                }
                            }
                            dialog.getAdapter().notifyItemChanged(dialogItemPosition, 1)
                            adapter.notifyItemChanged(selectedIndex)
                        } else {
                            // Any other dialog row holds a reply, refreshed with payload 2.
                            val comment = dialog.getAdapter().data[dialogItemPosition].subCommentEntity
                            comment?.apply {
                                if (stampRecord) {
                                    stampRecord = false
                                    if (stamp == 0L) {
                                        stamp = 0L
                                    } else {
                                        stamp = stamp - 1L
                                    }
                                } else {
                                    stampRecord = true
                                    if (stamp < 0L) {
                                        stamp = 1L
                                    } else {
                                        stamp = stamp + 1L
                                    }
                                }
                            }
                            dialog.getAdapter().notifyItemChanged(dialogItemPosition, 2)
                        }
                    }
                }
            }
        }

        //收藏操作
        viewModel.collectionRecord.collectLastWithLifecycle(lifecycle) {
            // Toggles the local bookmark flag and count without reading a value from the result;
            // for example, 3 while bookmarked becomes 2 and the icon resets.
            subject?.let { entity ->
                if (entity.bookmarkRecord) {
                    entity.bookmarkRecord = false
                    if (entity.bookmark == 0L) {
                        entity.bookmark = 0L
                    } else {
                        entity.bookmark = entity.bookmark - 1L
                    }
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_comment_image_text_collection)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.tvSubjectCollection.setCompoundDrawables(null, drawable, null, null)
                } else {
                    entity.bookmarkRecord = true
                    if (entity.bookmark < 0L) {
                        entity.bookmark = 1L
                    } else {
                        entity.bookmark = entity.bookmark + 1L
                    }
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_subject_collected)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.tvSubjectCollection.setCompoundDrawables(null, drawable, null, null)
                }
                // Zero shows the label text; any other count shows the number.
                if (entity.bookmark == 0L) {
                    binding.tvSubjectCollection.text = "收藏"
                } else {
                    binding.tvSubjectCollection.text = entity.bookmark.toString()
                }
                //刷新总列表
                appViewModel.setRefreshTime(System.currentTimeMillis())
            }
        }

        //关注操作
        viewModel.collectionRecordAction.collectLastWithLifecycle(lifecycle) {
            // Follow state is toggled locally in the same way; no follower count is kept.
            subject?.let { entity ->
                if (entity.followRecord) {
                    entity.followRecord = false
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_local_add_attention)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.tvAttention.setBackgroundResource(R.drawable.shape_local_details_attention_normal)
                    binding.tvAttention.setCompoundDrawables(drawable, null, null, null)
                    binding.tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.blue_100))
                    binding.tvAttention.text = "关注"
                } else {
                    entity.followRecord = true
                    binding.tvAttention.setCompoundDrawables(null, null, null, null)
                    binding.tvAttention.setBackgroundResource(R.drawable.shape_local_details_attention_checked)
                    binding.tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.gray_900))
                    binding.tvAttention.text = "已关注"
                }
            }
        }

        //举报成功提示 (submitReport reports success on status)
        viewModel.status.collectLastWithLifecycle(lifecycle) {
            this@LocalImageActivity.showActivityToast("已举报成功")
        }

        //举报的理由
        viewModel.dictList.collectLastWithLifecycle(lifecycle) { dictInfoList ->
            if (reportDialog == null) {
                // Created once. Each emitted reason list reuses it, resets its items and listener,
                // and shows it again.
                reportDialog = ReportDialog()
            }
            reportDialog?.let { dialog ->
                dialog.setItems(dictInfoList)
                // The reason row reports the target of commentMode (1 subject, 2 comment, 3 reply).
                dialog.setOnItemClickListener(ReportItemClickListener(this, dialog)).setDismissCallback {
                    dialog.dismiss()
                }.show(supportFragmentManager, "reportDialog")
            }
        }

        //操作成功后通知刷新并关闭页面
        viewModel.status.collectLastWithLifecycle(lifecycle) {
            //刷新总列表
            appViewModel.setRefreshTime(System.currentTimeMillis())
            // This is a second collector on viewModel.status, so each emission also runs the toast
            // collector above before this one publishes a refresh time and closes the page.
            finish()
        }

        //点击点赞
        binding.tvSubjectStamp.setDebounceClickListener {
            // checkLogin gates each header action; the block acts only on a loaded subject.
            checkLogin(this) {
                subject?.let {
                    // Arguments 1 and 20 mark a subject like, matching the type 20 branch of the
                    // stampRecord collector.
                    viewModel.stampRecord(1, 20, it.id, !it.stampRecord)
                }
            }
        }
        //点击评论
        binding.llComment.setDebounceClickListener {
            checkLogin(this) {
                subject?.let {
                    // replyType 3 routes the posted comment to the new one-level branch of the
                    // subComment collector. Type 0 with ids 0 marks a comment on the subject
                    // itself.
                    replyType = 3
                    showInputDialog(0, 0, it.id, 0, 0, it.userId, it.user.nickname, it.user.avatar, -1)
                }
            }
        }
        // The count label opens the same subject comment input as the comment entry.
        binding.tvCommentNumber.setDebounceClickListener {
            checkLogin(this) {
                subject?.let {
                    replyType = 3
                    showInputDialog(0, 0, it.id, 0, 0, it.userId, it.user.nickname, it.user.avatar, -1)
                }
            }
        }
        //点击收藏
        binding.tvSubjectCollection.setDebounceClickListener {
            checkLogin(this) {
                subject?.let {
                    // Requests the inverse bookmark state; the collectionRecord collector flips
                    // local state when it emits.
                    viewModel.collectionSubject(1, it.id, !it.bookmarkRecord)
                }
            }
        }
        //点击关注
        binding.tvAttention.setDebounceClickListener {
            checkLogin(this) {
                subject?.let {
                    // Follows or unfollows the subject's author by userId, asking for the inverse
                    // of followRecord.
                    viewModel.followRecord(it.userId, !it.followRecord)
                }
            }
        }

        //更多操作
        binding.ivReportSubject.setDebounceClickListener {
            // Created and given its listener only once; later taps reuse it.
            if (subjectMoreDialog == null) {
                subjectMoreDialog = SubjectDetailsMoreDialog(mContext)
                // Share rows share (1 friend, 2 moments); the report row sets mode 1 and loads the reasons.
                subjectMoreDialog?.setListener(SubjectDetailsActionListener(this))
            }
            subjectMoreDialog?.let { dialog ->
                if (pageIn == -1) {
                    // With no page_in extra the dialog gets role 2; any passed value gives role 1.
                    dialog.applyRoleVisibility(2)
                } else {
                    dialog.applyRoleVisibility(1)
                }
                // Skips showing again while it is already open.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }

        //查看用户主页
        binding.ivAvatarImage.setDebounceClickListener {
            // Opens the author's profile only once a subject is loaded.
            subject?.let {
                startActivity(Intent(this, OtherPersonActivity::class.java).putExtras(bundleOf("user_id" to it.userId)))
            }
        }
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // Always page 1, size 10, with the teen mode flag; the result arrives on
        // subjectDetailsList.
        viewModel.getSubjectDetails(teenageMode, subjectId, 1, 10)
    }

    /**
     * 请求分页数据
     */
    private fun requestNextPage() {
        // The next page comes from the helper's pageIndex and pageSize; results arrive on
        // subjectDetailsResult.
        viewModel.getSubjectDetailsComment(subjectId, refreshPage.pageIndex, refreshPage.pageSize)
    }

    //请求二级评论
    fun loadSubComments(parentPosition: Int, subjectId: Int, commentId: Int, pageNo: Int, pageSize: Int) {
        // Results arrive on subCommentPageResult and fill the second-level dialog through
        // loadMoreData.
        viewModel.getSubComment(parentPosition, subjectId, commentId, pageNo, pageSize)
    }

    //状态栏占位高度设为状态栏高度
    private fun setStatusBarHeight() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // The cast requires the placeholder to sit in a LinearLayout; any other parent type throws
        // ClassCastException.
        val params = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
        params.height = statusBarHeight
        binding.viewStatus.layoutParams = params
    }

    //分享到微信
    fun share(type: Int) {
        // Does nothing without a loaded subject, or for types other than 1 (session) and 2
        // (timeline).
        if (subject != null) {
            if (type == 1) {
                // Passes the subject's web page URL, title, details and cover media URL.
                WxShareUtil.shareToSession(mContext, subject!!.webpageUrl, subject!!.title, subject!!.details, subject!!.cover.mediaUrl)
            } else if (type == 2) {
                WxShareUtil.shareToTimeline(mContext, subject!!.webpageUrl, subject!!.title, subject!!.details, subject!!.cover.mediaUrl)
            }
        }
    }

    //回复弹窗
    fun showInputDialog(type: Int, id: Int, subjectId: Int, commentId: Int, parentId: Int, beReplyId: Int, beReplyNickName: String, beReplyAvatar: String, parentPosition: Int) {
        // One input dialog is reused for every reply. A call made while it is showing is ignored,
        // so the earlier target is kept.
        if (inputDialog == null) {
            inputDialog = InputCommentDialog(mContext)
        }
        if (inputDialog!!.isShowing) {
            return
        }

        //回复的hint文案
        if (type != 0 && type != 1) {
            // Any type other than 0 and 1, such as 2 from the dialog, names the replied user; 0
            // and 1 use the general prompt.
            inputDialog?.setInputHint("回复 $beReplyNickName")
        } else {
            inputDialog?.setInputHint("我也要参与评论~")
        }

        //设置最大输入字数限制
        inputDialog?.setMaxLength(200)
        // The dialog is shown before the listener is set. The listener is replaced on every call,
        // so a submit posts with the arguments of the latest call.
        inputDialog?.show()

        inputDialog?.setListener(object : InputCommentDialog.Listener {
            override fun onCommentCallback(content: String) {
                // The sender id comes from the preferences key "userid", default 0. The result
                // returns on subComment and is handled according to replyType.
                viewModel.commentReplay(id, subjectId, commentId, parentId, type, PreferenceUtils.getInt("userid", 0), content, beReplyId)
            }
        })
    }

    //二级评论弹窗中的回复、点赞操作
    inner class SecondCommentListener {
        /**
         * Called by the dialog for a reply row; nothing happens unless both the opened comment and
         * the row's reply exist.
         */
        fun onReply(position: Int, item: SecondCommentEntity) {
            val comment = currentComment ?: return
            val subComment = item.subCommentEntity ?: return
            dialogItemPosition = position
            replyType = 2
            replySubComment = subComment
            // The reply is tied to the opened one-level comment through commentId and parentId,
            // while id and the replied user come from the reply row.
            showInputDialog(2, subComment.id, comment.subjectId, comment.id, comment.id,
                subComment.user.id, subComment.user.nickname, subComment.user.avatar, selectedIndex)
        }

        fun onStamp(position: Int, item: SecondCommentEntity) {
            // The position is saved so the stamp collector can find the dialog row. Whichever
            // entity the row holds is sent with localType 3 and the inverse like state.
            dialogItemPosition = position
            item.oneLevelCommentEntity?.let {
                viewModel.stampRecord(3, 30, it.id, !it.stampRecord)
            }
            item.subCommentEntity?.let {
                viewModel.stampRecord(3, 30, it.id, !it.stampRecord)
            }
        }
    }

    override fun onDestroy() {
        // The input dialog is dismissed and dropped so its window does not outlive the activity.
        inputDialog?.dismiss()
        // Cleared so that a later showInputDialog call would build a new dialog.
        inputDialog = null
        super.onDestroy()
    }

    override fun onNetworkError(code: Int, msg: String?) {
        super.onNetworkError(code, msg)
        // This code additionally shows a deletion toast.
        if (code == 1050013000) {
            showActivityToast("帖子已被删")
        }
        // Every network error ends the helper's current request and, after one second, closes the
        // page; lifecycleScope cancels the delay if the activity is destroyed first.
        refreshPage.finishRequest()

        lifecycleScope.launch {
            delay(1000)
            this@LocalImageActivity.finish()
        }
    }
}
