/*
 * Gathers the mall app's constant key strings and integer limits in one final class with a single
 * eagerly built instance, and holds no mutable state or logic of its own.
 */
package com.media.hvfp.mall.app;

import org.jetbrains.annotations.NotNull;

public final class AppConstants {

  /**
   * 是否同意协议KEY
   */
  @NotNull
  public static final String AGREEMENT_KEY = "app_agreement";

  /**
   * 微信APP微信id
   */
  @NotNull
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";

  /**
   * 第一次启动标记
   */
  @NotNull
  public static final String FIRST_LAUNCHER_KEY = "app_first_launcher";

  /**
   * 青少年模式密码KEY
   */
  @NotNull
  public static final String TEENAGE_MODE_PSW_KEY = "app_teenage_mode_psw";

  /**
   * Integer limit declared beside TEENAGE_MODE_PSW_KEY; nothing in this class applies it, so its
   * effect is fixed by the code that reads it.
   */
  public static final int TEENAGE_MODE_PSW_LIMIT = 20;

  /**
   * 营业执照标记
   */
  @NotNull
  public static final String BUS_LICENSE_KEY = "app_bus_license";

  public static final int BUS_LICENSE_LIMIT = 50;

  /**
   * 个人资料推荐开关
   */
  @NotNull
  public static final String PERSONAL_RECOMMEND_KEY = "personal_recommend";

  @NotNull
  public static final String APP_TOKEN = "YOUR_APP_TOKEN";

  /**
   * 历史搜索记录KEY
   */
  @NotNull
  public static final String HISTORY_SEARCH_RECORD_KEY = "key_history_search_record";

  public static final int HISTORY_SEARCH_RECORD_LIMIT = 30;

  public static final int HISTORY_SEARCH_GOODS_LIMIT = 20;

  /**
   * 历史搜索记录KEY - 商品
   */
  @NotNull
  public static final String HISTORY_SEARCH_GOODS_RECORD_KEY = "key_history_search_goods_record";

  /**
   * 是否开启青少年模式
   */
  @NotNull
  public static final String TEENAGE_MODE_KEY = "app_teenage_mode";

  /**
   * Created once when the class is loaded; all other members are static, so this instance carries
   * no data of its own.
   */
  @NotNull
  public static final AppConstants INSTANCE = new AppConstants();
}
