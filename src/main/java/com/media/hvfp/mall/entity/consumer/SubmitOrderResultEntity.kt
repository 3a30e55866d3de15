/*
 * Order submission result; all three constructor values default to empty or zero.
 */
package com.media.hvfp.mall.entity.consumer

data class SubmitOrderResultEntity(val displayContent :String = "",
                                   val displayMode:String = "",
                                   val status :Int = 0){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var id: Int = 0
}
