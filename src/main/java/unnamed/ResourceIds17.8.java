package unnamed;

/**
 * Holds only the nested Id table of int fields and has no instance state. The class is final, so
 * nothing can extend it to add or shadow ids.
 */
public final class ResourceIds17 {

  // View ids
  public static final class Id {
    /**
     * These fields are static but not final, so they are not compile-time constants. Other classes
     * read the current field value rather than having the number copied into their own bytecode. A
     * new value assigned here is seen by later reads, but there is no volatile or locking, so
     * another thread may not see it promptly. Because they are not constant expressions, none of
     * them can be used as a case label in a switch statement. Callers compare them with == or
     * if/else chains instead.
     */
    public static int post_detail_topic_content=872874915;
    public static int post_detail_viewpager=872874515;
    public static int post_detail_viewstup=872874516;
    public static int post_has_bought_bar=872874916;
    public static int post_has_bought_title=872874926;
    public static int post_icon=872874566;
    public static int post_image_divider=872874954;
    public static int post_image_view=872875010;
    public static int post_image_view_group=872874953;
    /**
     * post_item_1 to post_item_3 currently hold the consecutive values 872874918, 872874919 and
     * 872874920. Nothing in the declarations ties them together, and each field can hold any value
     * on its own. Code that reaches the second or third one by adding an offset to the first would
     * depend on this numbering staying as it is.
     */
    public static int post_item_1=872874918;
    public static int post_item_2=872874919;
    public static int post_item_3=872874920;
    public static int post_item_image=872874927;
    public static int post_items=872874917;
    /**
     * This field and the next fall in the 2131624xxx group. Their neighbours in the listing fall
     * in the 872874xxx group. Fields are ordered alphabetically by name, not by value, so two
     * adjacent lines say nothing about how close their numbers are. Here 872874917 is followed by
     * 2131624218 and then by 872874929.
     */
    public static int post_items_go_to=2131624218;
    public static int post_items_go_to_anchor=2131624219;
    public static int post_items_label=872874929;
    public static int post_items_subtitle=872874928;
    public static int post_like_info_comment_share=872874732;
    public static int post_list=872874582;
    public static int post_main_actionbar=872874493;
    public static int post_msg_list=872874766;
    public static int post_multi_thumbnail=872874774;
    public static int post_num=872874687;
    public static int post_parent_reply_name=872874782;
    public static int post_reply_avatar=872874777;
    public static int post_reply_content=872874783;
    public static int post_reply_name=872874780;
    public static int post_reply_time=872874781;
    public static int post_reply_user_view=872874779;
    public static int post_report_list=872874584;
    public static int post_search_bar_clear_input=872874608;
    public static int post_search_bar_icon=872874606;
    public static int post_search_bar_input=872874607;
    public static int post_search_header=872874605;
    public static int post_search_list=872874616;
    public static int post_search_tab_activity=872874612;
    public static int post_search_tab_brand=872874611;
    public static int post_search_tab_category=872874609;
    public static int post_search_tab_divider=872874614;
    public static int post_search_tab_indicator=872874615;
    public static int post_search_tab_people=872874613;
    public static int post_search_tabs=872874610;
    public static int post_send_action=872874565;
    public static int post_send_text=872874568;
    public static int post_send_text_view=872874567;
    public static int post_text_action=872874569;
    public static int post_thumbnail=872874660;
    public static int post_thumbnail_container=872874659;
    public static int post_thumbnail_remove=872874775;
    public static int post_title=872874890;
    public static int post_top_notification_bar=872874823;
    public static int praise=2131624628;
    public static int praise_view=2131624236;
    public static int preview_bg=2131624113;
    public static int preview_image=2131624114;
    public static int preview_image_container=2131624115;
    public static int preview_image_country=2131624116;
    public static int preview_image_person=2131624117;
    public static int preview_screenshot=2131624550;
    public static int price=2131624779;
    public static int price_layout=872875001;
    public static int price_prefix=872874958;
    public static int prlstv_post=872875073;
    public static int product_activity_empty_view=872874627;
    public static int product_buy_item=872874955;
    public static int product_env=2131624296;
    public static int product_group=872874717;
    /**
     * product_item1 and product_item2 are 872874885 and 872874886. This is the same one-apart
     * pattern, and as with the post_item_ fields, nothing here enforces it.
     */
    public static int product_item1=872874885;
    public static int product_item2=872874886;
    public static int product_list_fragment_empty_view=872874768;
    public static int product_list_fragment_product=872874767;
    public static int product_name=872874957;
    public static int profile_header=872875038;
    public static int profile_header_bg=872875037;
    /**
     * progress, progressBar, progress_bar and progress_view are four separate fields with four
     * different values: 2131624160, 2131624129, 2131624652 and 2131624312. Names that differ only
     * in case style or separators are never interchangeable here.
     */
    public static int progress=2131624160;
    public static int progressBar=2131624129;
    public static int progress_bar=2131624652;
    public static int progress_view=2131624312;
    public static int ptr_post_list_view=872874572;
    public static int pullButton=2131624206;
    public static int pullDownFromTop=2131624029;
    public static int pullFromEnd=2131624030;
    public static int pullFromStart=2131624031;
    public static int pullImage=2131624207;
    public static int pullUpFromBottom=2131624032;
    public static int push_container=2131624789;
    public static int radical=2131624057;
    public static int rational_action=2131624133;
    public static int rational_layout=2131624131;
    public static int rational_text=2131624132;
    public static int recent_label_layout=872874912;
    public static int recent_label_title=872874911;
    public static int recent_labels=872874910;
    public static int recommendation_list=2131624773;
    public static int rectangle=872874488;
    public static int recycler_view=872874769;
    public static int red_packet=2131624597;
    public static int red_packet_rain=2131624596;
    /**
     * At 2131624940, this is the largest value in the table. It is still below Integer.MAX_VALUE
     * (2147483647) by 15858707, so every id shown is a positive int. Code that treats a negative
     * int as "no id" therefore cannot collide with any of these fields.
     */
    public static int redo=2131624940;
    public static int ref=2131624765;
    public static int refresh_icon=2131624763;
    public static int relative=2131624084;
    public static int relevant_text=872874930;
    public static int reload=2131624420;
    public static int reply=2131624060;
    public static int reply_bar=2131624435;
    public static int reply_bar_2=2131624446;
    public static int reply_bar_3=2131624447;
    public static int reply_container=2131624640;
    public static int reply_text=2131624621;
    /**
     * report_reason1 and report_reason2 hold 872875066 and 872875067. Each one is set separately.
     */
    public static int report_reason1=872875066;
    public static int report_reason2=872875067;
    public static int restore=2131624668;
    public static int result_not_found=872874909;
    public static int result_textview=2131624306;
    public static int resultsurfaceview=2131624118;
    public static int return_top_button=872874770;
    public static int rightToLeft=2131624048;
    public static int rl_comment=2131624454;
    public static int rl_fun_bar=2131624232;
    public static int rl_graffit_plugin=2131624230;
    public static int rlay_pick_pic_top=2131624346;
    public static int rly_head=872874674;
    public static int rly_header=872874705;
    public static int rly_post_profile_qrcode=872875044;
    public static int rly_postimage=872874523;
    public static int rly_profile_edit_main=872874617;
    /**
     * root, rootView and root_layout are three distinct values: 2131624096, 2131624448 and
     * 2131624909.
     */
    public static int root=2131624096;
    public static int rootView=2131624448;
    public static int root_layout=2131624909;
    public static int rotate=2131624037;
    public static int rotate_button=2131624400;
    public static int round=2131624044;
    public static int roundCornerRect=2131624045;
    public static int round_rect=2131624066;
    public static int row=2131624071;
    public static int row_reverse=2131624072;
    public static int ry_tools_color_picker=2131624542;
    public static int sale_num=872874883;
    public static int sando_container=2131624266;
    public static int save_pic=2131624539;
    public static int sawtooth_line=2131624353;
    public static int scale_button=2131624403;
    public static int scale_view=2131624404;
    public static int scanView=2131624119;
    public static int scobel=2131624941;
    public static int scobelview=2131624546;
    public static int script_creator=2131624187;
    public static int script_module=2131624186;
    public static int script_module_name=2131624239;
    public static int script_name=2131624185;
    public static int script_num=2131624240;
    public static int script_save_title=2131624184;
    public static int scriptsave_cancel_button=2131624189;
    public static int scriptsave_ok_button=2131624188;
    public static int scroll_tab_view=872874495;
    public static int scroll_to_top=872875075;
    /**
     * scroll_view (2131624468) and scrollview (2131623957) are distinct ids. Picking the wrong
     * spelling yields a different number, and no compile error is raised.
     */
    public static int scroll_view=2131624468;
    public static int scrollview=2131623957;
    public static int scv_msg=2131624685;
    public static int search_bar_clear_input=872874154;
    public static int search_bar_divider=872874100;
    public static int search_bar_gosearch=872874101;
    public static int search_bar_icon=872874152;
    public static int search_bar_input=872874153;
    public static int search_edit_text=872874908;
    public static int search_et_input=872874102;
    public static int search_filter_brand=872874242;
    public static int search_filter_brand_indicator=872874246;
    public static int search_filter_brand_input=872874249;
    public static int search_filter_brand_list=872874247;
    public static int search_filter_brand_list_view=872874248;
    public static int search_filter_brand_ok=872874250;
    public static int search_filter_brand_selected=872874245;
    public static int search_filter_brand_tag=872874244;
    public static int search_filter_brand_view=872874243;
    public static int search_filter_location=872874229;
    public static int search_filter_location_indicator=872874233;
    public static int search_filter_location_input=872874236;
    public static int search_filter_location_list=872874234;
    public static int search_filter_location_list_view=872874235;
    public static int search_filter_location_ok=872874237;
    public static int search_filter_location_selected=872874232;
    public static int search_filter_location_selector=872874240;
    public static int search_filter_location_tag=872874231;
    public static int search_filter_location_title=872874239;
    public static int search_filter_location_view=872874230;
    /**
     * search_filter_price and the fields after it run from 872874251 to 872874258 in value. Their
     * alphabetical order differs from their numeric order: search_filter_price_view is 872874252,
     * while search_filter_price_indicator is 872874255.
     */
    public static int search_filter_price=872874251;
    public static int search_filter_price_indicator=872874255;
    public static int search_filter_price_indicator_view=872874257;
    public static int search_filter_price_picker=872874256;
    public static int search_filter_price_picker_seek=872874258;
    public static int search_filter_price_selected=872874254;
    public static int search_filter_price_tag=872874253;
    public static int search_filter_price_view=872874252;
    public static int search_filter_scrollview=872874241;
    public static int search_filter_shop_promotion=872874259;
    public static int search_filter_shop_promotion_indicator=872874263;
    public static int search_filter_shop_promotion_list=872874265;
    public static int search_filter_shop_promotion_picker=872874264;
    public static int search_filter_shop_promotion_selected=872874262;
    public static int search_filter_shop_promotion_tag=872874261;
    public static int search_filter_shop_promotion_view=872874260;
    public static int search_filter_tip_content=872874238;
    public static int search_goods_list=872874131;
    public static int search_ib_clear_input=872874104;
    public static int search_item_fee=872874146;
    public static int search_item_location=872874145;
    public static int search_item_pic=872874134;
    public static int search_item_price=872874137;
    public static int search_item_price_view=872874151;
    public static int search_item_price_with_rate=872874138;
    public static int search_item_selled=872874139;
    public static int search_item_shop_title=872874136;
    public static int search_item_title=872874135;
    public static int search_option_item=872874066;
    public static int search_option_scanner=872874067;
    public static int search_option_view=872874065;
    public static int search_option_widget=872874064;
    public static int search_result_empty=872874880;
    public static int search_result_empty_title=872874881;
    public static int search_scaner_icon=872874103;
    public static int search_shop_brand=872874149;
    public static int search_shop_item_count=872874150;
    public static int search_shop_title=872874147;
    public static int search_shop_type=872874148;
    public static int search_suggest_add=872874110;
    public static int search_suggest_divider=872874111;
    public static int search_suggest_index=872874109;
    public static int search_suggest_title=872874108;
    public static int search_suggestion_clear=872874107;
    public static int search_suggestion_clear_view=872874106;
    public static int search_suggestion_list=872874105;
    public static int search_suggestion_list_empty=872874117;
    public static int search_suggestion_tag=872874113;
    public static int search_suggestion_tag_hot=872874112;
    public static int search_suggestion_tag_search=872874114;
    public static int search_suggestion_tag_search_item=872874115;
    public static int search_suggestion_tag_search_shop=872874116;
    public static int search_tab_category=872874118;
    public static int search_tab_divider=872874129;
    public static int search_tab_indicator=872874130;
    public static int search_tab_popularity=872874120;
    public static int search_tab_popularity_arrow=872874122;
    public static int search_tab_popularity_title=872874121;
    public static int search_tab_price=872874126;
    public static int search_tab_price_arrow=872874128;
    public static int search_tab_price_title=872874127;
    public static int search_tab_sales=872874123;
    public static int search_tab_sales_arrow=872874125;
    public static int search_tab_sales_title=872874124;
    public static int search_tabs=872874119;
    public static int search_title_bar=872874099;
    public static int search_title_bar_back=872874141;
    public static int search_title_bar_divider_1=872874142;
    public static int search_title_bar_divider_2=872874143;
    public static int search_title_bar_filter=872874140;
    public static int search_title_bar_input=872874144;
    public static int second_image=872874809;
    public static int second_line_pics=872874811;
    public static int second_step=872874838;
    public static int select_list_listview=872874647;
    public static int selected_brands=2131624393;
    public static int selected_text=2131624394;
    public static int send_button=2131624655;
    public static int send_damuku=2131624602;
    public static int send_message=2131624603;
    public static int send_post=872874848;
    public static int send_post_tip=872874595;
    public static int send_speed_star=2131624827;
    public static int send_speed_star_text=2131624826;
    public static int service_attitude_star=2131624824;
    public static int service_attitude_star_text=2131624823;
    /**
     * The settings_ fields occupy the contiguous span 872874084 to 872874093, but the alphabetical
     * order does not follow that span. For example, settings_btn_clear_cache is 872874093 and
     * settings_btn_logout is 872874092.
     */
    public static int settings_btn_clear_cache=872874093;
    public static int settings_btn_logout=872874092;
    public static int settings_btn_pic_settings=872874084;
    public static int settings_btn_pic_settings_divider=872874087;
    public static int settings_btn_pic_settings_mobile=872874086;
    public static int settings_btn_pic_settings_wifi=872874085;
    public static int settings_btn_push_settings=872874090;
    public static int settings_ic_pic_mobile=872874089;
    public static int settings_ic_pic_wifi=872874088;
    public static int settings_ic_push=872874091;
    public static int sf_carema_preview=872874497;
    public static int sf_mask_view_1=872874498;
    public static int sf_mask_view_2=872874499;
    public static int shape_bacground=2131624925;
    public static int share_icon=2131624766;
    public static int share_image=2131624658;
    public static int share_new_icon=2131624659;
    public static int share_space=2131624657;
    public static int share_text=2131624660;
    public static int shop_cat_left=872874422;
    public static int shop_cat_right=872874423;
    public static int shop_cate_child_item_bg=872874428;
    public static int shop_cate_child_item_text=872874427;
    public static int shop_cate_color=872874421;
    public static int shop_cate_parent_exp=872874426;
    public static int shop_cate_parent_hint_text=872874425;
    public static int shop_cate_parent_text=872874424;
    public static int shop_category_fake_tv=872874402;
    public static int shop_category_list=872874403;
    public static int shop_category_tv=872874399;
    public static int shop_contact=872874366;
    /**
     * The shop_coupon_ fields use the suffixes 1, 2, bt1, bt2_1, bt2_2, price1, price2_1 and
     * price2_2. Each suffix is its own field with its own value, running from 872874459 to
     * 872874469. No field is derived from another.
     */
    public static int shop_coupon_1=872874465;
    public static int shop_coupon_2=872874466;
    public static int shop_coupon_bt1=872874467;
    public static int shop_coupon_bt2_1=872874468;
    public static int shop_coupon_bt2_2=872874469;
    public static int shop_coupon_notice=872874461;
    public static int shop_coupon_price1=872874462;
    public static int shop_coupon_price2_1=872874463;
    public static int shop_coupon_price2_2=872874464;
    public static int shop_coupon_shopname=872874459;
    public static int shop_coupon_shopselect=872874460;
    public static int shop_cover=872874349;
    public static int shop_cover_mask=872874377;
    public static int shop_detail_divide=872874378;
    public static int shop_empty_title=872874416;
    public static int shop_exlist=872874411;
    public static int shop_favorite_empty=872874413;
    public static int shop_favorite_empty_btn_tips=872874415;
    public static int shop_favorite_icon=872874414;
    public static int shop_favorite_list=872874412;
    public static int shop_icon=872874376;
    public static int shop_indicator_bar=872874359;
    public static int shop_indicator_bar_fake=872874367;
    public static int shop_info=872874387;
    public static int shop_info_attitude_ratebar=872874393;
    public static int shop_info_attitude_tv=872874390;
    public static int shop_info_deliver_ratebar=872874392;
    public static int shop_info_deliver_tv=872874389;
    public static int shop_info_describe_ratebar=872874391;
    public static int shop_info_describe_tv=872874388;
    public static int shop_info_icon=872874386;
    public static int shop_info_like=872874382;
    public static int shop_info_location=872874380;
    public static int shop_info_phone=872874379;
    public static int shop_info_productCount=872874383;
    public static int shop_info_title=872874381;
    public static int shop_info_ww=872874384;
    public static int shop_info_ww_text=872874385;
    public static int shop_item_widget=872874368;
    public static int shop_like_icon=872874373;
    public static int shop_like_line=872874375;
    public static int shop_like_ranklist=872874429;
    public static int shop_like_text=872874374;
    public static int shop_list_collector=872874419;
    public static int shop_list_icon=872874417;
    public static int shop_list_seller=872874420;
    public static int shop_list_title=872874418;
    public static int shop_name=872874410;
    public static int shop_option=872874404;
    public static int shop_option_bg=872874405;
    public static int shop_option_favorite=872874407;
    public static int shop_option_favorite_icon=872874409;
    public static int shop_option_search=872874406;
    public static int shop_option_ww=872874408;
    public static int shop_popularity_fake_tv=872874401;
    public static int shop_popularity_tv=872874398;
    public static int shop_productcount_icon=872874371;
    public static int shop_productcount_text=872874372;
    public static int shop_sales_fake_tv=872874400;
    public static int shop_sales_tv=872874397;
    public static int shop_scrollview=872874350;
    public static int shop_search=872874365;
    public static int shop_tab_category_fake=872874364;
    public static int shop_tab_divider=872874369;
    public static int shop_tab_divider_fake=872874370;
    public static int shop_tab_fake=872874360;
    public static int shop_tab_fake_l=872874361;
    public static int shop_tab_popularity_fake=872874362;
    public static int shop_tab_sales_fake=872874363;
    public static int shop_tab_title=872874396;
    public static int shop_tab_widget=872874357;
    public static int shop_tab_widget_category=872874353;
    public static int shop_tab_widget_category_indicator=872874356;
    public static int shop_tab_widget_popularity=872874351;
    public static int shop_tab_widget_popularity_indicator=872874354;
    public static int shop_tab_widget_sales=872874352;
    public static int shop_tab_widget_sales_indicator=872874355;
    public static int shop_tabs_widget=872874358;
    public static int short_cut=2131624467;
    public static int shortcut_left=872874641;
    public static int shortcut_right=872874642;
    public static int show_image=2131623979;
    public static int simpleRipple=872874489;
    public static int sixth_image=872874814;
    public static int sku_info_buy=872874329;
    public static int sku_info_cart=872874330;
    public static int sku_info_count_input=872874326;
    public static int sku_info_divider_1=872874324;
    public static int sku_info_prop_title=872874331;
    public static int sku_info_prop_value=872874332;
    public static int sku_info_total=872874325;
    public static int sku_info_total_price=872874328;
    public static int sku_info_total_quantity=872874327;
    public static int sku_item_info=872874319;
    public static int sku_item_info_icon=872874320;
    public static int sku_item_info_title=872874321;
    public static int sku_item_others=872874323;
    public static int sku_item_props=872874322;
    public static int sl_item=2131624540;
    public static int slide_bar=872874639;
    public static int slide_layout=872874751;
    public static int slot=2131624594;
    public static int slow=2131624055;
    public static int smart=2131624058;
    public static int social_bottom_view=2131624871;
    public static int social_btn=2131624873;
    public static int social_number_view=2131624872;
    public static int space_around=2131624078;
    public static int space_between=2131624079;
    public static int splash_image_view=872874557;
    public static int split=2131624067;
    public static int stage_env=2131624297;
    public static int standalone_action=872873984;
    public static int startbtn=2131624254;
    public static int static_item=2131624220;
    public static int status=2131624165;
    public static int steps_tv=872874845;
    public static int store=2131624585;
    public static int stretch=2131624081;
    public static int sub_order_comment_cell=2131624345;
    public static int sub_order_history=2131624349;
    public static int sub_order_history_pictures=2131624351;
    public static int sub_order_history_text=2131624350;
    public static int sub_order_history_time=2131624352;
    public static int submit=2131624615;
    public static int subtitle=872874693;
    public static int subtitle_arrow=872874905;
    public static int summary=872874805;
    public static int summary_container=872874655;
    public static int summary_divider=872874658;
    public static int summary_textview=872874656;
    public static int surface=2131624112;
    public static int sv_order_comment=2131624344;
    public static int switch_button=2131624577;
    public static int switch_camera=872874510;
    public static int switch_panel=2131624576;
    public static int system_gallery=872874834;
    public static int system_title=872874603;
    public static int system_title_view=872874602;
    public static int system_unread_count=872874604;
    public static int tab=2131624140;
    public static int tab_image=2131624530;
    public static int tab_indicator_bar=872873986;
    public static int tab_mask=872873991;
    public static int tab_search=872873985;
    public static int tabbar_image=2131624018;
    public static int tag=2131624162;
    /**
     * tag1 and tag2 are 872874902 and 872874903. These are separate fields from tag (2131624162)
     * on the line above, and they belong to the other numeric group.
     */
    public static int tag1=872874902;
    public static int tag2=872874903;
    /**
     * tag_dynamic_id, tag_flow_view_id and the other tag_ fields share the same int space as every
     * other entry in this table. tag_juggler_view_id (2131623953) and tag_layout_helper_bg
     * (2131624015) sit in the 2131624xxx group, while the rest sit in the 872874xxx group.
     */
    public static int tag_dynamic_id=872874485;
    public static int tag_flow_view_id=872874486;
    public static int tag_has_bought_items_data=872874480;
    public static int tag_item_address=872874483;
    public static int tag_item_post_id=872874484;
    public static int tag_juggler_view_id=2131623953;
    public static int tag_layout_helper_bg=2131624015;
    public static int tag_order_action=872874457;
    public static int tag_order_group_postion=872874456;
    public static int tag_post_item_position=872874482;
    public static int tag_product_group=872874481;
    public static int take_photo=872874512;
    public static int takepicture=2131624120;
    public static int talent_category_name=872874710;
    public static int talent_icon=872874625;
    public static int talent_image=872874897;
    public static int talent_name=872874898;
    public static int talent_one=872874701;
    public static int talent_tag=872874899;
    public static int talent_two=872874702;
    public static int tangram_linearscrollview_container=2131624272;
    public static int tangram_linearscrollview_indicator=2131624274;
    public static int tangram_linearscrollview_indicator_container=2131624273;
    public static int taolive_barrage_anim=2131624280;
    public static int taolive_barrage_avatar=2131624277;
    public static int taolive_barrage_content=2131624275;
    public static int taolive_barrage_name=2131624278;
    public static int taolive_barrage_pic=2131624279;
    public static int taolive_barrage_select_pic=2131624281;
    public static int taolive_barrage_select_score=2131624282;
    public static int taolive_barrage_selected=2131624283;
    public static int tbavsdk_video_loading=2131624284;
    public static int tbavsdk_video_notice_tv=2131624286;
    public static int tbavsdk_video_refresh_img=2131624285;
    public static int tbavsdk_video_silence_progress=2131624287;
    public static int teleport_action=2131624293;
    public static int teleport_action_text=2131624294;
    public static int teleport_cancel=2131624291;
    public static int teleport_click_bg=2131624141;
    public static int teleport_close=2131624288;
    public static int teleport_close_countdown=2131624289;
    public static int teleport_icon_container=2131624292;
    public static int teleport_level_tag=2131623948;
    public static int teleport_message=2131624295;
    public static int teleport_parent=2131624290;
    public static int terminal_output=2131624167;
    public static int test=872874844;
    public static int test_case_btn=2131624300;
    public static int test_comment_download_button=2131624445;
    public static int test_comment_host_list=2131624440;
    public static int test_comment_list=2131624439;
    public static int test_comment_send_text=2131624444;
    public static int test_comment_subscribe=2131624442;
    public static int test_comment_unsubscribe=2131624443;
    public static int test_comment_user_list=2131624441;
    /**
     * This is the last field of Id. Appending a field here or anywhere else does not shift the
     * existing values, because every field carries its own literal rather than a position-based
     * number.
     */
    public static int test_container=2131624595;
  }
}
