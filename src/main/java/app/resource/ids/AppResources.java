/*
 * Groups integer resource ids by kind into nested classes of constants, and in StyleableIds pairs
 * arrays of attribute ids with index constants that name positions in them. Apart from the arrays,
 * every value is a compile-time constant, so callers compile the number in and see a changed value
 * only after they are rebuilt. Within each group the numbered names follow ascending values.
 * Several values recur across groups, for example ATTR_1 is also an entry of ThemeAttrs.
 */
package app.resource.ids;

public final class AppResources {

  /**
   * Attribute ids; several reappear as StyleableIds array entries, ATTR_3 to ATTR_8 in
   * ColorStateAttrs and ATTR_2 plus ATTR_9 to ATTR_12 in TextAppearanceAttrs, so a change here has
   * to be matched there.
   */
  public static final class AttrIds {

    /**
     * Also the entry of ThemeAttrs at position THEME_ATTRS_3.
     */
    public static final int ATTR_1 = 2130968635;
    public static final int ATTR_2 = 2130969153;
    public static final int ATTR_3 = 2130969155;
    public static final int ATTR_4 = 2130969156;
    public static final int ATTR_5 = 2130969158;
    public static final int ATTR_6 = 2130969159;
    public static final int ATTR_7 = 2130969160;
    public static final int ATTR_8 = 2130969161;
    public static final int ATTR_9 = 2130969163;
    public static final int ATTR_10 = 2130969164;
    public static final int ATTR_11 = 2130969165;
    public static final int ATTR_12 = 2130969921;
  }

  public static final class ColorIds {

    public static final int COLOR_1 = 2131100481;
    public static final int COLOR_2 = 2131100482;
    public static final int COLOR_3 = 2131100500;
    public static final int COLOR_4 = 2131100502;
  }

  public static final class DimenIds {

    /**
     * DIMEN_1 to DIMEN_7 are seven consecutive values and DIMEN_8 to DIMEN_22 fifteen more
     * starting at 2131165969, so the number in a name is not an offset from DIMEN_1.
     */
    public static final int DIMEN_1 = 2131165272;
    public static final int DIMEN_2 = 2131165273;
    public static final int DIMEN_3 = 2131165274;
    public static final int DIMEN_4 = 2131165275;
    public static final int DIMEN_5 = 2131165276;
    public static final int DIMEN_6 = 2131165277;
    public static final int DIMEN_7 = 2131165278;
    public static final int DIMEN_8 = 2131165969;
    public static final int DIMEN_9 = 2131165970;
    public static final int DIMEN_10 = 2131165971;
    public static final int DIMEN_11 = 2131165972;
    public static final int DIMEN_12 = 2131165973;
    public static final int DIMEN_13 = 2131165974;
    public static final int DIMEN_14 = 2131165975;
    public static final int DIMEN_15 = 2131165976;
    public static final int DIMEN_16 = 2131165977;
    public static final int DIMEN_17 = 2131165978;
    public static final int DIMEN_18 = 2131165979;
    public static final int DIMEN_19 = 2131165980;
    public static final int DIMEN_20 = 2131165981;
    public static final int DIMEN_21 = 2131165982;
    public static final int DIMEN_22 = 2131165983;
  }

  public static final class DrawableIds {

    /**
     * DRAWABLE_1 to DRAWABLE_8 are consecutive; the run then skips 2131231159, resumes for
     * DRAWABLE_9 to DRAWABLE_11, and DRAWABLE_12 stands apart at 2131231170.
     */
    public static final int DRAWABLE_1 = 2131231151;
    public static final int DRAWABLE_2 = 2131231152;
    public static final int DRAWABLE_3 = 2131231153;
    public static final int DRAWABLE_4 = 2131231154;
    public static final int DRAWABLE_5 = 2131231155;
    public static final int DRAWABLE_6 = 2131231156;
    public static final int DRAWABLE_7 = 2131231157;
    public static final int DRAWABLE_8 = 2131231158;
    public static final int DRAWABLE_9 = 2131231160;
    public static final int DRAWABLE_10 = 2131231161;
    public static final int DRAWABLE_11 = 2131231162;
    public static final int DRAWABLE_12 = 2131231170;
  }

