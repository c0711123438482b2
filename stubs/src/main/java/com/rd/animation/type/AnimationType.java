// Stand-in for: com.rd.animation.type.AnimationType (PageIndicatorView, com.romandanylyk:pageindicatorview, not served here).
package com.rd.animation.type;

/** Indicator animation kinds. */
public enum AnimationType { NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN }
