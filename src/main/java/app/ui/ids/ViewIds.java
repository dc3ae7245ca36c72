/*
 * Gathers view ids into one set of public int constants so other code can reach them through a
 * single holder. Twenty-six of them, ALT through Wave, are integer literals. Every constant after
 * them copies the same-named member of R.id. The class has no methods and no mutable state, and
 * needs no call order: each field is static and final, is set once, and is read by plain field
 * access. Names follow ASCII character order, so all names that begin with a capital come before
 * the first lowercase one.
 */
package app.ui.ids;

import com.zallalin.f.fake.messenger.blackpink.R;

/**
 * Declared final, so no subclass can extend or shadow the set. Every member is static, so callers
 * read ViewIds.NAME without creating an instance. Each field is also final, so a value can change
 * only by editing its declaration here.
 */
public final class ViewIds {
      /**
       * ALT starts a run of literal values rather than references into R. Each next name in ASCII
       * order is exactly one higher, so Wave, the twenty-sixth, equals ALT + 25 = 2131230745.
       * These are compile-time constant expressions, so Java copies their values into any class
       * that reads them. An edit here reaches those classes only after they are recompiled too.
       */
      public static final int ALT = 2131230720;
        public static final int BOTTOM_END = 2131230721;
        public static final int BOTTOM_START = 2131230722;
        public static final int CTRL = 2131230723;
        /**
         * ChasingDots follows CTRL, not the reverse, because the order compares character codes: T
         * (84) sorts before h (104). The values rise one step per name in this order, so inserting
         * a new name mid-run breaks the one-step rise unless every later literal is renumbered.
         */
        public static final int ChasingDots = 2131230724;
        public static final int Circle = 2131230725;
        public static final int CubeGrid = 2131230726;
        public static final int DoubleBounce = 2131230727;
        public static final int FUNCTION = 2131230728;
        public static final int FadingCircle = 2131230729;
        public static final int FoldingCube = 2131230730;
        /**
         * ImageViewBackground sits between FoldingCube and META only by its first letter. The
         * whole literal run is ordered by spelling, not by any grouping of purpose, so
         * neighbouring constants need not be related.
         */
        public static final int ImageViewBackground = 2131230731;
        public static final int META = 2131230732;
        public static final int MultiplePulse = 2131230733;
        public static final int MultiplePulseRing = 2131230734;
        public static final int Pulse = 2131230735;
        public static final int PulseRing = 2131230736;
        public static final int RotatingCircle = 2131230737;
        public static final int RotatingPlane = 2131230738;
        /**
         * SHIFT and SYM are ordered by their second characters, H (72) before Y (89). The two TOP_
         * names that follow sort END before START by the same character comparison.
         */
        public static final int SHIFT = 2131230739;
        public static final int SYM = 2131230740;
        public static final int TOP_END = 2131230741;
        public static final int TOP_START = 2131230742;
        public static final int ThreeBounce = 2131230743;
        public static final int WanderingCubes = 2131230744;
        /**
         * Wave closes the literal run at 2131230745, well below Integer.MAX_VALUE (2147483647), so
         * every value here fits an int without wrapping.
         */
        public static final int Wave = 2131230745;
    /**
     * From here to the end, each constant takes its value from the R.id member of the same name
     * instead of a literal. It therefore equals that member. A name on the right that does not
     * exist in R.id fails to compile rather than yielding a wrong id.
     */
    public static final int a = R.id.a;

    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

    /**
     * The accessibility_custom_action_ constants cover suffixes 0 through 31, each exactly once,
     * 32 in all. Character sorting places them as 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31 and then
     * 4 to 9. To find suffix n, search by name rather than counting positions.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

    /**
     * action0 precedes action_bar because the digit 0 (48) sorts before the underscore (95).
     * action_bar is then followed by its six longer variants, from action_bar_activity_content to
     * action_bar_title, before action_container. A name that is a prefix of a longer one always
     * sorts first.
     */
    public static final int action0 = R.id.action0;

    public static final int action_bar = R.id.action_bar;

    public static final int action_bar_activity_content = R.id.action_bar_activity_content;

    public static final int action_bar_container = R.id.action_bar_container;

    public static final int action_bar_root = R.id.action_bar_root;

    public static final int action_bar_spinner = R.id.action_bar_spinner;

    public static final int action_bar_subtitle = R.id.action_bar_subtitle;

    public static final int action_bar_title = R.id.action_bar_title;

