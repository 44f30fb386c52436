package com.zennerio.core;

public final class R {
  private R() {
  }

  public static final class array {
    private array() {
    }

    public static int country_array = 0x7f030001;

    public static int divide_gradient_color = 0x7f030002;

    public static int receive_list_border_gradient_color = 0x7f030004;
  }

  public static final class color {
    private color() {
    }

    public static int app_bg_color = 0x7f060024;

    public static int basic_color = 0x7f060029;

    public static int bg_color1 = 0x7f06002a;

    public static int bg_color2 = 0x7f06002b;

    public static int bg_color3 = 0x7f06002c;

    public static int bg_color4 = 0x7f06002d;

    public static int bg_color5 = 0x7f06002e;

    public static int bg_color6 = 0x7f06002f;

    public static int bg_color7 = 0x7f060030;

    public static int black_color = 0x7f060032;

    public static int blue_color = 0x7f060034;

    public static int border_color = 0x7f060035;

    public static int border_color_2 = 0x7f060036;

    public static int border_color_3 = 0x7f060037;

    public static int default_image_color = 0x7f06005b;

    public static int divide_color = 0x7f060086;

    public static int fall_color = 0x7f060089;

    public static int fall_color_1a = 0x7f06008a;

    public static int fall_color_e2 = 0x7f06008b;

    public static int fall_color_f2 = 0x7f06008c;

    public static int fall_color_fc = 0x7f06008d;

    public static int gray_color = 0x7f060090;

    public static int green_color = 0x7f060093;

    public static int green_color_2 = 0x7f060094;

    public static int help_color = 0x7f060095;

    public static int help_color_2 = 0x7f060096;

    public static int help_color_3 = 0x7f060097;

    public static int help_color_4 = 0x7f060098;

    public static int hint_color = 0x7f06009b;

    public static int hint_color_2 = 0x7f06009c;

    public static int navigation_bar_color = 0x7f060315;

    public static int processing_color = 0x7f060324;

    public static int red_color = 0x7f060350;

    public static int red_color_26 = 0x7f060351;

    public static int red_color_62 = 0x7f060352;

    public static int red_color_66 = 0x7f060353;

    public static int red_color_85 = 0x7f060354;

    public static int red_color_e5 = 0x7f060355;

    public static int ripple_color = 0x7f060356;

    public static int ripple_color2 = 0x7f060357;

    public static int ripple_color3 = 0x7f060358;

    public static int rise_color = 0x7f06035b;

    public static int rise_color_1a = 0x7f06035c;

    public static int skeleton_color = 0x7f060361;

    public static int status_bar_color = 0x7f060362;

    public static int sub_color = 0x7f060363;

    public static int sub_color_2 = 0x7f060364;

    public static int theme_color = 0x7f06036d;

    public static int theme_color_1a = 0x7f06036e;

    public static int theme_color_80 = 0x7f06036f;

    public static int theme_color_87 = 0x7f060370;

    public static int theme_color_e2 = 0x7f060371;

    public static int theme_color_shadow = 0x7f060372;

    public static int tips_color = 0x7f060373;

    public static int yellow_color = 0x7f06037e;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int margin_horizontal = 0x7f070225;

    public static int margin_horizontal_2 = 0x7f070226;

    public static int padding_horizontal = 0x7f070320;

    public static int padding_horizontal_2 = 0x7f070321;

    public static int padding_vertical = 0x7f070322;

    public static int text_size_10 = 0x7f07032f;

    public static int text_size_11 = 0x7f070330;

    public static int text_size_12 = 0x7f070331;

    public static int text_size_13 = 0x7f070332;

    public static int text_size_14 = 0x7f070333;

    public static int text_size_15 = 0x7f070334;

    public static int text_size_16 = 0x7f070335;

    public static int text_size_18 = 0x7f070336;

    public static int text_size_20 = 0x7f070337;

    public static int text_size_22 = 0x7f070338;

    public static int text_size_24 = 0x7f070339;

    public static int text_size_28 = 0x7f07033a;

    public static int text_size_32 = 0x7f07033b;

    public static int text_size_34 = 0x7f07033c;

    public static int text_size_40 = 0x7f07033d;

    public static int text_size_8 = 0x7f07033e;

    public static int text_size_9 = 0x7f07033f;

    public static int toolbar_height = 0x7f070340;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int cancel_bnt_background = 0x7f080087;

    public static int chart_fall_bg_trend = 0x7f080088;

    public static int chart_rise_bg_trend = 0x7f080089;

    public static int disabled_bnt_background = 0x7f0800a4;

    public static int disabled_bnt_bg_color1 = 0x7f0800a5;

    public static int ic_launcher_background = 0x7f0800b4;

    public static int ic_launcher_foreground = 0x7f0800b5;

    public static int load_error_image_bg = 0x7f0800c0;

    public static int theme_bnt_background = 0x7f080153;

    public static int theme_bnt_background_no_overlay = 0x7f080154;
  }

  public static final class font {
    private font() {
    }

    public static int misans_demibold = 0x7f090000;

    public static int misans_medium = 0x7f090001;

