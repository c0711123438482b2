package app.config;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Stateless adapter, so one instance can be reused anywhere.
 */
public final class ResourceToUnitFunction implements Function1 {
    public ResourceToUnitFunction() {}

    // Ignores the given resource and always yields Unit.
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public ResourceToUnitFunction(int i) {}
}