    public static final int action_container = R.id.action_container;

    public static final int action_context_bar = R.id.action_context_bar;

    public static final int action_divider = R.id.action_divider;

    public static final int action_image = R.id.action_image;

    public static final int action_menu_divider = R.id.action_menu_divider;

    public static final int action_menu_presenter = R.id.action_menu_presenter;

    public static final int action_mode_bar = R.id.action_mode_bar;

    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

    public static final int action_mode_close_button = R.id.action_mode_close_button;

    public static final int action_text = R.id.action_text;

    public static final int actions = R.id.actions;

    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

    /**
     * adView, ad_button and add show the three-way split used throughout: the capital V (86) sorts
     * before the underscore (95), which sorts before lowercase d (100). Names that read alike can
     * therefore sit apart once case or underscores differ.
     */
    public static final int adView = R.id.adView;

    public static final int ad_button = R.id.ad_button;

    public static final int add = R.id.add;

    public static final int adjust_height = R.id.adjust_height;

    public static final int adjust_width = R.id.adjust_width;

    public static final int alertTitle = R.id.alertTitle;

    public static final int all = R.id.all;

    public static final int always = R.id.always;

    /**
     * appBarLayout and appbarlayout are separate constants because Java names are case-sensitive,
     * and B (66) sorts before b (98). Each copies its own R.id member, whose value need not match
     * the other's, so using one where the other is expected refers to a different id.
     */
    public static final int appBarLayout = R.id.appBarLayout;

    public static final int appbarlayout = R.id.appbarlayout;

    public static final int async = R.id.async;

    public static final int auto = R.id.auto;

    public static final int avatar = R.id.avatar;

    public static final int barrier = R.id.barrier;

    public static final int beginning = R.id.beginning;

    public static final int blocking = R.id.blocking;

    public static final int bottom = R.id.bottom;

    public static final int browser_actions_header_text = R.id.browser_actions_header_text;

    public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;

    public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;

    public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;

    public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;

    /**
     * The bt_ names come before the btn_ names because, at the third character, the underscore
     * (95) precedes n (110). Each prefix group stays contiguous, but the two are separate runs and
     * not one list.
     */
    public static final int bt_end_call = R.id.bt_end_call;

    public static final int bt_take_photo = R.id.bt_take_photo;

    public static final int bt_turnoff_cam = R.id.bt_turnoff_cam;

    public static final int bt_turnon_cam = R.id.bt_turnon_cam;

    public static final int btn_cancel = R.id.btn_cancel;

    public static final int btn_done = R.id.btn_done;

    public static final int btn_ok = R.id.btn_ok;

    public static final int btn_rate = R.id.btn_rate;

    /**
     * The button-prefixed names sort after the btn_ ones since u (117) follows n (110) at the
     * third character. Within them, buttonChoose precedes buttonChooseImage because a name that is
     * a prefix of a longer one comes first.
     */
    public static final int buttonAlbum = R.id.buttonAlbum;

    public static final int buttonChangeColorMessage = R.id.buttonChangeColorMessage;

    public static final int buttonChatWithYourCountry = R.id.buttonChatWithYourCountry;

    public static final int buttonChoose = R.id.buttonChoose;

    public static final int buttonChooseImage = R.id.buttonChooseImage;

    public static final int buttonContinue = R.id.buttonContinue;

    public static final int buttonContinueWithAnotherRoom = R.id.buttonContinueWithAnotherRoom;

    public static final int buttonLogin = R.id.buttonLogin;

    public static final int buttonLogout = R.id.buttonLogout;

    public static final int buttonNational = R.id.buttonNational;

    public static final int buttonPanel = R.id.buttonPanel;

    public static final int buttonRotate = R.id.buttonRotate;

    public static final int buttonSticker = R.id.buttonSticker;

    public static final int buttonTakePicture = R.id.buttonTakePicture;

    public static final int buttonUpdate = R.id.buttonUpdate;

    public static final int call = R.id.call;

    public static final int call_video = R.id.call_video;

    /**
     * camera_preview and camera_preview_2 are independent constants. The suffix does not derive
     * one value from the other; each is copied from its own R.id member.
     */
    public static final int camera_preview = R.id.camera_preview;

    public static final int camera_preview_2 = R.id.camera_preview_2;

    public static final int cancel_action = R.id.cancel_action;

    public static final int cancel_button = R.id.cancel_button;

    public static final int cardViewChooseImage = R.id.cardViewChooseImage;

