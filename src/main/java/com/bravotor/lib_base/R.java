package com.bravotor.lib_base;

public final class R {

    /**
     * Animation resource IDs. The fields are not final, so code must read them at run time and must
     * not copy them into constants, switch labels or annotations.
     */
    public static final class anim {
        public static int base_layout_fall_down = 2130771987;

        public static int base_layout_fall_down_item = 2130771988;

        public static int base_layout_from_bottom = 2130771989;

        public static int base_layout_from_bottom_item = 2130771990;

        public static int base_layout_from_right = 2130771991;

        public static int base_layout_from_right_item = 2130771992;

        public static int base_window_bottom_in = 2130771993;

        public static int base_window_bottom_out = 2130771994;

        public static int base_window_ios_in = 2130771995;

        public static int base_window_ios_out = 2130771996;

        public static int base_window_left_in = 2130771997;

        public static int base_window_left_out = 2130771998;

        public static int base_window_right_in = 2130771999;

        public static int base_window_right_out = 2130772000;

        public static int base_window_scale_in = 2130772001;

        public static int base_window_scale_out = 2130772002;

        public static int base_window_top_in = 2130772003;

        public static int base_window_top_out = 2130772004;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private anim() {
        }
    }

    /**
     * Attribute IDs. Each value here is what the matching entry in R$styleable's arrays holds, so
     * renaming or removing one changes those arrays as well.
     */
    public static final class attr {
        /**
         * Fields are listed in name order, and the IDs rise by one in that same order. Adding an
         * attribute shifts every later ID, so never store these numbers anywhere that outlives a
         * build.
         */
        public static int base_angle = 2130903166;

        public static int base_bar_bg_color = 2130903167;

        public static int base_bar_progress_center_color = 2130903168;

        public static int base_bar_progress_end_color = 2130903169;

        public static int base_bar_progress_gradient_loop = 2130903170;

        public static int base_bar_progress_start_color = 2130903171;

        public static int base_bar_width = 2130903172;

        public static int base_bgBtnAgree = 2130903173;

        public static int base_bgBtnCancel = 2130903174;

        public static int base_bgBtnLeft = 2130903175;

        public static int base_bgBtnLogin = 2130903176;

        public static int base_bgBtnRight = 2130903177;

        public static int base_bgDialogBox = 2130903178;

        public static int base_bgInput = 2130903179;

        public static int base_bg_color = 2130903180;

        public static int base_centerColor = 2130903181;

        public static int base_colorAgreeAgreement = 2130903182;

        public static int base_colorAgreeAgreementLink = 2130903183;

        public static int base_colorBtnAgree = 2130903184;

        public static int base_colorBtnCancel = 2130903185;

        public static int base_colorBtnLeft = 2130903186;

        public static int base_colorBtnLogin = 2130903187;

        public static int base_colorBtnRight = 2130903188;

        public static int base_colorContent = 2130903189;

        public static int base_colorGetMsgCode = 2130903190;

        public static int base_colorInputHint = 2130903191;

        public static int base_colorInputText = 2130903192;

        public static int base_colorLoginTitle = 2130903193;

        public static int base_colorTitle = 2130903194;

        public static int base_endColor = 2130903195;

        public static int base_iconBtnBack = 2130903196;

        public static int base_iconCheckAgreeAgreement = 2130903197;

        public static int base_iconCheckAgreeAgreementUnselect = 2130903198;

        public static int base_iconTopLogo = 2130903199;

        /**
         * The base_jztl_ attributes are shared by both tab layouts in R$styleable. The same attribute
         * ID is used there under two different indexes.
         */
        public static int base_jztl_divider_color = 2130903200;

        public static int base_jztl_divider_padding = 2130903201;

        public static int base_jztl_divider_width = 2130903202;

        public static int base_jztl_iconGravity = 2130903203;

        public static int base_jztl_iconHeight = 2130903204;

        public static int base_jztl_iconMargin = 2130903205;

        public static int base_jztl_iconVisible = 2130903206;

        public static int base_jztl_iconWidth = 2130903207;

        public static int base_jztl_indicator_anim_duration = 2130903208;

        public static int base_jztl_indicator_anim_enable = 2130903209;

        public static int base_jztl_indicator_bounce_enable = 2130903210;

        public static int base_jztl_indicator_color = 2130903211;

        public static int base_jztl_indicator_corner_radius = 2130903212;

        public static int base_jztl_indicator_gravity = 2130903213;

        public static int base_jztl_indicator_height = 2130903214;

        public static int base_jztl_indicator_margin_bottom = 2130903215;

        public static int base_jztl_indicator_margin_left = 2130903216;

        public static int base_jztl_indicator_margin_right = 2130903217;

        public static int base_jztl_indicator_margin_top = 2130903218;

        public static int base_jztl_indicator_src = 2130903219;

        public static int base_jztl_indicator_style = 2130903220;

        public static int base_jztl_indicator_width = 2130903221;

        public static int base_jztl_indicator_width_equal_title = 2130903222;

        public static int base_jztl_tab_padding = 2130903223;

        public static int base_jztl_tab_space_equal = 2130903224;

        public static int base_jztl_tab_width = 2130903225;

        public static int base_jztl_textAllCaps = 2130903226;

        public static int base_jztl_textBold = 2130903227;

        public static int base_jztl_textSelectColor = 2130903228;

        public static int base_jztl_textSelectColorAngle = 2130903229;

        public static int base_jztl_textSelectColorEnd = 2130903230;

        public static int base_jztl_textSelectColorStart = 2130903231;

        public static int base_jztl_textUnselectColor = 2130903232;

        public static int base_jztl_textsize = 2130903233;

        public static int base_jztl_underline_color = 2130903234;

        public static int base_jztl_underline_gravity = 2130903235;

        public static int base_jztl_underline_height = 2130903236;

        public static int base_shadow_color = 2130903237;

        public static int base_shadow_dx = 2130903238;

        public static int base_shadow_dy = 2130903239;

        public static int base_shadow_radius = 2130903240;

        public static int base_startColor = 2130903241;

        public static int base_start_angle = 2130903242;

        public static int base_sweep_angle = 2130903243;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private attr() {
        }
    }

    /**
     * Color resource IDs. A name such as base_color_0285FF is only a name; the actual color comes from
     * the resource it points to. It must be resolved through a Context or Resources object, never by
     * parsing the name.
     */
    public static final class color {
        public static int base_accent_color = 2131034145;

        public static int base_black = 2131034146;

        public static int base_black20 = 2131034147;

        public static int base_black5 = 2131034148;

        public static int base_black50 = 2131034149;

        public static int base_black7 = 2131034150;

        public static int base_color_0285FF = 2131034151;

        public static int base_color_111827 = 2131034152;

        public static int base_color_1677FF = 2131034153;

        public static int base_color_191B1F = 2131034154;

        public static int base_color_1E1E1E = 2131034155;

        public static int base_color_1F2937 = 2131034156;

        public static int base_color_211917 = 2131034157;

        public static int base_color_212327 = 2131034158;

        public static int base_color_2D2F33 = 2131034159;

        public static int base_color_32323B = 2131034160;

        public static int base_color_333333 = 2131034161;

        public static int base_color_3A3B3F = 2131034162;

        public static int base_color_4B5563 = 2131034163;

        public static int base_color_534947 = 2131034164;

        public static int base_color_666666 = 2131034165;

        public static int base_color_6B7280 = 2131034166;

        public static int base_color_7A7A7A = 2131034167;

        public static int base_color_808080 = 2131034168;

        public static int base_color_909090 = 2131034169;

        public static int base_color_96948C = 2131034170;

        public static int base_color_97999D = 2131034171;

        public static int base_color_999999 = 2131034172;

        public static int base_color_A0CBEA = 2131034173;

        public static int base_color_B2B2B2 = 2131034174;

        public static int base_color_C6C7CB = 2131034175;

        public static int base_color_D1D5DB = 2131034176;

        public static int base_color_D8D5D8 = 2131034177;

        public static int base_color_D8D8D8 = 2131034178;

        public static int base_color_DADADA = 2131034179;

        public static int base_color_E1CDAD = 2131034180;

        public static int base_color_E5B6B1 = 2131034181;

        public static int base_color_E5E5E5 = 2131034182;

        /**
         * This name carries eight hex digits rather than six, but it is still just an ID. Any alpha
         * value lives in the resource, not in this field.
         */
        public static int base_color_E6081932 = 2131034183;

        public static int base_color_EBEBEB = 2131034184;

        public static int base_color_EBF3FF = 2131034185;

        public static int base_color_EEE6C4 = 2131034186;

        public static int base_color_EEEEEE = 2131034187;

        public static int base_color_EEF0F4 = 2131034188;

        public static int base_color_F1E8D7 = 2131034189;

        public static int base_color_F1F1F1 = 2131034190;

        public static int base_color_F3F4F6 = 2131034191;

        public static int base_color_F4F7FE = 2131034192;

        public static int base_color_F5F5F5 = 2131034193;

        public static int base_color_F5F6F7 = 2131034194;

        public static int base_color_F7DAAB = 2131034195;

        public static int base_color_F7F7F7 = 2131034196;

        public static int base_color_F9F1F3 = 2131034197;

        public static int base_color_F9F9F9 = 2131034198;

        public static int base_color_F9FAFB = 2131034199;

        public static int base_color_FC7E97 = 2131034200;

        public static int base_color_FCF9E9 = 2131034201;

        public static int base_color_FD323C = 2131034202;

        public static int base_color_FE3431 = 2131034203;

        public static int base_color_FF1D48 = 2131034204;

        public static int base_color_FF2357 = 2131034205;

        public static int base_color_FF2C5C = 2131034206;

        public static int base_color_FF3660 = 2131034207;

        public static int base_color_FF9F90 = 2131034208;

        public static int base_color_FFA213 = 2131034209;

