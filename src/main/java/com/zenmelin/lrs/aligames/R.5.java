package com.zenmelin.lrs.aligames;

/**
 * Resource identifier constants.
 */
public final class R {

    public static final class layout {

        public static final int layout_item_lovers_friend = 2130969076;

        public static final int layout_item_music_share = 2130969077;

        public static final int layout_item_online = 2130969078;

        public static final int layout_item_simple_member = 2130969079;

        public static final int layout_item_small_gift = 2130969080;

        public static final int layout_item_song = 2130969081;

        public static final int layout_item_voice_room_list = 2130969082;

        public static final int layout_item_wedding = 2130969083;

        public static final int layout_item_wedding_dynamic = 2130969084;

        public static final int layout_live_chat_txt = 2130969085;

        public static final int layout_live_empty = 2130969086;

        public static final int layout_live_music_console = 2130969087;

        public static final int layout_live_room_titleview = 2130969088;

        public static final int layout_live_spouse_main = 2130969089;

        public static final int layout_live_voice_main = 2130969090;

        public static final int layout_live_wedding_main = 2130969091;

        public static final int layout_login_input_view = 2130969092;

        public static final int layout_login_phone_input = 2130969093;

        public static final int layout_login_verification_code = 2130969094;

        public static final int layout_love_value = 2130969095;

        public static final int layout_main_tab = 2130969096;

        public static final int layout_multi_image_selecotr = 2130969097;

        public static final int layout_music_controller_floating_view = 2130969098;

        public static final int layout_native_share_controller = 2130969099;

        public static final int layout_number_avatar = 2130969100;

        public static final int layout_number_input_btn_view = 2130969101;

        public static final int layout_out_card_empty = 2130969102;

        public static final int layout_overtime_pop = 2130969103;

        public static final int layout_password_input = 2130969104;

        public static final int layout_person_game_data = 2130969105;

        public static final int layout_placeholder_empty = 2130969106;

        public static final int layout_placeholder_error = 2130969107;

        public static final int layout_placeholder_loading = 2130969108;

        public static final int layout_placeholder_none = 2130969109;

        public static final int layout_placeholder_view = 2130969110;

        public static final int layout_player_avatar = 2130969111;

        public static final int layout_player_avatar_lock = 2130969112;

        public static final int layout_player_background = 2130969113;

        public static final int layout_player_left = 2130969114;

        public static final int layout_player_right = 2130969115;

        public static final int layout_pohoto_selecotr_page = 2130969116;

        public static final int layout_present_selection_grid = 2130969117;

        public static final int layout_qrcode_snapshot = 2130969118;

        public static final int layout_question_selected = 2130969119;

        public static final int layout_quick_message = 2130969120;

        public static final int layout_rank_top_avatar = 2130969121;

        public static final int layout_rank_user = 2130969122;

        public static final int layout_recording_console = 2130969123;

        public static final int layout_recycler_view_only = 2130969124;

        public static final int layout_register_invite = 2130969125;

        public static final int layout_review_actor = 2130969126;

        public static final int layout_review_idcard = 2130969127;

        public static final int layout_reward_item = 2130969128;

        public static final int layout_ring_item_info = 2130969129;

        public static final int layout_room_base_function_right = 2130969130;

        public static final int layout_room_header_broad = 2130969131;

        public static final int layout_scoreboard_ui = 2130969132;

        public static final int layout_search_song_footer = 2130969133;

        public static final int layout_search_song_head = 2130969134;

        public static final int layout_selected_list_header = 2130969135;

        public static final int layout_settings = 2130969136;

        public static final int layout_silent_actor_info = 2130969137;

        public static final int layout_silent_broad = 2130969138;

        public static final int layout_silent_operator = 2130969139;

        public static final int layout_silent_player_view = 2130969140;

        public static final int layout_simple_avatar = 2130969141;

        public static final int layout_simple_loading = 2130969142;

        public static final int layout_simple_touch_avatar = 2130969143;

