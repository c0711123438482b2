/*
 * Firebase component factory whose create passes the component container to AbtRegistrar's static
 * method a and returns that result unchanged.
 */
package firebase.abt;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {

    public AbtComponentFactory() {}

    @Override
    public final Object create(ComponentContainer c) {
        return AbtRegistrar.a(c);
    }

    public AbtComponentFactory(int unused) {}
}