        public static int base_color_FFDDE3 = 2131034210;

        public static int base_color_FFE3AF = 2131034211;

        public static int base_color_FFF0C7 = 2131034212;

        public static int base_color_FFF5F7 = 2131034213;

        public static int base_primary_color = 2131034214;

        public static int base_primary_dark_color = 2131034215;

        public static int base_purple_200 = 2131034216;

        public static int base_purple_500 = 2131034217;

        public static int base_purple_700 = 2131034218;

        public static int base_teal_200 = 2131034219;

        public static int base_teal_700 = 2131034220;

        public static int base_text_color = 2131034221;

        public static int base_text_hint_color = 2131034222;

        public static int base_transparent = 2131034223;

        public static int base_white = 2131034224;

        public static int base_white1 = 2131034225;

        public static int base_white10 = 2131034226;

        public static int base_white28 = 2131034227;

        public static int base_white70 = 2131034228;

        public static int base_white96 = 2131034229;

        public static int base_window_background_color = 2131034230;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private color() {
        }
    }

    /**
     * Dimension resource IDs. The number in a name is part of the name, not the field's value. Pass
     * the value to getDimension, getDimensionPixelSize or a similar call to get a size.
     */
    public static final class dimen {
        /**
         * Fields are sorted by name as text, not by number. So base_dp_10 comes before base_dp_100 and
         * base_dp_2, and IDs follow that text order.
         */
        public static int base_card_common_margin_left = 2131099730;

        /**
         * Each value is an ID that rises by one per field in this order. Inserting a new name, for
         * example base_dp_601, renumbers every field sorted after it. That is why nothing should
         * persist or hard-code these numbers.
         */
        public static int base_dp_0 = 2131099731;

        /**
         * Underscores inside a name stand in for the decimal point, so base_dp_0_1 sits between
         * base_dp_0 and base_dp_1 in text order. Its real size is whatever the dimension resource
         * defines.
         */
        public static int base_dp_0_1 = 2131099732;

        public static int base_dp_0_5 = 2131099733;

        public static int base_dp_1 = 2131099734;

        public static int base_dp_10 = 2131099735;

        public static int base_dp_100 = 2131099736;

        public static int base_dp_101 = 2131099737;

        public static int base_dp_102 = 2131099738;

        public static int base_dp_103 = 2131099739;

        public static int base_dp_104 = 2131099740;

        public static int base_dp_104_5 = 2131099741;

        public static int base_dp_105 = 2131099742;

        public static int base_dp_106 = 2131099743;

        public static int base_dp_107 = 2131099744;

        public static int base_dp_108 = 2131099745;

        public static int base_dp_109 = 2131099746;

        public static int base_dp_11 = 2131099747;

        public static int base_dp_110 = 2131099748;

        public static int base_dp_111 = 2131099749;

        public static int base_dp_112 = 2131099750;

        public static int base_dp_113 = 2131099751;

        public static int base_dp_114 = 2131099752;

        public static int base_dp_115 = 2131099753;

        public static int base_dp_116 = 2131099754;

        public static int base_dp_117 = 2131099755;

        public static int base_dp_118 = 2131099756;

        public static int base_dp_119 = 2131099757;

        public static int base_dp_12 = 2131099758;

        public static int base_dp_120 = 2131099759;

        public static int base_dp_121 = 2131099760;

        public static int base_dp_122 = 2131099761;

        public static int base_dp_123 = 2131099762;

        public static int base_dp_124 = 2131099763;

        public static int base_dp_125 = 2131099764;

        public static int base_dp_126 = 2131099765;

        public static int base_dp_127 = 2131099766;

        public static int base_dp_128 = 2131099767;

        public static int base_dp_129 = 2131099768;

        public static int base_dp_13 = 2131099769;

        public static int base_dp_130 = 2131099770;

        public static int base_dp_131 = 2131099771;

        public static int base_dp_132 = 2131099772;

        public static int base_dp_133 = 2131099773;

        public static int base_dp_134 = 2131099774;

        public static int base_dp_134_5 = 2131099775;

        public static int base_dp_135 = 2131099776;

        public static int base_dp_136 = 2131099777;

        public static int base_dp_137 = 2131099778;

        public static int base_dp_138 = 2131099779;

        public static int base_dp_139 = 2131099780;

        public static int base_dp_14 = 2131099781;

        public static int base_dp_140 = 2131099782;

        public static int base_dp_141 = 2131099783;

        public static int base_dp_142 = 2131099784;

        public static int base_dp_143 = 2131099785;

        public static int base_dp_144 = 2131099786;

        public static int base_dp_145 = 2131099787;

        public static int base_dp_146 = 2131099788;

        public static int base_dp_147 = 2131099789;

        public static int base_dp_148 = 2131099790;

        public static int base_dp_149 = 2131099791;

        public static int base_dp_15 = 2131099792;

        public static int base_dp_150 = 2131099793;

        public static int base_dp_151 = 2131099794;

        public static int base_dp_152 = 2131099795;

        public static int base_dp_153 = 2131099796;

        public static int base_dp_154 = 2131099797;

        public static int base_dp_155 = 2131099798;

        public static int base_dp_156 = 2131099799;

        public static int base_dp_157 = 2131099800;

        public static int base_dp_158 = 2131099801;

        public static int base_dp_159 = 2131099802;

        public static int base_dp_16 = 2131099803;

        public static int base_dp_160 = 2131099804;

        public static int base_dp_161 = 2131099805;

        public static int base_dp_162 = 2131099806;

        public static int base_dp_163 = 2131099807;

        public static int base_dp_164 = 2131099808;

        public static int base_dp_165 = 2131099809;

        public static int base_dp_166 = 2131099810;

        public static int base_dp_167 = 2131099811;

        public static int base_dp_168 = 2131099812;

        public static int base_dp_169 = 2131099813;

        public static int base_dp_17 = 2131099814;

        public static int base_dp_170 = 2131099815;

        public static int base_dp_171 = 2131099816;

        public static int base_dp_172 = 2131099817;

        public static int base_dp_173 = 2131099818;

        public static int base_dp_174 = 2131099819;

        public static int base_dp_175 = 2131099820;

        public static int base_dp_176 = 2131099821;

        public static int base_dp_177 = 2131099822;

        public static int base_dp_178 = 2131099823;

        public static int base_dp_179 = 2131099824;

        public static int base_dp_18 = 2131099825;

        public static int base_dp_180 = 2131099826;

        public static int base_dp_181 = 2131099827;

        public static int base_dp_182 = 2131099828;

        public static int base_dp_183 = 2131099829;

        public static int base_dp_184 = 2131099830;

        public static int base_dp_185 = 2131099831;

        public static int base_dp_186 = 2131099832;

        public static int base_dp_187 = 2131099833;

        public static int base_dp_188 = 2131099834;

        public static int base_dp_189 = 2131099835;

        public static int base_dp_19 = 2131099836;

        public static int base_dp_190 = 2131099837;

        public static int base_dp_191 = 2131099838;

        public static int base_dp_191_25 = 2131099839;

        public static int base_dp_192 = 2131099840;

        public static int base_dp_193 = 2131099841;

        public static int base_dp_194 = 2131099842;

        public static int base_dp_195 = 2131099843;

        public static int base_dp_196 = 2131099844;

        public static int base_dp_197 = 2131099845;

        public static int base_dp_198 = 2131099846;

        public static int base_dp_199 = 2131099847;

        /**
         * base_dp_1_5 sorts after base_dp_199 and before base_dp_2, because the comparison is
         * character by character.
         */
        public static int base_dp_1_5 = 2131099848;

        public static int base_dp_2 = 2131099849;

        public static int base_dp_20 = 2131099850;

        public static int base_dp_200 = 2131099851;

        public static int base_dp_201 = 2131099852;

        public static int base_dp_202 = 2131099853;

        public static int base_dp_203 = 2131099854;

        public static int base_dp_204 = 2131099855;

        public static int base_dp_205 = 2131099856;

        public static int base_dp_206 = 2131099857;

        public static int base_dp_207 = 2131099858;

        public static int base_dp_208 = 2131099859;

        public static int base_dp_209 = 2131099860;

        public static int base_dp_21 = 2131099861;

        public static int base_dp_210 = 2131099862;

        public static int base_dp_211 = 2131099863;

        public static int base_dp_212 = 2131099864;

        public static int base_dp_213 = 2131099865;

        public static int base_dp_214 = 2131099866;

        public static int base_dp_215 = 2131099867;

        public static int base_dp_216 = 2131099868;

        public static int base_dp_217 = 2131099869;

        public static int base_dp_218 = 2131099870;

        public static int base_dp_219 = 2131099871;

        public static int base_dp_22 = 2131099872;

        public static int base_dp_220 = 2131099873;

        public static int base_dp_221 = 2131099874;

        public static int base_dp_222 = 2131099875;

        public static int base_dp_223 = 2131099876;

        public static int base_dp_224 = 2131099877;

        public static int base_dp_225 = 2131099878;

        public static int base_dp_226 = 2131099879;

        public static int base_dp_227 = 2131099880;

        public static int base_dp_228 = 2131099881;

        public static int base_dp_229 = 2131099882;

        public static int base_dp_23 = 2131099883;

        public static int base_dp_230 = 2131099884;

        public static int base_dp_231 = 2131099885;

        public static int base_dp_232 = 2131099886;

        public static int base_dp_233 = 2131099887;

        public static int base_dp_234 = 2131099888;

        public static int base_dp_235 = 2131099889;

        public static int base_dp_236 = 2131099890;

        public static int base_dp_237 = 2131099891;

        public static int base_dp_238 = 2131099892;

        public static int base_dp_239 = 2131099893;

        public static int base_dp_24 = 2131099894;

        public static int base_dp_240 = 2131099895;

        public static int base_dp_241 = 2131099896;

        public static int base_dp_242 = 2131099897;

