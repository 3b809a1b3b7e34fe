package unnamed;

// Generated resource-identifier holder class. It holds the color and animation identifier constants.
public final class ResourceIds17 {
  /**
   * Every field is public static but not final, so javac does not inline these values into calling
   * classes. Each read fetches the field at run time, and a reassignment anywhere is seen by all
   * later readers. Adding final would freeze the current numbers into every class compiled against
   * them.
   */
  public static final class Color2 {
    /**
     * Fields are sorted by name, with uppercase before lowercase, not by id. Their position in the
     * source says nothing about their entry index. Keep new names in that order, but take each
     * value from the resource table.
     */
    public static int B_A=0x7f0a00cb;
    public static int C_white=0x7f0a00cc;
    public static int DialogTextColor=0x7f0a0034;
    public static int E_black_light_3=0x7f0a00cd;
    public static int F_black_light_4=0x7f0a00ce;
    public static int G=0x7f0a00cf;
    public static int G_black_light_5=0x7f0a00d0;
    public static int H_orange_light_1=0x7f0a00d1;
    public static int K_black_light_6=0x7f0a00d2;
    public static int T=0x7f0a00d3;
    public static int TextColorBlack=0x7f0a004b;
    public static int TextColorGray=0x7f0a004c;
    /**
     * A one-letter name sorts after the capitalised block but points to entry 0x0011. Values jump
     * freely between neighbouring lines, so an id can never be inferred from the lines around it.
     */
    public static int a=0x7f0a0011;
    public static int actionBarBgColor=0x7f0a0040;
    public static int actionBarIconColor=0x7f0a003f;
    public static int actionbar_press_color=0x7f0a00ab;
    public static int actionbar_title=0x7f0a00aa;
    public static int actionbar_transparent=0x7f0a00ac;
    public static int avsdk_progress=0x7f0a00d9;
    public static int avsdk_white_a=0x7f0a00da;
    public static int avsdk_white_b=0x7f0a00db;
    public static int background=0x7f0a002b;
    public static int backgroundCatColor=0x7f0a0041;
    public static int black=0x7f0a0027;
    public static int blue=0x7f0a00c0;
    public static int blue1=0x7f0a00c1;
    public static int blue2=0x7f0a00c8;
    public static int button_disable=0x7f0a00bb;
    public static int cardview_dark_background=0x7f0a00e4;
    public static int cardview_light_background=0x7f0a00e5;
    public static int cardview_shadow_end_color=0x7f0a00e6;
    public static int cardview_shadow_start_color=0x7f0a00e7;
    public static int colorAccent=0x7f0a00d6;
    public static int colorPrimary=0x7f0a00d7;
    public static int colorPrimaryDark=0x7f0a00d8;
    /**
     * The first field with package byte 0x34 instead of 0x7f. Ids from both packages are mixed
     * throughout this class. The name prefix does not settle which package an entry belongs to,
     * since tm_fun_float_color is 0x7f0a0046 while its tm_fun neighbours are 0x3405xxxx. Check the
     * value itself.
     */
    public static int color_dddddd=0x3405000f;
    public static int common_background_color=0x7f0a002d;
    public static int common_background_color_gray=0x7f0a002e;
    public static int contacts_convenient_bg=0x7f0a00c7;
    public static int contacts_select=0x7f0a00be;
    public static int cuw_dialog_title=0x7f0a00ca;
    public static int default_circle_indicator_fill_color=0x7f0a0000;
    public static int default_circle_indicator_page_color=0x7f0a0001;
    public static int default_circle_indicator_stroke_color=0x7f0a0002;
    public static int default_line_indicator_selected_color=0x7f0a0003;
    public static int default_line_indicator_unselected_color=0x7f0a0004;
    public static int default_title_indicator_footer_color=0x7f0a0005;
    public static int default_title_indicator_selected_color=0x7f0a0006;
    public static int default_title_indicator_text_color=0x7f0a0007;
    public static int default_underline_indicator_selected_color=0x7f0a0008;
    public static int divide_line_color=0x34050013;
    public static int flash_orange=0x7f0a00b9;
    public static int friend_list_line=0x7f0a00b7;
    public static int friend_name=0x7f0a00b6;
    public static int fun_label_detail_color_black=0x34050009;
    public static int fun_label_detail_color_gray=0x34050007;
    public static int fun_label_detail_color_red=0x34050008;
    public static int gray=0x7f0a0028;
    public static int gray_back=0x7f0a00bd;
    public static int green_color=0x7f0a00c9;
    public static int lightgrey=0x7f0a002a;
    public static int line_grey=0x7f0a00b2;
    public static int list_text_gray=0x7f0a003c;
    public static int loading_subtitle_color=0x7f0a0039;
    public static int loading_title_color=0x7f0a0038;
    public static int menu=0x7f0a00bf;
    public static int mtopsdk_checkcode_backgroud_Color=0x7f0a00dc;
    public static int mtopsdk_checkcode_button_text_Color=0x7f0a00dd;
    public static int mtopsdk_checkcode_edit_text_Color=0x7f0a00de;
    public static int mui_background=0x7f0a0067;
    public static int mui_border=0x7f0a006b;
    public static int mui_btn_pressed_bg_dark=0x7f0a0068;
    public static int mui_btn_pressed_bg_light_normal=0x7f0a006a;
    public static int mui_btn_pressed_bg_light_pressed=0x7f0a0069;
    public static int mui_c0=0x7f0a0051;
    public static int mui_c0_a40=0x7f0a0052;
    public static int mui_c0_a80=0x7f0a0053;
    public static int mui_c1=0x7f0a0054;
    public static int mui_c1_a10=0x7f0a0055;
    public static int mui_c1_a20=0x7f0a0056;
    public static int mui_c1_a30=0x7f0a0057;
    public static int mui_c1_a40=0x7f0a0058;
    public static int mui_c1_a80=0x7f0a0059;
    public static int mui_c1_a95=0x7f0a005a;
    public static int mui_c2=0x7f0a005b;
    public static int mui_c2_a95=0x7f0a005c;
    public static int mui_c3=0x7f0a005d;
    public static int mui_c4=0x7f0a005e;
    public static int mui_c5=0x7f0a005f;
    public static int mui_c6=0x7f0a0060;
    public static int mui_c7=0x7f0a0061;
    public static int mui_c7_a10=0x7f0a0062;
    public static int mui_c7_a30=0x7f0a0063;
    public static int mui_c7_a85=0x7f0a0064;
    public static int mui_c8=0x7f0a0065;
    public static int mui_c9=0x7f0a0066;
    public static int mui_c_icon=0x7f0a006d;
    public static int mui_c_title=0x7f0a006c;
    public static int mui_color_text_b3=0x7f0a00ea;
    public static int mymessage_disabled=0x7f0a00c4;
    public static int mymessage_pressed=0x7f0a00c5;
    public static int navi_menu_item_normal=0x7f0a0022;
    public static int navi_menu_item_pressed=0x7f0a0021;
    public static int no_result_background=0x7f0a00b8;
    public static int normal=0x7f0a0012;
    public static int orange=0x7f0a00d4;
    public static int point_status=0x7f0a0031;
    public static int pressed=0x7f0a0013;
    public static int price_red=0x7f0a0030;
    public static int price_unclickable=0x7f0a00bc;
    public static int progressive_color=0x7f0a0032;
    public static int progressive_color_disable=0x7f0a0033;
    public static int red=0x7f0a0029;
    public static int red1=0x7f0a00c2;
    public static int red2=0x7f0a00c3;
    public static int red_text=0x7f0a00b4;
    public static int result_info=0x7f0a00b1;
    public static int search_background=0x7f0a00b3;
    public static int seperate_background=0x7f0a00b5;
    public static int share_background=0x7f0a00af;
    public static int share_dialog_title=0x7f0a00ba;
    public static int share_hint=0x7f0a00ae;
    public static int share_title=0x7f0a00ad;
    public static int tab_indicator_color=0x34050012;
    public static int taolive_all_bg=0x7f0a007d;
    public static int taolive_anchor_black=0x7f0a009b;
    public static int taolive_anchor_btn_gray=0x7f0a00a2;
    public static int taolive_anchor_btn_white=0x7f0a00a1;
    public static int taolive_anchor_dark_transparent_bg=0x7f0a00a0;
    public static int taolive_anchor_gray=0x7f0a0099;
    public static int taolive_anchor_icon_black=0x7f0a009f;
    public static int taolive_anchor_icon_white=0x7f0a009e;
    public static int taolive_anchor_light_gray=0x7f0a009a;
    public static int taolive_anchor_red=0x7f0a0098;
    public static int taolive_anchor_transparent_bg=0x7f0a009d;
    public static int taolive_anchor_white=0x7f0a0096;
    public static int taolive_anchor_white_transparent=0x7f0a0097;
    public static int taolive_bg_gray=0x7f0a008e;
    public static int taolive_chat_follow_bg=0x7f0a0080;
    public static int taolive_chat_follow_text=0x7f0a007f;
    public static int taolive_chat_txt_text=0x7f0a0081;
    public static int taolive_cover_mask=0x7f0a0093;
    public static int taolive_dark_gray=0x7f0a009c;
    public static int taolive_floating_window_text_bg=0x7f0a008c;
    public static int taolive_goods_package_bg=0x7f0a008d;
    public static int taolive_light_gray=0x7f0a0087;
    public static int taolive_list_divider=0x7f0a008b;
    public static int taolive_logo_bg=0x7f0a0092;
    public static int taolive_showcase_bg=0x7f0a0094;
    public static int taolive_subscribe_bg_normal=0x7f0a0090;
    public static int taolive_subscribe_bg_subscribed=0x7f0a0091;
    public static int taolive_switch_gray=0x7f0a00a4;
    public static int taolive_tag_item=0x7f0a00a3;
    public static int taolive_text_color_black=0x7f0a0082;
    public static int taolive_text_color_black_gray=0x7f0a0084;
    public static int taolive_text_color_blue=0x7f0a0089;
    public static int taolive_text_color_gray=0x7f0a0083;
    public static int taolive_text_color_light_gray=0x7f0a0088;
    public static int taolive_text_color_red=0x7f0a0085;
    public static int taolive_text_color_red_2=0x7f0a0086;
    public static int taolive_text_color_white_gray=0x7f0a008a;
    public static int taolive_title_gray=0x7f0a007e;
    public static int taolive_video_error_bg=0x7f0a008f;
    public static int tbavsdk_black_a=0x7f0a00e2;
    public static int tbavsdk_progress=0x7f0a00df;
    public static int tbavsdk_transparent=0x7f0a00e3;
    public static int tbavsdk_white=0x7f0a00e0;
    public static int tbavsdk_white_a=0x7f0a00e1;
    public static int thumbColor=0x7f0a00d5;
    public static int tm_bg_tab_item_selected=0x7f0a0042;
    public static int tm_color_dark_red=0x7f0a004e;
    public static int tm_color_dark_red_pressed=0x7f0a004f;
    public static int tm_color_disabled=0x7f0a004d;
    public static int tm_color_icon_gray=0x7f0a002c;
    public static int tm_color_light_red=0x7f0a0050;
    public static int tm_color_tab_text=0x7f0a00eb;
    public static int tm_color_text=0x7f0a0047;
    public static int tm_fun_action_bar_bg_grey=0x34050023;
    public static int tm_fun_action_next_text_disable=0x34050024;
    public static int tm_fun_action_next_text_normal=0x34050025;
    public static int tm_fun_brand_item_normal=0x34050028;
    public static int tm_fun_brand_item_pressed=0x34050029;
    public static int tm_fun_float_color=0x7f0a0046;
    public static int tm_fun_list_click_color=0x34050003;
    public static int tm_fun_lw_clr_translucent=0x34050001;
    public static int tm_fun_lw_clr_white=0x34050000;
    public static int tm_fun_lw_clr_yellow=0x34050002;
    public static int tm_fun_order_comment_btn_disable=0x34050016;
    public static int tm_fun_order_comment_btn_enable=0x34050017;
    public static int tm_fun_person_center_background_color=0x34050004;
    public static int tm_fun_post_list_card_color1=0x34050018;
    public static int tm_fun_post_list_card_color10=0x34050021;
    public static int tm_fun_post_list_card_color2=0x34050019;
    public static int tm_fun_post_list_card_color3=0x3405001a;
    public static int tm_fun_post_list_card_color4=0x3405001b;
    public static int tm_fun_post_list_card_color5=0x3405001c;
    public static int tm_fun_post_list_card_color6=0x3405001d;
    public static int tm_fun_post_list_card_color7=0x3405001e;
    public static int tm_fun_post_list_card_color8=0x3405001f;
    public static int tm_fun_post_list_card_color9=0x34050020;
    public static int tm_fun_post_operation_bar_text=0x34050022;
    public static int tm_fun_search_clear_suggestion_text_color=0x3405000d;
    public static int tm_fun_search_input_hint_text_color=0x3405000b;
    public static int tm_fun_search_input_text_color=0x3405000a;
    public static int tm_fun_search_list_click_color=0x34050006;
    public static int tm_fun_search_result_item_load_more_color=0x34050005;
    public static int tm_fun_search_result_item_load_more_press=0x3405000e;
    public static int tm_fun_search_suggest_text_color=0x3405000c;
    public static int tm_fun_tab_text_color_selected=0x34050026;
    public static int tm_fun_tab_text_color_unselected=0x34050027;
    public static int tm_guide_mask=0x7f0a0095;
    public static int tm_imlab_action_bar_bg_grey=0x7f0a00a5;
    public static int tm_imlab_brand_list_slide_bar_default_color=0x7f0a00a8;
    public static int tm_imlab_brand_list_slide_bar_high_light_color=0x7f0a00a9;
    public static int tm_imlab_icon_focus=0x7f0a00a6;
    public static int tm_imlab_icon_normal=0x7f0a00a7;
    public static int tm_interfun_barrage_gray_text=0x7f0a0075;
    public static int tm_interfun_barrage_input_bg=0x7f0a0074;
    public static int tm_interfun_barrage_normal_bg=0x7f0a0073;
    public static int tm_interfun_barrage_send=0x7f0a0078;
    public static int tm_interfun_barrage_sender_bg=0x7f0a0072;
    public static int tm_interfun_black_a50=0x7f0a006e;
    public static int tm_interfun_comment_critical=0x7f0a007b;
    public static int tm_interfun_comment_list_new_msg_bg_color=0x7f0a006f;
    public static int tm_interfun_comment_nick=0x7f0a0079;
    public static int tm_interfun_comment_nor=0x7f0a007c;
    public static int tm_interfun_comment_office=0x7f0a007a;
    public static int tm_interfun_div_bg=0x7f0a0077;
    public static int tm_interfun_praise_highlight=0x7f0a0071;
    public static int tm_interfun_praise_normal=0x7f0a0070;
    public static int tm_interfunbarrage_config_bg=0x7f0a0076;
    public static int tm_item_common_text=0x7f0a003a;
    public static int tm_item_detail=0x7f0a003d;
    public static int tm_item_title=0x7f0a003b;
    public static int tm_list_divider=0x7f0a003e;
    public static int tm_loading_subtitle_color=0x7f0a0037;
    public static int tm_loading_title_color=0x7f0a0036;
    public static int tm_nav_action_icon_default=0x7f0a001d;
    public static int tm_nav_action_icon_focused=0x7f0a001e;
    public static int tm_nav_action_icon_selected=0x7f0a001f;
    public static int tm_nav_actionbar_indicator=0x7f0a001c;
    public static int tm_nav_background=0x7f0a001a;
    public static int tm_nav_bottom_bar_bg=0x7f0a001b;
    public static int tm_nav_icon=0x7f0a0018;
    public static int tm_nav_msg_text_color=0x7f0a0020;
    public static int tm_nav_separator=0x7f0a0017;
    public static int tm_nav_title=0x7f0a0019;
    public static int tm_rate_main_background=0x7f0a0016;
    public static int tm_rate_submit_btn_enable=0x7f0a0015;
    public static int tm_rate_submit_btn_p=0x7f0a0014;
    public static int tm_shine_pic_footer_nor=0x34050015;
    public static int tm_shine_pic_footer_press=0x34050014;
    public static int tm_text_color_content=0x7f0a004a;
    public static int tm_text_color_get_more=0x7f0a0045;
    public static int tm_text_color_subtitle=0x7f0a0049;
    public static int tm_text_color_tab_normal=0x34050010;
    public static int tm_text_color_tab_selected=0x34050011;
    public static int tm_text_color_title=0x7f0a0048;
    public static int tran=0x7f0a00e8;
    public static int translucent_background=0x7f0a0024;
    public static int transparent=0x7f0a0023;
    public static int transparent_black=0x7f0a00e9;
    public static int treasuregrey=0x7f0a00c6;
    public static int vpi__background_holo_dark=0x7f0a0009;
    public static int vpi__background_holo_light=0x7f0a000a;
    public static int vpi__bright_foreground_disabled_holo_dark=0x7f0a000b;
    public static int vpi__bright_foreground_disabled_holo_light=0x7f0a000c;
    public static int vpi__bright_foreground_holo_dark=0x7f0a000d;
    public static int vpi__bright_foreground_holo_light=0x7f0a000e;
    public static int vpi__bright_foreground_inverse_holo_dark=0x7f0a000f;
    public static int vpi__bright_foreground_inverse_holo_light=0x7f0a0010;
    /**
     * The largest color entry under 0x7f0a is 0x00ed here, and the smallest is 0x0000
     * (default_circle_indicator_fill_color). Every id in one package and type must be distinct. A
     * repeated value would make two names resolve to the same resource.
     */
    public static int vpi__dark_theme=0x7f0a00ec;
    public static int vpi__light_theme=0x7f0a00ed;
    public static int white=0x7f0a0025;
    public static int white_a70=0x7f0a0026;
    public static int white_color=0x7f0a00b0;
  }

