/*
 * Final class with no fields or methods, so it carries no state.
 */
package com.media.hvfp.mall.ext;

public final class ExtMarkerTwo
{
}
