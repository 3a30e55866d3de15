package com.media.hvfp.mall.entity

/**
 * 其他用户个人信息实体
 */
data class UserOtherInfoEntity(
    /**
     * 编号
     */
     val id : Int = 0,


    /**
     * 昵称
     */
     val nickname : String = "",


    /**
     * 用户头像
     */
     val avatar : String = "",

    /**
     * 入驻状态描述
     */
     val mark : String = "",

     /**
      * 收藏数量
      */
     val bookmark : Int = 0,


    /**
     * 关注数量
     */
     val follow : Int = 0,



    /**
     * 被关注数量
     */
      val followed : Int = 0,

    /**
     * 印记数量
     */
     val stamp : Int = 0,

    /**
     * 印记和收藏总数
     */
     val stampAndBookmark : Int = 0,

    /**
     * 关注和取消关注
     */
     var followRecord : Boolean = false,

    /**
     * 名片
     */

    val webpageUrl : String = "",
    /**
     * ip地址
     */

    val ipArea : String = "",


    /**
     * 机构id
     */
    val merchantId : Int = 0,

    /**
     * 机构类型
     */
    val merchantType : List<Int> = listOf()


)
