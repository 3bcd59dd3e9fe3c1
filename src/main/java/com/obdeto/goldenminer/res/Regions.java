/*
 * Holds only string constants: seventeen relative paths to XML files under a gfx directory, the
 * same paths collected again in the ALL_XML array, and a long run of short keys whose values are,
 * with rare exceptions, the constant's own name in lower case. There are no methods and no
 * instance state, so nothing is shared between calls and no call order applies; other code simply
 * reads the static fields. Each String field is static final and set from a literal, so Java
 * treats it as a compile-time constant and copies its text into every class that uses it. Changing
 * a value therefore takes effect only after those classes are recompiled too.
 */
package com.obdeto.goldenminer.res;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one. Every member is
 * static, which means an instance carries nothing and the fields are read through the class name.
 */
public class Regions {
	/**
	 * Each XML_GFX constant is a relative path made of the gfx directory, a file name and the .xml
	 * suffix; the path is not resolved or checked here, so a typo only surfaces wherever the
	 * string is finally used.
	 */
	public static final String XML_GFX_GAME1 = "gfx/game1.xml";
	/**
	 * Follows the numbered pattern of the game entries; only the digit differs from XML_GFX_GAME1,
	 * so the pair stays distinct only while those digits differ.
	 */
	public static final String XML_GFX_GAME2 = "gfx/game2.xml";
	public static final String XML_GFX_GAME3 = "gfx/game3.xml";
	/**
	 * Its text is written out again, unchanged, as entry index 3 of ALL_XML, so renaming the file
	 * means editing both places.
	 */
	public static final String XML_GFX_HUAN = "gfx/huan.xml";
	public static final String XML_GFX_LEVEL = "gfx/level.xml";
	/**
	 * Differs from XML_GFX_LEVEL only by the digit before the suffix; as Strings they are unequal
	 * and name two separate files.
	 */
	public static final String XML_GFX_LEVEL2 = "gfx/level2.xml";
	/**
	 * The file name keeps a capital B, and Java String equality is case-sensitive, so
	 * "gfx/levelbg.xml" would not match this value.
	 */
	public static final String XML_GFX_LEVELBG = "gfx/levelBg.xml";
	public static final String XML_GFX_LOGIN = "gfx/login.xml";
	public static final String XML_GFX_LOGO = "gfx/logo.xml";
	/**
	 * The underscore form here differs from XML_GFX_LEVELBG and XML_GFX_OVERBG, which use camel
	 * case; each value must be kept exactly as written.
	 */
	public static final String XML_GFX_MENU_BG = "gfx/menu_bg.xml";
	public static final String XML_GFX_OVERBG = "gfx/overBg.xml";
	public static final String XML_GFX_SHOP_BG = "gfx/shop_bg.xml";
	/**
	 * The five theme paths differ only in the digit from 1 to 5 and appear in that same order at
	 * the end of ALL_XML.
	 */
	public static final String XML_GFX_THEME1 = "gfx/theme1.xml";
	public static final String XML_GFX_THEME2 = "gfx/theme2.xml";
	public static final String XML_GFX_THEME3 = "gfx/theme3.xml";
	public static final String XML_GFX_THEME4 = "gfx/theme4.xml";
	/**
	 * Last of the seventeen path constants; ALL_XML repeats the list in the same order, ending
	 * with this path at index 16.
	 */
	public static final String XML_GFX_THEME5 = "gfx/theme5.xml";
	
	/**
	 * Holds the seventeen paths above, in declaration order, as separate literals rather than
	 * references to those fields, so ALL_XML.length is 17 and, for example, ALL_XML[0] is the
	 * game1 path and ALL_XML[12] is the theme1 path. A new XML_GFX constant is not picked up here
	 * automatically; it has to be appended by hand, or any loop over ALL_XML will skip it.
	 */
	public static final String[] ALL_XML = {"gfx/game1.xml", "gfx/game2.xml", "gfx/game3.xml", "gfx/huan.xml", "gfx/level.xml", "gfx/level2.xml", "gfx/levelBg.xml", "gfx/login.xml", "gfx/logo.xml", "gfx/menu_bg.xml", "gfx/overBg.xml", "gfx/shop_bg.xml", "gfx/theme1.xml",  "gfx/theme2.xml", "gfx/theme3.xml",  "gfx/theme4.xml",  "gfx/theme5.xml"};
	
