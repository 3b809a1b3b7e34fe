package unnamed;

/**
 * Holds the numeric resource ids for layouts and view ids. Every field is public static but not
 * final, so none is a compile-time constant. Java therefore will not inline them into other
 * classes, and they cannot be used as switch case labels. Any code that assigns a field changes
 * the value every later reader sees.
 */
public final class ResourceIds17 {

    /**
     * Layout ids come from two package ranges that are interleaved: 0x34 in the top byte and 0x7f
     * in the top byte. Fields are sorted by name, not by value. Within each package the entry
     * numbers rise by one in name order, so a new layout placed by name shifts the entries that
     * follow it. The type byte differs between the packages: layouts are type 0x03 under 0x34 but
     * type 0x04 under 0x7f. The type of an id cannot be told from the type byte alone without its
     * package byte.
     */
    public final static class Layout2 {
        /**
         * Worked split of an Android resource id 0xPPTTEEEE: 0x34030030 is package 0x34, type
         * 0x03, entry 0x0030 (48).
         */
        public static int tm_fun_fragment_post_msg = 0x34030030;
        public static int tm_fun_fragment_product_list = 0x34030031;
        public static int tm_fun_home_page_tangram = 0x34030032;
        public static int tm_fun_image_edit_control_bar = 0x34030033;
        public static int tm_fun_image_filter_item = 0x34030034;
        public static int tm_fun_imageedit_goods_image = 0x34030035;
        public static int tm_fun_item_reply = 0x34030036;
        public static int tm_fun_list_item_post_label = 0x34030037;
        public static int tm_fun_list_item_post_search = 0x34030038;
        public static int tm_fun_main_activity = 0x34030039;
        /**
         * Java hex literals ignore case, so 0x3403003A here and 0x7f04005a below use the same
         * digit rules. A text search for a value has to match both cases.
         */
        public static int tm_fun_more_image_view = 0x3403003A;
        public static int tm_fun_order_comment_show_pic = 0x3403003B;
        public static int tm_fun_page_container = 0x3403003C;
        public static int tm_fun_post_detail_empty_view = 0x3403003D;
        public static int tm_fun_post_detail_operate_bar = 0x3403003E;
        public static int tm_fun_post_list_album_card_item = 0x3403003F;
        public static int tm_fun_post_list_mark_card_item = 0x34030040;
        public static int tm_fun_post_list_topic_card_item = 0x34030041;
        public static int tm_fun_post_main_notification_bar = 0x34030042;
        public static int tm_fun_sdk_demo = 0x34030043;
        public static int tm_fun_sdk_demo_fun = 0x34030044;
        public static int tm_fun_sdk_demo_other = 0x34030045;
        public static int tm_fun_sdk_demo_tools = 0x34030046;
        public static int tm_fun_select_brand_item = 0x34030047;
        public static int tm_fun_select_list_waterfall_activity = 0x34030048;
        public static int tm_fun_select_list_waterfall_header = 0x34030049;
        public static int tm_fun_select_list_waterfall_item = 0x3403004A;
        public static int tm_fun_shine_pic_comment_footer = 0x3403004B;
        public static int tm_fun_staggered_post_product_view = 0x3403004C;
        public static int tm_fun_staggered_post_view = 0x3403004D;
        public static int tm_fun_submit_multi_image = 0x3403004E;
        public static int tm_fun_submit_result_item = 0x3403004F;
        public static int tm_fun_talent_card_view = 0x34030050;
        public static int tm_fun_talent_recommend_view = 0x34030051;
        public static int tm_fun_texture_folder_item = 0x34030052;
        public static int tm_fun_texture_item = 0x34030053;
        public static int tm_fun_title_view = 0x34030054;
        public static int tm_fun_topic_view = 0x34030055;
        public static int tm_fun_topic_view_item = 0x34030056;
        public static int tm_fun_view_brand_list_header = 0x34030057;
        public static int tm_fun_view_feed_detail = 0x34030058;
        public static int tm_fun_view_feed_detail_common_like_bar = 0x34030059;
        public static int tm_fun_view_feed_detail_has_bought_bar = 0x3403005A;
        public static int tm_fun_view_feed_detail_has_bought_item = 0x3403005B;
        public static int tm_fun_view_feed_detail_user_info_bar = 0x3403005C;
        public static int tm_fun_view_filter_container = 0x3403005D;
        public static int tm_fun_view_getmore_footer = 0x3403005E;
        public static int tm_fun_view_label = 0x3403005F;
        public static int tm_fun_view_label_hint_item_0 = 0x34030060;
        public static int tm_fun_view_label_hint_item_1 = 0x34030061;
        public static int tm_fun_view_label_neg = 0x34030062;
        public static int tm_fun_view_post_item_detail_header = 0x34030063;
        public static int tm_fun_view_post_label_detail_header = 0x34030064;
        public static int tm_fun_view_post_msg_item = 0x34030065;
        public static int tm_fun_view_postimage_item = 0x34030066;
        public static int tm_fun_view_product_buy_item = 0x34030067;
        public static int tm_fun_view_product_list_item_v2 = 0x34030068;
        public static int tm_fun_view_send_post_purpose_chooser_icon = 0x34030069;
        public static int tm_fun_viewstub_heart_anim = 0x3403006A;
        public static int tm_fun_viewstub_heart_guide_anim = 0x3403006B;
        public static int tm_fun_viewstub_item_detail_header = 0x3403006C;
        public static int tm_fun_viewstub_post_label_detail_header_activity = 0x3403006D;
        public static int tm_fun_viewstub_post_label_detail_header_brand = 0x3403006E;
        public static int tm_fun_viewstub_post_label_detail_header_simple = 0x3403006F;
        public static int tm_fun_wangxin_expression_grid = 0x34030070;
        public static int tm_fun_wangxin_expression_item = 0x34030071;
        /**
         * First id from the 0x7f package. For example, 0x7f040053 is type 0x04, entry 0x0053 (83).
         * From here through tm_layout_moreviewwithbadge the entries run unbroken from 0x0053 to
         * 0x00bd.
         */
        public static int tm_guid_splash_dot_item = 0x7f040053;
        public static int tm_guid_splash_layout_item = 0x7f040054;
        public static int tm_imlab_activity_photo_picker = 0x7f040055;
        public static int tm_imlab_activity_photo_picker_v2 = 0x7f040056;
        public static int tm_imlab_crop_activity = 0x7f040057;
        public static int tm_imlab_folder_item = 0x7f040058;
        public static int tm_imlab_image_gallery = 0x7f040059;
        public static int tm_imlab_new_text_label = 0x7f04005a;
        public static int tm_imlab_photo_picker_brand_text_view = 0x7f04005b;
        public static int tm_imlab_photo_set_item = 0x7f04005c;
        public static int tm_imlab_upload_notify_error = 0x7f04005d;
        public static int tm_imlab_upload_notify_in_progress = 0x7f04005e;
        public static int tm_imlab_upload_notify_success = 0x7f04005f;
        public static int tm_imlab_view_gallery_fragment_item = 0x7f040060;
        public static int tm_imlab_view_label_view = 0x7f040061;
        public static int tm_imlab_view_photo_grid_cameraitem = 0x7f040062;
        public static int tm_imlab_view_photo_grid_item = 0x7f040063;
        public static int tm_imlab_view_photo_picker_v2_guide = 0x7f040064;
        public static int tm_imlab_view_popupwindow = 0x7f040065;
        public static int tm_imlab_view_selected_photo_item = 0x7f040066;
        public static int tm_interfun_action_item = 0x7f040067;
        public static int tm_interfun_activity_comment = 0x7f040068;
        public static int tm_interfun_activity_comment_v2 = 0x7f040069;
        public static int tm_interfun_activity_gallery = 0x7f04006a;
        public static int tm_interfun_activity_main = 0x7f04006b;
        public static int tm_interfun_activity_reply = 0x7f04006c;
        public static int tm_interfun_barrage_normal_item = 0x7f04006d;
        public static int tm_interfun_chat_emotion_tips = 0x7f04006e;
        public static int tm_interfun_comment = 0x7f04006f;
        public static int tm_interfun_comment_icon = 0x7f040070;
        public static int tm_interfun_comment_pop_list_item = 0x7f040071;
        public static int tm_interfun_custom_icon = 0x7f040072;
        public static int tm_interfun_danmuk_test = 0x7f040073;
        public static int tm_interfun_edit_text_dialog = 0x7f040074;
        public static int tm_interfun_emoji_delete_item = 0x7f040075;
        public static int tm_interfun_emoji_item = 0x7f040076;
        public static int tm_interfun_emoticon_recyclerview = 0x7f040077;
        public static int tm_interfun_emotion_charlet_item = 0x7f040078;
        public static int tm_interfun_emotion_custom_activity = 0x7f040079;
        public static int tm_interfun_emotion_custom_activity_v2 = 0x7f04007a;
        public static int tm_interfun_emotion_custom_item = 0x7f04007b;
        public static int tm_interfun_emotion_detail_activity = 0x7f04007c;
        public static int tm_interfun_emotion_detail_activity_v2 = 0x7f04007d;
        public static int tm_interfun_emotion_downlist_item = 0x7f04007e;
        public static int tm_interfun_emotion_downlist_item_v2 = 0x7f04007f;
        public static int tm_interfun_emotion_download = 0x7f040080;
        public static int tm_interfun_emotion_download_activity = 0x7f040081;
        public static int tm_interfun_emotion_include_custom_head = 0x7f040082;
        public static int tm_interfun_emotion_layout_emotion = 0x7f040083;
        public static int tm_interfun_emotion_layout_emotion_v2 = 0x7f040084;
        public static int tm_interfun_emotion_manager_activity = 0x7f040085;
        public static int tm_interfun_emotion_manager_footer = 0x7f040086;
        public static int tm_interfun_emotion_manager_item = 0x7f040087;
        public static int tm_interfun_emotion_manager_list_header = 0x7f040088;
        public static int tm_interfun_emotion_panel = 0x7f040089;
        public static int tm_interfun_emotion_panel_v2 = 0x7f04008a;
        public static int tm_interfun_emotion_sort_activity = 0x7f04008b;
        public static int tm_interfun_emotion_sort_activity_v2 = 0x7f04008c;
        public static int tm_interfun_emotion_sort_item = 0x7f04008d;
        public static int tm_interfun_emotion_store_activity = 0x7f04008e;
        public static int tm_interfun_emotion_store_item = 0x7f04008f;
        public static int tm_interfun_emotion_tab_item = 0x7f040090;
        public static int tm_interfun_emotion_title_bar = 0x7f040091;
        public static int tm_interfun_fragment_comment = 0x7f040092;
        public static int tm_interfun_fragment_gallery = 0x7f040093;
        public static int tm_interfun_graffit_color_item = 0x7f040094;
        public static int tm_interfun_graffit_color_selector = 0x7f040095;
        public static int tm_interfun_graffit_demo_activity = 0x7f040096;
        public static int tm_interfun_graffit_popup_input = 0x7f040097;
        public static int tm_interfun_graffit_share = 0x7f040098;
        public static int tm_interfun_graffit_tool_item = 0x7f040099;
        public static int tm_interfun_graffit_tool_main = 0x7f04009a;
        public static int tm_interfun_image_viewer_bottom_layout = 0x7f04009b;
        public static int tm_interfun_input_bar = 0x7f04009c;
        public static int tm_interfun_kol_choose_widget = 0x7f04009d;
        public static int tm_interfun_kol_count_down_view = 0x7f04009e;
        public static int tm_interfun_kol_merge_panel_content = 0x7f04009f;
        public static int tm_interfun_kol_publish_activity = 0x7f0400a0;
        public static int tm_interfun_kol_publish_add_img_item = 0x7f0400a1;
        public static int tm_interfun_kol_publish_goods_item = 0x7f0400a2;
        public static int tm_interfun_kol_publish_img_item = 0x7f0400a3;
        public static int tm_interfun_kol_store_picker = 0x7f0400a4;
        public static int tm_interfun_layer_demo = 0x7f0400a5;
        public static int tm_interfun_layer_image_viewer = 0x7f0400a6;
        public static int tm_interfun_layer_plugin_livetest = 0x7f0400a7;
        public static int tm_interfun_like_view = 0x7f0400a8;
        public static int tm_interfun_merge_panel_content = 0x7f0400a9;
        public static int tm_interfun_praise_icon = 0x7f0400aa;
        public static int tm_interfun_reply_goods_item = 0x7f0400ab;
        public static int tm_interfun_reply_image_item = 0x7f0400ac;
        public static int tm_interfun_reply_input_bar = 0x7f0400ad;
        public static int tm_interfun_reply_list_item_normal = 0x7f0400ae;
        public static int tm_interfun_reply_list_item_spot_light_goods_item = 0x7f0400af;
        public static int tm_interfun_reply_list_item_spot_light_host = 0x7f0400b0;
        public static int tm_interfun_reply_list_item_spot_light_left = 0x7f0400b1;
        public static int tm_interfun_reply_list_item_spot_light_right = 0x7f0400b2;
        public static int tm_interfun_reply_list_item_spot_light_user = 0x7f0400b3;
        public static int tm_interfun_reward_count_down_view = 0x7f0400b4;
        public static int tm_interfun_reward_landscape_panel = 0x7f0400b5;
        public static int tm_interfun_reward_portrait_panel = 0x7f0400b6;
        public static int tm_interfun_scratch_view_layout = 0x7f0400b7;
        public static int tm_interfun_share_icon = 0x7f0400b8;
        public static int tm_interfun_share_item = 0x7f0400b9;
        public static int tm_interfun_test_bar = 0x7f0400ba;
        public static int tm_interfun_upload_demo = 0x7f0400bb;
        public static int tm_interfun_weex_container = 0x7f0400bc;
        public static int tm_layout_moreviewwithbadge = 0x7f0400bd;
        /**
         * The ordering returns to the 0x34 package. It picks up at entry 0x0072, one past
         * tm_fun_wangxin_expression_item (0x0071), because names sort tm_fun < tm_guid < ... <
         * tm_live.
         */
        public static int tm_live_banner_view = 0x34030072;
        public static int tm_live_cover_image_view = 0x34030073;
        public static int tm_live_detail_head_view = 0x34030074;
        public static int tm_live_detail_image_view = 0x34030075;
        public static int tm_live_detail_view = 0x34030076;
        public static int tm_live_main_activity = 0x34030077;
        public static int tm_live_page_container = 0x34030078;
        public static int tm_live_price_image_view = 0x34030079;
        public static int tm_live_recommend_view = 0x3403007A;
        /**
         * Back to the 0x7f package at entry 0x00be, one past tm_layout_moreviewwithbadge (0x00bd).
         */
        public static int tm_loading_dialog = 0x7f0400be;
        public static int tm_loading_view = 0x7f0400bf;
        public static int tm_media_sonic_demo = 0x7f0400c0;
        public static int tm_media_view_audio_track_notification_big = 0x7f0400c1;
        public static int tm_media_view_audio_track_notification_small = 0x7f0400c2;
        public static int tm_menukit_custom_menu = 0x7f0400c3;
        public static int tm_menukit_icontext = 0x7f0400c4;
        public static int tm_menukit_iconview = 0x7f0400c5;
        public static int tm_menukit_layout = 0x7f0400c6;
        public static int tm_menukit_main = 0x7f0400c7;
        public static int tm_menukit_menu_item = 0x7f0400c8;
        public static int tm_menukit_textview = 0x7f0400c9;
        public static int tm_mtabbar_view = 0x7f0400ca;
        public static int tm_mtabbar_view_font_item = 0x7f0400cb;
        public static int tm_mtabbar_view_img_item = 0x7f0400cc;
        public static int tm_mui_actionbar_navi_menu = 0x7f0400cd;
        public static int tm_mui_horizontal_item = 0x7f0400ce;
        public static int tm_mui_main_tab_grid_item = 0x7f0400cf;
        public static int tm_mui_vertical_item = 0x7f0400d0;
        public static int tm_mui_view_getmore_footer = 0x7f0400d1;
        public static int tm_mui_view_scrolltab_hot_backgroud = 0x7f0400d2;
        public static int tm_mui_view_scrolltab_hot_bar = 0x7f0400d3;
        public static int tm_mui_view_scrolltab_icon_text_tab = 0x7f0400d4;
        public static int tm_mui_view_scrolltab_text_tab = 0x7f0400d5;
        public static int tm_mui_xlistview_footer = 0x7f0400d6;
        public static int tm_mui_xlistview_header = 0x7f0400d7;
        public static int tm_multirate_activity_layout = 0x7f0400d8;
        public static int tm_multirate_item = 0x7f0400d9;
        public static int tm_nav_action_refresh = 0x7f0400da;
        public static int tm_nav_action_refresh_share = 0x7f0400db;
        public static int tm_nav_action_refresh_share_favorite = 0x7f0400dc;
        public static int tm_nav_entry_view = 0x7f0400dd;
        public static int tm_nav_icon_view = 0x7f0400de;
        public static int tm_nav_item_view = 0x7f0400df;
        public static int tm_nav_message_icon_view = 0x7f0400e0;
        public static int tm_nav_navigation_bar = 0x7f0400e1;
        public static int tm_nav_one_plus_one = 0x7f0400e2;
        public static int tm_nav_one_plus_three = 0x7f0400e3;
        public static int tm_nav_one_plus_two = 0x7f0400e4;
        public static int tm_online_tools_activity = 0x7f0400e5;
        /**
         * The last 0x34 run, entries 0x007B to 0x0088, follows tm_live_recommend_view (0x007A).
         */
        public static int tm_post_detail_liker_grid_view_item = 0x3403007B;
        public static int tm_post_detail_liker_listview_item = 0x3403007C;
        public static int tm_post_label_grid_adapter_item = 0x3403007D;
        public static int tm_post_label_grid_item = 0x3403007E;
        public static int tm_post_other_profile_empty_view = 0x3403007F;
        public static int tm_post_profile_album_grid_item = 0x34030080;
        public static int tm_post_profile_grid_item = 0x34030081;
        public static int tm_post_profile_header = 0x34030082;
        public static int tm_post_profile_post_empty = 0x34030083;
        public static int tm_post_reply_report_dialog = 0x34030084;
        public static int tm_post_report_item = 0x34030085;
        public static int tm_post_uik_banner = 0x34030086;
        public static int tm_post_user_list_item = 0x34030087;
        public static int tm_post_viewpage_main2 = 0x34030088;
        /**
         * The 0x7f package resumes at 0x00e6, one past tm_online_tools_activity (0x00e5). It then
         * runs unbroken to window_network_config at 0x0110.
         */
        public static int tm_push_notification_container = 0x7f0400e6;
        public static int tm_push_notification_container_huawei = 0x7f0400e7;
        public static int tm_push_notification_container_meizu = 0x7f0400e8;
        public static int tm_push_notification_sdk23 = 0x7f0400e9;
        public static int tm_push_notification_sdk23_no_banner = 0x7f0400ea;
        public static int tm_push_twin_layout = 0x7f0400eb;
        public static int tm_rate_bottom_view = 0x7f0400ec;
        public static int tm_rate_content_view = 0x7f0400ed;
        public static int tm_rate_head_view = 0x7f0400ee;
        public static int tm_rate_localshop_fragment = 0x7f0400ef;
        public static int tm_rate_localshop_item = 0x7f0400f0;
        public static int tm_rate_localshop_view = 0x7f0400f1;
        public static int tm_rate_pic_item = 0x7f0400f2;
        public static int tm_rate_shop_rate_view = 0x7f0400f3;
        public static int tm_scroll_tab = 0x7f0400f4;
        public static int tm_scroll_tab_menu = 0x7f0400f5;
        public static int tm_singlerate_activity_layout = 0x7f0400f6;
        public static int tm_sonic_detect_activity = 0x7f0400f7;
        public static int tm_splash_gif_anim_layout = 0x7f0400f8;
        public static int tm_splash_permission_dialog = 0x7f0400f9;
        public static int tm_splash_static_anim_layout = 0x7f0400fa;
        public static int tm_tele_web = 0x7f0400fb;
        public static int tm_translation = 0x7f0400fc;
        public static int tm_view_empty_view = 0x7f0400fd;
        public static int tm_view_splash_traffic_dialog = 0x7f0400fe;
        public static int tm_web_title = 0x7f0400ff;
        public static int tm_webview_navibar_view_right_item_horizontal = 0x7f040100;
        public static int tm_webview_navibar_view_right_item_overlap = 0x7f040101;
        public static int tm_webview_social = 0x7f040102;
        public static int tm_webview_view_mtabbar = 0x7f040103;
        public static int tm_weex_page_layout = 0x7f040104;
        public static int tm_widget_toast_base = 0x7f040105;
        public static int tmall_window_auth = 0x7f040106;
        public static int update_apk_dialog = 0x7f040107;
        public static int update_coerce = 0x7f040108;
        public static int update_notification = 0x7f040109;
        public static int uppop_window = 0x7f04010a;
        public static int weex_content_error = 0x7f04010b;
        public static int weex_degrade_layout = 0x7f04010c;
        public static int weex_root_layout = 0x7f04010d;
        public static int window_event_console = 0x7f04010e;
        public static int window_file_config = 0x7f04010f;
        public static int window_network_config = 0x7f040110;
    }

