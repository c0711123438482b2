// Stand-in for: com.rd.animation.data.Value (PageIndicatorView, com.romandanylyk:pageindicatorview, not served here).
package com.rd.animation.data;

/** Marker of an animation value (the tree's holder/Int* classes implement it). */
public interface Value {}
