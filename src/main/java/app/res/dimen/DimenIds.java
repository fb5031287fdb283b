/*
 * Maps 344 names to fixed int constants written in hexadecimal, with no methods, mutable state or
 * required call order, so callers simply read a value as DimenIds.name. Every value is distinct,
 * and the values rise strictly in the same order as the names sort by character code, from
 * 0x7f0602f8 for the first name to 0x7f06045c for the last. Each field is a static final int set
 * from a literal, which makes it a Java constant variable: a class that reads one copies the
 * number into its own compiled code at build time instead of loading it from here.
 */
package app.res.dimen;

/**
 * Final, so it cannot be subclassed, and with no declared constructor it gets Java's default
 * public no-argument constructor; an instance would hold nothing, since every member is static.
 * Because of constant inlining, editing a value here leaves every reading class on the old number
 * until that class is recompiled too. Reading a field never triggers initialization of this class
 * at run time, and any field can serve as a case label in a switch, because each one is a
 * compile-time constant.
 */
public final class DimenIds {
    /**
     * The 78 names starting with abc_ take consecutive values, each exactly one above the
     * previous, from 0x7f0602f8 here to 0x7f060345 at abc_text_size_title_material_toolbar,
     * because 0x2f8 plus 77 is 0x345. As a decimal int this first value is 2130706432 + 393976 =
     * 2131100408. That is well below Integer.MAX_VALUE, and since the values only rise to
     * 0x7f06045c, every constant in the class is positive.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0602f8;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f0602f9;
    public static final int abc_action_bar_default_height_material = 0x7f0602fa;
    public static final int abc_action_bar_default_padding_end_material = 0x7f0602fb;
    public static final int abc_action_bar_default_padding_start_material = 0x7f0602fc;
    public static final int abc_action_bar_elevation_material = 0x7f0602fd;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0602fe;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0602ff;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f060300;
    public static final int abc_action_bar_stacked_max_height = 0x7f060301;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f060302;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060303;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f060304;
    public static final int abc_action_button_min_height_material = 0x7f060305;
    public static final int abc_action_button_min_width_material = 0x7f060306;
    public static final int abc_action_button_min_width_overflow_material = 0x7f060307;
    public static final int abc_alert_dialog_button_bar_height = 0x7f060308;
    public static final int abc_alert_dialog_button_dimen = 0x7f060309;
    public static final int abc_button_inset_horizontal_material = 0x7f06030a;
    public static final int abc_button_inset_vertical_material = 0x7f06030b;
    public static final int abc_button_padding_horizontal_material = 0x7f06030c;
    public static final int abc_button_padding_vertical_material = 0x7f06030d;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f06030e;
    /**
     * Mixed-case names sort by raw character code, not case-insensitively: after abc_con,
     * lowercase f (0x66) comes before t (0x74). So this name falls between
     * abc_cascading_menus_min_smallest_width and abc_control_corner_material, and it takes the
     * value between theirs, 0x7f06030f.
     */
    public static final int abc_config_prefDialogWidth = 0x7f06030f;
    public static final int abc_control_corner_material = 0x7f060310;
    public static final int abc_control_inset_material = 0x7f060311;
    public static final int abc_control_padding_material = 0x7f060312;
    public static final int abc_dialog_corner_radius_material = 0x7f060313;
    public static final int abc_dialog_fixed_height_major = 0x7f060314;
    public static final int abc_dialog_fixed_height_minor = 0x7f060315;
    public static final int abc_dialog_fixed_width_major = 0x7f060316;
    public static final int abc_dialog_fixed_width_minor = 0x7f060317;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060318;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f060319;
    public static final int abc_dialog_min_width_major = 0x7f06031a;
    public static final int abc_dialog_min_width_minor = 0x7f06031b;
    public static final int abc_dialog_padding_material = 0x7f06031c;
    public static final int abc_dialog_padding_top_material = 0x7f06031d;
    public static final int abc_dialog_title_divider_material = 0x7f06031e;
    /**
     * Shares its suffix with disabled_alpha_material_dark further down, yet the two are separate
     * constants, 0x7f06031f here and 0x7f060387 there. Code must use the exact name it means,
     * because the similar-looking one yields a different identifier.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f06031f;
    public static final int abc_disabled_alpha_material_light = 0x7f060320;
    public static final int abc_dropdownitem_icon_width = 0x7f060321;
    public static final int abc_dropdownitem_text_padding_left = 0x7f060322;
    public static final int abc_dropdownitem_text_padding_right = 0x7f060323;
    public static final int abc_edit_text_inset_bottom_material = 0x7f060324;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f060325;
    public static final int abc_edit_text_inset_top_material = 0x7f060326;
    public static final int abc_floating_window_z = 0x7f060327;
    public static final int abc_list_item_height_large_material = 0x7f060328;
    /**
     * A shorter name that is a prefix of a longer one is not what decides the order here; the
     * characters after the shared part do. After abc_list_item_height_, l sorts before m, so
     * ..._large_material gets 0x7f060328 and ..._material gets 0x7f060329.
     */
    public static final int abc_list_item_height_material = 0x7f060329;
    public static final int abc_list_item_height_small_material = 0x7f06032a;
    public static final int abc_list_item_padding_horizontal_material = 0x7f06032b;
    public static final int abc_panel_menu_list_width = 0x7f06032c;
    public static final int abc_progress_bar_height_material = 0x7f06032d;
    public static final int abc_search_view_preferred_height = 0x7f06032e;
    public static final int abc_search_view_preferred_width = 0x7f06032f;
    public static final int abc_seekbar_track_background_height_material = 0x7f060330;
    public static final int abc_seekbar_track_progress_height_material = 0x7f060331;
    public static final int abc_select_dialog_padding_start_material = 0x7f060332;
    public static final int abc_switch_padding = 0x7f060333;
    public static final int abc_text_size_body_1_material = 0x7f060334;
    public static final int abc_text_size_body_2_material = 0x7f060335;
    public static final int abc_text_size_button_material = 0x7f060336;
    public static final int abc_text_size_caption_material = 0x7f060337;
    public static final int abc_text_size_display_1_material = 0x7f060338;
    public static final int abc_text_size_display_2_material = 0x7f060339;
    public static final int abc_text_size_display_3_material = 0x7f06033a;
    public static final int abc_text_size_display_4_material = 0x7f06033b;
    public static final int abc_text_size_headline_material = 0x7f06033c;
    public static final int abc_text_size_large_material = 0x7f06033d;
    public static final int abc_text_size_medium_material = 0x7f06033e;
    public static final int abc_text_size_menu_header_material = 0x7f06033f;
    public static final int abc_text_size_menu_material = 0x7f060340;
    public static final int abc_text_size_small_material = 0x7f060341;
    public static final int abc_text_size_subhead_material = 0x7f060342;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f060343;
    public static final int abc_text_size_title_material = 0x7f060344;
    public static final int abc_text_size_title_material_toolbar = 0x7f060345;
    /**
     * From this value, 0x7f060346, the next field, appcompat_dialog_background_inset, is
     * 0x7f060348, a step of two. Neighbouring fields are therefore not always one apart, and
     * adding an offset to one identifier does not reliably give another.
     */
    public static final int action_bar_size = 0x7f060346;
    public static final int appcompat_dialog_background_inset = 0x7f060348;
    /**
     * The three cardview_ names run consecutively from 0x7f06034c to 0x7f06034e, ordered by their
     * third word: compat, default_elevation, default_radius.
     */
    public static final int cardview_compat_inset_shadow = 0x7f06034c;
    public static final int cardview_default_elevation = 0x7f06034d;
    public static final int cardview_default_radius = 0x7f06034e;
    /**
     * Seven compat_ names run one apart from 0x7f060350 to 0x7f060356. This prefix sorts after
     * cardview_ (o after a at the second letter) and before default_ (c before d).
     */
    public static final int compat_button_inset_horizontal_material = 0x7f060350;
    public static final int compat_button_inset_vertical_material = 0x7f060351;
    public static final int compat_button_padding_horizontal_material = 0x7f060352;
    public static final int compat_button_padding_vertical_material = 0x7f060353;
    public static final int compat_control_corner_material = 0x7f060354;
    public static final int compat_notification_large_icon_max_height = 0x7f060355;
    public static final int compat_notification_large_icon_max_width = 0x7f060356;
    /**
     * Stands alone at 0x7f060358, between the compat_ values ending at 0x7f060356 and the design_
     * values starting at 0x7f060359.
     */
    public static final int default_dimension = 0x7f060358;
    /**
     * The 46 design_ names take consecutive values from 0x7f060359 to 0x7f060386, since 0x359 plus
     * 45 is 0x386. The run continues one apart through disabled_, fastscroll_, highlight_, hint_
     * and item_touch_helper_, ending at 0x7f060395.
     */
    public static final int design_appbar_elevation = 0x7f060359;
    /**
     * The _max_width and _min_width pair differ only in the word before width, so they sort by a
     * before i and sit on adjacent values, 0x7f06035a and 0x7f06035b.
     */
    public static final int design_bottom_navigation_active_item_max_width = 0x7f06035a;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f06035b;
    public static final int design_bottom_navigation_active_text_size = 0x7f06035c;
    public static final int design_bottom_navigation_elevation = 0x7f06035d;
    public static final int design_bottom_navigation_height = 0x7f06035e;
    public static final int design_bottom_navigation_icon_size = 0x7f06035f;
    public static final int design_bottom_navigation_item_max_width = 0x7f060360;
    public static final int design_bottom_navigation_item_min_width = 0x7f060361;
    public static final int design_bottom_navigation_margin = 0x7f060362;
    public static final int design_bottom_navigation_shadow_height = 0x7f060363;
    public static final int design_bottom_navigation_text_size = 0x7f060364;
    public static final int design_bottom_sheet_elevation = 0x7f060365;
    public static final int design_bottom_sheet_modal_elevation = 0x7f060366;
    public static final int design_bottom_sheet_peek_height_min = 0x7f060367;
    public static final int design_fab_border_width = 0x7f060368;
    public static final int design_fab_elevation = 0x7f060369;
    public static final int design_fab_image_size = 0x7f06036a;
    public static final int design_fab_size_mini = 0x7f06036b;
    public static final int design_fab_size_normal = 0x7f06036c;
    public static final int design_fab_translation_z_hovered_focused = 0x7f06036d;
    public static final int design_fab_translation_z_pressed = 0x7f06036e;
    public static final int design_navigation_elevation = 0x7f06036f;
    public static final int design_navigation_icon_padding = 0x7f060370;
    public static final int design_navigation_icon_size = 0x7f060371;
    public static final int design_navigation_item_horizontal_padding = 0x7f060372;
    public static final int design_navigation_item_icon_padding = 0x7f060373;
    public static final int design_navigation_max_width = 0x7f060374;
    public static final int design_navigation_padding_bottom = 0x7f060375;
    public static final int design_navigation_separator_vertical_padding = 0x7f060376;
    public static final int design_snackbar_action_inline_max_width = 0x7f060377;
    public static final int design_snackbar_action_text_color_alpha = 0x7f060378;
    public static final int design_snackbar_background_corner_radius = 0x7f060379;
    public static final int design_snackbar_elevation = 0x7f06037a;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f06037b;
    public static final int design_snackbar_max_width = 0x7f06037c;
    public static final int design_snackbar_min_width = 0x7f06037d;
    public static final int design_snackbar_padding_horizontal = 0x7f06037e;
    public static final int design_snackbar_padding_vertical = 0x7f06037f;
    /**
     * When one name is the other plus a suffix, the shorter sorts first and the longer takes the
     * very next value: padding_vertical is 0x7f06037f and padding_vertical_2lines is 0x7f060380.
     */
    public static final int design_snackbar_padding_vertical_2lines = 0x7f060380;
    public static final int design_snackbar_text_size = 0x7f060381;
    public static final int design_tab_max_width = 0x7f060382;
    public static final int design_tab_scrollable_min_width = 0x7f060383;
    public static final int design_tab_text_size = 0x7f060384;
    public static final int design_tab_text_size_2line = 0x7f060385;
    public static final int design_textinput_caption_translate_y = 0x7f060386;
    /**
     * Two names, one apart at 0x7f060387 and 0x7f060388, ordered dark before light by d before l.
     * They have the same shape as the pair of abc_-prefixed names but different values.
     */
    public static final int disabled_alpha_material_dark = 0x7f060387;
    public static final int disabled_alpha_material_light = 0x7f060388;
    public static final int fastscroll_default_thickness = 0x7f060389;
    public static final int fastscroll_margin = 0x7f06038a;
    public static final int fastscroll_minimum_range = 0x7f06038b;
    public static final int highlight_alpha_material_colored = 0x7f06038c;
    public static final int highlight_alpha_material_dark = 0x7f06038d;
    public static final int highlight_alpha_material_light = 0x7f06038e;
    /**
     * Four hint_ names span 0x7f06038f to 0x7f060392. The hint_alpha pair precedes the
     * hint_pressed pair because a sorts before p.
     */
    public static final int hint_alpha_material_dark = 0x7f06038f;
    public static final int hint_alpha_material_light = 0x7f060390;
    public static final int hint_pressed_alpha_material_dark = 0x7f060391;
    public static final int hint_pressed_alpha_material_light = 0x7f060392;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060393;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060394;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f060395;
    /**
     * The five material_ names start at 0x7f060398, three above
     * item_touch_helper_swipe_escape_velocity at 0x7f060395. From here on, values run one apart
     * without a break through notification_top_pad_large_text at 0x7f06044e.
     */
    public static final int material_emphasis_disabled = 0x7f060398;
    public static final int material_emphasis_high_type = 0x7f060399;
    public static final int material_emphasis_medium = 0x7f06039a;
    public static final int material_text_view_test_line_height = 0x7f06039b;
    /**
     * Sorts directly after material_text_view_test_line_height because it extends that name, so it
     * receives the next value: 0x7f06039c against 0x7f06039b.
     */
    public static final int material_text_view_test_line_height_override = 0x7f06039c;
    /**
     * The 163 mtrl_ names occupy consecutive values from 0x7f06039d to 0x7f06043f. In decimal the
     * low parts are 925 and 1087, and 925 + 162 = 1087.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f06039d;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f06039e;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f06039f;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0603a0;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0603a1;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0603a2;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0603a3;
    public static final int mtrl_badge_radius = 0x7f0603a4;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0603a5;
    public static final int mtrl_badge_text_size = 0x7f0603a6;
    public static final int mtrl_badge_with_text_radius = 0x7f0603a7;
    /**
     * Uppercase O (0x4F) sorts before underscore (0x5F), so fabOffsetEndMode precedes
     * fab_bottom_margin, taking 0x7f0603a8 against 0x7f0603a9 even though it looks out of place
     * when read case-insensitively.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0603a8;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0603a9;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0603aa;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0603ab;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0603ac;
    public static final int mtrl_bottomappbar_height = 0x7f0603ad;
    /**
     * The 22 mtrl_btn_ names run from 0x7f0603ae to 0x7f0603c3 (942 + 21 = 963). Single-letter
     * words such as z sort last within their stem, so mtrl_btn_z is the group's final value.
     */
    public static final int mtrl_btn_corner_radius = 0x7f0603ae;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0603af;
    public static final int mtrl_btn_disabled_elevation = 0x7f0603b0;
    public static final int mtrl_btn_disabled_z = 0x7f0603b1;
    public static final int mtrl_btn_elevation = 0x7f0603b2;
    public static final int mtrl_btn_focused_z = 0x7f0603b3;
    public static final int mtrl_btn_hovered_z = 0x7f0603b4;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0603b5;
    public static final int mtrl_btn_icon_padding = 0x7f0603b6;
    public static final int mtrl_btn_inset = 0x7f0603b7;
    public static final int mtrl_btn_letter_spacing = 0x7f0603b8;
    public static final int mtrl_btn_padding_bottom = 0x7f0603b9;
    public static final int mtrl_btn_padding_left = 0x7f0603ba;
    public static final int mtrl_btn_padding_right = 0x7f0603bb;
    public static final int mtrl_btn_padding_top = 0x7f0603bc;
    public static final int mtrl_btn_pressed_z = 0x7f0603bd;
    public static final int mtrl_btn_stroke_size = 0x7f0603be;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0603bf;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0603c0;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0603c1;
    public static final int mtrl_btn_text_size = 0x7f0603c2;
    public static final int mtrl_btn_z = 0x7f0603c3;
    /**
     * The 41 mtrl_calendar_ names run from 0x7f0603c4 to 0x7f0603ec (964 + 40 = 1004). Within
     * them, day_ entries precede days_of_week because underscore (0x5F) sorts before s (0x73).
     */
    public static final int mtrl_calendar_action_height = 0x7f0603c4;
    public static final int mtrl_calendar_action_padding = 0x7f0603c5;
    public static final int mtrl_calendar_bottom_padding = 0x7f0603c6;
    public static final int mtrl_calendar_content_padding = 0x7f0603c7;
    public static final int mtrl_calendar_day_corner = 0x7f0603c8;
    public static final int mtrl_calendar_day_height = 0x7f0603c9;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0603ca;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0603cb;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0603cc;
    public static final int mtrl_calendar_day_width = 0x7f0603cd;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0603ce;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0603cf;
    public static final int mtrl_calendar_header_content_padding = 0x7f0603d0;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0603d1;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0603d2;
    public static final int mtrl_calendar_header_height = 0x7f0603d3;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0603d4;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0603d5;
    public static final int mtrl_calendar_header_text_padding = 0x7f0603d6;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0603d7;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0603d8;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0603d9;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0603da;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0603db;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0603dc;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0603dd;
    public static final int mtrl_calendar_navigation_height = 0x7f0603de;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0603df;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0603e0;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0603e1;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0603e2;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0603e3;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0603e4;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0603e5;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0603e6;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0603e7;
    public static final int mtrl_calendar_year_corner = 0x7f0603e8;
    public static final int mtrl_calendar_year_height = 0x7f0603e9;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0603ea;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0603eb;
    public static final int mtrl_calendar_year_width = 0x7f0603ec;
    public static final int mtrl_card_checked_icon_margin = 0x7f0603ed;
    public static final int mtrl_card_checked_icon_size = 0x7f0603ee;
    public static final int mtrl_card_corner_radius = 0x7f0603ef;
    public static final int mtrl_card_dragged_z = 0x7f0603f0;
    public static final int mtrl_card_elevation = 0x7f0603f1;
    public static final int mtrl_card_spacing = 0x7f0603f2;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0603f3;
    public static final int mtrl_chip_text_size = 0x7f0603f4;
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f0603f5;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0603f6;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0603f7;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0603f8;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f0603f9;
    public static final int mtrl_extended_fab_corner_radius = 0x7f0603fa;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f0603fb;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0603fc;
    public static final int mtrl_extended_fab_elevation = 0x7f0603fd;
    public static final int mtrl_extended_fab_end_padding = 0x7f0603fe;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0603ff;
    public static final int mtrl_extended_fab_icon_size = 0x7f060400;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f060401;
    public static final int mtrl_extended_fab_min_height = 0x7f060402;
    public static final int mtrl_extended_fab_min_width = 0x7f060403;
    public static final int mtrl_extended_fab_start_padding = 0x7f060404;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f060405;
    public static final int mtrl_extended_fab_top_padding = 0x7f060406;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f060407;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f060408;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f060409;
    public static final int mtrl_fab_elevation = 0x7f06040a;
    public static final int mtrl_fab_min_touch_target = 0x7f06040b;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f06040c;
    public static final int mtrl_fab_translation_z_pressed = 0x7f06040d;
    public static final int mtrl_high_ripple_default_alpha = 0x7f06040e;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f06040f;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f060410;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f060411;
    public static final int mtrl_large_touch_target = 0x7f060412;
    public static final int mtrl_low_ripple_default_alpha = 0x7f060413;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f060414;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f060415;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f060416;
    public static final int mtrl_min_touch_target_size = 0x7f060417;
    public static final int mtrl_navigation_elevation = 0x7f060418;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f060419;
    public static final int mtrl_navigation_item_icon_padding = 0x7f06041a;
    public static final int mtrl_navigation_item_icon_size = 0x7f06041b;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f06041c;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f06041d;
    public static final int mtrl_shape_corner_size_large_component = 0x7f06041e;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f06041f;
    public static final int mtrl_shape_corner_size_small_component = 0x7f060420;
    public static final int mtrl_slider_halo_radius = 0x7f060421;
    public static final int mtrl_slider_label_padding = 0x7f060422;
    public static final int mtrl_slider_label_radius = 0x7f060423;
    public static final int mtrl_slider_label_square_side = 0x7f060424;
    public static final int mtrl_slider_thumb_elevation = 0x7f060425;
    public static final int mtrl_slider_thumb_radius = 0x7f060426;
    public static final int mtrl_slider_track_height = 0x7f060427;
    public static final int mtrl_slider_track_side_padding = 0x7f060428;
    public static final int mtrl_slider_track_top = 0x7f060429;
    public static final int mtrl_slider_widget_height = 0x7f06042a;
    /**
     * Another name that shares its tail with a design_ field,
     * design_snackbar_action_text_color_alpha at 0x7f060378, while holding its own distinct value,
     * 0x7f06042b.
     */
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f06042b;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f06042c;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f06042d;
    public static final int mtrl_snackbar_margin = 0x7f06042e;
    public static final int mtrl_switch_thumb_elevation = 0x7f06042f;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f060430;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f060431;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f060432;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f060433;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f060434;
    public static final int mtrl_textinput_counter_margin_start = 0x7f060435;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f060436;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f060437;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f060438;
    public static final int mtrl_toolbar_default_height = 0x7f060439;
    /**
     * The camelCase tooltip names sort by their first differing letter, a, c, then m twice and p,
     * which gives 0x7f06043a through 0x7f06043e. Within the m pair, minHeight precedes minWidth
     * because H (0x48) sorts before W (0x57).
     */
    public static final int mtrl_tooltip_arrowSize = 0x7f06043a;
    public static final int mtrl_tooltip_cornerSize = 0x7f06043b;
    public static final int mtrl_tooltip_minHeight = 0x7f06043c;
    public static final int mtrl_tooltip_minWidth = 0x7f06043d;
    public static final int mtrl_tooltip_padding = 0x7f06043e;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f06043f;
    /**
     * The 15 notification_ names take consecutive values from 0x7f060440 to 0x7f06044e, because
     * 0x440 plus 14 is 0x44e. The run starts right after the last mtrl_ value, 0x7f06043f.
     */
    public static final int notification_action_icon_size = 0x7f060440;
    public static final int notification_action_text_size = 0x7f060441;
    public static final int notification_big_circle_margin = 0x7f060442;
    public static final int notification_content_margin_start = 0x7f060443;
    public static final int notification_large_icon_height = 0x7f060444;
    public static final int notification_large_icon_width = 0x7f060445;
    public static final int notification_main_column_padding_top = 0x7f060446;
    public static final int notification_media_narrow_margin = 0x7f060447;
    public static final int notification_right_icon_size = 0x7f060448;
    public static final int notification_right_side_padding_top = 0x7f060449;
    public static final int notification_small_icon_background_padding = 0x7f06044a;
    public static final int notification_small_icon_size_as_large = 0x7f06044b;
    public static final int notification_subtext_size = 0x7f06044c;
    public static final int notification_top_pad = 0x7f06044d;
    public static final int notification_top_pad_large_text = 0x7f06044e;
    /**
     * Sorts by its full name, not by the mtrl_ inside it, so it follows notification_ and precedes
     * tooltip_, since e comes before o after the shared t. Its value, 0x7f060454, is six above
     * notification_top_pad_large_text.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f060454;
    /**
     * The eight tooltip_ names run one apart from 0x7f060455 to 0x7f06045c, because 0x455 plus 7
     * is 0x45c.
     */
    public static final int tooltip_corner_radius = 0x7f060455;
    public static final int tooltip_horizontal_padding = 0x7f060456;
    public static final int tooltip_margin = 0x7f060457;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f060458;
    public static final int tooltip_precise_anchor_threshold = 0x7f060459;
    public static final int tooltip_vertical_padding = 0x7f06045a;
    public static final int tooltip_y_offset_non_touch = 0x7f06045b;
    /**
     * The last and largest value in the class: 0x7f06045c is 2131100764 in decimal, which is 356
     * more than the first constant's 2131100408.
     */
    public static final int tooltip_y_offset_touch = 0x7f06045c;
}
