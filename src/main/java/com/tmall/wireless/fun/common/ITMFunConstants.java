/*
 * Holds constants for one feature area: event names for user tracking, keys for extras and stored
 * preferences, and remote method names. Some are top-level fields and some sit in nested
 * interfaces grouped by screen or purpose. Every interface field is implicitly public static
 * final, and every nested interface here is implicitly public static, so the explicit modifiers on
 * some lines change nothing. The interface extends ITMBaseConstants, so a class implementing it
 * can use both sets of names unqualified. Each field is a compile-time constant, so its value is
 * copied into callers' class files, and changing a value takes effect only after those callers are
 * recompiled.
 */
package com.tmall.wireless.fun.common;

import com.tmall.wireless.common.core.ITMBaseConstants;

/**
 * 常用常量
 */
public interface ITMFunConstants extends ITMBaseConstants  {
    /**
     * Unlike the dotted names in MTOPAPI, this value has no readable service or method part. Keep
     * it exactly as written, because a caller using it passes the literal string.
     */
    String API_METHOD_POST_GET_MY_MSG = "tube.rBxt";

    /**
     * Event names for the order-rating screen: a submit button and two switches. Only the value
     * text reaches any receiver, so renaming a constant is harmless, but editing a value changes
     * the string that callers send.
     */
    String BS_ORDER_RATE_SUBMIT = "Button_Submit";
    String BS_ORDER_RATE_ANNONY = "Switch_Anonym";
    String BS_ORDER_RATE_SHARE_TO_FUN = "Switch_ShareToFun";

    /**
     * These two values come after a rating succeeds, one for each destination button; they are
     * separate from the three above so the outcome can be told apart.
     */
    String BS_ORDER_RATE_SUCCEED_GO_TO_PREORDER = "Button_GoToPreOrder";
    String BS_ORDER_RATE_SUCCEED_GO_TO_FUN = "Button_GoToFun";

    /**
     * CT_ values mix separators: hyphen, underscore, or none. For example "Tab-UserprofilePosts"
     * sits next to "Tab_UserprofileLike" and "FeedStreamLike". Matching is by exact text, so keep
     * each value as written rather than normalizing it.
     */
    String CT_BUTTON_FEED_STREAM_COMMENT = "FeedStreamComment";
    String CT_BUTTON_FEED_STREAM_LABEL = "FeedStreamLabel";
    String CT_BUTTON_FEED_STREAM_LIKE = "FeedStreamLike";
    String CT_TAB_USERPROFILE_POSTS = "Tab-UserprofilePosts";
    String CT_TAB_USERPROFILE_COLLECTS = "Tab-UserprofileAlbums";
    String CT_TAB_USERPROFILE_LIKE = "Tab_UserprofileLike";
    String CT_BUTTON_SEND_POST = "Button-SendPost";
    String CT_BUTTON_USERPROFILE_SAVE_QRCODE = "Button-UserprofileSaveQRCode";//## 保存二维码至本地
    String CT_BUTTON_USERPROFILE_QRCODE = "Button-UserprofileGenerateQRCode";//## 生成用户二维码
    String CT_BUTTON_FEED_STREAM_MORE_ACTION = "FeedStream-MoreAction";
    String CT_BUTTON_FEED_STREAM_MORE_LIKER = "FeedStream-MoreLiker";
    String CT_BUTTON_FEED_STREAM_LIKER_AVATAR = "FeedStream-LikerAvatar";
    String CT_BUTTON_FEED_STREAM_USER_AVATAR = "FeedStream-UserAvatar";
    String CT_BUTTON_FEED_DETAIL_COMMENT = "FeedDetail-Comment";
    /**
     * Pin and unpin form a pair of values for the two states of one toggle, and PIN_LABEL and
     * UNPIN_LABEL in MTOPAPI follow the same pairing.
     */
    String CT_BUTTON_LABEL_PIN = "Button-LabelPin";
    String CT_BUTTON_LABEL_UNPIN = "Button-LabelUnPin";
    String CT_BUTTON_LABELDETAIL_NEW_LSIT = "Button-LabelDetailNew";
    String CT_BUTTON_LABELDETAIL_HOT_LSIT = "Button-LabelDetailHot";
    String CT_BUTTON_LABELDETAIL_SHARE = "Button-Topic-ShareAction";
    /**
     * Four camera entry buttons differ only in their suffix (pp, item, other, ht). Any code that
     * tells them apart must compare the full value.
     */
    String CT_BUTTON_LABEL_BRAND_CAMERA = "Button_camera_pp";
    String CT_BUTTON_LABEL_ITEM_CAMERA = "Button_camera_item";
    String CT_BUTTON_LABEL_OTHER_CAMERA = "Button_camera_other";
    String CT_BUTTON_LABEL_TOPIC_CAMERA = "Button_camera_ht";
    String CT_VIDEO_GUIDE_11 = "videoguide11";
    String CT_VIDEO_PLAY = "videoplay";
    String CT_ACTION_LABEL_SEARCH = "Button-SearchLabel";
    /**
     * The label-detail group covers jump, load-more, refresh and two display styles. GRID_STYLE
     * and FEED_STYLE are the two choices of one style switch.
     */
    String CT_BUTTON_LABEL_DETAIL_ACTION_JUMP = "LabelDetailActionJump";
    String CT_ACTION_LABEL_DETAIL_BANNER_JUMP = "LabelDetailBannerJump";
    String CT_BUTTON_LABEL_DETAIL_LOAD_MORE = "LabelDetailLoadMore";
    String CT_BUTTON_LABEL_DETAIL_REFRESH = "LabelDetailRefresh";
    String CT_BUTTON_LABEL_DETAIL_GRID_STYLE = "LabelDetailGridStyle";
    String CT_BUTTON_LABEL_DETAIL_FEED_STYLE = "LabelDetailFeedStyle";
    String CT_BUTTON_ENTER_PINNED_LABELS = "Tab-UserprofilePin";
    String CT_BUTTON_SUMBIT_USER_PROFILE = "Button-UserprofileEditUpload";
    String CT_BUTTON_ENTER_EDIT_USER_PROFILE = "Button-UserprofileEdit";
    String CT_CELL_BRAND_SHOW_TOPIC = "Cell-BrandShowTopic";
    String CT_IHAVE_GUIDE_CREATE_POST = "Button-SendPost-Guide";
    String CT_BUTTON_USERPROFILE_SEARCH = "UserprofileSearch";
    /**
     * Follow and unfollow are a pair. FOCUS and FOLLOWEE are separate values, so a handler that
     * records one must not reuse another's string.
     */
    String CT_BUTTON_USERPROFILE_FOLLOW = "UserprofileFollow";
    String CT_BUTTON_USERPROFILE_UNFOLLOW = "UserprofileUnfollow";
    String CT_BUTTON_USERPROFILE_FOCUS = "UserprofileFocus";
    String CT_BUTTON_USERPROFILE_FOLLOWEE = "UserprofileFollowee";



