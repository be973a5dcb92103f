package com.zenmelin.lrs.aligames;

public final class R {

    public static final class drawable {

        public final static int avalon_gaming_ui_yindao_02 = 2130837603;

        public final static int avalon_gaming_ui_yindao_03_01 = 2130837604;

        public final static int avalon_gaming_ui_yindao_03_02 = 2130837605;

        public final static int avalon_gaming_ui_yindao_04_01 = 2130837606;

        public final static int avalon_gaming_ui_yindao_04_02 = 2130837607;

        public final static int avalon_gaming_ui_yindao_05 = 2130837608;

        public final static int avatar_grey_shape = 2130837609;

        public final static int avatar_mask = 2130837610;

        public final static int avd_hide_password = 2130837611;

        public final static int avd_hide_password_1 = 2130839402;

        public final static int avd_hide_password_2 = 2130839403;

        public final static int avd_hide_password_3 = 2130839404;

        public final static int avd_show_password = 2130837612;

        public final static int avd_show_password_1 = 2130839405;

        public final static int avd_show_password_2 = 2130839406;

        public final static int avd_show_password_3 = 2130839407;

        public final static int base_identify_gap = 2130837613;

        public final static int bg01 = 2130837614;

        public final static int bg02 = 2130837615;

        public final static int bg03 = 2130837616;

        public final static int bg04 = 2130837617;

        public final static int bg05 = 2130837618;

        public final static int bg06 = 2130837619;

        public final static int bg07 = 2130837620;

        public final static int bg08 = 2130837621;

        public final static int bg09 = 2130837622;

        public final static int bg10 = 2130837623;

        public final static int bg11 = 2130837624;

        public final static int bg12 = 2130837625;

        public final static int bg13 = 2130837626;

        public final static int bg14 = 2130837627;

        public final static int bg15 = 2130837628;

        public final static int bg16 = 2130837629;

        public final static int bg17 = 2130837630;

        public final static int bg18 = 2130837631;

        public final static int bg19 = 2130837632;

        public final static int bg20 = 2130837633;

        public final static int bg21 = 2130837634;

        public final static int bg22 = 2130837635;

        public final static int bg23 = 2130837636;

        public final static int bg24 = 2130837637;

        public final static int bg25 = 2130837638;

        public final static int bg26 = 2130837639;

        public final static int bg_bangdan_1 = 2130837640;

        public final static int bg_bangdan_2 = 2130837641;

        public final static int bg_bangdan_top_c = 2130837642;

        public final static int bg_bangdan_top_l = 2130837643;

        public final static int bg_bangdan_top_r = 2130837644;

        public final static int bg_biaoqian_voice = 2130837645;

        public final static int bg_chouse = 2130837646;

        public final static int bg_discuss_report = 2130837647;

        public final static int bg_draw_game_vote = 2130837648;

        public final static int bg_draw_main = 2130837649;

        public final static int bg_easy_persent = 2130837650;

        public final static int bg_easy_present_money = 2130837651;

        public final static int bg_easy_present_reward_btn = 2130837652;

        public final static int bg_easy_present_reward_fill = 2130837653;

        public final static int bg_easy_present_reward_pop = 2130837654;

        public final static int bg_easy_present_send_btn = 2130837655;

        public final static int bg_easy_recharge_btn = 2130837656;

        public final static int bg_easy_recharge_fill = 2130837657;

        public final static int bg_easy_recharge_item = 2130837658;

        public final static int bg_easy_recharge_item_price = 2130837659;

        public final static int bg_email_list_page = 2130837660;

        public final static int bg_gender_selector = 2130837661;

        public final static int bg_home_discover_more = 2130837662;

        public final static int bg_home_more = 2130837663;

        public final static int bg_item_present = 2130837664;

        public final static int bg_item_to_alpha = 2130837665;

        public final static int bg_jinchangtexiao = 2130837666;

        public final static int bg_level_yellow = 2130837667;

