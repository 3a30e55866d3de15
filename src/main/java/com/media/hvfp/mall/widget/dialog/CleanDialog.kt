/*
 * Shows a small, non-cancelable loading dialog that clears the external cache in the background
 * and then closes itself. Once the view exists, a coroutine runs CacheUtils.clearExternalCache,
 * waits two more seconds, and then returns to the main thread. There it calls the result listener
 * and shows a toast only on success, and it dismisses the dialog in every case. Callers chain the
 * setters and then call show(tag). setFragmentManager must come first, since show(tag) does
 * nothing while no manager is set.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.media.hvfp.mall.databinding.DialogLoadingLayoutBinding
import com.media.hvfp.mall.widget.CacheUtils
import java.lang.reflect.Field
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.almenex.hvfp.base.ext.showFragmentToast

class CleanDialog() : DialogFragment() {
    lateinit var binding: DialogLoadingLayoutBinding
    /**
     * Set in onAttach, which runs before onViewCreated, so the background job always sees it
     * initialized.
     */
    private lateinit var mContext: Context
    private var fragmentManager: FragmentManager? = null
    /**
     * Invoked on the main thread, and only when the cache clear reports success.
     */
    private var cleanResultListener: (() -> Unit)? = null

    private fun setStyle() {
        dialog?.apply {
            val dialogWindow = getWindow()
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogWindow?.apply {
                setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                decorView.setPadding(0, 0, 0, 0)
                val params = attributes.apply {
                    // 100dp is converted with the system display metrics and truncated, giving a
                    // square window. For example, a density of 3.0 gives 300 by 300 px.
                    width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    gravity = Gravity.CENTER
                }
                setDimAmount(0.4f)
                // Assigning the modified attributes back is what pushes the size and gravity
                // changes to the window.
                attributes = params
            }
            // Back press and outside touches can't close the dialog; it dismisses itself once the
            // clear has finished.
            setCancelable(false)
        }

    }

    fun setCleanResultListener(cleanResultListener: () -> Unit): CleanDialog = apply {
        this.cleanResultListener = cleanResultListener
    }

    fun setFragmentManager(fragment: FragmentManager): CleanDialog = apply {
        this.fragmentManager = fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogLoadingLayoutBinding.inflate(inflater)
        // The dialog already exists when onCreateView runs, so its window can be styled here.
        setStyle()
        return binding.root




    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the fragment's lifecycleScope. If the fragment is destroyed first, the job is
        // cancelled, and the listener and this dismiss never run.
        lifecycleScope.launch(Dispatchers.IO) {
            val isSuccess = CacheUtils.clearExternalCache(mContext)
            // The dialog stays up for the clear time plus 2000 ms. For example, a 300 ms clear
            // keeps it visible for about 2.3 s.
            delay(2000)
            withContext(Dispatchers.Main) {
                // The listener and toast only run when the clear reports success; the dialog is
                // dismissed either way.
                if (isSuccess) {
                    cleanResultListener?.invoke()
                    showFragmentToast("清理完毕!")

                }
                // The allowing-state-loss variant avoids an exception if the host state was saved
                // during the delay.
                this@CleanDialog.dismissAllowingStateLoss()
            }
        }
    }



    /**
     * Unlike DialogFragment.show, any fragment already under the same tag is replaced in the same
     * transaction.
     */
    fun show(tag: String) {
        fragmentManager?.run {
            val ft = beginTransaction()
            try {
                // Sets the same private DialogFragment flags that show() sets, so the later
                // dismissAllowingStateLoss() treats this dialog as shown by show().
                val mDismissField: Field =
                    DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissField.isAccessible = true
                mDismissField.set(this@CleanDialog, false)
                val mShownByMeField: Field =
                    DialogFragment::class.java.getDeclaredField("mShownByMe")
                mShownByMeField.isAccessible = true
                mShownByMeField.set(this@CleanDialog, true)
            } catch (e: Exception) {
                // If the flags can't be set, it falls back to the standard show, which commits the
                // transaction itself. The return skips the manual add.
                this@CleanDialog.show(ft, tag)
                return
            }
            val prevFragment = findFragmentByTag(tag)
            if (prevFragment != null) {
                ft.remove(prevFragment)
            }
            ft.add(this@CleanDialog, tag)
            // Allows committing even after the host has saved its state.
            ft.commitAllowingStateLoss()
        }

    }


}
