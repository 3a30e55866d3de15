package com.media.hvfp.mall.entity

//标题的实体
class SubjectCommentTitleEntity(
    var total: Int = 0//一级评论的总条数
)
