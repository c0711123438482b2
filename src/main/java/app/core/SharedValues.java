/*
 * Keeps one int and one long in static fields, so the getters and setters of every instance,
 * INSTANCE included, share the same two values; both start at zero.
 */
package app.core;

import androidx.annotation.NonNull;

public final class SharedValues {
   @NonNull
   public static final SharedValues INSTANCE;
   public static int intValue;
   public static long longValue;

   public SharedValues() {
   }

   public final int getIntValue() {
      return intValue;
   }

   public final long getLongValue() {
      return longValue;
   }

   public final void setIntValue(int value) {
      intValue = value;
   }

   public final void setLongValue(long value) {
      longValue = value;
   }

   public SharedValues(int i) {
   }

   static {
      // The int argument is ignored; INSTANCE is created once, when the class is first
      // initialized.
      SharedValues instance = new SharedValues(0);
      INSTANCE = instance;
   }
}