    // ------------------ app跳转外部相机key  ------------------
    /** 相机跳转外部需要的key **/
    String KEY_INTENT_POST_DETAIL_CALLERNAME = "from";
    /**
     * The camera group's keys cover an image filter path, the image, its width and height, and
     * filter, crop and front-camera options. Several values spell "camear" while others spell
     * "camera". Extras are found by exact string, so sender and receiver must both go through
     * these constants rather than retyping the text.
     */
    String KEY_INTENT_IMAGE_FILTER_PATH = "key_intent_image_filter_path";
    String KEY_INTENT_CAMEAR_IMAGE = "key_intent_camear_image";
    String KEY_INTENT_CAMEAR_IMAGE_WIDTH = "key_intent_camear_width";
    String KEY_INTENT_CAMEAR_IMAGE_HEIGHT = "key_intent_camear_height";
    String KEY_INTENT_CAMEAR_NEED_FILTER = "key_intent_camera_need_filter";
    String KEY_INTENT_CAMEAR_NEED_CROP = "key_intent_camera_need_crop";
    String KEY_INTENT_CAMEAR_FRONT="key_intent_camera_front";
    // -----------------  app跳转外部相机key end  ------------------
    String KEY_UT_FEED_ID = "key_feed_id";
    /**
     * The shown-time keys come one per content kind (feed, album, topic). KEY_UT_Album_SHOWN_TIME
     * keeps a capital A in both name and value, and a lookup with "album" in lower case would not
     * find it.
     */
    String KEY_UT_FEED_SHOWN_TIME = "key_feed_shown_time";
    String KEY_UT_Album_SHOWN_TIME = "key_Album_shown_time";
    String KEY_UT_TOPIC_SHOWN_TIME = "key_topic_shown_time";
    /**
     * This is an event name, separate from the KEY_UT_ keys above: "fun_feed_list-itemShow"
     * differs in both text and role from "key_feed_shown_time".
     */
    String UT_FEED_SHOWN_TIME = "fun_feed_list-itemShow";
    /**
     * The step values come in prev/next pairs for the image-edit and post-edit stages. The rotate
     * and delete label values below belong to the same post-edit stage.
     */
    String IMAGE_EDIT_PREV_STEP = "image_edit_prev_step";
    String IMAGE_EDIT_NEXT_STEP = "image_edit_next_step";
    String POST_EDIT_PREV_STEP = "post_edit_prev_step";
    String POST_EDIT_NEXT_STEP = "post_edit_next_step";
    String POST_SUBMIT_BACK = "post_submit_back";
    String POST_EDIT_ROTATE_LABEL = "post_edit_rotate_label";
    String POST_EDIT_DELETE_LABEL = "post_edit_delete_label";
    // -----------------  存储sharePreference相关常用key  ------------------
    /** sharePreferenceKey **/
    String SHARED_PREFERENCES_KEY = "com.tmall.wireless.fun.pref";
    // 第一次进入相册列表
    String PREF_KEY_FIRST_ENTER_ALBUM = "key_first_enter_album";
    // -----------------  app跳转Intent key  ------------------
    /** intent是loadList的key **/
    String KEY_INTENT_POST_USER_LIST_TYPE = "intent_post_user_list_type";
    /** intent是loadist的value **/
    String LISTTYPE_IHAVE = "范儿";
    /**intent是发布时相机的key**/
    public static final String KEY_INTENT_FUN_POSTCREATE_CAMERA = "intent_fun_postcreate_camera";
    @Deprecated
    public static final String KEY_INTENT_FUN_POSTCREATE_WITHOUT_VIDEO = "intent_fun_postcreate_video_hidden";
    /** intent是要传post id的key **/
    String KEY_INTENT_POST_ID = "key_intent_post_id";
    /** intent是要传label id的key **/
    String KEY_INTENT_POST_LABEL_ID = "key_intent_post_label_id";
    /** intent是要传label relation的key **/
    String KEY_INTENT_POST_LABEL_RELATION_ID = "key_intent_post_label_relation_id";
    /** intent是要传label item id的key **/
    String KEY_INTENT_POST_LABEL_ITEM_ID = "key_intent_post_label_item_id";
    /** intent是图片list的key **/
    String KEY_INTENT_IMAGE_RESULT = "key_intent_image_result";
    /**
     * KEY_INTENT_IMAGE_RESULT and this path key are distinct strings, so the result list and a
     * single path can travel in one Intent without one overwriting the other.
     */
    String KEY_INTENT_IMAGE_PATH = "key_intent_image_path";
    /** intent需要刷新key **/
    String KEY_INTENT_POST_NEED_REFRESH = "intent_post_need_refresh";
    /** intent是业务数据的key **/
    String KEY_INTENT_POST_POST_ID = "intent_post_post_id";
    /**
     * These keys follow the "intent_post_" pattern, while KEY_INTENT_POST_ID and its neighbours
     * above use "key_intent_post_". The two similar names KEY_INTENT_POST_ID and
     * KEY_INTENT_POST_POST_ID have different values, so writer and reader must use the same
     * constant.
     */
    String KEY_INTENT_POST_LABEL_INFO = "intent_post_label_info";
    String KEY_INTENT_POST_SEARCH_SUGGEST = "intent_post_search_suggest_msg";
    String KEY_INTENT_POST_ALBUM_ID = "intent_post_album_id";
    String KEY_INTENT_POST_ALBUM_NAME = "intent_post_album_name";
    String KEY_INTENT_IMAGE_FILTER_INDEX = "intent_post_image_filter_index";
    /**
     * Action, position and change-flag keys for a comment. Because each is a separate key, a
     * receiver can read the position even when no action was sent.
     */
    String KEY_INTENT_POST_COMMENT_ACTION = "key_intent_post_comment_action";
    String KEY_INTENT_POST_COMMENT_POSITION = "key_intent_post_comment_position";
    String KEY_INTENT_POST_COMMENT_VARY = "key_intent_post_comment_vary";
    /**
     * The profile can be passed as a JSON string, plus a flag saying whether it is the viewer's
     * own. User id and nick have their own keys below.
     */
    String KEY_INTENT_POST_USER_PROFILE_IS_MYSELF = "intent_post_user_profile_is_myself";
    String KEY_INTENT_POST_USER_PROFILE_JSON = "intent_post_user_profile_json";
    String KEY_INTENT_POST_USER_ID = "key_intent_post_user_id";
    String KEY_INTENT_POST_POST_INTERJUMP = "key_intent_post_post_interjump";
    String KEY_INTENT_POST_USER_NICK = "intent_post_usernick";
    /**
     * Deprecated like the camera video key above. References compile with a warning, and the value
     * is unchanged.
     */
    @Deprecated
    String KEY_INTENT_FUN_VIDEO = "key_intent_fun_video";
    /**
     * KEY_INTENT_ACM and KEY_INTENT_SCM are separate keys with similar values. Mixing them up
     * would not fail at compile time, only by reading the wrong extra.
     */
    String KEY_INTENT_FUN_EVENT = "key_intent_fun_event";
    String KEY_INTENT_FROM_1ST_SIGHT = "key_intent_from_1st_sight";
    String KEY_INTENT_ACM = "key_intent_acm";
    String KEY_INTENT_SCM = "key_intent_scm";
    String KEY_INTENT_ALBUM_LIST_SELECT_ONLY = "key_intent_album_list_select_only";
    String KEY_INTENT_FEEDBACKSRC = "key_intent_feedback_src";
    /**
     * These values are in camel case, unlike the snake-case keys around them. They are matched as
     * written, including the "bussinessType" spelling, so always read and write them through these
     * constants.
     */
    String KEY_INTENT_POST_BUSINESS_KEY = "businessKey";
    String KEY_INTENT_POST_BUSINESS_TYPE = "bussinessType";


