/*
 * Runs the settings screen: plain rows open other screens through one onClick, the logout row
 * signs the user out or opens login, and three settle-in rows are shown, hidden or blocked from
 * the merchant info in SettingVM. Merchant data takes one path: initData or a qualifying activity
 * result calls requestMerchantsInfo, SettingVM fetches, and the merchantInfo collector in
 * initViews redraws the rows and stores reviewStatus. The settle-in tap handlers read that shared
 * reviewStatus when tapped, launch MerchantsSettleInActivity through resultLauncher, and a result
 * with extra_data 1 starts the fetch again. Sign-out starts in the dialog, and the screen is left
 * only from the logoutTime collector.
 */
package com.media.hvfp.mall.me.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.media.hvfp.mall.databinding.ActivitySettingBinding
import com.media.hvfp.mall.me.viewmodel.SettingVM
import com.media.hvfp.mall.widget.dialog.LogOutDialog
import com.media.mall.AppResources
import com.media.mall.MainActivity
import com.media.hvfp.mall.entity.MerchantInfoEntity
import com.media.hvfp.mall.ext.clearUserInfo
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.ext.isLoggedIn
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setClickHandler
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.login.UserLoginActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.frame.BaseActivity
import logging.Logger

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<SettingVM, ActivitySettingBinding>(),
    View.OnClickListener {
    /**
     * viewModels() creates the ViewModel lazily on first access, scoped to this activity, and the
     * viewModel override below hands it to the base class.
     */
    private val settingViewModel: SettingVM by viewModels()
    override fun createBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater)
    }

    override val viewModel: SettingVM
        get() = settingViewModel

    /**
     * Registered while the activity is being constructed, which meets the rule that
     * registerForActivityResult is called before the activity is started. Registering it later,
     * for example inside a click handler, throws IllegalStateException.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result -> handleActivityResult(result) })
    private var logOutDialog: LogOutDialog? = null
    /**
     * Holds the reviewStatus from the last non-null merchant info. It starts at 0, the value the
     * settle-in tap handlers reject, so those taps do nothing until merchantInfo delivers an
     * entity whose status is not 0. A null entity leaves it unchanged, and a null reviewStatus
     * passes the != 0 check.
     */
    var reviewStatus: Int? = 0

    /**
     * Refetches only for RESULT_OK with an int extra_data of 1. Examples: OK with no extra gives
     * the default -1, so no fetch. OK with null data makes intValue null, so no fetch. A cancelled
     * result is skipped.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val intValue = data?.getIntExtra("extra_data", -1)
            if (intValue == 1) {
                //重新获取商家信息
                requestMerchantsInfo()
            }
        }
    }

    /**
     * First fetch for the screen; its result reaches the merchantInfo collector set up in
     * initViews.
     */
    override fun initData() {
        requestMerchantsInfo()
    }

    /**
     * The base handling runs first, then the message is toasted; msg.toString() turns a null
     * message into the text "null".
     */
    override fun onNetworkError(code: Int, msg: String?) {
        super.onNetworkError(code, msg)
        this.showActivityToast(msg.toString())
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context,AppResources.Color2.gray_200))
    }

    /**
     * Passes the agreement type to AgreementActivity under the key app_agreement.
     */
    private fun openAgreement(type: Int) {
        val intent = Intent(this, AgreementActivity::class.java)
            .putExtras(bundleOf("app_agreement" to type))
        startActivity(intent)
    }

    /**
     * Shared by initData and handleActivityResult, so both the first load and the refresh after a
     * settle-in return go through the same runIfLoggedIn guard.
     */
    private fun requestMerchantsInfo() {
        runIfLoggedIn {
            viewModel.getMerchantsInfo()
        }
    }

    /**
     * Leaves exactly one settle-in row visible: companyType 30 keeps the personal recommend row,
     * 20 the merchants row and 10 the farm row. Any other value leaves all three as they were. The
     * merchantInfo collector repeats this mapping inline.
     */
    private fun showByCompanyType(merchantInfoEntity: MerchantInfoEntity) {
        if (merchantInfoEntity.companyType == 30) {
            binding.rlPersonRecommendSettleIn.visibility = View.VISIBLE
            binding.rlMerchantsSettleIn.visibility = View.GONE
            binding.rlFarmSettleIn.visibility = View.GONE
        } else if (merchantInfoEntity.companyType == 20) {
            binding.rlPersonRecommendSettleIn.visibility = View.GONE
            binding.rlMerchantsSettleIn.visibility = View.VISIBLE
            binding.rlFarmSettleIn.visibility = View.GONE
        } else if (merchantInfoEntity.companyType == 10) {
            binding.rlPersonRecommendSettleIn.visibility = View.GONE
            binding.rlMerchantsSettleIn.visibility = View.GONE
            binding.rlFarmSettleIn.visibility = View.VISIBLE
        }
    }

    override fun onAttachReady() {
        super.onAttachReady()
        // Runs after the base hook so this transparent status bar colour is the one left in place.
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The title reads "Settings"; the plain rows below all route to onClick.
        setTitleText("设置")
        binding.tvCommonSetting.setClickHandler(this)
        binding.tvAccountSafe.setClickHandler(this)
        binding.tvAboutMe.setClickHandler(this)
        binding.tvLogOut.setClickHandler(this)
        binding.tvFeedback.setClickHandler(this)
        binding.tvAboutMe.setClickHandler(this)
        binding.tvShoppingAddress.setClickHandler(this)
        binding.tvTeenageMode.setClickHandler(this)

        // Each settle-in row launches MerchantsSettleInActivity with type set to that row's
        // companyType code (30 here, 20 and 10 below), going through resultLauncher so
        // handleActivityResult can trigger a refetch. reviewStatus is read when the row is tapped,
        // not when the handler is set up.
        binding.rlPersonRecommendSettleIn.setDebounceClickListener {
            if (reviewStatus != 0) {
                val tIntent = Intent(context, MerchantsSettleInActivity::class.java)
                tIntent.putExtra("type", 30)
                resultLauncher.launch(tIntent)
            }
        }
        binding.tvMerchantsSettleIn.setDebounceClickListener {
            if (reviewStatus != 0) {
                val tIntent = Intent(context, MerchantsSettleInActivity::class.java)
                tIntent.putExtra("type", 20)
                resultLauncher.launch(tIntent)
            }
        }
        binding.rlFarmSettleIn.setDebounceClickListener {
            if (reviewStatus != 0) {
                val tIntent = Intent(context, MerchantsSettleInActivity::class.java)
                tIntent.putExtra("type", 10)
                resultLauncher.launch(tIntent)
            }
        }
        // Checked once during setup. onClick also handles the logged-out case by opening login.
        if (!isLoggedIn()) {
            binding.tvLogOut.visibility = View.GONE
        } else {
            binding.tvLogOut.visibility = View.VISIBLE
        }
        // Every emitted value reaches this block, but only values above 0 start sign-out; 0 or
        // negative values are ignored.
        viewModel.logoutTime.collectWithLifecycle(this.lifecycle) {
            // User data is cleared before userInfoFlow gets null, so collectors of that flow
            // already see the signed-out state. MainActivity then starts with CLEAR_TASK, which
            // drops this screen and the rest of the back stack, and finish() ends this screen too.
            if (it > 0) {
                //清除用户信息，然后回到主页
                clearUserInfo()
                getApp().userInfoFlow.emit(null)
                val intent = Intent(context, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(intent)
                this.finish()
            }
        }



        // A null entity makes all three rows visible. Otherwise reviewStatus is stored first and
        // the branch is picked from it.
        viewModel.merchantInfo.collectLastWithLifecycle(lifecycle) {
            Logger.debug("merchantsInfoFlow", "merchantsInfoFlow：" + it)
            if (it != null) {
                reviewStatus = it.reviewStatus
                // Status 0 blocks and shows the single matching row, 1 hides all rows, -1 shows
                // all, and 2 shows the matching row with a failure text. Any other status changes
                // only the stored reviewStatus.
                when (it.reviewStatus) {
                    0 -> {//审核中
                        // The touch listener returning true consumes every touch before click
                        // handling, so the debounce handlers cannot fire even if they stay
                        // attached. No other branch resets these properties, so after a 0 the rows
                        // stay blocked for this activity instance.
                        binding.rlPersonRecommendSettleIn.isClickable = false
                        binding.rlPersonRecommendSettleIn.isEnabled = false
                        binding.rlPersonRecommendSettleIn.setOnClickListener(null)
                        binding.rlPersonRecommendSettleIn.isFocusable = false
                        binding.rlPersonRecommendSettleIn.isFocusableInTouchMode = false
                        binding.rlPersonRecommendSettleIn.setOnTouchListener { _, _ -> true }
                        binding.rlMerchantsSettleIn.isClickable = false
                        binding.rlMerchantsSettleIn.isEnabled = false
                        binding.rlMerchantsSettleIn.setOnClickListener(null)
                        binding.rlMerchantsSettleIn.isFocusable = false
                        binding.rlMerchantsSettleIn.isFocusableInTouchMode = false
                        binding.rlMerchantsSettleIn.setOnTouchListener { _, _ -> true }
                        binding.rlFarmSettleIn.isClickable = false
                        binding.rlFarmSettleIn.isEnabled = false
                        binding.rlFarmSettleIn.setOnClickListener(null)
                        binding.rlFarmSettleIn.isFocusable = false
                        binding.rlFarmSettleIn.isFocusableInTouchMode = false
                        binding.rlFarmSettleIn.setOnTouchListener { _, _ -> true }
                        // Hiding all three first means a companyType other than 30, 20 or 10
                        // leaves every row hidden. For known types, one row returns with a blue
                        // "under review, not viewable" text.
                        binding.rlPersonRecommendSettleIn.visibility = View.GONE
                        binding.rlMerchantsSettleIn.visibility = View.GONE
                        binding.rlFarmSettleIn.visibility = View.GONE
                        if (it.companyType == 30) {
                            binding.rlPersonRecommendSettleIn.visibility = View.VISIBLE
                            binding.rlMerchantsSettleIn.visibility = View.GONE
                            binding.rlFarmSettleIn.visibility = View.GONE
                            binding.tvPersonRecommendStatus.text = "审核中，暂不可查看"
                            binding.tvPersonRecommendStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    AppResources.Color2.blue_100
                                )
                            )
                        } else if (it.companyType == 20) {
                            binding.rlPersonRecommendSettleIn.visibility = View.GONE
                            binding.rlMerchantsSettleIn.visibility = View.VISIBLE
                            binding.rlFarmSettleIn.visibility = View.GONE

                            binding.tvMerchantsSettleStatus.text = "审核中，暂不可查看"
                            binding.tvMerchantsSettleStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    AppResources.Color2.blue_100
                                )
                            )
                        } else if (it.companyType == 10) {
                            binding.rlPersonRecommendSettleIn.visibility = View.GONE
                            binding.rlMerchantsSettleIn.visibility = View.GONE
                            binding.rlFarmSettleIn.visibility = View.VISIBLE

                            binding.tvFarmSettleStatus.text = "审核中，暂不可查看"
                            binding.tvFarmSettleStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    AppResources.Color2.blue_100
                                )
                            )
                        }
                    }

                    // All rows are hidden, and the stored status 1 still lets the tap handlers
                    // through if a row is shown again.
                    1 -> {
                        binding.rlPersonRecommendSettleIn.visibility = View.GONE
                        binding.rlMerchantsSettleIn.visibility = View.GONE
                        binding.rlFarmSettleIn.visibility = View.GONE
                    }

                    -1 -> {//显示全部
                        binding.rlPersonRecommendSettleIn.visibility = View.VISIBLE
                        binding.rlMerchantsSettleIn.visibility = View.VISIBLE
                        binding.rlFarmSettleIn.visibility = View.VISIBLE
                    }

                    // Because size is 0 for a null list, the red "review failed, tap to edit" text
                    // is set only when the log list has at least one entry. With an empty list the
                    // row shows but keeps its earlier text. Taps still work because 2 is not 0.
                    2 -> {//审核失败，点击可修改
                        val reviewLogList = it.reviewLogList
                        val size = reviewLogList?.size ?: 0
                        when (it.companyType) {
                            30 -> {
                                binding.rlPersonRecommendSettleIn.visibility = View.VISIBLE
                                binding.rlMerchantsSettleIn.visibility = View.GONE
                                binding.rlFarmSettleIn.visibility = View.GONE
                                if (size > 0) {
                                    // size is above 0 only when reviewLogList is non-null, which
                                    // is what the !! relies on.
                                    val reviewLogEntity = reviewLogList!![0]
                                    binding.tvPersonRecommendStatus.text = "审核失败，点击修改"
                                    binding.tvPersonRecommendStatus.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            AppResources.Color2.red_fa4e5e
                                        )
                                    )
                                }
                            }

                            20 -> {
                                binding.rlPersonRecommendSettleIn.visibility = View.GONE
                                binding.rlMerchantsSettleIn.visibility = View.VISIBLE
                                binding.rlFarmSettleIn.visibility = View.GONE
                                if (size > 0) {
                                    val reviewLogEntity = reviewLogList!![0]
                                    binding.tvMerchantsSettleStatus.text = "审核失败，点击修改"
                                    binding.tvMerchantsSettleStatus.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            AppResources.Color2.red_fa4e5e
                                        )
                                    )
                                }
                            }

                            10 -> {
                                binding.rlPersonRecommendSettleIn.visibility = View.GONE
                                binding.rlMerchantsSettleIn.visibility = View.GONE
                                binding.rlFarmSettleIn.visibility = View.VISIBLE
                                if (size > 0) {
                                    val reviewLogEntity = reviewLogList!![0]
                                    binding.tvFarmSettleStatus.text = "审核失败，点击修改"
                                    binding.tvFarmSettleStatus.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            AppResources.Color2.red_fa4e5e
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                //商家信息null 显示全部
                binding.rlPersonRecommendSettleIn.visibility = View.VISIBLE
                binding.rlMerchantsSettleIn.visibility = View.VISIBLE
                binding.rlFarmSettleIn.visibility = View.VISIBLE
            }

        }
    }

    override fun onClick(v: View) {
        // Matches by comparing the view id with the binding's row ids; each plain row opens its
        // screen with an empty extras bundle.
        when (v.id) {
            binding.tvCommonSetting.id -> {
                val intent = Intent(this, CommonSettingActivity::class.java)
                    .putExtras(bundleOf())
                startActivity(intent)
            }

            binding.tvAccountSafe.id -> {
                val intent = Intent(this, AccountSafeActivity::class.java)
                    .putExtras(bundleOf())
                startActivity(intent)
            }

            binding.tvTeenageMode.id -> {
                val intent = Intent(this, TeenageModeActivity::class.java)
                    .putExtras(bundleOf())
                startActivity(intent)
            }

            binding.tvShoppingAddress.id -> {
                val intent = Intent(this, ShippingAddressActivity::class.java)
                    .putExtras(bundleOf())
                startActivity(intent)
            }

            binding.tvAboutMe.id -> {
                val intent = Intent(this, AboutUsActivity::class.java)
                    .putExtras(bundleOf())
                startActivity(intent)
            }

            binding.tvFeedback.id -> {
                val intent = Intent(this, FeedBackActivity::class.java)
                    .putExtras(bundleOf())
                startActivity(intent)
            }

            binding.tvLogOut.id -> {
                // When logged out, this row opens the login screen instead of signing out.
                if (!isLoggedIn()) {
                    val intent = Intent(this, UserLoginActivity::class.java)
                        .putExtras(bundleOf())
                    startActivity(intent)
                } else {
                    // The dialog is created on the first tap and reused. Each tap sets the dismiss
                    // and confirm handlers again on the same instance before showing it under the
                    // tag logOutDialog.
                    if (logOutDialog == null) {
                        logOutDialog = LogOutDialog()
                    }
                    logOutDialog?.setDismissMethod {}?.setAgreeEnterClick { dialog, view ->
                        //退出IM
                        NIMClient.getService(AuthService::class.java).logout()
                        viewModel.getLogout()
                    }?.show(supportFragmentManager, "logOutDialog")
                }

            }

        }
    }
}
