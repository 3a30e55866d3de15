package org.almenex.hvfp.base.imageloader

/**
 * The app's image loader: every call goes to one shared GlideImageLoader.
 */
class ImageLoaderV4 : ImageLoader by GlideImageLoader() {
    companion object {
        private val shared: ImageLoaderV4 by lazy { ImageLoaderV4InstanceProducer() }

        @JvmStatic
        fun getInstance(): ImageLoaderV4 = shared
    }
}
