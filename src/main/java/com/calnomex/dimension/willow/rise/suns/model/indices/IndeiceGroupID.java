/*
 * Runtime-retained annotation with no elements that serves as a namespace of thirteen int group
 * codes, 1 through 13 in order, with ALL as 1. A nested Companion repeats every code under the
 * same name and is reached through the shared companion field.
 */
package com.calnomex.dimension.willow.rise.suns.model.indices;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RUNTIME retention keeps the annotation visible to reflection while the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IndeiceGroupID {

        /**
         * Interface fields are implicitly public static final, so these are compile-time constants
         * inlined wherever they are read.
         */
        public static final int ALL = 1;

        public static final int ACHES_AND_PAINS = 2;

        public static final int RESPIRATORY = 3;

        public static final int GARDENING = 4;

        public static final int ENVIRONMENTAL = 5;

        public static final int OUTDOOR_LIVING = 6;

        public static final int BEACH_AND_MARINE = 7;

        public static final int SPORTSMAN = 8;

        public static final int FARMING = 9;

        public static final int HEALTH = 10;

        public static final int OUTDOOR = 11;

        public static final int SPORTING = 12;

        public static final int HOME = 13;

    @NonNull
    Companion companion = Companion.INSTANCE;

    final class Companion {

        /**
         * The only instance, since the constructor below is private.
         */
        static final IndeiceGroupID.Companion INSTANCE = new IndeiceGroupID.Companion();

        /**
         * Each mirror is set from the same-named outer constant, so editing an outer value changes
         * its mirror too; for example Companion.HOME equals IndeiceGroupID.HOME, which is 13.
         */
        public static final int ALL = IndeiceGroupID.ALL;

        public static final int ACHES_AND_PAINS = IndeiceGroupID.ACHES_AND_PAINS;

        public static final int RESPIRATORY = IndeiceGroupID.RESPIRATORY;

        public static final int GARDENING = IndeiceGroupID.GARDENING;

        public static final int ENVIRONMENTAL = IndeiceGroupID.ENVIRONMENTAL;

        public static final int OUTDOOR_LIVING = IndeiceGroupID.OUTDOOR_LIVING;

        public static final int BEACH_AND_MARINE = IndeiceGroupID.BEACH_AND_MARINE;

        public static final int SPORTSMAN = IndeiceGroupID.SPORTSMAN;

        public static final int FARMING = IndeiceGroupID.FARMING;

        public static final int HEALTH = IndeiceGroupID.HEALTH;

        public static final int OUTDOOR = IndeiceGroupID.OUTDOOR;

        public static final int SPORTING = IndeiceGroupID.SPORTING;

        public static final int HOME = IndeiceGroupID.HOME;

        private Companion() {
        }
    }
}