	/** 透明图片 */
	public final static String TRANSPARENT                               = "transparent";
	
	/** 第一关-第二关-黑色树桩 */
	public final static String GAME_INNER_MY                             = "game_inner_my";
	/** 第一关-第二关-白色树桩 */
	public final static String GAME_INNER_ACHE                           = "game_inner_ache";
	/** 第一关-背景 */
	public final static String GAME_BACK_BG                              = "game_back_bg";
	/** 第一关-第二关-主游戏界面边界 */
	public final static String GAME_FRAME                                = "game_frame";
	/** 第一关-第二关-游戏界面金钱背景 */
	public final static String GAME_FRAME_LEVLE                          = "game_frame_levle";
	/** 第一关-第二关-钟表背景 */
	public final static String GAME_CLOCK                                = "game_clock";
	/** 第一关-第二关-炸弹背景 */
	public final static String GAME_TNT                                  = "game_tnt";
	/** 第一关-第二关-GOLD_MINER字母 */
	public final static String GOLD_MINER                                  = "gold_miner";
	/** 第一关-第二关-背景图片集 */
	public final static String GAME_BG_GRASS                             = "game_bg_grass";
	/** 第一关-第二关-背景图片集 */
	public final static String GAME_BG_MINE                              = "game_bg_mine";
	/** 第一关-第二关-背景图片集 */
	public final static String GAME_BG_POLAR                             = "game_bg_polar";
	/** 第一关-第二关-背景图片集 */
	public final static String GAME_BG_SEAS                              = "game_bg_seas";
	/** 第一关-第二关-背景雪山 */
	public final static String GAME_BG_SM                                = "game_bg_sm";
	
	/** 第一关-第二关-矿石小图标背景 */
	public final static String GAME_ICON_BG                              = "game_icon_bg";
	/** 第一关-第二关-炸弹小图标背景 */
	public final static String GAME_ICON_BOMB                            = "game_icon_bomb";
	/** 第一关-第二关-钟表小图标背景 */
	public final static String GAME_ICON_CLOCK                           = "game_icon_clock";
	/** 第一关-第一关-暂停按钮 */
	public final static String GAME_PAUSE                                = "game_pause";
	/** 第一关-第二关-准备阶段结束之后的炸弹 */
	public final static String GAME_RESULT                               = "game_result";

	
	/** 第一关-2个鼠洞-左 */
	public final static String MOUSE_LEFT                                = "mouse_left";
	/** 第一关-2个鼠洞-右 */
	public final static String MOUSE_RIGHT                               = "mouse_right";
	/** 第一关-2个鼠洞-左-钻 */
	public final static String MOUSE__DIAMOND_LEFT                       = "mouse__diamond_left";
	/** 第一关-2个鼠洞-右-钻 */
	public final static String MOUSE__DIAMOND_RIGHT                      = "mouse__diamond_right";
	/** 第一关-2个老鼠-左 */
	public final static String LAOSHU_LEFT                               = "laoshu_left";
	/** 第一关-2个老鼠-右 */
	public final static String LAOSHU_RIGHT                              = "laoshu_right";
	/** 第一关-2个老鼠-左-钻 */
	public final static String LAOSHU_ZUAN_LEFT                          = "laoshu_zuan_left";
	/** 第一关-2个老鼠-右-钻 */
	public final static String LAOSHU_ZUAN_RIGHT                         = "laoshu_zuan_right";
	/** 第一关-2个鱼洞-左 */
	public final static String FISH__DIAMOND_LEFT                        = "fish__diamond_left";
	/** 第一关-2个鱼洞-右 */
	public final static String FISH__DIAMOND_RIGHT                       = "fish__diamond_right";
	/** 第一关-2个鱼-左 */
	public final static String MINE_FISH_LEFT                            = "mine_fish_left";
	/** 第一关-2个鱼-右 */
	public final static String MINE_FISH_RIGHT                           = "mine_fish_right";
	/** 第一关-2个厂长-左 */
	public final static String MINE_CZ_LEFT                              = "mine_cz_left";
	/** 第一关-2个厂长-右 */
	public final static String MINE_CZ_RIGHT                             = "mine_cz_right";
	/** 第一关-牛头 */
	public final static String NIU_TOU                                   = "niu_tou";
	/** 第一关-转头 */
	public final static String ZHUAN_TOU                                 = "zhuan_tou";

