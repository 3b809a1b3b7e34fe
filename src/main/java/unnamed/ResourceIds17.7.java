package unnamed;

// View resource identifiers, grouped under one nested class.
public final class ResourceIds17 {
  /**
   * Every field is public, static and not final, so none is a compile-time constant. Other classes
   * read the current value at run time instead of inlining it, the values cannot be used as case
   * labels in a switch, and any code can reassign one. The first read of any field initializes
   * this class and sets every field to the value written here. Nothing here checks that two fields
   * hold distinct values.
   */
  public static final class Id {
    /**
     * The four topic picture ids run consecutively from 872874745 to 872874748, so pic3 equals
     * pic1 + 2. Each field is assigned on its own, so this holds only while the literals are kept
     * in step.
     */
    public static int imv_topic_pic1 = 872874745;
    public static int imv_topic_pic2 = 872874746;
    public static int imv_topic_pic3 = 872874747;
    public static int imv_topic_pic4 = 872874748;
    /**
     * Fields are ordered by name, not by value. imv_user_stamp (872874709) comes before
     * imv_userhead (872874706), so a search by value cannot assume this list is sorted.
     */
    public static int imv_user_stamp = 872874709;
    public static int imv_user_vip_flag = 872874931;
    public static int imv_userhead = 872874706;
    public static int imv_userhead_mask = 872874707;
    /**
     * Values fall into two separate ranges, one near 872874000 and one near 2131624000. Neighbours
     * in name order can switch ranges, as imv_userhead_mask (872874707) and index_num (2131624538)
     * do here.
     */
    public static int index_num = 2131624538;
    public static int indexer_layout = 872874850;
    public static int indexer_text = 872874851;
    public static int indicator = 872873996;
    public static int indicator_group = 2131624764;
    public static int information = 2131624059;
    public static int inner_mui_id_space = 2131623959;
    /**
     * Numeric order differs from name order in this group: image 2131623960, title 2131623961,
     * price 2131623962, original_price 2131623963, tag 2131623964. An offset from image follows
     * the numbers, so price is image + 2, not image + 3.
     */
    public static int inner_mui_item_image = 2131623960;
    public static int inner_mui_item_original_price = 2131623963;
    public static int inner_mui_item_price = 2131623962;
    public static int inner_mui_item_tag = 2131623964;
    public static int inner_mui_item_title = 2131623961;
    public static int input = 2131624549;
    public static int input_bar = 872874541;
    public static int input_comment = 2131624611;
    public static int input_container = 2131624609;
    public static int input_desc = 2131624567;
    public static int input_edit_text = 872874544;
    public static int input_num_prompt = 872874542;
    public static int input_text = 2131624566;
    public static int input_title = 2131624571;
    public static int interest_image = 872874698;
    public static int interfun_bubble_id_goods = 2131623977;
    public static int interfun_bubble_id_reply = 2131623976;
    public static int interfun_comment_user_list_data = 2131623975;
    public static int interfun_comment_user_list_index = 2131623974;
    public static int interfun_emoji_anim_view = 2131623971;
    public static int interfun_ext_char_type_tag = 2131623969;
    public static int interfun_ext_value_tag = 2131623970;
    public static int interfun_layer = 2131623978;
    public static int interfun_weex_containter = 2131624664;
    /**
     * item_1 to item_3 are consecutive, 872874718 to 872874720, so item_N equals item_1 + (N - 1)
     * for N from 1 to 3.
     */
    public static int item_1 = 872874718;
    public static int item_2 = 872874719;
    public static int item_3 = 872874720;
    public static int item_already_add_icon = 872874896;
    public static int item_divider = 872874849;
    public static int item_image = 872874895;
    public static int item_pic = 2131624641;
    public static int item_price = 2131624644;
    public static int item_price_symbol = 2131624643;
    public static int item_title = 2131624642;
    public static int item_touch_helper_previous_elevation = 2131624014;
    public static int itembar = 2131624202;
    public static int iv_guide_splash_item = 2131624375;
    public static int iv_mask_picture = 872874500;
    public static int iv_new = 2131624531;
    public static int iv_org = 2131624545;
    public static int iv_pick_pic_item_pic = 2131624347;
    public static int iv_search_divider = 872874133;
    public static int iv_single_goods_remove = 2131624581;
    public static int iv_single_img = 2131624356;
    public static int iv_single_img_remove = 2131624583;
    public static int iv_spling_bonus_grid_item_usericon = 872874014;
    public static int iv_spliting_bonus_gird_item_icon = 872874015;
    public static int iv_user_stamp = 872874778;
    public static int join_num = 872874749;
    public static int juggler_view_append_binder_context = 2131624001;
    public static int juggler_view_append_binder_onclick = 2131624002;
    public static int juggler_view_append_binder_onlongclick = 2131624003;
    public static int juggler_view_debugger_cover = 2131624006;
    public static int juggler_view_debugger_data = 2131624005;
    public static int juggler_view_debugger_token = 2131624004;
    public static int juggler_view_indexer = 2131623999;
    public static int juggler_view_type = 2131624000;
    public static int labels = 2131624730;
    public static int lay_bottom = 2131624380;
    public static int lay_photos = 2131624381;
    public static int layout_del = 2131624470;
    public static int layout_sync = 2131624505;
    public static int lazy = 2131624056;
    public static int left = 872874547;
    public static int leftToRight = 2131624047;
    public static int like_empty = 872874095;
    public static int like_empty_btn_tips = 872874098;
    public static int like_empty_icon = 872874096;
    public static int like_empty_title = 872874097;
    public static int like_image = 872874888;
    public static int like_item_arrow = 872874434;
    public static int like_item_likecnt = 872874439;
    public static int like_item_padding_right = 872874433;
    public static int like_item_pic = 872874435;
    public static int like_item_price = 872874437;
    public static int like_item_stockcnt = 872874438;
    public static int like_item_title = 872874436;
    public static int like_list = 872874094;
    public static int like_num = 872874889;
    public static int like_view = 872874887;
    public static int line = 2131624471;
    public static int line1 = 872874945;
    public static int line_footer_begin = 872874879;
    public static int line_layout = 872874818;
    public static int line_layout_parent = 872874817;
    public static int linear = 2131624204;
    public static int linearLayout1 = 872875062;
    public static int linear_bg = 2131624201;
    public static int linearbtn = 872874549;
    public static int list_div = 2131624649;
    public static int list_getmore_foot = 872874339;
    public static int list_getmore_foot_tv = 872874337;
    public static int list_getmore_image = 872874336;
    public static int list_getmore_parent = 2131624733;
    public static int list_getmore_progress = 872874338;
    public static int list_head = 872874430;
    public static int list_head_icon = 872874432;
    public static int list_head_tv = 872874431;
    public static int list_item_cb_check = 2131624243;
    public static int list_item_icon = 872874011;
    public static int list_item_submenu = 872874013;
    public static int list_item_title = 872874012;
    public static int list_item_tv_bundle_name = 2131624241;
    public static int list_item_tv_bundle_size = 2131624242;
    public static int list_request_progress_bar = 872874159;
    public static int list_request_progress_tip = 872874160;
    public static int list_view = 2131624590;
    public static int list_view_more = 872874017;
    public static int listview = 2131624504;
    public static int listview_script = 2131624245;
    public static int listview_scriptmodule = 2131624246;
    public static int live_border_image = 872874997;
    public static int live_detail = 872874994;
    public static int live_detail_head = 872874993;
    public static int live_image = 872874995;
    public static int live_info = 872874982;
    public static int live_location = 872874985;
    public static int live_play_image = 872874989;
    public static int live_preparation_image = 872874988;
    public static int live_recycler_view = 872874999;
    public static int live_return_top_button = 872875000;
    public static int live_start_time = 872874984;
    public static int live_status = 872874986;
    public static int live_status_image = 872874992;
    public static int live_subtitle = 872874991;
    public static int live_title = 872874990;
    public static int ll_choice = 2131624154;
    public static int ll_console_windowbar = 2131624168;
    public static int ll_content = 2131624893;
    public static int ll_download = 2131624158;
    public static int ll_exit_container = 2131624357;
    public static int ll_guide_round = 2131624512;
    public static int ll_image_filter_list = 872874548;
    public static int ll_title_bar = 2131624532;
    public static int ll_transLayout = 872874546;
    public static int llay_order_comment_pick_pic = 2131624759;
    public static int lly_content = 872874673;
    public static int loading = 2131624392;
    public static int loadingView = 2131624235;
    public static int loadingView_cat = 2131624675;
    public static int loadingView_cat_with_bg = 2131624673;
    public static int loadingView_item = 2131624674;
    public static int loading_mask = 2131624110;
    public static int loading_texture_folder = 872874532;
    public static int loading_texture_folder_error = 872874533;
    public static int loadinglayout = 2131624128;
    public static int loadingtext = 2131624130;
    public static int loc_icon = 2131624213;
    public static int loc_text = 2131624214;
    public static int login_cb_auto_login = 872874034;
    public static int login_ib_history_name = 872874035;
    public static int login_ib_refresh_code = 872874033;
    public static int login_iv_code = 872874032;
    public static int login_view_checkcode = 872874031;
    public static int login_view_passwd = 872874030;
    public static int logistics_speed_star = 2131624830;
    public static int logistics_speed_text = 2131624829;
    public static int logo = 872874691;
    public static int love_guide_bg = 872874963;
    /**
     * The love_guide ids are consecutive from bg (872874963) to hand (872874969) in the order bg,
     * text, wave, heart_outer, heart_shader, heart, hand. stub (872875074) lies well outside that
     * run.
     */
    public static int love_guide_hand = 872874969;
    public static int love_guide_heart = 872874968;
    public static int love_guide_heart_outer = 872874966;
    public static int love_guide_heart_shader = 872874967;
    public static int love_guide_stub = 872875074;
    public static int love_guide_text = 872874964;
    public static int love_guide_wave = 872874965;
    public static int lst_post_label_detail = 872874573;
    public static int lstv_labels = 872874589;
    public static int lstv_postimages = 872874914;
    public static int lt_shop_order_comment_container = 2131624818;
    public static int ly_action_sheet_container = 2131624094;
    public static int ly_actionbar = 2131624376;
    public static int ly_add_album1 = 872875021;
    public static int ly_add_album2 = 872875031;
    public static int ly_album_my = 872875053;
    public static int ly_bg_post_profile = 872875036;
    public static int ly_content = 872874628;
    public static int ly_control = 2131624676;
    public static int ly_expression = 872874570;
    public static int ly_grid_item_1 = 872875023;
    public static int ly_grid_item_2 = 872875027;
    public static int ly_header = 872874629;
    public static int ly_hint_with_item = 872874577;
    public static int ly_label_edt_group = 872874524;
    public static int ly_label_item = 872874972;
    public static int ly_logo_name = 872874981;
    public static int ly_post_fav = 872875056;
    public static int ly_post_my = 872875050;
    public static int ly_post_mytag = 872875059;
    public static int ly_search_bar = 872874585;
    public static int ly_topic = 872874739;
    public static int ly_topic_piclist = 872874744;
    public static int main_unread_img = 2131624672;
    public static int main_unreadview_badge = 2131624671;
    public static int manualOnly = 2131624028;
    public static int margin_space = 2131624774;
    public static int mark_parent = 872874816;
    public static int mask = 2131624582;
    public static int mask_view = 872874692;
    public static int max_window = 2131624172;
    public static int mediacontroller_progress = 2131624250;
    public static int menu_cancel_popup = 2131624361;
    public static int menu_desktop_icon = 2131624728;
    public static int menu_desktop_text = 2131624729;
    public static int menu_exit_app = 2131624360;
    public static int menu_help_and_feedback = 2131624359;
    public static int menu_home_icon = 2131624722;
    public static int menu_home_text = 2131624723;
    public static int menu_item_badge_circle = 2131624869;
    public static int menu_item_badge_container = 2131624867;
    public static int menu_item_badge_rectangle = 2131624868;
    public static int menu_item_close = 2131624945;
    public static int menu_item_custom = 2131624946;
    public static int menu_item_debug_help = 2131624952;
    public static int menu_item_debug_log = 2131624943;
    public static int menu_item_desktop = 2131624727;
    public static int menu_item_help = 2131624953;
    public static int menu_item_home = 2131624721;
    public static int menu_item_icon_container = 2131624870;
    public static int menu_item_icon_font = 2131624865;
    public static int menu_item_icon_img = 2131624866;
    public static int menu_item_login_load = 2131624955;
    public static int menu_item_message = 2131624714;
    public static int menu_item_overflow = 2131624947;
    public static int menu_item_publish = 2131624958;
    public static int menu_item_refresh = 2131624708;
    public static int menu_item_reload = 2131624948;
    public static int menu_item_restore = 2131624944;
    public static int menu_item_search = 2131624718;
    public static int menu_item_share = 2131624711;
    public static int menu_item_show_config = 2131624951;
    public static int menu_item_test1 = 2131624954;
    public static int menu_item_url = 2131624949;
    public static int menu_item_user_agent = 2131624950;
    public static int menu_item_wangwang = 2131624724;
    public static int menu_message_count = 2131624717;
    public static int menu_message_icon = 2131624715;
    public static int menu_message_text = 2131624716;
    public static int menu_overflow = 2131624942;
    public static int menu_refresh_icon = 2131624709;
    public static int menu_refresh_text = 2131624710;
    public static int menu_search_icon = 2131624719;
    public static int menu_search_text = 2131624720;
    public static int menu_share_icon = 2131624712;
    public static int menu_share_text = 2131624713;
    public static int menu_version_fresh = 2131624358;
    public static int menu_wangwang_icon = 2131624725;
    public static int menu_wangwang_text = 2131624726;
    public static int message = 2131624181;
    public static int message_box_container = 2131624770;
    public static int message_box_content = 2131624771;
    public static int message_box_icon = 2131624772;
    public static int message_scrollView = 2131624180;
    public static int middle = 2131624054;
    public static int min_window = 2131624171;
    public static int mirror = 2131624271;
    public static int mock_configuration_checkbox = 2131624373;
    public static int mock_configuration_comment_text = 2131624372;
    public static int mock_configuration_empty_view = 2131624371;
    public static int mock_configuration_fuzz_checkbox = 2131624374;
    public static int mock_configuration_list = 2131624370;
    public static int more_action_button = 872874790;
    public static int more_app_icon = 872874070;
    public static int more_app_title = 872874071;
    public static int more_arror = 872874787;
    public static int more_settings_item_icon = 872874022;
    public static int more_settings_item_new_tips = 872874021;
    public static int more_settings_item_submenu = 872874024;
    public static int more_settings_item_title = 872874023;
    public static int mtabbar = 2131624874;
    public static int mtabbar_stub = 2131624313;
    public static int mtopsdk_change_checkcode_btn = 2131624263;
    public static int mtopsdk_checkcode_imageview = 2131624262;
    public static int mtopsdk_checkcode_input_edittxt = 2131624264;
    public static int mtopsdk_checkcode_logo_imageview = 2131624261;
    public static int mtopsdk_confirm_checkcode_btn = 2131624265;
    public static int multi_post_mask = 872874716;
    public static int myTmallLoadingView = 2131623937;
    public static int mytmall_app_recommend = 872874478;
    public static int mytmall_brand = 872874472;
    public static int mytmall_cart = 872874474;
    public static int mytmall_coupon = 872874473;
    public static int mytmall_like = 872874470;
    public static int mytmall_order_finish = 872874477;
    public static int mytmall_order_wait_logistics = 872874476;
    public static int mytmall_order_wait_pay = 872874475;
    public static int mytmall_shop_favorite = 872874471;
    public static int navigation_bar = 2131624769;
    public static int navigation_layout = 2131624309;
    public static int nearlyaround_linear = 2131624212;
    public static int nearlyaround_title = 2131624210;
    public static int nearlyaround_title1 = 2131624211;
    public static int new_text_label = 2131624415;
    public static int nice_replies = 872874724;
    public static int nice_replies_divider_1 = 872874726;
    public static int nice_replies_divider_2 = 872874729;
    public static int nice_replies_header1 = 872874725;
    public static int nice_replies_header2 = 872874728;
    /**
     * nice_reply1 (872874727) and nice_reply2 (872874730) are 3 apart, because header2 (872874728)
     * and divider_2 (872874729) fall between them. An offset of 1 from nice_reply1 gives header2,
     * not the second reply.
     */
    public static int nice_reply1 = 872874727;
    public static int nice_reply2 = 872874730;
    public static int none = 2131624021;
    public static int notice = 2131624600;
    public static int notification_image_rectangle = 872874826;
    public static int notification_image_square = 872874825;
    public static int notification_text = 872874827;
    public static int nowrap = 2131624073;
    public static int npv_amp = 2131624680;
    public static int npv_duration = 2131624679;
    public static int npv_len = 2131624677;
    public static int npv_type = 2131624678;
    public static int only_for_homepage = 2131624036;
    public static int operation_bar = 872874517;
    public static int operation_bar_add_album = 872874798;
    public static int operation_bar_add_album_image = 872874799;
    public static int operation_bar_add_album_text = 872874800;
    public static int operation_bar_comment = 872874795;
    public static int operation_bar_comment_image = 872874796;
    public static int operation_bar_comment_text = 872874797;
    public static int operation_bar_like = 872874792;
    public static int operation_bar_like_image = 872874793;
    public static int operation_bar_like_image_text = 872874794;
    public static int order = 872874833;
    /**
     * The action and desc footer ids interleave: order_action_footer 872874282, order_desc_footer
     * 872874283, order_action_footer_value 872874284, order_desc_footer_value 872874285, then
     * btn_txt 872874286 and btn 872874287. Neither footer's ids form a run of their own.
     */
    public static int order_action_footer = 872874282;
    public static int order_action_footer_btn = 872874287;
    public static int order_action_footer_btn_txt = 872874286;
    public static int order_action_footer_value = 872874284;
    public static int order_comment_anony = 872874561;
    public static int order_comment_anony_checkbox = 2131624799;
    public static int order_comment_controller_area = 872874560;
    public static int order_comment_describe = 872874559;
    public static int order_comment_describe_image = 2131624806;
    public static int order_comment_describe_star = 2131624807;
    public static int order_comment_dingwei = 2131624814;
    public static int order_comment_edittext = 2131624802;
    public static int order_comment_edittext_word_count = 2131624803;
    public static int order_comment_five_pic = 2131624805;
    public static int order_comment_logistics_speed = 2131624828;
    public static int order_comment_send_speed = 2131624825;
    public static int order_comment_service_attitude = 2131624822;
    public static int order_comment_share_to_fun = 872874562;
    public static int order_comment_share_to_fun_checkbox = 2131624800;
    public static int order_comment_share_to_fun_toast = 872874563;
    public static int order_comment_shop = 2131624812;
    public static int order_comment_shop_rt = 2131624813;
    public static int order_confirm_address = 872874302;
    public static int order_confirm_address_arrow = 872874307;
    public static int order_confirm_address_detail = 872874306;
    public static int order_confirm_address_location = 872874305;
    public static int order_confirm_address_name = 872874304;
    public static int order_confirm_address_title = 872874303;
    public static int order_confirm_anony = 872874313;
    public static int order_confirm_item_container = 872874310;
    public static int order_confirm_item_list = 872874308;
    public static int order_confirm_item_shop_name = 872874309;
    public static int order_confirm_total_price = 872874311;
    public static int order_confirm_total_price_desc = 872874312;
    public static int order_confrim_footer = 872874315;
    public static int order_confrim_footer_btn = 872874317;
    public static int order_confrim_footer_btn_txt = 872874318;
    public static int order_confrim_footer_value = 872874316;
    public static int order_confrim_preorder_tips = 872874314;
    public static int order_desc_footer = 872874283;
    public static int order_desc_footer_value = 872874285;
    /**
     * order_desc_line_1 to order_desc_line_3 are consecutive, 872874279 to 872874281. The next
     * value, 872874282, belongs to order_action_footer, so a fourth line cannot be reached by
     * offset.
     */
    public static int order_desc_line_1 = 872874279;
    public static int order_desc_line_2 = 872874280;
    public static int order_desc_line_3 = 872874281;
    public static int order_detail_address_container = 872874290;
    public static int order_detail_deliver_info_container = 872874296;
    public static int order_detail_deliver_status_icon = 872874294;
    public static int order_detail_deliver_status_txt = 872874295;
    public static int order_detail_delivery_way_container = 872874291;
    public static int order_detail_info_container = 872874289;
    public static int order_detail_items_arrow = 872874301;
    public static int order_detail_items_container = 872874293;
    public static int order_detail_items_outer_container = 872874292;
    public static int order_detail_list = 872874277;
    public static int order_detail_logistic_arrow = 872874300;
    public static int order_detail_logistic_item_date = 872874299;
    public static int order_detail_logistic_item_icon = 872874297;
    public static int order_detail_logistic_item_title = 872874298;
    public static int order_detail_shop_name = 872874288;
    public static int order_h5comment_content = 2131624809;
    public static int order_list = 872874271;
    public static int order_list_item_date = 872874273;
    public static int order_list_item_num = 872874274;
    public static int order_list_item_price = 872874275;
    public static int order_list_item_title = 872874272;
    public static int order_list_mask = 872874266;
    public static int order_list_mask_btn_txt = 872874269;
    public static int order_list_mask_button = 872874268;
    public static int order_list_mask_hint = 872874270;
    public static int order_list_mask_img = 872874267;
    public static int order_list_tab_text = 872874276;
    public static int order_seg_title = 872874278;
    public static int order_shop_comment_all = 2131624808;
    public static int order_shop_comment_top = 872874492;
    public static int other = 2131624051;
    public static int other_topic = 872874821;
    public static int other_topic_container = 872874820;
    public static int other_topic_count = 872874822;
    public static int page_indicator = 2131624569;
    public static int page_select = 872874571;
    public static int pager = 872873995;
    public static int pager_guide = 872873992;
    public static int panel_root = 2131624450;
    public static int parent_comment_container = 2131624629;
    public static int parent_commodity = 2131624648;
    public static int parent_container = 872874518;
    public static int parent_create_time = 2131624631;
    /**
     * parent_image_1 to parent_image_5 run from 2131624634 to 2131624638. The container sits one
     * below image 1 at 2131624633, so image N equals container + N.
     */
    public static int parent_image_1 = 2131624634;
    public static int parent_image_2 = 2131624635;
    public static int parent_image_3 = 2131624636;
    public static int parent_image_4 = 2131624637;
    public static int parent_image_5 = 2131624638;
    public static int parent_image_container = 2131624633;
    public static int parent_layout = 2131624570;
    public static int parent_reply = 2131624639;
    public static int parent_reply_text = 2131624632;
    public static int parent_user_nick = 2131624630;
    public static int pause = 2131624248;
    public static int pb1 = 2131624902;
    /**
     * pen1 to pen9 are consecutive, 2131624928 to 2131624936, so penN equals pen1 + (N - 1). For
     * example, pen5 is 2131624928 + 4 = 2131624932.
     */
    public static int pen1 = 2131624928;
    public static int pen2 = 2131624929;
    public static int pen3 = 2131624930;
    public static int pen4 = 2131624931;
    public static int pen5 = 2131624932;
    public static int pen6 = 2131624933;
    public static int pen7 = 2131624934;
    public static int pen8 = 2131624935;
    public static int pen9 = 2131624936;
    public static int personal_center_avatar = 872874479;
    public static int photo_picker_guide = 2131624427;
    public static int photo_set = 2131624405;
    public static int pic = 872874952;
    /**
     * The plain pic_mode ids run icon 872874440, title 872874441, price_promp 872874442, price
     * 872874443. The left set follows the same pattern at 872874444 to 872874447, ending with
     * location_left. The right set uses 872874448 to 872874450, but location_right sits apart at
     * 872874455, after mode_right, mode_left, shop_left and shop_right (872874451 to 872874454).
     */
    public static int pic_mode_icon = 872874440;
    public static int pic_mode_icon_left = 872874444;
    public static int pic_mode_icon_right = 872874448;
    public static int pic_mode_left = 872874452;
    public static int pic_mode_location_left = 872874447;
    public static int pic_mode_location_right = 872874455;
    public static int pic_mode_price = 872874443;
    public static int pic_mode_price_promp = 872874442;
    public static int pic_mode_price_promp_left = 872874446;
    public static int pic_mode_price_promp_right = 872874450;
    public static int pic_mode_right = 872874451;
    public static int pic_mode_shop_left = 872874453;
    public static int pic_mode_shop_right = 872874454;
    public static int pic_mode_title = 872874441;
    public static int pic_mode_title_left = 872874445;
    public static int pic_mode_title_right = 872874449;
    public static int pic_tag_container = 872874520;
    public static int picture = 2131624778;
    public static int place_holder = 2131624610;
    public static int pop_item_line = 2131624699;
    public static int pop_item_textView = 2131624698;
    public static int poplayer_augmentedview_keepalive_tag_id = 2131624011;
    public static int poplayer_augmentedview_record_tag_id = 2131624012;
    public static int poplayer_console_selector_touch_interceptor_id = 2131624009;
    public static int poplayer_penetrate_webview_container_id = 2131624008;
    public static int poplayer_renderengine_id = 2131624013;
    public static int poplayer_sando_register_background_tag_id = 2131624010;
    public static int poplayer_view = 2131624268;
    public static int poplayer_view_frame = 2131624267;
    public static int post_action_view = 872874564;
    public static int post_avatar_info = 872874704;
    public static int post_detail_comment_divider = 872874924;
    public static int post_detail_comment_num = 872874923;
    public static int post_detail_guide_pic_layout = 872874514;
    public static int post_detail_like_num = 872874925;
    public static int post_detail_liker_avatar = 872875002;
    public static int post_detail_liker_name = 872875004;
    public static int post_detail_liker_stamp = 872875003;
    /**
     * post_detail_liker_user_1 to _5 are consecutive, 872875005 to 872875009, so user N equals
     * user_1 + (N - 1). Just below them, the per-liker views go avatar 872875002, stamp 872875003,
     * name 872875004, which is not their name order.
     */
    public static int post_detail_liker_user_1 = 872875005;
    public static int post_detail_liker_user_2 = 872875006;
    public static int post_detail_liker_user_3 = 872875007;
    public static int post_detail_liker_user_4 = 872875008;
    public static int post_detail_liker_user_5 = 872875009;
    public static int post_detail_likes_comment_bar = 872874922;
    public static int post_detail_likes_comment_bar_divitor = 872874921;
  }
}
