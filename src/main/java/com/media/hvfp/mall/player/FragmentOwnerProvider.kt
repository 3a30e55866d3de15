/*
 * Wraps a fragment as a zero-argument function that always returns that same instance.
 */
package com.media.hvfp.mall.player

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