	/** 第一关-企鹅-左 */
	public final static String PENGUIN_LEFT                              = "penguin_left";
	/** 第一关-企鹅-右 */
	public final static String PENGUIN_RIGHT                             = "penguin_right";
	/** 第一关-企鹅-左-钻 */
	public final static String PENGUIN_ZUAN_LEFT                         = "penguin_zuan_left";
	/** 第一关-企鹅-右-钻 */
	public final static String PENGUIN_ZUAN_RIGHT                        = "penguin_zuan_right";
	
	/** 第二关结束主页面背景图 */
	public final static String FINISH_BG                                 = "finish_bg";
	/** 第二关结束Finish图 */
	public final static String FINISH_WORD                               = "finish_word";
	/** 第二关-珊瑚 */
	public final static String SHANHU                                    = "shanhu";
	
	/** 第二关关卡Lack标题 */
	public final static String LACK                                      = "lack";
	
	/**
	 * Its value is LACK's value with "_new" appended; the two are separate keys and neither String
	 * equals the other.
	 */
	public final static String LACK_NEW                                      = "lack_new";
	
	/** 第二关背景2(云) */
	public final static String CLOUD_SMALL                               = "cloud_small";
	/** 第二关背景2(云) */
	public final static String CLOUD_BIG                                 = "cloud_big";
	/** 第二关背景2(云) */
	public final static String WOOD                                      = "wood";
	
	
	/** 第一关-第二关 关于背LOOLLO字图标 */
	public final static String COMM                                      = "comm";
	/** 第一关-第二关 关于背景老鼠图标 */
	public final static String COMM_BT_BG                                = "comm_bt_bg";
	
	/** 第二关-炸药 */
	public final static String CRACKER                                   = "cracker";
	/** 第二关-炸药-(红色) */
	public final static String CRACKER_RED                               = "cracker_red";
    
	/** 第一关-结束背景页面-第几关*/
	public final static String ROUND_PAGE								 = "round_page";
	/** 第一关-结束背景页面圆圈*/
	public final static String ROUND_NUM								 = "round_num";
	/** 第一关-结束背景页面数值*/
	public final static String ROUND_NUMBER								 = "round_number";
	/** 第一关-结束页面-获得-金子-分数 */
	public final static String NUM_WHITE                                 = "num_white";
	/** 第二关关卡英文字母*/
	public final static String WORD_MARK											 = "word_mark";
	/** 第二关关卡英文字母*/
	public final static String ROUND_WORD											 = "round_word";
	/** 第二关关卡英文字母*/
	public final static String ROUND_NUMBER_GANG								 = "round_number_gang";
	
	/**
	 * Its value matches the last part of ROUND_NUMBER_GANG's value, but as a whole String it is a
	 * separate key from that one.
	 */
	public final static String GANG                                      = "gang";
	
	/** 第二关关卡*/
	/** 第二关关卡背景*/
	public final static String LEVEL_ROUND_BG									 = "level_round_bg";
	
	/**
	 * Its value is LEVEL_ROUND_BG's value with "_big" appended, so the two keys never compare
	 * equal even though one starts with the other.
	 */
	public final static String LEVEL_ROUND_BG_BIG									 = "level_round_bg_big";
	/** 第二关关卡页面旁背景（左右两边）*/
	public final static String LEVEL_ROUND_LOST_BG								 = "level_round_lost_bg";
	/** 第二关关卡页面金子背景*/
	public final static String LEVEL_ROUND_LOST_MONEY_DIAMOND					 = "level_round_lost_money_diamond";
	
