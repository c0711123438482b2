/*
 * Runtime-retained annotation that exposes four allergen string keys in two ways: as its own
 * implicit constants, and as static fields of the nested Allergen holder, whose singleton is
 * reachable through the allergen field.
 */
package app.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AllergenType {
    @SuppressWarnings("unused")
    @org.jetbrains.annotations.NotNull
    Allergen allergen = Allergen.INSTANCE;

    final class Allergen {

        public static final Allergen INSTANCE = new Allergen();

        @org.jetbrains.annotations.NotNull
        public static final String grass = "navigation_allergy_grass",
                mold = "navigation_allergy_mold",
                tree = "navigation_allergy_tree",
                ragweed = "navigation_allergy_ragweed";
    }

    /**
     * Each constant copies the matching Allergen field, so both ways of reading a key give the
     * same string.
     */
    @org.jetbrains.annotations.NotNull String grass = Allergen.grass,
            mold = Allergen.mold,
            tree = Allergen.tree,
            ragweed = Allergen.ragweed;
}
