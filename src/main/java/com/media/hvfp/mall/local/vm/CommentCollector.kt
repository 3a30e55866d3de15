/*
 * Turns each collected page of first-level comments into display rows on the shared details list,
 * then publishes the whole list through the view model. This class never clears the list, so rows
 * from later pages are added after earlier ones.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectCommentTitleEntity
import com.media.hvfp.mall.entity.SubjectDetailsEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CommentCollector(
    private val details: MutableList<SubjectDetailsEntity>,
    private val vm: LocalImageTextVM
) : FlowCollector<PageEntity<OneLevelCommentEntity>> {
    override suspend fun emit(value: PageEntity<OneLevelCommentEntity>) = addComments(value)

    // Appends a title row, then one row per comment or a single empty placeholder row.
    private suspend fun addComments(entity: PageEntity<OneLevelCommentEntity>) {
        details.add(
            SubjectDetailsEntity(
                commentTitleEntity = SubjectCommentTitleEntity(entity.list.size)
            )
        )
        // A page of 3 comments adds a title counting 3 plus 3 comment rows. An empty page adds a
        // title counting 0 plus one placeholder row.
        if (entity.list.size > 0) {
            entity.list.forEach {
                details.add(SubjectDetailsEntity(oneLevelCommentEntity = it))
            }
        } else {
            details.add(SubjectDetailsEntity(emptyComment = "emptyComment"))
        }
        // Each emit sends the same list instance, with every row added so far.
        vm.subjectDetailsList.emit(details)
    }
}
