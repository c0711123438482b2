/*
 * Filterable item contract: filter tests the item against a serializable constraint.
 */
package item;

import java.io.Serializable;

import eu.davidea.flexibleadapter.items.IFilterable;

public interface Matchable<F extends Serializable> extends IFilterable<F> {
    boolean filter(F match);
}
