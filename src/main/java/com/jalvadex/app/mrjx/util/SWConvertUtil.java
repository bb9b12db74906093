/*
 * Converts a whole number into a pixel size by looking up one of the fixed qb_px_N dimens entries,
 * where N runs from 0 to 414. dimen clamps negative input to 0, then either looks the number up
 * directly or splits it into whole blocks of 414 plus a remainder and adds the looked-up sizes.
 * dimenValue turns one number into pixels by passing the id chosen by format to
 * UIUtils.getDimenPixel. Every method is static and no state is shared between calls, so they can
 * be called in any order.
 */
package com.jalvadex.app.mrjx.util;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

/**
 * 最小宽度
 */
public class SWConvertUtil {
    /**
     * Largest number that format has a case for. dimen sends anything above it through the
     * block-plus-remainder sum, so changing this value also requires a matching set of cases in
     * format.
     */
    private static final int MAX = 414;

    /**
     * 宽度转换
     */
    public static int dimen(int value) {
        // Negative input is clamped to 0, so dimen(-3) takes the direct path and returns the size
        // looked up for case 0.
        if (value < 0) {
            value = 0;
        }

        // The test is inclusive, so dimen(414) is a single direct lookup and never goes into the
        // split below.
        if (value <= MAX) {
            return dimenValue(value);
        } else {
            // Because value is above 414 here, both the quotient and the remainder are
            // non-negative and the remainder is at most 413. For example, dimen(1000) gives 1000 /
            // 414 = 2 and 1000 % 414 = 172, which returns 2 * dimenValue(414) + dimenValue(172).
            return (value / MAX) * dimenValue(MAX) + dimenValue(value % MAX);
        }
    }

    /**
     * dimen only passes numbers from 0 to 414 here: the direct value, MAX, or a remainder. That
     * range is what format covers. The number is mapped to an id first, and only that id reaches
     * UIUtils.getDimenPixel.
     */
    private static int dimenValue(int pixel) {
        return UIUtils.getDimenPixel(format(pixel));
    }

