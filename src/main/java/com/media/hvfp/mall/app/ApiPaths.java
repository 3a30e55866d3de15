/*
 * Holds the server endpoint paths as string constants. Each path constant is API_PREFIX joined to
 * a route that starts with a slash, and the class has no behavior. Every field is a compile-time
 * constant, so javac copies the literal text into each class that reads it. A change here
 * therefore reaches only the callers that are recompiled. Some constants hold identical text, and
 * two contain a literal {id} segment that nothing in this class fills in.
 */
package com.media.hvfp.mall.app;

/**
 * API 接口路径常量
 */
public final class ApiPaths {
  /**
   * Has neither a leading nor a trailing slash, and every route below supplies its own leading
   * slash. For example, USER_GET evaluates to "app-api/member/user/get". Changing this value moves
   * every path at once, but only in classes compiled after the change, because the concatenations
   * are folded into constants.
   */
  public static final String API_PREFIX = "app-api";

  public static final String USER_GET = API_PREFIX + "/member/user/get";

  // 会员 - 登录注册
  public static final String SMS_LOGIN = API_PREFIX + "/member/auth/sms-login";
  public static final String SEND_SMS_CODE = API_PREFIX + "/member/auth/send-sms-code";
  public static final String AUTH_LOGOUT = API_PREFIX + "/member/auth/logout";
  public static final String AUTH_CLOSE = API_PREFIX + "/member/auth/close";
  /**
   * SOCIAL_AUTH and SOCIAL_AUTH_BIND sit under /member/auth/, while SOCIAL_USER_BIND further down
   * uses /member/social-user/. The two bind constants are different routes even though their names
   * are close.
   */
  public static final String SOCIAL_AUTH = API_PREFIX + "/member/auth/social-auth";
  public static final String SOCIAL_AUTH_BIND = API_PREFIX + "/member/auth/social-auth-bind";

  // 会员 - 用户
  public static final String USER_UPDATE = API_PREFIX + "/member/user/update";
  public static final String USER_UPDATE_MOBILE = API_PREFIX + "/member/user/update-mobile";
  public static final String USER_GET_OTHER = API_PREFIX + "/member/user/get-other";
  public static final String USER_PAGE = API_PREFIX + "/member/user/page";
  /**
   * The user-verify routes use the segment "/member/user-verify/" rather than "/member/user/", so
   * they are separate from the USER_UPDATE and USER_PAGE routes above.
   */
  public static final String USER_VERIFY_CREATE = API_PREFIX + "/member/user-verify/create";
  public static final String USER_VERIFY_GET = API_PREFIX + "/member/user-verify/get";
  public static final String SOCIAL_USER_BIND = API_PREFIX + "/member/social-user/bind";
  public static final String SOCIAL_USER_GET = API_PREFIX + "/member/social-user/get";

  // 会员 - 地址
  public static final String ADDRESS_CREATE = API_PREFIX + "/member/address/create";
  public static final String ADDRESS_DELETE = API_PREFIX + "/member/address/delete";
  public static final String ADDRESS_LIST = API_PREFIX + "/member/address/list";
  public static final String ADDRESS_UPDATE = API_PREFIX + "/member/address/update";

  // 商品 - 商品
  public static final String SPU_LIST_BY_IDS = API_PREFIX + "/product/spu/list-by-ids";
  public static final String SPU_PAGE = API_PREFIX + "/product/spu/page";
  public static final String SPU_DETAIL = API_PREFIX + "/product/spu/get-detail";
  public static final String SPU_HOT_PAGE = API_PREFIX + "/product/spu/hot/page";
  public static final String SPU_TRAVEL_PAGE = API_PREFIX + "/product/spu/travel/page";
  public static final String SPU_RECOMMEND_PAGE = API_PREFIX + "/product/spu/recommend/page";
  public static final String SPU_RECOMMEND_SPU = API_PREFIX + "/product/spu/recommend/spu";

