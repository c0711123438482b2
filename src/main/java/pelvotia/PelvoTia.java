/*
 * Holds a second set of resource ids in the same shape as app.resource.ids.AppResources, under
 * group names that begin with Lib. The attribute, color, dimension, drawable, integer, string and
 * style groups repeat that class value for value, name for name. The view and layout groups hold
 * extra ids, so a shared value sits under a higher number here. The styleable group keeps the same
 * five attribute arrays but numbers its index constants STYLEABLE_1 to STYLEABLE_37 in one running
 * count, so the number in a name is not the position it gives.
 */
package pelvotia;

public final class PelvoTia {

  /**
   * Same twelve values as AppResources.AttrIds in the same order; several reappear as entries of
   * the STYLEABLE_ATTRS arrays below.
   */
  public static final class LibAttrIds {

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

  /**
   * Four color ids, each equal to the AppResources.ColorIds constant of the same name.
   */
  public static final class LibColorIds {

    public static final int COLOR_1 = 2131100481;
    public static final int COLOR_2 = 2131100482;
    public static final int COLOR_3 = 2131100500;
    public static final int COLOR_4 = 2131100502;
  }

  /**
   * Two consecutive runs, DIMEN_1 to DIMEN_7 and DIMEN_8 to DIMEN_22, holding the same values as
   * AppResources.DimenIds.
   */
  public static final class LibDimenIds {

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

  /**
   * DRAWABLE_1 to DRAWABLE_8 are consecutive; DRAWABLE_9 to DRAWABLE_11 resume after a gap of one
   * value, and DRAWABLE_12 stands apart.
   */
  public static final class LibDrawableIds {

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
   * Sixty-seven view ids in ascending order. VIEW_1 to VIEW_33 are a consecutive run from
   * 2131361824 to 2131361856 with no counterpart in AppResources.ViewIds; from VIEW_34 on, the
   * group holds all 28 values of that class, with VIEW_42 and VIEW_56 to VIEW_60 added among them.
   */
  public static final class LibViewIds {

    public static final int VIEW_1 = 2131361824;
    public static final int VIEW_2 = 2131361825;
    public static final int VIEW_3 = 2131361826;
    public static final int VIEW_4 = 2131361827;
    public static final int VIEW_5 = 2131361828;
    public static final int VIEW_6 = 2131361829;
    public static final int VIEW_7 = 2131361830;
    public static final int VIEW_8 = 2131361831;
    public static final int VIEW_9 = 2131361832;
    public static final int VIEW_10 = 2131361833;
    public static final int VIEW_11 = 2131361834;
    public static final int VIEW_12 = 2131361835;
    public static final int VIEW_13 = 2131361836;
    public static final int VIEW_14 = 2131361837;
    public static final int VIEW_15 = 2131361838;
    public static final int VIEW_16 = 2131361839;
    public static final int VIEW_17 = 2131361840;
    public static final int VIEW_18 = 2131361841;
    public static final int VIEW_19 = 2131361842;
    public static final int VIEW_20 = 2131361843;
    public static final int VIEW_21 = 2131361844;
    public static final int VIEW_22 = 2131361845;
    public static final int VIEW_23 = 2131361846;
    public static final int VIEW_24 = 2131361847;
    public static final int VIEW_25 = 2131361848;
    public static final int VIEW_26 = 2131361849;
    public static final int VIEW_27 = 2131361850;
    public static final int VIEW_28 = 2131361851;
    public static final int VIEW_29 = 2131361852;
    public static final int VIEW_30 = 2131361853;
    public static final int VIEW_31 = 2131361854;
    public static final int VIEW_32 = 2131361855;
    public static final int VIEW_33 = 2131361856;
    /**
     * The shared values begin here: VIEW_34 equals AppResources.ViewIds.VIEW_1, so up to VIEW_41 a
     * shared id's number here is 33 above its number there.
     */
    public static final int VIEW_34 = 2131361867;
    public static final int VIEW_35 = 2131361869;
    public static final int VIEW_36 = 2131361870;
    public static final int VIEW_37 = 2131361876;
    public static final int VIEW_38 = 2131361877;
    public static final int VIEW_39 = 2131361905;
    public static final int VIEW_40 = 2131361918;
    public static final int VIEW_41 = 2131361974;
    /**
     * VIEW_42 has no counterpart in AppResources.ViewIds, so from VIEW_43, which is VIEW_9 there,
     * the gap between the two numberings grows to 34.
     */
    public static final int VIEW_42 = 2131362023;
    public static final int VIEW_43 = 2131362087;
    public static final int VIEW_44 = 2131362125;
    public static final int VIEW_45 = 2131362129;
    public static final int VIEW_46 = 2131362197;
    public static final int VIEW_47 = 2131362201;
    public static final int VIEW_48 = 2131362260;
    public static final int VIEW_49 = 2131362261;
    public static final int VIEW_50 = 2131362446;
    public static final int VIEW_51 = 2131362448;
    public static final int VIEW_52 = 2131362450;
    public static final int VIEW_53 = 2131362451;
    public static final int VIEW_54 = 2131362521;
    public static final int VIEW_55 = 2131362522;
    /**
     * VIEW_56 to VIEW_60 are also absent from AppResources.ViewIds; after them the gap is 39, so
     * VIEW_61 here equals VIEW_22 there.
     */
    public static final int VIEW_56 = 2131362642;
    public static final int VIEW_57 = 2131362643;
    public static final int VIEW_58 = 2131362644;
    public static final int VIEW_59 = 2131362645;
    public static final int VIEW_60 = 2131362650;
    public static final int VIEW_61 = 2131362653;
    public static final int VIEW_62 = 2131362654;
    public static final int VIEW_63 = 2131362655;
    public static final int VIEW_64 = 2131362664;
    public static final int VIEW_65 = 2131362665;
    public static final int VIEW_66 = 2131362681;
    public static final int VIEW_67 = 2131362688;

  }