        public final static int bg_light_grey_shape_radius_10dp = 2130837668;

        public final static int bg_light_grey_shape_radius_3dp = 2130837669;

        public final static int bg_live_bottom = 2130837670;

        public final static int bg_live_bottom_item = 2130837671;

        public final static int bg_live_data_item_grey_top_radius = 2130837672;

        public final static int bg_live_data_item_white_bottom_radius = 2130837673;

        public final static int bg_live_data_shape = 2130837674;

        public final static int bg_liwu = 2130837675;

        public final static int bg_loading_view = 2130839408;

        public final static int bg_muban = 2130837676;

        public final static int bg_music_normal = 2130837677;

        public final static int bg_native_share = 2130837678;

        public final static int bg_photo_add = 2130837679;

        public final static int bg_present_number_item_selected = 2130837680;

        public final static int bg_quick_message = 2130837681;

        public final static int bg_rank_round = 2130837682;

        public final static int bg_rank_selected = 2130837683;

        public final static int bg_room_game_wolf_day = 2130837684;

        public final static int bg_room_game_wolf_moon = 2130837685;

        public final static int bg_room_invite_pop = 2130837686;

        public final static int bg_theme_normal_button_radius_4dp = 2130837687;

        public final static int bg_theme_selected_button_radius_4dp = 2130837688;

        public final static int bg_toast_live_room = 2130837689;

        public final static int bg_user_detail_banner = 2130837690;

        public final static int bg_v_qipao = 2130837691;

        public final static int bg_voice_add_photo = 2130837692;

        public final static int bg_voice_bottom_rank = 2130837693;

        public final static int bg_voice_live_follow_room = 2130837694;

        public final static int bg_voice_live_join_room = 2130837695;

        public final static int bg_voice_live_text = 2130837696;

        public final static int bg_voice_small_item = 2130837697;

        public final static int bg_vr_sound_effect_item = 2130837698;

        public final static int bg_white_shape_radius_10dp = 2130837699;

        public final static int bg_white_shape_radius_11dp = 2130837700;

        public final static int black_background = 2130837701;

        public final static int blue001 = 2130837702;

        public final static int blue002 = 2130837703;

        public final static int blue003 = 2130837704;

        public final static int blue004 = 2130837705;

        public final static int blue005 = 2130837706;

        public final static int blue006 = 2130837707;

        public final static int blue007 = 2130837708;

        public final static int blue008 = 2130837709;

        public final static int blue009 = 2130837710;

        public final static int blue010 = 2130837711;

        public final static int blue011 = 2130837712;

        public final static int blue012 = 2130837713;

        public final static int blue013 = 2130837714;

        public final static int blue014 = 2130837715;

        public final static int blue015 = 2130837716;

        public final static int blue016 = 2130837717;

        public final static int blue017 = 2130837718;

        public final static int blue018 = 2130837719;

        public final static int blue019 = 2130837720;

        public final static int blue020 = 2130837721;

        public final static int blue021 = 2130837722;

        public final static int blue022 = 2130837723;

        public final static int blue023 = 2130837724;

        public final static int blue024 = 2130837725;

        public final static int blue025 = 2130837726;

        public final static int blue026 = 2130837727;

        public final static int blue027 = 2130837728;

        public final static int blue028 = 2130837729;

        public final static int blue029 = 2130837730;

        public final static int blue030 = 2130837731;

        public final static int blue031 = 2130837732;

        public final static int blue032 = 2130837733;

        public final static int blue033 = 2130837734;

        public final static int blue034 = 2130837735;

        public final static int blue035 = 2130837736;

        public final static int blue036 = 2130837737;

        public final static int blue037 = 2130837738;

        public final static int blue038 = 2130837739;

        public final static int blue039 = 2130837740;

        public final static int blue040 = 2130837741;

        public final static int blue041 = 2130837742;

        public final static int blue042 = 2130837743;

        public final static int blue043 = 2130837744;

        public final static int blue044 = 2130837745;

        public final static int blue045 = 2130837746;

