/*
 * A modal first-launch dialog that shows agreement and privacy text with tappable links, plus exit
 * and enter buttons. Callers chain setFragmentManager, setDismissListener and
 * setAgreeEnterClickListener, then call showFragment. The window is styled in onCreateView, and
 * the button handlers and the linked text are built in onViewCreated. Each link opens
 * AgreementActivity with an "app_agreement" extra: 2 for the agreement key and 1 for the privacy
 * key.
 */
package com.media.hvfp.mall.launcher

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogFirstLauncherBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.AgreementActivity
import org.almenex.hvfp.base.ext.displayMetrics

class FirstLauncherDialog : DialogFragment() {

    /**
     * Set in onCreateView, so reading it earlier through getBinding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFirstLauncherBinding

    private lateinit var mActivity: FragmentActivity
    /**
     * Must be set before showFragment, or that call returns without showing anything.
     */
    private var fragmentManager: FragmentManager? = null
    private var dismissListener: (() -> Unit)? = null

    /**
     * The enter button never dismisses the dialog itself. This callback gets the dialog and the
     * fragment's root view, not the button, and must close the dialog if needed.
     */
    private var agreeEnterClickListener: ((FirstLauncherDialog, View) -> Unit)? = null

    /**
     * Runs from onCreateView, because the dialog and its window already exist by then and the
     * content has not been set yet.
     */
    private fun setStyle() {
        val window = this.dialog?.window
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = window.attributes
            // Width is 80% of the screen, so a 1080 px wide display gives (1080 * 0.8).toInt() =
            // 864 px.
            lp.width = (displayMetrics.widthPixels * 0.8).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window.setDimAmount(0.4f)
            window.attributes = lp
        }
        // Makes the dialog non-cancelable, so the exit and enter buttons are the intended way out.
        dialog?.setCancelable(false)
    }


    fun setBinding(binding: DialogFirstLauncherBinding) {
        this.binding = binding
    }

    fun getBinding(): DialogFirstLauncherBinding {
        return this.binding
    }

    fun setDismissListener(dismissMethod: (() -> Unit)): FirstLauncherDialog {
        this.dismissListener = dismissMethod;
        return this
    }

    fun setFragmentManager(fragment: FragmentManager): FirstLauncherDialog {
        this.fragmentManager = fragment
        return this
    }

    fun setAgreeEnterClickListener(
        agreeEnterClick: ((FirstLauncherDialog, View) -> Unit)
    ): FirstLauncherDialog {
        this.agreeEnterClickListener = agreeEnterClick
        return this
    }

    /**
     * Forces DialogFragment's private mDismissed and mShownByMe flags through reflection so the
     * same instance can be added again after an earlier dismiss. If either field lookup or write
     * throws, it falls back to the normal show with the same tag.
     */
    fun showFragment() {
        val fm = fragmentManager ?: return
        val ft = fm.beginTransaction()
        try {
            // 重复show时 mDismissed 置位false
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.set(this, false)
            val showByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            showByMeField.isAccessible = true
            showByMeField.set(this, true)
        } catch (e: Exception) {
            // Fallback path: it skips removing a prior fragment with this tag and commits through
            // the standard show.
            super.show(ft, "RedPackgeDialog")
            return
        }
        // Removes any fragment already under this tag in the same transaction, so only one copy
        // stays attached.
        val prev = fm.findFragmentByTag("RedPackgeDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(this, "RedPackgeDialog")
        // Commits even after the host has saved its state, at the risk of the add being lost on
        // restore.
        ft.commitAllowingStateLoss()
    }

    fun setHostActivity(hostActivity: FragmentActivity) {
        this.mActivity = hostActivity
    }


    fun getHostActivity(): FragmentActivity {
        return this.mActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached so the span colour lookups below have a context.
        setHostActivity(requireActivity())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle()
        setBinding(DialogFirstLauncherBinding.inflate(inflater))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the dismiss listener before dismissing, so the callback still sees the dialog
        // attached.
        getBinding().btnExit.setDebounceClickListener {
            dismissListener?.invoke()
            dismiss()
        }
        getBinding().btnEnter.setDebounceClickListener {
            agreeEnterClickListener?.invoke(this@FirstLauncherDialog, view)
        }

        val content = resources.getString(R.string.privacy_content_tip)
        val agreementKey = resources.getString(R.string.privacy_tips_key1)
        val privacyKey = resources.getString(R.string.privacy_tips_key2)

        getBinding().tvPrivacyTips.run {
            // The built text is start, start1, agreement key, separator, privacy key, start2,
            // content1Start, agreement key, separator, privacy key, content1End, then the content
            // string. Each key is coloured and clickable.
            val ssBuilder = SpannableStringBuilder()
            ssBuilder.append(this@FirstLauncherDialog.resources.getString(R.string.start))
            ssBuilder.append(this@FirstLauncherDialog.resources.getString(R.string.start1))

            val currentColor = ContextCompat.getColor(getHostActivity(), R.color.green_600)
            val foregroundColorSpan = ForegroundColorSpan(currentColor)
            // Taken before the append, so it equals the clickable span's start and the colour span
            // covers the same range.
            val startIndex = ssBuilder.length
            // Kotlin evaluates the arguments left to right, so the start is the length before the
            // append and the end is the length after it. For example, a length of 10 and a
            // 4-character key give the span 10 to 14.
            ssBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 根据点击的内容跳转相应页面
                        startActivity(
                            Intent(this@FirstLauncherDialog.context, AgreementActivity::class.java)
                                .putExtras(bundleOf("app_agreement" to 2))
                        )
                    }
                },
                ssBuilder.length,
                ssBuilder.append(agreementKey).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssBuilder.setSpan(foregroundColorSpan, startIndex, ssBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


            ssBuilder.append("和")

            val currentColor1 = ContextCompat.getColor(getHostActivity(), R.color.green_600)
            val foregroundColorSpan2 = ForegroundColorSpan(currentColor1)
            val startIndex1 = ssBuilder.length
            // Same pattern as above for the privacy key, opening the agreement screen with value
            // 1.
            ssBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 根据点击的内容跳转相应页面
                        startActivity(
                            Intent(this@FirstLauncherDialog.context, AgreementActivity::class.java)
                                .putExtras(bundleOf("app_agreement" to 1))
                        )
                    }
                },
                ssBuilder.length,
                ssBuilder.append(privacyKey).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssBuilder.setSpan(foregroundColorSpan2, startIndex1, ssBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


            ssBuilder.append(this@FirstLauncherDialog.resources.getString(R.string.start2))
            ssBuilder.append(this@FirstLauncherDialog.resources.getString(R.string.content1Start))

            val currentColor2 = ContextCompat.getColor(getHostActivity(), R.color.green_600)
            val foregroundColorSpan3 = ForegroundColorSpan(currentColor2)
            val startIndex2 = ssBuilder.length
            // Second agreement link, identical in target and extra to the first.
            ssBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 根据点击的内容跳转相应页面
                        startActivity(
                            Intent(this@FirstLauncherDialog.context, AgreementActivity::class.java)
                                .putExtras(bundleOf("app_agreement" to 2))
                        )
                    }
                },
                ssBuilder.length,
                ssBuilder.append(agreementKey).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssBuilder.setSpan(foregroundColorSpan3, startIndex2, ssBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // 添加其他内容

            ssBuilder.append("和")

            val currentColor3 = ContextCompat.getColor(getHostActivity(), R.color.green_600)
            val foregroundColorSpan4 = ForegroundColorSpan(currentColor3)
            val startIndex3 = ssBuilder.length
            ssBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 根据点击的内容跳转相应页面
                        startActivity(
                            Intent(this@FirstLauncherDialog.context, AgreementActivity::class.java)
                                .putExtras(bundleOf("app_agreement" to 1))
                        )
                    }
                },
                ssBuilder.length,
                ssBuilder.append(privacyKey).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssBuilder.setSpan(foregroundColorSpan4, startIndex3, ssBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            ssBuilder.append(this@FirstLauncherDialog.resources.getString(R.string.content1End))
            // 添加其他内容

            ssBuilder.append(content)
            // Copies the builder into an immutable spanned text, keeping all the spans.
            text = SpannedString(ssBuilder)
            // Hides the background tint that TextView would otherwise draw on a tapped link.
            highlightColor = Color.TRANSPARENT
            movementMethod = ScrollingMovementMethod.getInstance()
            // LinkMovementMethod is what routes taps to the ClickableSpans, and it replaces the
            // value assigned on the previous line.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