  public static final String TPRODUCT_SPU_PAGE = API_PREFIX + "/tproduct/spu/page";
  public static final String TPRODUCT_SPU_RECOMMEND_PAGE = API_PREFIX + "/tproduct/spu/recommend/page";
  public static final String TPRODUCT_SPU_DETAIL = API_PREFIX + "/tproduct/spu/get-detail";
  public static final String TPRODUCT_SPU_ITEM_LIST = API_PREFIX + "/tproduct/spu-item/list";
  public static final String TPRODUCT_SPU_CATEGORY_LIST = API_PREFIX + "/tproduct/spu/category/list";
  public static final String TPRODUCT_SPU_HOT_PAGE = API_PREFIX + "/tproduct/spu/hot/page";
  /**
   * Holds exactly the same text as TPRODUCT_SPU_PAGE, and the next constant likewise matches
   * TPRODUCT_SPU_RECOMMEND_PAGE. Each pair resolves to one route, so editing only one name of a
   * pair would split callers across two routes.
   */
  public static final String TPRODUCT_SPU_PAGE_2 = API_PREFIX + "/tproduct/spu/page";
  public static final String TPRODUCT_SPU_RECOMMEND_PAGE_2 = API_PREFIX + "/tproduct/spu/recommend/page";
  /**
   * Lives under /tproduct/ even though the name has no TPRODUCT prefix.
   */
  public static final String SPU_NEARBY_LIST = API_PREFIX + "/tproduct/spu/nearby/list";

  // 商品 - 属性
  public static final String PROPERTY_LIST = API_PREFIX + "/product/mgt/property/list";
  public static final String PROPERTY_VALUE_LIST = API_PREFIX + "/product/mgt/property/value/list";

  // 商品 - 品类
  public static final String PRODUCT_CATEGORY_LIST = API_PREFIX + "/product/category/list";
  public static final String MGT_CATEGORY_LIST = API_PREFIX + "/product/mgt/category/list";
  public static final String TPRODUCT_CATEGORY_LIST = API_PREFIX + "/tproduct/category/list";
  public static final String TPRODUCT_CATEGORY_LIST_BY_IDS = API_PREFIX + "/tproduct/category/list-by-ids";

  // 商品 - 收藏
  public static final String PRODUCT_FAVORITE_PAGE = API_PREFIX + "/product/favorite/page";
  /**
   * Favorites are split by module as well: the PRODUCT_ pair uses /product/favorite/ and the
   * TPRODUCT_ pair uses /tproduct/favorite/, for both paging and editing.
   */
  public static final String TPRODUCT_FAVORITE_PAGE = API_PREFIX + "/tproduct/favorite/page";
  // 商品 - 收藏
  public static final String PRODUCT_FAVORITE_EDIT = API_PREFIX + "/product/favorite/edit";
  public static final String TPRODUCT_FAVORITE_EDIT = API_PREFIX + "/tproduct/favorite/edit";

  // 商品 - 浏览
  public static final String BROWSE_HISTORY_PAGE = API_PREFIX + "/product/browse-history/page";
  public static final String BROWSE_HISTORY_DELETE = API_PREFIX + "/product/browse-history/delete";

  // 商品 - 评论
  public static final String COMMENT_COUNT = API_PREFIX + "/product/comment/get-count";
  public static final String COMMENT_PAGE = API_PREFIX + "/product/comment/page";
  public static final String COMMENT_GET = API_PREFIX + "/product/comment/get";
  public static final String COMMENT_BY_ORDER_ITEM_ID = API_PREFIX + "/product/comment/get-by-order-item-id";
  public static final String ORDER_ITEM_CREATE_COMMENT = API_PREFIX + "/trade/order/item/create-comment";
  public static final String COMMENT_UPDATE = API_PREFIX + "/product/comment/update";
  public static final String COMMENT_REPLY = API_PREFIX + "/product/comment/reply";
  public static final String COMMENT_REPLY_PAGE = API_PREFIX + "/product/comment/reply/page";
  /**
   * Two separate report routes exist: PRODUCT_REPORT_CREATE under /product/ and REPORT_CREATE
   * under /cms/. BLOCKLIST_CREATE also belongs to /cms/.
   */
  public static final String PRODUCT_REPORT_CREATE = API_PREFIX + "/product/report/create";
  public static final String REPORT_CREATE = API_PREFIX + "/cms/report/create";
  public static final String BLOCKLIST_CREATE = API_PREFIX + "/cms/blocklist/create";

