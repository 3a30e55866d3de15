/*
 * Runs a PermissionX request from either a FragmentActivity or a Fragment. The caller builds the
 * object, sets the permissions and a PermissionCallback, and then calls requestPermissions.
 * PermissionX shows a CustomDialogFragment when a reason must be explained or when the user must
 * be sent to settings. The final outcome reaches the callback as onGranted or onDenied. The
 * hasPermission checks work on their own and ignore the stored list.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.media.hvfp.mall.widget.permission.CustomDialogFragment
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

class PermissionBuilder {
    /**
     * Set to the given activity, or to the fragment's host activity.
     */
    private var activity: Activity? = null
    private val fragmentActivity: FragmentActivity?
    private val hostFragment: Fragment?
    private lateinit var permissionCollection: PermissionMediator

    constructor(activity: FragmentActivity) : this(activity, null)

    constructor(fragment: Fragment) : this(null, fragment)

    /**
     * If no listener is set, the safe calls in handleResult drop the outcome.
     */
    private var listener: PermissionCallback? = null
    /**
     * Empty until setPermissions runs; requestPermissions sends whatever list is current, so set
     * the permissions first.
     */
    private var permissions: List<String> = emptyList()

    fun setListener(listener: PermissionCallback): PermissionBuilder {
        this.listener = listener
        return this
    }

    /**
     * 获取构造时传入的 Fragment
     */
    fun getFragment(): Fragment? = hostFragment

    /**
     * 获取构造时传入的 FragmentActivity
     */
    fun getActivity(): FragmentActivity? = fragmentActivity

    /**
     * 权限检查方法
     * @param context 上下文（Activity/Application）
     * @param permission 要检查的单个权限
     * @return 是否已授予
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        // Any result other than PERMISSION_DENIED counts as granted.
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED
    }

    /**
     * 设置需要请求的权限
     * @param permissions 可变长度的权限数组
     * @return Builder 自身，支持链式调用
     */
    fun setPermissions(vararg permissions: String): PermissionBuilder {
        this.permissions = permissions.toList()
        return this
    }

    /**
     * 批量权限检查（数组形式）
     * @param context 上下文
     * @param permissions 权限数组
     * @return 是否全部已授予
     */
    fun hasAllPermissions(context: Context, vararg permissions: String): Boolean {
        // Returns true when no permissions are passed.
        return permissions.all { hasPermission(context, it) }
    }

    /**
     * 批量权限检查（列表形式）
     * @param context 上下文
     * @param permissions 权限列表
     * @return 是否全部已授予
     */
    fun hasAllPermissions(context: Context, permissions: List<String>): Boolean {
        return permissions.all { hasPermission(context, it) }
    }

    /**
     * 触发权限请求流程
     * 自动处理权限检查、弹窗说明、请求结果回调
     */
    fun requestPermissions() {
        // permissionCollection is set only by a constructor given a non-null activity or fragment,
        // so the object must have been built that way before this call.
        permissionCollection.permissions(permissions)
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                // 处理权限说明弹窗
                showRationaleDialog(scope, deniedList, beforeRequest)
            }
            .onForwardToSettings { scope, deniedList ->
                // 处理永久拒绝权限的弹窗
                showSettingsDialog(scope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->

                handleResult(this@PermissionBuilder, allGranted, grantedList, deniedList)
            }
    }

    // 内部辅助方法
    private fun showRationaleDialog(
        scope: com.permissionx.guolindev.request.ExplainScope,
        deniedList: List<String>,
        beforeRequest: Boolean
    ) {
        // beforeRequest is ignored, so the same message and list appear whether the explanation
        // comes before or after the system prompt.
        scope.showRequestReasonDialog(CustomDialogFragment(
            "应用需要以下权限才能运行当前功能",
            deniedList
        ))
    }

    private fun showSettingsDialog(
        scope: com.permissionx.guolindev.request.ForwardScope,
        deniedList: List<String>
    ) {
        scope.showForwardToSettingsDialog(CustomDialogFragment(
            "请在手机设置中允许以下权限",
            deniedList
        ))
    }

    /**
     * Only allGranted decides which callback runs; the granted and denied lists are not passed on.
     */
    private fun handleResult(
        builder: PermissionBuilder,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            builder.listener?.onGranted()

        } else {
            builder.listener?.onDenied()
        }
    }

    // 权限请求结果回调
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    /**
     * The activity wins when both arguments are non-null; the fragment path ties PermissionX to
     * the fragment rather than to its activity.
     */
    constructor(activity: FragmentActivity?, fragment: Fragment?) {
        this.fragmentActivity = activity
        this.hostFragment = fragment
        if (activity != null) {
            this.activity = activity
            permissionCollection = PermissionX.init(activity)
        } else if (fragment != null) {
            // requireActivity throws if the fragment is not attached, so build from a fragment
            // only after it is attached.
            this.activity = fragment.requireActivity()
            permissionCollection = PermissionX.init(fragment)
        }
    }
}