	/**
	 * Sits between the level-round background and button keys; like them, the value repeats the
	 * constant name in lower case.
	 */
	public final static String LEVEL_ROUND_TARGET								 = "level_round_target";
	/** 第二关左按钮*/
	public final static String LEVEL_ROUND_BUTTON_L								 = "level_round_button_l";
	/** 第二关右按钮*/
	public final static String LEVEL_ROUND_BUTTON_R								 = "level_round_button_r";
	
	/**
	 * Its value shares the "sm" ending with GAME_BG_SM's value but has a different prefix, so the
	 * two Strings are not equal.
	 */
	public final static String LEVEL_SM								 = "level_sm";
	/** 第二关左面标题*/
	public final static String LEVEL_ROUND_TITLE										 = "level_round_title";
	
	/**第二关场景弹窗*/
	/** 确认按钮*/
	public final static String LEVEL_CONFIRM_BUTTON									= "level_confirm_button";
	/** 取消按钮*/
	public final static String LEVEL_CANCEL_BUTTON									= "level_cancel_button";
	/** 游戏成功图片*/
	public final static String LEVEL_GAME_SUCCESS									= "level_game_success";
	/** 游戏失败图片*/
	public final static String LEVEL_GAME_LOST										= "level_game_lost";
	
	/** 第一关暂停界面背景 */
	public final static String PAUSE_BUTTON_BG                             = "pause_button_bg";
	/** 第一关暂停游戏界面  继续游戏 */
	public final static String PAUSE_WORDS_CONTINUE                             = "pause_words_continue";
	/** 第一关暂停游戏界面   */
	public final static String PAUSE_WORDS_LEVEL                             = "pause_words_level";
	/** 第一关暂停游戏界面  */
	public final static String PAUSE_WORDS_MENU                             = "pause_words_menu";

	/**  第一关暂停游戏界面 音乐图标 */
	public final static String PASUSE_BUTTON_MUSIC                           = "pasuse_button_music";
	/**  第一关暂停游戏界面 音效图标 */
	public final static String PASUSE_BUTTON_SOUND                             = "pasuse_button_sound";
	
	/**商店界面弹框背景*/
	public final static String SHOP_FRAME_BG                             = "shop_frame_bg";
	/**商店界面弹框上面装饰背景*/
	public final static String SHOP_FRAME_UP                             = "shop_frame_up";
	/**商店界面 主背景*/
	public final static String SHOP_BG                             = "shop_bg";
	/**商店界面 金钱背景*/
	public final static String SHOP_MONEY_BG                             = "shop_money_bg";
	/**商店界面 金钱背景单位*/
	public final static String SHOP_COIN                             = "shop_coin";
	/**商店界面 ICON*/
	public final static String SHOP_ICON                             = "shop_icon";
	/**商店界面 女孩低*/
	public final static String SHOP_GIRL                             = "shop_girl";
	/**商店界面 女孩飞舞*/
	public final static String SHOP_GIRL_FEIWEN                             = "shop_girl_feiwen";
	/**商店界面 丝带文字*/
	public final static String SHOP_WORDS                             = "shop_words";
	/**商店界面 点击阅读*/
	public final static String SHOP_CLICK                             = "shop_click";
	/**商店界面 播放按钮*/
	public final static String SHOP_BUTTON_PLAY                             = "shop_button_play";
	/**商店界面 人物说明文字*/
	public final static String SHOP_CHARATER_WORDS                             = "shop_charater_words";
	/**商店界面 人物说明文字背景 */
	public final static String SHOP_INFORMATION_BG                             = "shop_information_bg";
	/**商店界面 人物说明文字确认按钮*/
	public final static String SHOP_INFORMATION_BUTTON_BUY                             = "shop_information_button_buy";
	/**商店界面 人物说明文字取消按钮*/
	public final static String SHOP_INFORMATION_BUTTON_BACK                             = "shop_information_button_back";
	/**商店界面 人物说明文字*/
	public final static String SHOP_INFORMATION                             = "shop_information";
	/**商店界面 人物说明文字对应的编号*/
	public final static String SHOP_INFORMATION_NUM                             = "shop_information_num";
	/**商店界面 人物说明文字对应的编号下面的标签*/
	public final static String SHOP_INFORMATION_MARK                             = "shop_information_mark";
	/**商店界面 人物说明文字*/
	public final static String SHOP_INFORMATION_WORD                             = "shop_information_word";

