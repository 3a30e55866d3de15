/*
 * Returns the host activity's default ViewModel factory for a fragment; requireActivity throws if
 * the fragment is not attached.
 */
package com.media.hvfp.mall.travel.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import function.ResultProducer

class ActivityFactoryProducer(private val fragment: Fragment) : ResultProducer {
    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