    public static final int center = R.id.center;

    public static final int center_horizontal = R.id.center_horizontal;

    public static final int center_vertical = R.id.center_vertical;

    public static final int chains = R.id.chains;

    public static final int chat_editText = R.id.chat_editText;

    public static final int chat_listView = R.id.chat_listView;

    /**
     * The three checkBoxView…Choice constants run Man, Unspecified, Woman by first letter of the
     * varying part. checkbox and checked follow them because uppercase B (66) in checkBox sorts
     * before lowercase b (98), and then b precedes e.
     */
    public static final int checkBoxViewManChoice = R.id.checkBoxViewManChoice;

    public static final int checkBoxViewUnspecifiedChoice = R.id.checkBoxViewUnspecifiedChoice;

    public static final int checkBoxViewWomanChoice = R.id.checkBoxViewWomanChoice;

    public static final int checkbox = R.id.checkbox;

    public static final int checked = R.id.checked;

    public static final int chip = R.id.chip;

    public static final int chip_group = R.id.chip_group;

    public static final int choose_image = R.id.choose_image;

    public static final int chronometer = R.id.chronometer;

    public static final int clear_text = R.id.clear_text;

    public static final int clip_horizontal = R.id.clip_horizontal;

    public static final int clip_vertical = R.id.clip_vertical;

    public static final int collapseActionView = R.id.collapseActionView;

    public static final int confirm_button = R.id.confirm_button;

    public static final int confirm_call = R.id.confirm_call;

    public static final int container = R.id.container;

    public static final int content = R.id.content;

    public static final int contentPanel = R.id.contentPanel;

    public static final int coordinator = R.id.coordinator;

    /**
     * countries_recycler_view precedes country_code_picker_search because, after the shared
     * countr, i (105) sorts before y (121). The three country_ names then follow in their own
     * character order.
     */
    public static final int countries_recycler_view = R.id.countries_recycler_view;

    public static final int country_code_picker_search = R.id.country_code_picker_search;

    public static final int country_flag = R.id.country_flag;

    public static final int country_title = R.id.country_title;

    public static final int custom = R.id.custom;

    public static final int customPanel = R.id.customPanel;

    public static final int cut = R.id.cut;

    public static final int dark = R.id.dark;

    public static final int date_picker_actions = R.id.date_picker_actions;

    public static final int decor_content_parent = R.id.decor_content_parent;

    public static final int default_activity_button = R.id.default_activity_button;

    public static final int design_bottom_sheet = R.id.design_bottom_sheet;

    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

    public static final int design_menu_item_text = R.id.design_menu_item_text;

    public static final int design_navigation_view = R.id.design_navigation_view;

    public static final int dialog_button = R.id.dialog_button;

    public static final int dimensions = R.id.dimensions;

    public static final int direct = R.id.direct;

    public static final int disableHome = R.id.disableHome;

    public static final int dropdown_menu = R.id.dropdown_menu;

    public static final int ed_search = R.id.ed_search;

    public static final int editTextInputMessage = R.id.editTextInputMessage;

    public static final int editTextInputName = R.id.editTextInputName;

    public static final int edit_query = R.id.edit_query;

    public static final int end = R.id.end;

    public static final int end_padder = R.id.end_padder;

    public static final int enterAlways = R.id.enterAlways;

    public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;

    public static final int ep_video_view = R.id.ep_video_view;

    public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;

    /**
     * The exo_ constants form one contiguous run because they share a prefix. Inside it,
     * exo_controller precedes exo_controller_placeholder by the prefix rule, and exo_prev precedes
     * exo_progress because e (101) sorts before o (111).
     */
    public static final int exo_artwork = R.id.exo_artwork;

    public static final int exo_buffering = R.id.exo_buffering;

    public static final int exo_content_frame = R.id.exo_content_frame;

    public static final int exo_controller = R.id.exo_controller;

    public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;

    public static final int exo_duration = R.id.exo_duration;

    public static final int exo_error_message = R.id.exo_error_message;

    public static final int exo_ffwd = R.id.exo_ffwd;

    public static final int exo_next = R.id.exo_next;

    public static final int exo_overlay = R.id.exo_overlay;

    public static final int exo_pause = R.id.exo_pause;

    public static final int exo_play = R.id.exo_play;

    public static final int exo_position = R.id.exo_position;

    public static final int exo_prev = R.id.exo_prev;

    public static final int exo_progress = R.id.exo_progress;