        public static final int layout_spouse_seats = 2130969144;

        public static final int layout_square_tab_view = 2130969145;

        public static final int layout_store_item_info = 2130969146;

        public static final int layout_toast_notification = 2130969147;

        public static final int layout_ui_home_header = 2130969148;

        public static final int layout_ui_home_more = 2130969149;

        public static final int layout_ui_home_more2 = 2130969150;

        public static final int layout_ui_home_more_recyclerview = 2130969151;

        public static final int layout_ui_home_normal = 2130969152;

        public static final int layout_ui_home_personal = 2130969153;

        public static final int layout_voice_room_user_common_refresh_list = 2130969154;

        public static final int layout_voice_seats = 2130969155;

        public static final int layout_voice_theme_item = 2130969156;

        public static final int layout_vr_avatar_view = 2130969157;

        public static final int layout_vr_floating_view = 2130969158;

        public static final int layout_watch_identity = 2130969159;

        public static final int layout_watcher_loadmore = 2130969160;

        public static final int layout_weak_network = 2130969161;

        public static final int layout_wedding_booking_time_item = 2130969162;

        public static final int layout_wedding_hot = 2130969163;

        public static final int layout_wedding_invite = 2130969164;

        public static final int layout_wedding_seats = 2130969165;

        public static final int layout_wedding_seats2 = 2130969166;

        public static final int layout_week_item = 2130969167;

        public static final int layout_werewolf_discuss = 2130969168;

        public static final int layout_werewolf_video = 2130969169;

        public static final int layout_word_art = 2130969170;

        public static final int mis_activity_default = 2130969171;

        public static final int mis_fragment_multi_image = 2130969172;

        public static final int mis_list_item_camera = 2130969173;

        public static final int mis_list_item_folder = 2130969174;

        public static final int mis_list_item_image = 2130969175;

        public static final int mtrl_layout_snackbar = 2130969176;

        public static final int mtrl_layout_snackbar_include = 2130969177;

        public static final int notification_action = 2130969178;

        public static final int notification_action_tombstone = 2130969179;

        public static final int notification_media_action = 2130969180;

        public static final int notification_media_cancel_action = 2130969181;

        public static final int notification_template_big_media = 2130969182;

        public static final int notification_template_big_media_custom = 2130969183;

        public static final int notification_template_big_media_narrow = 2130969184;

        public static final int notification_template_big_media_narrow_custom = 2130969185;

        public static final int notification_template_custom_big = 2130969186;

        public static final int notification_template_icon_group = 2130969187;

        public static final int notification_template_lines_media = 2130969188;

        public static final int notification_template_media = 2130969189;

        public static final int notification_template_media_custom = 2130969190;

        public static final int notification_template_part_chronometer = 2130969191;

        public static final int notification_template_part_time = 2130969192;

        public static final int photo_view_banner = 2130969193;

        public static final int pickerview_options = 2130969194;

        public static final int pickerview_time = 2130969195;

        public static final int pop_blind_date_more_opts = 2130969196;

        public static final int popup_long_press = 2130969197;

        public static final int push_expandable_big_image_notification = 2130969198;

        public static final int push_expandable_big_text_notification = 2130969199;

        public static final int push_pure_pic_notification = 2130969200;

        public static final int row_chat_live_push_message_receive = 2130969201;

        public static final int row_chat_txt_message_receive = 2130969202;

        public static final int row_chat_txt_message_send = 2130969203;

        public static final int row_chat_unsupport_message = 2130969204;

        public static final int row_crime_txt_normal_msg = 2130969205;

        public static final int row_crime_txt_sys_msg = 2130969206;

        public static final int row_draw_game_vote_finish = 2130969207;

        public static final int row_draw_new_game_divider = 2130969208;

        public static final int row_draw_system_receive = 2130969209;

        public static final int row_draw_txt_direct_receive = 2130969210;

        public static final int row_draw_txt_direct_send = 2130969211;

        public static final int row_game_help_board_config = 2130969212;

