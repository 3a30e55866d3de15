/*
 * A single shared function object that takes an integer position and returns Unit.
 */
package com.media.hvfp.mall

internal object MainActivityCheckAppUpdate : (Int) -> Unit {
    override fun invoke(adapterPosition: Int) {
    }
}