        public final static int blue046 = 2130837747;

        public final static int blue047 = 2130837748;

        public final static int blue048 = 2130837749;

        public final static int blue049 = 2130837750;

        public final static int blue050 = 2130837751;

        public final static int blue051 = 2130837752;

        public final static int blue052 = 2130837753;

        public final static int blue053 = 2130837754;

        public final static int blue054 = 2130837755;

        public final static int blue055 = 2130837756;

        public final static int blue056 = 2130837757;

        public final static int blue057 = 2130837758;

        public final static int blue058 = 2130837759;

        public final static int blue059 = 2130837760;

        public final static int blue060 = 2130837761;

        public final static int blue061 = 2130837762;

        public final static int blue062 = 2130837763;

        public final static int blue063 = 2130837764;

        public final static int blue064 = 2130837765;

        public final static int blue065 = 2130837766;

        public final static int blue066 = 2130837767;

        public final static int blue067 = 2130837768;

        public final static int blue068 = 2130837769;

        public final static int blue069 = 2130837770;

        public final static int blue070 = 2130837771;

        public final static int blue071 = 2130837772;

        public final static int blue072 = 2130837773;

        public final static int blue073 = 2130837774;

        public final static int blue074 = 2130837775;

        public final static int blue075 = 2130837776;

        public final static int blue076 = 2130837777;

        public final static int blue077 = 2130837778;

        public final static int blue078 = 2130837779;

        public final static int blue079 = 2130837780;

        public final static int blue080 = 2130837781;

        public final static int blue081 = 2130837782;

        public final static int blue082 = 2130837783;

        public final static int blue083 = 2130837784;

        public final static int blue084 = 2130837785;

        public final static int blue085 = 2130837786;

        public final static int blue086 = 2130837787;

        public final static int blue087 = 2130837788;

        public final static int blue088 = 2130837789;

        public final static int blue089 = 2130837790;

        public final static int blue090 = 2130837791;

        public final static int brvah_sample_footer_loading = 2130837792;

        public final static int brvah_sample_footer_loading_progress = 2130837793;

        public final static int btn_bg_normal_press_style = 2130837794;

        public final static int btn_bg_normal_style = 2130837795;

        public final static int btn_bg_press_style = 2130837796;

        public final static int btn_friend_bg = 2130837797;

        public final static int btn_geci_h = 2130837798;

        public final static int btn_jubaoguize_n = 2130837799;

        public final static int btn_lucky = 2130837800;

        public final static int btn_lucky_close = 2130837801;

        public final static int btn_lucky_entry = 2130837802;

        public final static int btn_music_control_n = 2130837803;

        public final static int btn_next_n = 2130837804;

        public final static int btn_normal_style = 2130837805;

        public final static int btn_play_n = 2130837806;

        public final static int btn_question_choose_normal = 2130837807;

        public final static int btn_question_choose_selected = 2130837808;

        public final static int btn_rank_help = 2130837809;

        public final static int btn_stop_n = 2130837810;

        public final static int btn_v_change_site = 2130837811;

        public final static int btn_v_close_voice = 2130837812;

        public final static int btn_v_exit = 2130837813;

        public final static int btn_v_ktv_h = 2130837814;

        public final static int btn_v_ktv_n = 2130837815;

        public final static int btn_v_liwu1_h = 2130837816;

        public final static int btn_v_liwu1_n = 2130837817;

        public final static int btn_v_liwu_h = 2130837818;

        public final static int btn_v_liwu_n = 2130837819;

        public final static int btn_v_loc_site = 2130837820;

        public final static int btn_v_menu = 2130837821;

        public final static int btn_v_more = 2130837822;

        public final static int btn_v_more_h = 2130837823;

        public final static int btn_v_more_n = 2130837824;

        public final static int btn_v_pic_h = 2130837825;

        public final static int btn_v_pic_n = 2130837826;

        public final static int btn_v_voice = 2130837827;

        public final static int btn_v_watch_more = 2130837828;