        public static final int row_game_help_koutong = 2130969213;

        public static final int row_game_help_process = 2130969214;

        public static final int row_game_help_role = 2130969215;

        public static final int row_live_chat_txt = 2130969216;

        public static final int row_live_only_text_message = 2130969217;

        public static final int row_live_photo_message = 2130969218;

        public static final int row_live_txt_message = 2130969219;

        public static final int row_local_sys_txt_message = 2130969220;

        public static final int row_txt_message = 2130969221;

        public static final int row_voice_live_follow_room = 2130969222;

        public static final int row_voice_live_join_room = 2130969223;

        public static final int row_voice_live_photo = 2130969224;

        public static final int row_voice_live_simple_text = 2130969225;

        public static final int row_voice_live_text = 2130969226;

        public static final int row_vote_sys_message = 2130969227;

        public static final int select_dialog_item_material = 2130969228;

        public static final int select_dialog_multichoice_material = 2130969229;

        public static final int select_dialog_singlechoice_material = 2130969230;

        public static final int simple_user_information = 2130969231;

        public static final int socialize_share_menu_item = 2130969232;

        public static final int spinner_list_item = 2130969233;

        public static final int support_simple_spinner_dropdown_item = 2130969234;

        public static final int toast_live_room = 2130969235;

        public static final int toolbar_simple_layout = 2130969236;

        public static final int toolbar_transparent_layout = 2130969237;

        public static final int toolbar_transparent_navigate_layout = 2130969238;

        public static final int umeng_socialize_oauth_dialog = 2130969239;

        public static final int umeng_socialize_share = 2130969240;

        public static final int umeng_socialize_share_borad = 2130969241;

        public static final int window_invite_user = 2130969242;

        public static final int window_server_notice = 2130969243;

        public static final int window_user_follow = 2130969244;
        public static final int loading_view = 2130969245;
    }

    public static final class interpolator {

        public static final int mtrl_fast_out_linear_in = 2131165184;

        public static final int mtrl_fast_out_slow_in = 2131165185;

        public static final int mtrl_linear = 2131165186;

        public static final int mtrl_linear_out_slow_in = 2131165187;
    }

    public static final class integer {

        public static final int abc_config_activityDefaultDur = 2131623937;

        public static final int abc_config_activityShortDur = 2131623938;

        public static final int animation_default_duration = 2131623939;

        public static final int app_bar_elevation_anim_duration = 2131623940;

        public static final int bottom_sheet_slide_duration = 2131623941;

        public static final int cancel_button_image_alpha = 2131623942;

        public static final int config_tooltipAnimTime = 2131623943;

        public static final int design_snackbar_text_max_lines = 2131623936;

        public static final int design_tab_indicator_anim_duration_ms = 2131623944;

        public static final int hide_password_duration = 2131623945;

        public static final int mtrl_btn_anim_delay_ms = 2131623946;

        public static final int mtrl_btn_anim_duration_ms = 2131623947;

        public static final int mtrl_chip_anim_duration = 2131623948;

        public static final int mtrl_tab_indicator_anim_duration_ms = 2131623949;

        public static final int rc_image_quality = 2131623950;

        public static final int rc_image_size = 2131623951;

        public static final int rc_max_original_image_size = 2131623952;

        public static final int rc_resume_file_transfer_size_each_slice = 2131623953;

        public static final int show_password_duration = 2131623954;

        public static final int sign_duration = 2131623955;

        public static final int status_bar_notification_info_maxnum = 2131623956;
    }

    public static final class id {

        public static final int ALT = 2131820731;

        public static final int Backward = 2131820740;

        public static final int BaseQuickAdapter_databinding_support = 2131820544;

        public static final int BaseQuickAdapter_dragging_support = 2131820545;

        public static final int BaseQuickAdapter_swiping_support = 2131820546;

        public static final int BaseQuickAdapter_viewholder_support = 2131820547;

        public static final int CTRL = 2131820732;

        public static final int FUNCTION = 2131820733;

