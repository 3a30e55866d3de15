/*
 * Names an ArrayList of SpuListEntityItem as its own concrete list type.
 */
package com.media.hvfp.mall.travel.entity

class SpuListEntity : ArrayList<SpuListEntityItem>()