  /**
   * Animation ids follow the same 0xPPTTEEEE layout and the same not-final rule as Color2. In
   * package 0x7f they carry type byte 0x05. That is the same byte Color2 uses for colors in
   * package 0x34, so the type byte alone cannot tell a color from an animation.
   */
  public static final class Anim {
    /**
     * Under 0x7f05 the entries run from 0x0000 here to 0x0036 (tm_window_shrink_fade_out). Unlike
     * Color2, name order and entry order match in this block, but the values must still come from
     * the resource table.
     */
    public static int ab__popup_enter=0x7f050000;
    public static int ab__popup_exit=0x7f050001;
    public static int anim_dialog_hide=0x7f050002;
    public static int anim_dialog_show=0x7f050003;
    public static int anim_down=0x7f050004;
    public static int anim_down_in=0x7f050005;
    public static int anim_down_out=0x7f050006;
    public static int anim_up=0x7f050007;

    public static int barrage_update_in=0x7f050008;

    public static int console_hide=0x7f050009;
    public static int console_show=0x7f05000a;

    public static int degrade_to_webview=0x7f05000b;

    public static int dialog_main_hide_amination=0x7f05000c;
    public static int dialog_main_show_amination=0x7f05000d;
    public static int dialog_root_hide_amin=0x7f05000e;
    public static int dialog_root_show_amin=0x7f05000f;