  // 商品 - 搜索
  public static final String TPRODUCT_SEARCH_RECORD_PAGE = API_PREFIX + "/tproduct/search-record/page";
  /**
   * Despite the heading above, this constant and the next one address the /pay/ and /trade/
   * modules, not a product search route.
   */
  public static final String CHANNEL_ENABLE_CODE_LIST = API_PREFIX + "/pay/channel/get-enable-code-list";
  public static final String TRADE_CONFIG_GET = API_PREFIX + "/trade/config/get";

  // 商品 - 团购
  public static final String BANNER_LIST = API_PREFIX + "/promotion/banner/list";
  public static final String SEARCH_RECORD_PAGE = API_PREFIX + "/cms/search-record/page";
  public static final String COMBINATION_ACTIVITY_LIST = API_PREFIX + "/promotion/combination-activity/list";
  public static final String COMBINATION_RECORD_HEAD_LIST = API_PREFIX + "/promotion/combination-record/get-head-list";
  public static final String COMBINATION_ACTIVITY_PAGE = API_PREFIX + "/promotion/combination-activity/page";
  public static final String COMBINATION_ACTIVITY_DETAIL = API_PREFIX + "/promotion/combination-activity/get-detail";

  // 交易 - 配送
  public static final String PICK_UP_STORE_LIST = API_PREFIX + "/trade/delivery/pick-up-store/list";

  // 交易 - 订单
  public static final String ORDER_PAGE = API_PREFIX + "/trade/order/page";
  /**
   * Every ASSETS_ORDER_ constant, both TTRADE_ORDER_ constants and all the combination order
   * routes use /ttrade/order/. The plain ORDER_ constants use /trade/order/. The word ASSETS in a
   * name does not appear in its path.
   */
  public static final String ASSETS_ORDER_PAGE = API_PREFIX + "/ttrade/order/page";
  public static final String ORDER_CREATE = API_PREFIX + "/trade/order/create";
  public static final String TTRADE_ORDER_CREATE = API_PREFIX + "/ttrade/order/create";
  public static final String ORDER_SETTLEMENT = API_PREFIX + "/trade/order/settlement";
  public static final String TTRADE_ORDER_SETTLEMENT = API_PREFIX + "/ttrade/order/settlement";
  public static final String ORDER_CANCEL = API_PREFIX + "/trade/order/cancel";
  public static final String ORDER_DETAIL = API_PREFIX + "/trade/order/get-detail";
  public static final String ASSETS_ORDER_DETAIL = API_PREFIX + "/ttrade/order/get-detail";
  /**
   * Contains the literal text "{id}". Whatever issues the request has to substitute the order id,
   * because this constant never changes.
   */
  public static final String ORDER_RECEIVE_BY_ID = API_PREFIX + "/trade/order/receive/{id}";
  public static final String ORDER_COMBINATION_DETAIL = API_PREFIX + "/ttrade/order/get-combination-detail";
  public static final String ORDER_COMBINATION_PAGE = API_PREFIX + "/ttrade/order/combination-page";
  public static final String ORDER_NEARBY_COMBINATION_PAGE = API_PREFIX + "/ttrade/order/nearby-combination-page";
  public static final String ASSETS_ORDER_TAB = API_PREFIX + "/ttrade/order/tab";
  public static final String ASSETS_ORDER_CALENDAR = API_PREFIX + "/ttrade/order/get-calender";
  public static final String EXPRESS_TRACK_LIST = API_PREFIX + "/trade/order/get-express-track-list";
  /**
   * Belongs to the /pay/ module even though it sits among the order routes.
   */
  public static final String PAY_ORDER_SUBMIT = API_PREFIX + "/pay/order/submit";
  public static final String ASSETS_ORDER_DELETE = API_PREFIX + "/ttrade/order/delete";
  public static final String ASSETS_ORDER_CANCEL = API_PREFIX + "/ttrade/order/cancel";

  // 交易 - 售后
  public static final String AFTER_SALE_PAGE = API_PREFIX + "/trade/after-sale/page";
  public static final String AFTER_SALE_GET = API_PREFIX + "/trade/after-sale/get";
  public static final String AFTER_SALE_CANCEL = API_PREFIX + "/trade/after-sale/cancel";
  public static final String AFTER_SALE_CREATE = API_PREFIX + "/trade/after-sale/create";