    /**
     * View ids also mix two packages, here with type 0x07 under 0x34 and type 0x0e under 0x7f.
     * Unlike Layout2, the values do not follow name order. For example, ROOT_VIEW_TAG is entry
     * 0x0000 while ICONFONTER_CALLBACK_TAG is 0x0037. Every value in this class is distinct when
     * compared as a full 32-bit int.
     */
    public final static class Id {
        /**
         * Names sort by character code, so all-caps names come before mixed-case and lowercase
         * ones. Within a word the order is 'E' (0x45) < 'O' (0x4F) < 'e' (0x65), which is why
         * RED_DOT and ROOT_VIEW_TAG sit before RewriteMatch.
         */
        public static int ICONFONTER_CALLBACK_TAG = 0x7f0e0037;
        public static int KEY_DATA_RIGHT_ITEM_BADGE = 0x7f0e0006;
        public static int KEY_DATA_RIGHT_ITEM_ICON = 0x7f0e0007;
        public static int KEY_DATA_RIGHT_ITEM_ICON_FONT = 0x7f0e0008;
        public static int KEY_DATA_RIGHT_ITEM_RESURL = 0x7f0e0005;
        public static int KEY_VIEW_HOLDER = 0x7f0e0003;
        public static int KEY_VIEW_STYLE_HOLDER = 0x7f0e0004;
        public static int NONE = 0x7f0e007d;
        public static int NUMBER = 0x7f0e007e;
        public static int NUMBER_RIGHT = 0x7f0e007f;
        public static int RED_DOT = 0x7f0e0080;
        public static int ROOT_VIEW_TAG = 0x7f0e0000;
        /**
         * The five Rewrite ids are entries 0x016d to 0x0171, but name order gives them as Match,
         * Opt, Rft, Sdk, Test. The numeric order is Sdk, Rft, Opt, Test, Match.
         */
        public static int RewriteMatch = 0x7f0e0171;
        public static int RewriteOpt = 0x7f0e016f;
        public static int RewriteRft = 0x7f0e016e;
        public static int RewriteSdk = 0x7f0e016d;
        public static int RewriteTest = 0x7f0e0170;
        public static int STYLE_CAT = 0x7f0e0067;
        public static int STYLE_CAT_WITH_BG = 0x7f0e0068;
        public static int STYLE_ITEM = 0x7f0e0069;
        public static int TANGRAM_BANNER_FOOTER_ID = 0x7f0e0039;
        public static int TANGRAM_BANNER_HEADER_ID = 0x7f0e003a;
        public static int TANGRAM_BANNER_ID = 0x7f0e003b;
        public static int TANGRAM_VIEW_CONTAINER_ID = 0x7f0e003c;
        public static int TANGRAM_VIEW_HOLDER_TAG = 0x7f0e003d;
        public static int VIEW_CONTENT = 0x7f0e0038;
        public static int WEB_VIEW = 0x7f0e000b;
        /**
         * '_' (0x5F) sorts after 'W' (0x57) and before 'a' (0x61). That places the
         * double-underscore names between WEB_VIEW and the lowercase names.
         */
        public static int __background = 0x7f0e02fc;
        public static int __divider = 0x7f0e02fd;
        public static int __tabbar = 0x7f0e02fe;
        /**
         * about_title is 0x34070268, one above about_title_view (0x34070267), even though it sorts
         * first by name.
         */
        public static int about_title = 0x34070268;
        public static int about_title_view = 0x34070267;
        public static int about_unread_count = 0x34070269;
        public static int absolute = 0x7f0e0093;
        public static int action_back = 0x7f0e01c0;
        public static int action_back_icon = 0x7f0e01c1;
        public static int action_bar = 0x7f0e0340;
        public static int action_bar_container = 0x7f0e01bf;
        public static int action_clear = 0x7f0e03fc;
        public static int action_clear_configuration = 0x7f0e03fd;
        public static int action_next = 0x7f0e01c4;
        public static int action_next_text = 0x7f0e01c5;
        public static int action_settings = 0x7f0e03de;
        public static int action_sheet_index = 0x7f0e0050;
        public static int action_sheet_msg = 0x7f0e0051;
        public static int actionbar = 0x7f0e0035;
        public static int actionbar_message_icon = 0x34070200;
        public static int actionbar_message_iconfont = 0x34070262;
        public static int actionbar_navbar = 0x340701FE;
        public static int actionbar_user_avatar = 0x34070261;
        public static int activity_main = 0x7f0e00af;
        public static int activity_space_btn_cancel = 0x7f0e00c8;
        public static int activity_space_btn_clear = 0x7f0e00ca;
        public static int activity_space_bundle_list = 0x7f0e00c7;
        public static int activity_space_no_delable_bundle_note = 0x7f0e00c6;
        public static int activity_space_tv_total = 0x7f0e00c9;
        public static int activity_splash = 0x3407000A;
        public static int add_album_item1 = 0x3407040E;
        public static int add_album_item2 = 0x34070418;
        public static int add_emoji = 0x7f0e02a4;
        public static int add_goods = 0x7f0e02a6;
        public static int add_goods_item = 0x7f0e0025;
        public static int add_image_item = 0x7f0e0024;
        public static int add_img_icon = 0x7f0e0282;
        public static int add_img_txt = 0x7f0e0283;
        public static int add_new_album = 0x34070298;
        public static int add_new_album_text = 0x3407029E;
        public static int add_pic = 0x7f0e02a5;
        /**
         * Only the package byte and type byte tell this id apart from add_pic. Both have low 16
         * bits 0x02A5: 0x340702A5 here versus 0x7f0e02a5. Code that keys on the entry bits alone
         * would treat them as the same.
         */
        public static int add_topic = 0x340702A5;
        public static int addable_item_container = 0x7f0e027e;
        public static int album_parent = 0x34070331;
        public static int album_title = 0x34070334;
        public static int all = 0x7f0e0072;
        public static int already_buy_cursor = 0x3407027E;
        public static int already_buy_icon = 0x3407027D;
        public static int already_buy_layout = 0x3407027B;
        public static int already_buy_text = 0x3407027C;
        /**
         * anchor is 0x7f0e034c and the next field, arrow, is 0x3407034C. They share the entry
         * 0x034C and differ only in the upper 16 bits, so they must be compared as whole ints.
         */
        public static int anchor = 0x7f0e034c;
        public static int arrow = 0x3407034C;
        public static int arrow_left = 0x7f0e0321;
        public static int arrow_right = 0x7f0e0322;
        public static int augmented = 0x7f0e014e;
        public static int auth_arrow_icon = 0x7f0e03b2;
        public static int auth_bottom_view = 0x7f0e03b7;
        public static int auth_cancel = 0x7f0e03bb;
        public static int auth_isv_icon = 0x7f0e03b4;
        public static int auth_isv_name = 0x7f0e03b5;
        public static int auth_isv_view = 0x7f0e03b3;
        public static int auth_items_container = 0x7f0e03ba;
        public static int auth_items_title = 0x7f0e03b6;
        public static int auth_link = 0x7f0e03b9;
        public static int auth_sure = 0x7f0e03b8;
        public static int auth_top_view = 0x7f0e03ae;
        public static int auth_user_icon = 0x7f0e03b0;
        public static int auth_user_name = 0x7f0e03b1;
        public static int auth_user_view = 0x7f0e03af;
        public static int author_icon = 0x34070333;
        public static int auto = 0x7f0e0092;
        public static int avatar = 0x7f0e02a9;
        public static int avatar_container = 0x7f0e02a8;
        public static int backView = 0x7f0e013d;
        public static int background = 0x7f0e02ff;
        public static int background_image_view = 0x3407039A;
        public static int background_mask = 0x34070325;
        public static int backward = 0x7f0e0097;
        public static int badge_circle = 0x7f0e0303;
        public static int badge_container = 0x7f0e0301;
        public static int badge_rectangle = 0x7f0e0302;
        public static int banner = 0x340702C0;
        public static int banner_detail_content = 0x340700EA;
        public static int banner_detail_list = 0x340700E9;
        public static int banner_indicator = 0x3407043E;
        public static int banner_main = 0x340700B1;
        public static int banner_mask = 0x340700B2;
        public static int banner_search = 0x340700B3;
        public static int banner_search_frame = 0x340700B4;
        public static int banner_search_hint = 0x340700B6;
        public static int banner_search_icon = 0x340700B5;
        public static int banner_viewpager = 0x3407043D;
        public static int barrage = 0x7f0e00f0;
        public static int baseline = 0x7f0e0090;
        public static int big_gallery = 0x3407015D;
        public static int body = 0x7f0e00ee;
        public static int both = 0x7f0e005a;
        /**
         * bottom (0x7f0e0058) and both (0x7f0e005a) are close in value but reversed against name
         * order. Neighbouring names do not imply neighbouring or ordered entries.
         */
        public static int bottom = 0x7f0e0058;
        public static int bottomToTop = 0x7f0e006e;
    }

}
