package item;

import java.io.Serializable;

/**
 * Answers whether this object matches a serializable value of type F.
 */
public interface Matchable<F extends Serializable> {
    boolean match(F match);
}
