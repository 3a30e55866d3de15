package viewstate

import android.view.View
import org.almenex.hvfp.base.databinding.LayoutErrorBinding

/**
 * Sets the message, button, colours and image of the error layer; -1 keeps the current value.
 */
class ErrorViewUpdater(private val binding: LayoutErrorBinding) {
    fun setContent(content: CharSequence, tipTextColor: Int = -1) {
        binding.text.text = content
        if (tipTextColor != -1) binding.text.setTextColor(tipTextColor)
    }

    /** A null text hides the reload button. */
    fun setButtonText(text: CharSequence?) {
        binding.reloadButton.visibility = if (text == null) View.GONE else View.VISIBLE
        if (text != null) binding.reloadButton.text = text
    }

    fun setBgColor(color: Int) {
        if (color != -1) binding.container.setBackgroundColor(color)
    }

    fun setImage(resId: Int) {
        binding.image.setImageResource(resId)
    }
}