  /**
   * Every value here also appears in PelvoTia.LibViewIds under a higher number; VIEW_1 here is
   * VIEW_34 there.
   */
  public static final class ViewIds {

    public static final int VIEW_1 = 2131361867;
    public static final int VIEW_2 = 2131361869;
    public static final int VIEW_3 = 2131361870;
    public static final int VIEW_4 = 2131361876;
    public static final int VIEW_5 = 2131361877;
    public static final int VIEW_6 = 2131361905;
    public static final int VIEW_7 = 2131361918;
    public static final int VIEW_8 = 2131361974;
    public static final int VIEW_9 = 2131362087;
    public static final int VIEW_10 = 2131362125;
    public static final int VIEW_11 = 2131362129;
    public static final int VIEW_12 = 2131362197;
    public static final int VIEW_13 = 2131362201;
    public static final int VIEW_14 = 2131362260;
    public static final int VIEW_15 = 2131362261;
    public static final int VIEW_16 = 2131362446;
    public static final int VIEW_17 = 2131362448;
    public static final int VIEW_18 = 2131362450;
    public static final int VIEW_19 = 2131362451;
    public static final int VIEW_20 = 2131362521;
    public static final int VIEW_21 = 2131362522;
    public static final int VIEW_22 = 2131362653;
    public static final int VIEW_23 = 2131362654;
    public static final int VIEW_24 = 2131362655;
    public static final int VIEW_25 = 2131362664;
    public static final int VIEW_26 = 2131362665;
    public static final int VIEW_27 = 2131362681;
    public static final int VIEW_28 = 2131362688;
  }

  public static final class IntegerIds {

    public static final int INTEGER_1 = 2131427396;
  }

  /**
   * LAYOUT_1 to LAYOUT_6 hold the same values as PelvoTia.LibLayoutIds LAYOUT_2 to LAYOUT_7; that
   * class adds one lower id ahead of them.
   */
  public static final class LayoutIds {

    public static final int LAYOUT_1 = 2131558616;
    public static final int LAYOUT_2 = 2131558617;
    public static final int LAYOUT_3 = 2131558627;
    public static final int LAYOUT_4 = 2131558628;
    public static final int LAYOUT_5 = 2131558629;
    public static final int LAYOUT_6 = 2131558630;
  }

  public static final class StringIds {

    public static final int STRING_1 = 2131951864;
  }

  /**
   * STYLE_1 to STYLE_5 are one consecutive run and STYLE_6 and STYLE_7 a second.
   */
  public static final class StyleIds {

    public static final int STYLE_1 = 2132017664;
    public static final int STYLE_2 = 2132017665;
    public static final int STYLE_3 = 2132017666;
    public static final int STYLE_4 = 2132017667;
    public static final int STYLE_5 = 2132017668;
    public static final int STYLE_6 = 2132018041;
    public static final int STYLE_7 = 2132018042;
  }

  /**
   * Each int array lists attribute ids, and each group of index constants, named after its array,
   * gives positions 0 up to that array's length minus one. A constant used with another group's
   * array reads a different attribute or runs past the end; THEME_ATTRS_4 is 4, so using it on the
   * two-entry ImageViewAttrs throws ArrayIndexOutOfBoundsException.
   */
  public static final class StyleableIds {

    /**
     * Declared above the array it indexes while its siblings follow it; the placement has no
     * effect because all are constants.
     */
    public static final int VIEW_GROUP_ATTRS_0 = 0;
    /**
     * Twelve entries in ascending order, read through VIEW_GROUP_ATTRS_0 to VIEW_GROUP_ATTRS_11;
     * inserting an entry shifts every later position, so each index constant after it must rise by
     * one.
     */
    public static final int[] ViewGroupAttrs =
        new int[] {
          16843165,
          16843166,
          16843169,
          16843170,
          16843171,
          16843172,
          16843265,
          16843275,
          16844048,
          16844049,
          16844050,
          16844051,
        };
    public static final int VIEW_GROUP_ATTRS_1 = 1;
    public static final int VIEW_GROUP_ATTRS_2 = 2;
    public static final int VIEW_GROUP_ATTRS_3 = 3;
    public static final int VIEW_GROUP_ATTRS_4 = 4;
    public static final int VIEW_GROUP_ATTRS_5 = 5;
    public static final int VIEW_GROUP_ATTRS_6 = 6;
    public static final int VIEW_GROUP_ATTRS_7 = 7;
    public static final int VIEW_GROUP_ATTRS_8 = 8;
    public static final int VIEW_GROUP_ATTRS_9 = 9;
    public static final int VIEW_GROUP_ATTRS_10 = 10;
    public static final int VIEW_GROUP_ATTRS_11 = 11;