    /** 调起单页相关 **/
    String KEY_INTENT_QUESTIONNAIRE_SINGLE_URL = "key_intent_questionnaire_single_url";
    /**
     * Any code reading this value gets exactly "tmallfun". Changing it changes every caller after
     * recompilation, since the value is inlined.
     */
    String MTOP_BIZ_CODE = "tmallfun";

    /**
     * "label_id" and "label_name" are short, generic values. In any map they are written to, they
     * occupy the same key as any other entry spelled the same.
     */
    String KEY_STAV2_LABEL_ID = "label_id";
    String KEY_STAV2_LABEL_NAME = "label_name";


    /**
     * These are bit flags: 1 and 1 << 1 = 2. They can be OR-ed into 3 and each tested with a mask,
     * as in (3 & REFRESH_VALUE_RESET) != 0, which is true.
     */
    int REFRESH_VALUE_NORITY = 1;
    int REFRESH_VALUE_RESET = 1 << 1;

    // businessType
    public interface BusinessType {
        /**
         * The values are 1, 2, and (1 << 1) + 1 = 3. Since 3 is GENERIC_POST | POST_LIST, a mask
         * test such as (type & POST_LIST) != 0 is true for both 2 and 3. Compare these three with
         * == rather than as flags.
         */
        int GENERIC_POST = 1;
        int POST_LIST = 1 << 1;
        int ALBUM_POST_LIST = (1 << 1) + 1;
    }

