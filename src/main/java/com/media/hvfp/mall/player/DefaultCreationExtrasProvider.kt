/*
 * Resolves CreationExtras at call time, using the producer's result when the producer exists and
 * returns non-null, and otherwise the fragment's defaultViewModelCreationExtras.
 */
package com.media.hvfp.mall.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    }
}
