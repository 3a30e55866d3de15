/*
 * When invoked, asks the fragment's view model to load dictionaries with arguments 1 and 10.
 */
package com.media.hvfp.mall.player

internal class VideoPlayerFragmentReportSubject(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        report()
    }

    private fun report() {
        fragment.viewModel.loadDictionaries(1, 10)
    }
}
