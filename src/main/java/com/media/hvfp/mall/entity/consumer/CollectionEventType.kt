/*
 * Sealed set of six singleton collection kinds, each fixed to an integer status from 1 to 6, so a
 * when over them can be exhaustive.
 */
package com.media.hvfp.mall.entity.consumer

sealed class CollectionEventType(val status: Int) {
    data object CollectionVideo : CollectionEventType(1)
    data object CollectionGoods : CollectionEventType(2)
    data object CollectionStore : CollectionEventType(3)
    data object CollectionTouristRoute : CollectionEventType(4)
    data object CollectionRecommendPerson : CollectionEventType(5)
    data object StampSubject : CollectionEventType(6)
}