        public static int base_dp_243 = 2131099898;

        public static int base_dp_244 = 2131099899;

        public static int base_dp_245 = 2131099900;

        public static int base_dp_246 = 2131099901;

        public static int base_dp_247 = 2131099902;

        public static int base_dp_248 = 2131099903;

        public static int base_dp_249 = 2131099904;

        public static int base_dp_25 = 2131099905;

        public static int base_dp_250 = 2131099906;

        public static int base_dp_251 = 2131099907;

        public static int base_dp_252 = 2131099908;

        public static int base_dp_253 = 2131099909;

        public static int base_dp_254 = 2131099910;

        public static int base_dp_255 = 2131099911;

        public static int base_dp_256 = 2131099912;

        public static int base_dp_257 = 2131099913;

        public static int base_dp_258 = 2131099914;

        public static int base_dp_259 = 2131099915;

        public static int base_dp_26 = 2131099916;

        public static int base_dp_260 = 2131099917;

        public static int base_dp_261 = 2131099918;

        public static int base_dp_262 = 2131099919;

        public static int base_dp_263 = 2131099920;

        public static int base_dp_264 = 2131099921;

        public static int base_dp_265 = 2131099922;

        public static int base_dp_266 = 2131099923;

        public static int base_dp_267 = 2131099924;

        public static int base_dp_268 = 2131099925;

        public static int base_dp_269 = 2131099926;

        public static int base_dp_27 = 2131099927;

        public static int base_dp_270 = 2131099928;

        public static int base_dp_271 = 2131099929;

        public static int base_dp_272 = 2131099930;

        public static int base_dp_273 = 2131099931;

        public static int base_dp_274 = 2131099932;

        public static int base_dp_275 = 2131099933;

        public static int base_dp_276 = 2131099934;

        public static int base_dp_277 = 2131099935;

        public static int base_dp_278 = 2131099936;

        public static int base_dp_279 = 2131099937;

        public static int base_dp_28 = 2131099938;

        public static int base_dp_280 = 2131099939;

        public static int base_dp_281 = 2131099940;

        public static int base_dp_282 = 2131099941;

        public static int base_dp_283 = 2131099942;

        public static int base_dp_284 = 2131099943;

        public static int base_dp_285 = 2131099944;

        public static int base_dp_286 = 2131099945;

        public static int base_dp_287 = 2131099946;

        public static int base_dp_288 = 2131099947;

        public static int base_dp_289 = 2131099948;

        public static int base_dp_29 = 2131099949;

        public static int base_dp_290 = 2131099950;

        public static int base_dp_291 = 2131099951;

        public static int base_dp_292 = 2131099952;

        public static int base_dp_293 = 2131099953;

        public static int base_dp_294 = 2131099954;

        public static int base_dp_295 = 2131099955;

        public static int base_dp_296 = 2131099956;

        public static int base_dp_297 = 2131099957;

        public static int base_dp_298 = 2131099958;

        public static int base_dp_299 = 2131099959;

        public static int base_dp_2_5 = 2131099960;

        public static int base_dp_3 = 2131099961;

        public static int base_dp_30 = 2131099962;

        public static int base_dp_300 = 2131099963;

        public static int base_dp_301 = 2131099964;

        public static int base_dp_302 = 2131099965;

        public static int base_dp_303 = 2131099966;

        public static int base_dp_304 = 2131099967;

        public static int base_dp_305 = 2131099968;

        public static int base_dp_306 = 2131099969;

        public static int base_dp_307 = 2131099970;

        public static int base_dp_308 = 2131099971;

        public static int base_dp_309 = 2131099972;

        public static int base_dp_31 = 2131099973;

        public static int base_dp_310 = 2131099974;

        public static int base_dp_311 = 2131099975;

        public static int base_dp_312 = 2131099976;

        public static int base_dp_313 = 2131099977;

        public static int base_dp_314 = 2131099978;

        public static int base_dp_315 = 2131099979;

        public static int base_dp_316 = 2131099980;

        public static int base_dp_317 = 2131099981;

        public static int base_dp_318 = 2131099982;

        public static int base_dp_319 = 2131099983;

        public static int base_dp_32 = 2131099984;

        public static int base_dp_320 = 2131099985;

        public static int base_dp_321 = 2131099986;

        public static int base_dp_322 = 2131099987;

        public static int base_dp_323 = 2131099988;

        public static int base_dp_324 = 2131099989;

        public static int base_dp_325 = 2131099990;

        public static int base_dp_326 = 2131099991;

        public static int base_dp_327 = 2131099992;

        public static int base_dp_328 = 2131099993;

        public static int base_dp_329 = 2131099994;

        public static int base_dp_33 = 2131099995;

        public static int base_dp_330 = 2131099996;

        public static int base_dp_331 = 2131099997;

        public static int base_dp_332 = 2131099998;

        public static int base_dp_333 = 2131099999;

        public static int base_dp_334 = 2131100000;

        public static int base_dp_335 = 2131100001;

        public static int base_dp_336 = 2131100002;

        public static int base_dp_337 = 2131100003;

        public static int base_dp_338 = 2131100004;

        public static int base_dp_339 = 2131100005;

        public static int base_dp_34 = 2131100006;

        public static int base_dp_340 = 2131100007;

        public static int base_dp_341 = 2131100008;

        public static int base_dp_342 = 2131100009;

        public static int base_dp_343 = 2131100010;

        public static int base_dp_344 = 2131100011;

        public static int base_dp_345 = 2131100012;

        public static int base_dp_346 = 2131100013;

        public static int base_dp_347 = 2131100014;

        public static int base_dp_348 = 2131100015;

        public static int base_dp_349 = 2131100016;

        public static int base_dp_35 = 2131100017;

        public static int base_dp_350 = 2131100018;

        public static int base_dp_351 = 2131100019;

        public static int base_dp_352 = 2131100020;

        public static int base_dp_353 = 2131100021;

        public static int base_dp_354 = 2131100022;

        public static int base_dp_355 = 2131100023;

        public static int base_dp_356 = 2131100024;

        public static int base_dp_357 = 2131100025;

        public static int base_dp_358 = 2131100026;

        public static int base_dp_359 = 2131100027;

        public static int base_dp_36 = 2131100028;

        public static int base_dp_360 = 2131100029;

        public static int base_dp_361 = 2131100030;

        public static int base_dp_362 = 2131100031;

        public static int base_dp_363 = 2131100032;

        public static int base_dp_364 = 2131100033;

        public static int base_dp_365 = 2131100034;

        public static int base_dp_366 = 2131100035;

        public static int base_dp_367 = 2131100036;

        public static int base_dp_368 = 2131100037;

        public static int base_dp_369 = 2131100038;

        public static int base_dp_37 = 2131100039;

        public static int base_dp_370 = 2131100040;

        public static int base_dp_371 = 2131100041;

        public static int base_dp_372 = 2131100042;

        public static int base_dp_373 = 2131100043;

        public static int base_dp_374 = 2131100044;

        public static int base_dp_375 = 2131100045;

        public static int base_dp_376 = 2131100046;

        public static int base_dp_377 = 2131100047;

        public static int base_dp_378 = 2131100048;

        public static int base_dp_379 = 2131100049;

        public static int base_dp_38 = 2131100050;

        public static int base_dp_380 = 2131100051;

        public static int base_dp_381 = 2131100052;

        public static int base_dp_382 = 2131100053;

        public static int base_dp_383 = 2131100054;

        public static int base_dp_384 = 2131100055;

        public static int base_dp_385 = 2131100056;

        public static int base_dp_386 = 2131100057;

        public static int base_dp_387 = 2131100058;

        public static int base_dp_388 = 2131100059;

        public static int base_dp_389 = 2131100060;

        public static int base_dp_39 = 2131100061;

        public static int base_dp_390 = 2131100062;

        public static int base_dp_391 = 2131100063;

        public static int base_dp_392 = 2131100064;

        public static int base_dp_393 = 2131100065;

        public static int base_dp_394 = 2131100066;

        public static int base_dp_395 = 2131100067;

        public static int base_dp_396 = 2131100068;

        public static int base_dp_397 = 2131100069;

        public static int base_dp_398 = 2131100070;

        public static int base_dp_399 = 2131100071;

        public static int base_dp_3_5 = 2131100072;

        public static int base_dp_4 = 2131100073;

        public static int base_dp_40 = 2131100074;

        public static int base_dp_400 = 2131100075;

        public static int base_dp_401 = 2131100076;

        public static int base_dp_402 = 2131100077;

        public static int base_dp_403 = 2131100078;

        public static int base_dp_404 = 2131100079;

        public static int base_dp_405 = 2131100080;

        public static int base_dp_406 = 2131100081;

        public static int base_dp_407 = 2131100082;

        public static int base_dp_408 = 2131100083;

        public static int base_dp_409 = 2131100084;

        public static int base_dp_41 = 2131100085;

        public static int base_dp_410 = 2131100086;

        public static int base_dp_411 = 2131100087;

        public static int base_dp_412 = 2131100088;

        public static int base_dp_413 = 2131100089;

        public static int base_dp_414 = 2131100090;

        public static int base_dp_415 = 2131100091;

        public static int base_dp_416 = 2131100092;

        public static int base_dp_417 = 2131100093;

        public static int base_dp_418 = 2131100094;

        public static int base_dp_419 = 2131100095;

        public static int base_dp_42 = 2131100096;

        public static int base_dp_420 = 2131100097;

        public static int base_dp_421 = 2131100098;

        public static int base_dp_422 = 2131100099;

        public static int base_dp_423 = 2131100100;

        public static int base_dp_424 = 2131100101;

        public static int base_dp_425 = 2131100102;

        public static int base_dp_426 = 2131100103;

        public static int base_dp_427 = 2131100104;

        public static int base_dp_428 = 2131100105;

        public static int base_dp_429 = 2131100106;

