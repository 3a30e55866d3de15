/*
 * Maps integer codes to three singleton tab values, and NetworkTypeMapper reuses the same lookup
 * through the Factory companion.
 */
package org.almenex.network.base.widget

sealed class TabIndex(val code: Int){
    object HomeIndex: TabIndex(0)

    object SecondIndex: TabIndex(1)

    object NoneIndex: TabIndex(-1)

    /**
     * The same number read as a ConnectivityManager network type (0 mobile, 1 wifi).
     */
    val type: Int
        get() = code

    object NetworkTypeMapper {
        fun fromNetworkType(type: Int): TabIndex = fromCode(type)
    }

    companion object Factory {
        fun fromCode(tabIndex: Int): TabIndex {
            return when (tabIndex) {
                // Unknown codes such as 5 fall through to NoneIndex, so the lookup never returns
                // null.
                HomeIndex.code -> HomeIndex
                SecondIndex.code -> SecondIndex
                else -> NoneIndex
            }
        }
    }
}
