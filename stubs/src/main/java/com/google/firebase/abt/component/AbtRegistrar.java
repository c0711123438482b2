// Stand-in for: com.google.firebase.abt.component.AbtRegistrar (Firebase A/B Testing, not served here).
package com.google.firebase.abt.component;

import android.content.Context;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import java.util.Collections;
import java.util.List;

/** Registers AbtComponent with Firebase components. */
public class AbtRegistrar implements ComponentRegistrar {
  @Override
  public List<Component<?>> getComponents() {
    return Collections.singletonList(
        Component.builder(AbtComponent.class)
            .add(Dependency.required(Context.class))
            .factory(AbtRegistrar::a)
            .build());
  }

  /** The component factory, under the name firebase/abt/AbtComponentFactory calls it by. */
  public static AbtComponent a(ComponentContainer container) {
    return new AbtComponent(container.get(Context.class));
  }
}