        public static int base_dp_43 = 2131100107;

        public static int base_dp_430 = 2131100108;

        public static int base_dp_431 = 2131100109;

        public static int base_dp_432 = 2131100110;

        public static int base_dp_433 = 2131100111;

        public static int base_dp_434 = 2131100112;

        public static int base_dp_435 = 2131100113;

        public static int base_dp_436 = 2131100114;

        public static int base_dp_437 = 2131100115;

        public static int base_dp_438 = 2131100116;

        public static int base_dp_439 = 2131100117;

        public static int base_dp_44 = 2131100118;

        public static int base_dp_440 = 2131100119;

        public static int base_dp_441 = 2131100120;

        public static int base_dp_442 = 2131100121;

        public static int base_dp_443 = 2131100122;

        public static int base_dp_444 = 2131100123;

        public static int base_dp_445 = 2131100124;

        public static int base_dp_446 = 2131100125;

        public static int base_dp_447 = 2131100126;

        public static int base_dp_448 = 2131100127;

        public static int base_dp_449 = 2131100128;

        public static int base_dp_45 = 2131100129;

        public static int base_dp_450 = 2131100130;

        public static int base_dp_451 = 2131100131;

        public static int base_dp_452 = 2131100132;

        public static int base_dp_453 = 2131100133;

        public static int base_dp_454 = 2131100134;

        public static int base_dp_455 = 2131100135;

        public static int base_dp_456 = 2131100136;

        public static int base_dp_457 = 2131100137;

        public static int base_dp_458 = 2131100138;

        public static int base_dp_459 = 2131100139;

        public static int base_dp_46 = 2131100140;

        public static int base_dp_460 = 2131100141;

        public static int base_dp_461 = 2131100142;

        public static int base_dp_462 = 2131100143;

        public static int base_dp_463 = 2131100144;

        public static int base_dp_464 = 2131100145;

        public static int base_dp_465 = 2131100146;

        public static int base_dp_466 = 2131100147;

        public static int base_dp_467 = 2131100148;

        public static int base_dp_468 = 2131100149;

        public static int base_dp_469 = 2131100150;

        public static int base_dp_47 = 2131100151;

        public static int base_dp_470 = 2131100152;

        public static int base_dp_471 = 2131100153;

        public static int base_dp_472 = 2131100154;

        public static int base_dp_473 = 2131100155;

        public static int base_dp_474 = 2131100156;

        public static int base_dp_475 = 2131100157;

        public static int base_dp_476 = 2131100158;

        public static int base_dp_477 = 2131100159;

        public static int base_dp_478 = 2131100160;

        public static int base_dp_479 = 2131100161;

        public static int base_dp_48 = 2131100162;

        public static int base_dp_480 = 2131100163;

        public static int base_dp_481 = 2131100164;

        public static int base_dp_482 = 2131100165;

        public static int base_dp_483 = 2131100166;

        public static int base_dp_484 = 2131100167;

        public static int base_dp_485 = 2131100168;

        public static int base_dp_486 = 2131100169;

        public static int base_dp_487 = 2131100170;

        public static int base_dp_488 = 2131100171;

        public static int base_dp_489 = 2131100172;

        public static int base_dp_49 = 2131100173;

        public static int base_dp_490 = 2131100174;

        public static int base_dp_491 = 2131100175;

        public static int base_dp_492 = 2131100176;

        public static int base_dp_493 = 2131100177;

        public static int base_dp_494 = 2131100178;

        public static int base_dp_495 = 2131100179;

        public static int base_dp_496 = 2131100180;

        public static int base_dp_497 = 2131100181;

        public static int base_dp_498 = 2131100182;

        public static int base_dp_499 = 2131100183;

        public static int base_dp_4_5 = 2131100184;

        public static int base_dp_5 = 2131100185;

        public static int base_dp_50 = 2131100186;

        public static int base_dp_500 = 2131100187;

        public static int base_dp_501 = 2131100188;

        public static int base_dp_502 = 2131100189;

        public static int base_dp_503 = 2131100190;

        public static int base_dp_504 = 2131100191;

        public static int base_dp_505 = 2131100192;

        public static int base_dp_506 = 2131100193;

        public static int base_dp_507 = 2131100194;

        public static int base_dp_508 = 2131100195;

        public static int base_dp_509 = 2131100196;

        public static int base_dp_51 = 2131100197;

        public static int base_dp_510 = 2131100198;

        public static int base_dp_511 = 2131100199;

        public static int base_dp_512 = 2131100200;

        public static int base_dp_513 = 2131100201;

        public static int base_dp_514 = 2131100202;

        public static int base_dp_515 = 2131100203;

        public static int base_dp_516 = 2131100204;

        public static int base_dp_517 = 2131100205;

        public static int base_dp_518 = 2131100206;

        public static int base_dp_519 = 2131100207;

        public static int base_dp_52 = 2131100208;

        public static int base_dp_520 = 2131100209;

        public static int base_dp_521 = 2131100210;

        public static int base_dp_522 = 2131100211;

        public static int base_dp_523 = 2131100212;

        public static int base_dp_524 = 2131100213;

        public static int base_dp_525 = 2131100214;

        public static int base_dp_526 = 2131100215;

        public static int base_dp_527 = 2131100216;

        public static int base_dp_528 = 2131100217;

        public static int base_dp_529 = 2131100218;

        public static int base_dp_53 = 2131100219;

        public static int base_dp_530 = 2131100220;

        public static int base_dp_531 = 2131100221;

        public static int base_dp_532 = 2131100222;

        public static int base_dp_533 = 2131100223;

        public static int base_dp_534 = 2131100224;

        public static int base_dp_535 = 2131100225;

        public static int base_dp_536 = 2131100226;

        public static int base_dp_537 = 2131100227;

        public static int base_dp_538 = 2131100228;

        public static int base_dp_539 = 2131100229;

        public static int base_dp_54 = 2131100230;

        public static int base_dp_540 = 2131100231;

        public static int base_dp_541 = 2131100232;

        public static int base_dp_542 = 2131100233;

        public static int base_dp_543 = 2131100234;

        public static int base_dp_544 = 2131100235;

        public static int base_dp_545 = 2131100236;

        public static int base_dp_546 = 2131100237;

        public static int base_dp_547 = 2131100238;

        public static int base_dp_548 = 2131100239;

        public static int base_dp_549 = 2131100240;

        public static int base_dp_55 = 2131100241;

        public static int base_dp_550 = 2131100242;

        public static int base_dp_551 = 2131100243;

        public static int base_dp_552 = 2131100244;

        public static int base_dp_553 = 2131100245;

        public static int base_dp_554 = 2131100246;

        public static int base_dp_555 = 2131100247;

        public static int base_dp_556 = 2131100248;

        public static int base_dp_557 = 2131100249;

        public static int base_dp_558 = 2131100250;

        public static int base_dp_559 = 2131100251;

        public static int base_dp_56 = 2131100252;

        public static int base_dp_560 = 2131100253;

        public static int base_dp_561 = 2131100254;

        public static int base_dp_562 = 2131100255;

        public static int base_dp_563 = 2131100256;

        public static int base_dp_564 = 2131100257;

        public static int base_dp_565 = 2131100258;

        public static int base_dp_566 = 2131100259;

        public static int base_dp_567 = 2131100260;

        public static int base_dp_568 = 2131100261;

        public static int base_dp_569 = 2131100262;

        public static int base_dp_57 = 2131100263;

        public static int base_dp_570 = 2131100264;

        public static int base_dp_571 = 2131100265;

        public static int base_dp_572 = 2131100266;

        public static int base_dp_573 = 2131100267;

        public static int base_dp_574 = 2131100268;

        public static int base_dp_575 = 2131100269;

        public static int base_dp_576 = 2131100270;

        public static int base_dp_577 = 2131100271;

        public static int base_dp_578 = 2131100272;

        public static int base_dp_579 = 2131100273;

        public static int base_dp_58 = 2131100274;

        public static int base_dp_580 = 2131100275;

        public static int base_dp_581 = 2131100276;

        public static int base_dp_582 = 2131100277;

        public static int base_dp_583 = 2131100278;

        public static int base_dp_584 = 2131100279;

        public static int base_dp_585 = 2131100280;

        public static int base_dp_586 = 2131100281;

        public static int base_dp_587 = 2131100282;

        public static int base_dp_588 = 2131100283;

        public static int base_dp_589 = 2131100284;

        public static int base_dp_59 = 2131100285;

        public static int base_dp_590 = 2131100286;

        public static int base_dp_591 = 2131100287;

        public static int base_dp_592 = 2131100288;

        public static int base_dp_593 = 2131100289;

        public static int base_dp_594 = 2131100290;

        public static int base_dp_595 = 2131100291;

        public static int base_dp_596 = 2131100292;

        public static int base_dp_597 = 2131100293;

        public static int base_dp_598 = 2131100294;

        public static int base_dp_599 = 2131100295;

        public static int base_dp_6 = 2131100296;

        public static int base_dp_60 = 2131100297;

        public static int base_dp_600 = 2131100298;

        public static int base_dp_61 = 2131100299;

        public static int base_dp_62 = 2131100300;

        /**
         * The run of numbered names has gaps after 600: only 626, 640 and 720 exist. Asking for a name
         * that is not here fails at compile time.
         */
        public static int base_dp_626 = 2131100301;

        public static int base_dp_63 = 2131100302;

        public static int base_dp_64 = 2131100303;

        public static int base_dp_640 = 2131100304;

        public static int base_dp_65 = 2131100305;

        public static int base_dp_66 = 2131100306;

        public static int base_dp_67 = 2131100307;

        public static int base_dp_68 = 2131100308;

        public static int base_dp_69 = 2131100309;

        public static int base_dp_7 = 2131100310;

        public static int base_dp_70 = 2131100311;

        public static int base_dp_71 = 2131100312;

