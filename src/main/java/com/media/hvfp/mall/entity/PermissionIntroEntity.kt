package com.media.hvfp.mall.entity

/**
 * 权限介绍
 */
class PermissionIntroEntity(val name: String, val funcIntro: String)
