package unnamed;

 /**
  * Holds drawable resource ids as plain int fields. Each value is a packed Android resource id of
  * the form 0xPPTTEEEE: the top byte is the package, the next byte is the resource type, and the
  * low 16 bits are the entry index. The code only compares and passes these numbers on. A value is
  * meaningful only if it matches an entry in the resource table that the id is resolved against,
  * so editing a number here does not move or rename a resource.
  */
 public final class ResourceIds17 {
/**
 * Every field in this class has type byte 0x02, so all ids here share one type. No two fields hold
 * the same value. A duplicate would make two names resolve to the same drawable.
 */
public static final class Drawable2 {
/**
 * The fields are static but not final, so they are not compile-time constants and are never
 * inlined into other classes. Every use reads the field at run time, and assigning a new value
 * changes what later reads see. Worked example: 0x7f02000b splits into package 0x7f, type 0x02 and
 * entry 0x000b, which is entry 11. As a signed int it is 2130837515. It is positive because the
 * top byte is below 0x80.
 */
public static int aliwx_comment_l_orange = 
0x7f02000b;

public static int aliwx_comment_l_orange_press = 
0x7f02000c;

public static int aliwx_comment_r_green = 
0x7f02000d;

public static int aliwx_comment_r_green_press = 
0x7f02000e;

public static int aliwx_comment_r_orange = 
0x7f02000f;

public static int aliwx_comment_r_orange_press = 
0x7f020010;

public static int aliwx_common_back_btn_normal = 
0x7f020011;

public static int aliwx_common_back_btn_pressed = 
0x7f020012;

public static int aliwx_common_back_btn_white_normal = 
0x7f020013;

public static int aliwx_common_back_btn_white_pressed = 
0x7f020014;

public static int aliwx_hongbao_bubble_left_bg = 
0x7f020015;

public static int aliwx_hongbao_bubble_right_bg = 
0x7f020016;

public static int aliwx_img_loading = 
0x7f020017;

public static int aliwx_input_text_bg = 
0x7f020018;

public static int aliwx_record_bg = 
0x7f020019;

public static int aliwx_recordbutton_normal_bg = 
0x7f02001a;

public static int aliwx_recordbutton_pressed_bg = 
0x7f02001b;

public static int aliwx_redpocket_bg = 
0x7f02001c;

public static int aliwx_reply_bar_close_normal = 
0x7f02001d;

public static int aliwx_reply_bar_expand_normal = 
0x7f02001e;

public static int aliwx_reply_bar_face_normal = 
0x7f02001f;

public static int aliwx_reply_bar_record_normal = 
0x7f020020;

public static int aliwx_reply_bar_record_pressed = 
0x7f020021;

public static int aliwx_reply_bar_text_normal = 
0x7f020022;

public static int aliwx_reply_bar_text_pressed = 
0x7f020023;

public static int aliwx_smily_tab_normal = 
0x7f020024;

public static int aliwx_smily_tab_selected = 
0x7f020025;

public static int apptheme_scrubber_control_disabled_holo = 
0x7f020026;

public static int apptheme_scrubber_control_focused_holo = 
0x7f020027;

public static int apptheme_scrubber_control_normal_holo = 
0x7f020028;

public static int apptheme_scrubber_control_pressed_holo = 
0x7f020029;

public static int apptheme_scrubber_control_selector_holo_light_grey = 
0x7f02002a;

public static int apptheme_scrubber_primary_holo = 
0x7f02002b;

public static int apptheme_scrubber_progress_horizontal_holo_light_grey = 
0x7f02002c;

public static int apptheme_scrubber_secondary_holo = 
0x7f02002d;

public static int apptheme_scrubber_track_holo_light = 
0x7f02002e;

public static int auth_arrow = 
0x7f02002f;

public static int auth_bg_shape = 
0x7f020030;

public static int auth_bottom_bg = 
0x7f020031;

public static int auth_btn_bg = 
0x7f020032;

public static int auth_btn_close = 
0x7f020033;

public static int auth_cell_pic = 
0x7f020034;

public static int auth_list_bac = 
0x7f020035;

public static int auth_top_bg = 
0x7f020036;

public static int avsdk_custom_seekbar = 
0x7f020037;

public static int avsdk_video_btn_pause = 
0x7f020038;

public static int avsdk_video_btn_start = 
0x7f020039;

public static int avsdk_video_fullscreen = 
0x7f02003a;

public static int avsdk_video_play_bg = 
0x7f02003b;

public static int avsdk_video_progress_thumb = 
0x7f02003c;

public static int avsdk_video_unfullscreen = 
0x7f02003d;

public static int background_transparent = 
0x7f02003e;

public static int badge = 
0x7f02003f;

public static int barrage_default = 
0x7f020040;

public static int barrage_other_bg = 
0x7f020041;

public static int border = 
0x7f020042;

public static int border_focused = 
0x7f020043;

public static int brand_tab_indicator_selected = 
0x7f020044;

public static int brand_tab_indicator_unselected = 
0x7f020045;

public static int brush = 
0x7f020046;

public static int btn_follow_close = 
0x7f020047;

public static int btn_full_screen_pause = 
0x7f020048;

public static int btn_full_screen_play = 
0x7f020049;

public static int btn_full_screen_replay = 
0x7f02004a;

public static int bundle_bg = 
0x7f02004b;

public static int button_bg_gray = 
0x7f02004c;

public static int button_bg_normal = 
0x7f02004d;

public static int button_text_normal = 
0x7f02004e;

public static int buttonstyle = 
0x7f02004f;

public static int buttonstylecircle = 
0x7f020050;

public static int buttonstylewhite = 
0x7f020051;

public static int cancel_s = 
0x7f020052;

public static int cat_transparent = 
0x7f020053;

public static int checkbox = 
0x7f020054;

public static int checkbox_locked = 
0x7f020055;

public static int checkbox_locked_unchecked = 
0x7f020056;

public static int checkbox_normal = 
0x7f020057;

public static int checkbox_on = 
0x7f020058;

public static int comprehension_progress_shape = 
0x7f020059;

public static int dialog_background = 
0x7f02005a;

public static int error = 
0x7f02005b;

public static int finish_btn = 
0x7f02005c;

public static int hotpot_bg_pulltorefresh_default = 
0x7f02005d;

public static int huichang_elevator_location = 
0x7f02005e;

public static int huichang_elevator_pulldown = 
0x7f02005f;

public static int huichang_nearlyaround_tv_bg = 
0x7f020060;

public static int ic_launcher = 
0x7f020061;

public static int icon = 
0x7f020062;

public static int idcard_back_country = 
0x7f020063;

public static int idcard_front_person = 
0x7f020064;

public static int idcard_success = 
0x7f020065;

/**
 * interfun_love_1 through interfun_love_6 hold consecutive ids 0x7f020066 to 0x7f02006b. So
 * interfun_love_n equals 0x7f020065 + n for n from 1 to 6.
 */
public static int interfun_love_1 = 
0x7f020066;

public static int interfun_love_2 = 
0x7f020067;

public static int interfun_love_3 = 
0x7f020068;

public static int interfun_love_4 = 
0x7f020069;

public static int interfun_love_5 = 
0x7f02006a;

public static int interfun_love_6 = 
0x7f02006b;

public static int isv_close_btn = 
0x7f02006c;

public static int isv_mask = 
0x7f02006d;

public static int layout_conners = 
0x7f02006e;

public static int live_play_love_land = 
0x7f02006f;

public static int loadingbgstyle = 
0x7f020070;

public static int mtopsdk_checkcode_button_normal = 
0x7f020071;

public static int mtopsdk_checkcode_logo = 
0x7f020072;

public static int mytmall_loading = 
0x7f020073;

public static int nearlyaround = 
0x7f020074;

public static int next_btn = 
0x7f020075;

/**
 * number_0 through number_9 hold consecutive ids 0x7f020076 to 0x7f02007f. So number_0 + d equals
 * number_d for d from 0 to 9. For example, 0x76 + 5 = 0x7b, which is number_5. This holds only
 * while no other entry falls between them.
 */
public static int number_0 = 
0x7f020076;

public static int number_1 = 
0x7f020077;

public static int number_2 = 
0x7f020078;

public static int number_3 = 
0x7f020079;

public static int number_4 = 
0x7f02007a;

public static int number_5 = 
0x7f02007b;

public static int number_6 = 
0x7f02007c;

public static int number_7 = 
0x7f02007d;

public static int number_8 = 
0x7f02007e;

public static int number_9 = 
0x7f02007f;

public static int number_shader = 
0x7f020080;

public static int number_text = 
0x7f020081;

public static int paint = 
0x7f020082;

public static int pencil = 
0x7f020083;

public static int poplayer_close_btn = 
0x7f020084;

public static int poplayer_console_bar_icon = 
0x7f020085;

public static int poplayer_console_drop_corner = 
0x7f020086;

public static int progress = 
0x7f020087;

public static int progress_bg = 
0x7f020088;

public static int progress_drawable = 
0x7f020089;

public static int progress_horizontal_bg = 
0x7f02008a;

public static int progress_small_white = 
0x7f02008b;

public static int progress_white_16 = 
0x7f02008c;

public static int red = 
0x7f02008d;

public static int refund_checkbox_unselected_disabled = 
0x7f02008e;

public static int refund_checkbox_unselected_normal = 
0x7f02008f;

public static int retake_btn = 
0x7f020090;

public static int scan_ray = 
0x7f020091;

public static int selector_tab_indicator = 
0x7f020092;

public static int shape_button_gray_dw = 
0x7f020093;

public static int shape_button_gray_nm = 
0x7f020094;

public static int shape_button_normal_ds = 
0x7f020095;

public static int shape_button_normal_dw = 
0x7f020096;

public static int shape_button_normal_gray_dw = 
0x7f020097;

public static int shape_button_normal_gray_nm = 
0x7f020098;

public static int shape_button_normal_nm = 
0x7f020099;

public static int shot_btn = 
0x7f02009a;

public static int sonic_bg_green = 
0x7f02009b;

public static int sonic_bg_green_normal = 
0x7f02009c;

public static int sonic_bg_green_pressed = 
0x7f02009d;

public static int sonic_bg_red = 
0x7f02009e;

public static int sonic_bg_red_normal = 
0x7f02009f;

public static int sonic_bg_red_pressed = 
0x7f0200a0;

public static int tangram_linearscrollview_indicator = 
0x7f0200a1;

public static int tangram_linearscrollview_indicator_bg = 
0x7f0200a2;

/**
 * taolive_barrage_1_bg through taolive_barrage_4_bg run from 0x7f0200a3 to 0x7f0200a6, one apart.
 * The heart entries that follow are the same: taolive_barrage_heart_1 to _3 run from 0x7f0200a8 to
 * 0x7f0200aa.
 */
public static int taolive_barrage_1_bg = 
0x7f0200a3;

public static int taolive_barrage_2_bg = 
0x7f0200a4;

public static int taolive_barrage_3_bg = 
0x7f0200a5;

public static int taolive_barrage_4_bg = 
0x7f0200a6;

public static int taolive_barrage_anim = 
0x7f0200a7;

public static int taolive_barrage_heart_1 = 
0x7f0200a8;

public static int taolive_barrage_heart_2 = 
0x7f0200a9;

public static int taolive_barrage_heart_3 = 
0x7f0200aa;

public static int taolive_barrage_system_avatar = 
0x7f0200ab;

public static int taolive_black_cat = 
0x7f0200ac;

public static int taolive_blue_round_bg = 
0x7f0200ad;

public static int taolive_red_oval_bg = 
0x7f0200ae;

public static int taolive_unselect_oval_bg = 
0x7f0200af;

public static int taolive_yellow_round_bg = 
0x7f0200b0;

public static int tb_icon_navibar_default_right = 
0x7f0200b1;

public static int tbavsdk_close_img = 
0x7f0200b2;

public static int tbavsdk_custom_progressbar = 
0x7f0200b3;

public static int tbavsdk_custom_seekbar = 
0x7f0200b4;

public static int tbavsdk_loading = 
0x7f0200b5;

public static int tbavsdk_selector_video_btn_fullscreen = 
0x7f0200b6;

public static int tbavsdk_selector_video_btn_pause = 
0x7f0200b7;

public static int tbavsdk_selector_video_btn_refresh = 
0x7f0200b8;

public static int tbavsdk_selector_video_btn_start = 
0x7f0200b9;

public static int tbavsdk_selector_video_btn_unfullscreen = 
0x7f0200ba;

public static int tbavsdk_video_btn_pause = 
0x7f0200bb;

public static int tbavsdk_video_btn_pause_active = 
0x7f0200bc;

public static int tbavsdk_video_btn_start = 
0x7f0200bd;

public static int tbavsdk_video_btn_start_active = 
0x7f0200be;

public static int tbavsdk_video_close = 
0x7f0200bf;

public static int tbavsdk_video_fullscreen = 
0x7f0200c0;

public static int tbavsdk_video_fullscreen_active = 
0x7f0200c1;

public static int tbavsdk_video_loading = 
0x7f0200c2;

public static int tbavsdk_video_progress_thumb = 
0x7f0200c3;

public static int tbavsdk_video_refresh = 
0x7f0200c4;

public static int tbavsdk_video_refresh_active = 
0x7f0200c5;

public static int tbavsdk_video_silence_play = 
0x7f0200c6;

public static int tbavsdk_video_unfullscreen = 
0x7f0200c7;

public static int tbavsdk_video_unfullscreen_active = 
0x7f0200c8;

public static int teleguide_pop_bg = 
0x7f0200c9;

public static int telenotify_action_bg = 
0x7f0200ca;

public static int telepop_delete = 
0x7f0200cb;

public static int teleport_clost_bt_bg = 
0x7f0200cc;

public static int teleport_delete = 
0x7f0200cd;

public static int tm_actionbar_btn_back = 
0x7f0200ce;

public static int tm_actionbar_btn_more = 
0x7f0200cf;

public static int tm_actionbar_btn_more_white = 
0x7f0200d0;

public static int tm_actionbar_btn_share = 
0x7f0200d1;

public static int tm_actionbar_shape = 
0x7f0200d2;

public static int tm_bg_item_first = 
0x7f0200d3;

public static int tm_bg_item_first_pressed = 
0x7f0200d4;

public static int tm_bg_item_last = 
0x7f0200d5;

public static int tm_bg_item_last_pressed = 
0x7f0200d6;

public static int tm_bg_item_middle = 
0x7f0200d7;

public static int tm_bg_item_middle_pressed = 
0x7f0200d8;

public static int tm_bg_tab_item = 
0x7f0200d9;

public static int tm_black_coner_shap = 
0x7f0200da;

public static int tm_btn_gri_bg = 
0x7f0200db;

public static int tm_btn_gri_bg_nor = 
0x7f0200dc;

public static int tm_btn_gri_bg_pre = 
0x7f0200dd;

public static int tm_btn_red_bg = 
0x7f0200de;

public static int tm_btn_red_bg_nor = 
0x7f0200df;

public static int tm_btn_red_bg_pre = 
0x7f0200e0;

public static int tm_btn_white_bg = 
0x7f0200e1;

public static int tm_btn_white_bg_nor = 
0x7f0200e2;

public static int tm_btn_white_bg_pre = 
0x7f0200e3;

public static int tm_bundle_btn_bg = 
0x7f0200e4;

public static int tm_bundle_btn_gray_bg = 
0x7f0200e5;

public static int tm_bundle_progress_horizontal_bg = 
0x7f0200e6;

public static int tm_button_red_nor = 
0x7f0200e7;

public static int tm_button_red_press = 
0x7f0200e8;

public static int tm_checkbox = 
0x7f0200e9;

public static int tm_common_loading_style_cat = 
0x7f0200ea;

public static int tm_common_loading_style_item = 
0x7f0200eb;

public static int tm_common_placehold_large = 
0x7f0200ec;

public static int tm_common_placehold_small = 
0x7f0200ed;

public static int tm_dialog_default_icon = 
0x7f0200ee;

public static int tm_dialog_divider = 
0x7f0200ef;

public static int tm_dialog_err_icon = 
0x7f0200f0;

public static int tm_dialog_suc_icon = 
0x7f0200f1;

public static int tm_dot_focus = 
0x7f0200f2;

public static int tm_dot_unfocus = 
0x7f0200f3;

/**
 * tm_emoji_s001 through tm_emoji_s099 are 99 consecutive ids starting at 0x7f0200f4. So
 * tm_emoji_sNNN equals 0x7f0200f4 + (NNN - 1). For example, s099 gives 0xf4 + 98 = 0x156, which is
 * 0x7f020156, the value shown for s099.
 */
public static int tm_emoji_s001 = 
0x7f0200f4;

public static int tm_emoji_s002 = 
0x7f0200f5;

public static int tm_emoji_s003 = 
0x7f0200f6;

public static int tm_emoji_s004 = 
0x7f0200f7;

public static int tm_emoji_s005 = 
0x7f0200f8;

public static int tm_emoji_s006 = 
0x7f0200f9;

public static int tm_emoji_s007 = 
0x7f0200fa;

public static int tm_emoji_s008 = 
0x7f0200fb;

public static int tm_emoji_s009 = 
0x7f0200fc;

public static int tm_emoji_s010 = 
0x7f0200fd;

public static int tm_emoji_s011 = 
0x7f0200fe;

public static int tm_emoji_s012 = 
0x7f0200ff;

public static int tm_emoji_s013 = 
0x7f020100;

public static int tm_emoji_s014 = 
0x7f020101;

public static int tm_emoji_s015 = 
0x7f020102;

public static int tm_emoji_s016 = 
0x7f020103;

public static int tm_emoji_s017 = 
0x7f020104;

public static int tm_emoji_s018 = 
0x7f020105;

public static int tm_emoji_s019 = 
0x7f020106;

public static int tm_emoji_s020 = 
0x7f020107;

public static int tm_emoji_s021 = 
0x7f020108;

public static int tm_emoji_s022 = 
0x7f020109;

public static int tm_emoji_s023 = 
0x7f02010a;

public static int tm_emoji_s024 = 
0x7f02010b;

public static int tm_emoji_s025 = 
0x7f02010c;

public static int tm_emoji_s026 = 
0x7f02010d;

public static int tm_emoji_s027 = 
0x7f02010e;

public static int tm_emoji_s028 = 
0x7f02010f;

public static int tm_emoji_s029 = 
0x7f020110;

public static int tm_emoji_s030 = 
0x7f020111;

public static int tm_emoji_s031 = 
0x7f020112;

public static int tm_emoji_s032 = 
0x7f020113;

public static int tm_emoji_s033 = 
0x7f020114;

public static int tm_emoji_s034 = 
0x7f020115;

public static int tm_emoji_s035 = 
0x7f020116;

public static int tm_emoji_s036 = 
0x7f020117;

public static int tm_emoji_s037 = 
0x7f020118;

public static int tm_emoji_s038 = 
0x7f020119;

public static int tm_emoji_s039 = 
0x7f02011a;

public static int tm_emoji_s040 = 
0x7f02011b;

public static int tm_emoji_s041 = 
0x7f02011c;

public static int tm_emoji_s042 = 
0x7f02011d;

public static int tm_emoji_s043 = 
0x7f02011e;

public static int tm_emoji_s044 = 
0x7f02011f;

public static int tm_emoji_s045 = 
0x7f020120;

public static int tm_emoji_s046 = 
0x7f020121;

public static int tm_emoji_s047 = 
0x7f020122;

public static int tm_emoji_s048 = 
0x7f020123;

public static int tm_emoji_s049 = 
0x7f020124;

public static int tm_emoji_s050 = 
0x7f020125;

public static int tm_emoji_s051 = 
0x7f020126;

public static int tm_emoji_s052 = 
0x7f020127;

public static int tm_emoji_s053 = 
0x7f020128;

public static int tm_emoji_s054 = 
0x7f020129;

public static int tm_emoji_s055 = 
0x7f02012a;

public static int tm_emoji_s056 = 
0x7f02012b;

public static int tm_emoji_s057 = 
0x7f02012c;

public static int tm_emoji_s058 = 
0x7f02012d;

public static int tm_emoji_s059 = 
0x7f02012e;

public static int tm_emoji_s060 = 
0x7f02012f;

public static int tm_emoji_s061 = 
0x7f020130;

public static int tm_emoji_s062 = 
0x7f020131;

public static int tm_emoji_s063 = 
0x7f020132;

public static int tm_emoji_s064 = 
0x7f020133;

public static int tm_emoji_s065 = 
0x7f020134;

public static int tm_emoji_s066 = 
0x7f020135;

public static int tm_emoji_s067 = 
0x7f020136;

public static int tm_emoji_s068 = 
0x7f020137;

public static int tm_emoji_s069 = 
0x7f020138;

public static int tm_emoji_s070 = 
0x7f020139;

public static int tm_emoji_s071 = 
0x7f02013a;

public static int tm_emoji_s072 = 
0x7f02013b;

public static int tm_emoji_s073 = 
0x7f02013c;

public static int tm_emoji_s074 = 
0x7f02013d;

public static int tm_emoji_s075 = 
0x7f02013e;

public static int tm_emoji_s076 = 
0x7f02013f;

public static int tm_emoji_s077 = 
0x7f020140;

public static int tm_emoji_s078 = 
0x7f020141;

public static int tm_emoji_s079 = 
0x7f020142;

public static int tm_emoji_s080 = 
0x7f020143;

public static int tm_emoji_s081 = 
0x7f020144;

public static int tm_emoji_s082 = 
0x7f020145;

public static int tm_emoji_s083 = 
0x7f020146;

public static int tm_emoji_s084 = 
0x7f020147;

public static int tm_emoji_s085 = 
0x7f020148;

public static int tm_emoji_s086 = 
0x7f020149;

public static int tm_emoji_s087 = 
0x7f02014a;

public static int tm_emoji_s088 = 
0x7f02014b;

public static int tm_emoji_s089 = 
0x7f02014c;

public static int tm_emoji_s090 = 
0x7f02014d;

public static int tm_emoji_s091 = 
0x7f02014e;

public static int tm_emoji_s092 = 
0x7f02014f;

public static int tm_emoji_s093 = 
0x7f020150;

public static int tm_emoji_s094 = 
0x7f020151;

public static int tm_emoji_s095 = 
0x7f020152;

public static int tm_emoji_s096 = 
0x7f020153;

public static int tm_emoji_s097 = 
0x7f020154;

public static int tm_emoji_s098 = 
0x7f020155;

public static int tm_emoji_s099 = 
0x7f020156;

public static int tm_emotion_gift_icon = 
0x7f020157;

public static int tm_exit_white_coner_selected = 
0x7f020158;

public static int tm_exit_white_coner_shape_normal = 
0x7f020159;

/**
 * This is the last id with package byte 0x7f. The 0x7f block runs from entry 0x000b to 0x015a,
 * which is 336 ids with no gaps, in the same order as the fields are declared.
 */
public static int tm_exit_white_coner_shape_selector = 
0x7f02015a;

/**
 * From here on the package byte is 0x34 instead of 0x7f, and the entry index starts again at 0. An
 * id from this block and one from the 0x7f block can share the same low 16 bits and still be
 * different ids. Only the full 32-bit value identifies a drawable. Worked example: 0x34020000 is
 * 872546304, which is 0x34 * 2^24 + 0x02 * 2^16. It is also positive as a signed int.
 */
public static int tm_fun_action_bar_bg_selector = 
0x34020000;

public static int tm_fun_album_already_add = 
0x34020001;

public static int tm_fun_already_buy_icon_default = 
0x34020002;

public static int tm_fun_arrow_with_circle_image = 
0x34020003;

public static int tm_fun_avatar_circle_mask = 
0x34020004;

public static int tm_fun_bg_btn_item_pin = 
0x34020005;

public static int tm_fun_bg_fan_vip_label = 
0x34020006;

public static int tm_fun_bg_item_search = 
0x34020007;

public static int tm_fun_bg_item_search_normal = 
0x34020008;

public static int tm_fun_bg_item_search_pressed = 
0x34020009;

public static int tm_fun_bg_main_search = 
0x3402000a;

public static int tm_fun_bg_post_label_logobg = 
0x3402000b;

public static int tm_fun_bg_profile_action = 
0x3402000c;

public static int tm_fun_bg_round_border = 
0x3402000d;

public static int tm_fun_bg_share_open = 
0x3402000e;

public static int tm_fun_bg_toast = 
0x3402000f;

public static int tm_fun_brand_interest_btn = 
0x34020010;

public static int tm_fun_brand_item_selector = 
0x34020011;

public static int tm_fun_brand_uninterested_btn = 
0x34020012;

public static int tm_fun_btn_item_pin = 
0x34020013;

public static int tm_fun_btn_item_pinned = 
0x34020014;

public static int tm_fun_btn_link_normal = 
0x34020015;

public static int tm_fun_btn_pin = 
0x34020016;

public static int tm_fun_btn_pinned = 
0x34020017;

public static int tm_fun_btn_search_clear_press = 
0x34020018;

public static int tm_fun_btn_search_clear_selector = 
0x34020019;

public static int tm_fun_camera_album = 
0x3402001a;

public static int tm_fun_camera_auto_flash_icon = 
0x3402001b;

public static int tm_fun_camera_back = 
0x3402001c;

public static int tm_fun_camera_btn = 
0x3402001d;

public static int tm_fun_camera_change = 
0x3402001e;

public static int tm_fun_camera_flash = 
0x3402001f;

public static int tm_fun_camera_switch_camera_icon = 
0x34020020;

public static int tm_fun_camera_take_photo_icon = 
0x34020021;

public static int tm_fun_camera_with_flash_icon = 
0x34020022;

public static int tm_fun_camera_without_flash_icon = 
0x34020023;

public static int tm_fun_card_bg = 
0x34020024;

public static int tm_fun_category_dividing = 
0x34020025;

public static int tm_fun_category_icon_default = 
0x34020026;

public static int tm_fun_click_pic_add_tag = 
0x34020027;

public static int tm_fun_corner_bottom_left = 
0x34020028;

public static int tm_fun_corner_mask_bottom_right = 
0x34020029;

public static int tm_fun_corner_mask_top_left = 
0x3402002a;

public static int tm_fun_corner_mask_top_right = 
0x3402002b;

public static int tm_fun_corner_rect = 
0x3402002c;

public static int tm_fun_detail_go_to_anchor = 
0x3402002d;

public static int tm_fun_detail_guide_picture = 
0x3402002e;

public static int tm_fun_detail_has_boought_lable = 
0x3402002f;

public static int tm_fun_divider_vertical = 
0x34020030;

public static int tm_fun_dividing_lines = 
0x34020031;

public static int tm_fun_fans_tag_background = 
0x34020032;

/**
 * The name suffixes 0, 1, 5 and 6 do not match the id offsets. The four ids are consecutive:
 * 0x34020033, 0x34020034, 0x34020035 and 0x34020036. So tm_fun_filter_0 + 5 is
 * tm_fun_filter_icon's neighbour tm_fun_filter_normal's predecessor chain, not tm_fun_filter_5.
 * tm_fun_filter_5 is tm_fun_filter_0 + 2.
 */
public static int tm_fun_filter_0 = 
0x34020033;

public static int tm_fun_filter_1 = 
0x34020034;

public static int tm_fun_filter_5 = 
0x34020035;

public static int tm_fun_filter_6 = 
0x34020036;

public static int tm_fun_filter_icon = 
0x34020037;

public static int tm_fun_filter_item_mask = 
0x34020038;

public static int tm_fun_filter_normal = 
0x34020039;

public static int tm_fun_floating_camera = 
0x3402003a;

public static int tm_fun_flow_view_bg = 
0x3402003b;

public static int tm_fun_go_purchase = 
0x3402003c;

public static int tm_fun_iamge_filter_bar_bg = 
0x3402003d;

public static int tm_fun_iamge_filter_bar_btn = 
0x3402003e;

public static int tm_fun_ic_add_goods = 
0x3402003f;

public static int tm_fun_ic_buy = 
0x34020040;

public static int tm_fun_ic_expression_down = 
0x34020041;

public static int tm_fun_ic_expression_up = 
0x34020042;

public static int tm_fun_ic_filter_text_bg = 
0x34020043;

public static int tm_fun_ic_label_hint_add = 
0x34020044;

public static int tm_fun_ic_multi_post = 
0x34020045;

public static int tm_fun_ic_profile_btn_add = 
0x34020046;

public static int tm_fun_ic_profile_btn_add_normal = 
0x34020047;

public static int tm_fun_ic_profile_btn_add_press = 
0x34020048;

public static int tm_fun_ic_profile_btn_follow = 
0x34020049;

public static int tm_fun_ic_profile_btn_follow_normal = 
0x3402004a;

public static int tm_fun_ic_profile_btn_follow_press = 
0x3402004b;

/**
 * This is the last entry of the 0x34 block. Its entry index is 0x004c, which is 76, so this block
 * holds 77 ids numbered 0 to 76 without gaps.
 */
public static int tm_fun_ic_profile_btn_followed = 
0x3402004c;
                     }
}
