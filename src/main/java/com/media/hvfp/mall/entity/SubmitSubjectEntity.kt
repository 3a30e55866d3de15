/*
 * Mutable form of a subject being submitted, holding its cover, media list and tags.
 */
package com.media.hvfp.mall.entity

/**
 * Cover defaults to a new SubjectMediaEntity, not null.
 */
class SubmitSubjectEntity(
    var id: Int = 0,
    var userId: Int = 0,
    var subjectType: Int = 0,
    var title: String = "",
    var details: String = "",
    var location: String = "",
    var cover: SubjectMediaEntity = SubjectMediaEntity(),
    var subjectMediaList: List<SubjectMediaEntity> = listOf(),
    var subjectTagList: List<TagEntity> = listOf()
)