    public static int fade_in=0x7f050010;
    public static int fade_out=0x7f050011;

    public static int fast_fade_in=0x7f050012;
    public static int fast_fade_out=0x7f050013;

    public static int huichang_elevator_back_rotate=0x7f050014;
    public static int huichang_elevator_first_rotate=0x7f050015;

    public static int sat_item_anim_click=0x7f050016;
    public static int sat_item_anticipate_interpolator=0x7f050017;
    public static int sat_item_click_interpolator=0x7f050018;
    public static int sat_item_in_rotate_interpolator=0x7f050019;
    public static int sat_item_out_rotate_interpolator=0x7f05001a;
    public static int sat_item_overshoot_interpolator=0x7f05001b;
    public static int sat_main_rotate_left=0x7f05001c;
    public static int sat_main_rotate_right=0x7f05001d;
    public static int slide_in_from_bottom=0x7f05001e;
    public static int slide_in_from_top=0x7f05001f;

    public static int slide_out_to_bottom=0x7f050020;
    public static int slide_out_to_top=0x7f050021;

    public static int tm_detail_maneki_in=0x7f050022;
    public static int tm_detail_maneki_out=0x7f050023;

    /**
     * These entries switch to package 0x34 with type byte 0x04, numbered from 0x0000 upward. Their
     * indices restart and do not continue the 0x7f05 sequence. The blank lines group names only
     * and carry no meaning for the ids.
     */
    public static int tm_fun_fast_fade_in=0x34040000;
    public static int tm_fun_fast_fade_out=0x34040001;
    public static int tm_fun_heart_animation=0x34040002;
    public static int tm_fun_heart_outer_animation=0x34040003;
    public static int tm_fun_heart_shader_animation=0x34040004;
    /**
     * Despite the tm_fun prefix shared with the lines above, this id is in package 0x7f at entry
     * 0x0024. It sits in the middle of the 0x7f05 run between tm_detail_maneki_out (0x0023) and
     * tm_imlab_rotate_down (0x0025). Moving it to the 0x3404 numbering would break lookups for it.
     */
    public static int tm_fun_interaction_exit_anim=0x7f050024;

