/*
 * Returns the given fragment itself on every call and keeps no other state.
 */
package com.media.hvfp.mall.me

import androidx.fragment.app.Fragment

class FragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