        public final static int btn_weekly_double_draw = 2130837829;

        public final static int btn_weekly_double_draw_disable = 2130837830;

        public final static int btn_weekly_double_draw_enable = 2130837831;

        public final static int cb_live_console_lrc = 2130837832;

        public final static int checkbox_create_room = 2130837833;

        public final static int checkbox_crime_clue = 2130837834;

        public final static int checkbox_invite = 2130837835;

        public final static int checkbox_member_selected = 2130837836;

        public final static int checkbox_vr_voice_input = 2130837837;

        public final static int checked_create_room = 2130837838;

        public final static int clipboard_bg = 2130837839;

        public final static int crime_bg_image = 2130837840;

        public final static int crime_checked = 2130837841;

        public final static int crime_gray_radius = 2130837842;

        public final static int crime_top_image = 2130837843;

        public final static int crime_white_radius = 2130837844;

        public final static int cursor = 2130837845;

        public final static int d_0 = 2130837846;

        public final static int d_1 = 2130837847;

        public final static int d_2 = 2130837848;

        public final static int d_3 = 2130837849;

        public final static int d_4 = 2130837850;

        public final static int d_5 = 2130837851;

        public final static int d_6 = 2130837852;

        public final static int d_7 = 2130837853;

        public final static int d_8 = 2130837854;

        public final static int d_9 = 2130837855;

        public final static int design_bottom_navigation_item_background = 2130837856;

        public final static int design_fab_background = 2130837857;

        public final static int design_ic_visibility = 2130837858;

        public final static int design_ic_visibility_off = 2130837859;

        public final static int design_password_eye = 2130837860;

        public final static int design_snackbar_background = 2130837861;

        public final static int dialog_loading_background = 2130837862;

        public final static int diamond_and_coin_num_bg = 2130837863;

        public final static int diamond_num_bg = 2130837864;

        public final static int diamond_num_bg2 = 2130837865;

        public final static int divider_avalon_gaming_operate = 2130837866;

        public final static int divider_bottom_sheet = 2130837867;

        public final static int divider_clarity = 2130837868;

        public final static int divider_create_room = 2130837869;

        public final static int divider_crime_all_clues = 2130837870;

        public final static int divider_crime_instrument_choose = 2130837871;

        public final static int divider_crime_main_clue = 2130837872;

        public final static int divider_crime_room = 2130837873;

        public final static int divider_draw_game_review_indicator = 2130837874;

        public final static int divider_easy_present = 2130837875;

        public final static int divider_easy_recharge = 2130837876;

        public final static int divider_game_help = 2130837877;

        public final static int divider_game_video_help = 2130837878;

        public final static int divider_h_6 = 2130837879;

        public final static int divider_home_game_item = 2130837880;

        public final static int divider_loading = 2130837881;

        public final static int divider_matching_success = 2130837882;

        public final static int divider_operate_shape = 2130837883;

        public final static int divider_review_record = 2130837884;

        public final static int divider_settings = 2130837885;

        public final static int divider_silent_room = 2130837886;

        public final static int divider_v_6 = 2130837887;

        public final static int divider_vote_actor = 2130837888;

        public final static int divider_vote_recycler = 2130837889;

        public final static int divider_w_0d5 = 2130837890;

        public final static int divider_w_27 = 2130837891;

        public final static int divider_w_4 = 2130837892;

        public final static int drawable_review_bottom = 2130837893;

        public final static int drawable_review_center = 2130837894;

        public final static int drawable_review_one = 2130837895;

        public final static int drawable_review_top = 2130837896;

        public final static int drop_down_shadow = 2130837897;

        public final static int em_msg_state_fail_resend = 2130837898;

        public final static int friend_ship_source = 2130837899;

        public final static int game_netwoark_status = 2130837900;

        public final static int game_top_image = 2130837901;

        public final static int game_watch_background = 2130837902;

        public final static int goods_detail_edit_shape = 2130837903;