    /**
     * Remote method names. Most share one dotted prefix followed by a service class and method.
     * COMMENT_SUBMIT and COMMENT_RENDER use other prefixes, so code that builds or splits names by
     * that shared prefix would not fit those two.
     */
    public interface MTOPAPI {

        // 获取买家最近购买的商品
        String GET_BUYER_RECENT_ITEMS = "mtop.tmall.sak.funer.SorMiscMtopApi.getBuyerRecentItems";

        // 获取帖子列表
        String GET_POSTS_BY_LABEL = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByLabel";
        // 获取和我相关的话题二级页
        String GET_MI_POST = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getMiPost";
        // 获取帖子列表(新)
        String GET_GENERIC_POST = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getGenericPosts";
        // 获取话题列表
        String GET_TOPIC_POST_LIST = "mtop.tmall.sak.funer.SorLabelMtopApi.fetchGenericLabels";
        // 获取获赞的帖子列表
        String GET_GENERIC_BY_LIKE = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsLikedBy";

        // 获取话题提示
        String GET_LABEL_HINT = "mtop.tmall.sak.funer.SorLabelMtopApi.hint";
        // 获取用户相册
        String FETCH_ALBUMS_BY_OWNER_ID = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.fetchAlbumsByOwnerId";
        // 获取可收藏帖子的用户相册
        String FETCH_ALBUMS_BY_OWNER_ID_FOR_COLLECT = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.fetchAlbumsByOwnerIdForCollect";
        // 新建相册
        String ADD_ALBUM = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.addAlbum";
        // 获取相册详情
        String FETCH_ALBUM_BY_ALBUM_ID = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.fetchAlbumByAlbumId";
        /**
         * Edit and delete sit beside add and fetch for albums. All four name the same service
         * class and differ only in the last segment.
         */
        String EDIT_ALBUM = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.editAlbum";
        String DELETE_ALBUM = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.deleteAlbum";
        // 关注专辑
        String FOLLOW_ALBUM = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.followAlbum";
        /**
         * Follow and unfollow album are a pair. The matching user pair is USER_FOLLOW and
         * USER_UNFOLLOW below, on a different service class.
         */
        String UNFOLLOW_ALBUM = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.unfollowAlbum";

