/*
 * Shows a small, centered loading box as a DialogFragment that cannot be cancelled. Callers chain
 * setFragmentManager, and optionally setLoadingListener, then call show(tag). show does nothing
 * unless a manager was set first. When the fragment builds its view, onCreateView inflates the
 * layout and calls setStyle, which sizes, centers and dims the dialog window.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.media.hvfp.mall.databinding.DialogLoadingLayoutBinding

class LoadingDialog : DialogFragment() {
    lateinit var binding: DialogLoadingLayoutBinding
    private lateinit var context: Context
    private var fragmentManager: FragmentManager? = null
    private var loadingListener: (() -> Unit)? = null
    /**
     * Runs from onCreateView, while the dialog exists but before its content is set, which
     * requestWindowFeature requires. If dialog is null, no styling happens.
     */
    private fun setStyle() {
        dialog?.let {
            val window = it.window
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(0))
                decorView.setPadding(0, 0, 0, 0)
                val params: WindowManager.LayoutParams = attributes
                // 100dp is converted with the system display metrics, so at density 3.0 both width
                // and height become 300px.
                params.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                params.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                params.gravity = Gravity.CENTER
                it.window?.setDimAmount(0.4f)
                // Writing the params back to attributes is what applies the new size, gravity and
                // dim to the window.
                attributes = params
            }
            // Marks the dialog itself as not cancelable.
            it.setCancelable(false)
        }
    }

    /**
     * Returns this so the setters and show can be chained. show uses only this manager.
     */
    fun setFragmentManager(fragment: FragmentManager): LoadingDialog {
        this.fragmentManager = fragment
        return this
    }

    fun setLoadingListener(loadingListener: () -> Unit): LoadingDialog {
        this.loadingListener = loadingListener
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoadingLayoutBinding.inflate(inflater)
        setStyle()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Without a manager this returns at once. Otherwise it sets the private DialogFragment flags
     * that its own show would set, so the fragment counts as shown. It then removes any fragment
     * already under tag in the same transaction, adds this one, and commits even if state has been
     * saved. If either flag cannot be reached, it falls back to DialogFragment.show with the same
     * transaction and tag.
     */
    fun show(tag: String) {
        val manager = fragmentManager
        if (manager != null) {
            val transaction = manager.beginTransaction()
            //通过反射设置 DialogFragment 的显示状态标记
            try {
                val dismissed =
                    DialogFragment::class.java.getDeclaredField("mDismissed")
                dismissed.isAccessible = true
                dismissed[this] = false
                val shownByMe =
                    DialogFragment::class.java.getDeclaredField("mShownByMe")
                shownByMe.isAccessible = true
                shownByMe[this] = true
            } catch (e: Exception) {
                super.show(transaction, tag)
                return
            }
            //移除已存在的同 tag fragment
            val lastDialog = manager.findFragmentByTag(tag)
            lastDialog?.let { transaction.remove(it) }
            transaction.add(this, tag) //添加并显示当前 fragment
            transaction.commitAllowingStateLoss()
        }
    }
}