    /**
     * Back in package 0x34. These four continue that package's animation entries at 0x0005 through
     * 0x0008, after the heart animations end at 0x0004.
     */
    public static int tm_fun_page_ani_leftin=0x34040005;
    public static int tm_fun_page_ani_leftout=0x34040006;
    public static int tm_fun_page_ani_rightin=0x34040007;
    public static int tm_fun_page_ani_rightout=0x34040008;

    /**
     * The 0x7f05 sequence resumes at 0x0025, right after tm_fun_interaction_exit_anim. From here
     * to the end of the class every id stays in package 0x7f and counts up by one.
     */
    public static int tm_imlab_rotate_down=0x7f050025;
    public static int tm_imlab_rotate_up=0x7f050026;
    public static int tm_imlab_slide_in_right=0x7f050027;
    public static int tm_imlab_slide_out_left=0x7f050028;
    public static int tm_imlab_top_in=0x7f050029;
    public static int tm_imlab_top_out=0x7f05002a;

    public static int tm_interfun_anim_cycle_7=0x7f05002b;

    public static int tm_interfun_anim_shake=0x7f05002c;
    public static int tm_interfun_emotion_syncing=0x7f05002d;
    public static int tm_interfun_graffit_fade_in=0x7f05002e;
    public static int tm_interfun_graffit_tool_fade_out=0x7f05002f;
    public static int tm_interfun_plugin_goods_out=0x7f050030;

    public static int tm_interfun_pop_up_in=0x7f050031;
    public static int tm_interfun_pop_up_out=0x7f050032;

    public static int tm_interfun_pop_up_right_in=0x7f050033;
    public static int tm_interfun_pop_up_right_out=0x7f050034;

    public static int tm_window_grow_fade_in=0x7f050035;
    public static int tm_window_shrink_fade_out=0x7f050036;
  }
}