    public static int misans_regular = 0x7f090002;
  }

  public static final class id {
    private id() {
    }

    public static int baseRootView = 0x7f0a0073;

    public static int base_container = 0x7f0a0074;

    public static int includeToolBar = 0x7f0a0146;

    public static int iv_back = 0x7f0a015c;

    public static int iv_close = 0x7f0a0164;

    public static int iv_right = 0x7f0a0181;

    public static int ll_header = 0x7f0a01c0;

    public static int toolbar = 0x7f0a0352;

    public static int tv_content = 0x7f0a03a6;

    public static int tv_right = 0x7f0a040b;

    public static int tv_sub_title = 0x7f0a041d;

    public static int tv_title = 0x7f0a0426;

    public static int view = 0x7f0a0466;

    public static int view_index_tag = 0x7f0a0469;

    public static int wallet_click_debounce_action = 0x7f0a0475;

    public static int wallet_click_timestamp = 0x7f0a0476;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_base = 0x7f0d0038;

    public static int dialog_loading = 0x7f0d00cf;

    public static int fragment_base = 0x7f0d00ea;

    public static int include_dialog_toolbar_layout = 0x7f0d00fa;

    public static int include_dialog_toolbar_layout2 = 0x7f0d00fb;

    public static int include_dialog_toolbar_layout3 = 0x7f0d00fc;

    public static int include_toolbar_layout = 0x7f0d00fd;

    public static int view_custom_toast = 0x7f0d0176;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;

    public static int icon_all_chain = 0x7f0f000a;

    public static int icon_arb = 0x7f0f000b;

    public static int icon_arb_bg = 0x7f0f000c;

    public static int icon_base = 0x7f0f0016;

    public static int icon_base_bg = 0x7f0f0017;

    public static int icon_bnb = 0x7f0f0024;

    public static int icon_btc = 0x7f0f0025;

    public static int icon_btc_bg = 0x7f0f0026;

    public static int icon_close = 0x7f0f0035;

    public static int icon_copy_2 = 0x7f0f003c;

    public static int icon_default_avatar = 0x7f0f0049;

    public static int icon_default_circle = 0x7f0f004a;

    public static int icon_default_round = 0x7f0f004b;

    public static int icon_delete_address = 0x7f0f004c;

    public static int icon_eth = 0x7f0f0052;

    public static int icon_eth_bg = 0x7f0f0053;

    public static int icon_exchange_arrow = 0x7f0f0054;

    public static int icon_gray_search = 0x7f0f006b;

    public static int icon_nav_back = 0x7f0f0084;

    public static int icon_op = 0x7f0f008d;

    public static int icon_pol = 0x7f0f0091;

    public static int icon_pol_bg = 0x7f0f0092;

    public static int icon_search = 0x7f0f00a1;

    public static int icon_select = 0x7f0f00a2;

    public static int icon_small_all_chain = 0x7f0f00a5;

    public static int icon_sol = 0x7f0f00a8;

    public static int icon_solana_bg = 0x7f0f00a9;

    public static int icon_trx = 0x7f0f00c3;

    public static int icon_trx_bg = 0x7f0f00c4;

    public static int icon_unselect = 0x7f0f00c5;

    public static int icon_usdt = 0x7f0f00c8;
  }

  public static final class raw {
    private raw() {
    }

    public static int web3_provider = 0x7f110003;
  }

  public static final class string {
    private string() {
    }

    public static int all_chain = 0x7f12002c;

    public static int copied = 0x7f12006f;

    public static int error_connect = 0x7f1200b1;

    public static int error_http_status = 0x7f1200b2;

    public static int error_json_syntax = 0x7f1200b4;

    public static int error_no_network = 0x7f1200b5;

    public static int error_timeout = 0x7f1200b6;

    public static int error_unknown = 0x7f1200b7;

    public static int minute = 0x7f12013c;

    public static int minute_1 = 0x7f12013d;

    public static int normal = 0x7f120187;

    public static int private_key_account = 0x7f120193;

    public static int second = 0x7f1201f1;
  }

  public static final class style {
    private style() {
    }

    public static int basic_10_txt_medium_style = 0x7f13047a;

    public static int basic_10_txt_regular_style = 0x7f13047b;

    public static int basic_11_txt_regular_style = 0x7f13047c;

    public static int basic_12_txt_body_style = 0x7f13047d;

    public static int basic_12_txt_medium_style = 0x7f13047e;

    public static int basic_12_txt_regular_style = 0x7f13047f;

    public static int basic_13_txt_medium_style = 0x7f130480;

    public static int basic_13_txt_regular_style = 0x7f130481;

    public static int basic_14_txt_body_style = 0x7f130482;

    public static int basic_14_txt_medium_style = 0x7f130483;

    public static int basic_14_txt_regular_style = 0x7f130484;

    public static int basic_15_txt_body_style = 0x7f130485;

    public static int basic_15_txt_medium_style = 0x7f130486;

    public static int basic_15_txt_regular_style = 0x7f130487;

    public static int basic_16_txt_body_style = 0x7f130488;