  public static final class LibIntegerIds {

    public static final int INTEGER_1 = 2131427396;
  }

  /**
   * Seven layout ids; LAYOUT_1 has no counterpart in AppResources.LayoutIds, so LAYOUT_n here
   * equals LAYOUT_(n-1) there, e.g. both LAYOUT_2 here and LAYOUT_1 there hold 2131558616.
   */
  public static final class LibLayoutIds {

    public static final int LAYOUT_1 = 2131558436;
    public static final int LAYOUT_2 = 2131558616;
    public static final int LAYOUT_3 = 2131558617;
    public static final int LAYOUT_4 = 2131558627;
    public static final int LAYOUT_5 = 2131558628;
    public static final int LAYOUT_6 = 2131558629;
    public static final int LAYOUT_7 = 2131558630;

  }

  public static final class LibStringIds {

    public static final int STRING_1 = 2131951864;
  }

  /**
   * Same seven style ids as AppResources.StyleIds: STYLE_1 to STYLE_5 consecutive, STYLE_6 and
   * STYLE_7 a second run.
   */
  public static final class LibStyleIds {

    public static final int STYLE_1 = 2132017664;
    public static final int STYLE_2 = 2132017665;
    public static final int STYLE_3 = 2132017666;
    public static final int STYLE_4 = 2132017667;
    public static final int STYLE_5 = 2132017668;
    public static final int STYLE_6 = 2132018041;
    public static final int STYLE_7 = 2132018042;
  }

  /**
   * Five attribute-id arrays, each preceded by the index constants for its positions. The names
   * count from 1 to 37 across all arrays, but each group's values restart at 0, so STYLEABLE_13 is
   * 0, the first position of STYLEABLE_ATTRS_2. A constant used with an array other than the one
   * that follows it reads a different attribute or throws ArrayIndexOutOfBoundsException, as
   * STYLEABLE_19, which is 4, would on the two-entry STYLEABLE_ATTRS_2.
   */
  public static final class LibStyleableIds {

