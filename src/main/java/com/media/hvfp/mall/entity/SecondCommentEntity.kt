/*
 * Wraps one of three comment entities as a list item typed by whichever is set.
 */
package com.media.hvfp.mall.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SecondCommentEntity constructor(val oneLevelCommentEntity: OneLevelCommentEntity? = null, val subCommentEntity: SubCommentEntity? = null,val commentTitleEntity: SubjectCommentTitleEntity? = null,var type:Int = 1,var total:Int = 0) :
    MultiItemEntity {
    override val itemType: Int

    /**
     * The checks run in order, so one-level beats title and title beats sub; with none set, the
     * passed type (default 1) is kept.
     */
    init {
        if(oneLevelCommentEntity != null){
            type = 1
        }else if(commentTitleEntity != null){
            type = 2
        }else if(subCommentEntity != null){
            type = 3
        }
        itemType = type
    }
}
