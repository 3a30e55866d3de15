/*
 * Ties a view model's resultState flow to the fragment lifecycle and sends each Error state, by
 * code, to a toast, an overridable callback, or both. Collection starts from onViewCreated, and
 * subclasses react through onServerError and onBusinessError.
 */
package org.almenex.hvfp.base.frame

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import logging.Logger
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.showFragmentToast
import org.almenex.network.base.widget.UiState

abstract class BaseVMFragment<VM : BaseViewModel, V : ViewBinding> : BaseFragment<V>() {

    abstract val viewModel: VM

    private fun initViewModel() {
        viewModel.resultState.collectDisWithLifecycle(lifecycle) {
            // Loading and Completed are only logged; only Error reaches handleError.
            when (it) {
                is UiState.Loading -> {
                    Logger.i("observer", "Loading")
                }
                is UiState.Error -> {
                    Logger.i("observer", "${it.code}-----${it.msg}")
                    handleError(it)

                }
                is UiState.Completed -> {
                    Logger.i("observer", "Completed")
                }
            }
        }

    }


    fun handleError(error: UiState.Error) {
        // when takes the first matching branch, so 1002, listed twice, reaches onBusinessError
        // through the 1001–1007 branch and gets no toast; 401 and 499 do nothing.
        when (error.code) {

            401, 499 -> {

            }
            500 -> {
                showFragmentToast(error.msg.toString())
                onServerError(error.code, error.msg)
            }

            1001, 1002, 1003, 1004, 1006, 1007 -> {
                onBusinessError(error.code, error.msg)
            }
            //显示描述
            1002014000, 1002014001, 1002014005, 1004001002, 1050014001 -> {
                showFragmentToast(error.msg.toString())
            }
            1050013000 -> {
                onBusinessError(error.code, error.msg)
            }
            1050013002 -> {
                showFragmentToast(error.msg.toString())
            }
            else -> {
                // Unlisted codes, for example 404, get both the callback and a toast.
                onBusinessError(error.code, error.msg)
                showFragmentToast(error.msg.toString())
            }


        }

    }

    /**
     * Empty by default; for code 500 it runs after the toast is shown.
     */
    open fun onServerError(code: Int, msg: String?) {


    }

    open fun onBusinessError(code: Int, msg: String?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super runs, so it holds viewInitialized as it was before this call.
        val firstView = !viewInitialized
        super.onViewCreated(view, savedInstanceState)
        // Collection starts after super.onViewCreated, so resultState is observed only once the
        // view exists, tied to the lifecycle passed in (once per attachment, like initView).
        if (firstView) initViewModel()
    }


}
