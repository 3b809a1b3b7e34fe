package unnamed;

// Integer resource identifiers of views.
public final class ResourceIds17 {
    /**
     * Each field holds a 32-bit Android resource id made of a package byte, a type byte and a
     * 16-bit entry index. For example, 0x7f0e0347 splits into package 0x7f, type 0x0e and entry
     * 0x0347.
     */
    public static final class Id {
        /**
         * Neighbouring names need not have neighbouring ids. bottom_bar and bottom_line are in the
         * 0x7f0e range, while bottom_empty between them is 0x34070382.
         */
        public static int bottom_bar = 0x7f0e0347;
        public static int bottom_empty = 0x34070382;
        public static int bottom_line = 0x7f0e034f;
        /**
         * brand1 to brand3 take the consecutive entries 0x01cc to 0x01ce, right after
         * brand_container at 0x01cb. Stepping from brand1 by an index stays inside this run only
         * for offsets 0 to 2.
         */
        public static int brand1 = 0x7f0e01cc;
        public static int brand2 = 0x7f0e01cd;
        public static int brand3 = 0x7f0e01ce;
        public static int brand_container = 0x7f0e01cb;
        public static int brand_fans = 0x340702c9;
        public static int brand_guide = 0x34070220;
        public static int brand_head = 0x340702c6;
        public static int brand_image = 0x340702c7;
        public static int brand_info_view = 0x340702c2;
        public static int brand_list = 0x3407028e;
        public static int brand_logo = 0x34070364;
        public static int brand_name = 0x340702c8;
        public static int brush = 0x7f0e03df;
        public static int bt_add = 0x7f0e02d9;
        public static int bt_refresh = 0x7f0e02da;
        public static int bt_tool = 0x7f0e0263;
        public static int bt_visibility = 0x7f0e02dd;
        /**
         * btnCancel follows bt_visibility because '_' (0x5f) sorts before 'n' (0x6e). btnCancel,
         * btnConfirm and btnId come before btn_1 because uppercase letters sort before '_'.
         */
        public static int btnCancel = 0x34070236;
        public static int btnConfirm = 0x34070238;
        public static int btnId = 0x7f0e01b0;
        /**
         * btn_1 to btn_4 are consecutive, 0x7f0e020b to 0x7f0e020e, but btn_5 is 0x7f0e02d5.
         * Adding 4 to btn_1 gives 0x7f0e020f, which is edit_text, not btn_5.
         */
        public static int btn_1 = 0x7f0e020b;
        public static int btn_2 = 0x7f0e020c;
        public static int btn_3 = 0x7f0e020d;
        public static int btn_4 = 0x7f0e020e;
        public static int btn_5 = 0x7f0e02d5;
        public static int btn_action_sheet_action = 0x7f0e009d;
        public static int btn_action_sheet_cancel = 0x7f0e009f;
        public static int btn_cancel = 0x7f0e00e1;
        public static int btn_cancel_divider = 0x34070237;
        public static int btn_close = 0x7f0e014d;
        public static int btn_close_debug_log = 0x7f0e017c;
        public static int btn_confirm_divider = 0x34070239;
        public static int btn_core_uc = 0x7f0e018c;
        public static int btn_core_webkit = 0x7f0e018d;
        public static int btn_debug_uc = 0x7f0e0190;
        public static int btn_del = 0x7f0e0219;
        public static int btn_delete_emoi = 0x7f0e0245;
        public static int btn_download_emoi = 0x7f0e022c;
        public static int btn_download_emotion = 0x7f0e0234;
        public static int btn_download_over = 0x7f0e0235;
        /**
         * btn_getAccountInfo and btn_getLoginService come before btn_get_feature under the same
         * rule: 'A' and 'L' sort before '_'.
         */
        public static int btn_getAccountInfo = 0x7f0e0180;
        public static int btn_getLoginService = 0x7f0e017f;
        public static int btn_get_feature = 0x7f0e0196;
        public static int btn_guide_splash_skip = 0x3407023e;
        public static int btn_h5 = 0x7f0e00db;
        public static int btn_header_pin = 0x340703db;
        public static int btn_isLogin = 0x7f0e017e;
        public static int btn_jslog_open = 0x7f0e0192;
        public static int btn_log_open = 0x7f0e0191;
        public static int btn_login = 0x7f0e0181;
        public static int btn_loginWithUi = 0x7f0e0182;
        public static int btn_login_login = 0x3407002d;
        public static int btn_login_register = 0x3407002c;
        public static int btn_logoutActivity = 0x7f0e0183;
        public static int btn_logoutFalse = 0x7f0e0185;
        public static int btn_logoutNull = 0x7f0e0184;
        public static int btn_logoutTrue = 0x7f0e0186;
        public static int btn_native = 0x7f0e00dc;
        public static int btn_network_ali = 0x7f0e018e;
        public static int btn_network_uc = 0x7f0e018f;
        public static int btn_open_debug_log = 0x7f0e017b;
        public static int btn_post_feedback = 0x340702bd;
        public static int btn_post_prf_ept_btn = 0x34070438;
        public static int btn_refreshCookies = 0x7f0e0188;
        public static int btn_refreshUserInfo = 0x7f0e0187;
        public static int btn_reg_send_msg = 0x34070038;
        public static int btn_screenshot = 0x7f0e0267;
        public static int btn_search_bar_back = 0x3407025a;
        public static int btn_search_bar_search = 0x3407025b;
        public static int btn_shop_like_count = 0x3407019b;
        public static int btn_shop_product_count = 0x3407019a;
        public static int btn_start = 0x34070009;
        public static int btn_startup = 0x7f0e017d;
        public static int btn_stop = 0x7f0e023e;
        public static int btn_sync = 0x7f0e023d;
        public static int btn_test_maindex = 0x7f0e00ad;
        public static int bundle_close_online = 0x7f0e00a7;
        public static int bundle_content = 0x7f0e00ac;
        public static int bundle_loading_mask = 0x7f0e0174;
        public static int bundle_rollback = 0x7f0e00a4;
        public static int bundle_startup_install = 0x7f0e00a8;
        public static int bundle_to_h5 = 0x7f0e00a3;
        public static int bundle_update_from_mtl = 0x7f0e00a6;
        public static int bundle_update_from_mtop = 0x7f0e00a5;
        public static int bundle_wait_mask = 0x7f0e0173;
        public static int button_accept = 0x7f0e00f7;
        public static int button_cancel = 0x7f0e00f6;
        public static int buy = 0x340703cc;
        /**
         * cacheBitmapKey is 0x7f0e002c and cacheBitmapDirtyKey is the next entry, 0x7f0e002d, even
         * though the name sort puts the Dirty field first.
         */
        public static int cacheBitmapDirtyKey = 0x7f0e002d;
        public static int cacheBitmapKey = 0x7f0e002c;
        public static int camera = 0x3407024f;
        public static int camera_hint = 0x34070250;
        public static int camera_layout = 0x3407020b;
        public static int camera_preview = 0x3407020a;
        public static int camera_property_panel = 0x3407020d;
        public static int cancel = 0x7f0e01e3;
        public static int card_bottom_tips = 0x7f0e00bd;
        public static int card_bottom_tips1 = 0x7f0e00be;
        public static int card_container = 0x340702cf;
        public static int card_success = 0x7f0e00bf;
        public static int card_top_tips = 0x7f0e00bc;
        public static int cart_cursor = 0x34070282;
        public static int cart_layout = 0x3407027f;
        public static int cart_text = 0x34070280;
        public static int catalog_1_icon = 0x34070039;
        public static int catalog_1_summary = 0x3407003b;
        public static int catalog_1_title = 0x3407003a;
        public static int catalog_2_icon = 0x3407003d;
        public static int catalog_2_title = 0x3407003e;
        public static int catalog_group = 0x3407003c;
        public static int category_2_view = 0x34070040;
        public static int category_2_view_close = 0x34070042;
        public static int category_2_view_divider = 0x34070043;
        public static int category_2_view_gridview = 0x34070044;
        public static int category_2_view_title = 0x34070041;
        public static int cb_crop = 0x34070357;
        public static int cb_image_edit = 0x34070358;
        public static int cb_product_list = 0x34070359;
        public static int cb_splash_traffic_ban = 0x7f0e039e;
        public static int center = 0x7f0e008b;
        public static int change_suit = 0x7f0e0061;
        public static int char_count = 0x7f0e0278;
        public static int check_box = 0x340702fe;
        public static int check_server = 0x7f0e03d9;
        public static int check_write = 0x7f0e03d6;
        public static int checkbox = 0x7f0e01e1;
        public static int checkbox_stub = 0x7f0e01e2;
        public static int checkcode_code_refresh = 0x3407016c;
        public static int checkcode_code_show = 0x3407016b;
        public static int checkcode_input_view = 0x3407016a;
        public static int checkcode_tips_view = 0x34070169;
        public static int choose_bitmap = 0x3407035e;
        public static int choose_photo = 0x34070355;
        public static int choose_store = 0x7f0e027f;
        public static int circle = 0x7f0e0081;
        public static int ckbx_photo = 0x7f0e01ea;
        public static int classloader_path = 0x7f0e00a9;
        public static int clear = 0x7f0e02db;
        public static int close = 0x7f0e02de;
        public static int close_button = 0x7f0e0125;
        public static int close_window = 0x7f0e00ed;
        public static int collect_grid_item_view = 0x3407040c;
        public static int column = 0x7f0e0085;
        public static int column_reverse = 0x7f0e0086;
        public static int comment_container = 0x7f0e02aa;
        public static int comment_list = 0x7f0e01f2;
        public static int comment_more_image = 0x7f0e02c6;
        public static int commit = 0x7f0e028d;
        public static int commit_comment = 0x7f0e0361;
        public static int commodity = 0x7f0e02c7;
        public static int common_item_cell = 0x340700e3;
        public static int common_item_icon = 0x340700e4;
        public static int common_item_left_price = 0x340700e6;
        public static int common_item_price_container = 0x340700e8;
        public static int common_item_right_price = 0x340700e7;
        public static int common_item_title = 0x340700e5;
        public static int common_list_empty = 0x340700f2;
        public static int common_list_empty_content = 0x340700f4;
        public static int common_list_empty_icon = 0x340700f3;
        public static int common_mask = 0x7f0e0036;
        public static int common_mask_icon = 0x3407025e;
        public static int common_mask_tips = 0x34070257;
        public static int common_mask_view = 0x3407040b;
        public static int common_webview = 0x340700ed;
        public static int config_list = 0x7f0e00a2;
        public static int confirm = 0x3407022f;
        public static int container = 0x7f0e0121;
        public static int container_comment = 0x7f0e01f1;
        public static int container_picview = 0x7f0e01f4;
        public static int content = 0x7f0e00cb;
        public static int contentDialog = 0x7f0e00f2;
        public static int content_ryv = 0x7f0e0201;
        public static int control_bar = 0x7f0e01cf;
        public static int control_bar_arrow = 0x7f0e01d2;
        public static int control_bar_text = 0x7f0e01d1;
        public static int control_panel = 0x3407020c;
        public static int controller_container = 0x34070440;
        public static int corn_flag = 0x34070398;
        public static int corner = 0x7f0e00ef;
        public static int corner_image = 0x34070301;
        public static int count_down_edittext = 0x7f0e027d;
        public static int count_num = 0x7f0e0207;
        /**
         * countdown_day through countdown_sec_hint fill 0x7f0e0101 to 0x7f0e0108, alternating a
         * unit and its hint, with countdown_title just before at 0x7f0e0100. Each hint id is its
         * unit id plus one; for example, countdown_hour is 0x0103 and countdown_hour_hint is
         * 0x0104.
         */
        public static int countdown_day = 0x7f0e0101;
        public static int countdown_day_hint = 0x7f0e0102;
        public static int countdown_hour = 0x7f0e0103;
        public static int countdown_hour_hint = 0x7f0e0104;
        public static int countdown_min = 0x7f0e0105;
        public static int countdown_min_hint = 0x7f0e0106;
        public static int countdown_sec = 0x7f0e0107;
        public static int countdown_sec_hint = 0x7f0e0108;
        public static int countdown_title = 0x7f0e0100;
        public static int counter = 0x7f0e028b;
        public static int counter_desc = 0x7f0e028c;
        public static int create_select_list_edit_text = 0x3407025f;
        public static int create_select_list_text_hint = 0x34070260;
        public static int create_time = 0x7f0e02ac;
        public static int crop_bitmap = 0x3407035f;
        public static int crop_view = 0x7f0e01c7;
        public static int crop_view_layout = 0x7f0e01c6;
        public static int current_color = 0x7f0e0260;
        public static int current_index = 0x34070290;
        public static int current_tag = 0x7f0e00e6;
        public static int cursor = 0x7f0e0323;
        public static int custom = 0x7f0e0062;
        public static int debug_group_name = 0x7f0e009a;
        public static int debug_need_expose = 0x7f0e009b;
        public static int debug_test_id = 0x7f0e0099;
        public static int debug_toggle_ab = 0x7f0e009c;
        public static int degrade_layout = 0x7f0e03ce;
        public static int delete = 0x3407043c;
        public static int desc = 0x7f0e01e5;
        public static int description = 0x7f0e00e4;
        public static int detail_btn_shop = 0x3407005b;
        public static int detail_divider_1 = 0x340700c3;
        public static int detail_divider_2 = 0x340700c4;
        public static int detail_divider_3 = 0x340700c5;
        public static int detail_gallery = 0x3407005a;
        public static int detail_guarantee_title = 0x340700c9;
        public static int detail_guarantee_title_contact = 0x340700cb;
        public static int detail_guarantee_title_text = 0x340700ca;
        public static int detail_guarantee_title_ww = 0x340700cc;
        public static int detail_indicator_bar = 0x34070060;
        public static int detail_invoice = 0x340700d0;
        public static int detail_invoice_icon = 0x340700d1;
        public static int detail_invoice_title = 0x340700d2;
        public static int detail_item_details_info = 0x340700bd;
        public static int detail_item_like = 0x340700c8;
        public static int detail_item_price = 0x340700bc;
        public static int detail_item_price_rate = 0x340700ba;
        public static int detail_item_price_rate_prefix = 0x340700b8;
        public static int detail_item_price_rate_type = 0x340700bb;
        public static int detail_item_price_rate_view = 0x340700b9;
        public static int detail_item_promotion = 0x340700de;
        public static int detail_item_shared = 0x340700c7;
        public static int detail_item_title = 0x340700b7;
        public static int detail_item_widget = 0x340700c1;
        public static int detail_main_tab = 0x3407005c;
        public static int detail_others_info = 0x340700c6;
        public static int detail_quality = 0x340700cd;
        public static int detail_quality_icon = 0x340700ce;
        public static int detail_quality_title = 0x340700cf;
        public static int detail_scrollview = 0x34070059;
        public static int detail_service_attitude = 0x340700da;
        public static int detail_service_attitude_fraction = 0x340700dd;
        public static int detail_service_attitude_rate = 0x340700dc;
        public static int detail_service_attitude_title = 0x340700db;
        public static int detail_service_delivery_speed = 0x340700df;
        public static int detail_service_delivery_speed_fraction = 0x340700e2;
        public static int detail_service_delivery_speed_rate = 0x340700e1;
        public static int detail_service_delivery_speed_title = 0x340700e0;
        public static int detail_service_escription = 0x340700d6;
        public static int detail_service_escription_fraction = 0x340700d9;
        public static int detail_service_escription_rate = 0x340700d8;
        public static int detail_service_escription_title = 0x340700d7;
        public static int detail_seven_return = 0x340700d3;
        public static int detail_seven_return_icon = 0x340700d4;
        public static int detail_seven_return_title = 0x340700d5;
        public static int detail_tab_details = 0x3407005d;
        public static int detail_tab_divider = 0x34070061;
        public static int detail_tab_evaluation = 0x3407005e;
        public static int detail_tab_icon = 0x34070062;
        public static int detail_tab_server = 0x3407005f;
        public static int detail_tab_title = 0x34070063;
        public static int details_btn_view = 0x340700c0;
        public static int details_buy = 0x340700bf;
        public static int details_divider = 0x340700c2;
        public static int details_goto_webview = 0x340700be;
        public static int dialog_content = 0x7f0e00f3;
        public static int dialog_rootView = 0x7f0e00f1;
        public static int disabled = 0x7f0e005b;
        public static int divide_line = 0x340702cc;
        public static int divider = 0x7f0e011d;
        public static int divider_1 = 0x340702e3;
        public static int divider_blow_reply = 0x340702eb;
        public static int doodleview = 0x7f0e0127;
        public static int doubleRipple = 0x340701f7;
        public static int down = 0x340701fa;
        /**
         * downMongolia and downText sort before downloadBar because 'M' and 'T' come before
         * lowercase 'l'.
         */
        public static int downMongolia = 0x7f0e00fe;
        public static int downText = 0x7f0e010d;
        public static int downloadBar = 0x7f0e03c9;
        public static int downloadImage = 0x7f0e03c7;
        public static int downloadText = 0x7f0e03c8;
        public static int drag_icon_id = 0x7f0e0031;
        public static int drawable_icon = 0x7f0e020a;
        public static int drop_down_layout = 0x7f0e01d6;
        public static int dslv_emoi_sort_list = 0x7f0e0248;
        public static int dynamic_layout = 0x34070303;
        public static int dynamic_parent = 0x34070302;
        public static int dynamic_watermark_progress = 0x3407021f;
        public static int edit_count = 0x7f0e03d8;
        public static int edit_text = 0x7f0e020f;
        public static int edit_url = 0x7f0e0194;
        public static int edit_user_agent = 0x7f0e0193;
        public static int edt_search_bar_search = 0x3407025c;
        public static int edtt_nick = 0x340702b3;
        public static int edtt_summary = 0x340702bc;
        public static int egg = 0x7f0e0299;
        public static int emoi_avatar = 0x7f0e0229;
        public static int emoi_download = 0x7f0e022a;
        public static int emoi_download_cancel = 0x7f0e0222;
        public static int emoi_download_desc = 0x7f0e022b;
        public static int emoi_download_progress = 0x7f0e0221;
        public static int emoi_download_progress_info = 0x7f0e0220;
        public static int emoi_download_progress_status = 0x7f0e022e;
        public static int emoi_package_download_time = 0x7f0e0231;
        public static int emoi_package_info = 0x7f0e022f;
        public static int emoi_package_name = 0x7f0e0230;
        public static int emoji_container = 0x7f0e0211;
        public static int emoji_text_view = 0x7f0e0210;
        public static int emotion_avatar = 0x7f0e024d;
        public static int emotion_container = 0x7f0e02a0;
        public static int emotion_detail_big_icon = 0x7f0e021b;
        public static int emotion_detail_copyright = 0x7f0e0227;
        public static int emotion_detail_declare_service = 0x7f0e0228;
        public static int emotion_detail_desciption = 0x7f0e0224;
        public static int emotion_detail_forword_button = 0x7f0e0223;
        public static int emotion_detail_name = 0x7f0e021c;
        public static int emotion_detail_submit_button = 0x7f0e021f;
        public static int emotion_detail_thumbnail = 0x7f0e0226;
        public static int emotion_detail_tips = 0x7f0e0225;
        public static int emotion_detail_use_fee = 0x7f0e021e;
        public static int emotion_detail_use_limit = 0x7f0e021d;
        public static int emotion_download = 0x7f0e0232;
        public static int emotion_download_desc = 0x7f0e0233;
        public static int emotion_download_progress = 0x7f0e0237;
        public static int emotion_download_progress_status = 0x7f0e0236;
        public static int emotion_flag_new = 0x7f0e024e;
        /**
         * emotion_gird (0x7f0e0246) and emotion_grid (0x7f0e0215) are two separate ids. Looking a
         * view up by one will not find a view declared with the other, so they cannot be merged by
         * renaming alone.
         */
        public static int emotion_gird = 0x7f0e0246;
        public static int emotion_grid = 0x7f0e0215;
        public static int emotion_package_desc = 0x7f0e0251;
        public static int emotion_package_info = 0x7f0e024f;
        public static int emotion_package_name = 0x7f0e0250;
        public static int emotion_tab = 0x7f0e0242;
        public static int emotion_tab_scrollview = 0x7f0e0241;
        public static int empty = 0x34070327;
        public static int empty_container = 0x3407029b;
        public static int empty_icon = 0x3407029c;
        public static int empty_text = 0x3407029d;
        public static int empty_view = 0x34070299;
        public static int entry_list = 0x7f0e034d;
        public static int erase = 0x7f0e03ea;
        public static int error_container = 0x3407029a;
        public static int et_login_checkcode = 0x3407002b;
        public static int et_login_name = 0x34070029;
        public static int et_login_passwd = 0x3407002a;
        public static int et_pick_pic_text_comment = 0x7f0e01a3;
        public static int evaluation_list = 0x340700eb;
        public static int evalution_item_content = 0x340700ee;
        public static int evalution_item_date = 0x340700f0;
        public static int evalution_item_nick = 0x340700ef;
        public static int evalution_item_rank = 0x340700f1;
        public static int evalution_load_more_btn = 0x340700ec;
        public static int exit = 0x34070296;
        public static int fans_num = 0x34070395;
        public static int fast = 0x7f0e0075;
        public static int fast_channel_container = 0x34070304;
        public static int fav_icon = 0x7f0e033f;
        public static int fifth_image = 0x3407033d;
        public static int filter_container = 0x340703b4;
        public static int filter_name = 0x3407030d;
        public static int filter_real_shapshot = 0x3407030c;
        public static int filter_snapshot = 0x3407030b;
        public static int filter_view = 0x34070219;
        public static int first_image = 0x34070338;
        public static int first_line_pics = 0x34070337;
        public static int first_step = 0x34070353;
        public static int first_step_radio_group = 0x34070354;
        public static int fl_bg = 0x7f0e0154;
        public static int fl_emotion_layout = 0x7f0e024c;
        public static int fl_header_frame = 0x340702b9;
        public static int fl_header_frame_view = 0x34070318;
        public static int fl_menu = 0x7f0e0264;
        public static int fl_update_close = 0x7f0e03c4;
        public static int flash_mode = 0x3407020f;
        public static int flash_textView = 0x3407021a;
        public static int flex_end = 0x7f0e008c;
        public static int flex_start = 0x7f0e008d;
        public static int flexible_loading_view = 0x3407023a;
        public static int flip = 0x7f0e0063;
        public static int floor = 0x7f0e028a;
        public static int fly_post_profile_header = 0x3407041f;
        public static int focus_rect = 0x7f0e01e0;
        public static int folder_info = 0x34070227;
        public static int folder_list = 0x7f0e01d7;
        public static int folder_name = 0x7f0e01dd;
        public static int follow = 0x7f0e0296;
        public static int follow_card = 0x7f0e0297;
        public static int follow_count = 0x34070336;
        public static int foot_simple_text = 0x340701da;
        public static int forward = 0x7f0e0098;
        public static int fourth_image = 0x3407033c;
        public static int frontView = 0x7f0e013c;
        public static int front_container = 0x34070300;
        public static int fun = 0x34070350;
        public static int fun_check_text_view = 0x340702a9;
        public static int fun_container = 0x340702a8;
        public static int fun_help = 0x340702aa;
        public static int fun_post_image = 0x340702da;
        public static int gallery_item_image = 0x34070058;
        public static int gesture_container = 0x7f0e0122;
        public static int gestures = 0x7f0e0124;
        public static int getmore_left = 0x3407015f;
        public static int gif_view = 0x7f0e0205;
        public static int glsurfaceview = 0x34070231;
        public static int goods_cover = 0x7f0e0284;
        public static int goods_img = 0x7f0e011f;
        public static int goods_img_1 = 0x7f0e0118;
        public static int goods_img_2 = 0x7f0e0119;
        public static int goods_list_recycler_view = 0x7f0e011e;
        public static int goods_table = 0x34070222;
        public static int goods_table_layout = 0x34070221;
        public static int goods_title = 0x7f0e0120;
        public static int grdv_photos = 0x7f0e01bb;
        public static int gridView = 0x7f0e00ff;
        public static int grid_divider = 0x34070403;
        /**
         * grid_item_1 to grid_item_3 step by two: 0x34070405, 0x34070407 and 0x34070409.
         * grid_item_view sits just before them at 0x34070404, so adding 1 to a grid item id does
         * not give the next grid item.
         */
        public static int grid_item_1 = 0x34070405;
        public static int grid_item_2 = 0x34070407;
        public static int grid_item_3 = 0x34070409;
        public static int grid_item_view = 0x34070404;
        public static int gridview = 0x7f0e0013;
        public static int gridview_app_recommendation = 0x34070024;
        public static int guide_cover_tag_key_id = 0x7f0e0033;
        public static int guide_cover_tag_key_listener = 0x7f0e0034;
        public static int guide_viewGroup = 0x340703d2;
        public static int guide_view_stub = 0x7f0e01d8;
        public static int heart = 0x34070255;
        public static int heart_outer = 0x34070253;
        public static int heart_shader = 0x34070254;
        public static int heart_viewstub = 0x3407038e;
        public static int hint_mask = 0x3407024e;
        public static int history_label_textview = 0x7f0e01e7;
        public static int home_recycler_view = 0x34070324;
        public static int homepage_action_bar = 0x34070217;
        public static int horizontal = 0x7f0e0095;
        public static int horizontal_divide = 0x7f0e00dd;
        public static int horizontalscroll = 0x7f0e010b;
        public static int hotBackground = 0x7f0e006a;
        public static int hotBar = 0x7f0e006b;
        public static int hot_brand_title = 0x340703a1;
        public static int hot_topic_list = 0x34070294;
        public static int hot_topic_title = 0x34070293;
        public static int huichang_marquee_layout = 0x7f0e0111;
        public static int huichang_marquee_scroll_view = 0x7f0e0110;
        public static int huichang_middle_btn = 0x7f0e0144;
        public static int huichang_middle_ll = 0x7f0e0142;
        public static int huichang_middle_text = 0x7f0e0143;
        public static int huichang_right_btn = 0x7f0e0141;
        public static int ib_search_pattern = 0x34070094;
        public static int ib_take_picture = 0x34070205;
        public static int ic_order_comment_right = 0x7f0e036f;
        public static int ic_reg_msg = 0x34070034;
        public static int icon = 0x7f0e00e3;
        public static int icon_container = 0x7f0e0209;
        public static int icon_select = 0x7f0e021a;
        public static int icon_sync_status = 0x7f0e023a;
        public static int icon_view = 0x7f0e0348;
        public static int iconfont_toast_icon = 0x7f0e03ac;
        public static int image = 0x7f0e0212;
        /**
         * image0 to image3 run from 0x7f0e0350 to 0x7f0e0353. image0 + i equals the id of image{i}
         * only for i from 0 to 3, and only while the values stay as given here.
         */
        public static int image0 = 0x7f0e0350;
        public static int image1 = 0x7f0e0351;
        public static int image2 = 0x7f0e0352;
        public static int image3 = 0x7f0e0353;
        public static int imageButton1 = 0x7f0e00b9;
        public static int imageButton3 = 0x7f0e00ba;
        public static int imageButton4 = 0x7f0e00bb;
        /**
         * image_1 to image_5 run from 0x7f0e02af to 0x7f0e02b3 in steps of one. This is a separate
         * run from image0 to image3, so image_1 is not image1 (0x7f0e0351).
         */
        public static int image_1 = 0x7f0e02af;
        public static int image_2 = 0x7f0e02b0;
        public static int image_3 = 0x7f0e02b1;
        public static int image_4 = 0x7f0e02b2;
        public static int image_5 = 0x7f0e02b3;
        public static int image_card = 0x340702be;
        public static int image_cat = 0x34070003;
        public static int image_container = 0x7f0e02ae;
        public static int image_group = 0x340702c1;
        public static int image_layout = 0x34070348;
        public static int image_list = 0x340702cb;
        public static int image_mask = 0x340703eb;
        public static int image_search_tab = 0x34070004;
        public static int image_tip = 0x34070265;
        public static int image_title = 0x7f0e02cd;
        public static int image_video_container = 0x340702d9;
        public static int image_view = 0x7f0e02d7;
        public static int image_view_card = 0x34070384;
        public static int img_download_over = 0x7f0e022d;
        public static int img_emoi_icon = 0x7f0e0249;
        public static int imgview = 0x7f0e0140;
        /**
         * The imv_audio_* ids span 0x7f0e02ef to 0x7f0e02f6, but in name order their values jump:
         * close 0x02f5, cover 0x02ef, next 0x02f4. Their relative order cannot be inferred from
         * where the names sit.
         */
        public static int imv_audio_close = 0x7f0e02f5;
        public static int imv_audio_cover = 0x7f0e02ef;
        public static int imv_audio_next = 0x7f0e02f4;
        public static int imv_audio_play_next = 0x7f0e02f6;
        public static int imv_audio_play_pause = 0x7f0e02f3;
        public static int imv_audio_prev = 0x7f0e02f2;
        public static int imv_avatar = 0x340702ba;
        public static int imv_corner = 0x34070315;
        public static int imv_del = 0x7f0e01f0;
        public static int imv_done = 0x7f0e01be;
        public static int imv_female = 0x340702b8;
        public static int imv_header_banner = 0x340703e1;
        public static int imv_header_list_mode = 0x340703c3;
        public static int imv_header_logo = 0x340703da;
        public static int imv_icon = 0x34070313;
        public static int imv_item_gobuy = 0x340703e0;
        public static int imv_item_pic = 0x340703dd;
        public static int imv_label_del = 0x3407021e;
        public static int imv_label_hint_item_icon = 0x340703be;
        public static int imv_label_rotate = 0x3407021d;
        public static int imv_male = 0x340702b6;
        public static int imv_photo = 0x7f0e01e9;
        public static int imv_photothumb = 0x7f0e01ef;
        public static int imv_post_add_album = 0x340702f0;
        public static int imv_post_add_album_divider = 0x340702f1;
        public static int imv_post_image = 0x340702db;
        public static int imv_post_more_action = 0x340702ee;
        public static int imv_post_more_action_divider = 0x340702ef;
        public static int imv_post_prf_ept_cmr = 0x34070439;
        public static int imv_post_profile_header = 0x34070420;
        public static int imv_post_profile_header_mask = 0x34070421;
        public static int imv_post_profile_header_mask_text = 0x34070422;
        public static int imv_product_logo = 0x340703cf;
        public static int imv_qrcode = 0x3407028b;
        public static int imv_qrcode_float_header = 0x3407028c;
        public static int imv_qrcode_header = 0x34070286;
        public static int imv_qrcode_savvy = 0x34070287;
        public static int imv_topic_cover = 0x340702f4;
    }
}
