/*
 * Function object that builds a new ImageLoaderV4 each time it is invoked.
 */
package org.almenex.hvfp.base.imageloader

import kotlin.jvm.functions.Function0

internal object ImageLoaderV4InstanceProducer : Function0<ImageLoaderV4> {

    override operator fun invoke(): ImageLoaderV4 {
        return ImageLoaderV4()
    }
}
