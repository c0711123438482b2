package app.ads;

import nc.t2_2;

import nd.a_2;

public final class EmptyInvoker5 implements a_2 {

    public EmptyInvoker5() {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    public EmptyInvoker5(int i) {}
}
