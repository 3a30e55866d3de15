/*
 * Empty final class with no members, fields or behaviour of its own.
 */
package com.media.hvfp.mall.travel;

public final class EmptyTravelHolder {}
