/*
 * Property base for int values; set unboxes the Integer and hands it to setValue.
 */
package app.animation;

import android.util.Property;

public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T object, Integer value) {
        // A null value throws when it is unboxed.
        setValue(object, value);
    }

    public abstract void setValue(T object, int value);

}
