package unnamed;

/**
 * Attribute tables for custom views. Each int[] lists attribute resource IDs, and each int named
 * "<Array>_<attr>" is a position in that array. Indices are only meaningful for the array whose
 * name they start with.
 */
public final class ResourceIds17 {
    /**
     * Nothing here is final, so these are not compile-time constants and are not inlined into
     * callers. Callers read the current value at run time.
     */
    public static final class Styleable {
        /**
         * Every array here is in ascending numeric order. The index constants are listed by name,
         * not by position, so a constant's number is where its ID sits in the array. Reordering,
         * inserting or removing an ID shifts every later index, and all matching constants must
         * change with it.
         */
        public static int[] BarrageSelectItem = {2130772204, 2130772205, 2130772206, 2130772207, 2130772208};
        public static int BarrageSelectItem_bsiAvatar = 0;
        public static int BarrageSelectItem_bsiAvatarBg = 1;
        public static int BarrageSelectItem_bsiPic = 3;
        public static int BarrageSelectItem_bsiScoreBg = 2;
        public static int BarrageSelectItem_bsiScoreText = 4;
        /**
         * Worked example: obtainStyledAttributes(attrs, CardView) returns a TypedArray laid out
         * like this array. Reading it at CardView_cardCornerRadius (3) gives the value for ID
         * 2130772253.
         */
        public static int[] CardView = {16843071, 16843072, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261};
        /**
         * The two smaller IDs sort before the 2130772251-and-up entries, so they take slots 0 and
         * 1. Every later index is offset by two from the ID's distance to the first custom entry:
         * 2130772251 is index 2, not 0.
         */
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 7;
        public static int CardView_cardUseCompatPadding = 6;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 12;
        public static int CardView_contentPaddingLeft = 9;
        public static int CardView_contentPaddingRight = 10;
        public static int CardView_contentPaddingTop = 11;
        /**
         * IDs are shared between arrays: 2130771968 is index 2 here but index 1 in
         * LinePageIndicator. 16842964 is index 1 here and index 0 in LinePageIndicator and
         * TitlePageIndicator. A constant from one table must never be used to read a TypedArray
         * built from another.
         */
        public static int[] CirclePageIndicator = {16842948, 16842964, 2130771968, 2130771970, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976};
        /**
         * Index 1 because 16842948 (orientation) is smaller than 16842964 and comes first.
         */
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_fillColor = 4;
        public static int CirclePageIndicator_pageColor = 5;
        public static int CirclePageIndicator_radius = 6;
        public static int CirclePageIndicator_snap = 7;
        public static int CirclePageIndicator_strokeColor = 8;
        public static int CirclePageIndicator_strokeWidth = 3;
        public static int[] ColorSelector = {2130772209, 2130772210, 2130772211, 2130772212};
        public static int ColorSelector_isSelected = 3;
        public static int ColorSelector_selected_color = 0;
        public static int ColorSelector_selected_margin = 2;
        public static int ColorSelector_show_color = 1;
        /**
         * All eight slots 0..7 have exactly one constant, so an index outside that range would be
         * out of bounds for this array's TypedArray.
         */
        public static int[] DanmakuView = {2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203};
        public static int DanmakuView_auto_interval = 6;
        public static int DanmakuView_end_Y_offset = 4;
        public static int DanmakuView_fading_start = 7;
        public static int DanmakuView_max_row = 0;
        public static int DanmakuView_max_running_per_row = 2;
        public static int DanmakuView_max_waiting_items = 5;
        public static int DanmakuView_pick_interval = 1;
        public static int DanmakuView_start_Y_offset = 3;
        /**
         * Single-entry array, so its only index is always 0. The same holds for ScrollTab,
         * TMCommentBarLayout, TMCommentIconView, TMListView and TMTitleView.
         */
        public static int[] EmoiDragSortListView = {2130772218};
        public static int EmoiDragSortListView_emoi_drag_id = 0;
        /**
         * Container attributes. The indices below without "Layout" (0..4) apply to this array
         * only.
         */
        public static int[] FlexboxLayout = {2130772219, 2130772220, 2130772221, 2130772222, 2130772223};
        /**
         * Separate table with 15 entries. Every FlexboxLayout_Layout_* index (0..14) refers to
         * this array, not to FlexboxLayout.
         */
        public static int[] FlexboxLayout_Layout = {2130772224, 2130772225, 2130772226, 2130772227, 2130772228, 2130772229, 2130772230, 2130772231, 2130772232, 2130772233, 2130772234, 2130772235, 2130772236, 2130772237, 2130772238};
        public static int FlexboxLayout_Layout_layout_alignSelf = 4;
        public static int FlexboxLayout_Layout_layout_bottom = 14;
        public static int FlexboxLayout_Layout_layout_flexBasisPercent = 3;
        public static int FlexboxLayout_Layout_layout_flexGrow = 1;
        public static int FlexboxLayout_Layout_layout_flexShrink = 2;
        public static int FlexboxLayout_Layout_layout_left = 11;
        public static int FlexboxLayout_Layout_layout_maxHeight = 8;
        public static int FlexboxLayout_Layout_layout_maxWidth = 7;
        public static int FlexboxLayout_Layout_layout_minHeight = 6;
        public static int FlexboxLayout_Layout_layout_minWidth = 5;
        public static int FlexboxLayout_Layout_layout_order = 0;
        public static int FlexboxLayout_Layout_layout_position = 10;
        public static int FlexboxLayout_Layout_layout_right = 12;
        public static int FlexboxLayout_Layout_layout_top = 13;
        public static int FlexboxLayout_Layout_layout_wrapBefore = 9;
        /**
         * These five reuse the numbers 0..4 that also appear among the FlexboxLayout_Layout_*
         * indices. Mixing the two tables reads the wrong attribute without any error.
         */
        public static int FlexboxLayout_alignContent = 4;
        public static int FlexboxLayout_alignItems = 3;
        public static int FlexboxLayout_flexDirection = 0;
        public static int FlexboxLayout_flexWrap = 1;
        public static int FlexboxLayout_justifyContent = 2;
        /**
         * Same attribute names as PageScrollController with a "fun_" prefix, but a different ID
         * range. The two tables are not interchangeable even though their indices match name for
         * name.
         */
        public static int[] FunPageScrollController = {872480778, 872480779, 872480780, 872480781, 872480782, 872480783};
        public static int FunPageScrollController_fun_barColor = 0;
        public static int FunPageScrollController_fun_fadeDelay = 2;
        public static int FunPageScrollController_fun_fadeDuration = 3;
        public static int FunPageScrollController_fun_highlightColor = 1;
        public static int FunPageScrollController_fun_round = 5;
        public static int FunPageScrollController_fun_solid = 4;
        public static int[] FunRippleView = {872480795, 872480796, 872480797, 872480798, 872480799, 872480800, 872480801, 872480802, 872480803, 872480804};
        public static int FunRippleView_fun_alpha = 0;
        public static int FunRippleView_fun_centered = 5;
        public static int FunRippleView_fun_color = 4;
        public static int FunRippleView_fun_framerate = 1;
        public static int FunRippleView_fun_rippleDuration = 2;
        public static int FunRippleView_fun_ripplePadding = 7;
        public static int FunRippleView_fun_type = 6;
        public static int FunRippleView_fun_zoom = 8;
        public static int FunRippleView_fun_zoomDuration = 3;
        public static int FunRippleView_fun_zoomScale = 9;
        public static int[] InterfunEmojiAnimLayout = {2130772153, 2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159, 2130772160};
        public static int InterfunEmojiAnimLayout_animLength = 5;
        public static int InterfunEmojiAnimLayout_animLengthRand = 3;
        public static int InterfunEmojiAnimLayout_anim_duration = 7;
        public static int InterfunEmojiAnimLayout_bezierFactor = 6;
        public static int InterfunEmojiAnimLayout_initX = 0;
        public static int InterfunEmojiAnimLayout_initY = 1;
        public static int InterfunEmojiAnimLayout_xPointFactor = 4;
        public static int InterfunEmojiAnimLayout_xRand = 2;
        /**
         * The IDs are not contiguous: there is a jump from 2130771971 to 2130771977. So an index
         * cannot be computed as ID minus the first custom ID. lineWidth (2130771977) is index 5
         * and gapWidth (2130771978) is index 6.
         */
        public static int[] LinePageIndicator = {16842964, 2130771968, 2130771969, 2130771970, 2130771971, 2130771977, 2130771978};
        public static int LinePageIndicator_android_background = 0;
        public static int LinePageIndicator_centered = 1;
        public static int LinePageIndicator_gapWidth = 6;
        public static int LinePageIndicator_lineWidth = 5;
        public static int LinePageIndicator_selectedColor = 2;
        /**
         * Same index (3) and same ID (2130771970) as CirclePageIndicator_strokeWidth, but only by
         * coincidence of layout. The values still belong to separate tables.
         */
        public static int LinePageIndicator_strokeWidth = 3;
        public static int LinePageIndicator_unselectedColor = 4;
        public static int[] MultiDirectionSlidingDrawer = {2130772127, 2130772128, 2130772129, 2130772130, 2130772131, 2130772132, 2130772133, 2130772134};
        public static int MultiDirectionSlidingDrawer_allowSingleTap = 6;
        public static int MultiDirectionSlidingDrawer_animateOnClick = 7;
        public static int MultiDirectionSlidingDrawer_biOffset = 5;
        public static int MultiDirectionSlidingDrawer_bottomOffset = 3;
        public static int MultiDirectionSlidingDrawer_content = 2;
        public static int MultiDirectionSlidingDrawer_direction = 0;
        public static int MultiDirectionSlidingDrawer_handle = 1;
        public static int MultiDirectionSlidingDrawer_topOffset = 4;
        /**
         * Indices 0..5 match FunPageScrollController's by name, except that fadeDuration is
         * prefixed "msv_" here.
         */
        public static int[] PageScrollController = {2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047};
        public static int PageScrollController_barColor = 0;
        public static int PageScrollController_fadeDelay = 2;
        public static int PageScrollController_highlightColor = 1;
        public static int PageScrollController_msv_fadeDuration = 3;
        public static int PageScrollController_round = 5;
        public static int PageScrollController_solid = 4;
        public static int[] PageScrollView = {2130772048, 2130772049, 2130772050, 2130772051};
        public static int PageScrollView_autoScroll = 1;
        public static int PageScrollView_defaultScreen = 0;
        public static int PageScrollView_isCirle = 3;
        public static int PageScrollView_timePerios = 2;
        public static int[] PagerSlidingTabStrip = {16842904, 2130772172, 2130772173, 2130772174, 2130772175};
        public static int PagerSlidingTabStrip_android_textColor = 0;
        public static int PagerSlidingTabStrip_indicatorColor = 3;
        public static int PagerSlidingTabStrip_indicatorHeight = 2;
        public static int PagerSlidingTabStrip_indicatorMarginBottom = 1;
        public static int PagerSlidingTabStrip_tabFillType = 4;
        /**
         * Ten contiguous IDs, so here index equals ID minus 872480768. For example, barLength
         * 872480777 is index 9.
         */
        public static int[] ProgressWheel = {872480768, 872480769, 872480770, 872480771, 872480772, 872480773, 872480774, 872480775, 872480776, 872480777};
        public static int ProgressWheel_barLength = 9;
        public static int ProgressWheel_barWidth = 8;
        public static int ProgressWheel_circleColor = 6;
        public static int ProgressWheel_delayMillis = 5;
        public static int ProgressWheel_qradius = 7;
        public static int ProgressWheel_qtextColor = 0;
        public static int ProgressWheel_qtextSize = 1;
        public static int ProgressWheel_rimColor = 2;
        public static int ProgressWheel_rimWidth = 3;
        public static int ProgressWheel_spinSpeed = 4;
        /**
         * Sixteen entries, each index 0..15 named exactly once. Adding an attribute to this array
         * means adding one constant and renumbering any that follow its sorted position.
         */
        public static int[] PullToRefresh = {2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067};
        public static int PullToRefresh_ptrAdapterViewBackground = 13;
        public static int PullToRefresh_ptrAnimationStyle = 12;
        public static int PullToRefresh_ptrDrawable = 6;
        public static int PullToRefresh_ptrDrawableBottom = 15;
        public static int PullToRefresh_ptrDrawableEnd = 8;
        public static int PullToRefresh_ptrDrawableStart = 7;
        public static int PullToRefresh_ptrDrawableTop = 14;
        public static int PullToRefresh_ptrHeaderBackground = 1;
        public static int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static int PullToRefresh_ptrHeaderTextColor = 2;
        public static int PullToRefresh_ptrMode = 4;
        public static int PullToRefresh_ptrOverScroll = 9;
        public static int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static int PullToRefresh_ptrShowIndicator = 5;
        public static int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * Largest table: 32 entries, indices 0..31, each used exactly once. IDs run contiguously
         * from 2130772003, so the index is ID minus 2130772003. For example, rb_logParamValue is
         * 2130772034, giving index 31.
         */
        public static int[] Rainbow = {2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034};
        public static int Rainbow_rb_autoLoadMore = 20;
        public static int Rainbow_rb_baseContextKey = 17;
        public static int Rainbow_rb_checkEmptyKey = 19;
        public static int Rainbow_rb_height = 1;
        public static int Rainbow_rb_hint_pullFromEnd = 23;
        public static int Rainbow_rb_hint_pullFromEnd_noMore = 24;
        public static int Rainbow_rb_hint_pullFromStart = 21;
        public static int Rainbow_rb_hint_pullFromStart_noMore = 22;
        public static int Rainbow_rb_hint_releaseFromEnd = 27;
        public static int Rainbow_rb_hint_releaseFromEnd_noMore = 28;
        public static int Rainbow_rb_hint_releaseFromStart = 25;
        public static int Rainbow_rb_hint_releaseFromStart_noMore = 26;
        public static int Rainbow_rb_ifEmpty = 18;
        public static int Rainbow_rb_imageSize = 13;
        public static int Rainbow_rb_imageUrl = 14;
        public static int Rainbow_rb_layout = 16;
        public static int Rainbow_rb_logName = 29;
        public static int Rainbow_rb_logParamName = 30;
        public static int Rainbow_rb_logParamValue = 31;
        public static int Rainbow_rb_margin = 6;
        public static int Rainbow_rb_marginBottom = 5;
        public static int Rainbow_rb_marginLeft = 2;
        public static int Rainbow_rb_marginRight = 3;
        public static int Rainbow_rb_marginTop = 4;
        public static int Rainbow_rb_onClickActionUrl = 12;
        public static int Rainbow_rb_padding = 11;
        public static int Rainbow_rb_paddingBottom = 10;
        public static int Rainbow_rb_paddingLeft = 7;
        public static int Rainbow_rb_paddingRight = 8;
        public static int Rainbow_rb_paddingTop = 9;
        public static int Rainbow_rb_text = 15;
        public static int Rainbow_rb_width = 0;
        /**
         * Orientation is the framework ID 16842948, which sorts first, so it is index 0. The
         * custom entries start at index 1.
         */
        public static int[] RecyclerView = {16842948, 2130772247, 2130772248, 2130772249, 2130772250};
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_layoutManager = 1;
        public static int RecyclerView_reverseLayout = 3;
        public static int RecyclerView_spanCount = 2;
        public static int RecyclerView_stackFromEnd = 4;
        public static int[] SatelliteMenu = {2130772213, 2130772214, 2130772215, 2130772216, 2130772217};
        public static int SatelliteMenu_closeOnClick = 1;
        public static int SatelliteMenu_expandDuration = 0;
        public static int SatelliteMenu_mainImage = 4;
        public static int SatelliteMenu_satelliteDistance = 3;
        public static int SatelliteMenu_totalSpacingDegree = 2;
        public static int[] ScrollTab = {2130772035};
        public static int ScrollTab_tabSize = 0;
        public static int[] ShapedImageView = {2130772167, 2130772168, 2130772169, 2130772170, 2130772171};
        public static int ShapedImageView_filter_color = 2;
        public static int ShapedImageView_round_radius = 1;
        public static int ShapedImageView_shape_mode = 0;
        public static int ShapedImageView_stroke_color = 4;
        public static int ShapedImageView_stroke_width = 3;
        /**
         * Twenty contiguous IDs starting at 2130772176, indices 0..19, all named. For example,
         * tswTextMarginH is 2130772195, giving index 19.
         */
        public static int[] SwitchButton = {2130772176, 2130772177, 2130772178, 2130772179, 2130772180, 2130772181, 2130772182, 2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194, 2130772195};
        public static int SwitchButton_tswAnimationDuration = 15;
        public static int SwitchButton_tswBackColor = 12;
        public static int SwitchButton_tswBackDrawable = 11;
        public static int SwitchButton_tswBackMeasureRatio = 14;
        public static int SwitchButton_tswBackRadius = 10;
        public static int SwitchButton_tswFadeBack = 13;
        public static int SwitchButton_tswTextMarginH = 19;
        public static int SwitchButton_tswTextOff = 18;
        public static int SwitchButton_tswTextOn = 17;
        public static int SwitchButton_tswThumbColor = 1;
        public static int SwitchButton_tswThumbDrawable = 0;
        public static int SwitchButton_tswThumbHeight = 8;
        public static int SwitchButton_tswThumbMargin = 2;
        public static int SwitchButton_tswThumbMarginBottom = 4;
        public static int SwitchButton_tswThumbMarginLeft = 5;
        public static int SwitchButton_tswThumbMarginRight = 6;
        public static int SwitchButton_tswThumbMarginTop = 3;
        public static int SwitchButton_tswThumbRadius = 9;
        public static int SwitchButton_tswThumbWidth = 7;
        public static int SwitchButton_tswTintColor = 16;
        /**
         * Names are listed alphabetically, not by index. maskDrawable is slot 0 even though it
         * appears last.
         */
        public static int[] TMBezelImageView = {2130772088, 2130772089, 2130772090};
        public static int TMBezelImageView_borderDrawable = 1;
        public static int TMBezelImageView_desaturateOnPress = 2;
        public static int TMBezelImageView_maskDrawable = 0;
        public static int[] TMCheckbox = {2130772119, 2130772120, 2130772121};
        public static int TMCheckbox_button = 0;
        public static int TMCheckbox_layout_height = 2;
        public static int TMCheckbox_layout_width = 1;
        public static int[] TMCommentBarLayout = {2130772151};
        public static int TMCommentBarLayout_commentBarTemplate = 0;
        public static int[] TMCommentIconView = {2130772152};
        public static int TMCommentIconView_commentItemShowType = 0;
        public static int[] TMDashTextView = {2130772068, 2130772069, 2130772070};
        public static int TMDashTextView_dtv_text = 0;
        public static int TMDashTextView_dtv_textColor = 1;
        public static int TMDashTextView_dtv_textSize = 2;
        public static int[] TMEmptyView = {2130772091, 2130772092, 2130772093, 2130772094};
        public static int TMEmptyView_actionBtnText = 2;
        public static int TMEmptyView_desc = 0;
        public static int TMEmptyView_iconFontText = 1;
        public static int TMEmptyView_show_actionBtn = 3;
        public static int[] TMFlexibleLoadingView = {2130772071, 2130772072, 2130772073};
        public static int TMFlexibleLoadingView_lv_autoMode = 2;
        public static int TMFlexibleLoadingView_lv_bgColor = 0;
        public static int TMFlexibleLoadingView_lv_type = 1;
        public static int[] TMFlowLayout = {2130772117, 2130772118};
        public static int TMFlowLayout_horizontal_spacing = 0;
        public static int TMFlowLayout_vertical_spacing = 1;
        public static int[] TMImageView = {2130772144, 2130772145, 2130772146, 2130772147, 2130772148, 2130772149};
        public static int TMImageView_clickRetry = 2;
        public static int TMImageView_disablePlaceHold = 0;
        public static int TMImageView_fadeIn = 1;
        public static int TMImageView_fadeInAllTime = 3;
        public static int TMImageView_fadeInDuration = 5;
        public static int TMImageView_retainBackgroundAfterLoadSuccess = 4;
        public static int[] TMIndeterminateProgressBar = {2130772122, 2130772123, 2130772124, 2130772125, 2130772126};
        public static int TMIndeterminateProgressBar_duration = 0;
        public static int TMIndeterminateProgressBar_fromDegree = 3;
        public static int TMIndeterminateProgressBar_pivotX = 1;
        public static int TMIndeterminateProgressBar_pivotY = 2;
        public static int TMIndeterminateProgressBar_toDegree = 4;
        /**
         * Same ID range as the Fun* and ProgressWheel tables, not the 2130772xxx range of its TM*
         * neighbours. Check the array, not the name prefix, when matching IDs to indices.
         */
        public static int[] TMIndicatorLayout = {872480808, 872480809, 872480810, 872480811, 872480812};
        public static int TMIndicatorLayout_content_background = 3;
        public static int TMIndicatorLayout_indicator_background = 2;
        public static int TMIndicatorLayout_indicator_stroke_width = 4;
        public static int TMIndicatorLayout_indicator_type = 1;
        public static int TMIndicatorLayout_indicator_width = 0;
        public static int[] TMInterfunAnimatedSvgView = {2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166};
        public static int TMInterfunAnimatedSvgView_oakSvgFillStart = 4;
        public static int TMInterfunAnimatedSvgView_oakSvgFillTime = 5;
        public static int TMInterfunAnimatedSvgView_oakSvgImageSizeX = 0;
        public static int TMInterfunAnimatedSvgView_oakSvgImageSizeY = 1;
        public static int TMInterfunAnimatedSvgView_oakSvgTraceTime = 2;
        public static int TMInterfunAnimatedSvgView_oakSvgTraceTimePerGlyph = 3;
        public static int[] TMListView = {2130772150};
        public static int TMListView_smoothScroll = 0;
        public static int[] TMPageGuideView = {2130772106, 2130772107, 2130772108};
        public static int TMPageGuideView_pageBackground = 0;
        public static int TMPageGuideView_pageFadeInDuration = 1;
        public static int TMPageGuideView_pageFadeOutDuration = 2;
        /**
         * Two opposite ratios occupy adjacent slots: heightWidthRatio at 0 and widthHeightRatio at
         * 1. Swapping them flips which attribute is read.
         */
        public static int[] TMRatioView = {872480805, 872480806};
        public static int TMRatioView_heightWidthRatio = 0;
        public static int TMRatioView_widthHeightRatio = 1;
        public static int[] TMRoundView = {2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105};
        public static int TMRoundView_tmuik_borderColor = 7;
        public static int TMRoundView_tmuik_borderInterval = 5;
        public static int TMRoundView_tmuik_borderWidth = 4;
        public static int TMRoundView_tmuik_leftBottomCorner = 1;
        public static int TMRoundView_tmuik_leftTopCorner = 0;
        public static int TMRoundView_tmuik_radius = 6;
        public static int TMRoundView_tmuik_rightBottomCorner = 3;
        public static int TMRoundView_tmuik_rightTopCorner = 2;
        public static int TMRoundView_tmuik_roundType = 8;
        /**
         * Column counts take indices 0..2 and padding and margin take 3..7, following the
         * ascending ID order rather than the order of the names.
         */
        public static int[] TMStaggeredGridView = {2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116};
        public static int TMStaggeredGridView_tm_column_count = 0;
        public static int TMStaggeredGridView_tm_column_count_landscape = 2;
        public static int TMStaggeredGridView_tm_column_count_portrait = 1;
        public static int TMStaggeredGridView_tm_grid_paddingBottom = 7;
        public static int TMStaggeredGridView_tm_grid_paddingLeft = 4;
        public static int TMStaggeredGridView_tm_grid_paddingRight = 5;
        public static int TMStaggeredGridView_tm_grid_paddingTop = 6;
        public static int TMStaggeredGridView_tm_item_margin = 3;
        public static int[] TMTitleView = {872480807};
        public static int TMTitleView_hasStyleLine = 0;
        public static int[] TabIndicatorWidget = {2130772095, 2130772096};
        public static int TabIndicatorWidget_tabNum = 0;
        public static int TabIndicatorWidget_widthPercentage = 1;
        public static int[] TextTab = {2130772036, 2130772037, 2130772038, 2130772039};
        public static int TextTab_tabCursorColor = 3;
        public static int TextTab_tabTextFocusColor = 1;
        public static int TextTab_tabTextSize = 0;
        public static int TextTab_tabTextUnFocusColor = 2;
        /**
         * Fifteen entries, with index 0 being 16842964. 2130771969 sits at index 1 here but at
         * index 2 in LinePageIndicator, so the same attribute has different positions in the two
         * tables.
         */
        public static int[] TitlePageIndicator = {16842964, 2130771969, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991};
        public static int TitlePageIndicator_android_background = 0;
    }
}
