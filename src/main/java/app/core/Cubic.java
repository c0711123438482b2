/*
 * Holds the four mutable float coefficients of a cubic and evaluates it at a point. Values can be
 * set through the constructor, the public fields or the setters. equals and hashCode both rely on
 * Float semantics (Float.compare and floatToIntBits), so the two always agree.
 */
package app.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Cubic polynomial  a + bx + cx^2 + dx^3
 * <br>
 * a - constant term, b - x coefficient, c - x^2 coefficient, d - x^3 coefficient
 */
public final class Cubic {

    public float a;

    public float b;

    public float c;

    public float d;

    public Cubic(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Copies cubic; each set bit of mask (1 = a, 2 = b, 4 = c, 8 = d) keeps that field of cubic
     * instead of the given value.
     */
    public static Cubic copy$default(Cubic cubic, float a, float b, float c, float d, int mask, Object marker) {
        // Example: mask 5 sets bits 1 and 4, so the copy keeps cubic.a and cubic.c and takes b and
        // d from the arguments.
        float newA = (mask & 1) != 0 ? cubic.a : a;
        float newB = (mask & 2) != 0 ? cubic.b : b;
        float newC = (mask & 4) != 0 ? cubic.c : c;
        float newD = (mask & 8) != 0 ? cubic.d : d;
        return new Cubic(newA, newB, newC, newD);
    }

    public final float evaluate(float x) {
        // Horner's form of a + bx + cx^2 + dx^3, which needs only three multiplies. With a=1, b=2,
        // c=3, d=4 and x=2 it gives ((8+3)*2+2)*2+1 = 49.
        return ((d * x + c) * x + b) * x + a;
    }

    public final float getConstantValue() {
        return a;
    }

    public final float getLinearValue() {
        return b;
    }

    public final float getQuadraticValue() {
        return c;
    }

    public final float getCubicValue() {
        return d;
    }

    public final float getA() {
        return a;
    }

    public final float getB() {
        return b;
    }

    public final float getC() {
        return c;
    }

    public final float getD() {
        return d;
    }

    public final void setA(float a) {
        this.a = a;
    }

    public final void setB(float b) {
        this.b = b;
    }

    public final void setC(float c) {
        this.c = c;
    }

    public final void setD(float d) {
        this.d = d;
    }

    @NotNull
    public final Cubic copy(float a, float b, float c, float d) {
        return new Cubic(a, b, c, d);
    }

    @NotNull
    @Override
    public String toString() {
        return "Cubic(a=" + this.a + ", b=" + this.b + ", c=" + this.c + ", d=" + this.d + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the raw bit patterns of the four floats using the multiplier 31, and int overflow
        // simply wraps. Because the fields are mutable, changing one after the object is used as a
        // hash key changes its hash.
        return ((((Float.floatToIntBits(this.a) * 31) + Float.floatToIntBits(this.b)) * 31 +
                Float.floatToIntBits(this.c)) * 31 + Float.floatToIntBits(this.d));
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            if (object instanceof Cubic) {
                Cubic other = (Cubic) object;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This
                // matches how floatToIntBits behaves in hashCode.
                if (Float.compare(this.a, other.a) == 0 && Float.compare(this.b, other.b) == 0 &&
                        Float.compare(this.c, other.c) == 0 && Float.compare(this.d, other.d) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }


}
