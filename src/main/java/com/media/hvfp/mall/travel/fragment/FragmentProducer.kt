/*
 * Returns the wrapped fragment unchanged, so it can serve as its own ViewModelStoreOwner.
 */
package com.media.hvfp.mall.travel.fragment

import androidx.fragment.app.Fragment
import function.ResultProducer

class FragmentProducer(private val fragment: Fragment) : ResultProducer {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
