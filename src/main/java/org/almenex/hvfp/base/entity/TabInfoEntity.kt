/*
 * Value holder that pairs a fragment class with its optional argument Bundle and a string tag.
 */
package org.almenex.hvfp.base.entity

import android.os.Bundle

data class TabInfoEntity(val fragmentClass: Class<*>, val args: Bundle?, val tag: String)
