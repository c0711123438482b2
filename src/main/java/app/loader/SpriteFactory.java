package app.loader;

import sprite.Animatable;

import style.ChasingDots;
import style.Circle;
import style.CubeGrid;
import style.DoubleBounce;
import style.FadingCircle;
import style.FoldingCube;
import style.MultiplePulse;
import style.MultiplePulseRing;
import style.Pulse;
import style.PulseRing;
import style.RotatingCircle;
import style.RotatingPlane;
import style.ThreeBounce;
import style.WanderingCubes;
import style.Wave;

/**
 * Maps each Style value to a new sprite instance; every call builds a fresh object, so callers
 * never share animation state.
 */
public class SpriteFactory {

    public static Animatable createSprite(Style style) {
        switch (style) {
            case ROTATING_PLANE:
                // Most sprites take a single int constructor argument, passed as 0 throughout;
                // Pulse, FoldingCube and PulseRing take none.
                return new RotatingPlane(0);
            case DOUBLE_BOUNCE:
                return new DoubleBounce(0);
            case WAVE:
                return new Wave(0);
            case WANDERING_CUBES:
                return new WanderingCubes(0);
            case PULSE:
                return new Pulse();
            case CHASING_DOTS:
                return new ChasingDots(0);
            case THREE_BOUNCE:
                return new ThreeBounce(0);
            case CIRCLE:
                return new Circle(0);
            case CUBE_GRID:
                return new CubeGrid(0);
            case FADING_CIRCLE:
                return new FadingCircle(0);
            case FOLDING_CUBE:
                return new FoldingCube();
            case ROTATING_CIRCLE:
                return new RotatingCircle(0);
            case MULTIPLE_PULSE:
                return new MultiplePulse(0);
            case PULSE_RING:
                return new PulseRing();
            case MULTIPLE_PULSE_RING:
                return new MultiplePulseRing(0);
            // Any Style value not listed here, including a constant added later, yields null, so
            // callers must handle a null sprite.
            default:
                return null;
        }
    }

}
