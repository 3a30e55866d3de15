package app.geometry

/**
 * Represents a size with a width and a height.
 */
class Size(
    @JvmField val width: Int,
    @JvmField val height: Int
) {

    @JvmField
    val separator = "x"

    val widthCopy get() = width

    val heightCopy get() = height

    val heightValue get() = height

    val widthValue get() = width

    /**
     * Formats width, separator, then height, so Size(640, 480) gives "640x480".
     */
    override fun toString(): String {
        return "$widthCopy$separator$heightCopy"
    }
}
