/*
 * Supplies ViewModel creation extras scoped to the fragment's host activity.
 */
package com.media.hvfp.mall.travel.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import function.ResultProducer

class ActivityExtrasProducer(private val extrasProducer: ResultProducer?, private val fragment: Fragment) : ResultProducer {
    override fun invoke(): CreationExtras {
        // Uses the activity's defaults when no producer is given or it returns null;
        // requireActivity throws if the fragment is detached.
        return (if (extrasProducer != null) extrasProducer.invoke() as CreationExtras? else null) ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
