package com.ai.imagegenerator;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int color_bg = 2131034159;
        public static int color_bg_item_premium_selected = 2131034160;
        public static int color_bg_item_premium_unselected = 2131034161;
        public static int color_device = 2131034162;
        public static int color_main = 2131034163;
        public static int color_text = 2131034164;
        public static int ic_launcher_background = 2131034224;
        public static int white = 2131034719;
    }

    public static final class dimen {
        private dimen() {}

        public static int button_padding_ver = 2131100391;
        public static int font_size_button = 2131100458;
        public static int font_size_title = 2131100459;
        public static int size_icon = 2131100873;
        public static int toolbar_height = 2131100887;
        public static int toolbar_padding_hoz = 2131100888;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_corner_top_wite = 2131165272;
        public static int bg_create_enable = 2131165273;
        public static int bg_feature_premium = 2131165274;
        public static int bg_generate_enable = 2131165275;
        public static int bg_item_premium_regular = 2131165276;
        public static int bg_item_premium_selected = 2131165277;
        public static int bg_premium_button = 2131165278;
        public static int bg_prompt = 2131165279;
        public static int bg_prompt_enable = 2131165280;
        public static int bg_prompt_regular = 2131165281;
        public static int bg_select_result_regular = 2131165282;
        public static int bg_select_result_select = 2131165283;
        public static int bg_style_selected = 2131165284;
        public static int bg_text_best_price = 2131165285;
        public static int bg_text_best_price_regular = 2131165286;
        public static int button_premium = 2131165295;
        public static int custom_bg_ads = 2131165315;
        public static int default_dot = 2131165316;
        public static int ic_arrow_bottom = 2131165324;
        public static int ic_back = 2131165325;
        public static int ic_checked = 2131165326;
        public static int ic_close = 2131165328;
        public static int ic_delete_circle = 2131165329;
        public static int ic_empty = 2131165330;
        public static int ic_folder = 2131165331;
        public static int ic_icon_feedback = 2131165332;
        public static int ic_icon_no_ads = 2131165333;
        public static int ic_icon_policy = 2131165334;
        public static int ic_icon_share = 2131165335;
        public static int ic_launcher_background = 2131165337;
        public static int ic_launcher_foreground = 2131165338;
        public static int ic_loading_image = 2131165339;
        public static int ic_noti_fail = 2131165347;
        public static int ic_report = 2131165348;
        public static int ic_tick = 2131165349;
        public static int ic_tick_premium = 2131165350;
        public static int ic_unchecked = 2131165351;
        public static int ic_user = 2131165352;
        public static int ic_vip_premium = 2131165353;
        public static int ic_vip_pro = 2131165354;
        public static int logo = 2131165355;
        public static int ratio_1_1 = 2131165397;
        public static int ratio_2_3 = 2131165398;
        public static int ratio_3_2 = 2131165399;
        public static int selected_dot = 2131165400;
        public static int tab_selector = 2131165401;
    }

    public static final class font {
        private font() {}

        public static int roboto_medium = 2131230720;
        public static int roboto_regular = 2131230721;
        public static int russo_one = 2131230722;
    }

    public static final class id {
        private id() {}

        public static int animationSplash = 2131296351;
        public static int animation_view = 2131296352;
        public static int btnBack = 2131296373;
        public static int btnClear = 2131296374;
        public static int btnClose = 2131296375;
        public static int btnDownload = 2131296376;
        public static int btnDownloadHD = 2131296377;
        public static int btnEdit = 2131296378;
        public static int btnFeedback = 2131296379;
        public static int btnGenerate = 2131296380;
        public static int btnGotoPremium = 2131296381;
        public static int btnLanguage = 2131296382;
        public static int btnMonthly = 2131296383;
        public static int btnOke = 2131296384;
        public static int btnPolicy = 2131296385;
        public static int btnPremium = 2131296386;
        public static int btnReport = 2131296387;
        public static int btnResult = 2131296388;
        public static int btnSeeAll = 2131296389;
        public static int btnShare = 2131296390;
        public static int btnShareFriend = 2131296391;
        public static int btnSub = 2131296392;
        public static int btnSubmit = 2131296393;
        public static int btnWatchAds = 2131296394;
        public static int btnWeekly = 2131296395;
        public static int btnYearly = 2131296396;
        public static int cardStyle = 2131296401;
        public static int edtContent = 2131296474;
        public static int imgBellow = 2131296522;
        public static int imgCheckMonthly = 2131296523;
        public static int imgCheckWeekly = 2131296524;
        public static int imgCheckYearly = 2131296525;
        public static int imgClose = 2131296526;
        public static int imgDelete = 2131296527;
        public static int imgGallery = 2131296528;
        public static int imgModelStyle = 2131296529;
        public static int imgRatio = 2131296530;
        public static int imgResult = 2131296531;
        public static int imgSaved = 2131296532;
        public static int imgSelected = 2131296533;
        public static int imgSlide = 2131296534;
        public static int imgTick = 2131296535;
        public static int imgUser = 2131296536;
        public static int imgVip = 2131296537;
        public static int layoutBottom = 2131296549;
        public static int layoutChooseLanguage = 2131296550;
        public static int layoutEmpty = 2131296551;
        public static int layoutPro = 2131296552;
        public static int layoutRatio = 2131296553;
        public static int rb1 = 2131296662;
        public static int rb2 = 2131296663;
        public static int rvGallery = 2131296672;
        public static int rvLanguage = 2131296673;
        public static int rvRatio = 2131296674;
        public static int rvStyle = 2131296675;
        public static int toolbar = 2131296776;
        public static int txtBestPrice = 2131296788;
        public static int txtContent = 2131296789;
        public static int txtContentSorry = 2131296790;
        public static int txtLanguage = 2131296791;
        public static int txtLoading = 2131296792;
        public static int txtMonthly = 2131296793;
        public static int txtMonthlyPrice = 2131296794;
        public static int txtMonthlyPrice2 = 2131296795;
        public static int txtName = 2131296796;
        public static int txtRatio = 2131296797;
        public static int txtSorry = 2131296798;
        public static int txtTitle = 2131296799;
        public static int txtTitle2 = 2131296800;
        public static int txtTitleLoadingDialog = 2131296801;
        public static int txtWeekly = 2131296802;
        public static int txtWeeklyPrice = 2131296803;
        public static int txtWeeklyPrice2 = 2131296804;
        public static int txtYearly = 2131296805;
        public static int txtYearlyPrice = 2131296806;
        public static int txtYearlyPrice2 = 2131296807;
        public static int view = 2131296814;
        public static int webView = 2131296823;
    }

    public static final class layout {
        private layout() {}

        public static int activity_check_nsimage = 2131492892;
        public static int activity_choose_language = 2131492893;
        public static int activity_generate = 2131492894;
        public static int activity_list_style = 2131492895;
        public static int activity_main = 2131492896;
        public static int activity_premium = 2131492897;
        public static int activity_result_gallery = 2131492898;
        public static int activity_saved = 2131492899;
        public static int activity_settings = 2131492900;
        public static int activity_splash = 2131492901;
        public static int dialog_fail = 2131492918;
        public static int dialog_loading = 2131492919;
        public static int dialog_report = 2131492920;
        public static int fragment_ads_premium = 2131492922;
        public static int layout_item_list_style = 2131492923;
        public static int layout_item_ratio = 2131492924;
        public static int layout_item_result_gallery = 2131492925;
        public static int layout_item_select_language = 2131492926;
        public static int layout_item_style = 2131492927;
        public static int slide_item_result = 2131492984;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131755036;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131755045;
        public static int fb_token = 2131755068;
        public static int gcm_defaultSenderId = 2131755070;
        public static int google_api_key = 2131755071;
        public static int google_app_id = 2131755072;
        public static int google_crash_reporting_api_key = 2131755073;
        public static int google_storage_bucket = 2131755074;
        public static int project_id = 2131755164;
        public static int txt_best_price = 2131755167;
        public static int txt_content_sorry = 2131755168;
        public static int txt_done = 2131755169;
        public static int txt_download = 2131755170;
        public static int txt_download_hd = 2131755171;
        public static int txt_edit = 2131755172;
        public static int txt_file_not = 2131755173;
        public static int txt_generate = 2131755174;
        public static int txt_go_unlimited = 2131755175;
        public static int txt_language_input = 2131755176;
        public static int txt_model = 2131755177;
        public static int txt_monthly = 2131755178;
        public static int txt_policy_sub = 2131755179;
        public static int txt_premium_1 = 2131755180;
        public static int txt_premium_2 = 2131755181;
        public static int txt_premium_3 = 2131755182;
        public static int txt_premium_4 = 2131755183;
        public static int txt_prompt = 2131755184;
        public static int txt_ratio = 2131755185;
        public static int txt_result_gallery = 2131755186;
        public static int txt_saved = 2131755187;
        public static int txt_select_result = 2131755188;
        public static int txt_settings = 2131755189;
        public static int txt_share = 2131755190;
        public static int txt_sorry = 2131755191;
        public static int txt_style = 2131755192;
        public static int txt_try_for_free = 2131755193;
        public static int txt_type_a_prompt = 2131755194;
        public static int txt_watch_ads = 2131755195;
        public static int txt_weekly = 2131755196;
        public static int txt_yearly = 2131755197;
    }

    public static final class style {
        private style() {}

        public static int AppBottomSheetDialogFaceSwap = 2131820552;
        public static int AppModalStyle = 2131820553;
        public static int Base_Theme_ImageAI = 2131820636;
        public static int Theme_ImageAI = 2131821095;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951618;
        public static int network_security_config = 2131951619;
        public static int provider_paths = 2131951620;
    }
}
