/*
 * Holds one video's index, cover and video URL strings, and duration in milliseconds.
 */
package app.model

class VideoItem(
    val index: Int,
    val cover: String,
    val videoUrl: String,
    val durationMillis: Long
)