        // 新发post
        String SEND_POST = "mtop.tmall.sak.funer.SorPostServiceMtopApi.postV2";
        // 收藏帖子到相册
        String ADD_POST_TO_ALBUM = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.collectPost";
        // 从相册移除帖子
        String REMOVE_POST_FROM_ALBUM = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.removeFromAlbum";
        // 点赞帖子
        String POST_LIKE = "mtop.tmall.sak.funer.SorPostServiceMtopApi.like";
        // 取消点赞
        String POST_UN_LIKE = "mtop.tmall.sak.funer.SorPostServiceMtopApi.unlike";
        // 删除post
        String POST_DELETE = "mtop.tmall.sak.funer.SorPostServiceMtopApi.delete";
        // 删除回复
        String POST_DELETE_REPLY = "mtop.tmall.sak.funer.SorPostServiceMtopApi.deleteReply";
        // 回复post
        String POST_REPLY = "mtop.tmall.sak.funer.SorPostServiceMtopApi.reply";
        // 不喜欢
        String DISLIKE_POST = "mtop.tmall.sak.funer.SorPostServiceMtopApi.dislike";
        // 举报
        String POST_REPORT = "mtop.tmall.sak.funer.SorPostServiceMtopApi.report";
        // 举报回复
        String POST_REPORT_REPLY = "mtop.tmall.sak.funer.SorPostServiceMtopApi.reportReply";
        // 获取消息中心消息
        String GET_MESSAGE = "mtop.tmall.sak.funer.SorMessageMtopApi.fetchBoxMessages";
        // 编辑个人资料
        String EDIT_PROFILE = "mtop.tmall.sak.funer.SorUserServiceMtopApi.editProfile";
        // 获取帖子内商品列表
        String GET_ITEMS_IN_POST = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getItemsInPost";
        // 新建话题
        String ADD_LABEL = "mtop.tmall.sak.funer.SorLabelMtopApi.addLabel";
        // 获取用户profile信息
        String FETCH_USER_PROFILE = "mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchProfile";
        // 获取回复
        String GET_POST_REPLIES = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getReplies";
        // 获取post或者label分享信息
        String FETCH_POST_SHARE = "mtop.tmall.sak.funer.SorPostServiceMtopApi.fetchPostShare";
        /**
         * Label share and detail use the label service, while FETCH_POST_SHARE above uses the post
         * service. Post and label sharing therefore call different methods.
         */
        String FETCH_LABEL_SHARE = "mtop.tmall.sak.funer.SorLabelMtopApi.fetchLabelShare";
        String FETCH_LABEL_DETAIL = "mtop.tmall.sak.funer.SorLabelMtopApi.fetchLabelDetail";
        // 点赞列表
        String FETCH_LIKES = "mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchLikers";
        // 关注,粉丝列表
        String FETCH_FOLLOWERS = "mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchFollowers";
        /**
         * Followers and followings differ only in the method segment: fetchFollowers versus
         * fetchFollowings.
         */
        String FETCH_FOLLOWINGS = "mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchFollowings";
        // 关注/取关某个用户
        String USER_FOLLOW = "mtop.tmall.sak.funer.SorUserServiceMtopApi.follow";
        /**
         * Unfollow mirrors USER_FOLLOW. The two differ only by the "un" in the last segment.
         */
        String USER_UNFOLLOW = "mtop.tmall.sak.funer.SorUserServiceMtopApi.unfollow";
        // 获取可用于标签的买家商品
        String FETCH_LABELABLE_PRODUCTS_v2 = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getBuyerItemsForLabel";
        // 获取发帖上下文
        String GET_NEW_POST_CONTEXT = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getNewPostContext";
        // 发帖前检查
        String SEND_POST_CHECK = "mtop.tmall.sak.funer.SorPostServiceMtopApi.prePostCheck";
        // rich发帖接口
        String SEND_RICH_POST = "mtop.tmall.sak.funer.SorPostServiceMtopApi.richNewPost";
        // 更新图片标签信息
        String UPDATE_IMAGE_WITH_LABELS = "mtop.tmall.sak.funer.SorPostServiceMtopApi.updateImageWithLabels";
        // 获取举报原因
        String GET_ALL_REPORT_REASON = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getAllReportReasons";
        // 获取收藏tab
        String FETCH_FAV_TAB = "mtop.tmall.sak.funer.SorHomeChannelServiceMtopApi.fetchFavorTab";
        // 获取新帖提示
        String FETCH_NEW_POST_PROMPT = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getNewPostPrompt";
        // 获取页面运营通知
        String FETCH_HOME_NOTIFICATION = "mtop.tmall.sak.funer.SorHomeChannelServiceMtopApi.fetchHomeNotification";
        // 提交评价
        String COMMENT_SUBMIT ="mtop.tmall.tmallratewrite.submitrate";
        // 获取评论渲染
        String COMMENT_RENDER ="com.tmall.ratewrite.raterender";
        // 获取相册下的帖子
        String GET_POSTS_BY_ALBUM = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByAlbum";
        // 更新用户尝试编辑资料状态
        String UPDATE_TRIED_EDIT_PROFILE = "mtop.tmall.sak.funer.SorUserServiceMtopApi.updateTriedEditProfile";
        // 获取我的话题
        String FETCH_MY_LABELS = "mtop.tmall.sak.funer.SorLabelMtopApi.fetchMyLabels";
        // 获取话题下热门帖子
        String GET_HOT_POSTS_BY_LABEL = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getHotPostsByLabel";
        // 首页banner
        String INDEX_BANNER = "mtop.tmall.sak.funer.PromoHolderInfoMtopApi.indexBanner";
        //Pin Label
        String PIN_LABEL = "mtop.tmall.sak.funer.SorLabelMtopApi.pinLabel";
        //UnPin Label
        String UNPIN_LABEL = "mtop.tmall.sak.funer.SorLabelMtopApi.unpinLabel";