    public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;

    public static final int exo_rew = R.id.exo_rew;

    public static final int exo_shuffle = R.id.exo_shuffle;

    public static final int exo_shutter = R.id.exo_shutter;

    public static final int exo_subtitles = R.id.exo_subtitles;

    public static final int exo_track_selection_view = R.id.exo_track_selection_view;

    public static final int expand_activities_button = R.id.expand_activities_button;

    public static final int expanded_menu = R.id.expanded_menu;

    public static final int fab = R.id.fab;

    public static final int fade = R.id.fade;

    public static final int fill = R.id.fill;

    public static final int fill_horizontal = R.id.fill_horizontal;

    public static final int fill_vertical = R.id.fill_vertical;

    public static final int filled = R.id.filled;

    public static final int filter_chip = R.id.filter_chip;

    public static final int fit = R.id.fit;

    public static final int fitToContents = R.id.fitToContents;

    public static final int fixed = R.id.fixed;

    public static final int fixed_height = R.id.fixed_height;

    public static final int fixed_width = R.id.fixed_width;

    public static final int forever = R.id.forever;

    public static final int form = R.id.form;

    /**
     * The fragment-prefixed constants keep their capital letters exactly as in R.id, so a
     * reference must match case character for character; fragmentSticker and fragmentsticker would
     * be different names.
     */
    public static final int fragmentChatRoom = R.id.fragmentChatRoom;

    public static final int fragmentSelfieMain = R.id.fragmentSelfieMain;

    public static final int fragmentShowImageView = R.id.fragmentShowImageView;

    public static final int fragmentSticker = R.id.fragmentSticker;

    public static final int frameLayoutVideoCall = R.id.frameLayoutVideoCall;

    public static final int galleary = R.id.galleary;

    public static final int ghost_view = R.id.ghost_view;

    public static final int ghost_view_holder = R.id.ghost_view_holder;

    /**
     * The four give_us_a_review_landmine_ constants sort button, main_layout, text_1, text_2 by
     * the first differing character. Each copies the R.id member spelled the same way, so the full
     * name must be written out unchanged.
     */
    public static final int give_us_a_review_landmine_button = R.id.give_us_a_review_landmine_button;

    public static final int give_us_a_review_landmine_main_layout = R.id.give_us_a_review_landmine_main_layout;

    public static final int give_us_a_review_landmine_text_1 = R.id.give_us_a_review_landmine_text_1;

    public static final int give_us_a_review_landmine_text_2 = R.id.give_us_a_review_landmine_text_2;

    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;

    public static final int gone = R.id.gone;

    public static final int group_divider = R.id.group_divider;

    public static final int groups = R.id.groups;

    public static final int hideable = R.id.hideable;

    public static final int home = R.id.home;

    public static final int homeAsUp = R.id.homeAsUp;

    public static final int icon = R.id.icon;

    public static final int icon_group = R.id.icon_group;

    public static final int icon_only = R.id.icon_only;

    public static final int ifRoom = R.id.ifRoom;

    /**
     * image sorts before imageButtonSetting by the prefix rule. The imageButton names come before
     * the imageView names because B (66) precedes V (86), and within imageView the order runs
     * Avatar through User alphabetically.
     */
    public static final int image = R.id.image;

    public static final int imageButtonSetting = R.id.imageButtonSetting;

    public static final int imageButtonShare = R.id.imageButtonShare;

    public static final int imageViewAvatar = R.id.imageViewAvatar;

    public static final int imageViewBack = R.id.imageViewBack;

    public static final int imageViewCloseSticker = R.id.imageViewCloseSticker;

    public static final int imageViewColor = R.id.imageViewColor;

    public static final int imageViewEdit = R.id.imageViewEdit;

    public static final int imageViewFlag = R.id.imageViewFlag;

    public static final int imageViewGender = R.id.imageViewGender;

    public static final int imageViewIcon = R.id.imageViewIcon;

    public static final int imageViewPreview = R.id.imageViewPreview;

    public static final int imageViewSave = R.id.imageViewSave;

    public static final int imageViewSelected = R.id.imageViewSelected;

    public static final int imageViewShare = R.id.imageViewShare;

    public static final int imageViewUpdateAvatar = R.id.imageViewUpdateAvatar;

    public static final int imageViewUser = R.id.imageViewUser;

