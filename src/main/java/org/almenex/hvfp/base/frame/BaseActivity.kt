package org.almenex.hvfp.base.frame

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import org.almenex.hvfp.base.databinding.ActivityBaseBinding
import org.almenex.hvfp.base.databinding.CommentTitleBarBinding
import org.almenex.network.base.widget.LoadingView
import org.almenex.network.base.widget.OnReloadListener
import org.almenex.network.base.widget.ViewType
import viewstate.EmptyViewUpdater
import viewstate.ErrorViewUpdater

/**
 * Describe : Base Activity: a common title bar above the screen's own binding (shown once the screen
 * gives it a title or a right-hand action; screens without one draw their own header), with optional
 * loading / empty / error layers over it (setLoadingState(true) before onCreate builds the view).
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
    /** Subclasses read the screen's context and inflater under these names. */
    val context: Context get() = this
    val inflater: LayoutInflater get() = layoutInflater
    private lateinit var baseBinding: ActivityBaseBinding
    private lateinit var titleBinding: CommentTitleBarBinding
    private var loadingView: LoadingView? = null
    private var loadingState = false
    // 1 = empty content shown, 2 = error content shown; handed to onRetry on reload
    private var viewState = 1

    abstract fun createBinding(): VB

    abstract fun initViews(savedInstanceState: Bundle?)

    open fun initData() = Unit

    open fun initVM() = Unit

    /** Runs once the binding exists, before the view is shown; screens change window flags here. */
    open fun setupWindow() = Unit

    /** Runs once the view exists; screens set their background here. */
    open fun applyWindowBackground() = Unit

    /** Runs when the window is attached. */
    open fun onAttachReady() = Unit

    open fun onRetry(stateType: Int) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
        titleBinding = CommentTitleBarBinding.inflate(layoutInflater, baseBinding.content, true)
        titleBinding.backLayout.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding = createBinding()
        setupWindow()
        val content = if (loadingState) {
            LoadingView(binding.root, object : OnReloadListener {
                override fun onReload() = onRetry(viewState)
            }).also { loadingView = it }.getRootView()
        } else {
            binding.root
        }
        (content.parent as? ViewGroup)?.removeView(content)
        baseBinding.content.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(baseBinding.root)
        applyWindowBackground()
        initVM()
        initViews(savedInstanceState)
        initData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachReady()
    }

    fun setTitleText(title: CharSequence) {
        titleBinding.centerTitle.text = title
        titleBinding.root.visibility = View.VISIBLE
    }

    /** Shows text at the title bar's right; a tap on it calls onClickRight. */
    fun showTitle(rightText: CharSequence) {
        titleBinding.rightText.text = rightText
        titleBinding.rightLayout.visibility = View.VISIBLE
        titleBinding.rightLayout.setOnClickListener { onClickRight(it) }
        titleBinding.root.visibility = View.VISIBLE
    }

    /** Shows an icon at the title bar's right; a tap on it calls onClickRight. */
    fun showTitleIcon(@DrawableRes icon: Int) {
        titleBinding.rightIcon.setImageResource(icon)
        titleBinding.rightIcon.visibility = View.VISIBLE
        titleBinding.rightLayout.visibility = View.VISIBLE
        titleBinding.rightLayout.setOnClickListener { onClickRight(it) }
        titleBinding.root.visibility = View.VISIBLE
    }

    open fun onClickRight(view: View) = Unit

    fun setTitleElevation(elevation: Float) {
        titleBinding.root.elevation = elevation
    }

    /** The screen fills the whole window, under the status bar (edge to edge); a title it set stays. */
    fun enableFullScreen() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /** 0 clears the background. */
    fun setBgColorRes(@DrawableRes bgColor: Int) {
        baseBinding.root.setBackgroundResource(bgColor)
    }

    /** Read in onCreate, so call it before super.onCreate. */
    fun setLoadingState(loadingState: Boolean) {
        this.loadingState = loadingState
    }

    fun showLoading() {
        loadingView?.showLoading()
    }

    fun hideLoading() {
        loadingView?.hideLoading()
    }

    fun showContentView() {
        loadingView?.showContent()
    }

    fun hideError() {
        loadingView?.hideError()
    }

    fun showEmpty(content: String, image: Int = -1) = setEmptyContent(content, image)

    fun setEmptyContent(content: String, image: Int = -1) {
        val view = loadingView ?: return
        viewState = 1
        view.showEmpty()
        view.updateViewDelegate<EmptyViewUpdater>(ViewType.EMPTY) {
            setText(content)
            if (image != -1) setImage(image)
        }
    }

    fun showErrorContent(
        content: String,
        buttonText: String?,
        image: Int = -1,
        tipTextColor: Int = -1,
        bgColor: Int = -1,
    ) {
        val view = loadingView ?: return
        viewState = 2
        view.showError()
        view.updateViewDelegate<ErrorViewUpdater>(ViewType.ERROR) {
            setContent(content, tipTextColor)
            setButtonText(buttonText)
            setBgColor(bgColor)
            if (image != -1) setImage(image)
        }
    }
}
