package sku

/**
 * A sellable combination of spec values.
 */
interface Sku {
    /**
     * True when this SKU can be bought with every one of [specs].
     */
    fun hasSpecs(specs: Collection<SkuSpec>): Boolean
}
