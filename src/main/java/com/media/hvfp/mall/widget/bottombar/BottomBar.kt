/*
 * Builds a bottom tab bar from an inflated radio group of four tab buttons and switches it between
 * a normal look and a dark video look, keeping the host activity's status bar icons and navigation
 * bar color in step. The two style methods record the current look in videoTabMode, which the
 * checked-change handler reads to restore the normal look when a normal tab is chosen from the
 * video look. The handler forwards only real presses to the OnTabSelectedListener and remembers
 * the last such tab in checkedTabId, which is used to snap the group back when the fifth tab is
 * chosen while not logged in. loadTabIcons must run before either style method, since the bounds
 * it sets are what those methods rely on.
 */
package com.media.hvfp.mall.widget.bottombar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import logging.Logger
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.HomeBottomBarBinding
import com.media.hvfp.mall.ext.isLoggedIn

/**
 * 自定义 BottomBar 组件
 * 支持完整的项目功能：
 * - Tab 选中状态管理
 * - 视频播放页和主页面样式切换
 * - 状态栏主题管理
 * - 导航栏颜色管理
 * - Compound Drawables 管理
 * - 登录状态判断
 */
class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is ready by the time the constructor returns; every style and
     * selection method goes through it.
     */
    lateinit var binding: HomeBottomBarBinding

    var listener: OnTabSelectedListener? = null
    
    /**
     * Id of the last tab the user pressed, seeded with whatever the group reports as checked after
     * inflation; the fifth-tab login path checks the group back to it.
     */
    var checkedTabId: Int = 0
    /**
     * 1 while the video look is applied and 0 for the normal look; only setVideoTabStyle and
     * setNormalTabStyle change it.
     */
    var videoTabMode: Int = 0

    /**
     * Taken by casting the constructor's context, so the bar must be created with an
     * AppCompatActivity context or init throws a ClassCastException.
     */
    lateinit var activity: AppCompatActivity
    // 私有以避免与 View.getWindowInsetsController() 冲突
    private lateinit var windowInsetsController: WindowInsetsControllerCompat

    // 图标缓存
    var firstVideoUncheckedIcon: Drawable? = null
    var travelVideoUncheckedIcon: Drawable? = null
    var mallVideoUncheckedIcon: Drawable? = null
    var meVideoUncheckedIcon: Drawable? = null
    /**
     * Drawables for the normal look, one per button, applied by setNormalTabStyle; the four above
     * are the video-look icons applied by setVideoTabStyle.
     */
    var homeSelectedIcon: Drawable? = null
    var localSelectedIcon: Drawable? = null
    var mallSelectedIcon: Drawable? = null
    var meSelectedIcon: Drawable? = null

    init {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = HomeBottomBarBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        loadTabIcons(context)

        // Read right after inflation, so it holds the button checked in the layout, or whatever
        // RadioGroup reports when none is.
        checkedTabId = binding.tabGroup.checkedRadioButtonId

        activity = context as AppCompatActivity
        windowInsetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

        // Runs for taps and for programmatic checks alike (selectTab, checkTab, the snap-back
        // below); the styling branches act on both, while the isPressed test further down limits
        // listener calls to real taps.
        binding.tabGroup.setOnCheckedChangeListener { group, i ->
            when (i) {
                binding.firstButton.id,
                binding.secondButton.id,
                binding.fourthButton.id -> {
                    // Leaving the video look restores dark status bar icons, normal colors and the
                    // gray navigation bar; setNormalTabStyle resets videoTabMode to 0, so this
                    // block runs once per switch.
                    if (videoTabMode == 1) {
                        windowInsetsController.isAppearanceLightStatusBars = true
                        setNormalTabStyle(
                            AppResources.Color2.gray_100,
                            AppResources.Color2.selector_tab_text_color
                        )
                        activity.window.navigationBarColor = ContextCompat.getColor(context, AppResources.Color2.gray_100)
                        checkTab(i)
                    }
                }

                binding.fifthButton.id -> {
                    // When not logged in, the fifth tab is not kept: the group is checked back to
                    // the recorded tab, which re-enters this handler for that id, and the listener
                    // is still given the fifth button's id and index; status bar and navigation
                    // bar are left as they were.
                    if (!isLoggedIn()) {
                        if (videoTabMode == 1) {
                            setNormalTabStyle(
                                AppResources.Color2.gray_100,
                                AppResources.Color2.selector_tab_text_color
                            )
                        }
                        // With checkedTabId at 0 the snap-back is skipped and the tap falls
                        // through to the handling below, which notifies the listener and records
                        // the fifth tab.
                        if (this.checkedTabId != 0) {
                            binding.tabGroup.check(this.checkedTabId)
                            listener?.onTabSelected(i, group.indexOfChild(findViewById<RadioButton>(i)))
                            return@setOnCheckedChangeListener
                        }
                    }
                }
            }

            val buttonView = findViewById<RadioButton>(i) ?: return@setOnCheckedChangeListener

            Logger.log("setOnCheckedChangeListener", "isPressed${buttonView.isPressed}")
            // Programmatic checks leave the button unpressed, so selectTab(3) moves the check to
            // the fourth button without notifying the listener or updating checkedTabId.
            if (!buttonView.isPressed) return@setOnCheckedChangeListener

            listener?.onTabSelected(i, group.indexOfChild(buttonView))
            checkedTabId = i
        }
    }

    /**
     * 设置 Tab 选中监听器
     */
    fun setOnCheckedChangeListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    /**
     * 应用视频播放页样式
     */
    fun applyVideoTabStyle() {
        // Clears every tab so that no tab is shown as checked while the video look is up.
        binding.firstButton.isChecked = false
        binding.secondButton.isChecked = false
        binding.fourthButton.isChecked = false
        binding.fifthButton.isChecked = false

        setVideoTabStyle(
            AppResources.Color2.black,
            AppResources.Color2.selector_video_tab_text_color
        )
        activity.window.navigationBarColor = ContextCompat.getColor(context, AppResources.Color2.color_1a1c1a)
        // false asks for light status bar icons to suit the dark bar; the checked-change handler
        // sets it back to true when a normal tab is picked.
        windowInsetsController.isAppearanceLightStatusBars = false
    }

    /**
     * 设置普通样式（用于视频页返回主页面）
     * @param bgColorRes 背景颜色资源
     * @param textColorRes 文本颜色状态列表资源
     */
    fun setNormalTabStyle(@ColorRes bgColorRes: Int, @ColorRes textColorRes: Int) {
        videoTabMode = 0
        binding.tabGroup.setBackgroundColor(ContextCompat.getColor(context, bgColorRes))

        val colorStateList = ContextCompat.getColorStateList(context, textColorRes)
        binding.firstButton.setTextColor(colorStateList)
        binding.secondButton.setTextColor(colorStateList)
        binding.fourthButton.setTextColor(colorStateList)
        binding.fifthButton.setTextColor(colorStateList)

        // setCompoundDrawables draws with each drawable's existing bounds, which loadTabIcons set;
        // a null icon leaves the button's current drawable in place.
        homeSelectedIcon?.let { binding.firstButton.setCompoundDrawables(null, it, null, null) }
        localSelectedIcon?.let { binding.secondButton.setCompoundDrawables(null, it, null, null) }
        mallSelectedIcon?.let { binding.fourthButton.setCompoundDrawables(null, it, null, null) }
        meSelectedIcon?.let { binding.fifthButton.setCompoundDrawables(null, it, null, null) }
    }

    /**
     * 设置视频播放页样式
     * @param bgColorRes 背景颜色资源
     * @param textColorRes 文本颜色状态列表资源
     */
    fun setVideoTabStyle(bgColorRes: Int, @ColorRes textColorRes: Int) {
        videoTabMode = 1
        binding.tabGroup.setBackgroundColor(ContextCompat.getColor(context, bgColorRes))

        val colorStateList = ContextCompat.getColorStateList(context, textColorRes)
        binding.firstButton.setTextColor(colorStateList)
        binding.secondButton.setTextColor(colorStateList)
        binding.fourthButton.setTextColor(colorStateList)
        binding.fifthButton.setTextColor(colorStateList)

        // Same bounds rule as setNormalTabStyle; these icons replace the normal ones until
        // setNormalTabStyle runs again.
        firstVideoUncheckedIcon?.let { binding.firstButton.setCompoundDrawables(null, it, null, null) }
        travelVideoUncheckedIcon?.let { binding.secondButton.setCompoundDrawables(null, it, null, null) }
        mallVideoUncheckedIcon?.let { binding.fourthButton.setCompoundDrawables(null, it, null, null) }
        meVideoUncheckedIcon?.let { binding.fifthButton.setCompoundDrawables(null, it, null, null) }
    }

    /**
     * 选中 Tab
     * @param position Tab 位置索引 (0-4)
     */
    fun selectTab(position: Int) {
        // Positions 0, 1, 3 and 4 map to the four buttons; 2 or any other value does nothing. The
        // check is programmatic, so the listener is not notified, though a check made from the
        // video look still restyles the bar.
        when (position) {
            0 -> binding.tabGroup.check(binding.firstButton.id)
            1 -> binding.tabGroup.check(binding.secondButton.id)
            3 -> binding.tabGroup.check(binding.fourthButton.id)
            4 -> binding.tabGroup.check(binding.fifthButton.id)
        }
    }

    /**
     * 加载 Tab 图标
     * 从资源文件中加载所有 Tab 图标并设置边界
     */
    fun loadTabIcons(context: Context) {
        firstVideoUncheckedIcon = ContextCompat.getDrawable(context, AppResources.Drawable2.ic_tab_first_video_unchecked)
        // The !! only runs when the safe call found a drawable; bounds are set to the minimum size
        // because setCompoundDrawables, unlike its intrinsic-bounds variant, draws with whatever
        // bounds the drawable already has.
        firstVideoUncheckedIcon?.setBounds(0, 0, firstVideoUncheckedIcon!!.minimumWidth, firstVideoUncheckedIcon!!.minimumHeight)

        travelVideoUncheckedIcon = ContextCompat.getDrawable(context, AppResources.Drawable2.ic_tab_travel_video_unchecked)
        travelVideoUncheckedIcon?.setBounds(0, 0, travelVideoUncheckedIcon!!.minimumWidth, travelVideoUncheckedIcon!!.minimumHeight)

        mallVideoUncheckedIcon = ContextCompat.getDrawable(context, AppResources.Drawable2.ic_tab_mall_video_unchecked)
        mallVideoUncheckedIcon?.setBounds(0, 0, mallVideoUncheckedIcon!!.minimumWidth, mallVideoUncheckedIcon!!.minimumHeight)

        meVideoUncheckedIcon = ContextCompat.getDrawable(context, AppResources.Drawable2.ic_tab_me_video_unchecked)
        meVideoUncheckedIcon?.setBounds(0, 0, meVideoUncheckedIcon!!.minimumWidth, meVideoUncheckedIcon!!.minimumHeight)

        homeSelectedIcon = ContextCompat.getDrawable(context, AppResources.Drawable2.tab_home_home_selector)
        homeSelectedIcon?.setBounds(0, 0, homeSelectedIcon!!.minimumWidth, homeSelectedIcon!!.minimumHeight)

        localSelectedIcon = ContextCompat.getDrawable(context, AppResources.Drawable2.tab_home_local_selector)
        localSelectedIcon?.setBounds(0, 0, localSelectedIcon!!.minimumWidth, localSelectedIcon!!.minimumHeight)

        mallSelectedIcon = ContextCompat.getDrawable(context, AppResources.Drawable2.tab_home_mall_selector)
        mallSelectedIcon?.setBounds(0, 0, mallSelectedIcon!!.minimumWidth, mallSelectedIcon!!.minimumHeight)

        meSelectedIcon = ContextCompat.getDrawable(context, AppResources.Drawable2.tab_home_me_selector)
        meSelectedIcon?.setBounds(0, 0, meSelectedIcon!!.minimumWidth, meSelectedIcon!!.minimumHeight)
    }

    /**
     * 检查并选中指定的 Tab
     * @param resId Tab 的资源 ID
     */
    fun checkTab(resId: Int) {
        // Ids other than the four buttons are ignored; setting isChecked on a button that is
        // already checked leaves it unchanged.
        when (resId) {
            binding.firstButton.id -> binding.firstButton.isChecked = true
            binding.secondButton.id -> binding.secondButton.isChecked = true
            binding.fourthButton.id -> binding.fourthButton.isChecked = true
            binding.fifthButton.id -> binding.fifthButton.isChecked = true
        }
    }

    /**
     * Tab 选中监听器接口
     */
    interface OnTabSelectedListener {
        /**
         * Tab 被选中时的回调
         * @param checkedId 被选中按钮的 ID
         * @param index 按钮在 RadioGroup 中的索引
         */
        fun onTabSelected(checkedId: Int, index: Int)
    }
}
