package com.selrizo.ads;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ad_attribute = 0x7F070078;
        public static int ad_attribute_blue = 0x7F070079;
        public static int ad_attribute_blue_2 = 0x7F07007A;
        public static int ic_check_bg_filled = 0x7F0700C0;
        public static int ic_close_bg_filled = 0x7F0700C5;
        public static int ic_dialog_button_bg = 0x7F0700C9;
        public static int ic_error_sign_filled = 0x7F0700CD;
        public static int ic_info_sign = 0x7F0700DB;
        public static int ic_info_sign_filled = 0x7F0700DC;
        public static int ic_install_medium_bg = 0x7F0700DD;
        public static int ic_install_medium_rounded_bg = 0x7F0700DE;
        public static int ic_install_medium_rounded_blue = 0x7F0700DF;
        public static int ic_install_transparent_blue_bg = 0x7F0700E0;
        public static int ic_launcher_background = 0x7F0700E5;
        public static int ic_launcher_foreground = 0x7F0700E6;
        public static int ic_native_stroke_blue_color_2 = 0x7F0700F1;
        public static int ic_native_stroke_grey = 0x7F0700F2;
        public static int ic_native_stroke_style = 0x7F0700F3;
        public static int ic_side_icon_google = 0x7F070107;
        public static int img = 0x7F070113;
        public static int img_1 = 0x7F070114;
        public static int toast_color_view_background = 0x7F070169;
        public static int toast_round_background = 0x7F07016A;

        private drawable() {}
    }

    public static final class font {
        public static int nexa_bold = 0x7F080000;
        public static int robotomedium = 0x7F080001;
        public static int robotoregular = 0x7F080002;

        private font() {}
    }

    public static final class id {
        public static int adLoadingLayout = 0x7F09008F;
        public static int ad_app_icon = 0x7F090090;
        public static int ad_attribute = 0x7F090091;
        public static int ad_body = 0x7F090092;
        public static int ad_call_to_action = 0x7F090093;
        public static int ad_headline = 0x7F090094;
        public static int ad_media = 0x7F090095;
        public static int ad_price = 0x7F090096;
        public static int ad_stars = 0x7F090097;
        public static int ad_store = 0x7F090098;
        public static int animationView = 0x7F0900A4;
        public static int btnCancel = 0x7F0900C2;
        public static int btnExit = 0x7F0900C3;
        public static int color_toast_description = 0x7F0900E8;
        public static int color_toast_image = 0x7F0900E9;
        public static int color_toast_view = 0x7F0900EA;
        public static int content = 0x7F0900EF;
        public static int custom_text_view = 0x7F0900FA;
        public static int headlineLayout = 0x7F090155;
        public static int nativeFrame = 0x7F0901E0;
        public static int nativeParentLayout = 0x7F0901E1;
        public static int tvHeading = 0x7F0902AE;

        private id() {}
    }

    public static final class layout {
        public static int admob_large_native_categorya = 0x7F0C002A;
        public static int admob_large_native_categoryb = 0x7F0C002B;
        public static int admob_large_native_categoryc = 0x7F0C002C;
        public static int admob_large_native_categoryd = 0x7F0C002D;
        public static int back_press_dialog = 0x7F0C002E;
        public static int layout_blank_view = 0x7F0C0047;
        public static int loading_layout = 0x7F0C0057;
        public static int native_small_template_categorya = 0x7F0C008B;
        public static int native_small_template_categoryb = 0x7F0C008C;
        public static int native_small_template_categoryc = 0x7F0C008D;
        public static int native_small_template_categoryd = 0x7F0C008E;
        public static int native_small_template_categorye = 0x7F0C008F;
        public static int native_small_template_categoryf = 0x7F0C0090;
        public static int native_small_template_categoryg = 0x7F0C0091;
        public static int native_small_template_categoryh = 0x7F0C0092;
        public static int native_small_template_categoryi = 0x7F0C0093;
        public static int toast_layout = 0x7F0C00A2;

        private layout() {}
    }

    public static final class raw {
        public static int loading = 0x7F100003;

        private raw() {}
    }

    public static final class string {
        public static int ad = 0x7F11001F;
        public static int app_name = 0x7F110026;
        public static int are_you_sure_you_want_to_exit = 0x7F11002C;
        public static int cancel = 0x7F11003E;
        public static int exit = 0x7F11007F;
        public static int free = 0x7F11008B;
        public static int image = 0x7F110096;
        public static int install = 0x7F110097;
        public static int loading_advertisement = 0x7F1100A3;
        public static int ok = 0x7F110124;
        public static int price_here = 0x7F11012E;
        public static int stay_up_to_date_with_your_ads_check_how_your_ads_are_perfuming = 0x7F110157;
        public static int store = 0x7F110158;
        public static int tv_dummy_body_text = 0x7F11015D;
        public static int tv_headline_dummy_text = 0x7F11015E;

        private string() {}
    }

    public static final class style {
        public static int FullScreenDialog = 0x7F120124;
        public static int RoundedCorners = 0x7F120149;
        public static int buttonTextStyle = 0x7F120464;
        public static int dialogTextStyle = 0x7F120465;
        public static int mediumStyleTextView = 0x7F120466;
        public static int regularHeadingNativeTextView = 0x7F120467;
        public static int regularNativeBodyTextView = 0x7F120468;
        public static int regularNativeTextView = 0x7F120469;
        public static int regularTextView = 0x7F12046A;

        private style() {}
    }

    public static final class color {
        public static int ad_color = 0x7F05001B;
        public static int black = 0x7F050023;
        public static int call_to_action_color = 0x7F050035;
        public static int color_blue_native = 0x7F05003A;
        public static int color_blue_native_2 = 0x7F05003B;
        public static int color_red = 0x7F05003F;
        public static int green_native = 0x7F05007D;
        public static int lightError = 0x7F050083;
        public static int lightPrimary = 0x7F050084;
        public static int lightSuccess = 0x7F050085;
        public static int lightText = 0x7F050086;
        public static int lightWarning = 0x7F050087;
        public static int native_bg = 0x7F050313;
        public static int native_grey_color = 0x7F050314;
        public static int native_heading = 0x7F050315;
        public static int native_subText = 0x7F050316;
        public static int native_subText_black = 0x7F050317;
        public static int primary = 0x7F05031B;
        public static int sWhite = 0x7F050329;
        public static int subTextColor = 0x7F05032E;
        public static int white = 0x7F05033D;
        public static int yellowThemeColor = 0x7F05033F;

        private color() {}
    }
}