    /**
     * dimens.xml固定格式
     */
    private static int format(int value) {
        // Stays 0 only when no case matches. dimen never passes a number outside 0 to 414, so in
        // practice every call matches a case.
        int resId = 0;
        // Case k assigns qb_px_k, so the input number and the suffix of the chosen id are always
        // the same. This one-to-one mapping is what lets dimen add separate lookups together.
        switch (value) {
            // Reached by dimen(0), by any negative input after clamping, and as the zero remainder
            // of exact multiples. For example, dimen(828) gives 828 / 414 = 2 with remainder 0, so
            // the result is 2 * dimenValue(414) + dimenValue(0).
            case 0:
                resId = R.dimen.qb_px_0;
                break;
            // Besides dimen(1), this case is hit by dimen(415): 415 / 414 = 1 and 415 % 414 = 1,
            // so the result is dimenValue(414) plus the size for this case.
            case 1:
                resId = R.dimen.qb_px_1;
                break;
            // dimen(830) lands here: 830 / 414 = 2 (828) with remainder 2, so the sum is 2 *
            // dimenValue(414) + dimenValue(2).
            case 2:
                resId = R.dimen.qb_px_2;
                break;
            case 3:
                resId = R.dimen.qb_px_3;
                break;
            case 4:
                resId = R.dimen.qb_px_4;
                break;
            case 5:
                resId = R.dimen.qb_px_5;
                break;
            case 6:
                resId = R.dimen.qb_px_6;
                break;
            case 7:
                resId = R.dimen.qb_px_7;
                break;
            case 8:
                resId = R.dimen.qb_px_8;
                break;
            case 9:
                resId = R.dimen.qb_px_9;
                break;
            // dimen(10) is a direct lookup, while dimen(424) reaches this case as a remainder: 424
            // = 414 + 10, giving dimenValue(414) + dimenValue(10).
            case 10:
                resId = R.dimen.qb_px_10;
                break;
            case 11:
                resId = R.dimen.qb_px_11;
                break;
            case 12:
                resId = R.dimen.qb_px_12;
                break;
            case 13:
                resId = R.dimen.qb_px_13;
                break;
            case 14:
                resId = R.dimen.qb_px_14;
                break;
            case 15:
                resId = R.dimen.qb_px_15;
                break;
            // dimen(1258) reaches this case with a quotient of 3: 3 * 414 = 1242 and 1258 - 1242 =
            // 16, so the result is 3 * dimenValue(414) + dimenValue(16).
            case 16:
                resId = R.dimen.qb_px_16;
                break;
            case 17:
                resId = R.dimen.qb_px_17;
                break;
            case 18:
                resId = R.dimen.qb_px_18;
                break;
            case 19:
                resId = R.dimen.qb_px_19;
                break;
            // dimen(434) splits into one block of 414 and a remainder of 20, so this entry is
            // added once to dimenValue(414).
            case 20:
                resId = R.dimen.qb_px_20;
                break;
            case 21:
                resId = R.dimen.qb_px_21;
                break;
            case 22:
                resId = R.dimen.qb_px_22;
                break;
            case 23:
                resId = R.dimen.qb_px_23;
                break;
            // dimen(1680) uses four blocks: 4 * 414 = 1656, and 1680 - 1656 = 24 selects this
            // case.
            case 24:
                resId = R.dimen.qb_px_24;
                break;
            case 25:
                resId = R.dimen.qb_px_25;
                break;
            case 26:
                resId = R.dimen.qb_px_26;
                break;
            case 27:
                resId = R.dimen.qb_px_27;
                break;
            case 28:
                resId = R.dimen.qb_px_28;
                break;
            case 29:
                resId = R.dimen.qb_px_29;
                break;
            // dimen(444) gives a quotient of 1 and a remainder of 30, which is looked up here.
            case 30:
                resId = R.dimen.qb_px_30;
                break;
            case 31:
                resId = R.dimen.qb_px_31;
                break;
            case 32:
                resId = R.dimen.qb_px_32;
                break;
            case 33:
                resId = R.dimen.qb_px_33;
                break;
            case 34:
                resId = R.dimen.qb_px_34;
                break;
            case 35:
                resId = R.dimen.qb_px_35;
                break;
            // dimen(864) gives 864 / 414 = 2 with remainder 36 (864 - 828). The result is 2 *
            // dimenValue(414) + dimenValue(36).
            case 36:
                resId = R.dimen.qb_px_36;
                break;
            case 37:
                resId = R.dimen.qb_px_37;
                break;
            case 38:
                resId = R.dimen.qb_px_38;
                break;
            case 39:
                resId = R.dimen.qb_px_39;
                break;
            // dimen(454) splits as 414 + 40, so dimenValue(40) comes from this case.
            case 40:
                resId = R.dimen.qb_px_40;
                break;
            case 41:
                resId = R.dimen.qb_px_41;
                break;
            case 42:
                resId = R.dimen.qb_px_42;
                break;
            case 43:
                resId = R.dimen.qb_px_43;
                break;
            case 44:
                resId = R.dimen.qb_px_44;
                break;
            case 45:
                resId = R.dimen.qb_px_45;
                break;
            case 46:
                resId = R.dimen.qb_px_46;
                break;
            case 47:
                resId = R.dimen.qb_px_47;
                break;
            // dimen(1290) gives a quotient of 3 (1242) and a remainder of 48, which selects this
            // entry.
            case 48:
                resId = R.dimen.qb_px_48;
                break;
            case 49:
                resId = R.dimen.qb_px_49;
                break;
            // dimen(50) is a direct lookup. dimen(464) reaches the same entry through the
            // remainder 464 - 414 = 50.
            case 50:
                resId = R.dimen.qb_px_50;
                break;
            case 51:
                resId = R.dimen.qb_px_51;
                break;
            case 52:
                resId = R.dimen.qb_px_52;
                break;
            case 53:
                resId = R.dimen.qb_px_53;
                break;
            case 54:
                resId = R.dimen.qb_px_54;
                break;
            case 55:
                resId = R.dimen.qb_px_55;
                break;
            // dimen(884) splits as 2 * 414 + 56, so this case supplies the remainder part.
            case 56:
                resId = R.dimen.qb_px_56;
                break;
            case 57:
                resId = R.dimen.qb_px_57;
                break;
            case 58:
                resId = R.dimen.qb_px_58;
                break;
            case 59:
                resId = R.dimen.qb_px_59;
                break;
            // dimen(474) gives 474 % 414 = 60, so one block plus this entry is returned.
            case 60:
                resId = R.dimen.qb_px_60;
                break;
            case 61:
                resId = R.dimen.qb_px_61;
                break;
            case 62:
                resId = R.dimen.qb_px_62;
                break;
            case 63:
                resId = R.dimen.qb_px_63;
                break;
            // dimen(1306) gives 1306 / 414 = 3 and 1306 % 414 = 64 (1306 - 1242).
            case 64:
                resId = R.dimen.qb_px_64;
                break;
            case 65:
                resId = R.dimen.qb_px_65;
                break;
            case 66:
                resId = R.dimen.qb_px_66;
                break;
            case 67:
                resId = R.dimen.qb_px_67;
                break;
            case 68:
                resId = R.dimen.qb_px_68;
                break;
            case 69:
                resId = R.dimen.qb_px_69;
                break;
            // dimen(484) splits into 414 and 70; the 70 part is looked up here.
            case 70:
                resId = R.dimen.qb_px_70;
                break;
            case 71:
                resId = R.dimen.qb_px_71;
                break;
            // dimen(900) gives a quotient of 2 and a remainder of 72 (900 - 828).
            case 72:
                resId = R.dimen.qb_px_72;
                break;
            case 73:
                resId = R.dimen.qb_px_73;
                break;
            case 74:
                resId = R.dimen.qb_px_74;
                break;
            case 75:
                resId = R.dimen.qb_px_75;
                break;
            case 76:
                resId = R.dimen.qb_px_76;
                break;
            case 77:
                resId = R.dimen.qb_px_77;
                break;
            case 78:
                resId = R.dimen.qb_px_78;
                break;
            case 79:
                resId = R.dimen.qb_px_79;
                break;
            // dimen(494) splits as 414 + 80, so dimenValue(80) is added to one block.
            case 80:
                resId = R.dimen.qb_px_80;
                break;
            case 81:
                resId = R.dimen.qb_px_81;
                break;
            case 82:
                resId = R.dimen.qb_px_82;
                break;
            case 83:
                resId = R.dimen.qb_px_83;
                break;
            case 84:
                resId = R.dimen.qb_px_84;
                break;
            case 85:
                resId = R.dimen.qb_px_85;
                break;
            // dimen(500) gives 500 / 414 = 1 and 500 % 414 = 86, so the result is dimenValue(414)
            // + dimenValue(86).
            case 86:
                resId = R.dimen.qb_px_86;
                break;
            case 87:
                resId = R.dimen.qb_px_87;
                break;
            case 88:
                resId = R.dimen.qb_px_88;
                break;
            case 89:
                resId = R.dimen.qb_px_89;
                break;
            // dimen(504) splits into one block and a remainder of 90 that selects this case.
            case 90:
                resId = R.dimen.qb_px_90;
                break;
            case 91:
                resId = R.dimen.qb_px_91;
                break;
            case 92:
                resId = R.dimen.qb_px_92;
                break;
            case 93:
                resId = R.dimen.qb_px_93;
                break;
            case 94:
                resId = R.dimen.qb_px_94;
                break;
            case 95:
                resId = R.dimen.qb_px_95;
                break;
            // dimen(1752) uses four blocks: 1752 - 1656 = 96 is the remainder looked up here.
            case 96:
                resId = R.dimen.qb_px_96;
                break;
            case 97:
                resId = R.dimen.qb_px_97;
                break;
            case 98:
                resId = R.dimen.qb_px_98;
                break;
            case 99:
                resId = R.dimen.qb_px_99;
                break;
            // dimen(100) is direct. dimen(514) reaches this case as the remainder of 514 - 414.
            case 100:
                resId = R.dimen.qb_px_100;
                break;
            case 101:
                resId = R.dimen.qb_px_101;
                break;
            case 102:
                resId = R.dimen.qb_px_102;
                break;
            case 103:
                resId = R.dimen.qb_px_103;
                break;
            case 104:
                resId = R.dimen.qb_px_104;
                break;
            case 105:
                resId = R.dimen.qb_px_105;
                break;
            case 106:
                resId = R.dimen.qb_px_106;
                break;
            case 107:
                resId = R.dimen.qb_px_107;
                break;
            case 108:
                resId = R.dimen.qb_px_108;
                break;
            case 109:
                resId = R.dimen.qb_px_109;
                break;
            // dimen(524) splits as 414 + 110, so this case gives the remainder size.
            case 110:
                resId = R.dimen.qb_px_110;
                break;
            case 111:
                resId = R.dimen.qb_px_111;
                break;
            case 112:
                resId = R.dimen.qb_px_112;
                break;
            case 113:
                resId = R.dimen.qb_px_113;
                break;
            case 114:
                resId = R.dimen.qb_px_114;
                break;
            case 115:
                resId = R.dimen.qb_px_115;
                break;
            case 116:
                resId = R.dimen.qb_px_116;
                break;
            case 117:
                resId = R.dimen.qb_px_117;
                break;
            case 118:
                resId = R.dimen.qb_px_118;
                break;
            case 119:
                resId = R.dimen.qb_px_119;
                break;
            // dimen(948) gives a quotient of 2 and a remainder of 120 (948 - 828).
            case 120:
                resId = R.dimen.qb_px_120;
                break;
            case 121:
                resId = R.dimen.qb_px_121;
                break;
            case 122:
                resId = R.dimen.qb_px_122;
                break;
            case 123:
                resId = R.dimen.qb_px_123;
                break;
            case 124:
                resId = R.dimen.qb_px_124;
                break;
            case 125:
                resId = R.dimen.qb_px_125;
                break;
            case 126:
                resId = R.dimen.qb_px_126;
                break;
            case 127:
                resId = R.dimen.qb_px_127;
                break;
            // dimen(1370) gives 1370 / 414 = 3 (1242) with remainder 128, which is looked up here.
            case 128:
                resId = R.dimen.qb_px_128;
                break;
            case 129:
                resId = R.dimen.qb_px_129;
                break;
            case 130:
                resId = R.dimen.qb_px_130;
                break;
            case 131:
                resId = R.dimen.qb_px_131;
                break;
            case 132:
                resId = R.dimen.qb_px_132;
                break;
            case 133:
                resId = R.dimen.qb_px_133;
                break;
            case 134:
                resId = R.dimen.qb_px_134;
                break;
            case 135:
                resId = R.dimen.qb_px_135;
                break;
            case 136:
                resId = R.dimen.qb_px_136;
                break;
            case 137:
                resId = R.dimen.qb_px_137;
                break;
            case 138:
                resId = R.dimen.qb_px_138;
                break;
            case 139:
                resId = R.dimen.qb_px_139;
                break;
            // dimen(554) splits into one block of 414 and a remainder of 140.
            case 140:
                resId = R.dimen.qb_px_140;
                break;
            case 141:
                resId = R.dimen.qb_px_141;
                break;
            case 142:
                resId = R.dimen.qb_px_142;
                break;
            case 143:
                resId = R.dimen.qb_px_143;
                break;
            case 144:
                resId = R.dimen.qb_px_144;
                break;
            case 145:
                resId = R.dimen.qb_px_145;
                break;
            case 146:
                resId = R.dimen.qb_px_146;
                break;
            case 147:
                resId = R.dimen.qb_px_147;
                break;
            case 148:
                resId = R.dimen.qb_px_148;
                break;
            case 149:
                resId = R.dimen.qb_px_149;
                break;
            // dimen(564) gives 564 % 414 = 150, so this entry is added to dimenValue(414).
            case 150:
                resId = R.dimen.qb_px_150;
                break;
            case 151:
                resId = R.dimen.qb_px_151;
                break;
            case 152:
                resId = R.dimen.qb_px_152;
                break;
            case 153:
                resId = R.dimen.qb_px_153;
                break;
            case 154:
                resId = R.dimen.qb_px_154;
                break;
            case 155:
                resId = R.dimen.qb_px_155;
                break;
            case 156:
                resId = R.dimen.qb_px_156;
                break;
            case 157:
                resId = R.dimen.qb_px_157;
                break;
            case 158:
                resId = R.dimen.qb_px_158;
                break;
            case 159:
                resId = R.dimen.qb_px_159;
                break;
            // dimen(574) splits as 414 + 160, and the 160 part comes from this case.
            case 160:
                resId = R.dimen.qb_px_160;
                break;
            case 161:
                resId = R.dimen.qb_px_161;
                break;
            case 162:
                resId = R.dimen.qb_px_162;
                break;
            case 163:
                resId = R.dimen.qb_px_163;
                break;
            case 164:
                resId = R.dimen.qb_px_164;
                break;
            case 165:
                resId = R.dimen.qb_px_165;
                break;
            case 166:
                resId = R.dimen.qb_px_166;
                break;
            case 167:
                resId = R.dimen.qb_px_167;
                break;
            case 168:
                resId = R.dimen.qb_px_168;
                break;
            case 169:
                resId = R.dimen.qb_px_169;
                break;
            case 170:
                resId = R.dimen.qb_px_170;
                break;
            case 171:
                resId = R.dimen.qb_px_171;
                break;
            // dimen(1000) lands here: 1000 / 414 = 2 and 1000 % 414 = 172, so two blocks plus this
            // entry are returned.
            case 172:
                resId = R.dimen.qb_px_172;
                break;
            case 173:
                resId = R.dimen.qb_px_173;
                break;
            case 174:
                resId = R.dimen.qb_px_174;
                break;
            case 175:
                resId = R.dimen.qb_px_175;
                break;
            case 176:
                resId = R.dimen.qb_px_176;
                break;
            case 177:
                resId = R.dimen.qb_px_177;
                break;
            case 178:
                resId = R.dimen.qb_px_178;
                break;
            case 179:
                resId = R.dimen.qb_px_179;
                break;
            // dimen(594) gives a remainder of 180 after one block of 414.
            case 180:
                resId = R.dimen.qb_px_180;
                break;
            case 181:
                resId = R.dimen.qb_px_181;
                break;
            case 182:
                resId = R.dimen.qb_px_182;
                break;
            case 183:
                resId = R.dimen.qb_px_183;
                break;
            case 184:
                resId = R.dimen.qb_px_184;
                break;
            case 185:
                resId = R.dimen.qb_px_185;
                break;
            // dimen(600) splits as 414 + 186, so the result is dimenValue(414) + dimenValue(186).
            case 186:
                resId = R.dimen.qb_px_186;
                break;
            case 187:
                resId = R.dimen.qb_px_187;
                break;
            case 188:
                resId = R.dimen.qb_px_188;
                break;
            case 189:
                resId = R.dimen.qb_px_189;
                break;
            case 190:
                resId = R.dimen.qb_px_190;
                break;
            case 191:
                resId = R.dimen.qb_px_191;
                break;
            // dimen(2262) uses five blocks: 5 * 414 = 2070, and 2262 - 2070 = 192 selects this
            // case.
            case 192:
                resId = R.dimen.qb_px_192;
                break;
            case 193:
                resId = R.dimen.qb_px_193;
                break;
            case 194:
                resId = R.dimen.qb_px_194;
                break;
            case 195:
                resId = R.dimen.qb_px_195;
                break;
            case 196:
                resId = R.dimen.qb_px_196;
                break;
            case 197:
                resId = R.dimen.qb_px_197;
                break;
            case 198:
                resId = R.dimen.qb_px_198;
                break;
            case 199:
                resId = R.dimen.qb_px_199;
                break;
            // dimen(200) is direct. dimen(614) reaches this entry through 614 - 414 = 200.
            case 200:
                resId = R.dimen.qb_px_200;
                break;
            case 201:
                resId = R.dimen.qb_px_201;
                break;
            case 202:
                resId = R.dimen.qb_px_202;
                break;
            case 203:
                resId = R.dimen.qb_px_203;
                break;
            case 204:
                resId = R.dimen.qb_px_204;
                break;
            case 205:
                resId = R.dimen.qb_px_205;
                break;
            case 206:
                resId = R.dimen.qb_px_206;
                break;
            case 207:
                resId = R.dimen.qb_px_207;
                break;
            case 208:
                resId = R.dimen.qb_px_208;
                break;
            case 209:
                resId = R.dimen.qb_px_209;
                break;
            // dimen(624) splits as 414 + 210, with the remainder looked up here.
            case 210:
                resId = R.dimen.qb_px_210;
                break;
            case 211:
                resId = R.dimen.qb_px_211;
                break;
            case 212:
                resId = R.dimen.qb_px_212;
                break;
            case 213:
                resId = R.dimen.qb_px_213;
                break;
            case 214:
                resId = R.dimen.qb_px_214;
                break;
            case 215:
                resId = R.dimen.qb_px_215;
                break;
            case 216:
                resId = R.dimen.qb_px_216;
                break;
            case 217:
                resId = R.dimen.qb_px_217;
                break;
            case 218:
                resId = R.dimen.qb_px_218;
                break;
            case 219:
                resId = R.dimen.qb_px_219;
                break;
            case 220:
                resId = R.dimen.qb_px_220;
                break;
            case 221:
                resId = R.dimen.qb_px_221;
                break;
            // dimen(1050) gives a quotient of 2 and a remainder of 222 (1050 - 828).
            case 222:
                resId = R.dimen.qb_px_222;
                break;
            case 223:
                resId = R.dimen.qb_px_223;
                break;
            case 224:
                resId = R.dimen.qb_px_224;
                break;
            case 225:
                resId = R.dimen.qb_px_225;
                break;
            case 226:
                resId = R.dimen.qb_px_226;
                break;
            case 227:
                resId = R.dimen.qb_px_227;
                break;
            case 228:
                resId = R.dimen.qb_px_228;
                break;
            case 229:
                resId = R.dimen.qb_px_229;
                break;
            case 230:
                resId = R.dimen.qb_px_230;
                break;
            case 231:
                resId = R.dimen.qb_px_231;
                break;
            case 232:
                resId = R.dimen.qb_px_232;
                break;
            case 233:
                resId = R.dimen.qb_px_233;
                break;
            case 234:
                resId = R.dimen.qb_px_234;
                break;
            case 235:
                resId = R.dimen.qb_px_235;
                break;
            // dimen(650) gives 650 % 414 = 236, so one block plus this case is returned.
            case 236:
                resId = R.dimen.qb_px_236;
                break;
            case 237:
                resId = R.dimen.qb_px_237;
                break;
            case 238:
                resId = R.dimen.qb_px_238;
                break;
            case 239:
                resId = R.dimen.qb_px_239;
                break;
            case 240:
                resId = R.dimen.qb_px_240;
                break;
            case 241:
                resId = R.dimen.qb_px_241;
                break;
            case 242:
                resId = R.dimen.qb_px_242;
                break;
            case 243:
                resId = R.dimen.qb_px_243;
                break;
            case 244:
                resId = R.dimen.qb_px_244;
                break;
            case 245:
                resId = R.dimen.qb_px_245;
                break;
            case 246:
                resId = R.dimen.qb_px_246;
                break;
            case 247:
                resId = R.dimen.qb_px_247;
                break;
            case 248:
                resId = R.dimen.qb_px_248;
                break;
            case 249:
                resId = R.dimen.qb_px_249;
                break;
            // dimen(664) splits into 414 and 250, and the 250 part comes from here.
            case 250:
                resId = R.dimen.qb_px_250;
                break;
            case 251:
                resId = R.dimen.qb_px_251;
                break;
            case 252:
                resId = R.dimen.qb_px_252;
                break;
            case 253:
                resId = R.dimen.qb_px_253;
                break;
            case 254:
                resId = R.dimen.qb_px_254;
                break;
            case 255:
                resId = R.dimen.qb_px_255;
                break;
            // dimen(670) gives a remainder of 256 after one block of 414.
            case 256:
                resId = R.dimen.qb_px_256;
                break;
            case 257:
                resId = R.dimen.qb_px_257;
                break;
            case 258:
                resId = R.dimen.qb_px_258;
                break;
            case 259:
                resId = R.dimen.qb_px_259;
                break;
            case 260:
                resId = R.dimen.qb_px_260;
                break;
            case 261:
                resId = R.dimen.qb_px_261;
                break;
            case 262:
                resId = R.dimen.qb_px_262;
                break;
            case 263:
                resId = R.dimen.qb_px_263;
                break;
            // dimen(1920) uses four blocks: 1920 - 1656 = 264 selects this entry.
            case 264:
                resId = R.dimen.qb_px_264;
                break;
            case 265:
                resId = R.dimen.qb_px_265;
                break;
            case 266:
                resId = R.dimen.qb_px_266;
                break;
            case 267:
                resId = R.dimen.qb_px_267;
                break;
            case 268:
                resId = R.dimen.qb_px_268;
                break;
            case 269:
                resId = R.dimen.qb_px_269;
                break;
            case 270:
                resId = R.dimen.qb_px_270;
                break;
            case 271:
                resId = R.dimen.qb_px_271;
                break;
            // dimen(1100) gives 1100 / 414 = 2 and 1100 % 414 = 272.
            case 272:
                resId = R.dimen.qb_px_272;
                break;
            case 273:
                resId = R.dimen.qb_px_273;
                break;
            case 274:
                resId = R.dimen.qb_px_274;
                break;
            case 275:
                resId = R.dimen.qb_px_275;
                break;
            case 276:
                resId = R.dimen.qb_px_276;
                break;
            case 277:
                resId = R.dimen.qb_px_277;
                break;
            case 278:
                resId = R.dimen.qb_px_278;
                break;
            case 279:
                resId = R.dimen.qb_px_279;
                break;
            case 280:
                resId = R.dimen.qb_px_280;
                break;
            case 281:
                resId = R.dimen.qb_px_281;
                break;
            case 282:
                resId = R.dimen.qb_px_282;
                break;
            case 283:
                resId = R.dimen.qb_px_283;
                break;
            case 284:
                resId = R.dimen.qb_px_284;
                break;
            case 285:
                resId = R.dimen.qb_px_285;
                break;
            // dimen(700) splits as 414 + 286, so this case supplies the remainder size.
            case 286:
                resId = R.dimen.qb_px_286;
                break;
            case 287:
                resId = R.dimen.qb_px_287;
                break;
            case 288:
                resId = R.dimen.qb_px_288;
                break;
            case 289:
                resId = R.dimen.qb_px_289;
                break;
            case 290:
                resId = R.dimen.qb_px_290;
                break;
            case 291:
                resId = R.dimen.qb_px_291;
                break;
            case 292:
                resId = R.dimen.qb_px_292;
                break;
            case 293:
                resId = R.dimen.qb_px_293;
                break;
            case 294:
                resId = R.dimen.qb_px_294;
                break;
            case 295:
                resId = R.dimen.qb_px_295;
                break;
            case 296:
                resId = R.dimen.qb_px_296;
                break;
            case 297:
                resId = R.dimen.qb_px_297;
                break;
            case 298:
                resId = R.dimen.qb_px_298;
                break;
            case 299:
                resId = R.dimen.qb_px_299;
                break;
            // dimen(300) is direct. dimen(714) reaches the same case through 714 - 414 = 300.
            case 300:
                resId = R.dimen.qb_px_300;
                break;
            case 301:
                resId = R.dimen.qb_px_301;
                break;
            case 302:
                resId = R.dimen.qb_px_302;
                break;
            case 303:
                resId = R.dimen.qb_px_303;
                break;
            case 304:
                resId = R.dimen.qb_px_304;
                break;
            case 305:
                resId = R.dimen.qb_px_305;
                break;
            case 306:
                resId = R.dimen.qb_px_306;
                break;
            case 307:
                resId = R.dimen.qb_px_307;
                break;
            case 308:
                resId = R.dimen.qb_px_308;
                break;
            case 309:
                resId = R.dimen.qb_px_309;
                break;
            case 310:
                resId = R.dimen.qb_px_310;
                break;
            case 311:
                resId = R.dimen.qb_px_311;
                break;
            // dimen(1140) gives a quotient of 2 (828) and a remainder of 312.
            case 312:
                resId = R.dimen.qb_px_312;
                break;
            case 313:
                resId = R.dimen.qb_px_313;
                break;
            case 314:
                resId = R.dimen.qb_px_314;
                break;
            case 315:
                resId = R.dimen.qb_px_315;
                break;
            case 316:
                resId = R.dimen.qb_px_316;
                break;
            case 317:
                resId = R.dimen.qb_px_317;
                break;
            case 318:
                resId = R.dimen.qb_px_318;
                break;
            case 319:
                resId = R.dimen.qb_px_319;
                break;
            // dimen(734) splits into one block and a remainder of 320.
            case 320:
                resId = R.dimen.qb_px_320;
                break;
            case 321:
                resId = R.dimen.qb_px_321;
                break;
            case 322:
                resId = R.dimen.qb_px_322;
                break;
            case 323:
                resId = R.dimen.qb_px_323;
                break;
            case 324:
                resId = R.dimen.qb_px_324;
                break;
            case 325:
                resId = R.dimen.qb_px_325;
                break;
            case 326:
                resId = R.dimen.qb_px_326;
                break;
            case 327:
                resId = R.dimen.qb_px_327;
                break;
            case 328:
                resId = R.dimen.qb_px_328;
                break;
            case 329:
                resId = R.dimen.qb_px_329;
                break;
            case 330:
                resId = R.dimen.qb_px_330;
                break;
            case 331:
                resId = R.dimen.qb_px_331;
                break;
            case 332:
                resId = R.dimen.qb_px_332;
                break;
            case 333:
                resId = R.dimen.qb_px_333;
                break;
            case 334:
                resId = R.dimen.qb_px_334;
                break;
            case 335:
                resId = R.dimen.qb_px_335;
                break;
            // dimen(750) gives 750 % 414 = 336, so the result is dimenValue(414) +
            // dimenValue(336).
            case 336:
                resId = R.dimen.qb_px_336;
                break;
            case 337:
                resId = R.dimen.qb_px_337;
                break;
            case 338:
                resId = R.dimen.qb_px_338;
                break;
            case 339:
                resId = R.dimen.qb_px_339;
                break;
            case 340:
                resId = R.dimen.qb_px_340;
                break;
            case 341:
                resId = R.dimen.qb_px_341;
                break;
            case 342:
                resId = R.dimen.qb_px_342;
                break;
            case 343:
                resId = R.dimen.qb_px_343;
                break;
            // dimen(2000) uses four blocks: 2000 - 1656 = 344 is the remainder looked up here.
            case 344:
                resId = R.dimen.qb_px_344;
                break;
            case 345:
                resId = R.dimen.qb_px_345;
                break;
            case 346:
                resId = R.dimen.qb_px_346;
                break;
            case 347:
                resId = R.dimen.qb_px_347;
                break;
            case 348:
                resId = R.dimen.qb_px_348;
                break;
            case 349:
                resId = R.dimen.qb_px_349;
                break;
            case 350:
                resId = R.dimen.qb_px_350;
                break;
            case 351:
                resId = R.dimen.qb_px_351;
                break;
            case 352:
                resId = R.dimen.qb_px_352;
                break;
            case 353:
                resId = R.dimen.qb_px_353;
                break;
            case 354:
                resId = R.dimen.qb_px_354;
                break;
            case 355:
                resId = R.dimen.qb_px_355;
                break;
            case 356:
                resId = R.dimen.qb_px_356;
                break;
            case 357:
                resId = R.dimen.qb_px_357;
                break;
            case 358:
                resId = R.dimen.qb_px_358;
                break;
            case 359:
                resId = R.dimen.qb_px_359;
                break;
            // dimen(774) splits as 414 + 360, with 360 taken from this entry.
            case 360:
                resId = R.dimen.qb_px_360;
                break;
            case 361:
                resId = R.dimen.qb_px_361;
                break;
            case 362:
                resId = R.dimen.qb_px_362;
                break;
            case 363:
                resId = R.dimen.qb_px_363;
                break;
            case 364:
                resId = R.dimen.qb_px_364;
                break;
            case 365:
                resId = R.dimen.qb_px_365;
                break;
            case 366:
                resId = R.dimen.qb_px_366;
                break;
            case 367:
                resId = R.dimen.qb_px_367;
                break;
            case 368:
                resId = R.dimen.qb_px_368;
                break;
            case 369:
                resId = R.dimen.qb_px_369;
                break;
            case 370:
                resId = R.dimen.qb_px_370;
                break;
            case 371:
                resId = R.dimen.qb_px_371;
                break;
            // dimen(1200) gives 1200 / 414 = 2 and 1200 % 414 = 372.
            case 372:
                resId = R.dimen.qb_px_372;
                break;
            case 373:
                resId = R.dimen.qb_px_373;
                break;
            case 374:
                resId = R.dimen.qb_px_374;
                break;
            // dimen(375) is a direct lookup. dimen(789) reaches the same entry as the remainder
            // after one block (789 - 414 = 375).
            case 375:
                resId = R.dimen.qb_px_375;
                break;
            case 376:
                resId = R.dimen.qb_px_376;
                break;
            case 377:
                resId = R.dimen.qb_px_377;
                break;
            case 378:
                resId = R.dimen.qb_px_378;
                break;
            case 379:
                resId = R.dimen.qb_px_379;
                break;
            case 380:
                resId = R.dimen.qb_px_380;
                break;
            case 381:
                resId = R.dimen.qb_px_381;
                break;
            case 382:
                resId = R.dimen.qb_px_382;
                break;
            case 383:
                resId = R.dimen.qb_px_383;
                break;
            case 384:
                resId = R.dimen.qb_px_384;
                break;
            case 385:
                resId = R.dimen.qb_px_385;
                break;
            // dimen(800) splits as 414 + 386, so this case gives the remainder size.
            case 386:
                resId = R.dimen.qb_px_386;
                break;
            case 387:
                resId = R.dimen.qb_px_387;
                break;
            case 388:
                resId = R.dimen.qb_px_388;
                break;
            case 389:
                resId = R.dimen.qb_px_389;
                break;
            // dimen(804) gives a remainder of 390 after one block of 414.
            case 390:
                resId = R.dimen.qb_px_390;
                break;
            case 391:
                resId = R.dimen.qb_px_391;
                break;
            case 392:
                resId = R.dimen.qb_px_392;
                break;
            case 393:
                resId = R.dimen.qb_px_393;
                break;
            case 394:
                resId = R.dimen.qb_px_394;
                break;
            case 395:
                resId = R.dimen.qb_px_395;
                break;
            case 396:
                resId = R.dimen.qb_px_396;
                break;
            case 397:
                resId = R.dimen.qb_px_397;
                break;
            case 398:
                resId = R.dimen.qb_px_398;
                break;
            case 399:
                resId = R.dimen.qb_px_399;
                break;
            // dimen(1228) gives a quotient of 2 (828) and a remainder of 400.
            case 400:
                resId = R.dimen.qb_px_400;
                break;
            case 401:
                resId = R.dimen.qb_px_401;
                break;
            case 402:
                resId = R.dimen.qb_px_402;
                break;
            case 403:
                resId = R.dimen.qb_px_403;
                break;
            case 404:
                resId = R.dimen.qb_px_404;
                break;
            case 405:
                resId = R.dimen.qb_px_405;
                break;
            case 406:
                resId = R.dimen.qb_px_406;
                break;
            case 407:
                resId = R.dimen.qb_px_407;
                break;
            case 408:
                resId = R.dimen.qb_px_408;
                break;
            case 409:
                resId = R.dimen.qb_px_409;
                break;
            // dimen(2066) uses four blocks: 2066 - 1656 = 410 selects this case.
            case 410:
                resId = R.dimen.qb_px_410;
                break;
            case 411:
                resId = R.dimen.qb_px_411;
                break;
            case 412:
                resId = R.dimen.qb_px_412;
                break;
            // This is the largest remainder the split can produce. dimen(827) gives 827 / 414 = 1
            // and 827 % 414 = 413, one short of the exact multiple 828, which would fall back to
            // case 0.
            case 413:
                resId = R.dimen.qb_px_413;
                break;
            // Reached directly only by dimen(414), since a remainder is always below 414. Every
            // input above 414 also uses it, as the block size multiplied by the quotient.
            case 414:
                resId = R.dimen.qb_px_414;
                break;
        }
        // The result is used as an id by dimenValue. Within 0 to 414 it is always the qb_px entry
        // for that number.
        return resId;
    }
}
