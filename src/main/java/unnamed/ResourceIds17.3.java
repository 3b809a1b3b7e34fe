package unnamed;

/**
 * Holder for the resource id table below. Nothing here runs code: every member is a static int
 * with an initializer, so the values are set once when the nested class is initialized.
 */
public final class ResourceIds17 {
    /**
     * The fields are public static but not final. Three rules follow from that. They are not
     * compile-time constants, so other classes read the current field value rather than a copy
     * baked in at build time. They cannot be used as case labels in a switch, so callers must
     * compare with if/else. And any code can reassign them, which changes the value every later
     * reader sees. Plain, non-volatile writes from one thread are not guaranteed to be seen by
     * another thread without some other synchronization.
     */
    public static final class ResourceIds {
         /**
          * Entries are sorted by name, not by value. This first entry, 2131231007, is 110 above
          * the next one, 2131230897. Do not assume a field's neighbours in the file have
          * neighbouring values, and do not derive one id from another by adding an offset.
          */
         public static  int iconfont_fun_topic_list=2131231007;
         /**
          * This entry starts a consecutive run. The names from here through
          * iconfont_guanzhuxuanzhong map to 2131230897 through 2131230906, one apart each:
          * 2131230906 - 2131230897 = 9, for ten names.
          */
         public static  int iconfont_gengduo=2131230897;
         public static  int iconfont_gongnengjianyi=2131230898;
         public static  int iconfont_goumai=2131230899;
         public static  int iconfont_gouwuche=2131230900;
         public static  int iconfont_gouwuchexuanzhong=2131230901;
         public static  int iconfont_guanyuwo=2131230902;
         public static  int iconfont_guanzhu=2131230903;
         public static  int iconfont_guanzhu1=2131230904;
         public static  int iconfont_guanzhudianpu=2131230905;
         public static  int iconfont_guanzhuxuanzhong=2131230906;
         /**
          * The alphabetical order breaks the numeric run here. iconfont_home is 2131230844, well
          * below the 2131230906 just above it. iconfont_homepage (2131230825) and
          * iconfont_homepage_selected (2131230834) sit lower still. Values were assigned
          * separately from where a name lands in the sorted list.
          */
         public static  int iconfont_home=2131230844;
         public static  int iconfont_homepage=2131230825;
         public static  int iconfont_homepage_selected=2131230834;
         public static  int iconfont_hongbao=2131230907;
         public static  int iconfont_horn=2131230861;
         public static  int iconfont_huanyipi=2131230908;
         public static  int iconfont_huidaodingbu=2131230909;
         public static  int iconfont_huiyuan=2131230910;
         public static  int iconfont_huiyuanqia=2131230911;
         /**
          * Another out-of-run value. 2131230992 sits after iconfont_zuji's 2131230991 numerically,
          * but alphabetically it falls here, between iconfont_huiyuanqia (2131230911) and
          * iconfont_jiancai (2131230912).
          */
         public static  int iconfont_increase=2131230992;
         public static  int iconfont_jiancai=2131230912;
         public static  int iconfont_jifen=2131230913;
         public static  int iconfont_jifen1=2131230914;
         public static  int iconfont_jindianzi=2131230915;
         public static  int iconfont_jinrudianpu=2131230916;
         public static  int iconfont_jisutuikuan=2131230917;
         public static  int iconfont_ju=2131230918;
         public static  int iconfont_kefuyouxian=2131230919;
         public static  int iconfont_laba=2131230920;
         public static  int iconfont_selrovel=2131230921;
         public static  int iconfont_lianjie=2131230922;
         public static  int iconfont_liebiaomoshi=2131230923;
         public static  int iconfont_liebiaomoshi2=2131230924;
         public static  int iconfont_liebiaoshitu=2131230925;
         public static  int iconfont_mail=2131230832;
         public static  int iconfont_mao=2131230926;
         public static  int iconfont_maotou=2131230845;
         /**
          * Each *_selected entry is a separate id with its own value, not the base id plus a fixed
          * step. iconfont_mcart is 2131230828 and iconfont_mcart_selected is 2131230837, a gap of
          * 9. iconfont_my to iconfont_my_selected is also 9 (2131230829 to 2131230838). That is a
          * pattern in the current numbers only, not a rule the code relies on.
          */
         public static  int iconfont_mcart=2131230828;
         public static  int iconfont_mcart_selected=2131230837;
         public static  int iconfont_message=2131230842;
         public static  int iconfont_mima=2131230927;
         public static  int iconfont_more=2131230847;
         public static  int iconfont_my=2131230829;
         public static  int iconfont_my_selected=2131230838;
         public static  int iconfont_nianhuo=2131230928;
         public static  int iconfont_nianhuo1=2131230929;
         public static  int iconfont_nianhuo2=2131230930;
         public static  int iconfont_nianhuoxuanzhong=2131230931;
         public static  int iconfont_nianhuoxuanzhong1=2131230932;
         public static  int iconfont_nianhuoxuanzhong2=2131230933;
         public static  int iconfont_orders=2131230851;
         public static  int iconfont_paishe=2131230934;
         public static  int iconfont_paishexuanzhong=2131230935;
         public static  int iconfont_paixing=2131230936;
         public static  int iconfont_pay_orders=2131230853;
         public static  int iconfont_pengyouquan=2131230937;
         public static  int iconfont_personal=2131230826;
         public static  int iconfont_personal_selected=2131230835;
         public static  int iconfont_pinglun=2131230938;
         public static  int iconfont_pinpaizhuanxiang=2131230939;
         public static  int iconfont_quanbudingdan=2131230940;
         public static  int iconfont_quanbushangpin=2131230941;
         public static  int iconfont_rate_orders=2131230856;
         public static  int iconfont_received_orders=2131230855;
         public static  int iconfont_refresh=2131230840;
         public static  int iconfont_refund_orders=2131230857;
         public static  int iconfont_sanjiao1=2131230942;
         public static  int iconfont_sanjiao2=2131230943;
         public static  int iconfont_sanjiao3=2131230944;
         public static  int iconfont_sanjiao4=2131230945;
         public static  int iconfont_saoma=2131230946;
         public static  int iconfont_scan=2131230831;
         public static  int iconfont_search=2131230843;
         public static  int iconfont_shanchu=2131230947;
         public static  int iconfont_shanchu1=2131230948;
         public static  int iconfont_shanchu2=2131230949;
         public static  int iconfont_shangsheng=2131230950;
         public static  int iconfont_share=2131230841;
         public static  int iconfont_shengbo=2131230951;
         public static  int iconfont_shengritequan=2131230952;
         public static  int iconfont_shijian=2131230953;
         public static  int iconfont_shoucang=2131230954;
         public static  int iconfont_shoucangxuanzhong=2131230955;
         public static  int iconfont_shouhouwuyou=2131230956;
         public static  int iconfont_shouye=2131230957;
         public static  int iconfont_shouyexuanzhong=2131230958;
         public static  int iconfont_sousuo=2131230959;
         public static  int iconfont_tao=2131230960;
         public static  int iconfont_tianmaobao=2131230961;
         public static  int iconfont_tianmaofenqi=2131230962;
         public static  int iconfont_tianmaologo1=2131230963;
         public static  int iconfont_tianmaoxingxiang1=2131230964;
         public static  int iconfont_tibug=2131230965;
         public static  int iconfont_tishi=2131230966;
         public static  int iconfont_tuihuobaozhang=2131230967;
         public static  int iconfont_tuikuan=2131230968;
         public static  int iconfont_tuwenxiangqing=2131230969;
         public static  int iconfont_voice=2131230858;
         public static  int iconfont_wangwang=2131230859;
         public static  int iconfont_weixin=2131230970;
         public static  int iconfont_weixuanzhongyuanquan=2131230971;
         public static  int iconfont_wentifankui=2131230972;
         public static  int iconfont_wo=2131230973;
         public static  int iconfont_wodexuanzhong=2131230974;
         public static  int iconfont_xiajiang=2131230975;
         public static  int iconfont_xianshihoumai=2131230976;
         public static  int iconfont_xiaoxi=2131230977;
         public static  int iconfont_xinlang=2131230978;
         public static  int iconfont_xinxi=2131230979;
         public static  int iconfont_xiugaioryijian=2131230980;
         public static  int iconfont_xuanzhong=2131230981;
         public static  int iconfont_xuanzhuan=2131230982;
         public static  int iconfont_yiguanzhu=2131230983;
         public static  int iconfont_youhuiquan=2131230984;
         public static  int iconfont_yuyin=2131230985;
         public static  int iconfont_yuyinsousuo=2131230986;
         public static  int iconfont_zan=2131230987;
         public static  int iconfont_zanxuanzhong=2131230988;
         public static  int iconfont_zhongtumoshi=2131230989;
         public static  int iconfont_zhuanfa=2131230990;
         public static  int iconfont_zuji=2131230991;
         /**
          * This table mixes two separate value ranges. Most ids sit near 2131230721..2131231357,
          * while the image_filter, postv2, pref_default_tab/pref_key and several tm_fun/tm_commit
          * entries sit near 873005056..873005195. Code that checks whether an id falls in one
          * range will reject every id from the other.
          */
         public static  int image_filter_beauty=873005085;
         public static  int image_filter_colorful=873005087;
         public static  int image_filter_lomo=873005088;
         public static  int image_filter_oldtime=873005086;
         /**
          * image_filter_ori has the lowest value of its group, 873005084, even though it is listed
          * last. The group by value is ori 084, beauty 085, oldtime 086, colorful 087, lomo 088,
          * save_image_2_file 089. Iterating these fields in file order does not visit them in
          * value order.
          */
         public static  int image_filter_ori=873005084;
         public static  int image_filter_save_image_2_file=873005089;
         /**
          * From here the names leave the iconfont_ prefix but stay in one alphabetical list. This
          * is how a new name is placed: by spelling, regardless of which range its value comes
          * from.
          */
         public static  int install=2131231315;
         public static  int log_switch_info=2131230790;
         public static  int main_account_type=2131231293;
         public static  int max_window=2131231343;
         public static  int menu_exist=2131231196;
         public static  int menu_exist_totally=2131231197;
         public static  int menu_refresh=2131231195;
         public static  int menu_update=2131231198;
         public static  int min_window=2131231342;
         public static  int mtop_spdy_change_error_msg=2131230793;
         /**
          * The mtopsdk* names use camelCase while the rest of the table uses underscores. Each
          * name must stay spelled exactly as it is, because it is the field identifier callers
          * reference, and renaming one breaks every use.
          */
         public static  int mtopsdkChangeCheckCode=2131231346;
         public static  int mtopsdkCheckCodeInputContentBlank=2131231347;
         public static  int mtopsdkCheckCodeValidateFail=2131231348;
         public static  int mtopsdkCheckCodeValidateSuccess=2131231349;
         public static  int mtopsdkConfirmCheckCode=2131231350;
         public static  int navi_menu_desktop=2131230824;
         public static  int navi_menu_home=2131230822;
         public static  int navi_menu_message=2131230820;
         public static  int navi_menu_refresh=2131230818;
         public static  int navi_menu_search=2131230821;
         public static  int navi_menu_share=2131230819;
         public static  int navi_menu_wangwang=2131230823;
         public static  int notice_errorupdate=2131231316;
         public static  int notice_noupdate=2131231317;
         public static  int notice_undercapacity=2131231318;
         public static  int notice_update_app=2131231319;
         public static  int notice_update_checking=2131231320;
         public static  int notice_update_err_io=2131231321;
         public static  int notice_update_err_md5=2131231322;
         public static  int notice_update_err_network=2131231323;
         public static  int notice_update_err_nonetwork=2131231324;
         public static  int notice_update_err_url=2131231325;
         public static  int notice_update_service_err=2131231326;
         public static  int pay_order_status_check=2131231277;
         public static  int pay_order_status_check_failed=2131231278;
         public static  int pay_order_status_error=2131231276;
         public static  int pay_order_status_no_sub_orders_info=2131231279;
         public static  int pay_order_status_sub_orders_info_failed=2131231280;
         public static  int pay_remote_call_failed=2131231275;
         public static  int postv2_msg_about=873005142;
         public static  int postv2_msg_system=873005143;
         public static  int postv2_msg_title=873005141;
         public static  int pref_about=2131231296;
         /**
          * pref_default_tab (873005056) is the lowest value in the upper range shown here. The
          * other pref_ entries nearby (2131231296..2131231302) come from the lower range.
          */
         public static  int pref_default_tab=873005056;
         public static  int pref_item1=2131231297;
         public static  int pref_item2=2131231300;
         /**
          * pref_key_default_recommended is 873005058 and pref_key_user_id is 873005057. The order
          * by value is the reverse of the order by name.
          */
         public static  int pref_key_default_recommended=873005058;
         public static  int pref_key_user_id=873005057;
         public static  int pref_value1_alipay=2131231299;
         /**
          * The pref_value pairs are also reversed between name and value. The *_taobao entry has
          * the lower value in each pair: 2131231298 vs 2131231299, and 2131231301 vs 2131231302.
          */
         public static  int pref_value1_taobao=2131231298;
         public static  int pref_value2_alipay=2131231302;
         public static  int pref_value2_taobao=2131231301;
         /**
          * The six pull_to_refresh entries form two groups of three consecutive values:
          * 2131230808..2131230810 and 2131230811..2131230813. Within each group, name order (pull,
          * refreshing, release) differs from value order (pull, release, refreshing).
          */
         public static  int pull_to_refresh_from_bottom_pull_label=2131230811;
         public static  int pull_to_refresh_from_bottom_refreshing_label=2131230813;
         public static  int pull_to_refresh_from_bottom_release_label=2131230812;
         public static  int pull_to_refresh_pull_label=2131230808;
         public static  int pull_to_refresh_refreshing_label=2131230810;
         public static  int pull_to_refresh_release_label=2131230809;
         public static  int push_msg_title_right=2131230754;
         public static  int push_new_vesrion_title_left=2131230753;
         public static  int script_creater=2131230723;
         public static  int script_module=2131230722;
         public static  int script_name=2131230721;
         public static  int script_save_cancel=2131230725;
         public static  int script_save_ok=2131230724;
         public static  int script_save_title=2131230726;
         public static  int security_app_name=2131230774;
         public static  int ser_error=2131231193;
         public static  int share_copy_especial_title=2131231281;
         public static  int short_cut=2131231210;
         public static  int short_cut_create_failed=2131231212;
         public static  int short_cut_create_success=2131231211;
         public static  int show_tishi_text=2131231038;
         public static  int sso_version_code_key=2131231292;
         public static  int taolive_barrage_hint=2131231119;
         public static  int taolive_chat_edittext_hint=2131231115;
         public static  int taolive_chat_edittext_send=2131231114;
         public static  int taolive_chat_hint=2131231118;
         public static  int taolive_chat_msg_btn_text=2131231113;
         public static  int taolive_chat_too_fast=2131231116;
         public static  int taolive_chat_too_long=2131231117;
         public static  int taolive_score_label=2131231120;
         /**
          * The tbavsdk entries run from 2131231351 to 2131231357. The top of that range is the
          * largest value in the table. It fits in int with 16,252,290 to spare, since 2147483647 -
          * 2131231357 = 16252290. Adding more than that to any id here would overflow to a
          * negative int.
          */
         public static  int tbavsdk_defaulttime=2131231351;
         public static  int tbavsdk_error_io=2131231357;
         public static  int tbavsdk_networktips=2131231353;
         public static  int tbavsdk_nonetwork_state=2131231352;
         public static  int tbavsdk_refresh=2131231355;
         public static  int tbavsdk_videoerror=2131231356;
         public static  int tbavsdk_videoloading=2131231354;
         public static  int title_activity_tmimlab_image_gallery=2131231143;
         public static  int tm_appendrate_content_hint=2131230789;
         public static  int tm_atlas_bundle_loading=2131230766;
         public static  int tm_atlas_load_fail=2131230765;
         /**
          * tm_camera_open_fail uses the upper range (873005157) even though most tm_ names nearby
          * use the lower one. The prefix of a name does not tell which range its value comes from.
          */
         public static  int tm_camera_open_fail=873005157;
         public static  int tm_comment_more_image=2131231123;
         public static  int tm_commit_post_detail_reply_empty=873005075;
         public static  int tm_commit_post_detail_reply_failed=873005073;
         public static  int tm_commit_post_detail_reply_progress=873005072;
         public static  int tm_commit_post_detail_request_failed=873005074;
         public static  int tm_commit_postv2_detail_hint=873005077;
         public static  int tm_commit_postv2_detail_info_title_image=873005078;
         public static  int tm_commit_postv2_detail_info_title_video=873005079;
         public static  int tm_common_load_error_tips=2131231204;
         public static  int tm_common_permission_allow=2131231291;
         public static  int tm_common_permission_min_tips=2131231290;
         public static  int tm_common_permission_tips=2131231289;
         public static  int tm_common_str_homepageframe=2131231221;
         public static  int tm_emotion_myemotion=2131231189;
         public static  int tm_emotion_myrecord=2131231190;
         public static  int tm_empty_content=2131231192;
         public static  int tm_fun_add_album_fail=873005118;
         /**
          * The tm_fun_ entries all come from the upper range but are not contiguous by name. For
          * example, tm_fun_add_my_fun_dou is 873005071 while its neighbour tm_fun_adding_album_now
          * is 873005127.
          */
         public static  int tm_fun_add_my_fun_dou=873005071;
         public static  int tm_fun_adding_album_now=873005127;
         public static  int tm_fun_album_detail=873005066;
         public static  int tm_fun_brand_post_show=873005192;
         public static  int tm_fun_delete_album_fail=873005125;
         public static  int tm_fun_delete_post_fail=873005126;
         public static  int tm_fun_edit_v2_click_for_add_brand=873005182;
         public static  int tm_fun_fans=873005193;
         public static  int tm_fun_follow_album_fail=873005124;
         public static  int tm_fun_get_album_info_fail=873005123;
         public static  int tm_fun_get_albums_list_fail=873005121;
         public static  int tm_fun_get_posts_list_fail=873005122;
         public static  int tm_fun_interaction_skip_button_text=873005191;
         public static  int tm_fun_join_num=873005194;
         public static  int tm_fun_main_tab_follow=873005168;
         public static  int tm_fun_main_tab_recommended=873005167;
         public static  int tm_fun_my_qrcode=873005128;
         public static  int tm_fun_my_qrcode_ta=873005129;
         public static  int tm_fun_post=873005195;
         public static  int tm_fun_post_add_to_collection=873005164;
         public static  int tm_fun_post_has_no_comment=873005163;
         public static  int tm_fun_post_has_no_liker=873005162;
         public static  int tm_fun_post_image_edit_dialog_cancel=873005160;
         public static  int tm_fun_post_image_edit_dialog_ok=873005159;
         public static  int tm_fun_post_image_edit_dialog_title=873005161;
         public static  int tm_fun_post_product_list_already_buy=873005165;
         public static  int tm_fun_post_product_list_shopping_cart=873005166;
         public static  int tm_fun_product_list_back_content_desc=873005174;
         public static  int tm_fun_product_list_fragment_brand_number_error=873005186;
         public static  int tm_fun_product_list_label_name=873005173;
         public static  int tm_fun_product_list_next_content_desc=873005175;
         public static  int tm_fun_purpose_already_buy=873005171;
         public static  int tm_fun_purpose_other=873005172;
         public static  int tm_fun_recommend_cancle=873005069;
         public static  int tm_fun_recommend_msg=873005068;
         public static  int tm_fun_recommend_title=873005067;
         public static  int tm_fun_select_brand_back_content_desc=873005176;
         public static  int tm_fun_select_brand_header_hot_brand_text=873005180;
         public static  int tm_fun_select_brand_header_input_text=873005178;
         public static  int tm_fun_select_brand_header_recent_label_title=873005179;
         public static  int tm_fun_select_brand_header_result_not_found=873005181;
         public static  int tm_fun_select_brand_next_content_desc=873005177;
         public static  int tm_fun_share_create=873005169;
         public static  int tm_fun_sp_home_tip_text=873005170;
         public static  int tm_fun_str_album_create=873005120;
         public static  int tm_fun_str_album_edt_name=873005119;
         public static  int tm_fun_str_common_cancel=873005061;
         public static  int tm_fun_str_common_confirm=873005060;
         public static  int tm_fun_str_common_create=873005065;
         public static  int tm_fun_str_common_loading=873005059;
         public static  int tm_fun_str_common_save=873005062;
         public static  int tm_fun_str_common_send=873005063;
         public static  int tm_fun_str_common_submit=873005064;
         public static  int tm_fun_str_label_hint_item_add_activity=873005070;
         public static  int tm_fun_str_share_to_fun=873005158;
         public static  int tm_fun_string_comment=873005082;
         public static  int tm_fun_string_has_bought=873005083;
         public static  int tm_fun_submit_post_action_text=873005188;
         public static  int tm_fun_submit_post_title=873005189;
         public static  int tm_fun_submit_result_empty_text=873005185;
         public static  int tm_fun_submit_result_load_error=873005184;
         public static  int tm_fun_submit_result_title=873005183;
         public static  int tm_fun_submit_topic_list_title=873005187;
         public static  int tm_fun_submit_topic_title=873005190;
         /**
          * The tm_imlab_ entries come from the lower range, 2131231127..2131231171, interleaved
          * with tm_interfun_ values in the same span. For example, tm_interfun_emotion_download is
          * 2131231172, just past tm_imlab_iconfont_haze at 2131231171.
          */
         public static  int tm_imlab_cropview_last_step=2131231148;
         public static  int tm_imlab_cropview_load_error=2131231146;
         public static  int tm_imlab_cropview_next_step=2131231147;
         public static  int tm_imlab_cropview_title=2131231149;
         public static  int tm_imlab_get_image_failed=2131231157;
         public static  int tm_imlab_iconfont_cloudy=2131231166;
         public static  int tm_imlab_iconfont_fog=2131231168;
         public static  int tm_imlab_iconfont_gloomy=2131231167;
         public static  int tm_imlab_iconfont_haze=2131231171;
         public static  int tm_imlab_iconfont_rain=2131231169;
         public static  int tm_imlab_iconfont_snow=2131231170;
         public static  int tm_imlab_iconfont_sunny=2131231165;
         public static  int tm_imlab_picker_v2_back_content_desc=2131231150;
         public static  int tm_imlab_picker_v2_folder_name=2131231154;
         public static  int tm_imlab_picker_v2_next_button=2131231155;
         public static  int tm_imlab_picker_v2_next_content_desc=2131231151;
         public static  int tm_imlab_picker_v2_next_step=2131231152;
         public static  int tm_imlab_picker_v2_selected_text=2131231158;
         public static  int tm_imlab_picker_v2_title=2131231153;
         public static  int tm_imlab_picker_v2_toast_max_pic_count=2131231156;
         public static  int tm_imlab_str_common_image_save_wait=2131231128;
         public static  int tm_imlab_str_common_loading=2131231127;
         public static  int tm_imlab_str_failed_load_image=2131231130;
         /**
          * The filter string ids run 2131231131 (ori) through 2131231142 (spark). Their listed
          * order is alphabetical, so a UI that needs a fixed filter order must define it itself,
          * not take it from these values.
          */
         public static  int tm_imlab_str_filter_amaro=2131231140;
         public static  int tm_imlab_str_filter_backlight=2131231134;
         public static  int tm_imlab_str_filter_bw=2131231135;
         public static  int tm_imlab_str_filter_georgia=2131231132;
         public static  int tm_imlab_str_filter_jp=2131231137;
         public static  int tm_imlab_str_filter_kuwahara=2131231138;
         public static  int tm_imlab_str_filter_old_film=2131231136;
         public static  int tm_imlab_str_filter_oldtime=2131231141;
         public static  int tm_imlab_str_filter_ori=2131231131;
         public static  int tm_imlab_str_filter_pentex=2131231133;
         public static  int tm_imlab_str_filter_spark=2131231142;
         public static  int tm_imlab_str_filter_sweet=2131231139;
         public static  int tm_imlab_str_press_2reload=2131231129;
         public static  int tm_imlab_upload_notify_error_text=2131231159;
         public static  int tm_imlab_upload_notify_error_ticker_text=2131231162;
         public static  int tm_imlab_upload_notify_in_progress_desc=2131231164;
         public static  int tm_imlab_upload_notify_in_progress_ticker_text=2131231160;
         public static  int tm_imlab_upload_notify_success_ticker_text=2131231161;
         public static  int tm_imlab_upload_notify_title=2131231163;
         public static  int tm_interfun_activity_comment_title_text=2131231084;
         public static  int tm_interfun_barrage_cannot_sent=2131231088;
         public static  int tm_interfun_barrage_content_cannot_empty=2131231089;
         public static  int tm_interfun_barrage_hint_text=2131231092;
         public static  int tm_interfun_barrage_hint_text_icon=2131231093;
         public static  int tm_interfun_barrage_no_network=2131231090;
         public static  int tm_interfun_barrage_send_failed=2131231091;
         public static  int tm_interfun_cart_text=2131231125;
         public static  int tm_interfun_comment_action=2131231076;
         public static  int tm_interfun_comment_bar_input_bar_hint=2131231049;
         public static  int tm_interfun_comment_item_content_desc=2131231058;
         public static  int tm_interfun_comment_list_empty_tips=2131231078;
         public static  int tm_interfun_comment_list_floor_count=2131231079;
         public static  int tm_interfun_comment_list_floor_first=2131231080;
         public static  int tm_interfun_comment_list_floor_second=2131231081;
         public static  int tm_interfun_comment_list_floor_third=2131231082;
         public static  int tm_interfun_comment_list_new_message=2131231077;
         public static  int tm_interfun_comment_list_spot_light_price_symbol=2131231083;
         public static  int tm_interfun_delete_dialog_text=2131231071;
         public static  int tm_interfun_delete_reply_cancel=2131231070;
         public static  int tm_interfun_delete_reply_confirm=2131231069;
         public static  int tm_interfun_emotion_collect=2131231180;
         public static  int tm_interfun_emotion_del=2131231187;
         public static  int tm_interfun_emotion_download=2131231172;
         public static  int tm_interfun_emotion_download_error_tips=2131231177;
         public static  int tm_interfun_emotion_download_record=2131231181;
         public static  int tm_interfun_emotion_live_time=2131231178;
         public static  int tm_interfun_emotion_long_click_preview=2131231176;
         public static  int tm_interfun_emotion_manager_tip=2131231179;
         public static  int tm_interfun_emotion_remove=2131231182;
         public static  int tm_interfun_emotion_saleout=2131231173;
         public static  int tm_interfun_emotion_sendtofriend=2131231175;
         public static  int tm_interfun_emotion_start_stop=2131231186;
         public static  int tm_interfun_emotion_start_sync=2131231185;
         public static  int tm_interfun_emotion_sync_tip_d=2131231183;
         public static  int tm_interfun_emotion_wifi_status=2131231184;
         public static  int tm_interfun_goods_count=2131231124;
         public static  int tm_interfun_icon_selected=2131231122;
         public static  int tm_interfun_iconfont_already_praise=2131231056;
         public static  int tm_interfun_iconfont_already_praise_with_num=2131231054;
         public static  int tm_interfun_iconfont_comment=2131231050;
         public static  int tm_interfun_iconfont_praise=2131231055;
         public static  int tm_interfun_iconfont_praise_with_num=2131231051;
         public static  int tm_interfun_iconfont_share=2131231057;
         public static  int tm_interfun_iconfont_zhibo_count=2131231053;
         public static  int tm_interfun_iconfont_zhibo_love=2131231052;
         public static  int tm_interfun_input_item_content_desc=2131231061;
         public static  int tm_interfun_kol_add_goods_max_count_text=2131231099;
         public static  int tm_interfun_kol_add_goods_text=2131231098;
         /**
          * Last entry of this block. Its value, 2131231097, sits below the 2131231099 two lines
          * up. A new entry goes in by name order, and its value must not collide with any value
          * already present in either range.
          */
         public static  int tm_interfun_kol_add_img_max_count_text=2131231097;

    }

}
