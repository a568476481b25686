package com.pridalia.restclient;

/**
 * Resource identifiers.
 *
 */
public final class R {

    /**
     * Style resources
     *
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820846;
        public static final int TextAppearance_Compat_Notification_Info = 2131820847;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820848;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820849;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820850;
        public static final int TextAppearance_Compat_Notification_Media = 2131820851;
        public static final int TextAppearance_Compat_Notification_Time = 2131820852;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820853;
        public static final int TextAppearance_Compat_Notification_Title = 2131820854;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820855;
        public static final int Widget_Compat_NotificationActionContainer = 2131821008;
        public static final int Widget_Compat_NotificationActionText = 2131821009;
    }

    /**
     * String resources
     *
     */
    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131758954;
    }

    /**
     * Layout resources
     *
     */
    public static final class layout {
        public static final int notification_action = 2131427748;
        public static final int notification_action_tombstone = 2131427749;
        public static final int notification_media_action = 2131427750;
        public static final int notification_media_cancel_action = 2131427751;
        public static final int notification_template_big_media = 2131427752;
        public static final int notification_template_big_media_custom = 2131427753;
        public static final int notification_template_big_media_narrow = 2131427754;
        public static final int notification_template_big_media_narrow_custom = 2131427755;
        public static final int notification_template_custom_big = 2131427756;
        public static final int notification_template_icon_group = 2131427757;
        public static final int notification_template_lines_media = 2131427758;
        public static final int notification_template_media = 2131427759;
        public static final int notification_template_media_custom = 2131427760;
        public static final int notification_template_part_chronometer = 2131427761;
        public static final int notification_template_part_time = 2131427762;
    }

    /**
     * Integer resources
     *
     */
    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361808;
        public static final int status_bar_notification_info_maxnum = 2131361871;
    }

    /**
     * View IDs
     *
     */
    public static final class id {
        public static final int action0 = 2131296888;
        public static final int action_container = 2131296900;
        public static final int action_divider = 2131296902;
        public static final int action_image = 2131296903;
        public static final int action_text = 2131296912;
        public static final int actions = 2131296914;
        public static final int async = 2131297032;
        public static final int blocking = 2131297075;
        public static final int cancel_action = 2131297272;
        public static final int chronometer = 2131297323;
        public static final int end_padder = 2131297631;
        public static final int forever = 2131297705;
        public static final int icon = 2131297788;
        public static final int icon_group = 2131297790;
        public static final int info = 2131297850;
        public static final int italic = 2131297890;
        public static final int line1 = 2131297971;
        public static final int line3 = 2131297973;
        public static final int media_actions = 2131298048;
        public static final int normal = 2131298197;
        public static final int notification_background = 2131298202;
        public static final int notification_main_column = 2131298203;
        public static final int notification_main_column_container = 2131298204;
        public static final int right_icon = 2131298519;
        public static final int right_side = 2131298520;
        public static final int status_bar_latest_event_content = 2131298789;
        public static final int tag_transition_group = 2131298837;
        public static final int text = 2131298848;
        public static final int text2 = 2131298849;
        public static final int time = 2131298884;
        public static final int title = 2131298898;
    }

    /**
     * Drawable resources
     *
     */
    public static final class drawable {
        public static final int notification_action_background = 2131231328;
        public static final int notification_bg = 2131231329;
        public static final int notification_bg_low = 2131231330;
        public static final int notification_bg_low_normal = 2131231331;
        public static final int notification_bg_low_pressed = 2131231332;
        public static final int notification_bg_normal = 2131231333;
        public static final int notification_bg_normal_pressed = 2131231334;
        public static final int notification_icon_background = 2131231335;
        public static final int notification_template_icon_bg = 2131231336;
        public static final int notification_template_icon_low_bg = 2131231337;
        public static final int notification_tile_bg = 2131231338;
        public static final int notify_panel_notification_icon_bg = 2131231339;
    }

    /**
     * Dimension resources
     *
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165387;
        public static final int compat_button_inset_vertical_material = 2131165388;
        public static final int compat_button_padding_horizontal_material = 2131165389;
        public static final int compat_button_padding_vertical_material = 2131165390;
        public static final int compat_control_corner_material = 2131165391;
        public static final int notification_action_icon_size = 2131165618;
        public static final int notification_action_text_size = 2131165619;
        public static final int notification_big_circle_margin = 2131165620;
        public static final int notification_content_margin_start = 2131165621;
        public static final int notification_large_icon_height = 2131165622;
        public static final int notification_large_icon_width = 2131165623;
        public static final int notification_main_column_padding_top = 2131165624;
        public static final int notification_media_narrow_margin = 2131165625;
        public static final int notification_right_icon_size = 2131165626;
        public static final int notification_right_side_padding_top = 2131165627;
        public static final int notification_small_icon_background_padding = 2131165628;
        public static final int notification_small_icon_size_as_large = 2131165629;
        public static final int notification_subtext_size = 2131165630;
        public static final int notification_top_pad = 2131165631;
        public static final int notification_top_pad_large_text = 2131165632;
    }

    /**
     * Color resources
     *
     */
    public static final class color {
        public static final int notification_action_color_filter = 2131100109;
        public static final int notification_icon_bg_color = 2131100111;
        public static final int notification_material_background_media_default_color = 2131100112;
        public static final int primary_text_default_material_dark = 2131100143;
        public static final int ripple_material_light = 2131100162;
        public static final int secondary_text_default_material_dark = 2131100173;
        public static final int secondary_text_default_material_light = 2131100174;
    }

    /**
     * Boolean resources
     *
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    /**
     * Attribute resources
     *
     */
    public static final class attr {
        public static final int font = 2130968798;
        public static final int fontProviderAuthority = 2130968800;
        public static final int fontProviderCerts = 2130968801;
        public static final int fontProviderFetchStrategy = 2130968802;
        public static final int fontProviderFetchTimeout = 2130968803;
        public static final int fontProviderPackage = 2130968804;
        public static final int fontProviderQuery = 2130968805;
        public static final int fontStyle = 2130968807;
        public static final int fontWeight = 2130968808;
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805};

        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968798, 2130968807, 2130968808};

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
