/*
 * Mutable holder for an optional file reference, initially null.
 */
package com.media.hvfp.mall.ext

import java.io.File

class FileHolder(var file: File? = null)
