/*
 * Room migration from schema 10 to 11 that creates AqiCurTable and AqiHourTable, each keyed by
 * locationKey plus language, so each pair holds at most one row.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public class AqiMigration10To11 extends Migration {
   public AqiMigration10To11() {
      // Room applies this migration only on an upgrade from exactly version 10 to 11.
      super(10, 11);
   }

   @Override
   public void migrate(@NonNull SupportSQLiteDatabase database) {
      // 创建AQI当前记录表
      database.execSQL("CREATE TABLE IF NOT EXISTS `AqiCurTable` (" +
              "`data` TEXT NOT NULL, " +
              "`locationKey` TEXT NOT NULL, " +
              "`language` TEXT NOT NULL, " +
              "`status` TEXT, " +
              "`isSuccess` INTEGER NOT NULL, " +
              "`version` INTEGER NOT NULL, " +
              "PRIMARY KEY(`locationKey`, `language`))");

      // 创建AQI每小时记录表
      database.execSQL("CREATE TABLE IF NOT EXISTS `AqiHourTable` (" +
              "`locationKey` TEXT NOT NULL, " +
              "`language` TEXT NOT NULL, " +
              "`data` TEXT, " +
              "`status` TEXT, " +
              "`isSuccess` INTEGER NOT NULL, " +
              "`version` INTEGER NOT NULL, " +
              "PRIMARY KEY(`locationKey`, `language`))");
   }
}
