/*
 * Hands out the host activity's view model store; requireActivity throws if the fragment is not
 * attached.
 */
package com.media.hvfp.mall.me

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
