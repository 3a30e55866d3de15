/*
 * Tracks the spec values a user has chosen and marks which values in specList can still be picked.
 * Choices live in one list that holds at most one spec per propertyId. select and deselect update
 * that list and each spec's isSelected, then recompute isEnable for every spec by asking skuList
 * whether some Sku's hasSpecs accepts the combination. Construction starts with every spec
 * enabled.
 */
package com.media.hvfp.mall.widget

import sku.Sku
import sku.SkuSpec

class SKUSelector(val skuList: List<Sku>, val specList: List<SkuSpec>) {
    private val mSelected by lazy {
        ArrayList<SkuSpec>()
    }

    init {
        enableAll()
    }

    /**
     * Returns the live list, so changes made through it skip the isSelected and isEnable updates;
     * copySelectedSpecs gives a snapshot instead.
     */
    fun getSelectedSpecs() = this.mSelected


    fun copySelectedSpecs() = this.mSelected.toList()

    fun select(spec: SkuSpec) {
        // 同一属性下只保留一个选中项，替换掉之前选中的
        getSelectedSpecs().indexOfFirst { it.propertyId == spec.propertyId }
            .takeIf { it >= 0 }?.let { getSelectedSpecs().removeAt(it) }
            ?.apply { isSelected = false }

        spec.isSelected = true
        this.getSelectedSpecs().add(spec)
        updateEnableStates()
    }

    fun deselect(spec: SkuSpec) {
        spec.isSelected = false
        // Matching is by valueId. isSelected is cleared even when nothing matches, but enable
        // states are recomputed only if a spec was removed.
        this.getSelectedSpecs().takeIf {
            it.indexOfFirst { s -> s.valueId == spec.valueId }.apply {
                this.takeIf { it >= 0 }?.let { getSelectedSpecs().removeAt(it) }
            } >= 0
        }?.run {
            updateEnableStates()
        }
    }

    fun enableAll() {
        specList.forEach { it.isEnable = true }
    }

    fun updateEnableStates() {
        if (getSelectedSpecs().isEmpty()) {
            enableAll()
        } else if (getSelectedSpecs().size == 1) {
            val selectedSpec = getSelectedSpecs().first()
            specList.forEach {
                // With one choice, the chosen spec and every spec of the same property stay
                // enabled, so the user can switch. Any other spec is enabled only if some Sku has
                // it together with the choice.
                it.isEnable = it.isSelected.takeIf { b -> b }
                    ?: (selectedSpec.propertyId == it.propertyId).takeIf { b -> b }
                            ?: it.run {
                                skuList.any { sku -> sku.hasSpecs(listOf(selectedSpec, it)) }
                            }
            }

        } else {
            // 用当前规格替换同属性的已选项后，判断是否仍有 SKU 可用
            specList.forEach {
                it.isEnable = it.isSelected.takeIf { b -> b }
                    ?: it.run {
                        skuList.any { sku ->
                            this@SKUSelector.getSelectedSpecs().toMutableList().apply {
                                this.indexOfFirst { s -> s.propertyId == it.propertyId }
                                    .takeIf { b -> b >= 0 }?.let { i -> this.removeAt(i) }
                                this.add(it)
                            }.run { sku.hasSpecs(this) }
                        }
                    }
            }

        }
    }
}
