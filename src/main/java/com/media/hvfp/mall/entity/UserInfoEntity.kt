package com.media.hvfp.mall.entity

/**
 * 用户个人信息实体
 */
data class UserInfoEntity(
    /**
     * 编号
     */
    val id : Int = 0,

    /**
     * 用户头像
     */
    val avatar : String = "",

    /**
     * 手机号
     */

    val mobile : String = "",

    /**
     * 昵称
     */
    val nickname : String = "",


    /**
     * 性别
     */
    val sex : Int = 0,


    /**
     * 积分
     */
    val point : Int = 0,

    /**
     * 所在地域id
     */
    val areaId : Int = 0,

    /**
     * 地域
     */
    val areaName : String = "",


    /**
     * 生日
     */
    val birthday : String = "",


    /**
     * 入驻状态描述
     */

    val mark : String = "",

    /**
     * 名片
     */

    val webpageUrl : String = "",
    /**
     * ip地址
     */

    val ipArea : String = "",


    /**
     * 经验值
     */

    val experience : Int = 0,


    val brokerageEnabled : Boolean = false,

    /**
     *是否开启视频推广
     */
    val cmsVideo : Boolean = false,



    /*
    关注
     */
    val follow : Int = 0,

    /*
    被关注数量
     */
    val followed : Int = 0,

    /**
     *我的印记
     */
    val stamp : Int = 0,

    /**
     *我的收藏
     */
    val bookmark : Int = 0,

    /**
     *我的印记和收藏总数
     */
    val stampAndBookmark : Int = 0,

    /**
     * 机构id
     */
    val merchantId : Int = 0,


    /**
     * 机构类型
     */
    val merchantType : List<Int> = listOf()

)
