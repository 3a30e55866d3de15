/*
 * Pairs a subject entity with an integer index, both fixed at construction.
 */
package app.model

import com.media.hvfp.mall.entity.SubjectEntity

class SubjectSelection(
    val index: Int,
    val subject: SubjectEntity
)
