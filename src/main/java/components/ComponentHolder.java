package components;

import androidx.annotation.NonNull;

import holder.IntPair;
import holder.IntPairAlt;
import holder.IntPairSwapped;
import holder.IntQuad;
import holder.IntSextet;
import holder.IntSingleExtra;
import holder.IntTriple;

/**
 * Central holder for a set of helper components.
 * <p>
 * Each helper is provided via a getter method and is instantiated on demand.
 * </p>
 */
public class ComponentHolder {

    /**
     * Field names follow a different order from getter names, so check which getter fills a field
     * before renaming either one.
     */
    public IntPair primaryHelper;

    public IntTriple senaryHelper;

    public IntSextet quaternaryHelper;

    public IntQuad secondaryHelper;

    public IntPairAlt septenaryHelper;

    public IntSingleExtra quinaryHelper;

    public IntPairSwapped tertiaryHelper;

    /**
     * Returns the {@link IntPair} helper, creating it on first use.
     *
     * @return the helper
     */
    @NonNull
    public IntPair getPrimaryHelper() {
        // The check and the assignment are not synchronized, so the first call should come from
        // one thread. The fields are public and stay null until their getter runs.
        if (primaryHelper == null) {
            primaryHelper = new IntPair(0);
        }
        return primaryHelper;
    }

    /**
     * Returns the {@link IntTriple} helper, creating it on first use.
     *
     * @return the helper
     */
    @NonNull
    public IntTriple getSecondaryHelper() {
        // Fills senaryHelper, not a field named secondary.
        if (senaryHelper == null) {
            senaryHelper = new IntTriple(0);
        }
        return senaryHelper;
    }

    /**
     * Returns the {@link IntSextet} helper, creating it on first use.
     *
     * @return the helper
     */
    @NonNull
    public IntSextet getTertiaryHelper() {
        // Fills quaternaryHelper.
        if (quaternaryHelper == null) {
            quaternaryHelper = new IntSextet(0);
        }
        return quaternaryHelper;
    }

    /**
     * Returns the {@link IntQuad} helper, creating it on first use.
     *
     * @return the helper
     */
    @NonNull
    public IntQuad getQuaternaryHelper() {
        // Fills secondaryHelper.
        if (secondaryHelper == null) {
            secondaryHelper = new IntQuad(0);
        }
        return secondaryHelper;
    }

    /**
     * Returns the {@link IntPairAlt} helper, creating it on first use.
     *
     * @return the helper
     */
    @NonNull
    public IntPairAlt getQuinaryHelper() {
        // Fills septenaryHelper.
        if (septenaryHelper == null) {
            septenaryHelper = new IntPairAlt(0);
        }
        return septenaryHelper;
    }

    /**
     * Returns the {@link IntSingleExtra} helper, creating it on first use.
     *
     * @return the helper
     */
    @NonNull
    public IntSingleExtra getSenaryHelper() {
        // Fills quinaryHelper.
        if (quinaryHelper == null) {
            quinaryHelper = new IntSingleExtra(0);
        }
        return quinaryHelper;
    }

    /**
     * Returns the {@link IntPairSwapped} helper, creating it on first use.
     *
     * @return the helper
     */
    @NonNull
    public IntPairSwapped getSeptenaryHelper() {
        // Fills tertiaryHelper.
        if (tertiaryHelper == null) {
            tertiaryHelper = new IntPairSwapped(0);
        }
        return tertiaryHelper;
    }
}
