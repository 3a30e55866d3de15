/*
 * An event naming a collection event type; as a data class, equality compares that type.
 */
package app.model

import com.media.hvfp.mall.entity.consumer.CollectionEventType

data class RefreshCollectionEvent(val type: CollectionEventType)
