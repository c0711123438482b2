package app.core;

public final class ParcelWriter {

    /**
     * Writes day, time, then nativeChannel, and whatever reads them back must use this same order.
     */
    public static void writeInts(b5.h_2 parcel, int day, int time, int nativeChannel) {
        parcel.q1(day);
        parcel.q1(time);
        parcel.q1(nativeChannel);
    }
}
