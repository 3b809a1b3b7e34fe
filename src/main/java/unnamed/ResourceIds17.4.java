package unnamed;

/**
 * Holds Android-style resource IDs grouped by resource type, one nested class per type. Each value
 * packs three fields as 0xPPTTEEEE: the top byte is the package ID, the next byte is the type
 * index inside that package, and the low 16 bits are the entry index. All values are plain ints,
 * so nothing stops passing an ID from one nested class where another kind is expected. Only the
 * type byte tells them apart.
 */
public final class ResourceIds17 {

    /**
     * Every field here and in the sibling classes is public static but not final. Java therefore
     * does not inline these values as compile-time constants into callers. Each use reads the
     * field at run time, so any reassignment is seen everywhere. By the same rule, these fields
     * cannot be used as switch case labels.
     */
    public static final class ResourceIds {
        /**
         * Worked split: 0x7f080178 is package 0x7f, type 0x08, entry 0x0178 = 376.
         */
        public static int tm_interfun_kol_add_img_text = 0x7f080178;
        public static int tm_interfun_kol_choose_store_desc = 0x7f08017d;
        public static int tm_interfun_kol_choose_store_title = 0x7f08017c;
        public static int tm_interfun_kol_input_desc_hint = 0x7f080177;
        public static int tm_interfun_kol_input_title_hint = 0x7f080176;
        public static int tm_interfun_kol_max_char_count_prompt = 0x7f080187;
        public static int tm_interfun_kol_publish_title = 0x7f080181;
        public static int tm_interfun_kol_store_picker_counter_hint = 0x7f080184;
        public static int tm_interfun_kol_store_picker_counter_title = 0x7f080183;
        public static int tm_interfun_kol_store_picker_floor_hint = 0x7f080180;
        public static int tm_interfun_kol_store_picker_floor_title = 0x7f08017f;
        public static int tm_interfun_kol_store_picker_save = 0x7f080185;
        public static int tm_interfun_kol_store_picker_store_title = 0x7f08017e;
        public static int tm_interfun_kol_store_title = 0x7f080182;
        public static int tm_interfun_kol_toast_title_error = 0x7f080186;
        public static int tm_interfun_kol_upload_fail_refresh = 0x7f080191;
        public static int tm_interfun_need_login = 0x7f0801d4;
        public static int tm_interfun_pic_index_num = 0x7f08015a;
        public static int tm_interfun_praise_item_content_desc = 0x7f080153;
        public static int tm_interfun_reply_activity_input_hint = 0x7f080157;
        public static int tm_interfun_reply_activity_progress_dialog_text = 0x7f080158;
        public static int tm_interfun_reply_activity_submit = 0x7f080156;
        public static int tm_interfun_reply_add_pic_count_error = 0x7f08016e;
        public static int tm_interfun_reply_add_pic_error_already_add_goods = 0x7f08016d;
        public static int tm_interfun_reply_frequency_error = 0x7f08015c;
        public static int tm_interfun_reply_hint = 0x7f08015b;
        public static int tm_interfun_reply_list_reply = 0x7f080159;
        public static int tm_interfun_report_cancel = 0x7f080162;
        public static int tm_interfun_report_confirm = 0x7f080161;
        public static int tm_interfun_report_dialog_title = 0x7f080160;
        public static int tm_interfun_share_item_content_desc = 0x7f080154;
        public static int tm_interfun_shopping_bag = 0x7f080188;
        public static int tm_interfun_sort_tip = 0x7f0801c6;
        public static int tm_interfun_talk2sender = 0x7f08016f;
        public static int tm_interfun_toast_comment_input_overflow = 0x7f080163;
        public static int tm_jump = 0x7f080143;
        public static int tm_live_alarm_failed = 0x3409008d;
        /**
         * Entry 0x008c, one below the line above. The pair is numbered in reverse of its
         * declaration order.
         */
        public static int tm_live_alarm_success = 0x3409008c;
        public static int tm_live_iconfont_cart1 = 0x7f080196;
        public static int tm_loading_view_empty = 0x7f080121;
        public static int tm_loading_view_load_failed = 0x7f080123;
        public static int tm_loading_view_network_failed = 0x7f080122;
        public static int tm_loading_view_reload = 0x7f080124;
        public static int tm_material_transition_item_image = 0x7f080125;
        public static int tm_material_transition_item_title = 0x7f080126;
        public static int tm_media_str_audio = 0x7f080127;
        public static int tm_menu_scanner_history = 0x7f0801e0;
        public static int tm_menu_scanner_main = 0x7f0801e1;
        public static int tm_menu_scanner_shopping_cart = 0x7f0801e2;
        public static int tm_miu_pull_down = 0x7f08005e;
        public static int tm_miu_refreshing = 0x7f08005f;
        public static int tm_miu_release_fresh = 0x7f080060;
        public static int tm_miu_release_show_more = 0x7f080061;
        public static int tm_netbus_network_err = 0x7f080047;
        public static int tm_post_activity_detail_post_count = 0x34090014;
        public static int tm_post_activity_detail_post_hotest = 0x34090019;
        public static int tm_post_activity_detail_post_newest = 0x34090018;
        public static int tm_post_follow_ta = 0x3409003c;
        public static int tm_post_followed = 0x3409003d;
        public static int tm_post_label_hint_item_add = 0x34090025;
        public static int tm_post_picture_count = 0x34090039;
        public static int tm_post_profile_tab_my_post_name = 0x34090026;
        public static int tm_post_profile_tab_post_name = 0x34090027;
        public static int tm_post_search_tab_activity = 0x34090023;
        public static int tm_post_search_tab_brand = 0x34090022;
        public static int tm_post_search_tab_people = 0x34090024;
        public static int tm_rate_comment_failed = 0x7f080038;
        public static int tm_rate_comment_param_error = 0x7f080040;
        public static int tm_rate_comment_succeed = 0x7f080037;
        public static int tm_rate_content_shop_iconfont = 0x7f080044;
        public static int tm_rate_content_size_tip = 0x7f080043;
        public static int tm_rate_default_5_star = 0x7f08003c;
        public static int tm_rate_input_something = 0x7f08003d;
        public static int tm_rate_items_left_unrated = 0x7f08003a;
        public static int tm_rate_order_add_comments = 0x7f080039;
        public static int tm_rate_to_rate = 0x7f08003b;
        public static int tm_rate_order_rate = 0x7f08003f;
        public static int tm_rate_query_detail_error = 0x7f08003e;
        public static int tm_sonic_detect_detecting = 0x7f080248;
        public static int tm_sonic_detect_permission = 0x7f08024a;
        public static int tm_sonic_detect_success = 0x7f080249;
        public static int tm_sonic_detect_title = 0x7f080247;
        public static int tm_splash_description_guide_page = 0x7f080035;
        public static int tm_splash_jump = 0x7f080034;
        public static int tm_splash_permission_request_tips = 0x7f080238;
        public static int tm_str_about_us = 0x7f080202;
        public static int tm_str_account_login = 0x7f0801e5;
        public static int tm_str_account_register = 0x7f0801ed;
        public static int tm_str_add = 0x7f080200;
        public static int tm_str_alarm_time = 0x7f080232;
        public static int tm_str_alarm_time_out = 0x7f080234;
        public static int tm_str_alarm_title = 0x7f080140;
        public static int tm_str_all = 0x7f0801f3;
        public static int tm_str_apk_has_provided = 0x7f080211;
        public static int tm_str_cancel = 0x7f0801fc;
        public static int tm_str_cancel_download = 0x7f080024;
        public static int tm_str_cancel_download_or_not = 0x7f080023;
        public static int tm_str_clear_cache_successful = 0x7f080210;
        public static int tm_str_click_to_download_again = 0x7f08002b;
        public static int tm_str_click_to_install = 0x7f08002a;
        public static int tm_str_click_to_login = 0x7f080206;
        public static int tm_str_confirm = 0x7f0801fa;
        public static int tm_str_continue_download = 0x7f080025;
        public static int tm_str_delete = 0x7f0801f9;
        public static int tm_str_detail_jhs_buy_end_time_format_1 = 0x7f08021e;
        public static int tm_str_detail_jhs_buy_end_time_format_2 = 0x7f08021f;
        public static int tm_str_doing_refresh_fm_channel = 0x7f080014;
        public static int tm_str_download = 0x7f0801fe;
        public static int tm_str_download_cancelled = 0x7f080026;
        public static int tm_str_download_service = 0x7f080020;
        public static int tm_str_downloaded_fail = 0x7f080029;
        public static int tm_str_downloaded_successful = 0x7f080028;
        public static int tm_str_downloading = 0x7f080027;
        /**
         * Another 0x34 value among tm_str_ names that are otherwise mostly 0x7f. The prefix of
         * each tm_str_ field has to be read individually, not assumed from the group name.
         */
        public static int tm_str_edt_profile = 0x34090033;
        public static int tm_str_empty_result_tip = 0x7f0801e3;
        public static int tm_str_enter = 0x7f080141;
        public static int tm_str_error = 0x7f0801f7;
        public static int tm_str_evalution_no_comment = 0x34090064;
        public static int tm_str_exist = 0x7f0801fd;
        public static int tm_str_exist_or_not = 0x7f0801df;
        public static int tm_str_favorites = 0x7f0801e6;
        public static int tm_str_feed_add_follow_failed = 0x34090060;
        public static int tm_str_feed_add_follow_progress = 0x34090061;
        public static int tm_str_feed_unfollow_failed = 0x34090062;
        public static int tm_str_feed_unfollow_progress = 0x34090063;
        public static int tm_str_feedback = 0x7f080203;
        public static int tm_str_feedback_chs_seperator = 0x7f080011;
        public static int tm_str_follow = 0x7f080214;
        public static int tm_str_followed = 0x7f080201;
        public static int tm_str_fun = 0x7f080215;
        public static int tm_str_has_download = 0x7f08002c;
        public static int tm_str_hotline = 0x7f080204;
        public static int tm_str_in_loading = 0x7f080221;
        public static int tm_str_install = 0x7f0801ff;
        public static int tm_str_loading = 0x7f080225;
        public static int tm_str_main = 0x7f080213;
        public static int tm_str_mine = 0x7f080216;
        public static int tm_str_my_alarm = 0x7f080233;
        public static int tm_str_mycart = 0x7f0801e7;
        public static int tm_str_mygift = 0x7f08021a;
        public static int tm_str_network_err = 0x7f08021b;
        public static int tm_str_no_alarm = 0x7f080235;
        public static int tm_str_no_more = 0x7f080222;
        public static int tm_str_no_more_content = 0x7f08022a;
        public static int tm_str_ok = 0x7f0801f8;
        public static int tm_str_operater_fail_maybe_version_low = 0x7f08013f;
        public static int tm_str_personal_center_empty_tip = 0x7f080016;
        public static int tm_str_personal_center_loading_tip = 0x7f080015;
        public static int tm_str_personal_center_pulldown_refresh_hint = 0x34090058;
        public static int tm_str_phone_not_support = 0x7f080007;
        public static int tm_str_pls_login = 0x7f0801f4;
        public static int tm_str_pls_wait = 0x7f080207;
        public static int tm_str_post_action_failed = 0x3409002f;
        public static int tm_str_post_empty_feeds = 0x3409002e;
        public static int tm_str_post_list_empty = 0x34090030;
        public static int tm_str_post_report_failed = 0x3409004c;
        public static int tm_str_post_report_progress = 0x3409004b;
        public static int tm_str_post_report_success = 0x3409004d;
        public static int tm_str_post_report_title = 0x3409004a;
        public static int tm_str_post_tip_voice_feed = 0x3409003b;
        public static int tm_str_post_topic_search = 0x3409003a;
        public static int tm_str_profile_edt_head = 0x34090032;
        public static int tm_str_profile_gender = 0x34090035;
        public static int tm_str_profile_nick = 0x34090034;
        public static int tm_str_profile_no_user_following = 0x3409002d;
        public static int tm_str_profile_save_notice = 0x34090038;
        public static int tm_str_profile_search_hint = 0x34090031;
        public static int tm_str_profile_summary = 0x34090036;
        public static int tm_str_profile_unsave = 0x34090037;
        public static int tm_str_profile_user_list_find_user = 0x3409002a;
        public static int tm_str_profile_user_list_follower = 0x34090029;
        public static int tm_str_profile_user_list_followings = 0x34090028;
        public static int tm_str_profile_user_list_postfetch = 0x3409002c;
        public static int tm_str_profile_user_list_postlikes = 0x3409002b;
        public static int tm_str_pull_down_refresh_fm_channel = 0x3409005b;
        public static int tm_str_pull_down_to_see_more = 0x7f080227;
        public static int tm_str_pull_to_refresh = 0x7f080224;
        public static int tm_str_pull_up_to_see_more = 0x7f080229;
        public static int tm_str_recommend_pullup_tail = 0x3409005d;
        public static int tm_str_reg_info = 0x7f0801ef;
        public static int tm_str_reg_phonenum = 0x7f0801f0;
        public static int tm_str_reg_send_msg = 0x7f0801f1;
        public static int tm_str_reg_tmall = 0x7f0801ee;
        public static int tm_str_release_refresh_fm_channel = 0x3409005c;
        public static int tm_str_release_to_refresh = 0x7f080226;
        public static int tm_str_release_to_see_more = 0x7f080228;
        public static int tm_str_reponse_emtpy = 0x7f080218;
        public static int tm_str_reponse_parse_error = 0x7f080219;
        public static int tm_str_response_parse_err_form_network = 0x7f080120;
        public static int tm_str_save = 0x7f0801fb;
        public static int tm_str_save_file_failed = 0x7f08021d;
        public static int tm_str_scan_barcode_result_pullup_refresh = 0x3409005a;
        public static int tm_str_scan_barcode_result_pullup_text = 0x34090059;
        public static int tm_str_sdcard_not_found = 0x7f080208;
        public static int tm_str_search_load_error = 0x3409005f;
        public static int tm_str_search_load_finish = 0x34090050;
        public static int tm_str_search_load_more = 0x3409005e;
        public static int tm_str_search_load_progress = 0x3409004e;
        public static int tm_str_search_progress = 0x34090053;
        public static int tm_str_select_operate = 0x7f080236;
        public static int tm_str_session_timeout_to_login = 0x7f080220;
        public static int tm_str_set_alarm_success = 0x7f080237;
        public static int tm_str_settings = 0x7f0801e8;
        public static int tm_str_shine_pic_get_image_failed = 0x34090051;
        public static int tm_str_shine_pic_get_path_failed = 0x34090052;
        public static int tm_str_shine_pic_picture_pick = 0x7f08000b;
        public static int tm_str_shine_pic_picture_pick_camera = 0x7f08000d;
        public static int tm_str_shine_pic_picture_pick_gallery = 0x7f08000c;
        public static int tm_str_shine_pic_shoot_video = 0x7f08000e;
        public static int tm_str_success = 0x7f0801f6;
        public static int tm_str_timeline_loading_subtext = 0x7f08021c;
        public static int tm_str_timeline_loading_text = 0x7f080017;
        public static int tm_str_tmall = 0x7f080212;
        public static int tm_str_tmall_shuangshiyi = 0x7f0801f2;
        public static int tm_str_tmall_wap = 0x7f080205;
        public static int tm_str_unlogin_toast = 0x34090054;
        public static int tm_str_ver_check_fail = 0x7f080209;
        public static int tm_str_ver_detail = 0x7f080217;
        public static int tm_str_ver_find_new = 0x7f08020c;
        public static int tm_str_ver_is_latest = 0x7f08020b;
        public static int tm_str_ver_push_new = 0x7f08020d;
        public static int tm_str_ver_query = 0x7f08020a;
        public static int tm_str_ver_update_in_wifi = 0x7f08020e;
        public static int tm_str_ver_update_in_wlan = 0x7f08020f;
        public static int tm_str_web_goto_cancel = 0x7f08000a;
        public static int tm_str_web_goto_confirm = 0x7f080009;
        public static int tm_webview_network_failed = 0x7f08001d;
        public static int tm_webview_refresh_failed = 0x7f08001e;
        public static int tm_webview_reload = 0x7f08001f;
        public static int tm_webview_social_favor = 0x7f08001a;
        public static int tm_webview_social_follow = 0x7f080018;
        public static int tm_webview_social_handler_failed = 0x7f08001c;
        public static int tm_webview_social_no_favor = 0x7f08001b;
        public static int tm_webview_social_no_follow = 0x7f080019;
        /**
         * From here to the end of the class, the names drop the tm_ prefix. The values still use
         * the same 0x7f08 / 0x3409 split.
         */
        public static int updata_lephone_text = 0x7f08025f;
        public static int updata_shakira_text = 0x7f080260;
        public static int update_apk_cancel = 0x7f080031;
        public static int update_apk_confirm = 0x7f080032;
        public static int update_apk_prompt = 0x7f080030;
        public static int update_apk_title = 0x7f08002f;
        public static int update_no_network = 0x7f080261;
        public static int update_no_sdcard = 0x7f080262;
        public static int update_no_sdcard_space = 0x7f080263;
        public static int update_notification_downloading = 0x7f080264;
        public static int update_notification_error = 0x7f080265;
        public static int update_notification_fail = 0x7f080266;
        public static int update_notification_finish = 0x7f080267;
        public static int update_notification_start = 0x7f080268;
        public static int version = 0x7f080271;
        public static int weex_perf_log_switch = 0x7f080280;
        public static int window_icon = 0x7f08026c;
        /**
         * A 0x34 string placed among 0x7f ones only because of alphabetical position.
         */
        public static int wx_msg_expression = 0x3409004f;
        public static int xlistview_footer_hint_ready = 0x7f080116;
        public static int xlistview_footer_pull_to_next_album = 0x7f080119;
        public static int xlistview_footer_release_to_next_album = 0x7f08011a;
        public static int xlistview_footer_wuse_text = 0x7f080117;
        public static int xlistview_header_hint_loading = 0x7f080114;
        public static int xlistview_header_hint_normal = 0x7f080112;
        public static int xlistview_header_hint_ready = 0x7f080113;
        public static int xlistview_header_last_time = 0x7f080115;
        public static int xlistview_header_no_pre_album = 0x7f08011d;
        public static int xlistview_header_pull_to_pre_album = 0x7f08011b;
        public static int xlistview_header_release_to_pre_album = 0x7f08011c;
        public static int xlistview_header_wuse_text = 0x7f080118;
    }

