// Stand-in for: com.github.ybq.android.spinkit.Style (SpinKit, com.github.ybq:Android-SpinKit, not served here).
package com.github.ybq.android.spinkit;

/** The library's loading-animation styles. */
public enum Style {
  ROTATING_PLANE, DOUBLE_BOUNCE, WAVE, WANDERING_CUBES, PULSE, CHASING_DOTS, THREE_BOUNCE, CIRCLE,
  CUBE_GRID, FADING_CIRCLE, FOLDING_CUBE, ROTATING_CIRCLE, MULTIPLE_PULSE, PULSE_RING, MULTIPLE_PULSE_RING
}
