package unnamed;

public final class R {
    public static final class Drawable2 {
        public static int tm_fun_ic_profile_btn_followed_normal = 0x3402004d;
        public static int tm_fun_ic_profile_btn_followed_press = 0x3402004e;
        public static int tm_fun_icon_add_album = 0x3402004f;
        public static int tm_fun_icon_add_collect = 0x34020050;
        public static int tm_fun_icon_arrow_postsubmit = 0x34020051;
        public static int tm_fun_icon_arrowdown = 0x34020052;
        public static int tm_fun_icon_feedmode = 0x34020053;
        public static int tm_fun_icon_gender = 0x34020054;
        public static int tm_fun_icon_gender_female = 0x34020055;
        public static int tm_fun_icon_gender_male = 0x34020056;
        public static int tm_fun_icon_gender_other = 0x34020057;
        public static int tm_fun_icon_gridmode = 0x34020058;
        public static int tm_fun_icon_heart_outer = 0x34020059;
        public static int tm_fun_icon_heart_shader = 0x3402005a;
        public static int tm_fun_icon_item_default = 0x3402005b;
        public static int tm_fun_icon_label = 0x3402005c;
        public static int tm_fun_icon_label_neg = 0x3402005d;
        public static int tm_fun_icon_label_point = 0x3402005e;
        public static int tm_fun_icon_label_point_shadow = 0x3402005f;
        /**
         * 主页评论icon
         */
        public static int tm_fun_icon_mainpage_comment = 0x34020060;
        public static int tm_fun_icon_message = 0x34020061;
        public static int tm_fun_icon_more = 0x34020062;
        public static int tm_fun_icon_post_label_delete = 0x34020063;
        /**
         * label 标签的旋转icon
         */
        public static int tm_fun_icon_post_label_rotation = 0x34020064;
        public static int tm_fun_icon_post_more = 0x34020065;
        /**
         * 图片水印
         */
        public static int tm_fun_icon_postiamge_watermark = 0x34020066;
        public static int tm_fun_icon_qrcode = 0x34020067;
        public static int tm_fun_icon_red_heart = 0x34020068;
        public static int tm_fun_icon_red_love = 0x34020069;
        public static int tm_fun_icon_search = 0x3402006a;
        public static int tm_fun_icon_unlove = 0x3402006b;
        public static int tm_fun_icon_usprof_empty_tip_btn = 0x3402006c;
        public static int tm_fun_icon_usprof_empty_tip_btn_normal = 0x3402006d;
        public static int tm_fun_icon_usprof_empty_tip_btn_pressed = 0x3402006e;
        public static int tm_fun_icon_usprof_empty_tip_cmr = 0x3402006f;
        public static int tm_fun_icon_usprof_empty_tip_cmr_normal = 0x34020070;
        public static int tm_fun_icon_usprof_empty_tip_cmr_pressed = 0x34020071;
        public static int tm_fun_image_filter_bar_confirm = 0x34020072;
        public static int tm_fun_image_filter_bar_divider = 0x34020073;
        public static int tm_fun_image_filter_bar_split = 0x34020074;
        public static int tm_fun_image_filter_bottom = 0x34020075;
        public static int tm_fun_image_filter_btn = 0x34020076;
        public static int tm_fun_image_filter_pro = 0x34020077;
        public static int tm_fun_image_filter_rotate = 0x34020078;
        public static int tm_fun_image_filter_rotate_default = 0x34020079;
        public static int tm_fun_image_filter_rotate_pressed = 0x3402007a;
        public static int tm_fun_image_filter_top = 0x3402007b;
        public static int tm_fun_interaction_btn_bg_rect = 0x3402007c;
        public static int tm_fun_item_click_selector = 0x3402007d;
        public static int tm_fun_label_clear_input = 0x3402007e;
        public static int tm_fun_label_item_bg = 0x3402007f;
        public static int tm_fun_label_topic_bg = 0x34020080;
        public static int tm_fun_love_guide_bg = 0x34020081;
        /**
         * 小手
         */
        public static int tm_fun_love_guide_hand = 0x34020082;
        public static int tm_fun_love_guide_wave = 0x34020083;
        public static int tm_fun_lw_drwb_new_user_guide_bg = 0x34020084;
        public static int tm_fun_lw_drwb_progress_drawable = 0x34020085;
        public static int tm_fun_lw_icon_kuang = 0x34020086;
        public static int tm_fun_mage_filter_bar_cancel = 0x34020087;
        public static int tm_fun_main_page_product_divider = 0x34020088;
        public static int tm_fun_mark_item_bg_selector = 0x34020089;
        public static int tm_fun_more_action_button = 0x3402008a;
        public static int tm_fun_more_camera_button = 0x3402008b;
        public static int tm_fun_more_close_button = 0x3402008c;
        public static int tm_fun_more_like_button = 0x3402008d;
        public static int tm_fun_more_user_button = 0x3402008e;
        public static int tm_fun_more_user_default_iamge = 0x3402008f;
        public static int tm_fun_order_comment_camera = 0x34020090;
        public static int tm_fun_order_comment_delete = 0x34020091;
        public static int tm_fun_order_comment_loading = 0x34020092;
        public static int tm_fun_order_comment_loading_1 = 0x34020093;
        public static int tm_fun_order_comment_loading_10 = 0x34020094;
        public static int tm_fun_order_comment_loading_2 = 0x34020095;
        public static int tm_fun_order_comment_loading_3 = 0x34020096;
        public static int tm_fun_order_comment_loading_4 = 0x34020097;
        public static int tm_fun_order_comment_loading_5 = 0x34020098;
        public static int tm_fun_order_comment_loading_6 = 0x34020099;
        public static int tm_fun_order_comment_loading_7 = 0x3402009a;
        public static int tm_fun_order_comment_loading_8 = 0x3402009b;
        public static int tm_fun_order_comment_loading_9 = 0x3402009c;
        public static int tm_fun_order_comment_ratingbar = 0x3402009d;
        public static int tm_fun_order_comment_reupload = 0x3402009e;
        public static int tm_fun_order_comment_star_empty = 0x3402009f;
        public static int tm_fun_order_comment_star_full = 0x340200a0;
        public static int tm_fun_order_comment_toast = 0x340200a1;
        public static int tm_fun_other_icon_default = 0x340200a2;
        public static int tm_fun_point_item_group = 0x340200a3;
        public static int tm_fun_post_like = 0x340200a4;
        public static int tm_fun_post_like_red = 0x340200a5;
        public static int tm_fun_product_icon = 0x340200a6;
        public static int tm_fun_product_list_talent_icon = 0x340200a7;
        public static int tm_fun_profile_header_mask = 0x340200a8;
        public static int tm_fun_profile_ic_gender_normal = 0x340200a9;
        public static int tm_fun_profile_ic_gender_press = 0x340200aa;
        public static int tm_fun_right_arrow = 0x340200ab;
        public static int tm_fun_round_corner_mask = 0x340200ac;
        public static int tm_fun_round_edittext_background = 0x340200ad;
        public static int tm_fun_scroll_to_top = 0x340200ae;
        public static int tm_fun_search_bar_bg = 0x340200af;
        public static int tm_fun_search_bar_clear_input = 0x340200b0;
        public static int tm_fun_search_bar_input_bg = 0x340200b1;
        public static int tm_fun_search_footer_selector = 0x340200b2;
        public static int tm_fun_search_list_selector = 0x340200b3;
        public static int tm_fun_search_tab_selector = 0x340200b4;
        public static int tm_fun_shape_circle_head_gray = 0x340200b5;
        public static int tm_fun_shape_circle_head_white = 0x340200b6;
        public static int tm_fun_sub_item_selector = 0x340200b7;
        public static int tm_fun_submit_activity_ic_multi_pic_delete = 0x340200b8;
        public static int tm_fun_submit_add_multi_pic = 0x340200b9;
        public static int tm_fun_submit_guide = 0x340200ba;
        public static int tm_fun_submit_post_help_icon = 0x340200bb;
        public static int tm_fun_submit_result_add = 0x340200bc;
        public static int tm_fun_submit_result_empty = 0x340200bd;
        public static int tm_fun_submit_result_exit = 0x340200be;
        public static int tm_fun_submit_result_refresh = 0x340200bf;
        public static int tm_fun_submit_result_round_corner = 0x340200c0;
        public static int tm_fun_submit_right_arrow = 0x340200c1;
        public static int tm_fun_talent_tag_image = 0x340200c2;
        public static int tm_fun_texture_corner_rect_bg = 0x340200c3;
        public static int tm_fun_texture_folder_bg = 0x340200c4;
        public static int tm_fun_texture_icon = 0x340200c5;
        public static int tm_fun_tip_icon = 0x340200c6;
        public static int tm_fun_tmall_yuan = 0x340200c7;
        public static int tm_fun_top_bar_icon_default = 0x340200c8;
        public static int tm_fun_top_bar_icon_unlogin = 0x340200c9;
        public static int tm_fun_topic_icon = 0x340200ca;
        public static int tm_fun_transverse_dividing_lines = 0x340200cb;
        public static int tm_fun_triangle_image = 0x340200cc;
        public static int tm_fun_video_play_icon = 0x7f02015b;
        public static int tm_fun_wangxin_shanchu_nm = 0x340200cd;
        public static int tm_fun_wangxin_shape_circle_head = 0x340200ce;
        public static int tm_fun_waterfall_follow_round_corner = 0x340200cf;
        public static int tm_fun_waterfall_item_background = 0x340200d0;
        public static int tm_fun_waterfall_list_header_edit_feed = 0x340200d1;
        public static int tm_fun_waterfall_list_header_my_title_edit_icon = 0x340200d2;
        public static int tm_fun_waterfall_list_header_my_title_edittext_icon = 0x340200d3;
        public static int tm_fun_waterfall_list_item_add_to_album_num = 0x340200d4;
        public static int tm_fun_waterfall_list_item_comment_num = 0x340200d5;
        public static int tm_fun_waterfall_list_item_like_num = 0x340200d6;
        public static int tm_fun_waterfall_unfollow_round_corner = 0x340200d7;
        public static int tm_fun_watermark = 0x340200d8;
        public static int tm_fun_widget_default_bg_selector = 0x340200d9;
        public static int tm_ic_logo = 0x7f02015c;
        public static int tm_ic_notification_normal = 0x7f02015d;
        public static int tm_icon_dividing_line = 0x7f02015e;
        public static int tm_icon_finish = 0x7f02015f;
        public static int tm_icon_item_default = 0x7f020160;
        public static int tm_imlab_action_bar_bg_selector = 0x7f020161;
        public static int tm_imlab_bg_post_detail_label = 0x7f020162;
        public static int tm_imlab_bg_post_detail_label_negative = 0x7f020163;
        /**
         * 已经购买角标
         */
        public static int tm_imlab_bought_label = 0x7f020164;
        public static int tm_imlab_corner_hollow_rect = 0x7f020165;
        public static int tm_imlab_corner_rect = 0x7f020166;
        public static int tm_imlab_crop_activity_divider = 0x7f020167;
        public static int tm_imlab_default_camera = 0x7f020168;
        public static int tm_imlab_down_arrow = 0x7f020169;
        public static int tm_imlab_icon_blend_paper_vignette = 0x7f02016a;
        public static int tm_imlab_icon_blend_spark = 0x7f02016b;
        public static int tm_imlab_icon_cat_cry = 0x7f02016c;
        /**
         * Amaro滤镜
         */
        public static int tm_imlab_icon_curve_amaro = 0x7f02016d;
        /**
         * Georgia滤镜
         */
        public static int tm_imlab_icon_curve_georgia = 0x7f02016e;
        public static int tm_imlab_icon_curve_jap = 0x7f02016f;
        public static int tm_imlab_icon_curve_pentex = 0x7f020170;
        public static int tm_imlab_icon_del = 0x7f020171;
        public static int tm_imlab_icon_filter_original = 0x7f020172;
        public static int tm_imlab_icon_photogrid_camera = 0x7f020173;
        public static int tm_imlab_icon_photopicker_done = 0x7f020174;
        /**
         * 文字标签删除按钮icon
         */
        public static int tm_imlab_icon_textlabel_del = 0x7f020175;
        /**
         * 文字标签缩放按钮icon
         */
        public static int tm_imlab_icon_textlabel_scale = 0x7f020176;
        public static int tm_imlab_icon_tmall = 0x7f020177;
        public static int tm_imlab_image_upload_giveup = 0x7f020178;
        public static int tm_imlab_image_upload_reupload = 0x7f020179;
        public static int tm_imlab_input_rect = 0x7f02017a;
        /**
         * 图片选择界面引导图
         */
        public static int tm_imlab_photo_picker_guide = 0x7f02017b;
        public static int tm_imlab_rotate_button_normal = 0x7f02017c;
        public static int tm_imlab_rotate_icon_new = 0x7f02017d;
        public static int tm_imlab_scale_button_fill = 0x7f02017e;
        public static int tm_imlab_scale_icon_fill_new = 0x7f02017f;
        public static int tm_imlab_scale_icon_fill_new_disable = 0x7f020180;
        public static int tm_imlab_search_bar_bg = 0x7f020181;
        public static int tm_imlab_white_bg_with_divider_shape = 0x7f020182;
        public static int tm_interfun_bubble_background = 0x7f020183;
        public static int tm_interfun_comment_corner_background = 0x7f020184;
        public static int tm_interfun_comment_list_item_spotlight_left = 0x7f020185;
        public static int tm_interfun_comment_list_item_spotlight_right = 0x7f020186;
        public static int tm_interfun_comment_mask = 0x7f020187;
        public static int tm_interfun_custom_emotion_item_bg = 0x7f020188;
        /**
         * 详情页锚点图标
         */
        public static int tm_interfun_detail_go_to_anchor = 0x7f020189;
        public static int tm_interfun_emotion_already_downloaded = 0x7f02018a;
        public static int tm_interfun_emotion_background_pressed = 0x7f02018b;
        public static int tm_interfun_emotion_btn_bg = 0x7f02018c;
        public static int tm_interfun_emotion_btn_red_bg = 0x7f02018d;
        public static int tm_interfun_emotion_custom_item_bg = 0x7f02018e;
        public static int tm_interfun_emotion_delete = 0x7f02018f;
        public static int tm_interfun_emotion_detail_bg = 0x7f020190;
        public static int tm_interfun_emotion_dotted_line_unit = 0x7f020191;
        public static int tm_interfun_emotion_download_cancel_normal = 0x7f020192;
        public static int tm_interfun_emotion_icon_add = 0x7f020193;
        public static int tm_interfun_emotion_icon_basic = 0x7f020194;
        public static int tm_interfun_emotion_icon_cloud = 0x7f020195;
        public static int tm_interfun_emotion_icon_custom = 0x7f020196;
        public static int tm_interfun_emotion_icon_del_normal = 0x7f020197;
        public static int tm_interfun_emotion_icon_del_press = 0x7f020198;
        public static int tm_interfun_emotion_icon_foreground = 0x7f020199;
        public static int tm_interfun_emotion_icon_select = 0x7f02019a;
        public static int tm_interfun_emotion_icon_selected = 0x7f02019b;
        public static int tm_interfun_emotion_icon_setting = 0x7f02019c;
        public static int tm_interfun_emotion_icon_sjb = 0x7f02019d;
        public static int tm_interfun_emotion_icon_store = 0x7f02019e;
        public static int tm_interfun_emotion_icon_sync = 0x7f02019f;
        public static int tm_interfun_emotion_icon_sz = 0x7f0201a0;
        public static int tm_interfun_emotion_icon_xyer = 0x7f0201a1;
        public static int tm_interfun_emotion_list_item_selector = 0x7f0201a2;
        public static int tm_interfun_emotion_new_flag = 0x7f0201a3;
        public static int tm_interfun_emotion_preview_bg = 0x7f0201a4;
        public static int tm_interfun_emotion_progress_appitem = 0x7f0201a5;
        /**
         * 红色样式
         */
        public static int tm_interfun_emotion_red_btn_bg = 0x7f0201a6;
        public static int tm_interfun_emotion_red_btn_disable = 0x7f0201a7;
        public static int tm_interfun_emotion_remove_btn_bg = 0x7f0201a8;
        public static int tm_interfun_emotion_round_dot = 0x7f0201a9;
        public static int tm_interfun_emotion_round_dot_selected = 0x7f0201aa;
        public static int tm_interfun_emotion_sort_drag = 0x7f0201ab;
        public static int tm_interfun_emotion_tab_normal = 0x7f0201ac;
        public static int tm_interfun_emotion_tab_selected = 0x7f0201ad;
        public static int tm_interfun_hand = 0x7f0201ae;
        public static int tm_interfun_ic_avatar_default = 0x7f0201af;
        public static int tm_interfun_ic_menu_save = 0x7f0201b0;
        public static int tm_interfun_ic_reply = 0x7f0201b1;
        public static int tm_interfun_ic_reply_spotlight = 0x7f0201b2;
        public static int tm_interfun_image_viewer_comment = 0x7f0201b3;
        /**
         * 图片编辑按钮
         */
        public static int tm_interfun_image_viewer_edit = 0x7f0201b4;
        public static int tm_interfun_image_viewer_favorite = 0x7f0201b5;
        public static int tm_interfun_image_viewer_file_download = 0x7f0201b6;
        public static int tm_interfun_image_viewer_share = 0x7f0201b7;
        public static int tm_interfun_input_corner_background = 0x7f0201b8;
        public static int tm_interfun_kol_add_goods_enable = 0x7f0201b9;
        public static int tm_interfun_kol_add_img_bg = 0x7f0201ba;
        public static int tm_interfun_kol_add_pic_disable = 0x7f0201bb;
        public static int tm_interfun_kol_add_pic_enable = 0x7f0201bc;
        public static int tm_interfun_kol_bg_input = 0x7f0201bd;
        public static int tm_interfun_kol_bg_input_normal = 0x7f0201be;
        public static int tm_interfun_kol_choose_store_arrow_icon = 0x7f0201bf;
        public static int tm_interfun_kol_remove_pic_icon = 0x7f0201c0;
        public static int tm_interfun_kol_switch_emotion_icon = 0x7f0201c1;
        public static int tm_interfun_kol_switch_emotion_icon_disable = 0x7f0201c2;
        public static int tm_interfun_kol_swtich_keyboard_icon = 0x7f0201c3;
        public static int tm_interfun_layer_close_button = 0x7f0201c4;
        public static int tm_interfun_like_background = 0x7f0201c5;
        public static int tm_interfun_like_text_background = 0x7f0201c6;
        public static int tm_interfun_reply_activity_emoticon_icon = 0x7f0201c7;
        public static int tm_interfun_reply_activity_ic_delete_pic = 0x7f0201c8;
        public static int tm_interfun_reply_activity_item_icon = 0x7f0201c9;
        public static int tm_interfun_reply_activity_pic_icon = 0x7f0201ca;
        public static int tm_interfun_reply_bar_input_bg = 0x7f0201cb;
        public static int tm_interfun_reply_delete_emoticon = 0x7f0201cc;
        public static int tm_interfun_reply_item_bg = 0x7f0201cd;
        public static int tm_interfun_reply_list_divider = 0x7f0201ce;
        public static int tm_interfun_reward_send_select_button = 0x7f0201cf;
        public static int tm_interfun_reward_send_unselect_button = 0x7f0201d0;
        /**
         * 打赏
         */
        public static int tm_interfun_reward_title_background = 0x7f0201d1;
        public static int tm_interfun_undo = 0x7f0201d2;
        public static int tm_live_detail_background_image = 0x340200da;
        /**
         * 直播详情副标题背景
         */
        public static int tm_live_detail_live_subtitle_background = 0x340200db;
        /**
         * 有预约提醒
         */
        public static int tm_live_has_alarm_image = 0x340200dc;
        public static int tm_live_image_price_background = 0x340200dd;
        /**
         * 直播 点赞icon
         */
        public static int tm_live_like_icon = 0x340200de;
        public static int tm_live_location_icon = 0x340200df;
        public static int tm_live_main_image_mask_view = 0x340200e0;
        /**
         * 无预约提醒
         */
        public static int tm_live_not_alarm_image = 0x340200e1;
        public static int tm_live_play_image = 0x340200e2;
        public static int tm_live_play_status_background = 0x340200e3;
        public static int tm_live_playing_icon = 0x340200e4;
        public static int tm_live_preparation_icon = 0x340200e5;
        public static int tm_live_round_head_mask_image = 0x340200e6;
        public static int tm_live_view_number_icon = 0x340200e7;
        public static int tm_load_cat_end = 0x7f0201d3;
        public static int tm_load_cat_fail = 0x7f0201d4;
        public static int tm_load_cat_full = 0x7f0201d5;
        public static int tm_loading_cat_1 = 0x7f0201d6;
        public static int tm_loading_cat_10 = 0x7f0201d7;
        public static int tm_loading_cat_11 = 0x7f0201d8;
        public static int tm_loading_cat_12 = 0x7f0201d9;
        public static int tm_loading_cat_13 = 0x7f0201da;
        public static int tm_loading_cat_14 = 0x7f0201db;
        public static int tm_loading_cat_15 = 0x7f0201dc;
        public static int tm_loading_cat_16 = 0x7f0201dd;
        public static int tm_loading_cat_17 = 0x7f0201de;
        public static int tm_loading_cat_18 = 0x7f0201df;
        public static int tm_loading_cat_19 = 0x7f0201e0;
        public static int tm_loading_cat_2 = 0x7f0201e1;
        public static int tm_loading_cat_20 = 0x7f0201e2;
        public static int tm_loading_cat_3 = 0x7f0201e3;
        public static int tm_loading_cat_4 = 0x7f0201e4;
        public static int tm_loading_cat_5 = 0x7f0201e5;
        public static int tm_loading_cat_6 = 0x7f0201e6;
        public static int tm_loading_cat_7 = 0x7f0201e7;
        public static int tm_loading_cat_8 = 0x7f0201e8;
        public static int tm_loading_cat_9 = 0x7f0201e9;
        public static int tm_loading_item_1 = 0x7f0201ea;
        public static int tm_loading_item_2 = 0x7f0201eb;
        public static int tm_loading_item_3 = 0x7f0201ec;
        public static int tm_loading_item_4 = 0x7f0201ed;
        public static int tm_loading_item_5 = 0x7f0201ee;
        public static int tm_loading_pull_01 = 0x7f0201ef;
        public static int tm_loading_pull_02 = 0x7f0201f0;
        public static int tm_loading_pull_03 = 0x7f0201f1;
        public static int tm_loading_pull_04 = 0x7f0201f2;
        public static int tm_loading_pull_05 = 0x7f0201f3;
        public static int tm_loading_pull_06 = 0x7f0201f4;
        public static int tm_loading_pull_07 = 0x7f0201f5;
        public static int tm_loading_pull_08 = 0x7f0201f6;
        public static int tm_loading_pull_09 = 0x7f0201f7;
        public static int tm_loading_pull_10 = 0x7f0201f8;
        public static int tm_loading_pull_11 = 0x7f0201f9;
        public static int tm_loading_pull_12 = 0x7f0201fa;
        public static int tm_loading_pull_13 = 0x7f0201fb;
        public static int tm_loading_pull_14 = 0x7f0201fc;
        public static int tm_loading_pull_15 = 0x7f0201fd;
        public static int tm_loading_pull_16 = 0x7f0201fe;
        public static int tm_loading_pull_17 = 0x7f0201ff;
        public static int tm_loading_pull_18 = 0x7f020200;
        public static int tm_loading_pull_19 = 0x7f020201;
        public static int tm_loading_pull_20 = 0x7f020202;
        public static int tm_loading_pull_21 = 0x7f020203;
        public static int tm_loading_pull_22 = 0x7f020204;
        public static int tm_loading_release_01 = 0x7f020205;
        public static int tm_loading_release_02 = 0x7f020206;
        public static int tm_loading_release_03 = 0x7f020207;
        public static int tm_loading_release_04 = 0x7f020208;
        public static int tm_loading_release_05 = 0x7f020209;
        public static int tm_loading_release_06 = 0x7f02020a;
        public static int tm_loading_release_07 = 0x7f02020b;
        public static int tm_loading_release_08 = 0x7f02020c;
        public static int tm_loading_release_09 = 0x7f02020d;
        public static int tm_loading_release_10 = 0x7f02020e;
        public static int tm_loading_release_11 = 0x7f02020f;
        public static int tm_loading_release_12 = 0x7f020210;
        public static int tm_loading_release_13 = 0x7f020211;
        public static int tm_loading_release_14 = 0x7f020212;
        public static int tm_loading_release_15 = 0x7f020213;
        public static int tm_loading_release_16 = 0x7f020214;
        public static int tm_media_icon_audio_track_close = 0x7f020215;
        public static int tm_media_icon_audio_track_next = 0x7f020216;
        public static int tm_media_icon_audio_track_next_normal = 0x7f020217;
        public static int tm_media_icon_audio_track_next_pressed = 0x7f020218;
        public static int tm_media_icon_audio_track_pause = 0x7f020219;
        public static int tm_media_icon_audio_track_pause_normal = 0x7f02021a;
        public static int tm_media_icon_audio_track_pause_pressed = 0x7f02021b;
        public static int tm_media_icon_audio_track_play = 0x7f02021c;
        public static int tm_media_icon_audio_track_play_normal = 0x7f02021d;
        public static int tm_media_icon_audio_track_play_pressed = 0x7f02021e;
        public static int tm_media_icon_audio_track_prev = 0x7f02021f;
        public static int tm_media_icon_audio_track_prev_normal = 0x7f020220;
        public static int tm_media_icon_audio_track_prev_pressed = 0x7f020221;
        public static int tm_media_icon_biz_tianmaoredian = 0x7f020222;
        public static int tm_media_icon_default_grey_cat = 0x7f020223;
        public static int tm_menukit_item_selector = 0x7f020224;
        public static int tm_menukit_menu = 0x7f020225;
        public static int tm_mtabbar_red_rectangle = 0x7f020226;
        public static int tm_mtabbar_red_round = 0x7f020227;
        public static int tm_mui_bg_black_shape = 0x7f020228;
        public static int tm_mui_bg_dashline_vertical = 0x7f020229;
        public static int tm_mui_bg_grey_shape = 0x7f02022a;
        public static int tm_mui_bg_input = 0x7f02022b;
        public static int tm_mui_bg_input_normal = 0x7f02022c;
        public static int tm_mui_bike = 0x7f02022d;
    }
}
