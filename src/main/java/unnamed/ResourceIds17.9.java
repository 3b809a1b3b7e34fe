package unnamed;

/**
 * Holds resource identifiers grouped by resource type, one nested class per type. Every field is
 * public static int but not final, so none is a compile-time constant. Callers read the current
 * value at runtime instead of copying the number into their own code. That means these fields
 * cannot be used as case labels in a switch. It also means any assignment to a field changes what
 * every reader sees from then on.
 */
public final class ResourceIds17 {

    /**
     * View identifiers, the ints passed to lookups such as findViewById. Each value follows the
     * packed Android resource id layout 0xPPTTEEEE: the top byte is the package, the next byte is
     * the type, and the low 16 bits are the entry index. Two prefixes occur in this class, 0x7f0e
     * and 0x3407, so the ids differ in both package byte and type byte. Only the full 32-bit value
     * identifies a view. Fields are ordered by name, not by value, so neighbouring lines do not
     * have neighbouring numbers. A value is only meaningful if it equals the id the resource table
     * holds for that name. A field that is renumbered, or that reuses another field's value, makes
     * lookups return a different view or none.
     */
    public static final class Id {
        /**
         * Worked split: 0x7f0e016a is package 0x7f, type 0x0e, entry 0x016a (362).
         */
        public static int test_env = 0x7f0e016a;
        /**
         * Worked split for the other prefix: 0x3407034e is package 0x34, type 0x07, entry 0x034e
         * (846). Entry indexes from the two prefixes overlap freely, so comparing only the low 16
         * bits would confuse ids from different packages.
         */
        public static int test_fun = 0x3407034e;
        public static int test_grid_view = 0x7f0e016b;
        public static int test_other = 0x3407034f;
        public static int test_reply_list = 0x7f0e01f5;
        public static int test_subject_info = 0x7f0e01f6;
        public static int test_tools = 0x3407034d;
        public static int text = 0x7f0e0300;
        public static int textView1 = 0x7f0e0247;
        public static int text_container = 0x34070332;
        /**
         * Name order and number order disagree here: text_create is 0x7f0e03d2 while text_destory,
         * sorted after it, is 0x7f0e03d1. Code should never derive one id from another by position
         * in this list.
         */
        public static int text_create = 0x7f0e03d2;
        public static int text_destory = 0x7f0e03d1;
        public static int text_file = 0x7f0e03d0;
        public static int text_ip = 0x7f0e03db;
        public static int text_module_name_in_scriptlisttitle = 0x7f0e0134;
        public static int text_network = 0x7f0e03cf;
        public static int text_port = 0x7f0e03dc;
        public static int text_script_creator = 0x7f0e012e;
        public static int text_script_list = 0x7f0e03d5;
        public static int text_script_name = 0x7f0e012d;
        public static int text_server = 0x7f0e03da;
        public static int text_start = 0x7f0e03d3;
        public static int text_stop = 0x7f0e03d4;
        public static int text_tip = 0x34070266;
        public static int text_writer = 0x7f0e03d7;
        public static int texture_container = 0x34070223;
        public static int texture_folder = 0x3407022c;
        public static int texture_folder_container = 0x34070226;
        public static int texture_folder_desc = 0x3407022a;
        public static int texture_folder_icon = 0x34070228;
        public static int texture_folder_info_divider = 0x3407022b;
        public static int texture_folder_name = 0x34070229;
        public static int textview = 0x7f0e013f;
        public static int third_image = 0x3407033a;
        public static int third_step = 0x3407035a;
        public static int thumbnail = 0x7f0e01dc;
        public static int time = 0x7f0e013b;
        public static int time_current = 0x7f0e0139;
        public static int timeline_detail_content = 0x34070055;
        public static int timeline_detail_list = 0x34070054;
        public static int timeline_image = 0x34070046;
        public static int timeline_item_count = 0x34070049;
        public static int timeline_item_from = 0x3407004b;
        public static int timeline_item_icon = 0x3407004e;
        public static int timeline_item_like = 0x3407004a;
        public static int timeline_like_icon = 0x3407004f;
        public static int timeline_list = 0x34070045;
        public static int timeline_text = 0x34070048;
        public static int timeline_time_divider = 0x3407004d;
        public static int timeline_title = 0x34070047;
        public static int timeline_value_frame = 0x3407004c;
        public static int tip = 0x7f0e0123;
        public static int tip_bg = 0x34070264;
        public static int tip_bitmap = 0x7f0e01ec;
        public static int tipsContainer = 0x7f0e0204;
        public static int title = 0x7f0e00ea;
        public static int title_arrow = 0x7f0e01c3;
        public static int title_bar = 0x7f0e01d9;
        public static int title_container = 0x34070295;
        public static int title_input_prompt = 0x7f0e027c;
        public static int title_layout = 0x7f0e01c2;
        public static int title_view = 0x7f0e0349;
        public static int tiv_update_top_image = 0x7f0e03be;
        public static int tk_banner = 0x7f0e003e;
        public static int tk_pullrefresh_image = 0x7f0e0016;
        public static int tmDialog_contentView = 0x7f0e01af;
        public static int tmDialog_divider = 0x7f0e01ae;
        public static int tmDialog_titleBar = 0x7f0e01aa;
        public static int tmDialog_titleBtn = 0x7f0e01ad;
        public static int tmDialog_titleIcon = 0x7f0e01ab;
        public static int tmDialog_titleText = 0x7f0e01ac;
        public static int tm_appendrate_content = 0x7f0e01a2;
        public static int tm_camera_album = 0x34070209;
        public static int tm_camera_back = 0x34070208;
        public static int tm_camera_change = 0x34070206;
        public static int tm_camera_flash = 0x34070207;
        public static int tm_category_list = 0x3407003f;
        public static int tm_comment_pop_list_item_title = 0x7f0e0208;
        public static int tm_comment_shop_attrabute_tv = 0x7f0e036a;
        public static int tm_comment_shop_rb = 0x7f0e036b;
        public static int tm_common_image = 0x3407015e;
        public static int tm_dialog_messageText = 0x7f0e01b1;
        public static int tm_emoi_package_name = 0x7f0e024a;
        public static int tm_empty_view_btn_action = 0x7f0e039b;
        public static int tm_empty_view_description = 0x7f0e0399;
        public static int tm_empty_view_icon_textview = 0x7f0e039a;
        public static int tm_fun_getmore_bg = 0x340703b6;
        public static int tm_fun_getmore_left = 0x340703b7;
        public static int tm_fun_list_getmore_foot = 0x340703b5;
        public static int tm_fun_list_getmore_foot_tv = 0x340703ba;
        public static int tm_fun_list_getmore_image = 0x340703b9;
        public static int tm_fun_list_getmore_progress = 0x340703b8;
        public static int tm_fun_list_request_progress = 0x340700ae;
        public static int tm_fun_page_container = 0x34070322;
        public static int tm_fun_search_result_load_more = 0x340700ab;
        public static int tm_fun_search_result_load_more_icon = 0x340700ac;
        public static int tm_fun_search_result_load_more_title = 0x340700ad;
        public static int tm_fun_texture_delete = 0x7f0e002f;
        public static int tm_fun_texture_id = 0x7f0e002e;
        public static int tm_fun_texture_tras = 0x7f0e0030;
        public static int tm_image_lab_fragment_image = 0x7f0e01e6;
        public static int tm_image_lab_remove = 0x7f0e01ee;
        public static int tm_image_lab_text = 0x7f0e01ed;
        public static int tm_info_list = 0x3407000d;
        public static int tm_interfun_background_image = 0x7f0e02cb;
        public static int tm_interfun_comment_bar_center_panel_id = 0x7f0e001f;
        public static int tm_interfun_comment_bar_left_panel_id = 0x7f0e001e;
        public static int tm_interfun_comment_bar_right_panel_id = 0x7f0e0020;
        public static int tm_interfun_comment_info = 0x7f0e02c5;
        public static int tm_interfun_emotion_back = 0x7f0e0255;
        public static int tm_interfun_emotion_iv_right = 0x7f0e0257;
        public static int tm_interfun_emotion_store_list = 0x7f0e024b;
        public static int tm_interfun_emotion_tab_bar_viewholder = 0x7f0e0032;
        public static int tm_interfun_emotion_title = 0x7f0e0256;
        public static int tm_interfun_emotion_tv_right = 0x7f0e0258;
        public static int tm_interfun_graffit_brush = 0x7f0e026c;
        public static int tm_interfun_graffit_color = 0x7f0e026d;
        public static int tm_interfun_graffit_doodleview = 0x7f0e026b;
        public static int tm_interfun_graffit_popup_cancel = 0x7f0e026a;
        public static int tm_interfun_graffit_popup_input = 0x7f0e0268;
        public static int tm_interfun_graffit_popup_ok = 0x7f0e0269;
        public static int tm_interfun_graffit_shape = 0x7f0e026e;
        public static int tm_interfun_graffit_tool_item = 0x7f0e026f;
        public static int tm_interfun_graffit_tool_iv_main = 0x7f0e0270;
        public static int tm_interfun_image_view = 0x7f0e0290;
        public static int tm_interfun_image_viewer_bottom_view = 0x7f0e0291;
        public static int tm_interfun_image_viewer_comment_button = 0x7f0e0271;
        public static int tm_interfun_image_viewer_container = 0x7f0e028f;
        public static int tm_interfun_image_viewer_download_butotn = 0x7f0e0275;
        public static int tm_interfun_image_viewer_edit_button = 0x7f0e0273;
        public static int tm_interfun_image_viewer_favorite_button = 0x7f0e0272;
        public static int tm_interfun_image_viewer_share_button = 0x7f0e0274;
        public static int tm_interfun_like_area = 0x7f0e029c;
        public static int tm_interfun_like_area_bg = 0x7f0e029d;
        public static int tm_interfun_like_count_text = 0x7f0e029f;
        public static int tm_interfun_like_image = 0x7f0e029e;
        public static int tm_interfun_panel_grid = 0x7f0e02ce;
        public static int tm_interfun_reward_image = 0x7f0e02ca;
        public static int tm_interfun_scratch_container = 0x7f0e02d0;
        public static int tm_live_main_image_mask_view = 0x340703f4;
        public static int tm_menukit_menu = 0x7f0e02f8;
        public static int tm_menukit_menu2 = 0x7f0e02f9;
        public static int tm_messagebox_custom_menu_name = 0x7f0e02f7;
        public static int tm_multirate_bottom_view = 0x7f0e0336;
        public static int tm_multirate_content = 0x7f0e033a;
        public static int tm_multirate_headview = 0x7f0e0339;
        public static int tm_multirate_shopview = 0x7f0e0338;
        public static int tm_nav_navigation_layout = 0x7f0e0012;
        public static int tm_online_tools_info = 0x7f0e0354;
        public static int tm_page_guide_id = 0x7f0e001d;
        /**
         * These three ids are consecutive (0x34070419, 0x3407041a, 0x3407041b). Any code that
         * steps from one to the next by arithmetic depends on all three keeping exactly these
         * values.
         */
        public static int tm_post_grid_item1 = 0x34070419;
        public static int tm_post_grid_item2 = 0x3407041a;
        public static int tm_post_grid_item3 = 0x3407041b;
        public static int tm_push_notification_banner = 0x7f0e0356;
        public static int tm_push_notification_content = 0x7f0e035a;
        public static int tm_push_notification_icon = 0x7f0e0357;
        public static int tm_push_notification_time = 0x7f0e0358;
        public static int tm_push_notification_title = 0x7f0e0359;
        public static int tm_push_twin_content = 0x7f0e035b;
        public static int tm_push_twin_icon = 0x7f0e035c;
        public static int tm_push_twin_text = 0x7f0e035e;
        public static int tm_push_twin_title = 0x7f0e035d;
        public static int tm_rate_bottom_view = 0x7f0e0197;
        public static int tm_rate_content = 0x7f0e0389;
        public static int tm_rate_imagetip_lt = 0x7f0e0364;
        public static int tm_rate_pic_item_ft = 0x7f0e0373;
        public static int tm_rate_shop_head_lt = 0x7f0e0374;
        public static int tm_rate_shopname_tv = 0x7f0e0375;
        public static int tm_rate_shopview = 0x7f0e038a;
        public static int tm_scroll_tab_container = 0x7f0e0381;
        public static int tm_scroll_tab_cursor = 0x7f0e0383;
        public static int tm_scroll_tab_layout = 0x7f0e0382;
        public static int tm_scroll_tab_menu_btn = 0x7f0e037f;
        public static int tm_scroll_tab_scrollview = 0x7f0e0380;
        public static int tm_single_rate_headview = 0x7f0e0388;
        public static int tm_skin_auto = 0x7f0e000f;
        public static int tm_skin_custom_view = 0x7f0e0010;
        public static int tm_sonic_detect_desc = 0x7f0e038c;
        public static int tm_sonic_detect_user_avatar = 0x7f0e038d;
        public static int tm_sonic_detect_wave = 0x7f0e038b;
        public static int tm_splash_action_button = 0x7f0e000e;
        public static int tm_splash_gif_main = 0x7f0e038e;
        public static int tm_splash_jump_button = 0x7f0e000d;
        public static int tm_splash_permission_accept = 0x7f0e038f;
        public static int tm_splash_static_bot = 0x7f0e0391;
        public static int tm_splash_static_center_con = 0x7f0e0392;
        public static int tm_splash_static_center_con_cat = 0x7f0e0394;
        public static int tm_splash_static_center_con_cat_gif = 0x7f0e0393;
        public static int tm_splash_static_center_con_title = 0x7f0e0395;
        public static int tm_splash_static_com = 0x7f0e0396;
        public static int tm_splash_static_main = 0x7f0e0390;
        public static int tm_tele_close_warpper = 0x7f0e0397;
        public static int tm_tele_web_close = 0x7f0e0398;
        public static int tm_user_icon = 0x34070013;
        public static int tm_user_level = 0x34070016;
        public static int tm_user_name = 0x34070014;
        public static int tm_user_point = 0x34070015;
        public static int tm_videoView = 0x7f0e0189;
        public static int tm_video_anchor = 0x7f0e017a;
        public static int tm_video_play_btn = 0x7f0e018b;
        public static int tm_video_progressBar = 0x7f0e018a;
        public static int tm_view_address = 0x34070012;
        public static int tm_view_favorites = 0x3407000e;
        public static int tm_view_feedback = 0x34070022;
        public static int tm_view_mycart = 0x34070010;
        public static int tm_view_order = 0x34070011;
        public static int tm_view_shop_favorites = 0x3407000f;
        public static int tm_web_container = 0x7f0e0176;
        public static int tm_web_refresh = 0x7f0e039f;
        public static int tm_web_tabtitle = 0x7f0e03a0;
        public static int tm_webview = 0x7f0e0177;
        public static int tm_webview_is_main_container = 0x7f0e0002;
        /**
         * Entry indexes in the 0x7f0e prefix start low (0x0002 for tm_webview_is_main_container).
         * Small entry numbers are still valid ids, because the package and type bytes keep the
         * full value far from zero.
         */
        public static int tmall = 0x7f0e0066;
        public static int tmdownloader = 0x7f0e00aa;
        public static int toMaindex = 0x7f0e00ab;
        public static int toast_layout = 0x7f0e03ab;
        public static int toast_msg = 0x7f0e03ad;
        public static int tools = 0x7f0e03e9;
        public static int tools_colors_picker = 0x7f0e025d;
        public static int top = 0x7f0e0059;
        public static int topToBottom = 0x7f0e0071;
        public static int top_line = 0x7f0e034e;
        public static int topic_cell_container = 0x3407039b;
        public static int topic_list = 0x340702a6;
        public static int topic_list_text = 0x340702a7;
        public static int topic_parent = 0x34070343;
        public static int topic_view_group = 0x340702ab;
        public static int total_pic_count = 0x3407033f;
        public static int triangle = 0x7f0e0056;
        public static int tvUpdatePercent = 0x7f0e03c5;
        public static int tv_app_recommendation = 0x34070023;
        public static int tv_appendrate_title = 0x7f0e019c;
        public static int tv_barrage_buyinfo = 0x7f0e00d5;
        public static int tv_barrage_follow = 0x7f0e0117;
        public static int tv_barrage_normal = 0x7f0e0203;
        public static int tv_bottomtip = 0x7f0e03c3;
        public static int tv_cancel = 0x7f0e0129;
        public static int tv_completed = 0x7f0e012a;
        public static int tv_confirm = 0x7f0e03c2;
        public static int tv_custom_emotion = 0x7f0e0243;
        public static int tv_desc = 0x7f0e00d8;
        public static int tv_download_list = 0x7f0e0244;
        public static int tv_more_settings = 0x34070020;
        public static int tv_msg = 0x7f0e03c1;
        public static int tv_name = 0x7f0e00d7;
        public static int tv_name2 = 0x7f0e00df;
        public static int tv_network_status = 0x7f0e023c;
        public static int tv_order_comment_store_address = 0x7f0e0371;
        public static int tv_order_comment_store_title = 0x7f0e0370;
        public static int tv_reg_info = 0x34070036;
        public static int tv_reg_phonenum = 0x34070037;
        public static int tv_reg_tmall = 0x34070035;
        public static int tv_size = 0x7f0e00d9;
        public static int tv_splash_traffic_desc = 0x7f0e039d;
        public static int tv_splash_traffic_title = 0x7f0e039c;
        public static int tv_subtitle = 0x7f0e03c0;
        public static int tv_sync_status = 0x7f0e023b;
        public static int tv_title = 0x7f0e03bf;
        public static int tv_tool_undo = 0x7f0e025f;
        public static int tv_total_num = 0x7f0e0218;
        public static int txtv_album_hint = 0x3407042e;
        public static int txtv_album_my = 0x3407042f;
        public static int txtv_back = 0x7f0e01da;
        public static int txtv_bottom_1 = 0x3407028a;
        public static int txtv_bottom_2 = 0x3407028d;
        public static int txtv_cancel = 0x7f0e01b9;
        public static int txtv_count = 0x340702a1;
        public static int txtv_detect = 0x7f0e02eb;
        public static int txtv_fav_hint = 0x34070431;
        public static int txtv_female = 0x340702b7;
        public static int txtv_follows1 = 0x34070412;
        public static int txtv_follows2 = 0x34070416;
        public static int txtv_gender = 0x340702b4;
        public static int txtv_header_hotest = 0x340703c0;
        public static int txtv_header_link = 0x340703e4;
        public static int txtv_header_newest = 0x340703c2;
        public static int txtv_header_pic_count = 0x340703c4;
        public static int txtv_header_summary = 0x340703e3;
        public static int txtv_header_title = 0x340703e2;
        public static int txtv_hint_with_item = 0x34070252;
        public static int txtv_item_num1 = 0x34070411;
        public static int txtv_item_num2 = 0x34070415;
        public static int txtv_item_price = 0x340703df;
        public static int txtv_item_summary = 0x340703de;
        public static int txtv_label_grid_1 = 0x34070406;
        public static int txtv_label_grid_2 = 0x34070408;
        public static int txtv_label_grid_3 = 0x3407040a;
        public static int txtv_label_hint_item_text = 0x340703bf;
        public static int txtv_label_text = 0x340703bd;
        public static int txtv_male = 0x340702b5;
        public static int txtv_msg = 0x7f0e02ee;
        public static int txtv_mytag_hint = 0x34070434;
        public static int txtv_name = 0x34070314;
        public static int txtv_name1 = 0x34070410;
        public static int txtv_name2 = 0x34070414;
        public static int txtv_next = 0x7f0e01db;
        public static int txtv_post_action_like = 0x340702ed;
        public static int txtv_post_content = 0x340702e1;
        public static int txtv_post_detail_comment = 0x340702f2;
        public static int txtv_post_fav = 0x34070432;
        public static int txtv_post_hint = 0x3407042b;
        public static int txtv_post_my = 0x3407042c;
        public static int txtv_post_mytag = 0x34070435;
        public static int txtv_post_prf_ept_tip = 0x34070437;
        public static int txtv_post_profile_disp_name = 0x34070425;
        public static int txtv_post_profile_fans = 0x34070427;
        public static int txtv_post_profile_likes = 0x34070426;
        public static int txtv_post_profile_summary = 0x34070429;
        public static int txtv_post_time = 0x340702d7;
        public static int txtv_product_brand = 0x340703d1;
        public static int txtv_product_name = 0x340703d0;
        public static int txtv_qrcode_hint_savvy = 0x34070289;
        public static int txtv_qrcode_username = 0x34070288;
        public static int txtv_relevant = 0x340702d8;
        public static int txtv_search_label_item_title = 0x34070320;
        public static int txtv_search_suggest = 0x34070321;
        public static int txtv_send = 0x7f0e02e9;
        public static int txtv_stop_detect = 0x7f0e02ec;
        public static int txtv_stop_send = 0x7f0e02ea;
        public static int txtv_summary = 0x340702bb;
        public static int txtv_sysgallery = 0x7f0e01ba;
        public static int txtv_tab = 0x7f0e0324;
        public static int txtv_topic_content = 0x340702e2;
        public static int txtv_topic_numpic = 0x340702f6;
        public static int txtv_topic_summary = 0x340702f7;
        public static int txtv_topic_title = 0x340702f5;
        public static int txtv_track_album = 0x7f0e02f1;
        public static int txtv_track_title = 0x7f0e02f0;
        public static int txtv_user_nick = 0x340702d4;
        public static int ultraviewpager_page_container = 0x7f0e0047;
        public static int underline = 0x7f0e0057;
        public static int undo = 0x7f0e03eb;
        public static int up = 0x340701fb;
        public static int upMongolia = 0x7f0e03ca;
        public static int update_config = 0x7f0e00a1;
        public static int update_float_external_container = 0x7f0e03bc;
        public static int upload_giveup = 0x34070308;
        public static int upload_image = 0x34070305;
        public static int upload_info = 0x7f0e02d6;
        public static int upload_line = 0x3407030a;
        public static int upload_post = 0x3407035b;
        public static int upload_progressbar = 0x34070307;
        public static int upload_reupload = 0x34070309;
        public static int upload_text = 0x34070306;
        public static int uploading = 0x7f0e0288;
        public static int user_avatar = 0x3407038c;
        public static int user_follow_action = 0x3407043f;
        public static int user_info_card = 0x34070394;
        public static int user_item_hint = 0x34070018;
        public static int user_item_icon = 0x34070017;
        public static int user_item_submenu = 0x3407001a;
        public static int user_item_title = 0x34070019;
        public static int user_list = 0x340702b0;
        public static int user_name = 0x3407038d;
        public static int user_nick = 0x7f0e02ab;
        public static int user_search_clear_input = 0x340702ae;
        public static int user_search_icon = 0x340702ad;
        public static int user_search_input = 0x340702af;
        public static int user_search_view = 0x340702ac;
        public static int user_view = 0x3407038b;
        public static int v_label_point = 0x340703bc;
        public static int v_label_shadow = 0x340703bb;
        public static int v_post_profile_action = 0x34070428;
        public static int v_post_profile_savvy = 0x34070423;
        public static int v_prev = 0x7f0e01e8;
        public static int vertical = 0x7f0e0096;
        public static int video_controller_current_time = 0x7f0e00d1;
        public static int video_controller_fullscreen = 0x7f0e00d4;
        public static int video_controller_layout = 0x7f0e00ce;
        public static int video_controller_play_btn = 0x7f0e00d0;
        public static int video_controller_play_layout = 0x7f0e00cf;
        public static int video_controller_seekBar = 0x7f0e00d2;
        public static int video_controller_total_time = 0x7f0e00d3;
        public static int video_download_progressbar = 0x3407023c;
        public static int video_view = 0x3407023b;
        public static int view_container = 0x7f0e0137;
        public static int view_info = 0x340703f6;
        public static int view_mask = 0x34070006;
        public static int view_number = 0x340703e7;
        public static int view_pager = 0x7f0e01de;
        public static int view_pager_tab = 0x3407027a;
        public static int viewpager = 0x7f0e023f;
        public static int vp_imgs = 0x7f0e0259;
        public static int vp_rebuild_linear_layout = 0x7f0e000a;
        public static int vp_view = 0x7f0e0009;
        public static int vst_header_activity = 0x340703c7;
        public static int vst_header_brand = 0x340703c5;
        public static int vst_header_simple = 0x340703c6;
        public static int wa_common_error_text = 0x7f0e03cc;
        public static int wa_content_error_root = 0x7f0e03cb;
        public static int wait_mask = 0x7f0e00d6;
        public static int wangxin = 0x7f0e0074;
        public static int waterfall_activity = 0x34070365;
        public static int waterfall_list_header = 0x34070367;
        public static int waterfall_list_header_ctrl_area = 0x34070371;
        public static int waterfall_list_header_del_album = 0x34070374;
        public static int waterfall_list_header_edit_feed = 0x34070375;
        public static int waterfall_list_header_follower_cnt = 0x34070373;
        public static int waterfall_list_header_image = 0x34070368;
        public static int waterfall_list_header_item_cnt = 0x34070372;
        public static int waterfall_list_header_line = 0x34070370;
        public static int waterfall_list_header_my = 0x34070369;
        public static int waterfall_list_header_my_title = 0x3407036a;
        public static int waterfall_list_header_my_title_edit_icon = 0x3407036b;
        public static int waterfall_list_header_other = 0x3407036c;
        public static int waterfall_list_header_other_album_from = 0x3407036e;
        public static int waterfall_list_header_other_follow = 0x3407036f;
        public static int waterfall_list_header_other_title = 0x3407036d;
        public static int waterfall_list_item = 0x34070376;
        public static int waterfall_list_item_add_to_album_num = 0x3407037c;
        public static int waterfall_list_item_comment_num = 0x3407037b;
        public static int waterfall_list_item_delete_icon = 0x34070378;
        public static int waterfall_list_item_like_num = 0x3407037a;
        public static int waterfall_list_item_line = 0x3407037d;
        public static int waterfall_list_item_pic = 0x34070377;
        public static int waterfall_list_item_title = 0x34070379;
        public static int waterfall_list_item_topic_name = 0x3407037e;
        public static int waterfall_staggered_gridview = 0x34070366;
        public static int waterfall_staggered_gridview_for_detail = 0x34070211;
        public static int webview = 0x7f0e0014;
        public static int weex_render_view = 0x7f0e0053;
        public static int widget = 0x34070164;
        public static int widget_banner = 0x34070005;
        public static int widget_bg = 0x34070166;
        public static int widget_cat = 0x34070165;
        public static int widget_logo = 0x34070167;
        public static int widget_search = 0x34070168;
        public static int window_icon = 0x7f0e00e9;
        public static int wrap = 0x7f0e0084;
        public static int wrap_reverse = 0x7f0e008a;
        public static int wuse_main_scroll_tab_background = 0x7f0e0384;
        public static int wuse_main_tab_gridview = 0x7f0e0387;
        public static int wuse_main_tab_gridview_title = 0x7f0e0385;
        public static int wuse_main_tab_menu_close_btn = 0x7f0e0386;
        public static int wuse_tab_gridview_line = 0x7f0e031c;
        public static int wuse_tab_gridview_text = 0x7f0e031b;
        public static int wx_fragment_error = 0x7f0e0054;
        public static int xlistview_footer_content = 0x7f0e0325;
        public static int xlistview_footer_hint_more_btn = 0x7f0e0329;
        public static int xlistview_footer_hint_textview = 0x7f0e0328;
        public static int xlistview_footer_hint_title = 0x7f0e032b;
        public static int xlistview_footer_loading_status = 0x7f0e0327;
        public static int xlistview_footer_progressbar = 0x7f0e032a;
        public static int xlistview_footer_shadow = 0x7f0e0326;
        public static int xlistview_header_content = 0x7f0e032c;
        public static int xlistview_header_hint_more_btn = 0x7f0e0331;
        public static int xlistview_header_hint_textview = 0x7f0e0330;
        public static int xlistview_header_hint_title = 0x7f0e032e;
        public static int xlistview_header_loading_status = 0x7f0e032f;
        public static int xlistview_header_no_more = 0x7f0e0333;
        public static int xlistview_header_no_more_image = 0x7f0e0334;
        public static int xlistview_header_no_more_text = 0x7f0e0335;
        public static int xlistview_header_progressbar = 0x7f0e0332;
        public static int xlistview_header_shadow = 0x7f0e032d;
    }