  /**
   * DICT_DATA_TYPE and DICT_DATA_TYPES differ only by the trailing "s" of their last segment, so a
   * one-letter slip selects the other route.
   */
  public static final String DICT_DATA_TYPE = API_PREFIX + "/system/dict-data/type";
  public static final String DICT_DATA_TYPES = API_PREFIX + "/system/dict-data/types";
  public static final String NOTIFY_MY_PAGE = API_PREFIX + "/system/notify-message/my-page";
  public static final String NOTIFY_UNREAD_COUNT_BY_TYPE = API_PREFIX + "/system/notify-message/get-unread-count-by-type";
  /**
   * Same text as NOTIFY_MY_PAGE. Both names reach one route, and the pair must be edited together
   * to stay aligned.
   */
  public static final String NOTIFY_MY_PAGE_2 = API_PREFIX + "/system/notify-message/my-page";
  public static final String COLLECTION_GET = API_PREFIX + "/cms/collection/get";
  public static final String SUBJECT_UPDATE = API_PREFIX + "/cms/subject/update";
  /**
   * OSS config, single file upload, configuration and batch upload all use /infra/.
   * FILE_UPLOAD_BATCH is FILE_UPLOAD with "/batch" appended.
   */
  public static final String OSS_CONFIG_GET = API_PREFIX + "/infra/file-config/get-oss-config";
  public static final String FILE_UPLOAD = API_PREFIX + "/infra/file/upload";
  public static final String SUBJECT_GET = API_PREFIX + "/cms/subject/get";
  public static final String SUBJECT_DELETE = API_PREFIX + "/cms/subject/delete";
  public static final String NOTIFY_UPDATE_READ = API_PREFIX + "/system/notify-message/update-read";

  /**
   * SUBJECT_ADD and SUBJECT_REMOVE use the segments "add" and "remove". These are distinct from
   * SUBJECT_CREATE and SUBJECT_DELETE, which use "create" and "delete".
   */
  public static final String SUBJECT_PAGE = API_PREFIX + "/cms/subject/page";
  public static final String SUBJECT_ADD = API_PREFIX + "/cms/subject/add";
  public static final String SUBJECT_REMOVE = API_PREFIX + "/cms/subject/remove";

  // 系统 - 配置
  public static final String CONFIG_VALUE_BY_KEY = API_PREFIX + "/infra/config/get-value-by-key";

  // 系统 - 文件
  public static final String FILE_UPLOAD_BATCH = API_PREFIX + "/infra/file/upload/batch";

  public static final String SUBJECT_COLLECTION_PAGE = API_PREFIX + "/cms/subject/collection/page";
  public static final String SUBJECT_MY_PAGE = API_PREFIX + "/cms/subject/my/page";
  public static final String SUBJECT_CREATE = API_PREFIX + "/cms/subject/create";

  /**
   * Merchant routes use the doubled segment /merchant/merchants/ throughout.
   */
  public static final String MERCHANT_GET = API_PREFIX + "/merchant/merchants/get";
  public static final String MERCHANT_UPDATE = API_PREFIX + "/merchant/merchants/update";

  /**
   * Uses /cms/user/get, a different route from USER_GET under /member/.
   */
  public static final String CMS_USER_GET = API_PREFIX + "/cms/user/get";
  public static final String BLOCKLIST_GET = API_PREFIX + "/cms/blocklist/get";
  public static final String TAG_GET = API_PREFIX + "/cms/tag/get";
  public static final String TAG_CREATE = API_PREFIX + "/cms/tag/create";

  public static final String FEEDBACK_CREATE = API_PREFIX + "/cms/feedback/create";

  public static final String MERCHANT_PAGE = API_PREFIX + "/merchant/merchants/page";
  /**
   * Contains a literal "{id}" segment, unlike MERCHANT_GET, which takes no path segment. The
   * caller has to replace it with the merchant id.
   */
  public static final String MERCHANT_GET_BY_ID = API_PREFIX + "/merchant/merchants/get/{id}";
  public static final String MERCHANT_CREATE = API_PREFIX + "/merchant/merchants/create";