    /**
     * image_gallary and image_view come after every imageView name, and imageviewCallVideo after
     * them. At the sixth character the order is V (86), then the underscore (95), then v (118).
     */
    public static final int image_gallary = R.id.image_gallary;

    public static final int image_view = R.id.image_view;

    public static final int imageviewCallVideo = R.id.imageviewCallVideo;

    public static final int imageviewLoginBackground = R.id.imageviewLoginBackground;

    public static final int imageview_screen_slider = R.id.imageview_screen_slider;

    /**
     * The img_ names follow all image names because, at the third character, a (97) precedes g
     * (103). The imgview_ names come after img_remind since the underscore (95) sorts before v
     * (118).
     */
    public static final int img_back = R.id.img_back;

    public static final int img_change = R.id.img_change;

    public static final int img_decline = R.id.img_decline;

    public static final int img_idol = R.id.img_idol;

    public static final int img_input = R.id.img_input;

    public static final int img_message = R.id.img_message;

    public static final int img_remind = R.id.img_remind;

    public static final int imgview_selected = R.id.imgview_selected;

    public static final int imgview_toolbar_delete = R.id.imgview_toolbar_delete;

    public static final int imgview_toolbar_share = R.id.imgview_toolbar_share;

    public static final int includeInfoProfile = R.id.includeInfoProfile;

    public static final int info = R.id.info;

    public static final int invisible = R.id.invisible;

    public static final int italic = R.id.italic;

    public static final int item_chatting = R.id.item_chatting;

    public static final int item_feed = R.id.item_feed;

    public static final int item_flag = R.id.item_flag;

    public static final int item_minute = R.id.item_minute;

    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

    public static final int iv_close = R.id.iv_close;

    public static final int iv_thumbnail = R.id.iv_thumbnail;

    public static final int labeled = R.id.labeled;

    public static final int largeLabel = R.id.largeLabel;

    /**
     * The layout names fall into three runs by their seventh character: camel-case ones such as
     * layoutCameraView through layoutView (capitals, 65 to 90), then layout_accept through
     * layout_two (underscore, 95), then layoutad (a, 97) last.
     */
    public static final int layoutCameraView = R.id.layoutCameraView;

    public static final int layoutChatLeft = R.id.layoutChatLeft;

    public static final int layoutChatRight = R.id.layoutChatRight;

    public static final int layoutChooseNational = R.id.layoutChooseNational;

    public static final int layoutControl = R.id.layoutControl;

    public static final int layoutEdit = R.id.layoutEdit;

    public static final int layoutFooter = R.id.layoutFooter;

    public static final int layoutImages = R.id.layoutImages;

    public static final int layoutRotate = R.id.layoutRotate;

    public static final int layoutSelectedSticker = R.id.layoutSelectedSticker;

    public static final int layoutShowImage = R.id.layoutShowImage;

    public static final int layoutSticker = R.id.layoutSticker;

    public static final int layoutView = R.id.layoutView;

    public static final int layout_accept = R.id.layout_accept;

    public static final int layout_count_time = R.id.layout_count_time;

    public static final int layout_deline = R.id.layout_deline;

    public static final int layout_one = R.id.layout_one;

    public static final int layout_two = R.id.layout_two;

    public static final int layoutad = R.id.layoutad;

    public static final int left = R.id.left;

    public static final int left_nav = R.id.left_nav;

    public static final int light = R.id.light;

    public static final int lin_holder = R.id.lin_holder;

    public static final int lin_image_gallary_row = R.id.lin_image_gallary_row;

    /**
     * line1 and line3 precede linearLayoutGenderChoice because digits (48 to 57) sort before
     * letters, so numbered names gather ahead of longer words sharing the same stem.
     */
    public static final int line1 = R.id.line1;

    public static final int line3 = R.id.line3;

    public static final int linearLayoutGenderChoice = R.id.linearLayoutGenderChoice;

    public static final int listMode = R.id.listMode;

    public static final int list_item = R.id.list_item;

    public static final int ll_item = R.id.ll_item;

    public static final int ll_main_status = R.id.ll_main_status;

    public static final int ln_endcall = R.id.ln_endcall;

    public static final int ln_header = R.id.ln_header;

    public static final int mItem = R.id.mItem;

    public static final int masked = R.id.masked;

    public static final int media_actions = R.id.media_actions;

    public static final int message = R.id.message;

    public static final int middle = R.id.middle;

    public static final int mini = R.id.mini;