    /**
     * Drawable resource ids, all with prefix 0x7f02. Unlike Id, the entries here run in the same
     * order as the names, one step apart, from entry 0x0000 to 0x000a. The same non-final rule
     * applies: readers see the current value at runtime.
     */
    public static final class Drawable2 {
        /**
         * Entry index 0 makes this value equal to the bare package and type bytes, 0x7f020000. It
         * is still nonzero, so it is never mistaken for 0, the value Android uses to mean "no
         * resource".
         */
        public static int ab_btn_clear_nor = 0x7f020000;
        public static int actionsheet_button_cancel_bg = 0x7f020001;
        public static int actionsheet_button_first_bg = 0x7f020002;
        public static int actionsheet_button_last_bg = 0x7f020003;
        public static int actionsheet_button_normal_bg = 0x7f020004;
        public static int aliwx_blue_button_bg_nor = 0x7f020005;
        public static int aliwx_blue_button_bg_p = 0x7f020006;
        public static int aliwx_btn_disable = 0x7f020007;
        public static int aliwx_comment_l = 0x7f020008;
        public static int aliwx_comment_l_green = 0x7f020009;
        /**
         * Last entry shown, index 0x000a (10). Eleven fields cover indexes 0 through 10 with no
         * gaps. A new field given a value in that range would collide with an existing drawable.
         */
        public static int aliwx_comment_l_green_press = 0x7f02000a;
    }
}