        public static int base_dp_72 = 2131100313;

        public static int base_dp_720 = 2131100314;

        public static int base_dp_73 = 2131100315;

        public static int base_dp_74 = 2131100316;

        public static int base_dp_75 = 2131100317;

        public static int base_dp_76 = 2131100318;

        public static int base_dp_77 = 2131100319;

        public static int base_dp_78 = 2131100320;

        public static int base_dp_79 = 2131100321;

        public static int base_dp_7_5 = 2131100322;

        public static int base_dp_8 = 2131100323;

        public static int base_dp_80 = 2131100324;

        public static int base_dp_81 = 2131100325;

        public static int base_dp_82 = 2131100326;

        public static int base_dp_83 = 2131100327;

        public static int base_dp_84 = 2131100328;

        public static int base_dp_85 = 2131100329;

        public static int base_dp_86 = 2131100330;

        public static int base_dp_87 = 2131100331;

        public static int base_dp_88 = 2131100332;

        public static int base_dp_89 = 2131100333;

        public static int base_dp_9 = 2131100334;

        public static int base_dp_90 = 2131100335;

        public static int base_dp_91 = 2131100336;

        public static int base_dp_92 = 2131100337;

        public static int base_dp_93 = 2131100338;

        public static int base_dp_94 = 2131100339;

        public static int base_dp_95 = 2131100340;

        public static int base_dp_96 = 2131100341;

        public static int base_dp_97 = 2131100342;

        public static int base_dp_98 = 2131100343;

        public static int base_dp_99 = 2131100344;

        /**
         * The base_dp_m_ names form their own block after all base_dp_ digits, because 'm' sorts after
         * every digit. Their sizes come from the resources, not from the field names.
         */
        public static int base_dp_m_1 = 2131100345;

        public static int base_dp_m_10 = 2131100346;

        public static int base_dp_m_100 = 2131100347;

        public static int base_dp_m_101 = 2131100348;

        public static int base_dp_m_102 = 2131100349;

        public static int base_dp_m_103 = 2131100350;

        public static int base_dp_m_104 = 2131100351;

        public static int base_dp_m_105 = 2131100352;

        public static int base_dp_m_106 = 2131100353;

        public static int base_dp_m_107 = 2131100354;

        public static int base_dp_m_108 = 2131100355;

        public static int base_dp_m_109 = 2131100356;

        public static int base_dp_m_11 = 2131100357;

        public static int base_dp_m_110 = 2131100358;

        public static int base_dp_m_111 = 2131100359;

        public static int base_dp_m_112 = 2131100360;

        public static int base_dp_m_113 = 2131100361;

        public static int base_dp_m_114 = 2131100362;

        public static int base_dp_m_115 = 2131100363;

        public static int base_dp_m_116 = 2131100364;

        public static int base_dp_m_117 = 2131100365;

        public static int base_dp_m_118 = 2131100366;

        public static int base_dp_m_119 = 2131100367;

        public static int base_dp_m_12 = 2131100368;

        public static int base_dp_m_120 = 2131100369;

        public static int base_dp_m_121 = 2131100370;

        public static int base_dp_m_122 = 2131100371;

        public static int base_dp_m_123 = 2131100372;

        public static int base_dp_m_124 = 2131100373;

        public static int base_dp_m_125 = 2131100374;

        public static int base_dp_m_126 = 2131100375;

        public static int base_dp_m_127 = 2131100376;

        public static int base_dp_m_128 = 2131100377;

        public static int base_dp_m_129 = 2131100378;

        public static int base_dp_m_13 = 2131100379;

        public static int base_dp_m_130 = 2131100380;

        public static int base_dp_m_131 = 2131100381;

        public static int base_dp_m_132 = 2131100382;

        public static int base_dp_m_133 = 2131100383;

        public static int base_dp_m_134 = 2131100384;

        public static int base_dp_m_135 = 2131100385;

        public static int base_dp_m_136 = 2131100386;

        public static int base_dp_m_137 = 2131100387;

        public static int base_dp_m_138 = 2131100388;

        public static int base_dp_m_139 = 2131100389;

        public static int base_dp_m_14 = 2131100390;

        public static int base_dp_m_140 = 2131100391;

        public static int base_dp_m_141 = 2131100392;

        public static int base_dp_m_142 = 2131100393;

        public static int base_dp_m_143 = 2131100394;

        public static int base_dp_m_144 = 2131100395;

        public static int base_dp_m_145 = 2131100396;

        public static int base_dp_m_146 = 2131100397;

        public static int base_dp_m_147 = 2131100398;

        public static int base_dp_m_148 = 2131100399;

        public static int base_dp_m_149 = 2131100400;

        public static int base_dp_m_15 = 2131100401;

        public static int base_dp_m_150 = 2131100402;

        public static int base_dp_m_151 = 2131100403;

        public static int base_dp_m_152 = 2131100404;

        public static int base_dp_m_153 = 2131100405;

        public static int base_dp_m_154 = 2131100406;

        public static int base_dp_m_155 = 2131100407;

        public static int base_dp_m_156 = 2131100408;

        public static int base_dp_m_157 = 2131100409;

        public static int base_dp_m_158 = 2131100410;

        public static int base_dp_m_159 = 2131100411;

        public static int base_dp_m_16 = 2131100412;

        public static int base_dp_m_160 = 2131100413;

        public static int base_dp_m_161 = 2131100414;

        public static int base_dp_m_162 = 2131100415;

        public static int base_dp_m_163 = 2131100416;

        public static int base_dp_m_164 = 2131100417;

        public static int base_dp_m_165 = 2131100418;

        public static int base_dp_m_166 = 2131100419;

        public static int base_dp_m_167 = 2131100420;

        public static int base_dp_m_168 = 2131100421;

        public static int base_dp_m_169 = 2131100422;

        public static int base_dp_m_17 = 2131100423;

        public static int base_dp_m_170 = 2131100424;

        public static int base_dp_m_171 = 2131100425;

        public static int base_dp_m_172 = 2131100426;

        public static int base_dp_m_173 = 2131100427;

        public static int base_dp_m_174 = 2131100428;

        public static int base_dp_m_175 = 2131100429;

        public static int base_dp_m_176 = 2131100430;

        public static int base_dp_m_177 = 2131100431;

        public static int base_dp_m_178 = 2131100432;

        public static int base_dp_m_179 = 2131100433;

        public static int base_dp_m_18 = 2131100434;

        public static int base_dp_m_180 = 2131100435;

        public static int base_dp_m_181 = 2131100436;

        public static int base_dp_m_182 = 2131100437;

        public static int base_dp_m_183 = 2131100438;

        public static int base_dp_m_184 = 2131100439;

        public static int base_dp_m_185 = 2131100440;

        public static int base_dp_m_186 = 2131100441;

        public static int base_dp_m_187 = 2131100442;

        public static int base_dp_m_188 = 2131100443;

        public static int base_dp_m_189 = 2131100444;

        public static int base_dp_m_19 = 2131100445;

        public static int base_dp_m_190 = 2131100446;

        public static int base_dp_m_191 = 2131100447;

        public static int base_dp_m_192 = 2131100448;

        public static int base_dp_m_193 = 2131100449;

        public static int base_dp_m_194 = 2131100450;

        public static int base_dp_m_195 = 2131100451;

        public static int base_dp_m_196 = 2131100452;

        public static int base_dp_m_197 = 2131100453;

        public static int base_dp_m_198 = 2131100454;

        public static int base_dp_m_199 = 2131100455;

        public static int base_dp_m_2 = 2131100456;

        public static int base_dp_m_20 = 2131100457;

        public static int base_dp_m_200 = 2131100458;

        public static int base_dp_m_21 = 2131100459;

        public static int base_dp_m_22 = 2131100460;

        public static int base_dp_m_23 = 2131100461;

        public static int base_dp_m_24 = 2131100462;

        public static int base_dp_m_25 = 2131100463;

        public static int base_dp_m_26 = 2131100464;

        public static int base_dp_m_27 = 2131100465;

        public static int base_dp_m_28 = 2131100466;

        public static int base_dp_m_29 = 2131100467;

        public static int base_dp_m_3 = 2131100468;

        public static int base_dp_m_30 = 2131100469;

        public static int base_dp_m_31 = 2131100470;

        public static int base_dp_m_32 = 2131100471;

        public static int base_dp_m_33 = 2131100472;

        public static int base_dp_m_34 = 2131100473;

        public static int base_dp_m_35 = 2131100474;

        public static int base_dp_m_36 = 2131100475;

        public static int base_dp_m_37 = 2131100476;

        public static int base_dp_m_38 = 2131100477;

        public static int base_dp_m_39 = 2131100478;

        public static int base_dp_m_4 = 2131100479;

        public static int base_dp_m_40 = 2131100480;

        public static int base_dp_m_41 = 2131100481;

        public static int base_dp_m_42 = 2131100482;

        public static int base_dp_m_43 = 2131100483;

        public static int base_dp_m_44 = 2131100484;

        public static int base_dp_m_45 = 2131100485;

        public static int base_dp_m_46 = 2131100486;

        public static int base_dp_m_47 = 2131100487;

        public static int base_dp_m_48 = 2131100488;

        public static int base_dp_m_49 = 2131100489;

        public static int base_dp_m_5 = 2131100490;

        public static int base_dp_m_50 = 2131100491;

        public static int base_dp_m_51 = 2131100492;

        public static int base_dp_m_52 = 2131100493;

        public static int base_dp_m_53 = 2131100494;

        public static int base_dp_m_54 = 2131100495;

        public static int base_dp_m_55 = 2131100496;

        public static int base_dp_m_56 = 2131100497;

        public static int base_dp_m_57 = 2131100498;

        public static int base_dp_m_58 = 2131100499;

        public static int base_dp_m_59 = 2131100500;

        public static int base_dp_m_6 = 2131100501;

