/*
 * Returns the fragment's own default view model factory, not the activity's, each time it is
 * invoked.
 */
package com.media.hvfp.mall.me

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GlobalViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.defaultViewModelProviderFactory
    }
}
