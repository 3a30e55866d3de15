/*
 * Collects the ViewModel's resultState under the activity lifecycle once initVM runs; loading and
 * completion are only logged, while errors go to handleError, which picks by code between a toast,
 * the onError hook and the onNetworkError hook.
 */
package org.almenex.hvfp.base.frame

import androidx.viewbinding.ViewBinding
import logging.Logger
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.network.base.widget.UiState

/**
 * Describe : Base Activity bound to a ViewModel
 */
abstract class BaseVMActivity<VM : BaseViewModel, V : ViewBinding> : BaseActivity<V>() {

    /**
     * Read in initVM, so subclasses must have it ready by then.
     */
    abstract val viewModel: VM

    override fun initVM() {
        super.initVM()
        viewModel.resultState.collectWithLifecycle(lifecycle, action = {
            when (it) {
                is UiState.Loading -> {
                    Logger.log("observer", "Loading:${it}")
                }

                is UiState.Error -> {
                    handleError(it)
                }

                is UiState.Completed -> {
                    Logger.log("observer", "Completed")
                }
            }
        })
    }

    /**
     * Does nothing by default; handleError calls it only for code 500, after the toast.
     */
    open fun onError(code: Int, msg: String?) {
    }

    /**
     * Only logs by default; it replaces the toast for the codes it is called with.
     */
    open fun onNetworkError(code: Int, msg: String?) {
        Logger.log("netWorkError", "netWorkError:$code-------$msg")
    }

    /**
     * Handles an error state according to its code
     */
    private fun handleError(error: UiState.Error) {
        Logger.log("observer", "${error.code}-------${error.message}")
        when (error.code) {
            1002014000, 1002014001, 1002014005, 1004001002, 1050014001 -> {
                showActivityToast(error.message.toString())
            }

            1050013002 -> {
                showActivityToast(error.message.toString())
            }

            // Code 500 both shows the toast and calls onError.
            500 -> {
                showActivityToast(error.message.toString())
                onError(error.code, error.message)
            }

            // Codes 401 and 499 show nothing and call no hook.
            401, 499 -> {
            }

            1001, 1002, 1003, 1004, 1006, 1007 -> {
                onNetworkError(error.code, error.message)
            }
            1050013000, 1108005003, 1008005003 ->{
                onNetworkError(error.code, error.message)
            }

            else -> {
                // Any unlisted code, such as 404, only shows its message.
                showActivityToast(error.message.toString())
            }
        }
    }
}