        public static final int Forward = 2131820741;

        public static final int Heart = 2131820657;

        public static final int META = 2131820734;

        public static final int MultiWave = 2131820661;

        public static final int Oval = 2131820658;

        public static final int PairWave = 2131820662;

        public static final int QQLabel = 2131820800;

        public static final int Rect = 2131820659;

        public static final int RoundRect = 2131820660;

        public static final int SHIFT = 2131820735;

        public static final int SYM = 2131820736;

        public static final int abilityView = 2131821763;

        public static final int action0 = 2131822099;

        public static final int action_bar = 2131820781;

        public static final int action_bar_activity_content = 2131820548;

        public static final int action_bar_container = 2131820549;

        public static final int action_bar_root = 2131820777;

        public static final int action_bar_spinner = 2131820550;

        public static final int action_bar_subtitle = 2131820747;

        public static final int action_bar_title = 2131820746;

        public static final int action_container = 2131822096;

        public static final int action_context_bar = 2131820782;

        public static final int action_divider = 2131822103;

        public static final int action_image = 2131822097;

        public static final int action_menu_divider = 2131820551;

        public static final int action_menu_presenter = 2131820552;

        public static final int action_mode_bar = 2131820779;

        public static final int action_mode_bar_stub = 2131820778;

        public static final int action_mode_close_button = 2131820748;

        public static final int action_text = 2131822098;

        public static final int actionbarLayoutId = 2131821610;

        public static final int actions = 2131822110;

        public static final int activity_album_image = 2131820814;

        public static final int activity_chooser_view_content = 2131820749;

        public static final int activity_crash = 2131820832;

        public static final int activity_flag = 2131821254;

        public static final int activity_review = 2131821054;

        public static final int activity_reward = 2131821438;

        public static final int activity_title = 2131821437;

        public static final int actorBoxLayout = 2131821444;

        public static final int actorDescView = 2131821580;

        public static final int actorImageView = 2131820892;

        public static final int actorTextView = 2131820893;

        public static final int actorView = 2131821648;

        public static final int actorView1 = 2131821459;

        public static final int actorView2 = 2131821463;

        public static final int add = 2131820684;

        public static final int add_admin_tv = 2131821889;

        public static final int add_couple_icon = 2131821140;

        public static final int add_cover_image_rl = 2131820848;

        public static final int add_cp = 2131821139;

        public static final int add_photo_plus = 2131820850;

        public static final int additionalView = 2131821536;

        public static final int adornView = 2131821156;

        public static final int ageLabel = 2131821820;

        public static final int ageView = 2131821128;

        public static final int agree_tips = 2131820917;

        public static final int album_cover = 2131820806;

        public static final int album_desc = 2131820809;

        public static final int album_name = 2131820808;

        public static final int alertTitle = 2131820768;

        public static final int alignBounds = 2131820728;

        public static final int alignMargins = 2131820729;

        public static final int all = 2131820704;

        public static final int always = 2131820705;

        public static final int anchor_ad = 2131820860;

        public static final int animLayer = 2131821909;

        public static final int animView = 2131821272;

        public static final int animationBG = 2131821064;

        public static final int appBarLayout = 2131821023;

        public static final int app_recyclerview = 2131822177;

        public static final int apply_certification_info_tv = 2131820820;

        public static final int apply_reason = 2131821290;

        public static final int arrowView = 2131820875;

        public static final int artView = 2131820921;

        public static final int async = 2131820724;

        public static final int auditionClipsLayout = 2131821477;

        public static final int authentication_guide_tv = 2131820816;

        public static final int authenticaton_now = 2131820821;

        public static final int auto = 2131820667;

        public static final int av_end = 2131821011;

        public static final int av_from = 2131821325;

        public static final int av_start = 2131821009;

        public static final int av_to = 2131821323;

        public static final int avatar = 2131821264;

        public static final int avatarContent = 2131821809;

        public static final int avatarLayout = 2131822142;

        public static final int avatarLayout01 = 2131820929;

