/*
 * Room generates the concrete class and the WeatherDao implementation over the seven annotated
 * entities. create opens weather.db, and a new database object is built on each call, so sharing
 * one is up to the caller. A file at version 10 runs AqiMigration10To11 and then Migration11To12
 * to reach 12, while versions 1 through 9 are dropped and recreated. exportSchema is off, so no
 * schema file is written at build time.
 */
package com.calnomex.dimension.willow.rise.suns.util;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean;
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable;

import app.core.AqiMigration10To11;
import app.core.Migration11To12;
import app.core.WeatherDao;

/**
 * The app's database: saved cities (Citys), located cities (locations) and the cached weather
 * (CCTable, DailyTable, HourlyTable, AqiCurTable, AqiHourTable). Versions 10 and 11 are migrated;
 * older ones are rebuilt empty.
 */
@Database(
        entities = {
                LocationListParcelable.class,
                LocListBean.class,
                TodayParcelable.class,
                DayDetailBean.class,
                HourListBean.class,
                AqiDetailBean.class,
                AqiForecastBean.class
        },
        version = 12,
        exportSchema = false
)
public abstract class DataDb extends RoomDatabase {

    public static final String DATABASE_NAME = "weather.db";

    public abstract WeatherDao weatherDao();

    public static DataDb create(Context context) {
        // Uses the application context so the database does not hold on to an activity. Room fails
        // on open if a stored version has neither a migration path nor a destructive fallback.
        return Room.databaseBuilder(context.getApplicationContext(), DataDb.class, DATABASE_NAME)
                .addMigrations(new AqiMigration10To11(), new Migration11To12())
                .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6, 7, 8, 9)
                .build();
    }
}
