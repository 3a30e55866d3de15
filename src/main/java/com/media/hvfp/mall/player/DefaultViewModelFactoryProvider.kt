/*
 * Returns the fragment's defaultViewModelProviderFactory each time it is invoked, reading it at
 * call time rather than at construction.
 */
package com.media.hvfp.mall.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.defaultViewModelProviderFactory
    }
}
