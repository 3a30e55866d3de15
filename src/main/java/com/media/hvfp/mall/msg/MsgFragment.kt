package com.media.hvfp.mall.msg

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.storage.PreferenceUtils
import com.media.hvfp.mall.databinding.FragmentMsgBinding
import com.media.hvfp.mall.entity.NotifyMsNumberEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.TeenageModeActivity
import com.media.hvfp.mall.msg.activity.SySMsgActivity
import com.media.hvfp.mall.msg.vm.MsgVM
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.frame.BaseVMFragment

/**
 * 消息页：系统 / 订单 / 售后通知入口（带未读数），下方是会话列表的容器。
 * 通知类型即 notify-message 的 templateType：系统 2、订单 10、售后 20。
 */
class MsgFragment : BaseVMFragment<MsgVM, FragmentMsgBinding>() {

    /** 与宿主 MsgActivity 共用一个 MsgVM */
    override val viewModel: MsgVM by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentMsgBinding {
        return FragmentMsgBinding.inflate(inflater)
    }

    override fun initView() {
        // 由 MsgActivity 承载时标题栏在 Activity 上
        if (arguments?.getInt(KEY_PAGE_IN, 0) == 1) {
            binding.llTitle.visibility = View.GONE
            binding.viewStatus.visibility = View.GONE
        }
        binding.tvSysMsg.setDebounceClickListener { openNotices(TYPE_SYSTEM) }
        binding.tvOrderMsg.setDebounceClickListener { openNotices(TYPE_ORDER) }
        binding.tvSaleAfterMsg.setDebounceClickListener { openNotices(TYPE_AFTER_SALE) }
        binding.tvCloseTeenageMode.setDebounceClickListener {
            startActivity(Intent(requireContext(), TeenageModeActivity::class.java))
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.notifyMsgNum()
            it.finishRefresh(true)
        }
        viewModel.notifyMsNumbers.collectLastWithLifecycle(lifecycle) { showUnread(it) }
    }

    override fun loadData() {
        viewModel.notifyMsgNum()
    }

    override fun onResume() {
        super.onResume()
        // 青少年模式下不展示私信会话
        val teenage = PreferenceUtils.getInt("app_teenage_mode", 0) == 1
        binding.llTeenageMode.visibility = if (teenage) View.VISIBLE else View.GONE
        binding.fragmentContainerInMsg.visibility = if (teenage) View.GONE else View.VISIBLE
        // 从通知列表回来时刷新未读数
        if (isDataLoaded()) viewModel.notifyMsgNum()
    }

    private fun openNotices(type: Int) {
        startActivity(Intent(requireContext(), SySMsgActivity::class.java).putExtra("type", type))
    }

    private fun showUnread(list: List<NotifyMsNumberEntity>) {
        val counts = list.groupBy { it.templateType }.mapValues { e -> e.value.sumOf { it.count } }
        showBadge(binding.tvSysMsgNum, counts[TYPE_SYSTEM] ?: 0)
        showBadge(binding.tvOrderMsgNum, counts[TYPE_ORDER] ?: 0)
        showBadge(binding.tvSaleAfterNum, counts[TYPE_AFTER_SALE] ?: 0)
    }

    private fun showBadge(view: TextView, count: Int) {
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = if (count > 99) "99+" else count.toString()
    }

    companion object {
        const val TYPE_SYSTEM = 2
        const val TYPE_ORDER = 10
        const val TYPE_AFTER_SALE = 20
        private const val KEY_PAGE_IN = "page_in"

        /** pageIn 1：放在 MsgActivity 里 */
        fun newInstance(pageIn: Int): MsgFragment {
            return MsgFragment().apply { arguments = Bundle().apply { putInt(KEY_PAGE_IN, pageIn) } }
        }
    }
}
