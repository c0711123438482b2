/*
 * Turns an integer into one of 172 numbered mipmap resource ids through a single switch. Each
 * value from -40 to 130 has its own id, following the rule index = value + 41. Every other value
 * shares the last id. The class holds no state, so any instance gives the same answer for the same
 * input, and both constructors do nothing.
 */
package app.core;

import androidx.annotation.DrawableRes;
import live.weather.vitality.local.channel.forecast.R;

public final class NumberIconProvider {
   public NumberIconProvider() {
   }

   // Maps values from -40 to 130 to their number drawable; any other value gets the last one.
   @DrawableRes
   public final int getIconResource(int value) {
      // The cases run in steps of one with no gaps, so each in-range input lands on exactly one
      // case. Keep the value + 41 rule when editing a case, or that value no longer matches the
      // rest of the table.
      switch (value) {
            // Lowest mapped value: -40 + 41 = 1.
            case -40: return R.mipmap.drawable_number_1;
            case -39: return R.mipmap.drawable_number_2;
            case -38: return R.mipmap.drawable_number_3;
            case -37: return R.mipmap.drawable_number_4;
            case -36: return R.mipmap.drawable_number_5;
            case -35: return R.mipmap.drawable_number_6;
            case -34: return R.mipmap.drawable_number_7;
            case -33: return R.mipmap.drawable_number_8;
            case -32: return R.mipmap.drawable_number_9;
            case -31: return R.mipmap.drawable_number_10;
            case -30: return R.mipmap.drawable_number_11;
            case -29: return R.mipmap.drawable_number_12;
            case -28: return R.mipmap.drawable_number_13;
            case -27: return R.mipmap.drawable_number_14;
            case -26: return R.mipmap.drawable_number_15;
            case -25: return R.mipmap.drawable_number_16;
            case -24: return R.mipmap.drawable_number_17;
            case -23: return R.mipmap.drawable_number_18;
            case -22: return R.mipmap.drawable_number_19;
            case -21: return R.mipmap.drawable_number_20;
            // Example: -20 + 41 = 21.
            case -20: return R.mipmap.drawable_number_21;
            case -19: return R.mipmap.drawable_number_22;
            case -18: return R.mipmap.drawable_number_23;
            case -17: return R.mipmap.drawable_number_24;
            case -16: return R.mipmap.drawable_number_25;
            case -15: return R.mipmap.drawable_number_26;
            case -14: return R.mipmap.drawable_number_27;
            case -13: return R.mipmap.drawable_number_28;
            case -12: return R.mipmap.drawable_number_29;
            case -11: return R.mipmap.drawable_number_30;
            case -10: return R.mipmap.drawable_number_31;
            case -9: return R.mipmap.drawable_number_32;
            case -8: return R.mipmap.drawable_number_33;
            case -7: return R.mipmap.drawable_number_34;
            case -6: return R.mipmap.drawable_number_35;
            case -5: return R.mipmap.drawable_number_36;
            case -4: return R.mipmap.drawable_number_37;
            case -3: return R.mipmap.drawable_number_38;
            case -2: return R.mipmap.drawable_number_39;
            // Last negative value: -1 + 41 = 40, so the 40 negative values use indices 1 to 40.
            case -1: return R.mipmap.drawable_number_40;
            // Zero sits at 0 + 41 = 41, between the negative and positive blocks.
            case 0: return R.mipmap.drawable_number_41;
            // Positive values start here: 1 + 41 = 42.
            case 1: return R.mipmap.drawable_number_42;
            case 2: return R.mipmap.drawable_number_43;
            case 3: return R.mipmap.drawable_number_44;
            case 4: return R.mipmap.drawable_number_45;
            case 5: return R.mipmap.drawable_number_46;
            case 6: return R.mipmap.drawable_number_47;
            case 7: return R.mipmap.drawable_number_48;
            case 8: return R.mipmap.drawable_number_49;
            case 9: return R.mipmap.drawable_number_50;
            case 10: return R.mipmap.drawable_number_51;
            case 11: return R.mipmap.drawable_number_52;
            case 12: return R.mipmap.drawable_number_53;
            case 13: return R.mipmap.drawable_number_54;
            case 14: return R.mipmap.drawable_number_55;
            case 15: return R.mipmap.drawable_number_56;
            case 16: return R.mipmap.drawable_number_57;
            case 17: return R.mipmap.drawable_number_58;
            case 18: return R.mipmap.drawable_number_59;
            case 19: return R.mipmap.drawable_number_60;
            // Example: 20 + 41 = 61.
            case 20: return R.mipmap.drawable_number_61;
            case 21: return R.mipmap.drawable_number_62;
            case 22: return R.mipmap.drawable_number_63;
            case 23: return R.mipmap.drawable_number_64;
            case 24: return R.mipmap.drawable_number_65;
            case 25: return R.mipmap.drawable_number_66;
            case 26: return R.mipmap.drawable_number_67;
            case 27: return R.mipmap.drawable_number_68;
            case 28: return R.mipmap.drawable_number_69;
            case 29: return R.mipmap.drawable_number_70;
            case 30: return R.mipmap.drawable_number_71;
            case 31: return R.mipmap.drawable_number_72;
            case 32: return R.mipmap.drawable_number_73;
            case 33: return R.mipmap.drawable_number_74;
            case 34: return R.mipmap.drawable_number_75;
            case 35: return R.mipmap.drawable_number_76;
            case 36: return R.mipmap.drawable_number_77;
            case 37: return R.mipmap.drawable_number_78;
            case 38: return R.mipmap.drawable_number_79;
            case 39: return R.mipmap.drawable_number_80;
            case 40: return R.mipmap.drawable_number_81;
            case 41: return R.mipmap.drawable_number_82;
            case 42: return R.mipmap.drawable_number_83;
            case 43: return R.mipmap.drawable_number_84;
            case 44: return R.mipmap.drawable_number_85;
            case 45: return R.mipmap.drawable_number_86;
            case 46: return R.mipmap.drawable_number_87;
            case 47: return R.mipmap.drawable_number_88;
            case 48: return R.mipmap.drawable_number_89;
            case 49: return R.mipmap.drawable_number_90;
            // Example: 50 + 41 = 91.
            case 50: return R.mipmap.drawable_number_91;
            case 51: return R.mipmap.drawable_number_92;
            case 52: return R.mipmap.drawable_number_93;
            case 53: return R.mipmap.drawable_number_94;
            case 54: return R.mipmap.drawable_number_95;
            case 55: return R.mipmap.drawable_number_96;
            case 56: return R.mipmap.drawable_number_97;
            case 57: return R.mipmap.drawable_number_98;
            case 58: return R.mipmap.drawable_number_99;
            case 59: return R.mipmap.drawable_number_100;
            case 60: return R.mipmap.drawable_number_101;
            case 61: return R.mipmap.drawable_number_102;
            case 62: return R.mipmap.drawable_number_103;
            case 63: return R.mipmap.drawable_number_104;
            case 64: return R.mipmap.drawable_number_105;
            case 65: return R.mipmap.drawable_number_106;
            case 66: return R.mipmap.drawable_number_107;
            case 67: return R.mipmap.drawable_number_108;
            case 68: return R.mipmap.drawable_number_109;
            case 69: return R.mipmap.drawable_number_110;
            case 70: return R.mipmap.drawable_number_111;
            case 71: return R.mipmap.drawable_number_112;
            case 72: return R.mipmap.drawable_number_113;
            case 73: return R.mipmap.drawable_number_114;
            case 74: return R.mipmap.drawable_number_115;
            case 75: return R.mipmap.drawable_number_116;
            case 76: return R.mipmap.drawable_number_117;
            case 77: return R.mipmap.drawable_number_118;
            case 78: return R.mipmap.drawable_number_119;
            case 79: return R.mipmap.drawable_number_120;
            // Example: 80 + 41 = 121.
            case 80: return R.mipmap.drawable_number_121;
            case 81: return R.mipmap.drawable_number_122;
            case 82: return R.mipmap.drawable_number_123;
            case 83: return R.mipmap.drawable_number_124;
            case 84: return R.mipmap.drawable_number_125;
            case 85: return R.mipmap.drawable_number_126;
            case 86: return R.mipmap.drawable_number_127;
            case 87: return R.mipmap.drawable_number_128;
            case 88: return R.mipmap.drawable_number_129;
            case 89: return R.mipmap.drawable_number_130;
            case 90: return R.mipmap.drawable_number_131;
            case 91: return R.mipmap.drawable_number_132;
            case 92: return R.mipmap.drawable_number_133;
            case 93: return R.mipmap.drawable_number_134;
            case 94: return R.mipmap.drawable_number_135;
            case 95: return R.mipmap.drawable_number_136;
            case 96: return R.mipmap.drawable_number_137;
            case 97: return R.mipmap.drawable_number_138;
            case 98: return R.mipmap.drawable_number_139;
            case 99: return R.mipmap.drawable_number_140;
            case 100: return R.mipmap.drawable_number_141;
            case 101: return R.mipmap.drawable_number_142;
            case 102: return R.mipmap.drawable_number_143;
            case 103: return R.mipmap.drawable_number_144;
            case 104: return R.mipmap.drawable_number_145;
            case 105: return R.mipmap.drawable_number_146;
            case 106: return R.mipmap.drawable_number_147;
            case 107: return R.mipmap.drawable_number_148;
            case 108: return R.mipmap.drawable_number_149;
            case 109: return R.mipmap.drawable_number_150;
            // Example: 110 + 41 = 151.
            case 110: return R.mipmap.drawable_number_151;
            case 111: return R.mipmap.drawable_number_152;
            case 112: return R.mipmap.drawable_number_153;
            case 113: return R.mipmap.drawable_number_154;
            case 114: return R.mipmap.drawable_number_155;
            case 115: return R.mipmap.drawable_number_156;
            case 116: return R.mipmap.drawable_number_157;
            case 117: return R.mipmap.drawable_number_158;
            case 118: return R.mipmap.drawable_number_159;
            case 119: return R.mipmap.drawable_number_160;
            case 120: return R.mipmap.drawable_number_161;
            case 121: return R.mipmap.drawable_number_162;
            case 122: return R.mipmap.drawable_number_163;
            case 123: return R.mipmap.drawable_number_164;
            case 124: return R.mipmap.drawable_number_165;
            case 125: return R.mipmap.drawable_number_166;
            case 126: return R.mipmap.drawable_number_167;
            case 127: return R.mipmap.drawable_number_168;
            case 128: return R.mipmap.drawable_number_169;
            case 129: return R.mipmap.drawable_number_170;
            // Highest mapped value: 130 + 41 = 171, so the 171 values from -40 to 130 fill indices
            // 1 to 171.
            case 130: return R.mipmap.drawable_number_171;
            // Every input outside -40 to 130 returns index 172, for example -41, 131 or
            // Integer.MIN_VALUE. Out-of-range values never throw, but callers cannot tell them
            // apart by the result.
            default: return R.mipmap.drawable_number_172;
      }
   }

   /**
    * Takes an int that it ignores and builds the same stateless object as the no-argument
    * constructor.
    */
   public NumberIconProvider(int i) {
   }
}