    /**
     * The month_ names sort grid, navigation_bar, navigation_fragment_toggle, navigation_next,
     * navigation_previous, title. Their order follows spelling only, not how the views relate on
     * screen.
     */
    public static final int month_grid = R.id.month_grid;

    public static final int month_navigation_bar = R.id.month_navigation_bar;

    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;

    public static final int month_navigation_next = R.id.month_navigation_next;

    public static final int month_navigation_previous = R.id.month_navigation_previous;

    public static final int month_title = R.id.month_title;

    /**
     * The mtrl_calendar_ constants are grouped by shared prefix and ordered alphabetically:
     * day_selector_frame, days_of_week, frame, main_pane, months, selection_frame,
     * text_input_frame, year_selector_frame. day_selector precedes days_ because the underscore
     * (95) sorts before s (115).
     */
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;

    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;

    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;

    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;

    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;

    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;

    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;

    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;

    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;

    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

    /**
     * mtrl_picker_text_input_range_end precedes range_start by character order, not by meaning.
     * Related constants are not placed in a logical sequence and must be looked up by name.
     */
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;

    public static final int mtrl_picker_header = R.id.mtrl_picker_header;

    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;

    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;

    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;

    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;

    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;

    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;

    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;

    public static final int multiply = R.id.multiply;

    public static final int navigation_header_container = R.id.navigation_header_container;

    public static final int never = R.id.never;

    public static final int noScroll = R.id.noScroll;

    public static final int none = R.id.none;

    public static final int normal = R.id.normal;

    /**
     * The three notification_ constants sort background, main_column, main_column_container. The
     * last two follow the prefix rule, so any name extending main_column lands right after it.
     */
    public static final int notification_background = R.id.notification_background;

    public static final int notification_main_column = R.id.notification_main_column;

    public static final int notification_main_column_container = R.id.notification_main_column_container;

    public static final int off = R.id.off;

    public static final int on = R.id.on;

    public static final int one = R.id.one;

    public static final int outline = R.id.outline;

    public static final int packed = R.id.packed;

    public static final int pager = R.id.pager;

    public static final int parallax = R.id.parallax;

    public static final int parent = R.id.parent;

    public static final int parentPanel = R.id.parentPanel;

    public static final int parent_matrix = R.id.parent_matrix;

    public static final int password_toggle = R.id.password_toggle;

    public static final int peekHeight = R.id.peekHeight;

    public static final int percent = R.id.percent;

    public static final int pin = R.id.pin;

    public static final int police = R.id.police;

    /**
     * progressBar and progress_bar are distinct fields with distinct R.id sources. The camel-case
     * one and progressBarSticker sort first because B (66) precedes the underscore (95);
     * progress_circular and progress_horizontal follow progress_bar alphabetically.
     */
    public static final int progressBar = R.id.progressBar;

    public static final int progressBarSticker = R.id.progressBarSticker;

    public static final int progress_bar = R.id.progress_bar;

    public static final int progress_circular = R.id.progress_circular;

    public static final int progress_horizontal = R.id.progress_horizontal;

    public static final int radio = R.id.radio;

    public static final int rate_us = R.id.rate_us;

    public static final int rc_chatlist = R.id.rc_chatlist;

    public static final int rc_gallery = R.id.rc_gallery;

    public static final int rc_list_ido = R.id.rc_list_ido;

    /**
     * recyclerAvatar, recyclerRoomGroup and recyclerViewColor sort before recyclerview and
     * recyclerviewSticker because every capital letter precedes lowercase v (118). Names that
     * differ only in the case of one letter thus end up apart.
     */
    public static final int recyclerAvatar = R.id.recyclerAvatar;

    public static final int recyclerRoomGroup = R.id.recyclerRoomGroup;

    public static final int recyclerViewColor = R.id.recyclerViewColor;

    public static final int recyclerview = R.id.recyclerview;

    public static final int recyclerviewSticker = R.id.recyclerviewSticker;

    public static final int relativeCallVideo = R.id.relativeCallVideo;

    public static final int relativeChatting = R.id.relativeChatting;

    public static final int relativeFandom = R.id.relativeFandom;

    public static final int relativeSelfie = R.id.relativeSelfie;

    public static final int right = R.id.right;

    public static final int right_icon = R.id.right_icon;

    public static final int right_nav = R.id.right_nav;

    public static final int right_side = R.id.right_side;

    public static final int rl_bottom_bar = R.id.rl_bottom_bar;

    public static final int rl_chat_bottom = R.id.rl_chat_bottom;

