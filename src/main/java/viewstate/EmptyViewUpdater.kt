package viewstate

import org.almenex.hvfp.base.databinding.LayoutEmptyBinding

/**
 * Sets the text and image of the empty layer.
 */
class EmptyViewUpdater(private val binding: LayoutEmptyBinding) {
    fun setText(text: CharSequence) {
        binding.text.text = text
    }

    fun setImage(resId: Int) {
        binding.image.setImageResource(resId)
    }
}
