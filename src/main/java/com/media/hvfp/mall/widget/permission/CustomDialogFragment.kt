/*
 * Inflates the dialog through view binding and gives PermissionX what it asks for. onCreateView
 * fills in the message and adds one inflated item row per permission, and the getters then hand
 * back the two buttons and the same permission list. The binding exists only between onCreateView
 * and onDestroyView, so the button getters depend on the view being alive.
 */
package com.media.hvfp.mall.widget.permission

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.media.hvfp.mall.databinding.DialogPermissionItemBinding
import com.media.hvfp.mall.databinding.DialogPermissionLayoutBinding
import com.permissionx.guolindev.dialog.RationaleDialogFragment

/**
 * PermissionX rationale / go-to-settings dialog: [message] above one row per denied permission,
 * labelled with the system's name for it. PermissionX wires the two buttons.
 */
class CustomDialogFragment(
    private val message: String,
    private val permissions: List<String>
) : RationaleDialogFragment() {
    private var binding: DialogPermissionLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogPermissionLayoutBinding.inflate(inflater, container, false)
        binding = b
        b.messageText.text = message
        val pm = requireContext().packageManager
        for (permission in permissions) {
            // Inflated against the list so the row gets layout params from it, but not attached;
            // addView below attaches it.
            val item = DialogPermissionItemBinding.inflate(inflater, b.permissionsLayout, false)
            item.permissionText.text = try {
                // getPermissionInfo looks the name up in the package manager and loadLabel gives
                // its display label; a name the system does not know throws NameNotFoundException
                // and the raw permission string is shown instead.
                pm.getPermissionInfo(permission, 0).loadLabel(pm)
            } catch (e: PackageManager.NameNotFoundException) {
                permission
            }
            b.permissionsLayout.addView(item.root)
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so no view references outlive the view; after this getNegativeButton returns
        // null and getPositiveButton throws.
        binding = null
    }

    override fun getPositiveButton(): View = binding!!.positiveButton

    override fun getNegativeButton(): View? = binding?.negativeButton

    override fun getPermissionsToRequest(): List<String> = permissions
}
