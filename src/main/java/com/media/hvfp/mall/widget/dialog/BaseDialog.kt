/*
 * Base DialogFragment that inflates a view binding and styles its window from overridable getters.
 * onAttach stores the context and onCreate picks the theme. onCreateView styles the dialog window,
 * then inflates through createBinding. onViewCreated calls initView, so subclasses use binding
 * from initView until onDestroy clears it. show adds the fragment with a commit that tolerates
 * state loss.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.media.mall.R

abstract class BaseDialog<V : ViewBinding>:DialogFragment() {

    lateinit var mContext: Context
    /**
     * Throws if read before onAttach, since mContext is lateinit.
     */
    val appContext: Context get() = mContext

    private var fragmentManager: FragmentManager? = null

    private var _binding: V? = null
    /**
     * Renamed on the JVM so this getter does not clash with the public getBinding() below. It
     * throws a NullPointerException before onCreateView or after onDestroy.
     */
    protected val binding: V @JvmName("requireBinding") get() = _binding!!

    open fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getDimAmount(): Float {
        //设置背景遮罩透明度
        return 0f
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun getWindowAnimations(): Int {
        return R.style.BottomShowAnimation
    }

    open fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Writes the getter values into the window attributes, which take effect only when assigned
     * back at the end. The layout flags and transparent bar colors let the window draw behind the
     * status and navigation bars. On API 28 and above it also extends into short-edge display
     * cutouts.
     */
    private fun setStyle() {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        getDialog()?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        val window = dialog!!.window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        window.setDimAmount(getDimAmount())
        attributes.width = getWidth()
        attributes.height = getHeight()
        attributes.gravity = getGravity()
        // A subclass returning 0 keeps the theme's animation.
        if (getWindowAnimations() != 0) {
            window.setWindowAnimations(getWindowAnimations())
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.TRANSPARENT)
        window.setNavigationBarColor(Color.TRANSPARENT)
        window.attributes = attributes
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext =context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.custom_dialog3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation and relies on dialog already existing; DialogFragment creates it
        // before onCreateView, and dialog!! throws otherwise.
        setStyle()
        _binding = createBinding(inflater)
        return _binding?.root
    }

    override fun onDestroy() {
        _binding=null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    // 通过反射标记为已显示，并以 commitAllowingStateLoss 提交；反射失败时回退到默认方式
    override fun show(manager: FragmentManager, tag: String?) {
        // These two fields are the ones DialogFragment.show sets itself. If reflection fails, the
        // plain show commits ft instead.
        val ft = manager.beginTransaction()
        try {
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField[this] = false
            val showByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            showByMeField.isAccessible = true
            showByMeField[this] = true
        } catch (e: Exception) {
            super.show(ft, tag)
            return
        }
        // A fragment already under the same tag is removed in the same transaction, so only one
        // with that tag stays added.
        val oldFragment:Fragment? = manager.findFragmentByTag(tag)
        if (oldFragment != null) {
            ft.remove(oldFragment)
        }
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    fun getBinding(): V {
        return binding!!
    }

    abstract fun createBinding(inflater: LayoutInflater): V

    /**
     * 数据、事件初始化
     */
    abstract fun initView()
}