    /**
     * Menu resource IDs. In the 0x7f package the menu type byte is 0x10, and the ten entries run
     * 0x0000 to 0x0009 in name order. A new 0x7f menu placed by name would shift the entries after
     * it if they were renumbered. Compiled code reads these fields rather than inlined literals,
     * so only code that hard-codes the numbers would go stale.
     */
    public static final class Menus {
        /**
         * Layout2.main has the same name but is a different resource with a different value.
         * Qualify by the nested class name whenever both are in scope.
         */
        public static int main = 0x7f100000;
        public static int mainmenu = 0x7f100001;
        public static int menu_login_debug = 0x7f100002;
        public static int menu_webview = 0x7f100003;
        public static int menu_webview_test = 0x7f100004;
        public static int menu_webview_test_setting = 0x7f100005;
        public static int space_menu = 0x7f100006;
        public static int tm_base_actionbar_menu = 0x7f100007;
        public static int tm_disguiser_test_actions = 0x7f100008;
        /**
         * The only 0x34 menu. Its type byte is 0x0b, not 0x10, because type indices are assigned
         * per package. 0x340b0000 is entry 0 of that package's menu type.
         */
        public static int tm_fun_menu_with_share = 0x340b0000;
        public static int tm_interfun_menu_kol_publish = 0x7f100009;
    }