    public static final int root = R.id.root;

    public static final int rootView = R.id.rootView;

    public static final int rounded = R.id.rounded;

    public static final int rv_videos = R.id.rv_videos;

    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

    public static final int save_overlay_view = R.id.save_overlay_view;

    public static final int scale = R.id.scale;

    public static final int screen = R.id.screen;

    public static final int scroll = R.id.scroll;

    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

    public static final int scrollView = R.id.scrollView;

    public static final int scrollable = R.id.scrollable;

    /**
     * The ten search_ constants run from search_badge to search_voice_btn in plain alphabetical
     * order of their suffixes. search_bar precedes search_button because a (97) sorts before u
     * (117) at the eighth character.
     */
    public static final int search_badge = R.id.search_badge;

    public static final int search_bar = R.id.search_bar;

    public static final int search_button = R.id.search_button;

    public static final int search_close_btn = R.id.search_close_btn;

    public static final int search_edit_frame = R.id.search_edit_frame;

    public static final int search_go_btn = R.id.search_go_btn;

    public static final int search_mag_icon = R.id.search_mag_icon;

    public static final int search_plate = R.id.search_plate;

    public static final int search_src_text = R.id.search_src_text;

    public static final int search_voice_btn = R.id.search_voice_btn;

    public static final int select_dialog_listview = R.id.select_dialog_listview;

    public static final int selected = R.id.selected;

    /**
     * selected_photo precedes selected_photos_container by the prefix rule. The three
     * selected_photos_ names then sort container, container_frame, empty, so a longer name always
     * follows its own stem.
     */
    public static final int selected_photo = R.id.selected_photo;

    public static final int selected_photos_container = R.id.selected_photos_container;

    public static final int selected_photos_container_frame = R.id.selected_photos_container_frame;

    public static final int selected_photos_empty = R.id.selected_photos_empty;

    public static final int shortcut = R.id.shortcut;

    public static final int showCustom = R.id.showCustom;

    public static final int showHome = R.id.showHome;

    public static final int showTitle = R.id.showTitle;

    public static final int sign_in_button = R.id.sign_in_button;

    public static final int skipCollapsed = R.id.skipCollapsed;

    public static final int slide = R.id.slide;

    public static final int smallLabel = R.id.smallLabel;

    public static final int snackbar_action = R.id.snackbar_action;

    public static final int snackbar_text = R.id.snackbar_text;

    public static final int snap = R.id.snap;

    public static final int snapMargins = R.id.snapMargins;

    public static final int spacer = R.id.spacer;

    public static final int spin_kit = R.id.spin_kit;

    public static final int split_action_bar = R.id.split_action_bar;

    public static final int spread = R.id.spread;

    public static final int spread_inside = R.id.spread_inside;

    public static final int src_atop = R.id.src_atop;

    public static final int src_in = R.id.src_in;

    public static final int src_over = R.id.src_over;

    public static final int standard = R.id.standard;

    public static final int start = R.id.start;

    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

    public static final int stretch = R.id.stretch;

    public static final int submenuarrow = R.id.submenuarrow;

    public static final int submit_area = R.id.submit_area;

    /**
     * surfaceView and surface_view are separate constants copied from separate R.id members. The
     * camel-case one sorts first because V (86) precedes the underscore (95), so the two must not
     * be treated as one value.
     */
    public static final int surfaceView = R.id.surfaceView;

    public static final int surface_view = R.id.surface_view;

    public static final int swipeRefreshChatContent = R.id.swipeRefreshChatContent;

    public static final int tabMode = R.id.tabMode;

    /**
     * The eight tag_ constants run from tag_accessibility_actions to tag_unhandled_key_listeners.
     * tag_unhandled_key_event_manager precedes tag_unhandled_key_listeners because e (101) sorts
     * before l (108).
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;

    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

    public static final int tag_transition_group = R.id.tag_transition_group;

    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

    public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;

    public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;

    /**
     * The text names show the ordering in full: text, then text2 (digit), textEnd (E, 69),
     * textSpacer… (S, 83), textStart, textView… (V, 86), text_dialog (underscore, 95), textinput_
     * (i, 105), texture_view (u, 117) and textview… (v, 118).
     */
    public static final int text = R.id.text;

    public static final int text2 = R.id.text2;

    public static final int textEnd = R.id.textEnd;

    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

    public static final int textStart = R.id.textStart;

