/*
 * Derives the WeatherDao binding from a DataDb. get() resolves the database provider and passes
 * the database to AppModule.provideDao. The static provideDao then checks the result before
 * returning it, so the database must be obtainable before any DAO can be produced.
 */
package app.di;

import com.calnomex.dimension.willow.rise.suns.util.DataDb;

import app.core.WeatherDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WeatherDaoFactory implements Factory<WeatherDao> {
  public final AppModule module;

  public final Provider<DataDb> dbProvider;

  public WeatherDaoFactory(AppModule module, Provider<DataDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WeatherDao get() {
    return provideDao(module, dbProvider.get());
  }

  public static WeatherDaoFactory create(AppModule module, Provider<DataDb> dbProvider) {
    return new WeatherDaoFactory(module, dbProvider);
  }

  public static WeatherDao provideDao(AppModule instance, DataDb db) {
    WeatherDao dao = instance.provideDao(db);
    // Dagger's checkNotNullFromProvides throws if the module returned null, so a missing DAO fails
    // at this point instead of reaching the classes it is injected into.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