    public static final class Layout2 {
        /**
         * Entry 0: the first 0x7f layout by name.
         */
        public static int ab_list_item_debug = 0x7f040000;
        public static int actionsheet_button = 0x7f040001;
        public static int actionsheet_container = 0x7f040002;
        public static int activity = 0x7f040003;
        public static int activity_ab_debug = 0x7f040004;
        public static int activity_atlas_test = 0x7f040005;
        public static int activity_atlas_test_main = 0x7f040006;
        public static int activity_bundle_not_found = 0x7f040007;
        public static int activity_main = 0x7f040008;
        public static int activity_main_commoncard = 0x7f040009;
        public static int activity_main_idcard = 0x7f04000a;
        public static int activity_permission = 0x7f04000b;
        public static int activity_space = 0x7f04000c;
        public static int activity_tab = 0x7f04000d;
        public static int activity_teleport_toast = 0x7f04000e;
        public static int avsdk_video_bottom_controller = 0x7f04000f;
        public static int barrage_buyinfo_item = 0x7f040010;
        public static int bundle_wait = 0x7f040011;
        public static int console_choose_log_tag = 0x7f040012;
        public static int console_drop_down_list_item = 0x7f040013;
        public static int console_textview = 0x7f040014;
        public static int console_window_bar = 0x7f040015;
        public static int default_nor_danmaku = 0x7f040016;
        public static int dialog = 0x7f040017;
        public static int dialog_save_script = 0x7f040018;
        public static int downpop_window = 0x7f040019;
        public static int huichang_countdown_layout = 0x7f04001a;
        public static int huichang_elevator_layout = 0x7f04001b;
        public static int huichang_marquee_layout = 0x7f04001c;
        public static int huichang_nearlyaround_layout = 0x7f04001d;
        public static int huichang_tbelevatortext_layout = 0x7f04001e;
        public static int interfun_barrage_follow_layout = 0x7f04001f;
        public static int interfun_goods_adsorption_item = 0x7f040020;
        public static int interfun_goods_list_plugin = 0x7f040021;
        public static int interfun_goods_list_plugin_item = 0x7f040022;
        public static int interfun_layer_gesture_plugin = 0x7f040023;
        public static int interfun_layer_graffit = 0x7f040024;
        public static int interfun_layer_praise_view = 0x7f040025;
        public static int item_script = 0x7f040026;
        public static int item_script_module = 0x7f040027;
        public static int list_item_bundle_list = 0x7f040028;
        public static int list_script = 0x7f040029;
        public static int list_script_module = 0x7f04002a;
        public static int live_media_controller = 0x7f04002b;
        public static int main = 0x7f04002c;
        public static int market_actionbar_layout = 0x7f04002d;
        public static int mtopsdk_checkcode_validate = 0x7f04002e;
        public static int pop_layer_container = 0x7f04002f;
        public static int pop_layer_sando_layer = 0x7f040030;
        public static int tangram_linearscrollview = 0x7f040031;
        public static int tangram_linearscrollview_parent = 0x7f040032;
        public static int taolive_item_barrage_anim = 0x7f040033;
        public static int taolive_item_barrage_normal = 0x7f040034;
        public static int taolive_item_barrage_official = 0x7f040035;
        public static int taolive_item_barrage_select = 0x7f040036;
        public static int tbavsdk_video_controller = 0x7f040037;
        public static int tbavsdk_video_notice = 0x7f040038;
        public static int tbavsdk_video_silence = 0x7f040039;
        public static int teleport_clost_bt = 0x7f04003a;
        public static int teleport_layout = 0x7f04003b;
        public static int test = 0x7f04003c;
        public static int test_item = 0x7f04003d;
        public static int test_rewrite = 0x7f04003e;
        public static int test_rewrite_weex = 0x7f04003f;
        public static int tm_activity_bundle_not_found = 0x7f040040;
        public static int tm_activity_common_ucwebview = 0x7f040041;
        public static int tm_activity_login_debug = 0x7f040042;
        public static int tm_activity_movie_play = 0x7f040043;
        public static int tm_activity_web_setting = 0x7f040044;
        public static int tm_appendrate_activity_layout = 0x7f040045;
        public static int tm_appendrate_history_view = 0x7f040046;
        public static int tm_bundle_wait = 0x7f040047;
        public static int tm_common_exit_menu_layout = 0x7f040048;
        public static int tm_dialog_base = 0x7f040049;
        public static int tm_dialog_button = 0x7f04004a;
        public static int tm_dialog_button_area = 0x7f04004b;
        public static int tm_dialog_button_recommend = 0x7f04004c;
        public static int tm_dialog_button_unrecommend = 0x7f04004d;
        public static int tm_dialog_gri_button = 0x7f04004e;
        public static int tm_dialog_message = 0x7f04004f;
        public static int tm_dialog_red_button = 0x7f040050;
        public static int tm_disguiser_test = 0x7f040051;
        /**
         * Last 0x7f layout here: 0x52 = 82, which gives 83 entries counting from 0.
         */
        public static int tm_disguiser_test_item = 0x7f040052;
        public static int tm_evaluate_fragment = 0x34030000;
        public static int tm_fun_action_bar_view = 0x34030001;
        public static int tm_fun_activity_camear = 0x34030002;
        public static int tm_fun_activity_camera_v2 = 0x34030003;
        public static int tm_fun_activity_feed_detail = 0x34030004;
        public static int tm_fun_activity_feed_detail_guide_pic = 0x34030005;
        public static int tm_fun_activity_feed_detail_viewpager = 0x34030006;
        public static int tm_fun_activity_follow_list = 0x34030007;
        public static int tm_fun_activity_homepage = 0x34030008;
        public static int tm_fun_activity_image_edit_v2 = 0x34030009;
        public static int tm_fun_activity_image_filter = 0x3403000a;
        public static int tm_fun_activity_interaction = 0x3403000b;
        public static int tm_fun_activity_order_comment = 0x3403000c;
        public static int tm_fun_activity_order_rate_item = 0x3403000d;
        public static int tm_fun_activity_popup_guide = 0x3403000e;
        public static int tm_fun_activity_post_comment = 0x3403000f;
        public static int tm_fun_activity_post_label_detail = 0x34030010;
        public static int tm_fun_activity_post_profile = 0x34030011;
        public static int tm_fun_activity_post_report = 0x34030012;
        public static int tm_fun_activity_post_search_label = 0x34030013;
        public static int tm_fun_activity_post_select_list_create = 0x34030014;
        public static int tm_fun_activity_postv2_main = 0x34030015;
        public static int tm_fun_activity_postv2_msg = 0x34030016;
        public static int tm_fun_activity_postv2_search = 0x34030017;
        public static int tm_fun_activity_product_list_v2 = 0x34030018;
        public static int tm_fun_activity_qrcode = 0x34030019;
        public static int tm_fun_activity_select_brand_list = 0x3403001a;
        public static int tm_fun_activity_send_post_purpose_chooser = 0x3403001b;
        public static int tm_fun_activity_submit_hot_topic = 0x3403001c;
        public static int tm_fun_activity_submit_result = 0x3403001d;
        public static int tm_fun_activity_submit_v2 = 0x3403001e;
        public static int tm_fun_activity_topic_list = 0x3403001f;
        public static int tm_fun_activity_user_list = 0x34030020;
        public static int tm_fun_activity_userinfo_editor = 0x34030021;
        public static int tm_fun_album_view = 0x34030022;
        public static int tm_fun_banner = 0x34030023;
        public static int tm_fun_brand_choice_view = 0x34030024;
        public static int tm_fun_brand_view = 0x34030025;
        public static int tm_fun_card_post_list_item = 0x34030026;
        public static int tm_fun_card_topic_list_item = 0x34030027;
        public static int tm_fun_choice_topic_view = 0x34030028;
        public static int tm_fun_commit_topic_item = 0x34030029;
        public static int tm_fun_corner_img_view_item = 0x3403002a;
        public static int tm_fun_dynamic_view_group = 0x3403002b;
        public static int tm_fun_fast_channel_view_item = 0x3403002c;
        public static int tm_fun_feed_intermediate_cell = 0x3403002d;
        public static int tm_fun_filter_item = 0x3403002e;
        /**
         * Entry 0x2f = 47, the 48th layout of the 0x34 package listed here.
         */
        public static int tm_fun_flow_view = 0x3403002f;
    }
}
