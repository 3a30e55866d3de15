package org.almenex.network.base.widget

sealed class TabIndex(val code: Int){
    object HomeIndex: TabIndex(0)

    object SecondIndex: TabIndex(1)

    object NoneIndex: TabIndex(-1)

    companion object Factory {
        /**
         * Any code other than 0 or 1 maps to NoneIndex, including negatives.
         */
        fun fromCode(tabIndex: Int): TabIndex {
            return when (tabIndex) {
                HomeIndex.code -> HomeIndex
                SecondIndex.code -> SecondIndex
                else -> NoneIndex
            }
        }
    }
}
