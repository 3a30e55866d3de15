/*
 * Returns the host activity's default view model factory, so activity-scoped view models are built
 * by the activity's factory.
 */
package com.media.hvfp.mall.me

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