        public final static int goods_detail_max_shape = 2130837904;

        public final static int gray_radius = 2130837905;

        public final static int home_divider = 2130837906;

        public final static int home_game_yy = 2130837907;

        public final static int home_guide_divider = 2130837908;

        public final static int home_info_bg = 2130837909;

        public final static int home_reward_video_toast = 2130837910;

        public final static int home_room_type_divider = 2130837911;

        public final static int home_room_type_divider_vertical = 2130837912;

        public final static int homeowner_gap = 2130837913;

        public final static int ic_arrow_drop_down_black_24dp = 2130837914;

        public final static int ic_exchange_idcard = 2130837915;

        public final static int ic_gaming_talking = 2130837916;

        public final static int ic_keyboard_delete = 2130837917;

        public final static int ic_launcher = 2130837918;

        public final static int ic_level_voice_word_status = 2130837919;

        public final static int ic_live_music_playing = 2130837920;

        public final static int ic_login_back = 2130837921;

        public final static int ic_login_next = 2130837922;

        public final static int ic_mtrl_chip_checked_black = 2130837923;

        public final static int ic_mtrl_chip_checked_circle = 2130837924;

        public final static int ic_mtrl_chip_close_circle = 2130837925;

        public final static int ic_talking = 2130837926;

        public final static int icon_app = 2130837927;

        public final static int icon_backpack_n = 2130837928;

        public final static int icon_chuanqing = 2130837929;

        public final static int icon_forbid_voice_stop_n = 2130837930;

        public final static int icon_home_discover = 2130837931;

        public final static int icon_home_discover_more = 2130837932;

        public final static int icon_invite_down_arrow = 2130837933;

        public final static int icon_invite_more = 2130837934;

        public final static int icon_invite_refresh = 2130837935;

        public final static int icon_invite_up_arrow = 2130837936;

        public final static int icon_left = 2130837937;

        public final static int icon_liwu3 = 2130837938;

        public final static int icon_meili_value = 2130837939;

        public final static int icon_music_status = 2130837940;

        public final static int icon_news_n = 2130837941;

        public final static int icon_question_false = 2130837942;

        public final static int icon_question_true = 2130837943;

        public final static int icon_report_rule = 2130837944;

        public final static int icon_rich_value = 2130837945;

        public final static int icon_right = 2130837946;

        public final static int icon_thumb = 2130837947;

        public final static int icon_user_tab_left = 2130837948;

        public final static int icon_user_tab_right = 2130837949;

        public final static int icon_vr_finishi_jinbi = 2130837950;

        public final static int icon_vr_finishi_renshu = 2130837951;

        public final static int icon_vr_finishi_zuanshi = 2130837952;

        public final static int icon_wanjiafenxiang = 2130837953;

        public final static int icon_watch_video_small_yellow = 2130837954;

        public final static int icon_weinituijian = 2130837955;

        public final static int image_guide_divider = 2130837956;

        public final static int indicator_black_background = 2130837957;

        public final static int indicator_bottom_common_selection = 2130837958;

        public final static int item_home_game_mask = 2130837959;

        public final static int jpush_ic_richpush_actionbar_back = 2130837960;

        public final static int jpush_ic_richpush_actionbar_divider = 2130837961;

        public final static int jpush_richpush_btn_selector = 2130837962;

        public final static int jpush_richpush_progressbar = 2130837963;

        public final static int jz_add_volume = 2130837964;

        public final static int jz_back_normal = 2130837965;

        public final static int jz_back_pressed = 2130837966;

        public final static int jz_back_tiny_normal = 2130837967;

        public final static int jz_back_tiny_pressed = 2130837968;

        public final static int jz_backward_icon = 2130837969;

        public final static int jz_battery_level_10 = 2130837970;

        public final static int jz_battery_level_100 = 2130837971;

        public final static int jz_battery_level_30 = 2130837972;

        public final static int jz_battery_level_50 = 2130837973;

        public final static int jz_battery_level_70 = 2130837974;