        //获取作者的帖子
        String GET_POSTS_BY_AUTHOR = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByAuthor";

        // 获取个性推荐分类tab
        String FETCH_HOME_CHANNEL = "mtop.tmall.sak.funer.SorHomeChannelServiceMtopApi.fetchHomeChannel";

        //搜索用户接口
        String SEARCH_USER = "mtop.tmall.sak.funer.SorUserServiceMtopApi.searchUser";

        //获取参与者
        String FETCH_HOINERS = "mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchJoiners";
    }


    // 页面埋点常量
    public interface STA {

        /**
         * Control names for the home banner, image editing, product lists and post editing. Values
         * such as "Button_PhotoFiltter_Tag" and "Button-SelecteLabel" are exact strings and must
         * be kept as written.
         */
        public interface CTL {
            String HOMEPG_BANNER_CLICK = "Banner_Click";
            String IMGEDT_TEXTURE_SEL = "Button_Watermark_Selected";
            String IMGEDT_TEXTURE_DEL = "Button_Watermark_Remove";
            String IMGEDT_FILTER_SEL = "Button_Filter_Clicked";
            String PSTPRD_LIST_CART = "Shoppingcart_click";
            String PSTPRD_LIST_TRADED = "tradedone_click";
            String PSTEDT_ADD_TOPIC_LABEL = "Button-AddTopic";
            String PSTEDT_ADD_LABEL = "Button-AddLabel";
            String SDPOST_SELECT_ALBUM = "Button_SendPost_SelectList";
            String IMGEDT_TEXTURE_TAB_CLK = "Button_Watermark_Tag";
            String IMGEDT_FILTER_TAB_CLK = "Button_PhotoFiltter_Tag";
            String PSTEDT_SELECT_LABEL = "Button-SelecteLabel";
            String PSTEDT_PROD_LABEL = "Button_ItemLabel_Selected";
            String PSTEDT_PROD_LABEL_DEL = "Button_ItemLabel_Remove";
        }
    }

    // 页面UT常量
    public static final String UT_POST_DETAIL_FROM_KEY = "post_detail_from";
    /**
     * Top-level UT_ values separate from the nested UT groups. Each is used as a plain string, so
     * code importing only the UT interface will not see these four.
     */
    public static final String UT_POST_DETAIL_SLIDE = "post_detail_slide";
    public static final String UT_TOP_BAR_CLICK = "top_bar_click";

    /**
     * A single error event name for failed uploads. The upload counts and share-failure keys live
     * separately in UT.PostOrderComment.
     */
    public static final String UT_MTOP_UPLOAD_ERROR = "mtop_upload_error";

    /**
     * Event names grouped by screen. Values repeat across groups: "next" and "back" appear in both
     * SubmitActivity and ProductList, "action" and "back_key" in both Interaction and PopupGuide,
     * and "cancel" in both NOTIFICATION and FunPurpose. The value alone does not tell which group
     * it came from.
     */
    interface UT {
        interface PostMain {
            /**
             * Hit and not-hit are the two outcomes of one lookup. Each has its own value, so a
             * receiver can count them separately.
             */
            String ACTION_CACHE_HIT = "get_generic_post_hit";
            String ACTION_CACHE_NOT_HIT = "get_generic_post_not_hit";
            String ACTION_TOP_BAR = "top_notice_entrance";
            String ACTION_TOP_ICON = "top_icon";
            String ACTION_TOPIC_ITEM = "main_topic_entrance";
            String ACTION_KB_LIST = "main_kblist";
            String ACTION_AVATER = "top_entrance_me";
            String ACTION_MESSAGE_BOX = "top_entrance_message";
            String ACTION_SWITCH_TAB = "top_entrance_tab";
            String ACTION_FEED_SF_LABEL = "feed_single_sflabel";
            String ACTION_FEED_LABEL = "feed_labelsf";
            /**
             * Two numbered reply actions whose values differ only in the final digit.
             */
            String ACTION_NICE_REPLY_1 = "nice_reply_1";
            String ACTION_NICE_REPLY_2 = "nice_reply_2";
            String ACTION_NEW_TIPS = "new_tip";
            String IMAGE_LONG_PRESS = "image_long_press";
            String IMAGE_LONG_PRESS_SAVE = "image_long_press_save";
            String IMAGE_LONG_PRESS_SHARE = "image_long_press_share";
            String ITEM_CLICK_ALREADY_BUY = "click_already_buy";
            String ITEM_JUMP_TO_DETAIL = "item_jump_to_detail";
        }

