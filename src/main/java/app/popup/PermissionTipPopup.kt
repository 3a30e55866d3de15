/*
 * Shows a permission name and its explanation in a popup at the top of the window that holds
 * anchorView. The binding is inflated once per instance and reused. Each call rewrites its two
 * texts and builds a new PopupWindow around the same root view, and dismiss closes whichever popup
 * was shown last.
 */
package app.popup

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.PopupPermissionTipBinding

class PermissionTipPopup(
    private val context: Context,
    val anchorView: View,
) {
    private var popupWindow: PopupWindow? = null
    private val binding: PopupPermissionTipBinding =
        PopupPermissionTipBinding.inflate(LayoutInflater.from(context))

    fun showPermissionTip(
        permission: String,
        permissionDescription: String,
    ) {
        binding.apply {
            tvPermissionText.text = permission
            tvPermissionTip.text = permissionDescription
        }

        val screenWidth = context.resources.displayMetrics.widthPixels
        // Converted with the system display metrics; at density 3.0 this is 90 px, so a 1080 px
        // wide screen gets a 990 px popup.
        val dp30 =
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    Resources.getSystem().displayMetrics,
                ).toInt()
        val popupWidth = screenWidth - dp30

        // Any popup still showing is dismissed before popupWindow is replaced.
        popupWindow?.dismiss()
        // Being focusable and outside-touchable, the popup takes input focus and closes on an
        // outside touch.
        popupWindow =
            PopupWindow(
                binding.root,
                popupWidth, // Dynamic width
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true,
            ).apply {
                animationStyle = AppResources.Style.PopupAnimationTop
                isOutsideTouchable = true
                isFocusable = true
            }

        // Position at top center
        val xOff = 0
        val yOff = 0

        // With Gravity.TOP and zero offsets, the position comes from the window's top edge;
        // anchorView supplies only the window token.
        popupWindow?.showAtLocation(anchorView, Gravity.TOP, xOff, yOff)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
