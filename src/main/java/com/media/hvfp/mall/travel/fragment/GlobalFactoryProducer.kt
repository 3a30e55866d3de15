/*
 * Returns the fragment's own default ViewModel factory, unlike the activity variant, which uses
 * the host activity.
 */
package com.media.hvfp.mall.travel.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import function.ResultProducer

class GlobalFactoryProducer(private val fragment: Fragment) : ResultProducer {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.defaultViewModelProviderFactory
    }
}