    /** 登录界面背景图片 */
    public final static String LOGIN_BG                                  = "login_bg";
    
    /**获取金钱*/
    /**登录界面金钱符号 */
	public final static String MONEY_NUM                              = "money_num";
	/**登录界面金钱符号 */
	public final static String MONEY_NUM_ADD                          = "money_num_add";
	/**登录界面金属符号弹窗 */
	public final static String NUMBER_COLOR                              = "number_color";
	/**登录界面金属符号弹窗 */
	public final static String NUMBER_COLOR_ADD                          = "number_color_add";
    /**登录界面金属符号弹窗背景图 */
	public final static String MONEY_FRAME                               = "money_frame";
	/**登录界面金属符号图片 */
	public final static String MONEY_NUM_ICON                            = "money_num_icon";
	/**登录界面金属符号标题图片 */
	public final static String MONEY_WORD                                = "money_word";
	/**登录界面金属符号购买图片 */
	public final static String MONEY_BUY                                 = "money_buy";
	/**登录界面金属符号返回图片 */
	public final static String MONEY_BACK                                = "money_back";
	
	/**
	 * The shortest of the money keys; many others, such as MONEY_NUM and MONEY_SHOW, begin with
	 * this same text, yet each is a separate exact String.
	 */
	public final static String MONEY                                     = "money";
	
	/**
	 * Its value is MONEY's value with "_show" appended and is not equal to MONEY or to any of the
	 * MONEY_NUM keys.
	 */
	public final static String MONEY_SHOW                                = "money_show";
	
	/**完成*/
	/**顽石-大*/
	public final static String MINE_ROCK_B                               = "mine_rock_b";
	/**顽石-中*/
	public final static String MINE_ROCK_M                               = "mine_rock_m";
	/**顽石-小*/
	public final static String MINE_ROCK_S                               = "mine_rock_s";
	/**金块-大*/
	public final static String MINE_GOLD_B                               = "mine_gold_b";
	/**金块-中*/
	public final static String MINE_GOLD_M                               = "mine_gold_m";
	/**金块-小*/
	public final static String MINE_GOLD_S                               = "mine_gold_s";
	/**贝壳*/
	public final static String MINE_BEIKE                                = "mine_beike";
	/**绿钻*/
	public final static String MINE_GEM_GREEN                            = "mine_gem_green";
	
	/**
	 * Declared among the mine keys, right after MINE_GEM_GREEN; its value keeps the same "mine_"
	 * prefix as its neighbours.
	 */
	public final static String MINE_GZ                                   = "mine_gz";
	/**鼹鼠-左*/
	public final static String YANSHU_LEFT                               = "yanshu_left";
	/**鼹鼠-右*/
	public final static String YANSHU_RIGHT                              = "yanshu_right";
	/** 滑轮   */
	public final static String MINE_CATCH_STATE                           = "mine_catch_state";
	/** 钩子 */
	public final static String HOOK                                      = "hook";
	/** 炸弹   */
	public final static String MINE_TNT                                  = "mine_tnt";
	/** 炸弹 捆绑炸弹   */
	public final static String MINE_PACKAGE                               = "mine_package";
	/** 鞋   */
	public final static String MINE_SHOE                                 = "mine_shoe"; 
	/** 白色水晶 */
	public final static String MINE_DIAMOND_WHITE                        = "mine_diamond_white";
	/** 蓝色水晶   */
	public final static String MINE_DIAMOND_BULE                         = "mine_diamond_bule";
	
	/**
	 * Declared right after the mine keys, without the "mine_" prefix they share; the value is the
	 * constant name in lower case.
	 */
	public final static String KULOU                                     = "kulou";
	
	/**
	 * Like KULOU just above, its value is the constant name in lower case with no shared prefix.
	 */
	public final static String LEIGU                                     = "leigu";
	
    /** 关卡关闭 */
	public final static String LEVEL_CY                                   = "level_cy";
	
