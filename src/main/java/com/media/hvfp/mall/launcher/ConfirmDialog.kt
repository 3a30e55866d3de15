/*
 * Shows a non-cancelable privacy consent dialog, 80% of the screen width, whose text links to two
 * agreement pages. Callers configure it through chained setters that each return the dialog, then
 * call showWithStateLoss. setFragmentManager must come first, because without a manager
 * showWithStateLoss returns without showing anything. The exit button runs the dismiss callback
 * and closes the dialog. The enter button only hands the dialog and its root view to the agree
 * callback, which decides whether to dismiss it.
 */
package com.media.hvfp.mall.launcher

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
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
import androidx.core.text.buildSpannedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogFirstLauncherBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.AgreementActivity
import org.almenex.hvfp.base.ext.displayMetrics

//启动页的隐私协议确认对话框
class ConfirmDialog : DialogFragment() {
    /**
     * Run by the exit button just before the dialog dismisses itself.
     */
    private var dismissMethod: (() -> Unit)? = null
    lateinit var binding: DialogFirstLauncherBinding
    /**
     * Set in onCreate and used as the context for resolving the link colors.
     */
    lateinit var mActivity: FragmentActivity

    private var fragmentManager: FragmentManager? = null

    /**
     * Called from onCreateView, by which point getDialog already returns the dialog.
     * requestWindowFeature has to run before the dialog's content is set, which is why this comes
     * before inflation.
     */
    private fun setStyle() {
        val dialog = getDialog() ?: return
        val window = dialog.window
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)

            val attributes: WindowManager.LayoutParams = window.attributes
            val dm = displayMetrics
            // Width is 80% of the display, e.g. 1080 px gives 864.
            attributes.width = (dm.widthPixels * 0.80).toInt()
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            window.setDimAmount(0.4F)
            window.attributes = attributes
        }
        // Back press and touches outside do not close it; only the buttons do.
        dialog.setCancelable(false)
    }

    fun setDismissMethod(dismissMethod: () -> Unit): ConfirmDialog {
        this.dismissMethod = dismissMethod
        return this
    }

    fun setFragmentManager(fragment: FragmentManager): ConfirmDialog {
        fragmentManager = fragment
        return this
    }

    /**
     * Receives the dialog and its root view, because the enter button does not dismiss on its own.
     */
    private var agreeEnterClick: ((ConfirmDialog, View) -> Unit)? = null

    fun setAgreeEnterClick(agreeEnterClick: (ConfirmDialog, View) -> Unit): ConfirmDialog {
        this.agreeEnterClick = agreeEnterClick
        return this
    }

    /**
     * Shows the dialog with commitAllowingStateLoss, so it can be added after the host has saved
     * its state. Reflection sets DialogFragment's mDismissed and mShownByMe to the values show
     * would set. If either field cannot be accessed, it falls back to the regular show.
     */
    fun showWithStateLoss() {
        val fragmentManager = fragmentManager ?: return
        val transaction = fragmentManager.beginTransaction()
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
        } catch (e: Exception) {
            super.show(transaction, "RedPackgeDialog")
            return
        }
        // Removes any fragment already attached under the same tag, so only one instance stays in
        // the manager.
        val exitFragment = fragmentManager.findFragmentByTag("RedPackgeDialog")
        exitFragment?.let {
            transaction.remove(it)
        }
        transaction.add(this, "RedPackgeDialog")
        transaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setStyle()
        binding = DialogFirstLauncherBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnExit.text = "放弃使用"
        binding.btnExit.setDebounceClickListener {
            this.dismissMethod?.invoke()
            this.dismiss()
        }
        binding.btnEnter.setDebounceClickListener {
            this.agreeEnterClick?.invoke(this, view)
        }

        // Link labels for the two agreements, read from string resources.
        val key1 = resources.getString(R.string.privacy_tips_key1)
        val key2 = resources.getString(R.string.privacy_tips_key2)

        binding.tvPrivacyTips.apply {
            this.text = buildSpannedString {
                append("需要同意")

                var color = ContextCompat.getColor(mActivity, R.color.green_600)
                var foregroundColor = ForegroundColorSpan(color)
                // The start is taken before appending, so both spans cover exactly key1's
                // characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended afterwards out of
                // the span.
                var startIndex = this.length
                append(key1)
                // Opens AgreementActivity with app_agreement 2 for key1; the key2 span below
                // passes 1.
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(
                                Intent(this@ConfirmDialog.context, AgreementActivity::class.java).putExtras(
                                        bundleOf(Pair("app_agreement", 2))
                                )
                        )
                    }
                }, startIndex, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                        foregroundColor,
                        startIndex,
                        this.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                append("和")
                color = ContextCompat.getColor(mActivity, R.color.green_600)
                foregroundColor = ForegroundColorSpan(color)
                startIndex = this.length
                append(key2)
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(
                                Intent(this@ConfirmDialog.context, AgreementActivity::class.java).putExtras(
                                        bundleOf(Pair("app_agreement", 1))
                                )
                        )
                    }
                }, startIndex, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                        foregroundColor,
                        startIndex,
                        this.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append("后我们才能继续为您提供服务")
            }
            // Stops a tapped link from showing a highlight background.
            highlightColor = Color.TRANSPARENT
            movementMethod = ScrollingMovementMethod.getInstance()
            // LinkMovementMethod is what routes taps to the ClickableSpans; it replaces the
            // ScrollingMovementMethod assigned just before.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