        public static int base_dp_m_60 = 2131100502;

        public static int base_dp_m_61 = 2131100503;

        public static int base_dp_m_62 = 2131100504;

        public static int base_dp_m_63 = 2131100505;

        public static int base_dp_m_64 = 2131100506;

        public static int base_dp_m_65 = 2131100507;

        public static int base_dp_m_66 = 2131100508;

        public static int base_dp_m_67 = 2131100509;

        public static int base_dp_m_68 = 2131100510;

        public static int base_dp_m_69 = 2131100511;

        public static int base_dp_m_7 = 2131100512;

        public static int base_dp_m_70 = 2131100513;

        public static int base_dp_m_71 = 2131100514;

        public static int base_dp_m_72 = 2131100515;

        public static int base_dp_m_73 = 2131100516;

        public static int base_dp_m_74 = 2131100517;

        public static int base_dp_m_75 = 2131100518;

        public static int base_dp_m_76 = 2131100519;

        public static int base_dp_m_77 = 2131100520;

        public static int base_dp_m_78 = 2131100521;

        public static int base_dp_m_79 = 2131100522;

        public static int base_dp_m_8 = 2131100523;

        public static int base_dp_m_80 = 2131100524;

        public static int base_dp_m_81 = 2131100525;

        public static int base_dp_m_82 = 2131100526;

        public static int base_dp_m_83 = 2131100527;

        public static int base_dp_m_84 = 2131100528;

        public static int base_dp_m_85 = 2131100529;

        public static int base_dp_m_86 = 2131100530;

        public static int base_dp_m_87 = 2131100531;

        public static int base_dp_m_88 = 2131100532;

        public static int base_dp_m_89 = 2131100533;

        public static int base_dp_m_9 = 2131100534;

        public static int base_dp_m_90 = 2131100535;

        public static int base_dp_m_91 = 2131100536;

        public static int base_dp_m_92 = 2131100537;

        public static int base_dp_m_93 = 2131100538;

        public static int base_dp_m_94 = 2131100539;

        public static int base_dp_m_95 = 2131100540;

        public static int base_dp_m_96 = 2131100541;

        public static int base_dp_m_97 = 2131100542;

        public static int base_dp_m_98 = 2131100543;

        public static int base_dp_m_99 = 2131100544;

        /**
         * The base_sp_ names follow the base_dp_ ones in name order. The list is sparse (for example
         * there is no base_sp_39), so check that a name exists before using it.
         */
        public static int base_sp_1 = 2131100545;

        public static int base_sp_10 = 2131100546;

        public static int base_sp_11 = 2131100547;

        public static int base_sp_12 = 2131100548;

        public static int base_sp_13 = 2131100549;

        public static int base_sp_14 = 2131100550;

        public static int base_sp_15 = 2131100551;

        public static int base_sp_16 = 2131100552;

        public static int base_sp_17 = 2131100553;

        public static int base_sp_18 = 2131100554;

        public static int base_sp_19 = 2131100555;

        public static int base_sp_2 = 2131100556;

        public static int base_sp_20 = 2131100557;

        public static int base_sp_21 = 2131100558;

        public static int base_sp_22 = 2131100559;

        public static int base_sp_23 = 2131100560;

        public static int base_sp_24 = 2131100561;

        public static int base_sp_25 = 2131100562;

        public static int base_sp_26 = 2131100563;

        public static int base_sp_27 = 2131100564;

        public static int base_sp_28 = 2131100565;

        public static int base_sp_29 = 2131100566;

        public static int base_sp_3 = 2131100567;

        public static int base_sp_30 = 2131100568;

        public static int base_sp_31 = 2131100569;

        public static int base_sp_32 = 2131100570;

        public static int base_sp_33 = 2131100571;

        public static int base_sp_34 = 2131100572;

        public static int base_sp_35 = 2131100573;

        public static int base_sp_36 = 2131100574;

        public static int base_sp_37 = 2131100575;

        public static int base_sp_38 = 2131100576;

        public static int base_sp_4 = 2131100577;

        public static int base_sp_40 = 2131100578;

        public static int base_sp_41 = 2131100579;

        public static int base_sp_42 = 2131100580;

        public static int base_sp_48 = 2131100581;

        public static int base_sp_5 = 2131100582;

        public static int base_sp_51 = 2131100583;

        public static int base_sp_6 = 2131100584;

        public static int base_sp_7 = 2131100585;

        public static int base_sp_77 = 2131100586;

        public static int base_sp_8 = 2131100587;

        public static int base_sp_9 = 2131100588;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private dimen() {
        }
    }

    /**
     * Drawable resource IDs, not final, so they must be read at run time.
     */
    public static final class drawable {
        public static int base_bg_button_cancel = 2131165365;

        public static int base_bg_button_gradient_blue_capsule = 2131165366;

        public static int base_bg_button_gradient_red2_capsule = 2131165367;

        public static int base_bg_button_gradient_red_capsule = 2131165368;

        public static int base_bg_button_gradient_red_card = 2131165369;

        public static int base_bg_button_red_border_capsule = 2131165370;

        public static int base_bg_button_red_card = 2131165371;

        public static int base_bg_dialog_rounded_big_card = 2131165372;

        public static int base_bg_dialog_rounded_card = 2131165373;

        public static int base_bg_dialog_white_card = 2131165374;

        public static int base_bg_feedback_content = 2131165375;

        public static int base_bg_input_feedback_phone = 2131165376;

        public static int base_bg_input_phone_card = 2131165377;

        public static int base_bg_toast_white_card = 2131165378;

        public static int base_bg_vip_ad_free_capsule = 2131165379;

        public static int base_icon_arrow_more = 2131165380;

        public static int base_icon_nav_back = 2131165381;

        public static int base_icon_phone = 2131165382;

        public static int base_icon_privacy_protection = 2131165383;

        /**
         * The names spell "selelct" as they stand. Code must use that exact spelling, or it will not
         * compile.
         */
        public static int base_icon_radio_selelct = 2131165384;

        public static int base_icon_radio_unselelct = 2131165385;

        public static int base_tab_layout_title_icon = 2131165386;

        public static int base_transparent = 2131165387;

        /**
         * The icon_ entries jump in value compared with the base_ entries. IDs are shared with other
         * modules in the app, so gaps are expected and carry no meaning.
         */
        public static int icon_about_me = 2131165573;

        public static int icon_contact_customer_service = 2131165581;

        public static int icon_feedback = 2131165589;

        public static int icon_setting = 2131165623;

        public static int icon_use_tutorial = 2131165632;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private drawable() {
        }
    }

    /**
     * View and enum-value IDs. Values are not contiguous because the ID space is shared with other
     * modules. Comparing with == against View.getId() works only when both sides come from the same
     * build.
     */
    public static final class id {
        /**
         * The upper-case names sit first because capital letters sort before lower-case ones. They are
         * plain IDs like the rest.
         */
        public static int BLOCK = 2131230721;

        public static int BOTH = 2131230722;

        public static int BOTTOM = 2131230723;

        public static int CURSOR = 2131230731;

        public static int LEFT = 2131230735;

        public static int NONE = 2131230738;

        public static int NORMAL = 2131230739;

        public static int RIGHT = 2131230741;

        public static int SELECT = 2131230742;

        public static int TOP = 2131230749;

        public static int TRIANGLE = 2131230752;

        public static int adBoxSplash = 2131230813;

        public static int btnAgree = 2131230890;

        public static int btnLeft = 2131230894;

        public static int btnLogin = 2131230895;

        public static int btnRefuse = 2131230898;

        public static int btnRight = 2131230899;

        public static int btnSubmit = 2131230901;

        public static int etInputFeedInfo = 2131231026;

        public static int etInputPhone = 2131231028;

        public static int etInputPhoneCode = 2131231029;

        public static int ivAppIcon = 2131231134;

        public static int ivCheckBox = 2131231140;

        public static int ivClose = 2131231162;

        public static int ivTopLogo = 2131231206;

        public static int iv_tab_icon = 2131231220;

        public static int linearAccountSecurity = 2131231855;

        public static int linearAppVersion = 2131231856;

        public static int linearCancelAccount = 2131231857;

        public static int linearPrivacyPolicy = 2131231862;

        public static int linearUserAgreement = 2131231865;

        public static int llInputPhone = 2131231879;

        public static int llInputPsw = 2131231880;

        public static int ll_tap = 2131231894;

        public static int navLeftButton = 2131231977;

        public static int navLinearBox = 2131231979;

        public static int navRightButton = 2131231980;

        public static int navRightText = 2131231982;

        public static int navTitle = 2131231983;

        public static int navTitleContent = 2131231984;

        public static int progressBar = 2131232069;

        public static int rtv_msg_tip = 2131232135;

        public static int titleIcon = 2131232274;

        public static int tvAgreeAgreement = 2131232332;

        public static int tvAppName = 2131232334;

        public static int tvAppVersion = 2131232335;

        public static int tvChangePhoneNum = 2131232337;

        public static int tvContent1 = 2131232346;

        public static int tvContent2 = 2131232347;

        public static int tvGetMsgCode = 2131232364;

        public static int tvInfoContent = 2131232368;

        public static int tvInfoHint = 2131232369;

        public static int tvInfoTitle = 2131232370;

        public static int tvLoginTitle = 2131232377;

        public static int tvLogout = 2131232378;

        public static int tvPhoneNum = 2131232388;

        public static int tvPrivacyProtectionContent = 2131232398;

        public static int tvTitle = 2131232414;

        public static int tvToastContent = 2131232415;

        public static int tvToastTitle = 2131232416;

        public static int tv_tab_title = 2131232450;

        public static int webview = 2131232508;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private id() {
        }
    }

    /**
     * Integer resource IDs. Read the number itself with Resources.getInteger.
     */
    public static final class integer {
        public static int base_window_anim_duration = 2131296259;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private integer() {
        }
    }