        interface PostDetailViewPagerItem {
            /**
             * Copies the outer constant, so both read "FeedStreamComment". Because the initializer
             * refers to the outer field, editing the outer value changes this one too once both
             * are recompiled.
             */
            public static final String CT_BUTTON_FEED_STREAM_COMMENT = ITMFunConstants.CT_BUTTON_FEED_STREAM_COMMENT;
            String LIKE_USER_AVATAR = "post_like_user_avatar";
            String COMMENT_USER_AVATAR = "post_comment_user_avatar";
            String TAB_SWITCH = "tab_switch";
            String UC_IHAVE_CLICK_DETAIL_ITEMPIC = "BUTTON_ITEMPIC_DETAIL";
        }

        /**
         * Order-comment tracking. There is one event for the user turning sharing off, with a
         * reason key; one for picture upload failure, with total and success count keys; and one
         * for share failure, with code and message keys.
         */
        interface PostOrderComment {
            String USER_NOT_SHARE_TO_FUN = "Close_ShareToFun";
            String USER_NOT_SHARE_TO_FUN_REASON = "reason";
            String UPLOAD_PIC_FAILED_EVENT = "upload_pic_failed_event";
            String UPLOAD_PIC_TOTAL = "upload_pic_total_count";
            String UPLOAD_PIC_SUCCESS = "upload_pic_success_count";
            String SHARE_FUN_FAILED_EVENT = "share_to_fun_failed";
            String SHARE_FUN_FAILED_KEY_CODE = "share_to_fun_failed_key_code";
            String SHARE_FUN_FAILED_KEY_MSG = "share_to_fun_failed_key_msg";
        }

        /**
         * This group mixes parameter names (PARAM_TOUCH_VIEW, PARAM_GUIDE_VIEW) with click and tab
         * action names. Only the role in the calling code tells a parameter key from an event
         * name.
         */
        interface ImageEdit {
            String DRAG_TAG = "dragTag";
            String PARAM_TOUCH_VIEW = "touchView";
            String PARAM_GUIDE_VIEW = "guideView";
            String CLICK_BRAND_GUIDE = "clickBrandGuide";
            String CLICK_BITMAP = "clickBitmap";
            String CLICK_TEXTURE_FOLDER = "clickTextureFolder";
            String CLICK_TEXTURE = "clickTexture";
            String CLICK_FILTER = "clickFilter";
            String BACK = "back";
            String NEXT = "next";
            String FILTER_TAB = "filterTab";
            String TEXTURE_TAB = "textureTab";
            String BRAND_TAB = "brandTab";
        }

        /**
         * NEXT and BACK here have the same values as in ProductList, so a receiver cannot tell
         * them apart by value.
         */
        interface SubmitActivity {
            String CLICK_HAVE_FUN = "clickHaveFun";
            String CLICK_HOT_TOPIC = "clickHotTopic";
            String NEXT = "next";
            String BACK = "back";
        }

        /**
         * Both are parameter keys, "count" and "selectCount", rather than event names.
         */
        interface SubmitTopicList {
            String PARAM_COUNT = "count";
            String SELECT_COUNT = "selectCount";
        }

        /**
         * Two tab values, "buy" and "cart", plus navigation and a WITH_ITEM value that FunPurpose
         * also uses.
         */
        interface ProductList {
            String BUY_TAB = "buy";
            String CART_TAB = "cart";
            String NEXT = "next";
            String BACK = "back";
            String WITH_ITEM = "withItem";
        }

        /**
         * Shares "action" and "back_key" with PopupGuide. Only the group a caller chose separates
         * them.
         */
        interface Interaction {
            String ACTION = "action";
            String SKIP = "skip";
            String BACK_KEY = "back_key";
        }

        interface NOTIFICATION {
            String RELOAD = "reload";
            String CANCEL = "cancel";
        }

        /**
         * BACKGOUND holds "background". The value, not the field name, is what callers send.
         */
        interface FunPurpose {
            String CANCEL = "cancel";
            String NORMAL = "normal";
            String WITH_ITEM = "withItem";
            String BACKGOUND = "background";
        }

        /**
         * Three brand-list sources: search, hot and history.
         */
        interface BrandList {
            String SEARCH_BRAND = "search";
            String HOT_BRAND = "hot";
            String HISTORY_BRAND = "history";
        }

        /**
         * CLOSE is the one value not also present in Interaction.
         */
        interface PopupGuide {
            String ACTION = "action";
            String CLOSE = "close";
            String BACK_KEY = "back_key";
        }
    }