    /**
     * The textView-prefixed constants, from textViewCallVideo to textViewTryColorMessage, all
     * share the exact stem textView and differ only after it. They sort by the first capital of
     * each suffix.
     */
    public static final int textView = R.id.textView;

    public static final int textViewCallVideo = R.id.textViewCallVideo;

    public static final int textViewChatting = R.id.textViewChatting;

    public static final int textViewDefine = R.id.textViewDefine;

    public static final int textViewFandom = R.id.textViewFandom;

    public static final int textViewInterested = R.id.textViewInterested;

    public static final int textViewLanguage = R.id.textViewLanguage;

    public static final int textViewMessage = R.id.textViewMessage;

    public static final int textViewName = R.id.textViewName;

    public static final int textViewNameGroup = R.id.textViewNameGroup;

    public static final int textViewNumber = R.id.textViewNumber;

    public static final int textViewNumberPeople = R.id.textViewNumberPeople;

    public static final int textViewPolicy = R.id.textViewPolicy;

    public static final int textViewSelfie = R.id.textViewSelfie;

    public static final int textViewTryColorMessage = R.id.textViewTryColorMessage;

    public static final int text_dialog = R.id.text_dialog;

    public static final int text_input_end_icon = R.id.text_input_end_icon;

    public static final int text_input_start_icon = R.id.text_input_start_icon;

    public static final int textinput_counter = R.id.textinput_counter;

    public static final int textinput_error = R.id.textinput_error;

    public static final int textinput_helper_text = R.id.textinput_helper_text;

    public static final int texture_view = R.id.texture_view;

    public static final int textviewDescription = R.id.textviewDescription;

    public static final int textviewTitle = R.id.textviewTitle;

    public static final int textview_toolbar_title = R.id.textview_toolbar_title;

    public static final int time = R.id.time;

    public static final int title = R.id.title;

    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

    public static final int title_layout = R.id.title_layout;

    public static final int title_template = R.id.title_template;

    public static final int toolbar = R.id.toolbar;

    public static final int toolbarGroupChat = R.id.toolbarGroupChat;

    public static final int top = R.id.top;

    public static final int topPanel = R.id.topPanel;

    public static final int touch_outside = R.id.touch_outside;

    /**
     * The five transition_ constants sort current_scene, layout_save, position,
     * scene_layoutid_cache, transform, purely by character comparison of the suffix.
     */
    public static final int transition_current_scene = R.id.transition_current_scene;

    public static final int transition_layout_save = R.id.transition_layout_save;

    public static final int transition_position = R.id.transition_position;

    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

    public static final int transition_transform = R.id.transition_transform;

    /**
     * The tv_ names precede the txt_ names because, at the second character, v (118) sorts before
     * x (120). Within tv_, coutdown precedes incoming, name, namecoutdown and title by the same
     * character rule.
     */
    public static final int tv_coutdown = R.id.tv_coutdown;

    public static final int tv_incoming = R.id.tv_incoming;

    public static final int tv_name = R.id.tv_name;

    public static final int tv_namecoutdown = R.id.tv_namecoutdown;

    public static final int tv_title = R.id.tv_title;

    public static final int txt_message = R.id.txt_message;

    public static final int txt_name = R.id.txt_name;

    public static final int txt_notfound = R.id.txt_notfound;

    public static final int txt_timeago = R.id.txt_timeago;

    /**
     * unchecked, uniform and unlabeled sort by their third character, c (99), i (105), l (108). up
     * then follows because p (112) comes after n (110) at the second character.
     */
    public static final int unchecked = R.id.unchecked;

    public static final int uniform = R.id.uniform;

    public static final int unlabeled = R.id.unlabeled;

    public static final int up = R.id.up;

    public static final int useLogo = R.id.useLogo;

    public static final int video = R.id.video;

    public static final int viewUserMove = R.id.viewUserMove;

    public static final int view_offset_helper = R.id.view_offset_helper;

    public static final int view_title_container = R.id.view_title_container;

    public static final int visible = R.id.visible;

    public static final int wide = R.id.wide;

    public static final int withText = R.id.withText;

    /**
     * wrap, wrap_content and wrapper close the run before zoom. wrap comes first by the prefix
     * rule, and wrap_content precedes wrapper because the underscore (95) sorts before p (112).
     */
    public static final int wrap = R.id.wrap;

    public static final int wrap_content = R.id.wrap_content;

    public static final int wrapper = R.id.wrapper;

    public static final int zoom = R.id.zoom;
}
