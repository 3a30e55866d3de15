/*
 * Wraps a runtime-permission request for either a FragmentActivity or a Fragment. Construction
 * picks the host activity and builds permissionCollection from it. Callers then chain
 * setPermissions and setCallback, and request() hands the permission list to permissionCollection
 * with three lambdas that route to the companion's rationale dialog, settings dialog and result
 * handler. The outcome reaches the ResultCallback as onGranted or onDenied. The has* helpers only
 * check current grants through ContextCompat and request nothing.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.media.hvfp.mall.widget.permission.CustomDialogFragment
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import u4e28lI.Iu4e28iL_2
import u4e28lI.Lu4e281u4e281u4e28I_2

class PermissionBuilder(val activity: FragmentActivity?, val fragment: Fragment?) {
    /**
     * Assigned in init only when activity or fragment is non-null. request() reads it, so using
     * the primary constructor with both null leaves it unset and request() would throw.
     */
    lateinit var permissionCollection: Iu4e28iL_2
    var permissions: List<String> = emptyList()
    @JvmField
    var callback: ResultCallback? = null
    var hostActivity: Activity? = null

    constructor(activity: FragmentActivity) : this(activity, null)

    constructor(fragment: Fragment) : this(null, fragment)

    init {
        // When both are passed, the activity takes priority.
        if (activity != null) {
            hostActivity = activity
            permissionCollection = Lu4e281u4e281u4e28I_2.I1I(activity)
        } else if (fragment != null) {
            // requireActivity() needs the fragment to be attached when the builder is constructed.
            hostActivity = fragment.requireActivity()
            permissionCollection = Lu4e281u4e281u4e28I_2.ILil(fragment)
        }
    }


    fun setCallback(callback: ResultCallback): PermissionBuilder {
        this.callback = callback
        return this
    }


    fun hasPermission(context: Context, per: String): Boolean {
        // Any result other than PERMISSION_DENIED, that is PERMISSION_GRANTED, counts as held.
        return ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_DENIED
    }

    fun setPermissions(vararg permissions: String): PermissionBuilder {
        this.permissions = permissions.toList()
        return this
    }

    /**
     * Returns false at the first permission not held; with no permissions passed it returns true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (per in permissions.toList()) {
            if (!hasPermission(context, per)) {
                return false
            }
        }
        return true
    }

    fun hasPermissionList(context: Context, permissions: List<String>):Boolean {
        for (per in permissions) {
            if (!hasPermission(context, per)) {
                return false
            }
        }
        return true

    }

    companion object {

        fun showRationaleDialog(
            scope: ExplainScope,
            deniedList: List<String>,
            shouldRequest: Boolean
        ) {
            // 显示你为什么要这些权限的自定义弹窗
            val dialog = CustomDialogFragment("应用需要以下权限才能运行当前功能", deniedList)
            scope.showRequestReasonDialog(dialog)
        }


        // 显示跳转到设置页面的弹窗，引导用户前往应用设置页面手动开启权限
        fun showForwardToSettingsDialog(
            scope: ForwardScope,
            deniedList: List<String>
        ) { // 显示跳转到设置页面的自定义弹窗
            val dialog = CustomDialogFragment("请在手机设置中允许以下权限", deniedList)
            scope.showForwardToSettingsDialog(dialog)
        }

        /**
         * Only allGranted picks the branch: requesting two permissions with one denied calls
         * onDenied once. With no callback set, nothing happens.
         */
        fun handleResult(
            builder: PermissionBuilder,
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            if (allGranted) {
                builder.callback?.onGranted()
            }else {
                builder.callback?.onDenied()
            }
        }

    }

    /**
     * Call after setPermissions and setCallback. The list is read here, so a later setPermissions
     * call affects only later requests.
     */
    fun request() {
        permissionCollection
            .IL1Iii(permissions)
            .Lil(  { scope, deniedList, shouldRequest ->
                showRationaleDialog(
                    scope,
                    deniedList,
                    shouldRequest
                )
            })
            .LlLI1(  { scope, deniedList ->
                showForwardToSettingsDialog(
                    scope,
                    deniedList
                )
            })
            .lI丨lii(  { allGranted, grantedList, deniedList ->
                handleResult(this, allGranted, grantedList, deniedList)
            })
    }

    interface ResultCallback {
        fun onGranted()

        fun onDenied()
    }
}
