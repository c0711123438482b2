/*
 * Writes four ints to a Parcel in argument order, which any reader must match when reading back.
 */
package app.core;

import android.os.Parcel;

public final class IntSequenceWriter {
   public static void writeFourInts(Parcel target, int first, int second, int third, int fourth) {
      target.writeInt(first);
      target.writeInt(second);
      target.writeInt(third);
      target.writeInt(fourth);
   }
}