    public static int basic_16_txt_medium_style = 0x7f130489;

    public static int basic_16_txt_regular_style = 0x7f13048a;

    public static int basic_18_txt_body_style = 0x7f13048b;

    public static int basic_18_txt_medium_style = 0x7f13048c;

    public static int basic_18_txt_regular_style = 0x7f13048d;

    public static int basic_20_txt_body_style = 0x7f13048e;

    public static int basic_20_txt_medium_style = 0x7f13048f;

    public static int basic_22_txt_body_style = 0x7f130490;

    public static int basic_22_txt_medium_style = 0x7f130491;

    public static int basic_24_txt_body_style = 0x7f130492;

    public static int basic_28_txt_body_style = 0x7f130493;

    public static int basic_32_txt_body_style = 0x7f130494;

    public static int basic_34_txt_body_style = 0x7f130495;

    public static int basic_40_txt_body_style = 0x7f130496;

    public static int basic_bnt_style = 0x7f130497;

    public static int bg5_bnt_regular_style = 0x7f130498;

    public static int bg5_bnt_style = 0x7f130499;

    public static int bnt_style_enable = 0x7f13049a;

    public static int bnt_style_enable_bg1 = 0x7f13049b;

    public static int border_edit_style = 0x7f13049c;

    public static int border_edit_style_bg5 = 0x7f13049d;

    public static int border_edit_theme_style = 0x7f13049e;

    public static int cancel_bnt_shadow_style = 0x7f13049f;

    public static int color_10_txt_regular_style = 0x7f1304a0;

    public static int color_11_txt_regular_style = 0x7f1304a1;

    public static int color_12_txt_body_style = 0x7f1304a2;

    public static int color_12_txt_medium_style = 0x7f1304a3;

    public static int color_12_txt_regular_style = 0x7f1304a4;

    public static int color_13_txt_medium_style = 0x7f1304a5;

    public static int color_13_txt_regular_style = 0x7f1304a6;

    public static int color_14_txt_body_style = 0x7f1304a7;

    public static int color_14_txt_medium_style = 0x7f1304a8;

    public static int color_14_txt_regular_style = 0x7f1304a9;

    public static int color_16_txt_medium_style = 0x7f1304aa;

    public static int help2_10_txt_regular_style = 0x7f1304ab;

    public static int help2_11_txt_medium_style = 0x7f1304ac;

    public static int help2_11_txt_regular_style = 0x7f1304ad;

    public static int help2_12_txt_regular_style = 0x7f1304ae;

    public static int help2_13_txt_regular_style = 0x7f1304af;

    public static int help2_14_txt_medium_style = 0x7f1304b0;

    public static int help2_14_txt_regular_style = 0x7f1304b1;

    public static int help2_16_txt_body_style = 0x7f1304b2;

    public static int line_style = 0x7f1304b3;

    public static int line_style_gradient = 0x7f1304b4;

    public static int list_item_style = 0x7f1304b5;

    public static int list_item_style2 = 0x7f1304b6;

    public static int list_item_style_bg5 = 0x7f1304b7;

    public static int pass_keyboard_style = 0x7f1304b8;

    public static int search_et_style = 0x7f1304b9;

    public static int search_et_style_bg5 = 0x7f1304ba;

    public static int sub2_10_txt_medium_style = 0x7f1304bb;

    public static int sub2_10_txt_regular_style = 0x7f1304bc;

    public static int sub2_13_txt_medium_style = 0x7f1304bd;

    public static int sub2_14_txt_medium_style = 0x7f1304be;

    public static int sub2_16_txt_medium_style = 0x7f1304bf;

    public static int sub2_16_txt_regular_style = 0x7f1304c0;

    public static int sub_10_txt_regular_style = 0x7f1304c1;

    public static int sub_11_txt_regular_style = 0x7f1304c2;

    public static int sub_12_txt_medium_style = 0x7f1304c3;

    public static int sub_12_txt_regular_style = 0x7f1304c4;

    public static int sub_13_txt_medium_style = 0x7f1304c5;

    public static int sub_13_txt_regular_style = 0x7f1304c6;

    public static int sub_14_txt_medium_style = 0x7f1304c7;

    public static int sub_14_txt_regular_style = 0x7f1304c8;

    public static int sub_15_txt_regular_style = 0x7f1304c9;

    public static int sub_16_txt_medium_style = 0x7f1304ca;

    public static int sub_16_txt_regular_style = 0x7f1304cb;

    public static int theme_11_txt_regular_style = 0x7f1304cc;

    public static int theme_12_txt_regular_style = 0x7f1304cd;

    public static int theme_13_txt_regular_style = 0x7f1304ce;

    public static int theme_bnt_shadow_style = 0x7f1304cf;

    public static int theme_bnt_style = 0x7f1304d0;

    public static int theme_bnt_style_14 = 0x7f1304d1;

    public static int theme_bnt_style_wrap = 0x7f1304d2;

    public static int txt_body_style = 0x7f1304d3;

    public static int txt_medium_style = 0x7f1304d4;

    public static int txt_regular_style = 0x7f1304d5;
  }
}