  // 资源 - 动态
  public static final String FOLLOW_RECORD_PAGE = API_PREFIX + "/cms/follow-record/page";
  /**
   * Subject comments have their own /cms/subject-comment/ module, kept apart from the product
   * comment routes.
   */
  public static final String SUBJECT_COMMENT_PAGE = API_PREFIX + "/cms/subject-comment/page";
  public static final String SUBJECT_COMMENT_SUB_PAGE = API_PREFIX + "/cms/subject-comment/sub/page";
  public static final String SUBJECT_COMMENT_MY_PAGE = API_PREFIX + "/cms/subject-comment/my-page";
  /**
   * Comments, follows and stamps each pair an unread count route with an update-all-read route,
   * both under the same record module.
   */
  public static final String SUBJECT_COMMENT_UNREAD_COUNT = API_PREFIX + "/cms/subject-comment/get-unread-count";
  public static final String FOLLOW_RECORD_UNREAD_COUNT = API_PREFIX + "/cms/follow-record/get-unread-count";
  public static final String COLLECTION_CREATE = API_PREFIX + "/cms/collection/create";
  public static final String COLLECTION_DELETE = API_PREFIX + "/cms/collection/delete";
  public static final String FOLLOW_RECORD_UPDATE_ALL_READ = API_PREFIX + "/cms/follow-record/update-all-read";
  public static final String COLLECTION_UPDATE = API_PREFIX + "/cms/collection/update";
  public static final String SUBJECT_COMMENT_UPDATE_ALL_READ = API_PREFIX + "/cms/subject-comment/update-all-read";
  public static final String STAMP_RECORD_UNREAD_COUNT = API_PREFIX + "/cms/stamp-record/get-unread-count";
  public static final String STAMP_RECORD_UPDATE_ALL_READ = API_PREFIX + "/cms/stamp-record/update-all-read";
  public static final String SUBJECT_COMMENT_CREATE = API_PREFIX + "/cms/subject-comment/create";
  public static final String SUBJECT_FOLLOW_PAGE = API_PREFIX + "/cms/subject/follow/page";
  public static final String SUBJECT_BOOKMARK_PAGE = API_PREFIX + "/cms/subject/bookmark/page";
  /**
   * The subject paging variants differ only in the segment before "/page": follow, bookmark,
   * nearby, stamp, index and notcollection.
   */
  public static final String SUBJECT_NEARBY_PAGE = API_PREFIX + "/cms/subject/nearby/page";
  public static final String BOOKMARK_RECORD_CREATE = API_PREFIX + "/cms/bookmark-record/create";
  public static final String FOLLOW_RECORD_CREATE = API_PREFIX + "/cms/follow-record/create";
  public static final String FOLLOW_RECORD_FOLLOW_PAGE = API_PREFIX + "/cms/follow-record/follow/page";
  public static final String FOLLOW_RECORD_MERCHANT_PAGE = API_PREFIX + "/cms/follow-record/merchant/page";
  public static final String STAMP_RECORD_CREATE = API_PREFIX + "/cms/stamp-record/create";
  public static final String STAMP_RECORD_MY_PAGE = API_PREFIX + "/cms/stamp-record/my-page";
  public static final String COLLECTION_MY_PAGE = API_PREFIX + "/cms/collection/my/page";
  public static final String TAG_HOT = API_PREFIX + "/cms/tag/hot";
  public static final String SUBJECT_STAMP_PAGE = API_PREFIX + "/cms/subject/stamp/page";
  public static final String SUBJECT_INDEX_PAGE = API_PREFIX + "/cms/subject/index/page";
  /**
   * "notcollection" is a single path segment with no separator.
   */
  public static final String SUBJECT_NOT_COLLECTION_PAGE = API_PREFIX + "/cms/subject/notcollection/page";
  /**
   * Nests "collection" under the stamp-record module, so it is separate from COLLECTION_MY_PAGE,
   * which is under /cms/collection/.
   */
  public static final String STAMP_RECORD_COLLECTION_MY_PAGE = API_PREFIX + "/cms/stamp-record/collection/my-page";
  public static final String CATEGORY_LIST = API_PREFIX + "/cms/category/list";

  /**
   * Every other member is static, so this instance carries no state. Because the class declares no
   * constructor, the implicit public one lets code create further instances.
   */
  public static final ApiPaths INSTANCE = new ApiPaths();
}
