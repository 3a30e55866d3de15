package sku

/**
 * One value of one goods property (e.g. colour = red) that a buyer can pick. The spec tags show
 * [showText]; [isEnable] is cleared by the SKU selector when no SKU in stock has this value
 * together with the values already picked.
 */
interface SkuSpec : model.TagItem {
    val propertyId: Int
    val valueId: Int
    override var isEnable: Boolean
    override var isSelected: Boolean
    override val showText: String
}
