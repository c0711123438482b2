package app.settings;

public final class EqualsOneFunction implements nd.l_2 {
    @Override
    public Object invoke(Object i) {
        // Unboxing throws NullPointerException on null; any value other than 1 gives false.
        return ((Integer) i).intValue() == 1;
    }
}