    /**
     * STYLEABLE_1 to STYLEABLE_12 give positions 0 to 11 in STYLEABLE_ATTRS_1, matching
     * VIEW_GROUP_ATTRS_0 to VIEW_GROUP_ATTRS_11 in AppResources.
     */
    public static final int STYLEABLE_1 = 0;
    public static final int STYLEABLE_2 = 1;
    public static final int STYLEABLE_3 = 2;
    public static final int STYLEABLE_4 = 3;
    public static final int STYLEABLE_5 = 4;
    public static final int STYLEABLE_6 = 5;
    public static final int STYLEABLE_7 = 6;
    public static final int STYLEABLE_8 = 7;
    public static final int STYLEABLE_9 = 8;
    public static final int STYLEABLE_10 = 9;
    public static final int STYLEABLE_11 = 10;
    public static final int STYLEABLE_12 = 11;
    /**
     * Same twelve ascending entries as AppResources.StyleableIds.ViewGroupAttrs; inserting one
     * shifts every later position, so the STYLEABLE_1 to STYLEABLE_12 values after it must rise by
     * one.
     */
    public static final int[] STYLEABLE_ATTRS_1 = new int[]{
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
    /**
     * STYLEABLE_13 and STYLEABLE_14 give the two positions of STYLEABLE_ATTRS_2, which holds the
     * same values as ImageViewAttrs.
     */
    public static final int STYLEABLE_13 = 0;
    public static final int STYLEABLE_14 = 1;
    public static final int[] STYLEABLE_ATTRS_2 = new int[]{
        16843173,
        16844052
    };

    /**
     * STYLEABLE_15 to STYLEABLE_19 give positions 0 to 4 in STYLEABLE_ATTRS_3.
     */
    public static final int STYLEABLE_15 = 0;
    public static final int STYLEABLE_16 = 1;
    public static final int STYLEABLE_17 = 2;
    public static final int STYLEABLE_18 = 3;
    public static final int STYLEABLE_19 = 4;

    /**
     * Same entries as AppResources ThemeAttrs: STYLEABLE_ATTRS_3[STYLEABLE_18] is position 3,
     * holding 2130968635, the value of LibAttrIds.ATTR_1.
     */
    public static final int[] STYLEABLE_ATTRS_3 =
        new int[]{
            16843173,
            16843551,
            16844359,
            2130968635,
            2130969273,
        };
    /**
     * STYLEABLE_20 to STYLEABLE_27 give positions 0 to 7 in STYLEABLE_ATTRS_4.
     */
    public static final int STYLEABLE_20 = 0;
    public static final int STYLEABLE_21 = 1;
    public static final int STYLEABLE_22 = 2;
    public static final int STYLEABLE_23 = 3;
    public static final int STYLEABLE_24 = 4;
    public static final int STYLEABLE_25 = 5;
    public static final int STYLEABLE_26 = 6;
    public static final int STYLEABLE_27 = 7;
    /**
     * Eight ascending ids; positions 0, 1 and 3 to 6 hold LibAttrIds.ATTR_3 to ATTR_8, while
     * positions 2 and 7 hold ids with no LibAttrIds name.
     */
    public static final int[] STYLEABLE_ATTRS_4 =
        new int[]{
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
        };

    /**
     * STYLEABLE_28 to STYLEABLE_37 give positions 0 to 9 in STYLEABLE_ATTRS_5; for example
     * STYLEABLE_33 is 5, the position that holds LibAttrIds.ATTR_2.
     */
    public static final int STYLEABLE_28 = 0;
    public static final int STYLEABLE_29 = 1;
    public static final int STYLEABLE_30 = 2;
    public static final int STYLEABLE_31 = 3;
    public static final int STYLEABLE_32 = 4;
    public static final int STYLEABLE_33 = 5;
    public static final int STYLEABLE_34 = 6;
    public static final int STYLEABLE_35 = 7;
    public static final int STYLEABLE_36 = 8;
    public static final int STYLEABLE_37 = 9;

    /**
     * Ten ascending ids, the same as AppResources TextAppearanceAttrs; positions 5 to 9 hold
     * ATTR_2 and ATTR_9 to ATTR_12.
     */
    public static final int[] STYLEABLE_ATTRS_5 =
        new int[]{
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