    /**
     * Layout resource IDs, used for inflating or setContentView.
     */
    public static final class layout {
        public static int base_activity_about_me = 2131427405;

        public static int base_activity_account_security = 2131427406;

        public static int base_activity_feedback = 2131427407;

        public static int base_activity_setting = 2131427408;

        public static int base_activity_web = 2131427409;

        public static int base_authsdk_widget_custom_layout = 2131427410;

        public static int base_dialog_general_info = 2131427411;

        /**
         * The name is spelled "agteement" as it stands. Use that exact spelling to match it.
         */
        public static int base_dialog_login_agree_agteement = 2131427412;

        public static int base_dialog_open_vip_hint = 2131427413;

        public static int base_dialog_phone_code_login = 2131427414;

        public static int base_dialog_privacy_protection = 2131427415;

        public static int base_dialog_request_permissions = 2131427416;

        public static int base_include_dividing_line = 2131427417;

        public static int base_include_my_tab_layout = 2131427418;

        public static int base_include_navigation = 2131427419;

        public static int base_layout_cursor_tab = 2131427420;

        public static int base_toast_hint_permissions = 2131427421;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private layout() {
        }
    }

    /**
     * String resource IDs. Get the text with getString, because the int itself is not text.
     */
    public static final class string {
        public static int base_action_settings = 2131820577;

        public static int base_errcode_cancel = 2131820578;

        public static int base_errcode_deny = 2131820579;

        public static int base_errcode_success = 2131820580;

        public static int base_errcode_unknown = 2131820581;

        public static int base_errcode_unsupported = 2131820582;

        public static int base_hello_world = 2131820583;

        public static int base_http_data_explain_error = 2131820584;

        public static int base_http_network_error = 2131820585;

        public static int base_http_request_cancel = 2131820586;

        public static int base_http_response_error = 2131820587;

        public static int base_http_server_error = 2131820588;

        public static int base_http_server_out_time = 2131820589;

        public static int base_http_token_error = 2131820590;

        public static int base_http_unknown_error = 2131820591;

        public static int base_show = 2131820592;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private string() {
        }
    }

    /**
     * Style and theme IDs. The gap between BaseSplashTheme and base_BottomAnimStyle comes from name
     * ordering across the app's shared style range, not from any meaning.
     */
    public static final class style {
        public static int BaseAppTheme = 2131886370;

        public static int BaseDialog = 2131886371;

        public static int BaseDialogPhoneCodeLogin = 2131886372;

        public static int BaseFullScreenTheme = 2131886373;

        public static int BaseGeneralInfoDialog = 2131886374;

        public static int BaseLoginAgreeAgreementDialog = 2131886375;

        public static int BasePrivacyProtectionDialog = 2131886376;

        public static int BaseSplashTheme = 2131886377;

        public static int base_BottomAnimStyle = 2131887267;

        public static int base_IOSAnimStyle = 2131887268;

        public static int base_LeftAnimStyle = 2131887269;

        public static int base_RightAnimStyle = 2131887270;

        public static int base_ScaleAnimStyle = 2131887271;

        public static int base_TopAnimStyle = 2131887272;

        public static int base_circleImageStyle = 2131887273;

        public static int base_dp10roundedCornerStyle = 2131887274;

        /**
         * There is a gap of two between dp10 and dp12. Another style elsewhere in the app sorts
         * between them and takes that ID.
         */
        public static int base_dp12roundedCornerStyle = 2131887276;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private style() {
        }
    }

    /**
     * Each index constant gives the position of one attribute inside its matching int[] below. These
     * indexes are passed to TypedArray getters after obtainStyledAttributes. If an index and its array
     * fall out of step, the wrong attribute is read.
     */
    public static final class styleable {
        /**
         * Indexes restart at 0 for each styleable group. So base_CircleBarView_base_bar_width = 5 is
         * the sixth entry of base_CircleBarView, which is attr.base_bar_width.
         */
        public static int base_CircleBarView_base_bar_bg_color = 0;

        public static int base_CircleBarView_base_bar_progress_center_color = 1;

        public static int base_CircleBarView_base_bar_progress_end_color = 2;

        public static int base_CircleBarView_base_bar_progress_gradient_loop = 3;

        public static int base_CircleBarView_base_bar_progress_start_color = 4;

        public static int base_CircleBarView_base_bar_width = 5;

        public static int base_CircleBarView_base_start_angle = 6;

        public static int base_CircleBarView_base_sweep_angle = 7;

        /**
         * The tab layout indexes are numbered separately from the gradient tab layout ones, even
         * though the attributes overlap. For example, indicator_color is 3 here but 11 in
         * base_GradientCommonTabLayout, so an index from one group must not be used with the other
         * array.
         */
        public static int base_CursorSlidingTabLayout_base_jztl_divider_color = 0;

        public static int base_CursorSlidingTabLayout_base_jztl_divider_padding = 1;

        public static int base_CursorSlidingTabLayout_base_jztl_divider_width = 2;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_color = 3;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_corner_radius = 4;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_gravity = 5;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_height = 6;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_margin_bottom = 7;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_margin_left = 8;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_margin_right = 9;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_margin_top = 10;

        /**
         * indicator_src exists only in this group, which shifts every later index by one compared with
         * a list that leaves it out. indicator_style is 12 here but 19 in the gradient group.
         */
        public static int base_CursorSlidingTabLayout_base_jztl_indicator_src = 11;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_style = 12;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_width = 13;

        public static int base_CursorSlidingTabLayout_base_jztl_indicator_width_equal_title = 14;

        public static int base_CursorSlidingTabLayout_base_jztl_tab_padding = 15;

        public static int base_CursorSlidingTabLayout_base_jztl_tab_space_equal = 16;

        public static int base_CursorSlidingTabLayout_base_jztl_tab_width = 17;

        public static int base_CursorSlidingTabLayout_base_jztl_textAllCaps = 18;

        public static int base_CursorSlidingTabLayout_base_jztl_textBold = 19;

        public static int base_CursorSlidingTabLayout_base_jztl_textSelectColor = 20;

        public static int base_CursorSlidingTabLayout_base_jztl_textUnselectColor = 21;

        public static int base_CursorSlidingTabLayout_base_jztl_textsize = 22;

        public static int base_CursorSlidingTabLayout_base_jztl_underline_color = 23;

        public static int base_CursorSlidingTabLayout_base_jztl_underline_gravity = 24;

        public static int base_CursorSlidingTabLayout_base_jztl_underline_height = 25;

        /**
         * The dialog attribute groups reuse attributes such as base_bgDialogBox, each at its own
         * index. In this group it is 2, and in base_PhoneCodeLoginDialogAttrs it is 1.
         */
        public static int base_GeneralInfoDialogAttrs_base_bgBtnLeft = 0;

        public static int base_GeneralInfoDialogAttrs_base_bgBtnRight = 1;

        public static int base_GeneralInfoDialogAttrs_base_bgDialogBox = 2;

        public static int base_GeneralInfoDialogAttrs_base_colorBtnLeft = 3;

        public static int base_GeneralInfoDialogAttrs_base_colorBtnRight = 4;

        public static int base_GeneralInfoDialogAttrs_base_colorContent = 5;

        public static int base_GeneralInfoDialogAttrs_base_colorTitle = 6;

        /**
         * Indexes 0 to 34 cover the 35 entries of base_GradientCommonTabLayout. The last index is
         * always the array length minus one.
         */
        public static int base_GradientCommonTabLayout_base_jztl_divider_color = 0;

        public static int base_GradientCommonTabLayout_base_jztl_divider_padding = 1;

        public static int base_GradientCommonTabLayout_base_jztl_divider_width = 2;

        public static int base_GradientCommonTabLayout_base_jztl_iconGravity = 3;

        public static int base_GradientCommonTabLayout_base_jztl_iconHeight = 4;

        public static int base_GradientCommonTabLayout_base_jztl_iconMargin = 5;

        public static int base_GradientCommonTabLayout_base_jztl_iconVisible = 6;

        public static int base_GradientCommonTabLayout_base_jztl_iconWidth = 7;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_anim_duration = 8;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_anim_enable = 9;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_bounce_enable = 10;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_color = 11;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_corner_radius = 12;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_gravity = 13;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_height = 14;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_margin_bottom = 15;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_margin_left = 16;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_margin_right = 17;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_margin_top = 18;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_style = 19;

        public static int base_GradientCommonTabLayout_base_jztl_indicator_width = 20;

        public static int base_GradientCommonTabLayout_base_jztl_tab_padding = 21;

        public static int base_GradientCommonTabLayout_base_jztl_tab_space_equal = 22;

        public static int base_GradientCommonTabLayout_base_jztl_tab_width = 23;

        public static int base_GradientCommonTabLayout_base_jztl_textAllCaps = 24;

        public static int base_GradientCommonTabLayout_base_jztl_textBold = 25;

        public static int base_GradientCommonTabLayout_base_jztl_textSelectColor = 26;

        public static int base_GradientCommonTabLayout_base_jztl_textSelectColorAngle = 27;

        public static int base_GradientCommonTabLayout_base_jztl_textSelectColorEnd = 28;

        public static int base_GradientCommonTabLayout_base_jztl_textSelectColorStart = 29;

        public static int base_GradientCommonTabLayout_base_jztl_textUnselectColor = 30;

        public static int base_GradientCommonTabLayout_base_jztl_textsize = 31;

        public static int base_GradientCommonTabLayout_base_jztl_underline_color = 32;

        public static int base_GradientCommonTabLayout_base_jztl_underline_gravity = 33;

        public static int base_GradientCommonTabLayout_base_jztl_underline_height = 34;

        /**
         * Only four attributes are in this group, so valid indexes are 0 to 3.
         */
        public static int base_GradientTextView_base_angle = 0;

        public static int base_GradientTextView_base_centerColor = 1;

        public static int base_GradientTextView_base_endColor = 2;

