/*
 * Lets the user switch the teenage mode on or off behind a password, with both the mode flag and
 * the password stored through PreferenceUtils. initViews reads the stored mode once, styles the
 * intro panel for it and wires three listeners. The main button swaps to the password panel, the
 * SeparatedEditText keeps inputPassword current, and the confirm button either saves a new
 * password or checks it against savedPassword. A successful change writes the preferences, posts
 * an IntHolder with the new mode on the default EventBus, schedules
 * TeenageModeHelper.onModeChanged and finishes the activity.
 */
package com.media.hvfp.mall.me.activity

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivityTeenageModeBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.viewmodel.SettingVM
import com.media.hvfp.mall.widget.TeenageModeHelper
import com.media.hvfp.mall.widget.verfycode.SeparatedEditText
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import app.model.IntHolder
import org.almenex.hvfp.base.ext.showActivityBottomToast
import org.almenex.hvfp.base.ext.showActivityToast
import app.storage.PreferenceUtils

/**
 * 青少年模式
 * 选择青少年模式或关闭该模式 都需进行密码的设置或验证
 */
@AndroidEntryPoint
class TeenageModeActivity:Hilt_TeenageModeActivity<SettingVM,ActivityTeenageModeBinding>() {
    // 用户输入的密码
    var inputPassword = ""
    // 本地保存的密码
    var savedPassword = ""
    /**
     * Created through the viewModels() delegate; the viewModel getter hands this same instance to
     * the base class.
     */
    private val settingVM : SettingVM by viewModels()
    override fun createBinding(): ActivityTeenageModeBinding {
        return ActivityTeenageModeBinding.inflate(inflater)
    }

    override val viewModel: SettingVM get() {
        return settingVM
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("")
        setTitleElevation(0f)
        // 保存的模式
        val mode = PreferenceUtils.getInt("app_teenage_mode", 0)
        // savedPassword is read only when mode is 1; otherwise it keeps its empty initial value.
        if (mode ==1 ){
            savedPassword = PreferenceUtils.getString("app_teenage_mode_psw","") ?: ""
        }
        // Each time the screen opens, the intro panel is shown and the password panel is hidden.
        binding.teenageModeLayout.visibility = View.VISIBLE
        binding.inputPasswordLayout.visibility = View.GONE
        if (mode == 0){
            binding.title.text = "青少年模式未开启"
            // 保存的模式未开启时 按钮显示：开启青少年模式
            binding.openTeenageModeButton.setTextColor(ContextCompat.getColor(context,AppResources.Color2.gray_100))
            binding.openTeenageModeButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,AppResources.Color2.blue_100))
            binding.openTeenageModeButton.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context,AppResources.Color2.blue_100))
            binding.openTeenageModeButton.text = "开启青少年模式"
        }else{
            binding.title.text = "青少年模式已开启"
            // 保存的模式已开启时 按钮显示：关闭青少年模式
            binding.openTeenageModeButton.setTextColor(ContextCompat.getColor(context,AppResources.Color2.blue_100))
            binding.openTeenageModeButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,AppResources.Color2.gray_100))
            binding.openTeenageModeButton.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context,AppResources.Color2.blue_100))
            // Converts 1 dp to pixels with the system display metrics, e.g. 3 px at density 3.0.
            // Only the enabled style sets a stroke width.
            binding.openTeenageModeButton.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt()
            binding.openTeenageModeButton.text = "关闭青少年模式"
        }
        // Both click handlers capture the local mode read during setup, so they act on the state
        // as it was when the screen opened.
        binding.openTeenageModeButton.setDebounceClickListener{
            binding.teenageModeLayout.visibility = View.GONE
            binding.inputPasswordLayout.visibility = View.VISIBLE
            if (mode == 0){
                binding.passwordTitle.text = "设置密码"
            }else{
                binding.passwordTitle.text = "关闭青少年模式"
            }
            // 切换键盘显示
            Handler().postDelayed({
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard's visibility. It runs 500 ms after the layout
                // switch above.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }, 500)
        }
        binding.inputPasswordConfirm.setDebounceClickListener {
            // Only an empty input is rejected here; its length is not checked.
            if (inputPassword ==""){
                showActivityBottomToast("请先输入密码")
                return@setDebounceClickListener
            }
            if (mode == 0){// 保存的模式是：未开启，需要设置密码
                // 保存模式
                PreferenceUtils.setInt("app_teenage_mode",1)
                PreferenceUtils.setString("app_teenage_mode_psw",inputPassword)
                // 通知外面
                EventBus.getDefault().post(IntHolder(1))
                // Posted on a new Handler before finish(), so onModeChanged runs about 500 ms
                // after the activity has been asked to finish.
                Handler().postDelayed({
                    TeenageModeHelper.onModeChanged(this)
                }, 500)
                finish()
            }else{ // 保存的模式是：已开启， 需要验证密码
                // A plain string comparison. On a mismatch, the panel stays open and the typed
                // text is kept for another try.
                if (inputPassword == savedPassword ){
                    // 保存模式
                    PreferenceUtils.setInt("app_teenage_mode",0)
                    // The password is reset to empty when the mode is disabled, so enabling it
                    // again goes through the set-password path.
                    PreferenceUtils.setString("app_teenage_mode_psw","")
                    // 通知外面
                    EventBus.getDefault().post(IntHolder(0))
                    Handler().postDelayed({
                        TeenageModeHelper.onModeChanged(this)
                    }, 500)
                    finish()
                }else{
                    // 输入密码错误
                    showActivityToast("密码错误~")
                }
            }
        }
        binding.editUnderline.setTextChangedListener(object : SeparatedEditText.TextChangedListener{
            override fun onTextChanged(text: CharSequence?) {
                // Updated on every edit, so confirm always reads the latest text. onComplete does
                // nothing, so filling every cell does not submit by itself.
                inputPassword = text.toString()
            }

            override fun onComplete(text: CharSequence?) {

            }

        })
    }

    override fun initData() {

    }

    /**
     * Passes a color resource id to getDrawable to build the window background.
     */
    override fun applyWindowBackground() {
        // 设置窗口背景
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.Color2.gray_100))
    }

}