	/**
	 * Declared between LEVEL_CY and LEVEL_KS, which the nearby comments mark as level closed and
	 * level open; the value repeats the constant name in lower case.
	 */
	public final static String LEVEL_HY                                   = "level_hy";
	/** 关卡开启 中 */
	public final static String LEVEL_KS                                    = "level_ks";
	/** 关卡精灵 中 */
	public final static String LEVEL_JD                                   = "level_jd";
	
	/**
	 * Its value is a single short word, unlike the underscored keys around it; any code matching
	 * keys must use exactly "lock".
	 */
	public final static String LOCK                                       = "lock";
	/**商店界面返回按钮*/
	public final static String MAP_BUTTON_BACK                        = "map_button_back";
	
	/** 开始界面-广告框 */
	public final static String ADD_CLOCK                            = "add_clock";
	/** 开始界面-广告框 */
	public final static String CLOCK_NUM_NOR                        = "clock_num_nor";
	
	/** 开始界面-关于背景图标 */
	public final static String MINE_SHANHU_XWY1                     = "mine_shanhu_xwy1";
	/** 开始界面-螃蟹 */
	public final static String FONT_RC                              = "font_Rc";
	
	
	/**菜单界面模块*/
	/**菜单背景 */
	public final static String MENU_BG             =                   "menu_bg";
	/**游戏Logo */
	public final static String MENU_LOGO           =                   "menu_logo";
	/**菜单Start按钮 */
	public final static String MENU_START_BUTTON   =                   "menu_start_button";
	
	/**
	 * Its value is one unbroken word, the constant name in lower case.
	 */
	public final static String MOREGAME            =                   "moregame";

	/**结算界面模块*/
	/**破产后弹窗背景 */
	public final static String LOST_PAY_BG         =                   "lost_pay_bg";
	/**破产后弹窗内容 */
	public final static String LOST_PAY_WORD_CON   =                   "lost_pay_word_con";
	/**破产后弹窗按钮 */
	public final static String LOST_PAY_BUTTON     =                   "lost_pay_button";
	/**破产后弹窗标题 */
	public final static String LOST_PAY_WORD       =                   "lost_pay_word";
	/**数量标记 */
	public final static String LOST_NUMBER         =                   "lost_number";
	
	/**
	 * First of four keys sharing the "leave_" prefix; the value is the constant name in lower
	 * case.
	 */
	public final static String LEAVE_BUTTON         =                   "leave_button";
	/**
	 * Paired with LEAVE_NO just below; each value is a separate String.
	 */
	public final static String LEAVE_YES         =                   "leave_yes";
	/**
	 * Differs from LEAVE_YES only in its last part, so each keeps its own distinct value.
	 */
	public final static String LEAVE_NO         =                   "leave_no";
	/**
	 * Last of the four "leave_" keys, all declared one after another here.
	 */
	public final static String LEAVE_BG         =                   "leave_bg";
	
	/**
	 * Its value repeats the constant name in lower case, like the keys around it.
	 */
	public final static String NEXT_LEVEL_BUTTON     =                   "next_level_button";
	
	/** 花瓣 */
	public final static String ORANGE                            = "orange";
    /** 花瓣-字体 */
	public final static String ORANGE_WORD                       = "orange_word";
	
	/**登录界面背景*/
	/**登陆界面背景*/
	public final static String HUAN_BG                             = "huan_bg";
	/**登陆界面LOGO及文字*/
	public final static String HUAN_LOGO                           = "huan_logo";
	/**登陆界面STRAT按钮*/
	public final static String HUAN_START                          = "huan_start";
	
	/**充值余额界面*/
	/**充值余额界面背景*/
	public final static String PAY_BG                           = "pay_bg";
	/**充值余额界面按钮确认*/
	public final static String PAY_BUTTON_CONFIRM               = "pay_button_confirm";
	/**充值余额界面按钮取消 */
	public final static String PAY_BUTTON_CANCLE                = "pay_button_cancle";
	
	/**
	 * The value is the constant name in lower case and has the same nine letters as the name.
	 */
	public final static String DDDDDDDDD                            = "ddddddddd";
	
	/** 登录界面动画矩形点-不可用 */
	public final static String START_ANI                            = "start_ani";
	/** 登录界面动画矩形点-不可用 */
	public final static String START_AIM                            = "start_aim";

}