        public static int base_GradientTextView_base_startColor = 3;

        public static int base_LoginAgreeAgreementDialogAttrs_base_bgBtnAgree = 0;

        public static int base_LoginAgreeAgreementDialogAttrs_base_bgBtnCancel = 1;

        public static int base_LoginAgreeAgreementDialogAttrs_base_bgDialogBox = 2;

        public static int base_LoginAgreeAgreementDialogAttrs_base_colorAgreeAgreement = 3;

        public static int base_LoginAgreeAgreementDialogAttrs_base_colorAgreeAgreementLink = 4;

        public static int base_LoginAgreeAgreementDialogAttrs_base_colorBtnAgree = 5;

        public static int base_LoginAgreeAgreementDialogAttrs_base_colorBtnCancel = 6;

        public static int base_LoginAgreeAgreementDialogAttrs_base_colorContent = 7;

        public static int base_LoginAgreeAgreementDialogAttrs_base_colorTitle = 8;

        public static int base_PhoneCodeLoginDialogAttrs_base_bgBtnLogin = 0;

        public static int base_PhoneCodeLoginDialogAttrs_base_bgDialogBox = 1;

        public static int base_PhoneCodeLoginDialogAttrs_base_bgInput = 2;

        public static int base_PhoneCodeLoginDialogAttrs_base_colorAgreeAgreement = 3;

        public static int base_PhoneCodeLoginDialogAttrs_base_colorAgreeAgreementLink = 4;

        public static int base_PhoneCodeLoginDialogAttrs_base_colorBtnLogin = 5;

        public static int base_PhoneCodeLoginDialogAttrs_base_colorGetMsgCode = 6;

        public static int base_PhoneCodeLoginDialogAttrs_base_colorInputHint = 7;

        public static int base_PhoneCodeLoginDialogAttrs_base_colorInputText = 8;

        public static int base_PhoneCodeLoginDialogAttrs_base_colorLoginTitle = 9;

        public static int base_PhoneCodeLoginDialogAttrs_base_iconBtnBack = 10;

        public static int base_PhoneCodeLoginDialogAttrs_base_iconCheckAgreeAgreement = 11;

        public static int base_PhoneCodeLoginDialogAttrs_base_iconCheckAgreeAgreementUnselect = 12;

        public static int base_PrivacyProtectionDialogAttrs_base_bgBtnAgree = 0;

        public static int base_PrivacyProtectionDialogAttrs_base_bgBtnCancel = 1;

        public static int base_PrivacyProtectionDialogAttrs_base_bgDialogBox = 2;

        public static int base_PrivacyProtectionDialogAttrs_base_colorAgreeAgreement = 3;

        public static int base_PrivacyProtectionDialogAttrs_base_colorAgreeAgreementLink = 4;

        public static int base_PrivacyProtectionDialogAttrs_base_colorBtnAgree = 5;

        public static int base_PrivacyProtectionDialogAttrs_base_colorBtnCancel = 6;

        public static int base_PrivacyProtectionDialogAttrs_base_colorContent = 7;

        public static int base_PrivacyProtectionDialogAttrs_base_colorTitle = 8;

        public static int base_PrivacyProtectionDialogAttrs_base_iconTopLogo = 9;

        /**
         * Indexes 0 to 4 match the five attributes of base_ShadowViewBox, in the same order as the
         * array.
         */
        public static int base_ShadowViewBox_base_bg_color = 0;

        public static int base_ShadowViewBox_base_shadow_color = 1;

        public static int base_ShadowViewBox_base_shadow_dx = 2;

        public static int base_ShadowViewBox_base_shadow_dy = 3;

        public static int base_ShadowViewBox_base_shadow_radius = 4;

        /**
         * Entries are in ascending order of attribute ID: bar_bg_color through bar_width come first,
         * then start_angle and sweep_angle. The index constants above follow this order, so reordering
         * the array without renumbering breaks every lookup.
         */
        public static int[] base_CircleBarView = new int[]{attr.base_bar_bg_color, attr.base_bar_progress_center_color, attr.base_bar_progress_end_color, attr.base_bar_progress_gradient_loop, attr.base_bar_progress_start_color, attr.base_bar_width, attr.base_start_angle, attr.base_sweep_angle};

        /**
         * 26 entries, matching indexes 0 to 25. Each entry is an R$attr field, so it changes whenever
         * those IDs change.
         */
        public static int[] base_CursorSlidingTabLayout = new int[]{attr.base_jztl_divider_color, attr.base_jztl_divider_padding, attr.base_jztl_divider_width, attr.base_jztl_indicator_color, attr.base_jztl_indicator_corner_radius, attr.base_jztl_indicator_gravity, attr.base_jztl_indicator_height, attr.base_jztl_indicator_margin_bottom, attr.base_jztl_indicator_margin_left, attr.base_jztl_indicator_margin_right, attr.base_jztl_indicator_margin_top, attr.base_jztl_indicator_src, attr.base_jztl_indicator_style, attr.base_jztl_indicator_width, attr.base_jztl_indicator_width_equal_title, attr.base_jztl_tab_padding, attr.base_jztl_tab_space_equal, attr.base_jztl_tab_width, attr.base_jztl_textAllCaps, attr.base_jztl_textBold, attr.base_jztl_textSelectColor, attr.base_jztl_textUnselectColor, attr.base_jztl_textsize, attr.base_jztl_underline_color, attr.base_jztl_underline_gravity, attr.base_jztl_underline_height};

        public static int[] base_GeneralInfoDialogAttrs = new int[]{attr.base_bgBtnLeft, attr.base_bgBtnRight, attr.base_bgDialogBox, attr.base_colorBtnLeft, attr.base_colorBtnRight, attr.base_colorContent, attr.base_colorTitle};

        /**
         * 35 entries, matching indexes 0 to 34. The icon and anim attributes that this group adds
         * shift every later index compared with base_CursorSlidingTabLayout.
         */
        public static int[] base_GradientCommonTabLayout = new int[]{attr.base_jztl_divider_color, attr.base_jztl_divider_padding, attr.base_jztl_divider_width, attr.base_jztl_iconGravity, attr.base_jztl_iconHeight, attr.base_jztl_iconMargin, attr.base_jztl_iconVisible, attr.base_jztl_iconWidth, attr.base_jztl_indicator_anim_duration, attr.base_jztl_indicator_anim_enable, attr.base_jztl_indicator_bounce_enable, attr.base_jztl_indicator_color, attr.base_jztl_indicator_corner_radius, attr.base_jztl_indicator_gravity, attr.base_jztl_indicator_height, attr.base_jztl_indicator_margin_bottom, attr.base_jztl_indicator_margin_left, attr.base_jztl_indicator_margin_right, attr.base_jztl_indicator_margin_top, attr.base_jztl_indicator_style, attr.base_jztl_indicator_width, attr.base_jztl_tab_padding, attr.base_jztl_tab_space_equal, attr.base_jztl_tab_width, attr.base_jztl_textAllCaps, attr.base_jztl_textBold, attr.base_jztl_textSelectColor, attr.base_jztl_textSelectColorAngle, attr.base_jztl_textSelectColorEnd, attr.base_jztl_textSelectColorStart, attr.base_jztl_textUnselectColor, attr.base_jztl_textsize, attr.base_jztl_underline_color, attr.base_jztl_underline_gravity, attr.base_jztl_underline_height};

        public static int[] base_GradientTextView = new int[]{attr.base_angle, attr.base_centerColor, attr.base_endColor, attr.base_startColor};

        public static int[] base_LoginAgreeAgreementDialogAttrs = new int[]{attr.base_bgBtnAgree, attr.base_bgBtnCancel, attr.base_bgDialogBox, attr.base_colorAgreeAgreement, attr.base_colorAgreeAgreementLink, attr.base_colorBtnAgree, attr.base_colorBtnCancel, attr.base_colorContent, attr.base_colorTitle};

        /**
         * An empty array. obtainStyledAttributes with it returns a TypedArray of length 0, so no index
         * is valid for this group.
         */
        public static int[] base_MyTitleView = new int[0];

        /**
         * 13 entries, matching indexes 0 to 12.
         */
        public static int[] base_PhoneCodeLoginDialogAttrs = new int[]{attr.base_bgBtnLogin, attr.base_bgDialogBox, attr.base_bgInput, attr.base_colorAgreeAgreement, attr.base_colorAgreeAgreementLink, attr.base_colorBtnLogin, attr.base_colorGetMsgCode, attr.base_colorInputHint, attr.base_colorInputText, attr.base_colorLoginTitle, attr.base_iconBtnBack, attr.base_iconCheckAgreeAgreement, attr.base_iconCheckAgreeAgreementUnselect};

        public static int[] base_PrivacyProtectionDialogAttrs = new int[]{attr.base_bgBtnAgree, attr.base_bgBtnCancel, attr.base_bgDialogBox, attr.base_colorAgreeAgreement, attr.base_colorAgreeAgreementLink, attr.base_colorBtnAgree, attr.base_colorBtnCancel, attr.base_colorContent, attr.base_colorTitle, attr.base_iconTopLogo};

        public static int[] base_ShadowViewBox = new int[]{attr.base_bg_color, attr.base_shadow_color, attr.base_shadow_dx, attr.base_shadow_dy, attr.base_shadow_radius};

        /**
         * Private constructor; the class only holds static fields.
         */
        private styleable() {
        }
    }

    /**
     * XML resource IDs, such as those referenced from manifest entries.
     */
    public static final class xml {
        public static int base_backup_rules = 2132017154;

        public static int base_data_extraction_rules = 2132017155;

        public static int base_gdt_file_path = 2132017156;

        public static int base_pangle_file_paths = 2132017157;

        public static int bd_file_paths = 2132017158;

        /**
         * Private constructor; the class only holds static IDs.
         */
        private xml() {
        }
    }

}
