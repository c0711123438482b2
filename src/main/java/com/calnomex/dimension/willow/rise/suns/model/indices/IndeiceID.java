/*
 * Runtime-retained annotation used as a namespace of four int activity codes, mirrored one-for-one
 * by a nested Companion reached through the shared companion field.
 */
package com.calnomex.dimension.willow.rise.suns.model.indices;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IndeiceID {

        /**
         * Codes are not contiguous: two are negative (-1, -2) and two positive (1, 29), so they
         * cannot index an array directly.
         */
        public static final int DOG_WALKING_COMFORT = -1;

        public static final int INDOOR_ACTIVITY = -2;

        public static final int RUNNING = 1;

        public static final int OUTDOOR_ACTIVITY = 29;

    @NonNull
    Companion companion = Companion.INSTANCE;

    final class Companion {

        static final Companion INSTANCE = new Companion();

        public static final int DOG_WALKING_COMFORT = IndeiceID.DOG_WALKING_COMFORT;

        public static final int INDOOR_ACTIVITY = IndeiceID.INDOOR_ACTIVITY;

        public static final int RUNNING = IndeiceID.RUNNING;

        public static final int OUTDOOR_ACTIVITY = IndeiceID.OUTDOOR_ACTIVITY;

        private Companion() {
        }
    }
}
