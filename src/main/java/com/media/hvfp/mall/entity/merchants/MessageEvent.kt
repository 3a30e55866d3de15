/*
 * Mutable holder for a name, an integer type and message text.
 */
package com.media.hvfp.mall.entity.merchants

class MessageEvent(var name: String, var type: Int, var message: String)
