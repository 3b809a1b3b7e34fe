package unnamed;

/**
 * Attribute tables for custom views. Each int[] lists attribute resource IDs, and each int named
 * "<Array>_<attr>" is a position in that array. Indices are only meaningful for the array whose
 * name they start with.
 */
/**
 * Nested classes map resource names to int IDs and to attribute positions. Every field is static
 * but not final, so none is a compile-time constant: none can serve as a switch case label, and
 * any assignment at runtime changes the value every later reader sees.
 */
/**
 * Holder for the resource id table below. Nothing here runs code: every member is a static int
 * with an initializer, so the values are set once when the nested class is initialized.
 */
/**
 * Holds Android-style resource IDs grouped by resource type, one nested class per type. Each value
 * packs three fields as 0xPPTTEEEE: the top byte is the package ID, the next byte is the type
 * index inside that package, and the low 16 bits are the entry index. All values are plain ints,
 * so nothing stops passing an ID from one nested class where another kind is expected. Only the
 * type byte tells them apart.
 */
/**
 * Holds the numeric resource ids for layouts and view ids. Every field is public static but not
 * final, so none is a compile-time constant. Java therefore will not inline them into other
 * classes, and they cannot be used as switch case labels. Any code that assigns a field changes
 * the value every later reader sees.
 */
// Integer resource identifiers of views.
// View resource identifiers, grouped under one nested class.
/**
 * Holds only the nested Id table of int fields and has no instance state. The class is final, so
 * nothing can extend it to add or shadow ids.
 */
/**
 * Holds resource identifiers grouped by resource type, one nested class per type. Every field is
 * public static int but not final, so none is a compile-time constant. Callers read the current
 * value at runtime instead of copying the number into their own code. That means these fields
 * cannot be used as case labels in a switch. It also means any assignment to a field changes what
 * every reader sees from then on.
 */
/**
  * Holds drawable resource ids as plain int fields. Each value is a packed Android resource id of
  * the form 0xPPTTEEEE: the top byte is the package, the next byte is the resource type, and the
  * low 16 bits are the entry index. The code only compares and passes these numbers on. A value is
  * meaningful only if it matches an entry in the resource table that the id is resolved against,
  * so editing a number here does not move or rename a resource.
  */
