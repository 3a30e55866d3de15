/*
 * Delegates all collection to the wrapped flow, so values and errors pass through unchanged.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow

class AccountLogOffMapper(private val flow: Flow<Boolean>) : Flow<Boolean> by flow
