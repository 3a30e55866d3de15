package model

/**
 * A FlowLayout tag item that carries its own state: whether it can be picked, whether it is picked,
 * and the text its tag shows.
 */
interface TagItem {
    val isEnable: Boolean
    val isSelected: Boolean
    val showText: String
}