// Resource-id constants for drawables and dimensions.
// Generated resource-identifier holder class. It holds the color and animation identifier constants.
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
    
  /**
   * Each int[] here lists attribute IDs in ascending order. Each int named Array_attr is a
   * zero-based position in that array, not an ID. Reordering, inserting or removing an array entry
   * silently shifts which attribute every matching index selects, so an array and its indices must
   * change together.
   */
  

    /**
     * These indices are written in hex and are not declared in position order. They run up to
     * 0x0e, which is 14, so the TitlePageIndicator array they index must hold at least 15 entries.
     */
    public static int TitlePageIndicator_clipPadding = 0x00000002;
    public static int TitlePageIndicator_footerColor = 0x00000003;
    public static int TitlePageIndicator_footerIndicatorHeight = 0x00000007;
    public static int TitlePageIndicator_footerIndicatorStyle = 0x00000005;
    public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 0x00000008;
    public static int TitlePageIndicator_footerLineHeight = 0x00000004;
    public static int TitlePageIndicator_footerPadding = 0x00000009;
    public static int TitlePageIndicator_linePosition = 0x00000006;
    /**
     * 0x0000000a is 10 in decimal.
     */
    public static int TitlePageIndicator_selectedBold = 0x0000000a;
    public static int TitlePageIndicator_selectedColor = 0x00000001;
    public static int TitlePageIndicator_textColor = 0x0000000b;
    public static int TitlePageIndicator_textSize = 0x0000000c;
    public static int TitlePageIndicator_titlePadding = 0x0000000d;
    public static int TitlePageIndicator_topPadding = 0x0000000e;
    /**
     * Eight entries, so the valid indices for UltraViewPager are 0 to 7. Each of the eight
     * constants below uses a different one of those positions.
     */
    public static int[] UltraViewPager =
        { 2130772239, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246 } ;
    /**
     * An index of 6 picks the seventh entry, 2130772245.
     */
    public static int UltraViewPager_upv_automeasure = 0x00000006;
    public static int UltraViewPager_upv_autoscroll = 0x00000000;
    public static int UltraViewPager_upv_disablescroll = 0x00000004;
    public static int UltraViewPager_upv_infiniteloop = 0x00000001;
    /**
     * 7 is the last valid position here and picks 2130772246. Any index of 8 or more would fall
     * outside this array.
     */
    public static int UltraViewPager_upv_itemratio = 0x00000007;
    public static int UltraViewPager_upv_multiscreen = 0x00000005;
    public static int UltraViewPager_upv_ratio = 0x00000002;
    public static int UltraViewPager_upv_scrollmode = 0x00000003;
    /**
     * The first entry is much smaller than the rest, and the ascending order puts it at position
     * 0. The index constant UnderlinePageIndicator_android_background relies on that position.
     */
    public static int[] UnderlinePageIndicator =
        { 16842964, 2130771969, 2130771992, 2130771993, 2130771994, 2130771995 } ;
    /**
     * Position 0 is 16842964, the smallest entry in this array.
     */
    public static int UnderlinePageIndicator_android_background = 0x00000000;
    public static int UnderlinePageIndicator_fadeLength = 0x00000004;
    public static int UnderlinePageIndicator_fades = 0x00000002;
    public static int UnderlinePageIndicator_fadesDelay = 0x00000003;
    public static int UnderlinePageIndicator_selectedColor = 0x00000001;
    /**
     * 5 is the last valid position in this six-entry array and picks 2130771995.
     */
    public static int UnderlinePageIndicator_subWidth = 0x00000005;
    /**
     * Nine entries, so the valid positions are 0 to 8. All nine are used exactly once by the
     * constants below.
     */
    public static int[] UnreadNumberView =
        { 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143 } ;
    public static int UnreadNumberView_otherUnreadNumberText = 0x00000005;
    public static int UnreadNumberView_pointBackground = 0x00000007;
    public static int UnreadNumberView_pointRadius = 0x00000006;
    /**
     * 8 is the last valid position and picks 2130772143.
     */
    public static int UnreadNumberView_showType = 0x00000008;
    public static int UnreadNumberView_unreadNumberBackground = 0x00000004;
    public static int UnreadNumberView_unreadNumberRadius = 0x00000003;
    public static int UnreadNumberView_unreadNumberText = 0x00000000;
    public static int UnreadNumberView_unreadNumberTextColor = 0x00000002;
    public static int UnreadNumberView_unreadNumberTextSize = 0x00000001;
    /**
     * Seven entries at positions 0 to 6. The constant names are sorted alphabetically, so their
     * positions below do not follow array order.
     */
    public static int[] ViewPagerIndicator =
        { 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002 } ;
    public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0x00000000;
    public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 0x00000001;
    public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 0x00000002;
    public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0x00000004;
    public static int ViewPagerIndicator_vpiTabTextStyle = 0x00000005;
    public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 0x00000003;
    /**
     * Position 6 picks 2130772002, the last entry.
     */
    public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 0x00000006;
    /**
     * Two entries, so only positions 0 and 1 are valid.
     */
    public static int[] XCircleImageView =
        { 2130772040, 2130772041 } ;
    public static int XCircleImageView_brand_border_color = 0x00000001;
    /**
     * Position 0 picks 2130772040.
     */
    public static int XCircleImageView_brand_border_width = 0x00000000;
    /**
     * Twelve entries at positions 0 to 11. The hex indices below go up to 0x0b.
     */
    public static int[] scrollTab =
        { 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085 } ;
    public static int scrollTab_sctCursorMargin = 0x00000009;
    public static int scrollTab_sctDefaultTextColor = 0x00000000;
    public static int scrollTab_sctExpandAble = 0x00000003;
    public static int scrollTab_sctFocusTextColor = 0x00000001;
    /**
     * 0x0000000b is 11, the last valid position, which picks 2130772085.
     */
    public static int scrollTab_sctFocusedBg = 0x0000000b;
    public static int scrollTab_sctShowArrow = 0x00000004;
    public static int scrollTab_sctTabBarColor = 0x00000002;
    public static int scrollTab_sctTabHeight = 0x00000007;
    public static int scrollTab_sctTabType = 0x0000000a;
    public static int scrollTab_sctTextFocusScale = 0x00000006;
    public static int scrollTab_sctTextPadding = 0x00000008;
    public static int scrollTab_sctTextSize = 0x00000005;
    /**
     * Two entries: position 0 is 2130772086 and position 1 is 2130772087.
     */
    public static int[] tintedTextView =
        { 2130772086, 2130772087 } ;
    public static int tintedTextView_ttDrawableColor = 0x00000000;
    public static int tintedTextView_ttTextColor = 0x00000001;
    /**
     * These three IDs are in a different numeric range from the arrays above. They still follow
     * the same ascending order, with positions 0 to 2.
     */
    public static int[] tm_fun_banner =
        { 872480784, 872480785, 872480786 } ;
    public static int tm_fun_banner_fun_autoScroll = 0x00000001;
    public static int tm_fun_banner_fun_autoScrollInterval = 0x00000000;
    /**
     * Position 2 picks 872480786, the last of the three entries.
     */
    public static int tm_fun_banner_fun_ratio = 0x00000002;
    /**
     * Eight entries, 872480787 through 872480794, at positions 0 to 7.
     */
    public static int[] tm_fun_indicator =
        { 872480787, 872480788, 872480789, 872480790, 872480791, 872480792, 872480793, 872480794 } ;
    public static int tm_fun_indicator_fun_focusColor = 0x00000004;
    public static int tm_fun_indicator_fun_gapMargin = 0x00000001;
    public static int tm_fun_indicator_fun_index = 0x00000003;
    public static int tm_fun_indicator_fun_indicatorRadius = 0x00000000;
    public static int tm_fun_indicator_fun_strokeColor = 0x00000006;
    /**
     * Position 7 picks 872480794, the last entry. As a further example, fun_unfocusColor at
     * position 5 picks 872480792.
     */
    public static int tm_fun_indicator_fun_strokeWidth = 0x00000007;
    public static int tm_fun_indicator_fun_total = 0x00000002;
    public static int tm_fun_indicator_fun_unfocusColor = 0x00000005;
  
    }

  /**
   * Style IDs, listed alphabetically by name rather than by value. The values fall into two
   * separate numeric ranges. Each value is an ID, not an index, so it is passed where a style or
   * theme ID is expected.
   */
  
    public static final class Style2 {
    /**
     * The ActionBar IDs are not consecutive in name order: ActionBar is 2131558546, but
     * ActionBarDownInAnimation is 2131558554. Going by the name gives no safe way to step from one
     * ID to the next.
     */
    public static int ActionBar = 2131558546;
    public static int ActionBarButtonItem = 2131558549;
    public static int ActionBarDownInAnimation = 2131558554;
    public static int ActionBarHomeItem = 2131558550;
    public static int ActionBarHomeLogo = 2131558551;
    public static int ActionBarItem = 2131558547;
    public static int ActionBarProgressBar = 2131558552;
    public static int ActionProgressBarItem = 2131558548;
    public static int ActionSheetStyle = 2131558600;
    /**
     * This value is in the smaller of the two ranges used in this class, as are the other
     * 87307xxxx entries.
     */
    public static int AppBaseTheme = 873070605;
    public static int AppTheme = 2131558408;
    public static int AppThemeCat = 2131558555;
    public static int AppThemeNoBar = 2131558545;
    public static int Base_CardView = 2131558593;
    public static int Button_Normal = 2131558580;
    public static int CardView = 2131558592;
    public static int CardView_Dark = 2131558594;
    public static int CardView_Light = 2131558595;
    public static int CreatePostPageTheme = 873070599;
    public static int Dialog_Fullscreen = 2131558598;
    public static int FunSPPhotoPicker = 2131558541;
    public static int FunSPPurposeChoose = 2131558540;
    public static int FunSendPostTheme = 2131558538;
    public static int Guide_Bottom_Gallery_Item_Description = 873070597;
    public static int Guide_Gallery_Item_Description = 873070596;
    public static int ImlabTheme = 2131558536;
    public static int ImlabTheme_Crop = 2131558537;
    public static int JuActionBarStyle = 2131558560;
    public static int KOL_PublishActivity_EditText = 2131558528;
    public static int LoginDialogTheme = 2131558520;
    public static int MUI_CheckBox = 2131558514;
    public static int MUI_RadioButton = 2131558515;
    public static int MspAppTheme = 2131558585;
    public static int PopupAnimation = 2131558553;
    public static int ProgressBarSmall = 2131558564;
    public static int ProgressBar_Horizontal = 873070606;
    public static int QupaiTheme_Button = 873070593;
    public static int QupaiTheme_ImageButton = 873070592;
    public static int TMActionBarStyle = 2131558508;
    public static int TMActionbarMenuTextStyle = 2131558486;
    public static int TMActionbarTitleStyle = 2131558485;
    public static int TMBtn = 2131558418;
    public static int TMButtonStyle = 2131558565;
    public static int TMDetailManekiAnimation = 2131558583;
    public static int TMDialogGriShortButton = 2131558424;
    public static int TMDialogMessage = 2131558512;
    public static int TMDialogRedShortButton = 2131558423;
    public static int TMDialogWhiteShortButton = 2131558511;
    public static int TMGriBtn = 2131558425;
    public static int TMGriBtnShort = 2131558426;
    public static int TMInterfunCommentImageItem = 2131558523;
    public static int TMInterfunCommentTheme = 2131558526;
    public static int TMInterfunPanel = 2131558527;
    public static int TMInterfunReplyAnim = 2131558525;
    public static int TMInterfunReplyTheme = 2131558524;
    public static int TMPopWindowAnimation = 2131558484;
    public static int TMRedBtn = 2131558421;
    public static int TMRedBtnShort = 2131558422;
    public static int TMText = 2131558576;
    public static int TMTextAppearance = 2131558575;
    public static int TMText_Title = 2131558577;
    public static int TMText_Title_SingleLine = 2131558578;
    public static int TMWhiteBtn = 2131558419;
    public static int TMWhiteBtnShort = 2131558420;
    public static int TM_Ar_Game = 2131558561;
    public static int TextAppearance_TabPageIndicator = 2131558400;
    public static int TextView_SectionText = 2131558582;
    public static int Text_Gallery_Group_Title = 873070598;
    public static int Text_Gallery_Item_Description = 873070595;
    public static int Theme_JuNoBackgroundAndTitle = 2131558557;
    public static int Theme_NoBackgroundAndTitle = 2131558584;
    public static int Theme_NoBackgroundAndTitle_Login = 2131558521;
    public static int Theme_PageIndicatorDefaults = 2131558401;
    public static int Theme_Permission_Transparent = 2131558588;
    public static int Theme_ProgressDialog = 873070607;
    public static int TmallBaseActivityTheme = 2131558518;
    public static int TmallBaseMTheme = 2131558509;
    public static int TmallBaseTheme = 2131558506;
    public static int TmallBaseTransTheme = 2131558507;
    public static int TmallDialogStyle = 2131558510;
    public static int TmallRuntimeTheme = 2131558563;
    public static int TmallSplashTheme = 2131558562;
    public static int Transparent = 2131558599;
    public static int Update_Theme_NoBackgroundAndTitle = 2131558586;
    public static int Update_Transparent_appcompat = 2131558587;
    public static int Widget = 2131558402;
    public static int Widget_CirclePageIndicator = 2131558403;
    public static int Widget_IconPageIndicator = 2131558404;
    public static int Widget_JuCircelPageIndicator = 2131558559;
    public static int Widget_JuTabPageIndicator = 2131558558;
    public static int Widget_TabPageIndicator = 2131558405;
    public static int Widget_TabPageIndicator_Text = 2131558406;
    public static int Widget_TitlePageIndicator = 2131558407;
    public static int Widget_circelPageIndicator = 2131558556;
    public static int __LeakCanary_Base = 2131558519;
    public static int activityAnimation = 873070600;
    public static int anim_pop_up = 2131558529;
    public static int anim_right_pop_up = 2131558530;
    public static int base_wrap = 2131558581;
    public static int dialog = 873070594;
    public static int emotionBtn = 2131558544;
    public static int enterprise_card_tips = 2131558597;
    public static int funSPAnimation = 2131558539;
    public static int funSPPhotoPickerAnim = 2131558542;
    public static int horizontalLine = 2131558543;
    public static int idcard_card_tips = 2131558596;
    public static int loading_dialog = 2131558409;
    public static int mtopsdk_checkcode_bg = 2131558589;
    public static int mtopsdk_checkcode_button_style = 2131558590;
    public static int mtopsdk_checkcode_mainButtonStyle = 2131558591;
    public static int mui_b0 = 2131558488;
    public static int mui_b1 = 2131558489;
    public static int mui_b2 = 2131558490;
    public static int mui_b3 = 2131558491;
    public static int mui_b4 = 2131558492;
    public static int mui_b5 = 2131558493;
    public static int mui_b6 = 2131558494;
    public static int mui_b7 = 2131558495;
    public static int mui_b8 = 2131558496;
    public static int mui_btn_parent = 2131558487;
    public static int mui_cl0 = 2131558497;
    public static int mui_cl0_vertical = 2131558501;
    public static int mui_cl1 = 2131558498;
    public static int mui_cl1_vertical = 2131558502;
    public static int mui_cl2 = 2131558499;
    public static int mui_cl2_vertical = 2131558503;
    public static int mui_cl3 = 2131558500;
    public static int mui_cl3_vertical = 2131558504;
    public static int mui_edittext = 2131558505;
    public static int mui_f10_c0 = 2131558435;
    public static int mui_f10_c1 = 2131558436;
    public static int mui_f10_c2 = 2131558437;
    public static int mui_f10_c3 = 2131558438;
    public static int mui_f10_c4 = 2131558439;
    public static int mui_f10_c5 = 2131558440;
    public static int mui_f10_c6 = 2131558441;
    public static int mui_f10_c7 = 2131558442;
    public static int mui_f11_c0 = 2131558443;
    public static int mui_f11_c1 = 2131558444;
    public static int mui_f11_c2 = 2131558445;
    public static int mui_f11_c3 = 2131558446;
    public static int mui_f11_c4 = 2131558447;
    public static int mui_f11_c5 = 2131558448;
    public static int mui_f11_c6 = 2131558449;
    public static int mui_f11_c7 = 2131558450;
    public static int mui_f12_c0 = 2131558451;
    public static int mui_f12_c1 = 2131558452;
    public static int mui_f12_c2 = 2131558453;
    public static int mui_f12_c3 = 2131558454;
    public static int mui_f12_c4 = 2131558455;
    public static int mui_f12_c5 = 2131558456;
    public static int mui_f12_c6 = 2131558457;
    public static int mui_f12_c7 = 2131558458;
    public static int mui_f13_c0 = 2131558459;
    public static int mui_f13_c1 = 2131558460;
    public static int mui_f13_c2 = 2131558461;
    public static int mui_f13_c3 = 2131558462;
    public static int mui_f13_c4 = 2131558463;
    public static int mui_f13_c5 = 2131558464;
    public static int mui_f13_c6 = 2131558465;
    public static int mui_f13_c7 = 2131558466;
    public static int mui_f14_c0 = 2131558467;
    public static int mui_f14_c1 = 2131558468;
    public static int mui_f14_c2 = 2131558469;
    public static int mui_f14_c3 = 2131558470;
    public static int mui_f14_c4 = 2131558471;
    public static int mui_f14_c5 = 2131558472;
    public static int mui_f14_c6 = 2131558473;
    public static int mui_f14_c7 = 2131558474;
    public static int mui_f15_c0 = 2131558475;
    public static int mui_f15_c1 = 2131558476;
    public static int mui_f15_c2 = 2131558477;
    public static int mui_f15_c3 = 2131558478;
    public static int mui_f15_c4 = 2131558479;
    public static int mui_f15_c5 = 2131558480;
    public static int mui_f15_c6 = 2131558481;
    public static int mui_f15_c7 = 2131558482;
    public static int mui_f9_c0 = 2131558427;
    public static int mui_f9_c1 = 2131558428;
    public static int mui_f9_c2 = 2131558429;
    public static int mui_f9_c3 = 2131558430;
    public static int mui_f9_c4 = 2131558431;
    public static int mui_f9_c5 = 2131558432;
    public static int mui_f9_c6 = 2131558433;
    public static int mui_f9_c7 = 2131558434;
    public static int popup_in_out = 2131558568;
    public static int praise_icon_iconfont_highlight = 2131558531;
    public static int praise_icon_iconfont_normal = 2131558533;
    public static int praise_icon_text_highlight = 2131558532;
    public static int praise_icon_text_normal = 2131558534;
    public static int ptr_refresh_header_subtitle = 2131558417;
    public static int ptr_refresh_header_title = 2131558416;
    public static int shareFavDialog = 2131558579;
    public static int stubActivityTheme = 2131558522;
    public static int tm_Content_Overlay = 2131558516;
    public static int tm_FadeInAnimation = 873070602;
    public static int tm_ShareStyle = 2131558513;
    public static int tm_fun_comment_ratingbar_style = 873070603;
    public static int tm_fun_top_bar_text_appearance = 873070604;
    public static int tm_loading_dialog_style = 2131558483;
    public static int tm_nav_action_icon = 2131558415;
    public static int tm_nav_navigation_icon = 2131558414;
    public static int tm_order_bottom_btn_txt = 2131558574;
    public static int tm_order_currency = 2131558573;
    public static int tm_order_desc = 2131558570;
    public static int tm_order_desc_txt = 2131558571;
    public static int tm_order_value_desc_txt = 2131558572;
    public static int tm_rate_item_content = 2131558410;
    public static int tm_rate_rating_title = 2131558411;
    public static int tm_rate_ratingbar_flat = 2131558412;
    public static int tm_rate_ratingbar_style = 2131558413;
    public static int tm_text_network_error_text = 2131558566;
    public static int tm_text_search_hint_text = 2131558517;
    public static int tm_text_small = 2131558567;
    public static int tm_transparent = 873070601;
  
    }

  /**
   * String resource IDs, listed alphabetically by name. Each value is an ID to be resolved to
   * text, not the text itself, so it must reach an API that takes a resource ID rather than be
   * shown or concatenated as a number.
   */
  
    public static final class Strings {
    /**
     * Names are used exactly as they stand, including the leading double underscore. Code refers
     * to this entry by that exact field name.
     */
    public static int __leak_canary_display_activity_label = 2131231044;
    public static int account_label_alipay = 2131231295;
    public static int account_label_taobao = 2131231294;
    public static int action_menu_ok = 2131231042;
    public static int action_settings = 2131231145;
    public static int action_sheet_cancel_title = 2131231358;
    public static int actionbar_activity_not_found = 2131231194;
    public static int app_atlas_test_page_label = 2131231036;
    public static int app_disguiser_test_page_label = 2131231037;
    /**
     * app_name has the lowest value in this class. The values are not in name order, so neither
     * sorting by name nor sorting by value gives the other order.
     */
    public static int app_name = 2131230720;
    public static int app_test_page_label = 2131231035;
    public static int app_testname = 2131231034;
    public static int atlasdd_deploy_sucess_tip = 2131231307;
    public static int avsdk_defaulttime = 2131231337;
    public static int avsdk_mobile_network_hint = 2131231338;
    public static int avsdk_status_error_hang = 2131231339;
    public static int close_window = 2131231344;
    public static int common_error_data = 2131231359;
    public static int config_aliproguardskip = 2131231031;
    public static int config_appBoardOpen = 2131231032;
    public static int config_atlasMode = 2131231030;
    public static int config_buildId = 2131231361;
    public static int config_buildNumber = 2131231021;
    public static int config_bundleInstall = 2131231026;
    public static int config_channel = 2131231018;
    public static int config_checkUt = 2131231023;
    public static int config_debug = 2131231027;
    public static int config_galileoOpen = 2131231029;
    public static int config_initialEnv = 2131231020;
    public static int config_monitor = 2131231025;
    public static int config_platform = 2131231024;
    public static int config_printLog = 2131231022;
    public static int config_symbols = 2131231019;
    public static int config_testEntry = 2131231028;
    public static int config_touchsdkOpen = 2131231033;
    public static int config_version = 2131231016;
    public static int config_versionCode = 2131231017;
    public static int confirm_forceupdate_cancel = 2131231308;
    public static int confirm_forceupdate_install = 2131231309;
    public static int confirm_install_hint = 2131231310;
    public static int confirm_install_hint1 = 2131231311;
    public static int contentDescription_fenxiang = 2131230805;
    public static int contentDescription_shoucang = 2131230807;
    public static int contentDescription_shuaxin = 2131230806;
    public static int corner = 2131231341;
    public static int default_spdy_change_error_msg = 2131230792;
    public static int dialog_message_update_newversion = 2131231312;
    public static int dialog_title_update_progress = 2131231313;
    public static int exit = 2131231314;
    public static int flyme_3dtouch_menu_category = 2131231047;
    public static int flyme_3dtouch_menu_search = 2131231045;
    public static int flyme_3dtouch_menu_tmall_market = 2131231048;
    public static int flyme_3dtouch_menu_to_be_received = 2131231046;
    public static int goods_empty_icon = 2131231191;
    public static int hello = 2131231209;
    public static int hello_world = 2131231144;
    public static int iconfont_31fenxiang = 2131230794;
    public static int iconfont_31gouwuche = 2131230802;
    public static int iconfont_31guanbi = 2131230804;
    public static int iconfont_31shoucang = 2131230797;
    public static int iconfont_31shoucangxuanzhong = 2131230796;
    public static int iconfont_31shouye = 2131230798;
    public static int iconfont_31shuaxin = 2131230795;
    public static int iconfont_31sousuo = 2131230799;
    public static int iconfont_31wode = 2131230803;
    public static int iconfont_31xiaoxi = 2131230800;
    public static int iconfont_31zuji = 2131230801;
    public static int iconfont_add = 2131230850;
    public static int iconfont_all_orders = 2131230852;
    public static int iconfont_anzhuogengduo = 2131230862;
    public static int iconfont_anzhuoxiala = 2131230863;
    public static int iconfont_back = 2131230846;
    public static int iconfont_back3 = 2131230848;
    public static int iconfont_back4 = 2131230849;
    public static int iconfont_baocundaozhuomian = 2131230864;
    public static int iconfont_biaochi = 2131230865;
    public static int iconfont_biaoqing = 2131230866;
    public static int iconfont_category = 2131230830;
    public static int iconfont_chakan = 2131230867;
    public static int iconfont_chanpincanshu = 2131230868;
    public static int iconfont_chiping = 2131230869;
    public static int iconfont_close = 2131230771;
    public static int iconfont_cuowu = 2131230870;
    public static int iconfont_daifahuo = 2131230871;
    public static int iconfont_daifukuan = 2131230872;
    public static int iconfont_daipingjia = 2131230873;
    public static int iconfont_daishouhuo = 2131230874;
    public static int iconfont_datumoshi = 2131230875;
    public static int iconfont_decrease = 2131230993;
    public static int iconfont_delete_2 = 2131230860;
    public static int iconfont_delivered_orders = 2131230854;
    public static int iconfont_dianhua = 2131230876;
    public static int iconfont_dianpu = 2131230877;
    public static int iconfont_dianpushouye = 2131230878;
    public static int iconfont_dianzan = 2131230879;
    public static int iconfont_dingwei = 2131230880;
    public static int iconfont_erweima = 2131230881;
    public static int iconfont_fandouer = 2131230882;
    public static int iconfont_faner = 2131230883;
    public static int iconfont_fangxiang1 = 2131230884;
    public static int iconfont_fangxiang2 = 2131230885;
    public static int iconfont_fangxiang3 = 2131230886;
    public static int iconfont_fangxiang4 = 2131230887;
    public static int iconfont_fanhui1 = 2131230888;
    public static int iconfont_fanhui2 = 2131230889;
    public static int iconfont_fanhui3 = 2131230890;
    public static int iconfont_fanhui4 = 2131230891;
    public static int iconfont_fanhui5 = 2131230892;
    public static int iconfont_fanhui6 = 2131230893;
    public static int iconfont_fanhui7 = 2131230894;
    public static int iconfont_fanhui8 = 2131230895;
    public static int iconfont_fenlei = 2131230896;
    public static int iconfont_fu = 2131230833;
    public static int iconfont_fu_selected = 2131230839;
    public static int iconfont_fun = 2131230827;
    public static int iconfont_fun_selected = 2131230836;
    public static int iconfont_fun_talent = 2131231006;
  
    }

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

    
    /**
     * Every field here and in the sibling classes is public static but not final. Java therefore
     * does not inline these values as compile-time constants into callers. Each use reads the
     * field at run time, so any reassignment is seen everywhere. By the same rule, these fields
     * cannot be used as switch case labels.
     */
    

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
    
        /**
         * Names the code reads that no table held, added after the highest 0x34 id of this type.
         */
        public static int tm_fun_lw_str_video_not_support = 0x3409008e;
        public static int tm_fun_str_no_label_error = 0x3409008f;
        public static int tm_fun_str_shine_video_backto_11 = 0x34090090;
        public static int tm_fun_str_shine_video_jumpto_fun = 0x34090091;
        public static int tm_fun_str_shine_video_uploading_tips = 0x34090092;
        public static int tm_fun_str_too_max_label_error = 0x34090093;
        public static int tm_fun_string_video_upload_start = 0x34090094;
        public static int tm_fun_string_video_upload_storage_insufficient = 0x34090095;
        public static int tm_fun_string_video_upload_success = 0x34090096;
        public static int tm_post_lable_add_request = 0x34090097;
        public static int tm_post_lable_add_request_failed = 0x34090098;
        public static int tm_str_personal_center_nomore = 0x34090099;
        public static int tm_fun_str_album_name_empty = 0x340911c0;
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
    
    /**
     * Layout ids come from two package ranges that are interleaved: 0x34 in the top byte and 0x7f
     * in the top byte. Fields are sorted by name, not by value. Within each package the entry
     * numbers rise by one in name order, so a new layout placed by name shifts the entries that
     * follow it. The type byte differs between the packages: layouts are type 0x03 under 0x34 but
     * type 0x04 under 0x7f. The type of an id cannot be told from the type byte alone without its
     * package byte.
     */
    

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
    
        /**
         * Names the code reads that no table held, added after the highest 0x34 id of this type.
         */
        public static int tm_fun_activity_image_crop = 0x34030089;
        public static int tm_fun_activity_image_edit = 0x3403008a;
        public static int tm_fun_activity_movie_play = 0x3403008b;
        public static int tm_fun_activity_order_comment_result = 0x3403008c;
        public static int tm_fun_activity_post_anchor = 0x3403008d;
        public static int tm_fun_activity_post_edit = 0x3403008e;
        public static int tm_fun_activity_post_select_list = 0x3403008f;
        public static int tm_fun_activity_product_list = 0x34030090;
        public static int tm_fun_activity_submit = 0x34030091;
        public static int tm_fun_page_fragment = 0x34030092;
        public static int tm_fun_post_main_top_bar_user_info = 0x34030093;
        public static int tm_fun_video_jump_activity = 0x34030094;
        public static int tm_fun_view_product_list_item = 0x34030095;
        public static int tm_fun_view_share_addition_ctl = 0x34030096;
        public static int tm_horizontal_fast_channel_view = 0x34030097;
        public static int tm_live_page_fragment = 0x34030098;
        public static int tm_tmall_hot_single_view = 0x34030099;
        public static int tm_tmall_hot_view = 0x3403009a;
        public static int tm_view_common_mask = 0x3403009b;
        public static int tm_fun_activity_post_item_detail = 0x34031180;
        public static int tm_fun_select_list_header = 0x340311c0;
        public static int tm_fun_select_list_empty_item = 0x340311c1;
    }

    /**
     * View ids also mix two packages, here with type 0x07 under 0x34 and type 0x0e under 0x7f.
     * Unlike Layout2, the values do not follow name order. For example, ROOT_VIEW_TAG is entry
     * 0x0000 while ICONFONTER_CALLBACK_TAG is 0x0037. Every value in this class is distinct when
     * compared as a full 32-bit int.
     */
    
    public static final class Id {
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
    
    /**
     * Each field holds a 32-bit Android resource id made of a package byte, a type byte and a
     * 16-bit entry index. For example, 0x7f0e0347 splits into package 0x7f, type 0x0e and entry
     * 0x0347.
     */
    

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
    
  /**
   * Every field is public, static and not final, so none is a compile-time constant. Other classes
   * read the current value at run time instead of inlining it, the values cannot be used as case
   * labels in a switch, and any code can reassign one. The first read of any field initializes
   * this class and sets every field to the value written here. Nothing here checks that two fields
   * hold distinct values.
   */
  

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
  
  // View ids
  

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
    
        /**
         * Names the code reads that no table held, added after the highest 0x34 id of this type.
         */
        public static int btn_back = 0x34070444;
        public static int comment_result_go_backto_order_list = 0x34070445;
        public static int comment_result_goto_fun = 0x34070446;
        public static int comment_result_image_footer = 0x34070447;
        public static int edt_input = 0x34070448;
        public static int edtxtv_summary = 0x34070449;
        public static int exit_add_select_list = 0x3407044a;
        public static int h5_jump_video = 0x3407044b;
        public static int h5_jump_video_back = 0x3407044c;
        public static int h5_jump_video_btn = 0x3407044d;
        public static int imv_content = 0x3407044e;
        public static int imv_goods = 0x3407044f;
        public static int imv_prd_1 = 0x34070450;
        public static int imv_prd_2 = 0x34070451;
        public static int imv_prd_3 = 0x34070452;
        public static int imv_prd_del_1 = 0x34070453;
        public static int imv_prd_del_2 = 0x34070454;
        public static int imv_prd_del_3 = 0x34070455;
        public static int lay_labellist = 0x34070456;
        public static int lstv_product = 0x34070457;
        public static int lstv_suggestion = 0x34070458;
        public static int ly_filter = 0x34070459;
        public static int ly_footer = 0x3407045a;
        public static int ly_image = 0x3407045b;
        public static int ly_indicator = 0x3407045c;
        public static int ly_labelicons = 0x3407045d;
        public static int ly_loading = 0x3407045e;
        public static int ly_prd_1 = 0x3407045f;
        public static int ly_prd_2 = 0x34070460;
        public static int ly_prd_3 = 0x34070461;
        public static int ly_prompt_move_item_label = 0x34070462;
        public static int new_select_list = 0x34070463;
        public static int post_activity_detail_list = 0x34070464;
        public static int rly_imcrpv = 0x34070465;
        public static int rly_input = 0x34070466;
        public static int rly_suggestion = 0x34070467;
        public static int scv_filter = 0x34070468;
        public static int share_action_delete_view = 0x34070469;
        public static int sub_title = 0x3407046a;
        public static int textv_submit = 0x3407046b;
        public static int title_icon = 0x3407046c;
        public static int txtv_album_name = 0x3407046d;
        public static int txtv_imagefilters = 0x3407046e;
        public static int txtv_product_price = 0x3407046f;
        public static int txtv_reload = 0x34070470;
        public static int txtv_textures = 0x34070471;
        public static int txtv_topics = 0x34070472;
        public static int user_logo = 0x34070473;
        public static int v_add_prd_1 = 0x34070474;
        public static int v_add_prd_2 = 0x34070475;
        public static int v_add_prd_3 = 0x34070476;
        public static int v_empty = 0x34070477;
        public static int v_filter = 0x34070478;
        public static int v_touch = 0x34070479;
        public static int water_mark = 0x3407047a;
        public static int select_list_describe = 0x340711c0;
        public static int select_list_share = 0x340711c1;
        public static int select_list_no_album = 0x340711c2;
        public static int create_select_list_ok = 0x340711c3;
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
    
/**
 * Every field in this class has type byte 0x02, so all ids here share one type. No two fields hold
 * the same value. A duplicate would make two names resolve to the same drawable.
 */

/**
 * The fields are static but not final, so they are not compile-time constants and are never
 * inlined into other classes. Every use reads the field at run time, and assigning a new value
 * changes what later reads see. Worked example: 0x7f02000b splits into package 0x7f, type 0x02 and
 * entry 0x000b, which is entry 11. As a signed int it is 2130837515. It is positive because the
 * top byte is below 0x80.
 */
public static int aliwx_comment_l_orange = 
0x7f02000b;

public static int aliwx_comment_l_orange_press = 
0x7f02000c;

public static int aliwx_comment_r_green = 
0x7f02000d;

public static int aliwx_comment_r_green_press = 
0x7f02000e;

public static int aliwx_comment_r_orange = 
0x7f02000f;

public static int aliwx_comment_r_orange_press = 
0x7f020010;

public static int aliwx_common_back_btn_normal = 
0x7f020011;

public static int aliwx_common_back_btn_pressed = 
0x7f020012;

public static int aliwx_common_back_btn_white_normal = 
0x7f020013;

public static int aliwx_common_back_btn_white_pressed = 
0x7f020014;

public static int aliwx_hongbao_bubble_left_bg = 
0x7f020015;

public static int aliwx_hongbao_bubble_right_bg = 
0x7f020016;

public static int aliwx_img_loading = 
0x7f020017;

public static int aliwx_input_text_bg = 
0x7f020018;

public static int aliwx_record_bg = 
0x7f020019;

public static int aliwx_recordbutton_normal_bg = 
0x7f02001a;

public static int aliwx_recordbutton_pressed_bg = 
0x7f02001b;

public static int aliwx_redpocket_bg = 
0x7f02001c;

public static int aliwx_reply_bar_close_normal = 
0x7f02001d;

public static int aliwx_reply_bar_expand_normal = 
0x7f02001e;

public static int aliwx_reply_bar_face_normal = 
0x7f02001f;

public static int aliwx_reply_bar_record_normal = 
0x7f020020;

public static int aliwx_reply_bar_record_pressed = 
0x7f020021;

public static int aliwx_reply_bar_text_normal = 
0x7f020022;

public static int aliwx_reply_bar_text_pressed = 
0x7f020023;

public static int aliwx_smily_tab_normal = 
0x7f020024;

public static int aliwx_smily_tab_selected = 
0x7f020025;

public static int apptheme_scrubber_control_disabled_holo = 
0x7f020026;

public static int apptheme_scrubber_control_focused_holo = 
0x7f020027;

public static int apptheme_scrubber_control_normal_holo = 
0x7f020028;

public static int apptheme_scrubber_control_pressed_holo = 
0x7f020029;

public static int apptheme_scrubber_control_selector_holo_light_grey = 
0x7f02002a;

public static int apptheme_scrubber_primary_holo = 
0x7f02002b;

public static int apptheme_scrubber_progress_horizontal_holo_light_grey = 
0x7f02002c;

public static int apptheme_scrubber_secondary_holo = 
0x7f02002d;

public static int apptheme_scrubber_track_holo_light = 
0x7f02002e;

public static int auth_arrow = 
0x7f02002f;

public static int auth_bg_shape = 
0x7f020030;

public static int auth_bottom_bg = 
0x7f020031;

public static int auth_btn_bg = 
0x7f020032;

public static int auth_btn_close = 
0x7f020033;

public static int auth_cell_pic = 
0x7f020034;

public static int auth_list_bac = 
0x7f020035;

public static int auth_top_bg = 
0x7f020036;

public static int avsdk_custom_seekbar = 
0x7f020037;

public static int avsdk_video_btn_pause = 
0x7f020038;

public static int avsdk_video_btn_start = 
0x7f020039;

public static int avsdk_video_fullscreen = 
0x7f02003a;

public static int avsdk_video_play_bg = 
0x7f02003b;

public static int avsdk_video_progress_thumb = 
0x7f02003c;

public static int avsdk_video_unfullscreen = 
0x7f02003d;

public static int background_transparent = 
0x7f02003e;

public static int badge = 
0x7f02003f;

public static int barrage_default = 
0x7f020040;

public static int barrage_other_bg = 
0x7f020041;

public static int border = 
0x7f020042;

public static int border_focused = 
0x7f020043;

public static int brand_tab_indicator_selected = 
0x7f020044;

public static int brand_tab_indicator_unselected = 
0x7f020045;

public static int brush = 
0x7f020046;

public static int btn_follow_close = 
0x7f020047;

public static int btn_full_screen_pause = 
0x7f020048;

public static int btn_full_screen_play = 
0x7f020049;

public static int btn_full_screen_replay = 
0x7f02004a;

public static int bundle_bg = 
0x7f02004b;

public static int button_bg_gray = 
0x7f02004c;

public static int button_bg_normal = 
0x7f02004d;

public static int button_text_normal = 
0x7f02004e;

public static int buttonstyle = 
0x7f02004f;

public static int buttonstylecircle = 
0x7f020050;

public static int buttonstylewhite = 
0x7f020051;

public static int cancel_s = 
0x7f020052;

public static int cat_transparent = 
0x7f020053;

public static int checkbox = 
0x7f020054;

public static int checkbox_locked = 
0x7f020055;

public static int checkbox_locked_unchecked = 
0x7f020056;

public static int checkbox_normal = 
0x7f020057;

public static int checkbox_on = 
0x7f020058;

public static int comprehension_progress_shape = 
0x7f020059;

public static int dialog_background = 
0x7f02005a;

public static int error = 
0x7f02005b;

public static int finish_btn = 
0x7f02005c;

public static int hotpot_bg_pulltorefresh_default = 
0x7f02005d;

public static int huichang_elevator_location = 
0x7f02005e;

public static int huichang_elevator_pulldown = 
0x7f02005f;

public static int huichang_nearlyaround_tv_bg = 
0x7f020060;

public static int ic_launcher = 
0x7f020061;

public static int icon = 
0x7f020062;

public static int idcard_back_country = 
0x7f020063;

public static int idcard_front_person = 
0x7f020064;

public static int idcard_success = 
0x7f020065;

/**
 * interfun_love_1 through interfun_love_6 hold consecutive ids 0x7f020066 to 0x7f02006b. So
 * interfun_love_n equals 0x7f020065 + n for n from 1 to 6.
 */
public static int interfun_love_1 = 
0x7f020066;

public static int interfun_love_2 = 
0x7f020067;

public static int interfun_love_3 = 
0x7f020068;

public static int interfun_love_4 = 
0x7f020069;

public static int interfun_love_5 = 
0x7f02006a;

public static int interfun_love_6 = 
0x7f02006b;

public static int isv_close_btn = 
0x7f02006c;

public static int isv_mask = 
0x7f02006d;

public static int layout_conners = 
0x7f02006e;

public static int live_play_love_land = 
0x7f02006f;

public static int loadingbgstyle = 
0x7f020070;

public static int mtopsdk_checkcode_button_normal = 
0x7f020071;

public static int mtopsdk_checkcode_logo = 
0x7f020072;

public static int mytmall_loading = 
0x7f020073;

public static int nearlyaround = 
0x7f020074;

public static int next_btn = 
0x7f020075;

/**
 * number_0 through number_9 hold consecutive ids 0x7f020076 to 0x7f02007f. So number_0 + d equals
 * number_d for d from 0 to 9. For example, 0x76 + 5 = 0x7b, which is number_5. This holds only
 * while no other entry falls between them.
 */
public static int number_0 = 
0x7f020076;

public static int number_1 = 
0x7f020077;

public static int number_2 = 
0x7f020078;

public static int number_3 = 
0x7f020079;

public static int number_4 = 
0x7f02007a;

public static int number_5 = 
0x7f02007b;

public static int number_6 = 
0x7f02007c;

public static int number_7 = 
0x7f02007d;

public static int number_8 = 
0x7f02007e;

public static int number_9 = 
0x7f02007f;

public static int number_shader = 
0x7f020080;

public static int number_text = 
0x7f020081;

public static int paint = 
0x7f020082;

public static int pencil = 
0x7f020083;

public static int poplayer_close_btn = 
0x7f020084;

public static int poplayer_console_bar_icon = 
0x7f020085;

public static int poplayer_console_drop_corner = 
0x7f020086;

public static int progress = 
0x7f020087;

public static int progress_bg = 
0x7f020088;

public static int progress_drawable = 
0x7f020089;

public static int progress_horizontal_bg = 
0x7f02008a;

public static int progress_small_white = 
0x7f02008b;

public static int progress_white_16 = 
0x7f02008c;

public static int red = 
0x7f02008d;

public static int refund_checkbox_unselected_disabled = 
0x7f02008e;

public static int refund_checkbox_unselected_normal = 
0x7f02008f;

public static int retake_btn = 
0x7f020090;

public static int scan_ray = 
0x7f020091;

public static int selector_tab_indicator = 
0x7f020092;

public static int shape_button_gray_dw = 
0x7f020093;

public static int shape_button_gray_nm = 
0x7f020094;

public static int shape_button_normal_ds = 
0x7f020095;

public static int shape_button_normal_dw = 
0x7f020096;

public static int shape_button_normal_gray_dw = 
0x7f020097;

public static int shape_button_normal_gray_nm = 
0x7f020098;

public static int shape_button_normal_nm = 
0x7f020099;

public static int shot_btn = 
0x7f02009a;

public static int sonic_bg_green = 
0x7f02009b;

public static int sonic_bg_green_normal = 
0x7f02009c;

public static int sonic_bg_green_pressed = 
0x7f02009d;

public static int sonic_bg_red = 
0x7f02009e;

public static int sonic_bg_red_normal = 
0x7f02009f;

public static int sonic_bg_red_pressed = 
0x7f0200a0;

public static int tangram_linearscrollview_indicator = 
0x7f0200a1;

public static int tangram_linearscrollview_indicator_bg = 
0x7f0200a2;

/**
 * taolive_barrage_1_bg through taolive_barrage_4_bg run from 0x7f0200a3 to 0x7f0200a6, one apart.
 * The heart entries that follow are the same: taolive_barrage_heart_1 to _3 run from 0x7f0200a8 to
 * 0x7f0200aa.
 */
public static int taolive_barrage_1_bg = 
0x7f0200a3;

public static int taolive_barrage_2_bg = 
0x7f0200a4;

public static int taolive_barrage_3_bg = 
0x7f0200a5;

public static int taolive_barrage_4_bg = 
0x7f0200a6;

public static int taolive_barrage_anim = 
0x7f0200a7;

public static int taolive_barrage_heart_1 = 
0x7f0200a8;

public static int taolive_barrage_heart_2 = 
0x7f0200a9;

public static int taolive_barrage_heart_3 = 
0x7f0200aa;

public static int taolive_barrage_system_avatar = 
0x7f0200ab;

public static int taolive_black_cat = 
0x7f0200ac;

public static int taolive_blue_round_bg = 
0x7f0200ad;

public static int taolive_red_oval_bg = 
0x7f0200ae;

public static int taolive_unselect_oval_bg = 
0x7f0200af;

public static int taolive_yellow_round_bg = 
0x7f0200b0;

public static int tb_icon_navibar_default_right = 
0x7f0200b1;

public static int tbavsdk_close_img = 
0x7f0200b2;

public static int tbavsdk_custom_progressbar = 
0x7f0200b3;

public static int tbavsdk_custom_seekbar = 
0x7f0200b4;

public static int tbavsdk_loading = 
0x7f0200b5;

public static int tbavsdk_selector_video_btn_fullscreen = 
0x7f0200b6;

public static int tbavsdk_selector_video_btn_pause = 
0x7f0200b7;

public static int tbavsdk_selector_video_btn_refresh = 
0x7f0200b8;

public static int tbavsdk_selector_video_btn_start = 
0x7f0200b9;

public static int tbavsdk_selector_video_btn_unfullscreen = 
0x7f0200ba;

public static int tbavsdk_video_btn_pause = 
0x7f0200bb;

public static int tbavsdk_video_btn_pause_active = 
0x7f0200bc;

public static int tbavsdk_video_btn_start = 
0x7f0200bd;

public static int tbavsdk_video_btn_start_active = 
0x7f0200be;

public static int tbavsdk_video_close = 
0x7f0200bf;

public static int tbavsdk_video_fullscreen = 
0x7f0200c0;

public static int tbavsdk_video_fullscreen_active = 
0x7f0200c1;

public static int tbavsdk_video_loading = 
0x7f0200c2;

public static int tbavsdk_video_progress_thumb = 
0x7f0200c3;

public static int tbavsdk_video_refresh = 
0x7f0200c4;

public static int tbavsdk_video_refresh_active = 
0x7f0200c5;

public static int tbavsdk_video_silence_play = 
0x7f0200c6;

public static int tbavsdk_video_unfullscreen = 
0x7f0200c7;

public static int tbavsdk_video_unfullscreen_active = 
0x7f0200c8;

public static int teleguide_pop_bg = 
0x7f0200c9;

public static int telenotify_action_bg = 
0x7f0200ca;

public static int telepop_delete = 
0x7f0200cb;

public static int teleport_clost_bt_bg = 
0x7f0200cc;

public static int teleport_delete = 
0x7f0200cd;

public static int tm_actionbar_btn_back = 
0x7f0200ce;

public static int tm_actionbar_btn_more = 
0x7f0200cf;

public static int tm_actionbar_btn_more_white = 
0x7f0200d0;

public static int tm_actionbar_btn_share = 
0x7f0200d1;

public static int tm_actionbar_shape = 
0x7f0200d2;

public static int tm_bg_item_first = 
0x7f0200d3;

public static int tm_bg_item_first_pressed = 
0x7f0200d4;

public static int tm_bg_item_last = 
0x7f0200d5;

public static int tm_bg_item_last_pressed = 
0x7f0200d6;

public static int tm_bg_item_middle = 
0x7f0200d7;

public static int tm_bg_item_middle_pressed = 
0x7f0200d8;

public static int tm_bg_tab_item = 
0x7f0200d9;

public static int tm_black_coner_shap = 
0x7f0200da;

public static int tm_btn_gri_bg = 
0x7f0200db;

public static int tm_btn_gri_bg_nor = 
0x7f0200dc;

public static int tm_btn_gri_bg_pre = 
0x7f0200dd;

public static int tm_btn_red_bg = 
0x7f0200de;

public static int tm_btn_red_bg_nor = 
0x7f0200df;

public static int tm_btn_red_bg_pre = 
0x7f0200e0;

public static int tm_btn_white_bg = 
0x7f0200e1;

public static int tm_btn_white_bg_nor = 
0x7f0200e2;

public static int tm_btn_white_bg_pre = 
0x7f0200e3;

public static int tm_bundle_btn_bg = 
0x7f0200e4;

public static int tm_bundle_btn_gray_bg = 
0x7f0200e5;

public static int tm_bundle_progress_horizontal_bg = 
0x7f0200e6;

public static int tm_button_red_nor = 
0x7f0200e7;

public static int tm_button_red_press = 
0x7f0200e8;

public static int tm_checkbox = 
0x7f0200e9;

public static int tm_common_loading_style_cat = 
0x7f0200ea;

public static int tm_common_loading_style_item = 
0x7f0200eb;

public static int tm_common_placehold_large = 
0x7f0200ec;

public static int tm_common_placehold_small = 
0x7f0200ed;

public static int tm_dialog_default_icon = 
0x7f0200ee;

public static int tm_dialog_divider = 
0x7f0200ef;

public static int tm_dialog_err_icon = 
0x7f0200f0;

public static int tm_dialog_suc_icon = 
0x7f0200f1;

public static int tm_dot_focus = 
0x7f0200f2;

public static int tm_dot_unfocus = 
0x7f0200f3;

/**
 * tm_emoji_s001 through tm_emoji_s099 are 99 consecutive ids starting at 0x7f0200f4. So
 * tm_emoji_sNNN equals 0x7f0200f4 + (NNN - 1). For example, s099 gives 0xf4 + 98 = 0x156, which is
 * 0x7f020156, the value shown for s099.
 */
public static int tm_emoji_s001 = 
0x7f0200f4;

public static int tm_emoji_s002 = 
0x7f0200f5;

public static int tm_emoji_s003 = 
0x7f0200f6;

public static int tm_emoji_s004 = 
0x7f0200f7;

public static int tm_emoji_s005 = 
0x7f0200f8;

public static int tm_emoji_s006 = 
0x7f0200f9;

public static int tm_emoji_s007 = 
0x7f0200fa;

public static int tm_emoji_s008 = 
0x7f0200fb;

public static int tm_emoji_s009 = 
0x7f0200fc;

public static int tm_emoji_s010 = 
0x7f0200fd;

public static int tm_emoji_s011 = 
0x7f0200fe;

public static int tm_emoji_s012 = 
0x7f0200ff;

public static int tm_emoji_s013 = 
0x7f020100;

public static int tm_emoji_s014 = 
0x7f020101;

public static int tm_emoji_s015 = 
0x7f020102;

public static int tm_emoji_s016 = 
0x7f020103;

public static int tm_emoji_s017 = 
0x7f020104;

public static int tm_emoji_s018 = 
0x7f020105;

public static int tm_emoji_s019 = 
0x7f020106;

public static int tm_emoji_s020 = 
0x7f020107;

public static int tm_emoji_s021 = 
0x7f020108;

public static int tm_emoji_s022 = 
0x7f020109;

public static int tm_emoji_s023 = 
0x7f02010a;

public static int tm_emoji_s024 = 
0x7f02010b;

public static int tm_emoji_s025 = 
0x7f02010c;

public static int tm_emoji_s026 = 
0x7f02010d;

public static int tm_emoji_s027 = 
0x7f02010e;

public static int tm_emoji_s028 = 
0x7f02010f;

public static int tm_emoji_s029 = 
0x7f020110;

public static int tm_emoji_s030 = 
0x7f020111;

public static int tm_emoji_s031 = 
0x7f020112;

public static int tm_emoji_s032 = 
0x7f020113;

public static int tm_emoji_s033 = 
0x7f020114;

public static int tm_emoji_s034 = 
0x7f020115;

public static int tm_emoji_s035 = 
0x7f020116;

public static int tm_emoji_s036 = 
0x7f020117;

public static int tm_emoji_s037 = 
0x7f020118;

public static int tm_emoji_s038 = 
0x7f020119;

public static int tm_emoji_s039 = 
0x7f02011a;

public static int tm_emoji_s040 = 
0x7f02011b;

public static int tm_emoji_s041 = 
0x7f02011c;

public static int tm_emoji_s042 = 
0x7f02011d;

public static int tm_emoji_s043 = 
0x7f02011e;

public static int tm_emoji_s044 = 
0x7f02011f;

public static int tm_emoji_s045 = 
0x7f020120;

public static int tm_emoji_s046 = 
0x7f020121;

public static int tm_emoji_s047 = 
0x7f020122;

public static int tm_emoji_s048 = 
0x7f020123;

public static int tm_emoji_s049 = 
0x7f020124;

public static int tm_emoji_s050 = 
0x7f020125;

public static int tm_emoji_s051 = 
0x7f020126;

public static int tm_emoji_s052 = 
0x7f020127;

public static int tm_emoji_s053 = 
0x7f020128;

public static int tm_emoji_s054 = 
0x7f020129;

public static int tm_emoji_s055 = 
0x7f02012a;

public static int tm_emoji_s056 = 
0x7f02012b;

public static int tm_emoji_s057 = 
0x7f02012c;

public static int tm_emoji_s058 = 
0x7f02012d;

public static int tm_emoji_s059 = 
0x7f02012e;

public static int tm_emoji_s060 = 
0x7f02012f;

public static int tm_emoji_s061 = 
0x7f020130;

public static int tm_emoji_s062 = 
0x7f020131;

public static int tm_emoji_s063 = 
0x7f020132;

public static int tm_emoji_s064 = 
0x7f020133;

public static int tm_emoji_s065 = 
0x7f020134;

public static int tm_emoji_s066 = 
0x7f020135;

public static int tm_emoji_s067 = 
0x7f020136;

public static int tm_emoji_s068 = 
0x7f020137;

public static int tm_emoji_s069 = 
0x7f020138;

public static int tm_emoji_s070 = 
0x7f020139;

public static int tm_emoji_s071 = 
0x7f02013a;

public static int tm_emoji_s072 = 
0x7f02013b;

public static int tm_emoji_s073 = 
0x7f02013c;

public static int tm_emoji_s074 = 
0x7f02013d;

public static int tm_emoji_s075 = 
0x7f02013e;

public static int tm_emoji_s076 = 
0x7f02013f;

public static int tm_emoji_s077 = 
0x7f020140;

public static int tm_emoji_s078 = 
0x7f020141;

public static int tm_emoji_s079 = 
0x7f020142;

public static int tm_emoji_s080 = 
0x7f020143;

public static int tm_emoji_s081 = 
0x7f020144;

public static int tm_emoji_s082 = 
0x7f020145;

public static int tm_emoji_s083 = 
0x7f020146;

public static int tm_emoji_s084 = 
0x7f020147;

public static int tm_emoji_s085 = 
0x7f020148;

public static int tm_emoji_s086 = 
0x7f020149;

public static int tm_emoji_s087 = 
0x7f02014a;

public static int tm_emoji_s088 = 
0x7f02014b;

public static int tm_emoji_s089 = 
0x7f02014c;

public static int tm_emoji_s090 = 
0x7f02014d;

public static int tm_emoji_s091 = 
0x7f02014e;

public static int tm_emoji_s092 = 
0x7f02014f;

public static int tm_emoji_s093 = 
0x7f020150;

public static int tm_emoji_s094 = 
0x7f020151;

public static int tm_emoji_s095 = 
0x7f020152;

public static int tm_emoji_s096 = 
0x7f020153;

public static int tm_emoji_s097 = 
0x7f020154;

public static int tm_emoji_s098 = 
0x7f020155;

public static int tm_emoji_s099 = 
0x7f020156;

public static int tm_emotion_gift_icon = 
0x7f020157;

public static int tm_exit_white_coner_selected = 
0x7f020158;

public static int tm_exit_white_coner_shape_normal = 
0x7f020159;

/**
 * This is the last id with package byte 0x7f. The 0x7f block runs from entry 0x000b to 0x015a,
 * which is 336 ids with no gaps, in the same order as the fields are declared.
 */
public static int tm_exit_white_coner_shape_selector = 
0x7f02015a;

/**
 * From here on the package byte is 0x34 instead of 0x7f, and the entry index starts again at 0. An
 * id from this block and one from the 0x7f block can share the same low 16 bits and still be
 * different ids. Only the full 32-bit value identifies a drawable. Worked example: 0x34020000 is
 * 872546304, which is 0x34 * 2^24 + 0x02 * 2^16. It is also positive as a signed int.
 */
public static int tm_fun_action_bar_bg_selector = 
0x34020000;

public static int tm_fun_album_already_add = 
0x34020001;

public static int tm_fun_already_buy_icon_default = 
0x34020002;

public static int tm_fun_arrow_with_circle_image = 
0x34020003;

public static int tm_fun_avatar_circle_mask = 
0x34020004;

public static int tm_fun_bg_btn_item_pin = 
0x34020005;

public static int tm_fun_bg_fan_vip_label = 
0x34020006;

public static int tm_fun_bg_item_search = 
0x34020007;

public static int tm_fun_bg_item_search_normal = 
0x34020008;

public static int tm_fun_bg_item_search_pressed = 
0x34020009;

public static int tm_fun_bg_main_search = 
0x3402000a;

public static int tm_fun_bg_post_label_logobg = 
0x3402000b;

public static int tm_fun_bg_profile_action = 
0x3402000c;

public static int tm_fun_bg_round_border = 
0x3402000d;

public static int tm_fun_bg_share_open = 
0x3402000e;

public static int tm_fun_bg_toast = 
0x3402000f;

public static int tm_fun_brand_interest_btn = 
0x34020010;

public static int tm_fun_brand_item_selector = 
0x34020011;

public static int tm_fun_brand_uninterested_btn = 
0x34020012;

public static int tm_fun_btn_item_pin = 
0x34020013;

public static int tm_fun_btn_item_pinned = 
0x34020014;

public static int tm_fun_btn_link_normal = 
0x34020015;

public static int tm_fun_btn_pin = 
0x34020016;

public static int tm_fun_btn_pinned = 
0x34020017;

public static int tm_fun_btn_search_clear_press = 
0x34020018;

public static int tm_fun_btn_search_clear_selector = 
0x34020019;

public static int tm_fun_camera_album = 
0x3402001a;

public static int tm_fun_camera_auto_flash_icon = 
0x3402001b;

public static int tm_fun_camera_back = 
0x3402001c;

public static int tm_fun_camera_btn = 
0x3402001d;

public static int tm_fun_camera_change = 
0x3402001e;

public static int tm_fun_camera_flash = 
0x3402001f;

public static int tm_fun_camera_switch_camera_icon = 
0x34020020;

public static int tm_fun_camera_take_photo_icon = 
0x34020021;

public static int tm_fun_camera_with_flash_icon = 
0x34020022;

public static int tm_fun_camera_without_flash_icon = 
0x34020023;

public static int tm_fun_card_bg = 
0x34020024;

public static int tm_fun_category_dividing = 
0x34020025;

public static int tm_fun_category_icon_default = 
0x34020026;

public static int tm_fun_click_pic_add_tag = 
0x34020027;

public static int tm_fun_corner_bottom_left = 
0x34020028;

public static int tm_fun_corner_mask_bottom_right = 
0x34020029;

public static int tm_fun_corner_mask_top_left = 
0x3402002a;

public static int tm_fun_corner_mask_top_right = 
0x3402002b;

public static int tm_fun_corner_rect = 
0x3402002c;

public static int tm_fun_detail_go_to_anchor = 
0x3402002d;

public static int tm_fun_detail_guide_picture = 
0x3402002e;

public static int tm_fun_detail_has_boought_lable = 
0x3402002f;

public static int tm_fun_divider_vertical = 
0x34020030;

public static int tm_fun_dividing_lines = 
0x34020031;

public static int tm_fun_fans_tag_background = 
0x34020032;

/**
 * The name suffixes 0, 1, 5 and 6 do not match the id offsets. The four ids are consecutive:
 * 0x34020033, 0x34020034, 0x34020035 and 0x34020036. So tm_fun_filter_0 + 5 is
 * tm_fun_filter_icon's neighbour tm_fun_filter_normal's predecessor chain, not tm_fun_filter_5.
 * tm_fun_filter_5 is tm_fun_filter_0 + 2.
 */
public static int tm_fun_filter_0 = 
0x34020033;

public static int tm_fun_filter_1 = 
0x34020034;

public static int tm_fun_filter_5 = 
0x34020035;

public static int tm_fun_filter_6 = 
0x34020036;

public static int tm_fun_filter_icon = 
0x34020037;

public static int tm_fun_filter_item_mask = 
0x34020038;

public static int tm_fun_filter_normal = 
0x34020039;

public static int tm_fun_floating_camera = 
0x3402003a;

public static int tm_fun_flow_view_bg = 
0x3402003b;

public static int tm_fun_go_purchase = 
0x3402003c;

public static int tm_fun_iamge_filter_bar_bg = 
0x3402003d;

public static int tm_fun_iamge_filter_bar_btn = 
0x3402003e;

public static int tm_fun_ic_add_goods = 
0x3402003f;

public static int tm_fun_ic_buy = 
0x34020040;

public static int tm_fun_ic_expression_down = 
0x34020041;

public static int tm_fun_ic_expression_up = 
0x34020042;

public static int tm_fun_ic_filter_text_bg = 
0x34020043;

public static int tm_fun_ic_label_hint_add = 
0x34020044;

public static int tm_fun_ic_multi_post = 
0x34020045;

public static int tm_fun_ic_profile_btn_add = 
0x34020046;

public static int tm_fun_ic_profile_btn_add_normal = 
0x34020047;

public static int tm_fun_ic_profile_btn_add_press = 
0x34020048;

public static int tm_fun_ic_profile_btn_follow = 
0x34020049;

public static int tm_fun_ic_profile_btn_follow_normal = 
0x3402004a;

public static int tm_fun_ic_profile_btn_follow_press = 
0x3402004b;

/**
 * This is the last entry of the 0x34 block. Its entry index is 0x004c, which is 76, so this block
 * holds 77 ids numbered 0 to 76 without gaps.
 */
public static int tm_fun_ic_profile_btn_followed = 
0x3402004c;
                     
    /**
     * Holds drawable ids. Most values start with the byte 0x7F, but the tm_post_* entries and
     * tm_shine_pic_footer_selector start with 0x34. For example, 2130838062 is 0x7F02022E and
     * 872546536 is 0x340200E8. Code that checks or masks the top byte of these ids has to allow
     * both prefixes.
     */
    

        /**
         * These fields are public static int and not final, so they are not compile-time
         * constants. They cannot be used as switch case labels, and each read fetches the current
         * field value. The value is not copied into the calling class at build time.
         */
        public static int tm_mui_btn_red = 2130838062;
        public static int tm_mui_btn_red_disabled = 2130838063;
        public static int tm_mui_btn_red_light = 2130838064;
        public static int tm_mui_btn_red_light_disabled = 2130838065;
        public static int tm_mui_btn_red_light_normal = 2130838066;
        public static int tm_mui_btn_red_normal = 2130838067;
        public static int tm_mui_btn_red_pressed = 2130838068;
        public static int tm_mui_btn_white = 2130838069;
        public static int tm_mui_btn_white_normal = 2130838070;
        public static int tm_mui_btn_white_pressed = 2130838071;
        public static int tm_mui_cent_line_with_gap_a20 = 2130838072;
        public static int tm_mui_cent_line_with_gap_a40 = 2130838073;
        public static int tm_mui_check_off = 2130838074;
        public static int tm_mui_check_off_disable = 2130838075;
        public static int tm_mui_check_on = 2130838076;
        public static int tm_mui_check_on_disable = 2130838077;
        public static int tm_mui_checkbox_0_selector = 2130838078;
        public static int tm_mui_dash_dot = 2130838079;
        public static int tm_mui_dashline = 2130838080;
        public static int tm_mui_dashline_vertical = 2130838081;
        public static int tm_mui_image_retry = 2130838082;
        public static int tm_mui_line_cl2 = 2130838083;
        public static int tm_mui_main_tab_btn_down = 2130838084;
        public static int tm_mui_main_tab_btn_up = 2130838085;
        public static int tm_mui_more_btn_up = 2130838086;
        public static int tm_mui_no_new_album_icon = 2130838087;
        public static int tm_mui_placehold_large = 2130838088;
        public static int tm_mui_placehold_middle = 2130838089;
        public static int tm_mui_placehold_small = 2130838090;
        public static int tm_mui_radiobutton_0_selector = 2130838091;
        public static int tm_mui_radiobutton_off = 2130838092;
        public static int tm_mui_radiobutton_off_disable = 2130838093;
        public static int tm_mui_radiobutton_on = 2130838094;
        public static int tm_mui_radiobutton_on_disable = 2130838095;
        public static int tm_mui_red_btn_pic_disabled = 2130838096;
        public static int tm_mui_red_btn_pic_normal = 2130838097;
        public static int tm_mui_red_btn_pic_pressed = 2130838098;
        public static int tm_mui_system_btn_selector = 2130838099;
        public static int tm_mui_tab_bar_indicator = 2130838100;
        public static int tm_mui_tab_bar_indicator_off = 2130838101;
        public static int tm_mui_tab_indicator_bar_stateful = 2130838102;
        public static int tm_mui_xlistview_footer_shadow = 2130838103;
        public static int tm_mui_xlistview_header_shadow = 2130838104;
        public static int tm_nav_action_btn_bg = 2130838105;
        public static int tm_nav_action_btn_pressed = 2130838106;
        public static int tm_nav_ic_refresh = 2130838107;
        public static int tm_nav_indicator = 2130838108;
        public static int tm_navbar_wave = 2130838109;
        public static int tm_navi_menu_red_round = 2130838110;
        /**
         * The ids in this run go from 872546536 to 872546550 in steps of one, then continue at
         * 872546551 with tm_shine_pic_footer_selector. The 0x7F drawables around them skip
         * nothing: 2130838110 is followed directly by 2130838111.
         */
        public static int tm_post_detail_expression_selector = 872546536;
        public static int tm_post_detail_input_up = 872546537;
        public static int tm_post_detail_reply_down = 872546538;
        public static int tm_post_detail_reply_up = 872546539;
        public static int tm_post_detail_send_selector = 872546540;
        public static int tm_post_gray_btn_normal = 872546541;
        public static int tm_post_gray_btn_press = 872546542;
        public static int tm_post_gray_selector = 872546543;
        public static int tm_post_icon_header_banner_mask = 872546544;
        public static int tm_post_keyboard = 872546545;
        public static int tm_post_label_detail_header_brand_bg = 872546546;
        public static int tm_post_red_btn_normal = 872546547;
        public static int tm_post_red_btn_press = 872546548;
        public static int tm_post_red_selector = 872546549;
        public static int tm_post_select_list_invalid_picture = 872546550;
        public static int tm_push_iconfont_tianmao = 2130838111;
        public static int tm_push_pop_down_bg = 2130838112;
        public static int tm_push_twin_wangxin = 2130838113;
        public static int tm_rate_camera = 2130838114;
        public static int tm_rate_checkbox_flat = 2130838115;
        public static int tm_rate_checkbox_flat_off = 2130838116;
        public static int tm_rate_checkbox_flat_on = 2130838117;
        public static int tm_rate_head_cover = 2130838118;
        public static int tm_rate_icon_star_empty = 2130838119;
        public static int tm_rate_icon_star_full = 2130838120;
        /**
         * The frames are listed in text order, so tm_rate_image_loading_1 + 1 is
         * tm_rate_image_loading_10, not _2. To animate the frames in numeric order, build the list
         * by name. Do not step through the ids.
         */
        public static int tm_rate_image_loading_1 = 2130838121;
        public static int tm_rate_image_loading_10 = 2130838122;
        public static int tm_rate_image_loading_2 = 2130838123;
        public static int tm_rate_image_loading_3 = 2130838124;
        public static int tm_rate_image_loading_4 = 2130838125;
        public static int tm_rate_image_loading_5 = 2130838126;
        public static int tm_rate_image_loading_6 = 2130838127;
        public static int tm_rate_image_loading_7 = 2130838128;
        public static int tm_rate_image_loading_8 = 2130838129;
        public static int tm_rate_image_loading_9 = 2130838130;
        public static int tm_rate_image_reupload = 2130838131;
        public static int tm_rate_imagetip_bg = 2130838132;
        public static int tm_rate_imagetip_icon = 2130838133;
        public static int tm_rate_pic_delete = 2130838134;
        public static int tm_rate_pic_loading = 2130838135;
        public static int tm_rate_rating_bar_flat = 2130838136;
        public static int tm_rate_ratingbar = 2130838137;
        /**
         * This id, 872546551 (0x340200F7), belongs to the 0x34 run. It does not belong to the 0x7F
         * drawables next to it.
         */
        public static int tm_shine_pic_footer_selector = 872546551;
        public static int tm_single_rate_submit_bg = 2130838138;
        public static int tm_single_rate_submit_tv = 2130838139;
        public static int tm_sonic_arrow = 2130838140;
        public static int tm_sonic_gradient_bg = 2130838141;
        public static int tm_sonic_oval = 2130838142;
        public static int tm_splash_bg = 2130838143;
        public static int tm_splash_flare_bot = 2130838144;
        public static int tm_splash_flare_cat = 2130838145;
        public static int tm_splash_flare_cat_gif = 2130838146;
        public static int tm_splash_flare_com = 2130838147;
        public static int tm_splash_flare_title = 2130838148;
        public static int tm_splash_permission_dialog_border = 2130838149;
        public static int tm_splash_skip_btn_bg_rect = 2130838150;
        public static int tm_submenu_bg = 2130838151;
        public static int tm_tab_bar_indicator = 2130838152;
        public static int tm_tip_icon = 2130838153;
        public static int tm_update_dialog_bg = 2130838154;
        public static int tm_update_dialog_confirm_bg = 2130838155;
        public static int tm_webview_feed_praise = 2130838156;
        public static int tm_webview_feed_unpraise = 2130838157;
        public static int tm_webview_isv_followed = 2130838158;
        public static int tm_webview_isv_unfollowed = 2130838159;
        public static int tm_webview_navibar_bg_tips = 2130838160;
        public static int tm_webview_red_rectangle = 2130838161;
        public static int tm_webview_red_round = 2130838162;
        public static int tm_whitebg_text_selector = 2130838163;
        public static int tm_window_auth_default_head = 2130838164;
        public static int tmall_checkbox_off = 2130838165;
        public static int tmall_checkbox_off_disabled = 2130838166;
        public static int tmall_checkbox_on = 2130838167;
        public static int tmall_checkbox_on_disable = 2130838168;
        public static int tmall_ic_launcher = 2130838169;
        public static int tmall_icon_wait = 2130838170;
        public static int tmall_notification_icon = 2130838171;
        public static int tmall_red_button_bg_press = 2130838172;
        public static int touch_config_item_bg = 2130838173;
        /**
         * At 2130838191 this is the highest drawable id here, yet it is listed before update_close
         * (2130838174). Do not assume the last field holds the largest id.
         */
        public static int transparent = 2130838191;
        public static int update_close = 2130838174;
        public static int update_default_img = 2130838175;
        public static int update_ic_launcher = 2130838176;
        public static int video_detail_play_bar = 2130838177;
        public static int vpi__dark_theme = 2130838178;
        public static int vpi__tab_indicator = 2130838179;
        public static int vpi__tab_selected_focused_holo = 2130838180;
        public static int vpi__tab_selected_holo = 2130838181;
        public static int vpi__tab_selected_pressed_holo = 2130838182;
        public static int vpi__tab_unselected_focused_holo = 2130838183;
        public static int vpi__tab_unselected_holo = 2130838184;
        public static int vpi__tab_unselected_pressed_holo = 2130838185;
        public static int wa_content_error_logo = 2130838186;
        public static int white_scrubber_control = 2130838187;
        public static int yw_1222 = 2130838188;
        public static int yw_1222_mwua = 2130838189;
        public static int yw_1222_sdk_release = 2130838190;
    
        /**
         * Names the code reads that no table held, added after the highest 0x34 id of this type.
         */
        public static int tm_fun_bg_post_detail_label = 0x340200f8;
        public static int tm_fun_bg_post_detail_label_negative = 0x340200f9;
        public static int tm_fun_filter_button_selected = 0x340200fa;
        public static int tm_fun_ic_filter_selected = 0x340200fb;
        public static int tm_fun_ic_filter_unselected = 0x340200fc;
        public static int tm_fun_ic_texture_selected = 0x340200fd;
        public static int tm_fun_ic_texture_unselected = 0x340200fe;
        public static int tm_fun_order_comment_result_footer = 0x340200ff;
        public static int tm_imlab_icon_filter_amaro = 0x34020100;
        public static int tm_imlab_icon_filter_blackwhite = 0x34020101;
        public static int tm_imlab_icon_filter_georgia = 0x34020102;
        public static int tm_imlab_icon_filter_jap = 0x34020103;
        public static int tm_imlab_icon_filter_kuwahara = 0x34020104;
        public static int tm_imlab_icon_filter_oldfilm = 0x34020105;
        public static int tm_imlab_icon_filter_pentex = 0x34020106;
        public static int tm_imlab_icon_filter_retro = 0x34020107;
        public static int tm_imlab_icon_filter_spark = 0x34020108;
        public static int tm_imlab_local_texture_fashion_body = 0x34020109;
        public static int tm_imlab_local_texture_fashion_body_bg = 0x3402010a;
        public static int tm_imlab_local_texture_folder = 0x3402010b;
        public static int tm_imlab_local_texture_ktv = 0x3402010c;
        public static int tm_imlab_local_texture_ktv_bg = 0x3402010d;
        public static int tm_imlab_local_texture_magzine_round = 0x3402010e;
        public static int tm_imlab_local_texture_mr_fun = 0x3402010f;
        public static int tm_imlab_local_texture_mr_fun_bg = 0x34020110;
        public static int tm_imlab_local_texture_nanrenzhuang = 0x34020111;
        public static int tm_imlab_local_texture_nanrenzhuang_bg = 0x34020112;
        public static int tm_imlab_local_texture_news_bar = 0x34020113;
        public static int tm_imlab_local_texture_news_bar_bg = 0x34020114;
        public static int tm_imlab_local_texture_niubility = 0x34020115;
        public static int tm_imlab_local_texture_niubility_bg = 0x34020116;
        public static int tm_post_icon_h5_jump_video = 0x34020117;
    }

    /**
     * Holds dimension ids. A value here is an id to resolve, not a size in pixels or dp. The same
     * split of top bytes applies: 2131427459 is 0x7F0B0083 and 872808465 is 0x34060011. The type
     * byte differs between the two prefixes (0x0B against 0x06), so never compare ids across them.
     */
    
    public static final class Dimen {
        /**
         * As with drawables, these fields are mutable statics and not constants. A number inside a
         * name, such as contacts_margin_12, is part of the name and is not the dimension's value.
         */
        public static int TMDialogBase_margin = 2131427459;
        public static int TMDialogBase_titleHeight = 2131427460;
        public static int TMDialog_buttonMargin = 2131427458;
        public static int TMDialog_contentWidth = 2131427461;
        /**
         * The dialog ids are out of order: TMDialog_minWidth (2131427456) and TMDialog_minHeight
         * (2131427457) come before TMDialog_buttonMargin (2131427458) and TMDialogBase_margin
         * (2131427459).
         */
        public static int TMDialog_minHeight = 2131427457;
        public static int TMDialog_minWidth = 2131427456;
        public static int TMToast_MinHeight = 2131427505;
        public static int TMToast_MinWidth = 2131427504;
        public static int TMToast_iconMargin = 2131427503;
        public static int TMToast_mediumFontSize = 2131427508;
        public static int TMToast_msgMargin = 2131427506;
        public static int TMToast_msgMarginRight = 2131427507;
        public static int TMToast_y_offset = 2131427509;
        public static int ab_list_item_text_size = 2131427567;
        public static int actionbar_button_item_width = 2131427542;
        public static int actionbar_default_text_size_middle_middle_ex = 2131427548;
        public static int actionbar_height = 2131427538;
        public static int actionbar_height_double = 2131427539;
        public static int actionbar_item_height = 2131427540;
        public static int actionbar_item_width = 2131427541;
        public static int actionbar_more_item_height = 2131427545;
        public static int actionbar_more_item_width = 2131427547;
        public static int actionbar_more_padding = 2131427544;
        public static int actionbar_more_textsize = 2131427546;
        public static int actionbar_progress_width = 2131427543;
        public static int activity_horizontal_margin = 2131427510;
        public static int activity_vertical_margin = 2131427511;
        public static int cardview_compat_inset_shadow = 2131427570;
        public static int cardview_default_elevation = 2131427571;
        public static int cardview_default_radius = 2131427572;
        /**
         * This is one of the 0x34 dimensions (872808448 to 872808473). They sit among 0x7F
         * dimensions because the list is sorted by name.
         */
        public static int channel_head_height = 872808465;
        public static int contacts_clipwatcher_background_corner = 2131427560;
        public static int contacts_clipwatcher_button_height = 2131427556;
        public static int contacts_clipwatcher_icon_size = 2131427559;
        public static int contacts_clipwatcher_image_border = 2131427561;
        public static int contacts_clipwatcher_image_height = 2131427558;
        public static int contacts_clipwatcher_image_width = 2131427557;
        public static int contacts_clipwatcher_shop_grade_height = 2131427562;
        public static int contacts_clipwatcher_shop_grade_width = 2131427563;
        public static int contacts_margin_12 = 2131427554;
        public static int contacts_margin_15 = 2131427551;
        public static int contacts_margin_18 = 2131427552;
        public static int contacts_margin_6 = 2131427555;
        public static int contacts_margin_9 = 2131427553;
        public static int contacts_text_14 = 2131427550;
        public static int contacts_text_16 = 2131427549;
        public static int default_circle_indicator_radius = 2131427328;
        public static int default_circle_indicator_stroke_width = 2131427329;
        public static int default_line_indicator_gap_width = 2131427330;
        public static int default_line_indicator_line_width = 2131427331;
        public static int default_line_indicator_stroke_width = 2131427332;
        public static int default_text_size_big = 2131427393;
        public static int default_text_size_huge = 2131427397;
        public static int default_text_size_huge_ex = 2131427398;
        public static int default_text_size_large = 2131427394;
        public static int default_text_size_large_ex = 2131427395;
        public static int default_text_size_middle = 2131427391;
        public static int default_text_size_middle_middle_ex = 2131427392;
        public static int default_text_size_middle_small = 2131427389;
        public static int default_text_size_middle_small_ex = 2131427390;
        public static int default_text_size_mini = 2131427385;
        public static int default_text_size_mini_ex = 2131427386;
        public static int default_text_size_minus_huge = 2131427399;
        public static int default_text_size_small = 2131427387;
        public static int default_text_size_small_ex = 2131427388;
        public static int default_text_size_very_huge = 2131427400;
        public static int default_text_size_very_huge2 = 2131427401;
        public static int default_text_size_very_mini = 2131427384;
        public static int default_text_size_xlarge = 2131427396;
        public static int default_title_indicator_clip_padding = 2131427333;
        public static int default_title_indicator_footer_indicator_height = 2131427334;
        public static int default_title_indicator_footer_indicator_underline_padding = 2131427335;
        public static int default_title_indicator_footer_line_height = 2131427336;
        public static int default_title_indicator_footer_padding = 2131427337;
        public static int default_title_indicator_text_size = 2131427338;
        public static int default_title_indicator_title_padding = 2131427339;
        public static int default_title_indicator_top_padding = 2131427340;
        /**
         * The id for the 12 variant (872808470) is one higher than the 14 variant (872808469). The
         * id order does not follow the size in the name.
         */
        public static int fun_text_size_12 = 872808470;
        public static int fun_text_size_14 = 872808469;
        public static int getmore_footer_height = 872808466;
        public static int getmore_footer_icon_height = 872808467;
        public static int getmore_footer_text_marginleft = 872808468;
        public static int header_footer_internal_padding = 2131427359;
        public static int header_footer_left_right_padding = 2131427357;
        public static int header_footer_max_width = 2131427360;
        public static int header_footer_top_bottom_padding = 2131427358;
        public static int header_vertical_frame_size = 2131427363;
        public static int header_vertical_gif_size = 2131427362;
        public static int header_vertical_size = 2131427361;
        public static int ijk_horizontal_margin = 2131427513;
        public static int ijk_vertical_margin = 2131427514;
        public static int indicator_corner_radius = 2131427355;
        public static int indicator_internal_padding = 2131427356;
        public static int indicator_right_padding = 2131427354;
        public static int inner_mui_f24 = 2131427497;
        public static int inner_mui_m1 = 2131427498;
        public static int inner_mui_m14 = 2131427502;
        public static int inner_mui_m27 = 2131427499;
        public static int inner_mui_m32 = 2131427500;
        public static int inner_mui_m33 = 2131427501;
        public static int interfun_max_panel_height = 2131427517;
        public static int interfun_min_panel_height = 2131427516;
        public static int isv_close_height = 2131427345;
        public static int isv_close_padding = 2131427346;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131427569;
        /**
         * These 0x34 ids are separate from
         * tm_imlab_line_layout_suggestion_item_max_width/min_width (2131427535/2131427534). The
         * names match in part, but the ids differ, so one cannot stand in for the other.
         */
        public static int line_layout_suggestion_item_max_width = 872808472;
        public static int line_layout_suggestion_item_min_width = 872808471;
        public static int line_width = 2131427536;
        public static int live_media_controller_height = 2131427515;
        public static int manager_list_item_height = 2131427537;
        public static int margin_padding = 2131427365;
        public static int menu_height = 2131427564;
        public static int mui_actionbar_height = 2131427463;
        /**
         * The plain mui_fN ids run from 2131427475 (f9) to 2131427486 (f20). The mui_fN_dp ids
         * follow as a separate run from 2131427487 (f9_dp) to 2131427496 (f18_dp). A plain id and
         * its _dp twin are always 12 apart in the shown values, for example mui_f10 2131427476 and
         * mui_f10_dp 2131427488.
         */
        public static int mui_f10 = 2131427476;
        public static int mui_f10_dp = 2131427488;
        public static int mui_f11 = 2131427477;
        public static int mui_f11_dp = 2131427489;
        public static int mui_f12 = 2131427478;
        public static int mui_f12_dp = 2131427490;
        public static int mui_f13 = 2131427479;
        public static int mui_f13_dp = 2131427491;
        public static int mui_f14 = 2131427480;
        public static int mui_f14_dp = 2131427492;
        public static int mui_f15 = 2131427481;
        public static int mui_f15_dp = 2131427493;
        public static int mui_f16 = 2131427482;
        public static int mui_f16_dp = 2131427494;
        public static int mui_f17 = 2131427483;
        public static int mui_f17_dp = 2131427495;
        public static int mui_f18 = 2131427484;
        public static int mui_f18_dp = 2131427496;
        /**
         * mui_f20 (2131427486) has a higher id than mui_f24 (2131427485), and no _dp twin exists
         * for f20 or f24.
         */
        public static int mui_f20 = 2131427486;
        public static int mui_f24 = 2131427485;
        public static int mui_f9 = 2131427475;
        public static int mui_f9_dp = 2131427487;
        public static int mui_m0 = 2131427464;
        public static int mui_m01 = 2131427465;
        public static int mui_m1 = 2131427466;
        public static int mui_m2 = 2131427467;
        public static int mui_m3 = 2131427468;
        public static int mui_m_padding = 2131427469;
        public static int mui_page_padding = 2131427470;
        public static int mui_scrolltab_arrow_width = 2131427472;
        public static int mui_scrolltab_bar_height = 2131427471;
        public static int mui_scrolltab_cursor_margin = 2131427474;
        public static int mui_scrolltab_text_padding = 2131427473;
        public static int mui_tab_btn_height = 2131427462;
        public static int network_error_logo_bottom_margin = 2131427447;
        public static int network_error_logo_hori_margin = 2131427446;
        public static int preview_content_height = 2131427531;
        public static int preview_content_width = 2131427530;
        public static int preview_content_x = 2131427532;
        public static int preview_content_y = 2131427533;
        public static int smallscreen_tm_largeFontSize = 2131427451;
        public static int smallscreen_tm_superHugeFontSize = 2131427448;
        public static int smallscreen_tm_superLargeFontSize = 2131427450;
        public static int smallscreen_tm_superLargePlusFontSize = 2131427449;
        /**
         * In the shown values, standard_widthN is 2131427404 + N for N from 0 to 36. For example,
         * standard_width36 is 2131427404 + 36 = 2131427440. The _one_px and _one_dp entries sit
         * just below at 2131427402 and 2131427403. This pattern holds only for the values listed
         * here.
         */
        public static int standard_width0 = 2131427404;
        public static int standard_width1 = 2131427405;
        public static int standard_width10 = 2131427414;
        public static int standard_width11 = 2131427415;
        public static int standard_width12 = 2131427416;
        public static int standard_width13 = 2131427417;
        public static int standard_width14 = 2131427418;
        public static int standard_width15 = 2131427419;
        public static int standard_width16 = 2131427420;
        public static int standard_width17 = 2131427421;
        public static int standard_width18 = 2131427422;
        public static int standard_width19 = 2131427423;
        public static int standard_width2 = 2131427406;
        public static int standard_width20 = 2131427424;
        public static int standard_width21 = 2131427425;
        public static int standard_width22 = 2131427426;
        public static int standard_width23 = 2131427427;
        public static int standard_width24 = 2131427428;
        public static int standard_width25 = 2131427429;
        public static int standard_width26 = 2131427430;
        public static int standard_width27 = 2131427431;
        public static int standard_width28 = 2131427432;
        public static int standard_width29 = 2131427433;
        public static int standard_width3 = 2131427407;
        public static int standard_width30 = 2131427434;
        public static int standard_width31 = 2131427435;
        public static int standard_width32 = 2131427436;
        public static int standard_width33 = 2131427437;
        public static int standard_width34 = 2131427438;
        public static int standard_width35 = 2131427439;
        public static int standard_width36 = 2131427440;
        public static int standard_width4 = 2131427408;
        public static int standard_width5 = 2131427409;
        public static int standard_width6 = 2131427410;
        public static int standard_width7 = 2131427411;
        public static int standard_width8 = 2131427412;
        public static int standard_width9 = 2131427413;
        /**
         * standard_width_one_dp and standard_width_one_px are two different ids. Use the one that
         * matches the unit the caller expects.
         */
        public static int standard_width_one_dp = 2131427403;
        public static int standard_width_one_px = 2131427402;
        public static int tab_bar_shadow_mask_height = 2131427445;
        public static int tab_btn_height = 2131427441;
        public static int tab_indicator_height = 2131427443;
        public static int tab_indicator_width = 2131427444;
        public static int tab_marsk_height = 2131427442;
        public static int testtesttest = 2131427568;
        public static int text_icon_width = 2131427566;
        public static int text_top_margin = 2131427565;
        public static int tm_btn_large_min_height = 2131427374;
        public static int tm_btn_large_min_width = 2131427375;
        public static int tm_btn_min_height = 2131427376;
        public static int tm_btn_min_width = 2131427377;
        public static int tm_btn_small_min_height = 2131427378;
        public static int tm_btn_small_min_width = 2131427379;
        public static int tm_element_spacing_large = 2131427369;
        public static int tm_element_spacing_medium_small = 2131427367;
        public static int tm_element_spacing_normal = 2131427368;
        public static int tm_element_spacing_small = 2131427366;
        public static int tm_element_spacing_xlarge = 2131427370;
        /**
         * The tm_fun_* entries mix both prefixes. Most are 0x34 ids (872808450 to 872808473), but
         * tm_fun_float_height is 2131427455, a 0x7F id.
         */
        public static int tm_empty_icon_height = 872808457;
        public static int tm_fun_detail_indicator_height = 872808464;
        public static int tm_fun_float_height = 2131427455;
        public static int tm_fun_postv2_msg_tab_height = 872808463;
        public static int tm_fun_search_bar_input_clear_margin_right = 872808453;
        public static int tm_fun_search_bar_input_margin_top = 872808452;
        public static int tm_fun_search_clear_btn_margin_top = 872808450;
        public static int tm_fun_search_icon_margin_left = 872808461;
        public static int tm_fun_search_icon_width = 872808462;
        public static int tm_fun_search_item_load_more_text_size = 872808451;
        public static int tm_fun_search_result_bar_input_margin_top = 872808459;
        public static int tm_fun_search_suggest_height = 872808454;
        public static int tm_fun_search_suggest_margin_left = 872808455;
        public static int tm_fun_search_suggest_padding_left = 872808456;
        public static int tm_fun_search_tab_btn_height = 872808460;
        public static int tm_fun_search_title_margin_left = 872808458;
        public static int tm_fun_share_horizontalspacing = 872808448;
        public static int tm_fun_share_verticalspacing = 872808449;
        public static int tm_fun_title_iconfont_text_size = 872808473;
        public static int tm_imlab_line_layout_suggestion_item_max_width = 2131427535;
        public static int tm_imlab_line_layout_suggestion_item_min_width = 2131427534;
        public static int tm_interfun_barrage_bg_radius = 2131427518;
        public static int tm_interfun_barrage_item_space = 2131427522;
        public static int tm_interfun_barrage_margin_6 = 2131427528;
        public static int tm_interfun_barrage_text_11 = 2131427520;
        public static int tm_interfun_barrage_text_13 = 2131427521;
        public static int tm_interfun_barrage_user_pic_size = 2131427519;
        public static int tm_interfun_bubble_marrgin_b = 2131427529;
        public static int tm_interfun_comment_item_space = 2131427523;
        /**
         * This id (2131427524) is separate from live_media_controller_height (2131427515). The
         * names are similar, but the ids are not the same and cannot replace each other.
         */
        public static int tm_interfun_live_media_controller_height = 2131427524;
        public static int tm_interfun_send_default_height = 2131427526;
        public static int tm_interfun_send_default_width = 2131427525;
        public static int tm_interfun_send_padding_8 = 2131427527;
        public static int tm_item_margin = 2131427372;
        public static int tm_list_item_height = 2131427373;
        public static int tm_margin_10dp = 2131427371;
        public static int tm_nav_action_bar_height = 2131427347;
        public static int tm_nav_action_icon_font = 2131427351;
        public static int tm_nav_bottom_bar_height = 2131427349;
        public static int tm_nav_close_icon_size = 2131427352;
        public static int tm_nav_navigation_bar_height = 2131427348;
        public static int tm_nav_navigation_icon_font = 2131427350;
        public static int tm_rate_default_lineMargin = 2131427342;
        public static int tm_rate_subtitle_width = 2131427341;
        public static int tm_rate_text_size = 2131427344;
        public static int tm_rate_title_text_size = 2131427343;
        public static int tm_text_size_large = 2131427383;
        public static int tm_text_size_normal = 2131427382;
        public static int tm_text_size_small = 2131427381;
        public static int tm_text_size_xsmall = 2131427380;
        /**
         * The prefixed and unprefixed forms here are distinct ids: 2131427364 for this field and
         * 2131427358 for header_footer_top_bottom_padding.
         */
        public static int tmall_header_footer_top_bottom_padding = 2131427364;
        public static int video_view_potrait_height = 2131427512;
    
        /**
         * Names the code reads that no table held, added after the highest 0x34 id of this type.
         */
        public static int tm_fun_dm_postcreate_actionbar_height = 0x3406001a;
    }

  /**
   * Every field is public static but not final, so javac does not inline these values into calling
   * classes. Each read fetches the field at run time, and a reassignment anywhere is seen by all
   * later readers. Adding final would freeze the current numbers into every class compiled against
   * them.
   */
  
    public static final class Color2 {
    /**
     * Fields are sorted by name, with uppercase before lowercase, not by id. Their position in the
     * source says nothing about their entry index. Keep new names in that order, but take each
     * value from the resource table.
     */
    public static int B_A=0x7f0a00cb;
    public static int C_white=0x7f0a00cc;
    public static int DialogTextColor=0x7f0a0034;
    public static int E_black_light_3=0x7f0a00cd;
    public static int F_black_light_4=0x7f0a00ce;
    public static int G=0x7f0a00cf;
    public static int G_black_light_5=0x7f0a00d0;
    public static int H_orange_light_1=0x7f0a00d1;
    public static int K_black_light_6=0x7f0a00d2;
    public static int T=0x7f0a00d3;
    public static int TextColorBlack=0x7f0a004b;
    public static int TextColorGray=0x7f0a004c;
    /**
     * A one-letter name sorts after the capitalised block but points to entry 0x0011. Values jump
     * freely between neighbouring lines, so an id can never be inferred from the lines around it.
     */
    public static int a=0x7f0a0011;
    public static int actionBarBgColor=0x7f0a0040;
    public static int actionBarIconColor=0x7f0a003f;
    public static int actionbar_press_color=0x7f0a00ab;
    public static int actionbar_title=0x7f0a00aa;
    public static int actionbar_transparent=0x7f0a00ac;
    public static int avsdk_progress=0x7f0a00d9;
    public static int avsdk_white_a=0x7f0a00da;
    public static int avsdk_white_b=0x7f0a00db;
    public static int background=0x7f0a002b;
    public static int backgroundCatColor=0x7f0a0041;
    public static int black=0x7f0a0027;
    public static int blue=0x7f0a00c0;
    public static int blue1=0x7f0a00c1;
    public static int blue2=0x7f0a00c8;
    public static int button_disable=0x7f0a00bb;
    public static int cardview_dark_background=0x7f0a00e4;
    public static int cardview_light_background=0x7f0a00e5;
    public static int cardview_shadow_end_color=0x7f0a00e6;
    public static int cardview_shadow_start_color=0x7f0a00e7;
    public static int colorAccent=0x7f0a00d6;
    public static int colorPrimary=0x7f0a00d7;
    public static int colorPrimaryDark=0x7f0a00d8;
    /**
     * The first field with package byte 0x34 instead of 0x7f. Ids from both packages are mixed
     * throughout this class. The name prefix does not settle which package an entry belongs to,
     * since tm_fun_float_color is 0x7f0a0046 while its tm_fun neighbours are 0x3405xxxx. Check the
     * value itself.
     */
    public static int color_dddddd=0x3405000f;
    public static int common_background_color=0x7f0a002d;
    public static int common_background_color_gray=0x7f0a002e;
    public static int contacts_convenient_bg=0x7f0a00c7;
    public static int contacts_select=0x7f0a00be;
    public static int cuw_dialog_title=0x7f0a00ca;
    public static int default_circle_indicator_fill_color=0x7f0a0000;
    public static int default_circle_indicator_page_color=0x7f0a0001;
    public static int default_circle_indicator_stroke_color=0x7f0a0002;
    public static int default_line_indicator_selected_color=0x7f0a0003;
    public static int default_line_indicator_unselected_color=0x7f0a0004;
    public static int default_title_indicator_footer_color=0x7f0a0005;
    public static int default_title_indicator_selected_color=0x7f0a0006;
    public static int default_title_indicator_text_color=0x7f0a0007;
    public static int default_underline_indicator_selected_color=0x7f0a0008;
    public static int divide_line_color=0x34050013;
    public static int flash_orange=0x7f0a00b9;
    public static int friend_list_line=0x7f0a00b7;
    public static int friend_name=0x7f0a00b6;
    public static int fun_label_detail_color_black=0x34050009;
    public static int fun_label_detail_color_gray=0x34050007;
    public static int fun_label_detail_color_red=0x34050008;
    public static int gray=0x7f0a0028;
    public static int gray_back=0x7f0a00bd;
    public static int green_color=0x7f0a00c9;
    public static int lightgrey=0x7f0a002a;
    public static int line_grey=0x7f0a00b2;
    public static int list_text_gray=0x7f0a003c;
    public static int loading_subtitle_color=0x7f0a0039;
    public static int loading_title_color=0x7f0a0038;
    public static int menu=0x7f0a00bf;
    public static int mtopsdk_checkcode_backgroud_Color=0x7f0a00dc;
    public static int mtopsdk_checkcode_button_text_Color=0x7f0a00dd;
    public static int mtopsdk_checkcode_edit_text_Color=0x7f0a00de;
    public static int mui_background=0x7f0a0067;
    public static int mui_border=0x7f0a006b;
    public static int mui_btn_pressed_bg_dark=0x7f0a0068;
    public static int mui_btn_pressed_bg_light_normal=0x7f0a006a;
    public static int mui_btn_pressed_bg_light_pressed=0x7f0a0069;
    public static int mui_c0=0x7f0a0051;
    public static int mui_c0_a40=0x7f0a0052;
    public static int mui_c0_a80=0x7f0a0053;
    public static int mui_c1=0x7f0a0054;
    public static int mui_c1_a10=0x7f0a0055;
    public static int mui_c1_a20=0x7f0a0056;
    public static int mui_c1_a30=0x7f0a0057;
    public static int mui_c1_a40=0x7f0a0058;
    public static int mui_c1_a80=0x7f0a0059;
    public static int mui_c1_a95=0x7f0a005a;
    public static int mui_c2=0x7f0a005b;
    public static int mui_c2_a95=0x7f0a005c;
    public static int mui_c3=0x7f0a005d;
    public static int mui_c4=0x7f0a005e;
    public static int mui_c5=0x7f0a005f;
    public static int mui_c6=0x7f0a0060;
    public static int mui_c7=0x7f0a0061;
    public static int mui_c7_a10=0x7f0a0062;
    public static int mui_c7_a30=0x7f0a0063;
    public static int mui_c7_a85=0x7f0a0064;
    public static int mui_c8=0x7f0a0065;
    public static int mui_c9=0x7f0a0066;
    public static int mui_c_icon=0x7f0a006d;
    public static int mui_c_title=0x7f0a006c;
    public static int mui_color_text_b3=0x7f0a00ea;
    public static int mymessage_disabled=0x7f0a00c4;
    public static int mymessage_pressed=0x7f0a00c5;
    public static int navi_menu_item_normal=0x7f0a0022;
    public static int navi_menu_item_pressed=0x7f0a0021;
    public static int no_result_background=0x7f0a00b8;
    public static int normal=0x7f0a0012;
    public static int orange=0x7f0a00d4;
    public static int point_status=0x7f0a0031;
    public static int pressed=0x7f0a0013;
    public static int price_red=0x7f0a0030;
    public static int price_unclickable=0x7f0a00bc;
    public static int progressive_color=0x7f0a0032;
    public static int progressive_color_disable=0x7f0a0033;
    public static int red=0x7f0a0029;
    public static int red1=0x7f0a00c2;
    public static int red2=0x7f0a00c3;
    public static int red_text=0x7f0a00b4;
    public static int result_info=0x7f0a00b1;
    public static int search_background=0x7f0a00b3;
    public static int seperate_background=0x7f0a00b5;
    public static int share_background=0x7f0a00af;
    public static int share_dialog_title=0x7f0a00ba;
    public static int share_hint=0x7f0a00ae;
    public static int share_title=0x7f0a00ad;
    public static int tab_indicator_color=0x34050012;
    public static int taolive_all_bg=0x7f0a007d;
    public static int taolive_anchor_black=0x7f0a009b;
    public static int taolive_anchor_btn_gray=0x7f0a00a2;
    public static int taolive_anchor_btn_white=0x7f0a00a1;
    public static int taolive_anchor_dark_transparent_bg=0x7f0a00a0;
    public static int taolive_anchor_gray=0x7f0a0099;
    public static int taolive_anchor_icon_black=0x7f0a009f;
    public static int taolive_anchor_icon_white=0x7f0a009e;
    public static int taolive_anchor_light_gray=0x7f0a009a;
    public static int taolive_anchor_red=0x7f0a0098;
    public static int taolive_anchor_transparent_bg=0x7f0a009d;
    public static int taolive_anchor_white=0x7f0a0096;
    public static int taolive_anchor_white_transparent=0x7f0a0097;
    public static int taolive_bg_gray=0x7f0a008e;
    public static int taolive_chat_follow_bg=0x7f0a0080;
    public static int taolive_chat_follow_text=0x7f0a007f;
    public static int taolive_chat_txt_text=0x7f0a0081;
    public static int taolive_cover_mask=0x7f0a0093;
    public static int taolive_dark_gray=0x7f0a009c;
    public static int taolive_floating_window_text_bg=0x7f0a008c;
    public static int taolive_goods_package_bg=0x7f0a008d;
    public static int taolive_light_gray=0x7f0a0087;
    public static int taolive_list_divider=0x7f0a008b;
    public static int taolive_logo_bg=0x7f0a0092;
    public static int taolive_showcase_bg=0x7f0a0094;
    public static int taolive_subscribe_bg_normal=0x7f0a0090;
    public static int taolive_subscribe_bg_subscribed=0x7f0a0091;
    public static int taolive_switch_gray=0x7f0a00a4;
    public static int taolive_tag_item=0x7f0a00a3;
    public static int taolive_text_color_black=0x7f0a0082;
    public static int taolive_text_color_black_gray=0x7f0a0084;
    public static int taolive_text_color_blue=0x7f0a0089;
    public static int taolive_text_color_gray=0x7f0a0083;
    public static int taolive_text_color_light_gray=0x7f0a0088;
    public static int taolive_text_color_red=0x7f0a0085;
    public static int taolive_text_color_red_2=0x7f0a0086;
    public static int taolive_text_color_white_gray=0x7f0a008a;
    public static int taolive_title_gray=0x7f0a007e;
    public static int taolive_video_error_bg=0x7f0a008f;
    public static int tbavsdk_black_a=0x7f0a00e2;
    public static int tbavsdk_progress=0x7f0a00df;
    public static int tbavsdk_transparent=0x7f0a00e3;
    public static int tbavsdk_white=0x7f0a00e0;
    public static int tbavsdk_white_a=0x7f0a00e1;
    public static int thumbColor=0x7f0a00d5;
    public static int tm_bg_tab_item_selected=0x7f0a0042;
    public static int tm_color_dark_red=0x7f0a004e;
    public static int tm_color_dark_red_pressed=0x7f0a004f;
    public static int tm_color_disabled=0x7f0a004d;
    public static int tm_color_icon_gray=0x7f0a002c;
    public static int tm_color_light_red=0x7f0a0050;
    public static int tm_color_tab_text=0x7f0a00eb;
    public static int tm_color_text=0x7f0a0047;
    public static int tm_fun_action_bar_bg_grey=0x34050023;
    public static int tm_fun_action_next_text_disable=0x34050024;
    public static int tm_fun_action_next_text_normal=0x34050025;
    public static int tm_fun_brand_item_normal=0x34050028;
    public static int tm_fun_brand_item_pressed=0x34050029;
    public static int tm_fun_float_color=0x7f0a0046;
    public static int tm_fun_list_click_color=0x34050003;
    public static int tm_fun_lw_clr_translucent=0x34050001;
    public static int tm_fun_lw_clr_white=0x34050000;
    public static int tm_fun_lw_clr_yellow=0x34050002;
    public static int tm_fun_order_comment_btn_disable=0x34050016;
    public static int tm_fun_order_comment_btn_enable=0x34050017;
    public static int tm_fun_person_center_background_color=0x34050004;
    public static int tm_fun_post_list_card_color1=0x34050018;
    public static int tm_fun_post_list_card_color10=0x34050021;
    public static int tm_fun_post_list_card_color2=0x34050019;
    public static int tm_fun_post_list_card_color3=0x3405001a;
    public static int tm_fun_post_list_card_color4=0x3405001b;
    public static int tm_fun_post_list_card_color5=0x3405001c;
    public static int tm_fun_post_list_card_color6=0x3405001d;
    public static int tm_fun_post_list_card_color7=0x3405001e;
    public static int tm_fun_post_list_card_color8=0x3405001f;
    public static int tm_fun_post_list_card_color9=0x34050020;
    public static int tm_fun_post_operation_bar_text=0x34050022;
    public static int tm_fun_search_clear_suggestion_text_color=0x3405000d;
    public static int tm_fun_search_input_hint_text_color=0x3405000b;
    public static int tm_fun_search_input_text_color=0x3405000a;
    public static int tm_fun_search_list_click_color=0x34050006;
    public static int tm_fun_search_result_item_load_more_color=0x34050005;
    public static int tm_fun_search_result_item_load_more_press=0x3405000e;
    public static int tm_fun_search_suggest_text_color=0x3405000c;
    public static int tm_fun_tab_text_color_selected=0x34050026;
    public static int tm_fun_tab_text_color_unselected=0x34050027;
    public static int tm_guide_mask=0x7f0a0095;
    public static int tm_imlab_action_bar_bg_grey=0x7f0a00a5;
    public static int tm_imlab_brand_list_slide_bar_default_color=0x7f0a00a8;
    public static int tm_imlab_brand_list_slide_bar_high_light_color=0x7f0a00a9;
    public static int tm_imlab_icon_focus=0x7f0a00a6;
    public static int tm_imlab_icon_normal=0x7f0a00a7;
    public static int tm_interfun_barrage_gray_text=0x7f0a0075;
    public static int tm_interfun_barrage_input_bg=0x7f0a0074;
    public static int tm_interfun_barrage_normal_bg=0x7f0a0073;
    public static int tm_interfun_barrage_send=0x7f0a0078;
    public static int tm_interfun_barrage_sender_bg=0x7f0a0072;
    public static int tm_interfun_black_a50=0x7f0a006e;
    public static int tm_interfun_comment_critical=0x7f0a007b;
    public static int tm_interfun_comment_list_new_msg_bg_color=0x7f0a006f;
    public static int tm_interfun_comment_nick=0x7f0a0079;
    public static int tm_interfun_comment_nor=0x7f0a007c;
    public static int tm_interfun_comment_office=0x7f0a007a;
    public static int tm_interfun_div_bg=0x7f0a0077;
    public static int tm_interfun_praise_highlight=0x7f0a0071;
    public static int tm_interfun_praise_normal=0x7f0a0070;
    public static int tm_interfunbarrage_config_bg=0x7f0a0076;
    public static int tm_item_common_text=0x7f0a003a;
    public static int tm_item_detail=0x7f0a003d;
    public static int tm_item_title=0x7f0a003b;
    public static int tm_list_divider=0x7f0a003e;
    public static int tm_loading_subtitle_color=0x7f0a0037;
    public static int tm_loading_title_color=0x7f0a0036;
    public static int tm_nav_action_icon_default=0x7f0a001d;
    public static int tm_nav_action_icon_focused=0x7f0a001e;
    public static int tm_nav_action_icon_selected=0x7f0a001f;
    public static int tm_nav_actionbar_indicator=0x7f0a001c;
    public static int tm_nav_background=0x7f0a001a;
    public static int tm_nav_bottom_bar_bg=0x7f0a001b;
    public static int tm_nav_icon=0x7f0a0018;
    public static int tm_nav_msg_text_color=0x7f0a0020;
    public static int tm_nav_separator=0x7f0a0017;
    public static int tm_nav_title=0x7f0a0019;
    public static int tm_rate_main_background=0x7f0a0016;
    public static int tm_rate_submit_btn_enable=0x7f0a0015;
    public static int tm_rate_submit_btn_p=0x7f0a0014;
    public static int tm_shine_pic_footer_nor=0x34050015;
    public static int tm_shine_pic_footer_press=0x34050014;
    public static int tm_text_color_content=0x7f0a004a;
    public static int tm_text_color_get_more=0x7f0a0045;
    public static int tm_text_color_subtitle=0x7f0a0049;
    public static int tm_text_color_tab_normal=0x34050010;
    public static int tm_text_color_tab_selected=0x34050011;
    public static int tm_text_color_title=0x7f0a0048;
    public static int tran=0x7f0a00e8;
    public static int translucent_background=0x7f0a0024;
    public static int transparent=0x7f0a0023;
    public static int transparent_black=0x7f0a00e9;
    public static int treasuregrey=0x7f0a00c6;
    public static int vpi__background_holo_dark=0x7f0a0009;
    public static int vpi__background_holo_light=0x7f0a000a;
    public static int vpi__bright_foreground_disabled_holo_dark=0x7f0a000b;
    public static int vpi__bright_foreground_disabled_holo_light=0x7f0a000c;
    public static int vpi__bright_foreground_holo_dark=0x7f0a000d;
    public static int vpi__bright_foreground_holo_light=0x7f0a000e;
    public static int vpi__bright_foreground_inverse_holo_dark=0x7f0a000f;
    public static int vpi__bright_foreground_inverse_holo_light=0x7f0a0010;
    /**
     * The largest color entry under 0x7f0a is 0x00ed here, and the smallest is 0x0000
     * (default_circle_indicator_fill_color). Every id in one package and type must be distinct. A
     * repeated value would make two names resolve to the same resource.
     */
    public static int vpi__dark_theme=0x7f0a00ec;
    public static int vpi__light_theme=0x7f0a00ed;
    public static int white=0x7f0a0025;
    public static int white_a70=0x7f0a0026;
    public static int white_color=0x7f0a00b0;
  
    }

  /**
   * Animation ids follow the same 0xPPTTEEEE layout and the same not-final rule as Color2. In
   * package 0x7f they carry type byte 0x05. That is the same byte Color2 uses for colors in
   * package 0x34, so the type byte alone cannot tell a color from an animation.
   */
  
    public static final class Anim {
    /**
     * Under 0x7f05 the entries run from 0x0000 here to 0x0036 (tm_window_shrink_fade_out). Unlike
     * Color2, name order and entry order match in this block, but the values must still come from
     * the resource table.
     */
    public static int ab__popup_enter=0x7f050000;
    public static int ab__popup_exit=0x7f050001;
    public static int anim_dialog_hide=0x7f050002;
    public static int anim_dialog_show=0x7f050003;
    public static int anim_down=0x7f050004;
    public static int anim_down_in=0x7f050005;
    public static int anim_down_out=0x7f050006;
    public static int anim_up=0x7f050007;

    public static int barrage_update_in=0x7f050008;

    public static int console_hide=0x7f050009;
    public static int console_show=0x7f05000a;

    public static int degrade_to_webview=0x7f05000b;

    public static int dialog_main_hide_amination=0x7f05000c;
    public static int dialog_main_show_amination=0x7f05000d;
    public static int dialog_root_hide_amin=0x7f05000e;
    public static int dialog_root_show_amin=0x7f05000f;

    public static int fade_in=0x7f050010;
    public static int fade_out=0x7f050011;

    public static int fast_fade_in=0x7f050012;
    public static int fast_fade_out=0x7f050013;

    public static int huichang_elevator_back_rotate=0x7f050014;
    public static int huichang_elevator_first_rotate=0x7f050015;

    public static int sat_item_anim_click=0x7f050016;
    public static int sat_item_anticipate_interpolator=0x7f050017;
    public static int sat_item_click_interpolator=0x7f050018;
    public static int sat_item_in_rotate_interpolator=0x7f050019;
    public static int sat_item_out_rotate_interpolator=0x7f05001a;
    public static int sat_item_overshoot_interpolator=0x7f05001b;
    public static int sat_main_rotate_left=0x7f05001c;
    public static int sat_main_rotate_right=0x7f05001d;
    public static int slide_in_from_bottom=0x7f05001e;
    public static int slide_in_from_top=0x7f05001f;

    public static int slide_out_to_bottom=0x7f050020;
    public static int slide_out_to_top=0x7f050021;

    public static int tm_detail_maneki_in=0x7f050022;
    public static int tm_detail_maneki_out=0x7f050023;

    /**
     * These entries switch to package 0x34 with type byte 0x04, numbered from 0x0000 upward. Their
     * indices restart and do not continue the 0x7f05 sequence. The blank lines group names only
     * and carry no meaning for the ids.
     */
    public static int tm_fun_fast_fade_in=0x34040000;
    public static int tm_fun_fast_fade_out=0x34040001;
    public static int tm_fun_heart_animation=0x34040002;
    public static int tm_fun_heart_outer_animation=0x34040003;
    public static int tm_fun_heart_shader_animation=0x34040004;
    /**
     * Despite the tm_fun prefix shared with the lines above, this id is in package 0x7f at entry
     * 0x0024. It sits in the middle of the 0x7f05 run between tm_detail_maneki_out (0x0023) and
     * tm_imlab_rotate_down (0x0025). Moving it to the 0x3404 numbering would break lookups for it.
     */
    public static int tm_fun_interaction_exit_anim=0x7f050024;

    /**
     * Back in package 0x34. These four continue that package's animation entries at 0x0005 through
     * 0x0008, after the heart animations end at 0x0004.
     */
    public static int tm_fun_page_ani_leftin=0x34040005;
    public static int tm_fun_page_ani_leftout=0x34040006;
    public static int tm_fun_page_ani_rightin=0x34040007;
    public static int tm_fun_page_ani_rightout=0x34040008;

    /**
     * The 0x7f05 sequence resumes at 0x0025, right after tm_fun_interaction_exit_anim. From here
     * to the end of the class every id stays in package 0x7f and counts up by one.
     */
    public static int tm_imlab_rotate_down=0x7f050025;
    public static int tm_imlab_rotate_up=0x7f050026;
    public static int tm_imlab_slide_in_right=0x7f050027;
    public static int tm_imlab_slide_out_left=0x7f050028;
    public static int tm_imlab_top_in=0x7f050029;
    public static int tm_imlab_top_out=0x7f05002a;

    public static int tm_interfun_anim_cycle_7=0x7f05002b;

    public static int tm_interfun_anim_shake=0x7f05002c;
    public static int tm_interfun_emotion_syncing=0x7f05002d;
    public static int tm_interfun_graffit_fade_in=0x7f05002e;
    public static int tm_interfun_graffit_tool_fade_out=0x7f05002f;
    public static int tm_interfun_plugin_goods_out=0x7f050030;

    public static int tm_interfun_pop_up_in=0x7f050031;
    public static int tm_interfun_pop_up_out=0x7f050032;

    public static int tm_interfun_pop_up_right_in=0x7f050033;
    public static int tm_interfun_pop_up_right_out=0x7f050034;

    public static int tm_window_grow_fade_in=0x7f050035;
    public static int tm_window_shrink_fade_out=0x7f050036;
  
    }

}
