/*
 * Supplies creation extras for an activity-scoped view model, preferring the caller's extras over
 * the activity defaults.
 */
package com.media.hvfp.mall.me

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is detached.
        return extrasProducer?.invoke() ?:
            fragment.requireActivity().defaultViewModelCreationExtras
    }
}