        public final static int jz_battery_level_90 = 2130837975;

        public final static int jz_bottom_bg = 2130837976;

        public final static int jz_bottom_progress = 2130837977;

        public final static int jz_bottom_seek_progress = 2130837978;

        public final static int jz_bottom_seek_thumb = 2130837979;

        public final static int jz_brightness_video = 2130837980;

        public final static int jz_clarity_popwindow_bg = 2130837981;

        public final static int jz_click_back_selector = 2130837982;

        public final static int jz_click_back_tiny_selector = 2130837983;

        public final static int jz_click_pause_selector = 2130837984;

        public final static int jz_click_play_selector = 2130837985;

        public final static int jz_click_replay_selector = 2130837986;

        public final static int jz_click_share_selector = 2130837987;

        public final static int jz_close_volume = 2130837988;

        public final static int jz_dialog_progress = 2130837989;

        public final static int jz_dialog_progress_bg = 2130837990;

        public final static int jz_enlarge = 2130837991;

        public final static int jz_forward_icon = 2130837992;

        public final static int jz_loading = 2130837993;

        public final static int jz_loading_bg = 2130837994;

        public final static int jz_pause_normal = 2130837995;

        public final static int jz_pause_pressed = 2130837996;

        public final static int jz_play_normal = 2130837997;

        public final static int jz_play_pressed = 2130837998;

        public final static int jz_restart_normal = 2130837999;

        public final static int jz_restart_pressed = 2130838000;

        public final static int jz_seek_thumb_normal = 2130838001;

        public final static int jz_seek_thumb_pressed = 2130838002;

        public final static int jz_share_normal = 2130838003;

        public final static int jz_share_pressed = 2130838004;

        public final static int jz_shrink = 2130838005;

        public final static int jz_title_bg = 2130838006;

        public final static int jz_volume_icon = 2130838007;

        public final static int jz_volume_progress_bg = 2130838008;

        public final static int key_background = 2130838009;

        public final static int key_background_grey = 2130838010;

        public final static int keyboard_horizontal_line = 2130838011;

        public final static int keyboard_vertical_line = 2130838012;

        public final static int left_h = 2130838013;

        public final static int left_n = 2130838014;

        public final static int line_shang = 2130838015;

        public final static int line_shang2 = 2130838016;

        public final static int live_emoji_bianbian = 2130838017;

        public final static int live_ktv_song_play = 2130838018;

        public final static int live_ktv_song_play01 = 2130838019;

        public final static int live_ktv_song_play02 = 2130838020;

        public final static int live_ktv_song_play03 = 2130838021;

        public final static int live_menu_ktv = 2130838022;

        public final static int live_menu_pic = 2130838023;

        public final static int live_rank_tab_bg = 2130838024;

        public final static int loading_frame_animation = 2130838025;

        public final static int login_circle_status_button = 2130838026;

        public final static int lucky_part_01 = 2130838027;

        public final static int lucky_part_02 = 2130838028;

        public final static int lucky_part_03 = 2130838029;

        public final static int lucky_part_point = 2130838030;

        public final static int matching_progress_bar = 2130838031;

        public final static int member_check_box_selector = 2130838032;

        public final static int mis_action_btn = 2130838033;

        public final static int mis_asv = 2130838034;

        public final static int mis_asy = 2130838035;

        public final static int mis_btn_back = 2130838036;

        public final static int mis_btn_selected = 2130838037;

        public final static int mis_btn_unselected = 2130838038;

        public final static int mis_default_check = 2130838039;

        public final static int mis_default_error = 2130838040;

        public final static int mis_text_indicator = 2130838041;

        public final static int mtrl_snackbar_background = 2130838042;

        public final static int mtrl_tabs_default_indicator = 2130838043;

        public final static int navigation_empty_icon = 2130838044;

        public final static int no_banner = 2130838045;

        public final static int normal_app_background = 2130838046;

        public final static int normal_dialog_shape = 2130838047;
    }
}