    public static final int IMAGE_VIEW_ATTRS_0 = 0;
    /**
     * Two entries; position IMAGE_VIEW_ATTRS_0 holds 16843173, which is also the first entry of
     * ThemeAttrs.
     */
    public static final int[] ImageViewAttrs =
        new int[] {16843173, 16844052};
    public static final int IMAGE_VIEW_ATTRS_1 = 1;

    public static final int THEME_ATTRS_0 = 0;
    public static final int THEME_ATTRS_1 = 1;
    public static final int THEME_ATTRS_2 = 2;
    public static final int THEME_ATTRS_3 = 3;
    public static final int THEME_ATTRS_4 = 4;
    /**
     * Ascending entries from two ranges: position THEME_ATTRS_3 holds 2130968635, which is
     * AttrIds.ATTR_1, while 2130969273 at THEME_ATTRS_4 has no AttrIds name.
     */
    public static final int[] ThemeAttrs =
        new int[] {
          16843173,
          16843551,
          16844359,
          2130968635,
          2130969273,
        };

    public static final int COLOR_STATE_ATTRS_0 = 0;
    public static final int COLOR_STATE_ATTRS_1 = 1;
    public static final int COLOR_STATE_ATTRS_2 = 2;
    public static final int COLOR_STATE_ATTRS_3 = 3;
    public static final int COLOR_STATE_ATTRS_4 = 4;
    public static final int COLOR_STATE_ATTRS_5 = 5;
    public static final int COLOR_STATE_ATTRS_6 = 6;
    public static final int COLOR_STATE_ATTRS_7 = 7;
    /**
     * Eight ascending ids; six match AttrIds.ATTR_3 to ATTR_8, while 2130969157 at
     * COLOR_STATE_ATTRS_2 and 2130969162 at COLOR_STATE_ATTRS_7 have no AttrIds name. For example,
     * position COLOR_STATE_ATTRS_3 holds 2130969158, which is ATTR_5.
     */
    public static final int[] ColorStateAttrs =
        new int[] {
          2130969155,
          2130969156,
          2130969157,
          2130969158,
          2130969159,
          2130969160,
          2130969161,
          2130969162,
        };

    public static final int TEXT_APPEARANCE_ATTRS_0 = 0;
    public static final int TEXT_APPEARANCE_ATTRS_1 = 1;
    public static final int TEXT_APPEARANCE_ATTRS_2 = 2;
    public static final int TEXT_APPEARANCE_ATTRS_3 = 3;
    public static final int TEXT_APPEARANCE_ATTRS_4 = 4;
    public static final int TEXT_APPEARANCE_ATTRS_5 = 5;
    public static final int TEXT_APPEARANCE_ATTRS_6 = 6;
    public static final int TEXT_APPEARANCE_ATTRS_7 = 7;
    public static final int TEXT_APPEARANCE_ATTRS_8 = 8;
    public static final int TEXT_APPEARANCE_ATTRS_9 = 9;
    /**
     * Ten ascending ids: five from the lower range, then at TEXT_APPEARANCE_ATTRS_5 to
     * TEXT_APPEARANCE_ATTRS_9 the values of ATTR_2 and ATTR_9 to ATTR_12.
     */
    public static final int[] TextAppearanceAttrs =
        new int[] {
          16844082,
          16844083,
          16844095,
          16844143,
          16844144,
          2130969153,
          2130969163,
          2130969164,
          2130969165,
          2130969921,
        };

  }
}
