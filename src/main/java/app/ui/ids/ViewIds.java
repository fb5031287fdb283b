/*
 * Maps 530 names to int view identifiers, one public static final int each, with no methods and no
 * mutable state. The values form one unbroken run from 2131230720 to 2131231249. Each name takes
 * the next integer in declaration order, and that order sorts names by character code, so names
 * starting with an uppercase letter come first. Most fields are compile-time constants set where
 * they are declared. Fifteen are blank finals assigned in the static initializer, which limits
 * where they can be used and makes reading them initialize the class.
 */
package app.ui.ids;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, the compiler supplies a
 * public no-argument one, but an instance holds nothing, because every field is static. Each field
 * is final, so no value can be reassigned once the class is initialized.
 */
public final class ViewIds {
    /**
     * First and lowest value of the run. Every field equals 2131230720 plus its zero-based
     * position in declaration order. For example, FUNCTION is sixth, so its value is 2131230720 +
     * 5 = 2131230725. Because every integer in the range is used exactly once, a new field needs a
     * value outside 2131230720–2131231249 to stay distinct from all the others.
     */
    public static final int ALT = 2131230720;
    /**
     * This field and every other field initialized in its own declaration is a constant variable.
     * The compiler copies its number into each class that reads it, so changing a value here takes
     * effect in those classes only when they are recompiled as well.
     */
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    public static final int CTRL = 2131230723;
    /**
     * Comes after CTRL because sorting compares character codes. At the second character, 'T' (84)
     * is lower than 'l' (108), so all-caps names sort ahead of mixed-case names with the same
     * first letter. The same rule puts SHOW_PROGRESS and SYM (2131230738) before Sharingan
     * (2131230739).
     */
    public static final int ClassicSpinner = 2131230724;
    public static final int FUNCTION = 2131230725;
    public static final int FishSpinner = 2131230726;
    public static final int FivePulse = 2131230727;
    public static final int FourPulse = 2131230728;
    public static final int LineSpinner = 2131230729;
    public static final int META = 2131230730;
    public static final int NO_DEBUG = 2131230731;
    public static final int PhoneWave = 2131230732;
    public static final int Radar = 2131230733;
    public static final int SHIFT = 2131230734;
    public static final int SHOW_ALL = 2131230735;
    public static final int SHOW_PATH = 2131230736;
    public static final int SHOW_PROGRESS = 2131230737;
    public static final int SYM = 2131230738;
    public static final int Sharingan = 2131230739;
    public static final int TOP_END = 2131230740;
    public static final int TOP_START = 2131230741;
    public static final int ThreePulse = 2131230742;
    public static final int TwinFishesSpinner = 2131230743;
    public static final int Whirlpool = 2131230744;
    public static final int Worm = 2131230745;
    /**
     * First lowercase name, one above Worm (2131230745). Every uppercase letter code (65–90) is
     * lower than every lowercase one (97–122), so all lowercase names take higher values than the
     * capitalised block. accessibility_* follows because at the fifth character 'l' is lower than
     * 's'.
     */
    public static final int accelerate = 2131230746;
    public static final int accessibility_action_clickable_span = 2131230747;
    /**
     * The 32 suffixes 0 to 31 are ordered as text, not as numbers: _1 is followed by _10 through
     * _19, and only then by _2. So accessibility_custom_action_2 is 2131230760, one more than _19
     * at 2131230759. Adding 2 to _0 (2131230748) gives 2131230750, which is _10, not _2, so each
     * suffix has to be read by its own name.
     */
    public static final int accessibility_custom_action_0 = 2131230748;
    public static final int accessibility_custom_action_1 = 2131230749;
    public static final int accessibility_custom_action_10 = 2131230750;
    public static final int accessibility_custom_action_11 = 2131230751;
    public static final int accessibility_custom_action_12 = 2131230752;
    public static final int accessibility_custom_action_13 = 2131230753;
    public static final int accessibility_custom_action_14 = 2131230754;
    public static final int accessibility_custom_action_15 = 2131230755;
    public static final int accessibility_custom_action_16 = 2131230756;
    public static final int accessibility_custom_action_17 = 2131230757;
    public static final int accessibility_custom_action_18 = 2131230758;
    public static final int accessibility_custom_action_19 = 2131230759;
    public static final int accessibility_custom_action_2 = 2131230760;
    public static final int accessibility_custom_action_20 = 2131230761;
    public static final int accessibility_custom_action_21 = 2131230762;
    public static final int accessibility_custom_action_22 = 2131230763;
    public static final int accessibility_custom_action_23 = 2131230764;
    public static final int accessibility_custom_action_24 = 2131230765;
    public static final int accessibility_custom_action_25 = 2131230766;
    public static final int accessibility_custom_action_26 = 2131230767;
    public static final int accessibility_custom_action_27 = 2131230768;
    public static final int accessibility_custom_action_28 = 2131230769;
    public static final int accessibility_custom_action_29 = 2131230770;
    public static final int accessibility_custom_action_3 = 2131230771;
    public static final int accessibility_custom_action_30 = 2131230772;
    public static final int accessibility_custom_action_31 = 2131230773;
    public static final int accessibility_custom_action_4 = 2131230774;
    public static final int accessibility_custom_action_5 = 2131230775;
    public static final int accessibility_custom_action_6 = 2131230776;
    public static final int accessibility_custom_action_7 = 2131230777;
    public static final int accessibility_custom_action_8 = 2131230778;
    public static final int accessibility_custom_action_9 = 2131230779;
    /**
     * The digit '0' (48) is lower than '_' (95), so action0 sorts before every action_* name.
     * actions comes after action_text because '_' is in turn lower than 's' (115).
     */
    public static final int action0 = 2131230780;
    public static final int action_bar = 2131230781;
    public static final int action_bar_activity_content = 2131230782;
    public static final int action_bar_container = 2131230783;
    public static final int action_bar_root = 2131230784;
    public static final int action_bar_spinner = 2131230785;
    public static final int action_bar_subtitle = 2131230786;
    public static final int action_bar_title = 2131230787;
    public static final int action_container = 2131230788;
    public static final int action_context_bar = 2131230789;
    public static final int action_divider = 2131230790;
    public static final int action_image = 2131230791;
    public static final int action_menu_divider = 2131230792;
    public static final int action_menu_presenter = 2131230793;
    public static final int action_mode_bar = 2131230794;
    public static final int action_mode_bar_stub = 2131230795;
    public static final int action_mode_close_button = 2131230796;
    public static final int action_text = 2131230797;
    public static final int actions = 2131230798;
    public static final int activity_chooser_view_content = 2131230799;
    /**
     * The ad_* block sorts ahead of add because '_' (95) is lower than 'd' (100) at the third
     * character. It covers nine consecutive values, 2131230800 through 2131230808.
     */
    public static final int ad_advertiser = 2131230800;
    public static final int ad_app_icon = 2131230801;
    public static final int ad_attribution = 2131230802;
    public static final int ad_body = 2131230803;
    public static final int ad_call_to_action = 2131230804;
    public static final int ad_headline = 2131230805;
    public static final int ad_media = 2131230806;
    public static final int ad_stars = 2131230807;
    public static final int ad_view = 2131230808;
    public static final int add = 2131230809;
    public static final int alertTitle = 2131230810;
    public static final int aligned = 2131230811;
    public static final int all = 2131230812;
    public static final int always = 2131230813;
    public static final int animateToEnd = 2131230814;
    public static final int animateToStart = 2131230815;
    /**
     * Blank final. It is declared without a value and receives 2131230816 in the static
     * initializer, which places it between animateToStart (2131230815) and asConfigured
     * (2131230817). It is not a constant expression, so it cannot be a switch case label or an
     * annotation element value. Reading it from another class also forces ViewIds to be
     * initialized.
     */
    public static final int animationView;
    public static final int asConfigured = 2131230817;
    public static final int async = 2131230818;
    public static final int auto = 2131230819;
    public static final int autoComplete = 2131230820;
    public static final int autoCompleteToEnd = 2131230821;
    public static final int autoCompleteToStart = 2131230822;
    public static final int automatic = 2131230823;
    public static final int bannerBottomLayout = 2131230824;
    public static final int barrier = 2131230825;
    public static final int baseline = 2131230826;
    public static final int beginOnFirstDraw = 2131230827;
    public static final int beginning = 2131230828;
    public static final int blocking = 2131230829;
    public static final int bottom = 2131230830;
    public static final int bottomLayout = 2131230831;
    public static final int bounce = 2131230832;
    public static final int browser_actions_header_text = 2131230833;
    public static final int browser_actions_menu_item_icon = 2131230834;
    public static final int browser_actions_menu_item_text = 2131230835;
    public static final int browser_actions_menu_items = 2131230836;
    public static final int browser_actions_menu_view = 2131230837;
    public static final int buttonPanel = 2131230838;
    public static final int cache_measures = 2131230839;
    public static final int cancel_action = 2131230840;
    public static final int cancel_button = 2131230841;
    public static final int cardViewSearch = 2131230842;
    public static final int center = 2131230843;
    public static final int center_horizontal = 2131230844;
    public static final int center_vertical = 2131230845;
    public static final int chain = 2131230846;
    public static final int chains = 2131230847;
    public static final int checkbox = 2131230848;
    /**
     * Blank final with value 2131230849, between checkbox (2131230848) and checked (2131230850).
     * Unlike those neighbours, other classes read it at run time rather than carrying a
     * compiled-in copy of its number.
     */
    public static final int checkboxPrivacy;
    public static final int checked = 2131230850;
    public static final int chip = 2131230851;
    public static final int chip1 = 2131230852;
    public static final int chip2 = 2131230853;
    public static final int chip3 = 2131230854;
    public static final int chip_group = 2131230855;
    public static final int chronometer = 2131230856;
    public static final int circleIndicator = 2131230857;
    public static final int clear_text = 2131230858;
    public static final int clip_horizontal = 2131230859;
    public static final int clip_vertical = 2131230860;
    public static final int collapseActionView = 2131230861;
    public static final int confirm_button = 2131230862;
    public static final int container = 2131230863;
    public static final int content = 2131230864;
    /**
     * A name sorts before any longer name it is a prefix of. content (2131230864) therefore
     * precedes contentPanel (2131230865), and contentPanel precedes content_text (2131230866)
     * because 'P' (80) is lower than '_' (95).
     */
    public static final int contentPanel = 2131230865;
    public static final int content_text = 2131230866;
    public static final int coordinator = 2131230867;
    public static final int cos = 2131230868;
    public static final int custom = 2131230869;
    public static final int customPanel = 2131230870;
    public static final int custom_image = 2131230871;
    public static final int custom_view_container = 2131230872;
    public static final int cut = 2131230873;
    /**
     * Blank final with value 2131230874. It falls after cut because 'v' is higher than 'u', and
     * before cvPopUpWindow (2131230875) because 'N' (78) is lower than 'P' (80).
     */
    public static final int cvNext;
    public static final int cvPopUpWindow = 2131230875;
    public static final int cvSeekbar = 2131230876;
    public static final int date_picker_actions = 2131230877;
    public static final int decelerate = 2131230878;
    public static final int decelerateAndComplete = 2131230879;
    public static final int decor_content_parent = 2131230880;
    public static final int default_activity_button = 2131230881;
    /**
     * Blank final with value 2131230882, between default_activity_button (2131230881) and
     * deltaRelative (2131230883). At the fourth character, 'I' (73) is lower than 't' (116).
     */
    public static final int delIcon;
    public static final int deltaRelative = 2131230883;
    public static final int dependency_ordering = 2131230884;
    public static final int design_bottom_sheet = 2131230885;
    public static final int design_menu_item_action_area = 2131230886;
    public static final int design_menu_item_action_area_stub = 2131230887;
    public static final int design_menu_item_text = 2131230888;
    public static final int design_navigation_view = 2131230889;
    public static final int dialog_button = 2131230890;
    public static final int dimensions = 2131230891;
    public static final int direct = 2131230892;
    public static final int disableHome = 2131230893;
    public static final int disablePostScroll = 2131230894;
    public static final int disableScroll = 2131230895;
    public static final int dividerView = 2131230896;
    public static final int dragDown = 2131230897;
    public static final int dragEnd = 2131230898;
    public static final int dragLeft = 2131230899;
    public static final int dragRight = 2131230900;
    public static final int dragStart = 2131230901;
    public static final int dragUp = 2131230902;
    public static final int dropdown_menu = 2131230903;
    public static final int easeIn = 2131230904;
    public static final int easeInOut = 2131230905;
    public static final int easeOut = 2131230906;
    /**
     * Blank final with value 2131230907. It sorts before edit_query (2131230908) because 'T' (84)
     * is lower than '_' (95), and after easeOut (2131230906) because 'd' is higher than 'a'.
     */
    public static final int editText;
    public static final int edit_query = 2131230908;
    /**
     * end (2131230909) precedes end_padder (2131230910), and both precede enterAlways (2131230911)
     * because 'd' is lower than 't' at the third character.
     */
    public static final int end = 2131230909;
    public static final int end_padder = 2131230910;
    public static final int enterAlways = 2131230911;
    public static final int enterAlwaysCollapsed = 2131230912;
    public static final int error_frame = 2131230913;
    public static final int error_x = 2131230914;
    /**
     * Blank final with value 2131230915, placed after error_x (2131230914) and before exitHeader
     * (2131230916), since 'B' (66) is lower than 'H' (72).
     */
    public static final int exitBtn;
    public static final int exitHeader = 2131230916;
    public static final int exitUntilCollapsed = 2131230917;
    public static final int expand_activities_button = 2131230918;
    public static final int expanded_menu = 2131230919;
    public static final int fade = 2131230920;
    public static final int fill = 2131230921;
    public static final int fill_horizontal = 2131230922;
    public static final int fill_vertical = 2131230923;
    public static final int filled = 2131230924;
    public static final int fitToContents = 2131230925;
    public static final int fixed = 2131230926;
    public static final int flip = 2131230927;
    public static final int floating = 2131230928;
    public static final int forever = 2131230929;
    public static final int fragment_container_view_tag = 2131230930;
    public static final int ghost_view = 2131230931;
    public static final int ghost_view_holder = 2131230932;
    public static final int give_us_a_review_landmine_button = 2131230933;
    public static final int give_us_a_review_landmine_main_layout = 2131230934;
    public static final int give_us_a_review_landmine_text_1 = 2131230935;
    public static final int give_us_a_review_landmine_text_2 = 2131230936;
    public static final int glide_custom_view_target_tag = 2131230937;
    public static final int gone = 2131230938;
    public static final int graph = 2131230939;
    public static final int graph_wrap = 2131230940;
    public static final int group_divider = 2131230941;
    public static final int grouping = 2131230942;
    public static final int groups = 2131230943;
    /**
     * Kept as spelled. After the shared prefix guideLin, 'C' (67) is lower than 'e' (101), so it
     * takes 2131230944, just ahead of guideLineCenter at 2131230945.
     */
    public static final int guideLinC1 = 2131230944;
    public static final int guideLineCenter = 2131230945;
    public static final int hardware = 2131230946;
    public static final int headerLayout = 2131230947;
    public static final int hideable = 2131230948;
    public static final int home = 2131230949;
    public static final int homeAsUp = 2131230950;
    public static final int honorRequest = 2131230951;
    public static final int horizontal = 2131230952;
    public static final int icon = 2131230953;
    public static final int icon_group = 2131230954;
    public static final int ifRoom = 2131230955;
    public static final int ignore = 2131230956;
    public static final int ignoreRequest = 2131230957;
    public static final int image = 2131230958;
    public static final int info = 2131230959;
    public static final int innerLayout = 2131230960;
    public static final int innerNested = 2131230961;
    public static final int invisible = 2131230962;
    public static final int italic = 2131230963;
    public static final int item_touch_helper_previous_elevation = 2131230964;
    public static final int ivAlarmRingtone = 2131230965;
    /**
     * ivBack and ivCancel are consecutive blank finals, 2131230966 and 2131230967. They fill the
     * two values between ivAlarmRingtone (2131230965) and ivContactRingtone (2131230968), so the
     * run stays unbroken only because the static initializer assigns both.
     */
    public static final int ivBack;
    public static final int ivCancel;
    public static final int ivContactRingtone = 2131230968;
    public static final int ivDownload = 2131230969;
    public static final int ivFavourite = 2131230970;
    public static final int ivHeader = 2131230971;
    public static final int ivItem = 2131230972;
    public static final int ivLockPrivacy = 2131230973;
    public static final int ivMenuItem = 2131230974;
    public static final int ivNext = 2131230975;
    public static final int ivNotifications = 2131230976;
    public static final int ivPlayPause = 2131230977;
    /**
     * Blank final with value 2131230978, between ivPlayPause (2131230977) and ivPrevious
     * (2131230979). At the fourth character, 'o' (111) is lower than 'r' (114).
     */
    public static final int ivPopUp;
    public static final int ivPrevious = 2131230979;
    public static final int ivRepeat = 2131230980;
    public static final int ivRingtone = 2131230981;
    /**
     * Blank final with value 2131230982, between ivRingtone (2131230981) and ivShare (2131230983).
     */
    public static final int ivSearch;
    public static final int ivShare = 2131230983;
    public static final int jumpToEnd = 2131230984;
    public static final int jumpToStart = 2131230985;
    public static final int labeled = 2131230986;
    public static final int largeLabel = 2131230987;
    public static final int layout = 2131230988;
    public static final int layoutAlarmRingtone = 2131230989;
    public static final int layoutContactRingtone = 2131230990;
    public static final int layoutLatest = 2131230991;
    public static final int layoutNotifications = 2131230992;
    public static final int layoutRingtone = 2131230993;
    /**
     * The ld_* names form a block of 15 consecutive values, 2131230994 through 2131231008, ordered
     * by the text after the prefix. ld_btn_* sorts before ld_cb_* because 'b' is lower than 'c'.
     */
    public static final int ld_btn_confirm = 2131230994;
    public static final int ld_btn_negative = 2131230995;
    public static final int ld_btn_neutral = 2131230996;
    public static final int ld_btn_no = 2131230997;
    public static final int ld_btn_yes = 2131230998;
    public static final int ld_cb_dont_show_again = 2131230999;
    public static final int ld_choices = 2131231000;
    public static final int ld_color_area = 2131231001;
    public static final int ld_custom_view_container = 2131231002;
    public static final int ld_error_message = 2131231003;
    public static final int ld_icon = 2131231004;
    public static final int ld_message = 2131231005;
    public static final int ld_text_input = 2131231006;
    public static final int ld_title = 2131231007;
    public static final int ld_top_title = 2131231008;
    public static final int left = 2131231009;
    /**
     * line1 and line3 hold adjacent values, 2131231010 and 2131231011. No line2 field exists, so
     * no value is set aside between them.
     */
    public static final int line1 = 2131231010;
    public static final int line3 = 2131231011;
    public static final int linear = 2131231012;
    public static final int listMode = 2131231013;
    public static final int list_item = 2131231014;
    public static final int loading = 2131231015;
    public static final int lottie_layer_name = 2131231016;
    public static final int mainLayout = 2131231017;
    public static final int mask_left = 2131231018;
    public static final int mask_right = 2131231019;
    public static final int masked = 2131231020;
    public static final int mediaLayout = 2131231021;
    public static final int media_actions = 2131231022;
    public static final int message = 2131231023;
    public static final int middle = 2131231024;
    public static final int mini = 2131231025;
    public static final int month_grid = 2131231026;
    public static final int month_navigation_bar = 2131231027;
    public static final int month_navigation_fragment_toggle = 2131231028;
    public static final int month_navigation_next = 2131231029;
    public static final int month_navigation_previous = 2131231030;
    public static final int month_title = 2131231031;
    public static final int motion_base = 2131231032;
    /**
     * The mtrl_* names span 21 consecutive values, 2131231033 through 2131231053. mtrl_calendar_*
     * sorts before mtrl_card_* because 'l' is lower than 'r' at the eighth character.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131231033;
    public static final int mtrl_calendar_days_of_week = 2131231034;
    public static final int mtrl_calendar_frame = 2131231035;
    public static final int mtrl_calendar_main_pane = 2131231036;
    public static final int mtrl_calendar_months = 2131231037;
    public static final int mtrl_calendar_selection_frame = 2131231038;
    public static final int mtrl_calendar_text_input_frame = 2131231039;
    public static final int mtrl_calendar_year_selector_frame = 2131231040;
    public static final int mtrl_card_checked_layer_id = 2131231041;
    public static final int mtrl_child_content_container = 2131231042;
    public static final int mtrl_internal_children_alpha_tag = 2131231043;
    public static final int mtrl_motion_snapshot_view = 2131231044;
    public static final int mtrl_picker_fullscreen = 2131231045;
    public static final int mtrl_picker_header = 2131231046;
    public static final int mtrl_picker_header_selection_text = 2131231047;
    public static final int mtrl_picker_header_title_and_selection = 2131231048;
    public static final int mtrl_picker_header_toggle = 2131231049;
    public static final int mtrl_picker_text_input_date = 2131231050;
    public static final int mtrl_picker_text_input_range_end = 2131231051;
    public static final int mtrl_picker_text_input_range_start = 2131231052;
    public static final int mtrl_picker_title_text = 2131231053;
    public static final int multiply = 2131231054;
    public static final int myAnimation = 2131231055;
    public static final int nativeAdContainer = 2131231056;
    public static final int navigation_header_container = 2131231057;
    public static final int nestedView = 2131231058;
    public static final int neutral_button = 2131231059;
    public static final int never = 2131231060;
    /**
     * Blank final with value 2131231061. It comes after never (2131231060) and before noScroll
     * (2131231062), because 'B' (66) is lower than 'S' (83).
     */
    public static final int noBtn;
    public static final int noScroll = 2131231062;
    public static final int none = 2131231063;
    public static final int normal = 2131231064;
    public static final int notification_background = 2131231065;
    public static final int notification_main_column = 2131231066;
    public static final int notification_main_column_container = 2131231067;
    public static final int off = 2131231068;
    public static final int on = 2131231069;
    public static final int outline = 2131231070;
    public static final int packed = 2131231071;
    public static final int parallax = 2131231072;
    public static final int parent = 2131231073;
    public static final int parentLayout = 2131231074;
    public static final int parentPanel = 2131231075;
    public static final int parentRelative = 2131231076;
    public static final int parent_matrix = 2131231077;
    public static final int password_toggle = 2131231078;
    public static final int path = 2131231079;
    public static final int pathRelative = 2131231080;
    public static final int peekHeight = 2131231081;
    public static final int percent = 2131231082;
    public static final int pin = 2131231083;
    public static final int playPauseLoader = 2131231084;
    public static final int position = 2131231085;
    public static final int postLayout = 2131231086;
    /**
     * Blank final with value 2131231087, between postLayout (2131231086) and progressLayout
     * (2131231088).
     */
    public static final int progressBar;
    public static final int progressLayout = 2131231088;
    public static final int progressWheel = 2131231089;
    public static final int progress_circular = 2131231090;
    public static final int progress_dialog = 2131231091;
    public static final int progress_horizontal = 2131231092;
    public static final int radio = 2131231093;
    public static final int ratio = 2131231094;
    public static final int rectangles = 2131231095;
    /**
     * Blank final with value 2131231096. Being a prefix of recyclerViewData and recyclerViewTabs,
     * it sorts ahead of both, and they follow at 2131231097 and 2131231098.
     */
    public static final int recyclerView;
    public static final int recyclerViewData = 2131231097;
    public static final int recyclerViewTabs = 2131231098;
    public static final int restart = 2131231099;
    public static final int reverse = 2131231100;
    public static final int reverseSawtooth = 2131231101;
    public static final int right = 2131231102;
    public static final int right_icon = 2131231103;
    public static final int right_side = 2131231104;
    public static final int rounded = 2131231105;
    public static final int row_index_key = 2131231106;
    public static final int rvContainer = 2131231107;
    public static final int save_non_transition_alpha = 2131231108;
    public static final int save_overlay_view = 2131231109;
    public static final int sawtooth = 2131231110;
    public static final int scale = 2131231111;
    public static final int screen = 2131231112;
    public static final int scroll = 2131231113;
    public static final int scrollIndicatorDown = 2131231114;
    public static final int scrollIndicatorUp = 2131231115;
    public static final int scrollView = 2131231116;
    public static final int scrollable = 2131231117;
    /**
     * Blank final with value 2131231118. It comes after scrollable (2131231117) because 'e' is
     * higher than 'c', and before search_badge (2131231119) because 'I' (73) is lower than '_'
     * (95).
     */
    public static final int searchIcon;
    public static final int search_badge = 2131231119;
    public static final int search_bar = 2131231120;
    public static final int search_button = 2131231121;
    public static final int search_close_btn = 2131231122;
    public static final int search_edit_frame = 2131231123;
    public static final int search_go_btn = 2131231124;
    public static final int search_mag_icon = 2131231125;
    public static final int search_plate = 2131231126;
    public static final int search_src_text = 2131231127;
    public static final int search_voice_btn = 2131231128;
    public static final int seekBar = 2131231129;
    public static final int select_dialog_listview = 2131231130;
    public static final int selected = 2131231131;
    public static final int shortcut = 2131231132;
    public static final int showCustom = 2131231133;
    public static final int showHome = 2131231134;
    public static final int showTitle = 2131231135;
    public static final int sin = 2131231136;
    public static final int skipCollapsed = 2131231137;
    public static final int slide = 2131231138;
    public static final int smallLabel = 2131231139;
    public static final int snackbar_action = 2131231140;
    public static final int snackbar_text = 2131231141;
    public static final int snap = 2131231142;
    public static final int snapMargins = 2131231143;
    public static final int software = 2131231144;
    public static final int spacer = 2131231145;
    public static final int spline = 2131231146;
    public static final int split_action_bar = 2131231147;
    public static final int spread = 2131231148;
    public static final int spread_inside = 2131231149;
    public static final int square = 2131231150;
    public static final int src_atop = 2131231151;
    public static final int src_in = 2131231152;
    public static final int src_over = 2131231153;
    public static final int standard = 2131231154;
    public static final int start = 2131231155;
    public static final int startHorizontal = 2131231156;
    public static final int startVertical = 2131231157;
    public static final int staticLayout = 2131231158;
    public static final int staticPostLayout = 2131231159;
    public static final int statusLayout = 2131231160;
    public static final int status_bar_latest_event_content = 2131231161;
    public static final int stop = 2131231162;
    public static final int stretch = 2131231163;
    public static final int submenuarrow = 2131231164;
    public static final int submit_area = 2131231165;
    public static final int success_frame = 2131231166;
    public static final int success_tick = 2131231167;
    public static final int tabMode = 2131231168;
    /**
     * The tag_* names span eight consecutive values, 2131231169 through 2131231176. The four
     * test_* names that follow take 2131231177 through 2131231180.
     */
    public static final int tag_accessibility_actions = 2131231169;
    public static final int tag_accessibility_clickable_spans = 2131231170;
    public static final int tag_accessibility_heading = 2131231171;
    public static final int tag_accessibility_pane_title = 2131231172;
    public static final int tag_screen_reader_focusable = 2131231173;
    public static final int tag_transition_group = 2131231174;
    public static final int tag_unhandled_key_event_manager = 2131231175;
    public static final int tag_unhandled_key_listeners = 2131231176;
    public static final int test_checkbox_android_button_tint = 2131231177;
    public static final int test_checkbox_app_button_tint = 2131231178;
    public static final int test_radiobutton_android_button_tint = 2131231179;
    public static final int test_radiobutton_app_button_tint = 2131231180;
    public static final int text = 2131231181;
    /**
     * text2 (2131231182) sorts before textEnd (2131231183) because the digit '2' (50) is lower
     * than every letter. textView (2131231187) comes before text_input_end_icon (2131231188)
     * because 'V' (86) is lower than '_' (95).
     */
    public static final int text2 = 2131231182;
    public static final int textEnd = 2131231183;
    public static final int textSpacerNoButtons = 2131231184;
    public static final int textSpacerNoTitle = 2131231185;
    public static final int textStart = 2131231186;
    public static final int textView = 2131231187;
    public static final int text_input_end_icon = 2131231188;
    public static final int text_input_start_icon = 2131231189;
    /**
     * textinput_* follows text_input_* because '_' (95) is lower than 'i' (105) at the fifth
     * character, so these six names take 2131231190 through 2131231195.
     */
    public static final int textinput_counter = 2131231190;
    public static final int textinput_error = 2131231191;
    public static final int textinput_helper_text = 2131231192;
    public static final int textinput_placeholder = 2131231193;
    public static final int textinput_prefix_text = 2131231194;
    public static final int textinput_suffix_text = 2131231195;
    public static final int time = 2131231196;
    public static final int title = 2131231197;
    public static final int titleDividerNoCustom = 2131231198;
    public static final int title_template = 2131231199;
    public static final int title_text = 2131231200;
    public static final int toggle = 2131231201;
    public static final int top = 2131231202;
    public static final int topPanel = 2131231203;
    public static final int touch_outside = 2131231204;
    public static final int transitionToEnd = 2131231205;
    public static final int transitionToStart = 2131231206;
    public static final int transition_current_scene = 2131231207;
    public static final int transition_layout_save = 2131231208;
    public static final int transition_position = 2131231209;
    public static final int transition_scene_layoutid_cache = 2131231210;
    public static final int transition_transform = 2131231211;
    public static final int triangle = 2131231212;
    /**
     * tvDetail (2131231213) is a prefix of tvDetails (2131231214), so it takes the lower value.
     */
    public static final int tvDetail = 2131231213;
    public static final int tvDetails = 2131231214;
    public static final int tvFm = 2131231215;
    public static final int tvItemDownloads = 2131231216;
    public static final int tvItemName = 2131231217;
    public static final int tvLabel = 2131231218;
    public static final int tvLatestCategory = 2131231219;
    public static final int tvLoading = 2131231220;
    public static final int tvOverview = 2131231221;
    public static final int tvOverviewDetails = 2131231222;
    /**
     * Last of the blank finals, with value 2131231223, between tvOverviewDetails (2131231222) and
     * tvTrending (2131231224).
     */
    public static final int tvPrivacyPolicy;
    public static final int tvTrending = 2131231224;
    public static final int tvUpdateDetails = 2131231225;
    public static final int unchecked = 2131231226;
    public static final int uniform = 2131231227;
    public static final int unlabeled = 2131231228;
    public static final int up = 2131231229;
    public static final int useLogo = 2131231230;
    public static final int vertical = 2131231231;
    public static final int viewBottom = 2131231232;
    public static final int viewCenter = 2131231233;
    public static final int viewLiner = 2131231234;
    public static final int viewMidder = 2131231235;
    public static final int viewPrivacyPolicy = 2131231236;
    public static final int view_offset_helper = 2131231237;
    public static final int visible = 2131231238;
    public static final int visible_removing_fragment_view_tag = 2131231239;
    public static final int warning_frame = 2131231240;
    public static final int wavesAnimation = 2131231241;
    public static final int withText = 2131231242;
    public static final int withinBounds = 2131231243;
    public static final int wrap = 2131231244;
    public static final int wrap_content = 2131231245;
    public static final int x = 2131231246;
    public static final int y = 2131231247;
    public static final int z = 2131231248;
    /**
     * Last and highest value: 2131231249 = 2131230720 + 529, so the run covers 530 fields. That
     * leaves 2147483647 − 2131231249 = 16252398 values below Integer.MAX_VALUE, so every value
     * fits in a positive int.
     */
    public static final int zero_corner_chip = 2131231249;

    static {
        // Runs once, when the class is initialized, for example on the first read of any of these
        // fifteen fields. Reading a constant field such as ALT does not trigger it, because that
        // value is already compiled into the reader. Each blank final must be definitely assigned
        // exactly once here: removing a line or assigning the same field twice is a compile error.
        // The order of the assignments does not matter, since none reads another field.
        animationView = 2131230816;
        checkboxPrivacy = 2131230849;
        cvNext = 2131230874;
        delIcon = 2131230882;
        editText = 2131230907;
        exitBtn = 2131230915;
        ivBack = 2131230966;
        ivCancel = 2131230967;
        ivPopUp = 2131230978;
        ivSearch = 2131230982;
        noBtn = 2131231061;
        progressBar = 2131231087;
        recyclerView = 2131231096;
        searchIcon = 2131231118;
        tvPrivacyPolicy = 2131231223;
    }
}
