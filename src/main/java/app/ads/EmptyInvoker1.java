package app.ads;

import nc.t2_2;

import nd.a_2;

public final class EmptyInvoker1 implements a_2 {

    public EmptyInvoker1() {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    public EmptyInvoker1(int i) {}
}
