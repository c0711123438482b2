/*
 * Kotlin no-argument function whose invoke returns DateFormatUtils.createDefaultFormat(); the int
 * constructor ignores its argument.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class DatabaseStateSupplier implements Function0 {
   public DatabaseStateSupplier() {
   }

   @Override
   public final Object invoke() {
      return DateFormatUtils.createDefaultFormat();
   }

   public DatabaseStateSupplier(int i) {
   }
}
