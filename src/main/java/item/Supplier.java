/*
 * Generic no-argument provider that returns a Model value from get.
 */
package item;

public interface Supplier<Model> {
    Model get();
}
