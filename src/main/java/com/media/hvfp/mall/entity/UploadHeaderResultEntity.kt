/*
 * Wraps an upload result's url, which has no default and must always be supplied.
 */
package com.media.hvfp.mall.entity

class UploadHeaderResultEntity(val url: String)