        public static final int avatarLayout02 = 2131820930;

        public static final int avatarLayout03 = 2131820931;

        public static final int avatarLayout04 = 2131820932;

        public static final int avatarNumber = 2131821571;

        public static final int avatarView = 2131821124;

        public static final int avatarView1 = 2131821657;

        public static final int avatarView2 = 2131821658;

        public static final int avatarView3 = 2131821674;

        public static final int avatarView4 = 2131821676;

        public static final int avatarView5 = 2131821675;

        public static final int avatarView6 = 2131821673;

        public static final int avatar_bg = 2131821507;

        public static final int avatar_content_bg = 2131821575;

        public static final int avatar_frame = 2131821607;

        public static final int avatar_label = 2131821815;

        public static final int avatar_list_rv = 2131821589;

        public static final int avatar_locked = 2131821977;

        public static final int avatar_ring = 2131821508;

        public static final int avatar_selected = 2131821754;

        public static final int avatar_view = 2131821141;

        public static final int back = 2131821639;

        public static final int backLayout = 2131821899;

        public static final int back_btn = 2131821498;

        public static final int back_tiny = 2131821637;

        public static final int backgroundView = 2131820981;

        public static final int backpack_gv = 2131821387;

        public static final int backpack_head_bg = 2131820822;

        public static final int backpack_iv = 2131821100;

        public static final int backpack_right_currency_ll = 2131820823;

        public static final int backpack_tabs = 2131820827;

        public static final int backpack_view_pager = 2131820826;

        public static final int badManGridView = 2131821063;

        public static final int badgeView = 2131821975;

        public static final int banner = 2131821030;

        public static final int bannerContainer = 2131820553;

        public static final int bannerDefaultImage = 2131820554;

        public static final int bannerTitle = 2131820555;

        public static final int bannerViewPager = 2131820556;

        public static final int barrier = 2131820650;

        public static final int baseline = 2131820719;

        public static final int battery_level = 2131821641;

        public static final int battery_time_layout = 2131821640;

        public static final int begin_start = 2131820857;

        public static final int beginning = 2131820721;

        public static final int bg = 2131821007;

        public static final int bg1 = 2131820998;

        public static final int bg2 = 2131821361;

        public static final int bg3 = 2131821359;

        public static final int bg_image = 2131821500;

        public static final int bgmView = 2131821914;

        public static final int bgm_label = 2131821345;

        public static final int bgm_name = 2131820863;

        public static final int bless_content = 2131821171;

        public static final int bless_num = 2131821174;

        public static final int bless_text = 2131821173;

        public static final int blessingView = 2131822021;

        public static final int blocking = 2131820725;

        public static final int blueTeamScoreView = 2131822024;

        public static final int blurView = 2131820924;

        public static final int blur_view = 2131820557;

        public static final int boardView = 2131820881;

        public static final int booked_status = 2131822065;

        public static final int booking_content = 2131822064;

        public static final int booking_time_rv = 2131821214;

        public static final int booking_tips = 2131821215;

        public static final int boss_content = 2131821201;

        public static final int bottom = 2131820627;

        public static final int bottomActorView = 2131820891;

        public static final int bottomButtonView = 2131822060;

        public static final int bottomLayout = 2131820890;

        public static final int bottomOperationBar = 2131821193;

        public static final int bottomTextView = 2131821956;

        public static final int bottom_contact_ll = 2131820951;

        public static final int bottom_content = 2131821423;

        public static final int bottom_content_line = 2131821433;

        public static final int bottom_content_view = 2131821652;

        public static final int bottom_line = 2131821229;

        public static final int bottom_operate_rl = 2131820948;

        public static final int bottom_operation_ll = 2131821509;

        public static final int bottom_progress = 2131821636;

        public static final int bottom_seek_progress = 2131821632;

        public static final int bottom_tips = 2131820914;

        public static final int br = 2131821543;

        public static final int bride_seat = 2131822036;

        public static final int brightness_progressbar = 2131821618;

