/*
 * Writes day, time and nativeChannel as three ints; readers must read them back in that order.
 */
package app.core;

public final class ParcelWriter {

    public static void writeInts(android.os.Parcel parcel, int day, int time, int nativeChannel) {
        parcel.writeInt(day);
        parcel.writeInt(time);
        parcel.writeInt(nativeChannel);
    }
}
