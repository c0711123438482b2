package app.config;

import nc.t2_2;

import nd.l_2;

/**
 * Stateless adapter, so one instance can be reused anywhere.
 */
public final class ResourceToUnitFunction implements l_2 {
    public ResourceToUnitFunction() {}

    // Ignores the given resource and always yields Unit.
    @Override
    public final Object invoke(Object obj) {
        return t2_2.a;
    }

    public ResourceToUnitFunction(int i) {}
}