        public static final int broken_heart = 2131820916;

        public static final int btnAdjust = 2131821897;

        public static final int btnAudioEff = 2131821905;

        public static final int btnCancel = 2131821314;

        public static final int btnDelete = 2131821554;

        public static final int btnDrawLucky = 2131821018;

        public static final int btnEmoji = 2131821906;

        public static final int btnExchange = 2131821466;

        public static final int btnList = 2131821896;

        public static final int btnLrc = 2131821898;

        public static final int btnLuckyEntry = 2131821417;

        public static final int btnMenu = 2131821911;

        public static final int btnMore = 2131821197;

        public static final int btnNext = 2131821469;

        public static final int btnPic = 2131821907;

        public static final int btnPlay = 2131821084;

        public static final int btnRetry = 2131821475;

        public static final int btnShare = 2131821058;

        public static final int btnSubmit = 2131820803;

        public static final int btnTop = 2131821555;

        public static final int btnWatchVideo = 2131821056;

        public static final int btn_add = 2131820980;

        public static final int btn_all = 2131821283;

        public static final int btn_appeal = 2131821118;

        public static final int btn_assassinate = 2131821269;

        public static final int btn_at = 2131821318;

        public static final int btn_back = 2131820812;

        public static final int btn_bomb = 2131822153;

        public static final int btn_bottom_01 = 2131820894;

        public static final int btn_bottom_02 = 2131820895;

        public static final int btn_bottom_03 = 2131820896;

        public static final int btn_bottom_04 = 2131820898;

        public static final int btn_cancel = 2131820919;

        public static final int btn_center = 2131821689;

        public static final int btn_center_2 = 2131821750;

        public static final int btn_center_3 = 2131821751;

        public static final int btn_center_left = 2131821688;

        public static final int btn_center_right = 2131821690;

        public static final int btn_change = 2131821125;

        public static final int btn_chat = 2131822029;

        public static final int btn_close = 2131821019;

        public static final int btn_color_palette_view = 2131820942;

        public static final int btn_commit = 2131821511;

        public static final int btn_continue = 2131822141;

        public static final int btn_create = 2131821060;

        public static final int btn_dou = 2131821319;

        public static final int btn_down = 2131821320;

        public static final int btn_download = 2131821277;

        public static final int btn_edit = 2131820957;

        public static final int btn_end = 2131821284;

        public static final int btn_eraser = 2131820941;

        public static final int btn_exit = 2131820876;

        public static final int btn_expand_quick_message = 2131821992;

        public static final int btn_family = 2131821436;

        public static final int btn_fans = 2131821839;

        public static final int btn_finish = 2131821476;

        public static final int btn_follow = 2131821134;

        public static final int btn_forbid = 2131821321;

        public static final int btn_friend = 2131821435;

        public static final int btn_help = 2131820999;

        public static final int btn_home = 2131821357;

        public static final int btn_input_voice = 2131820944;

        public static final int btn_invite = 2131821878;

        public static final int btn_key_0 = 2131821953;

        public static final int btn_key_1 = 2131821944;

        public static final int btn_key_2 = 2131821945;

        public static final int btn_key_3 = 2131821946;

        public static final int btn_key_4 = 2131821947;

        public static final int btn_key_5 = 2131821948;

        public static final int btn_key_6 = 2131821949;

        public static final int btn_key_7 = 2131821950;

        public static final int btn_key_8 = 2131821951;

        public static final int btn_key_9 = 2131821952;

        public static final int btn_key_delete = 2131821954;

        public static final int btn_kick = 2131821322;

        public static final int btn_ktv = 2131821913;

        public static final int btn_leave = 2131821691;

        public static final int btn_login = 2131820987;

        public static final int btn_logout = 2131822027;

        public static final int btn_man = 2131821558;

        public static final int btn_message = 2131821415;

        public static final int btn_mic = 2131821557;

        public static final int btn_middle = 2131821291;

        public static final int btn_more = 2131821152;
    }
}