    //new bussiness usertrack
    String UC_IHAVE_CLICK_ADD_TO_ALBUM = "BUTTON_ADD_TO_ALBUM";
    /**
     * Album-related tracking values. Their case and separator style varies (for example
     * "BUTTON_ADD_TO_ALBUM" against "Button_AddAlbum_Add"), and each is matched as written.
     */
    String UC_IHAVE_ADD_TO_ALBUM_IN_DETAIL = "BUTTON_ADD_TO_ALBUM_IN_DETAIL";
    String UC_IHAVE_CLICK_ALBUM_CELL = "Cell-BrandShowAlbum";
    String UC_IHAVE_CLICK_POST_FROM_ALBUM = "BUTTON_FROM_ALBUM";
    String UC_IHAVE_CLICK_OTHER_LABEL = "LABEL_OTHER_LABEL";
    String UC_IHAVE_CLICK_BRAND_LABEL = "LABEL_BRAND";
    String UC_IHAVE_EXPOSE_REVELANT_DETAIL = "Expose_Relevant_Detail";
    String UC_IHAVE_EXPOSE_TOPIC_POSTS = "Expose_Topic_posts";
    String UC_IHAVE_EXPOSE_ALBUM_POSTS = "Expost_Album_Posts";
    String UC_IHAVE_EXPOSE_RECOMMENDED_POSTS = "Expose_Recommended_Posts";
    String UC_IHAVE_CLICK_POST_TO_DETAIL = "BUTTON_POST_TO_DETAIL";
    String UC_IHAVE_CLICK_KEYPOINT_TOPIC = "BUTTON_KEYPOINT_TOPIC";
    String UC_IHAVE_CLICK_ADD_ADDALBUMPAGE = "Button_AddAlbum_Add";
    String UC_IHAVE_CLICK_CREAT_ADDALBUMPAGE = "Button_AddAlbum_Creat";
    String UC_IHAVE_CLICK_ASREPLY_ADDALBUMPAGE = "Button_AddAlbum_AsReply";
    String UC_IHAVE_CLICK_DESCRIPTION_ADDALBUMPAGE = "Button_AddAlbum_Description";
    String UC_IHAVE_CLICK_EXIT_ADDALBUMPAGE = "Button_AddAlbum_Exit";
    String UC_IHAVE_CLICK_JUMPTOTAGDETAIL_ALBUMPAGE = "Button_Album_JumpToTagDetail";
    String UC_IHAVE_CLICK_JUMPTOFEEDDETAIL_ALBUMPAGE = "Button_Album_JumpToFeedDetail";
    String UC_IHAVE_CLICK_FOLLOW_ALBUMPAGE = "Button_Album_Follow";
    String UC_IHAVE_CLICK_UNFOLLOW_ALBUMPAGE = "Button_Album_UnFollow";
    String UC_IHAVE_CLICK_JUMPTOAUTHOR_ALBUMPAGE = "Button_Album_JumpToAuthor";
    String UC_IHAVE_CLICK_DELETEPOST_ALBUMPAGE = "Button_Album_DeletePost";
    String UC_IHAVE_CLICK_EDITTITLE_ALBUMPAGE = "Button_Album_EditTitle";
    String UC_IHAVE_CLICK_DELETEALBUM_ALBUMPAGE = "Button_Album_DeleteAlbum";

    //usertrack of new pofile
    String UC_IHAVE_POSTPROFILE_SELFVIEW = "View-Userprofile-SelfView";
    /**
     * Self view and other view are separate events for the same profile screen. The tab-click
     * values below add a "-Click" suffix to the CT_TAB_ values above, so the two sets stay
     * distinct.
     */
    String UC_IHAVE_POSTPROFILE_OTHERVIEW= "View-Userprofile-OtherView";
    String  UC_IHAVE_USERPROFILE_POSTS_CLICK = "Tab-UserprofilePosts-Click";
    String UC_IHAVE_USERPROFILE_LIKE_CLICK = "Tab-UserprofileLike-Click";
    String UC_IHAVE_USERPROFILE_ALBUMS_CLICK = "Tab-UserprofileAlbums-Click";
    String UC_IHAVE_USERPROFILE_PIN_CLICK = "Tab-UserprofilePin-Click";

    /**
     * A single event name for the buy button on a brand product.
     */
    String UC_IHAVE_BRAND_PRODUCT_BUY = "Button_Brand_Product_Buy";

    // usertrack of order comment
    String UC_ORDER_COMMENT_ERROR = "order_comment_error";

    // usertrack of post create caller
    String UC_POST_CREATE_CALLER_NAME = "POST_CREATE_CALLER_NAME";

    //Actions
  public static final String ACTION_SEND_POST_SUCCESS = "ACTION_SEND_POST_SUCCESS";
    /**
     * Success and failure share the pattern that each value equals its constant name. Both values
     * must match wherever they are sent and received.
     */
    public static final String ACTION_SEND_POST_FAIL = "ACTION_SEND_POST_FAIL";
//相册包名
    String GALLERY_PACKAGE = "com.android.gallery3d";
}
