/*
 * Base fragment that builds a view binding once and reuses it across view recreation, optionally
 * wraps its root in a LoadingView for loading, empty and error states, and optionally registers
 * with EventBus. onAttach resets the init flag and runs initData; onCreateView builds or reuses
 * the binding and picks the root to return; onViewCreated runs initView once per attachment;
 * onResume runs loadData once per view. Subclasses must call setLoadingState and setNeedEvent
 * before the view is created, for example in initData, because both flags are read in these
 * callbacks.
 */
package org.almenex.hvfp.base.frame

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.almenex.network.base.widget.LoadingView
import org.almenex.network.base.widget.OnReloadListener
import org.almenex.network.base.widget.ViewType
import app.resources.AppResources
import viewstate.EmptyViewUpdater
import viewstate.ErrorViewUpdater

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    protected lateinit var mContext: Context
    /**
     * Never cleared in onDestroyView, so a later onCreateView reuses the same binding; reading
     * binding before the first onCreateView throws.
     */
    private var viewBinding: T? = null
    /**
     * Reset in onDestroyView, so each recreated view triggers loadData again on its next onResume.
     */
    private var dataLoaded = false
    // initView ran for this attachment: its listeners and collectors (on the fragment's lifecycle) outlive the view
    protected var viewInitialized = false
    private lateinit var fragmentActivity: FragmentActivity
    // 1 = empty content shown, 2 = error content shown; handed to onRetry on reload
    private var viewState: Int = 1
    /**
     * When false, every show, hide and content method below does nothing, and loadingView is never
     * initialized.
     */
    private var loadingState = false
    private lateinit var loadingView: LoadingView
    private var needEvent = false
    /**
     * Applied only in onCreateView; changing it later takes effect on the next view creation.
     */
    private var bgColorRes: Int = AppResources.Color2.gray_100

    abstract fun createBinding(inflater: LayoutInflater): T

    abstract fun initView()

    abstract fun loadData()

    val appContext: Context
        get() = mContext

    open fun onRetry(stateType: Int) = Unit

    open fun setBgColorRes(@DrawableRes bgColor: Int) {
        this.bgColorRes = bgColor
    }

    open fun initData() = Unit

    fun getFragmentActivity(): FragmentActivity {
        return fragmentActivity
    }

    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    fun showLoading() {
        if (loadingState) {
            loadingView.showLoading()
        }
    }

    fun hideLoading() {
        if (loadingState) {
            loadingView.hideLoading()
        }
    }

    fun showError() {
        if (loadingState) {
            loadingView.showError()
        }
    }

    fun showEmpty() {
        if (loadingState) {
            loadingView.showEmpty()
        }
    }

    fun hideError() {
        if (loadingState) {
            loadingView.hideError()
        }
    }

    val binding: T
        get() = viewBinding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setContext(context)
        setFragmentActivity(requireActivity())
        viewInitialized = false
        // initData runs before the needEvent check, so calling setNeedEvent(true) inside it still
        // registers on this attach.
        initData()
        if (needEvent) {
            // The isRegistered check keeps a second register call from throwing when onViewCreated
            // already registered.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    fun setLoadingState(loadingState: Boolean) {
        this.loadingState = loadingState
    }

    fun setNeedEvent(needEvent: Boolean) {
        this.needEvent = needEvent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (viewBinding == null) {
            viewBinding = createBinding(inflater)
        } else {
            // Reused binding: detach its root from the previous parent before attaching it again
            val rootView = viewBinding!!.root
            if (rootView.parent != null) {
                (rootView.parent as? ViewGroup)?.removeView(rootView)
            }
        }

        // A new LoadingView is built around the binding root on each view creation, and its root
        // replaces the binding root as the fragment's view.
        return if (loadingState) {
            loadingView =
                LoadingView(
                    viewBinding?.root!!,
                    object : OnReloadListener {
                        override fun onReload() {
                            // Receives 1 after setEmptyContent, 2 after showErrorContent, and 1 if
                            // neither ran.
                            onRetry(viewState)
                        }
                    },
                )
            loadingView.getRootView().setBackgroundResource(bgColorRes)
            loadingView.getRootView()
        } else {
            viewBinding?.root?.setBackgroundResource(bgColorRes)
            viewBinding?.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with the registration in onViewCreated, so events stop while no
        // view exists.
        dataLoaded = false
        if (needEvent) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    fun setEmptyContent(
        content: String,
        image: Int = -1,
    ) {
        // Example: setEmptyContent("No items") sets viewState to 1, shows the empty view and sets
        // only its text, because image stays -1.
        if (loadingState) {
            viewState = 1
            showEmpty()
            loadingView.updateViewDelegate<EmptyViewUpdater>(ViewType.EMPTY) {
                setText(content)
                if (image != -1) {
                    setImage(image)
                }
            }
        }
    }

    fun showErrorContent(
        content: String,
        buttonText: String?,
        image: Int = -1,
        tipTextColor: Int = -1,
        bgColor: Int = -1,
    ) {
        // A -1 image keeps the current image; tipTextColor and bgColor are passed to the updater
        // unchanged, -1 included.
        if (loadingState) {
            viewState = 2
            showError()
            loadingView.updateViewDelegate<ErrorViewUpdater>(ViewType.ERROR) {
                setContent(content, tipTextColor)
                setButtonText(buttonText)
                setBgColor(bgColor)
                if (image != -1) {
                    setImage(image)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            // A fragment that is hidden when it resumes skips loading, and dataLoaded stays false,
            // so the load is tried again on the next resume.
            if (!isHidden) {
                loadData()
                dataLoaded = true
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A view recreated from the back stack gets no new attach, so registration is restored here.
        if (needEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The binding is reused for a new view, so it is set up once, not again for each view.
        if (!viewInitialized) initView()
        viewInitialized = true
    }

    fun setFragmentActivity(fragmentActivity: FragmentActivity) {
        this.fragmentActivity = fragmentActivity
    }

    fun setContext(context: Context) {
        this.mContext = context
    }
}
