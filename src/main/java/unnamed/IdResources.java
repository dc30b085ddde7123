/*
 * Declares named int constants with no methods or state. Each is a static final int set from a
 * literal, so Java inlines its value into any class that reads it, and changing a value here needs
 * those readers recompiled. No two constants in the class share a value.
 */
package unnamed;

public final class IdResources {

    /**
     * In this first block, values rise in the same order as the names, with gaps where numbers are
     * skipped; for example, accessibility_custom_action_9 is 2131361839 and the next entry,
     * action_bar, is 2131361844.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The 32 custom action constants, 0 through 31, take the contiguous values 2131361808 to
     * 2131361839.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    /**
     * Names sort as text, not as numbers, so action_2 gets 2131361820, right after action_19 at
     * 2131361819, while action_1 is 2131361809. Don't compute a value as base plus the suffix
     * number.
     */
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * The action_ constants from action_bar through action_mode_close_button run contiguously from
     * 2131361844 to 2131361859, and action_text then skips 2131361860.
     */
    public static final int action_bar = 2131361844;
    public static final int action_bar_activity_content = 2131361845;
    public static final int action_bar_container = 2131361846;
    public static final int action_bar_root = 2131361847;
    public static final int action_bar_spinner = 2131361848;
    public static final int action_bar_subtitle = 2131361849;
    public static final int action_bar_title = 2131361850;
    public static final int action_container = 2131361851;
    public static final int action_context_bar = 2131361852;
    public static final int action_divider = 2131361853;
    public static final int action_image = 2131361854;
    public static final int action_menu_divider = 2131361855;
    public static final int action_menu_presenter = 2131361856;
    public static final int action_mode_bar = 2131361857;
    public static final int action_mode_bar_stub = 2131361858;
    public static final int action_mode_close_button = 2131361859;
    public static final int action_text = 2131361861;
    public static final int actions = 2131361862;
    public static final int activity_chooser_view_content = 2131361863;
    public static final int add = 2131361885;
    public static final int alertTitle = 2131361938;
    public static final int async = 2131361973;
    public static final int auto = 2131361974;
    public static final int base_tabbed_title_container_scroller = 2131361988;
    public static final int blocking = 2131361996;
    public static final int bottom = 2131362000;
    public static final int buttonPanel = 2131362058;
    public static final int center = 2131362067;
    public static final int checkbox = 2131362075;
    public static final int checked = 2131362076;
    public static final int chronometer = 2131362082;
    public static final int content = 2131362112;
    public static final int contentPanel = 2131362113;
    public static final int custom = 2131362127;
    public static final int customPanel = 2131362128;
    public static final int decor_content_parent = 2131362134;
    public static final int default_activity_button = 2131362135;
    public static final int dialog_button = 2131362144;
    public static final int div_custom_tag = 2131362155;
    public static final int div_gallery = 2131362158;
    public static final int div_non_transition_alpha = 2131362160;
    public static final int div_tabbed_tab_title_item = 2131362163;
    public static final int div_tabs_block = 2131362164;
    public static final int div_tabs_divider = 2131362166;
    public static final int div_tabs_pager_container = 2131362167;
    public static final int div_transition_position = 2131362169;
    public static final int edit_query = 2131362189;
    public static final int expand_activities_button = 2131362255;
    public static final int expanded_menu = 2131362256;
    public static final int fill = 2131362270;
    public static final int fit = 2131362274;
    public static final int fixed = 2131362280;
    public static final int forever = 2131362288;
    public static final int ghost_view = 2131362294;
    public static final int ghost_view_holder = 2131362295;
    public static final int group_divider = 2131362304;
    public static final int home = 2131362320;
    public static final int icon = 2131362326;
    public static final int icon_group = 2131362329;
    public static final int image = 2131362338;
    public static final int info = 2131362386;
    public static final int italic = 2131362397;
    public static final int item_touch_helper_previous_elevation = 2131362402;
    /**
     * line3 directly follows line1 (2131362479, 2131362480) with no line2 between them, so nothing
     * here can be looked up by a middle index.
     */
    public static final int line1 = 2131362479;
    public static final int line3 = 2131362480;
    public static final int listMode = 2131362483;
    public static final int list_item = 2131362485;
    public static final int message = 2131362540;
    public static final int multiply = 2131362579;
    public static final int noScale = 2131362610;
    public static final int none = 2131362613;
    public static final int normal = 2131362614;
    public static final int notification_background = 2131362616;
    public static final int notification_main_column = 2131362617;
    public static final int notification_main_column_container = 2131362618;
    public static final int off = 2131362620;
    public static final int on = 2131362621;
    public static final int overflow_menu = 2131362627;
    public static final int parentPanel = 2131362634;
    public static final int parent_matrix = 2131362636;
    public static final int progress_circular = 2131362668;
    public static final int progress_horizontal = 2131362669;
    public static final int radio = 2131362673;
    public static final int right_icon = 2131362712;
    public static final int right_side = 2131362714;
    public static final int save_non_transition_alpha = 2131362730;
    public static final int screen = 2131362734;
    public static final int scrollIndicatorDown = 2131362737;
    public static final int scrollIndicatorUp = 2131362738;
    public static final int scrollView = 2131362739;
    public static final int scrollable = 2131362741;
    /**
     * The ten search_ constants, from search_badge to search_voice_btn, occupy the consecutive
     * values 2131362742 through 2131362751.
     */
    public static final int search_badge = 2131362742;
    public static final int search_bar = 2131362743;
    public static final int search_button = 2131362744;
    public static final int search_close_btn = 2131362745;
    public static final int search_edit_frame = 2131362746;
    public static final int search_go_btn = 2131362747;
    public static final int search_mag_icon = 2131362748;
    public static final int search_plate = 2131362749;
    public static final int search_src_text = 2131362750;
    public static final int search_voice_btn = 2131362751;
    public static final int select_dialog_listview = 2131362756;
    public static final int shortcut = 2131362768;
    public static final int spacer = 2131362789;
    public static final int split_action_bar = 2131362794;
    public static final int src_atop = 2131362803;
    public static final int src_in = 2131362804;
    public static final int src_over = 2131362805;
    public static final int start = 2131362809;
    public static final int stretch = 2131362825;
    public static final int submenuarrow = 2131362826;
    public static final int submit_area = 2131362827;
    public static final int tabMode = 2131362835;
    public static final int tab_height_cache = 2131362836;
    public static final int tab_sliding_oval_indicator = 2131362837;
    /**
     * The tag_ constants run consecutively from 2131362838 to 2131362850, right after
     * tab_sliding_oval_indicator at 2131362837, so the block has no free value to insert into.
     */
    public static final int tag_accessibility_actions = 2131362838;
    public static final int tag_accessibility_clickable_spans = 2131362839;
    public static final int tag_accessibility_heading = 2131362840;
    public static final int tag_accessibility_pane_title = 2131362841;
    public static final int tag_on_apply_window_listener = 2131362842;
    public static final int tag_on_receive_content_listener = 2131362843;
    public static final int tag_on_receive_content_mime_types = 2131362844;
    public static final int tag_screen_reader_focusable = 2131362845;
    public static final int tag_state_description = 2131362846;
    public static final int tag_transition_group = 2131362847;
    public static final int tag_unhandled_key_event_manager = 2131362848;
    public static final int tag_unhandled_key_listeners = 2131362849;
    public static final int tag_window_insets_animation_callback = 2131362850;
    public static final int text = 2131362855;
    public static final int text2 = 2131362856;
    public static final int textSpacerNoButtons = 2131362858;
    public static final int textSpacerNoTitle = 2131362859;
    public static final int time = 2131362880;
    public static final int title = 2131362884;
    public static final int titleDividerNoCustom = 2131362885;
    public static final int title_template = 2131362887;
    public static final int top = 2131362896;
    public static final int topPanel = 2131362897;
    /**
     * The five transition_ constants take 2131362905 through 2131362909 in name order.
     */
    public static final int transition_current_scene = 2131362905;
    public static final int transition_layout_save = 2131362906;
    public static final int transition_position = 2131362907;
    public static final int transition_scene_layoutid_cache = 2131362908;
    public static final int transition_transform = 2131362909;
    public static final int unchecked = 2131362995;
    public static final int uniform = 2131362997;
    public static final int up = 2131363000;
    public static final int view_tree_lifecycle_owner = 2131363021;
    public static final int wrap_content = 2131363035;
    /**
     * From here on, entries are not in name order, and their values fill gaps left in the block
     * above. For example, div_gallery is 2131362158 and div_gallery_item_index is 2131362159, and
     * bitmap_load_references_tag (2131361995) sits just below blocking (2131361996). Check both
     * blocks before choosing a new value, so that all values stay distinct.
     */
    public static final int bitmap_load_references_tag = 2131361995;
    public static final int div_additional_background_layer_tag = 2131362154;
    public static final int div_default_background_list_tag = 2131362156;
    public static final int div_focused_background_list_tag = 2131362157;
    public static final int div_gallery_item_index = 2131362159;
    public static final int div_penetrating_longtap_tag = 2131362161;
    public static final int div_releasable_list = 2131362162;
    public static final int div_tabs_container_helper = 2131362165;
    public static final int div_tooltips_tag = 2131362168;
    /**
     * image_loaded_flag is 2131362340, two above image at 2131362338, and save_overlay_view is
     * 2131362731, one above save_non_transition_alpha.
     */
    public static final int image_loaded_flag = 2131362340;
    public static final int load_references_tag = 2131362500;
    public static final int save_overlay_view = 2131362731;
}
