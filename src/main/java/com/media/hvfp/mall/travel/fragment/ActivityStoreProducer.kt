/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive the fragment;
 * requireActivity throws if it is detached.
 */
package com.media.hvfp.mall.travel.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import function.ResultProducer

class ActivityStoreProducer(private val fragment: Fragment) : ResultProducer {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
