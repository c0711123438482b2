/*
 * Property base for float values; set unboxes the Float and passes it to setValue.
 */
package app.animation;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(T object, Float value) {
        // A null value throws when it is unboxed.
        setValue(object, value);
    }

    public abstract void setValue(T object, float value);

}
