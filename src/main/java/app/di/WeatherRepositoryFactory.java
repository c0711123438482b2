/*
 * Builds the LocateRepository binding from three dependencies: a WeatherApiService, a WeatherDao
 * and a DataDb. Each is pulled from its own provider when get() runs and passed to
 * AppModule.provideWeatherRepository. The DAO and the database arrive through separate providers,
 * so the module receives both objects side by side. create() and the static method let component
 * code choose between a reusable factory and a direct call with resolved arguments.
 */
package app.di;

import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;
import com.calnomex.dimension.willow.rise.suns.util.DataDb;

import app.config.LocateRepository;
import app.core.WeatherDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WeatherRepositoryFactory implements Factory<LocateRepository> {
  public final AppModule module;

  public final Provider<WeatherApiService> apiServiceProvider;

  public final Provider<WeatherDao> daoProvider;

  public final Provider<DataDb> dbProvider;

  public WeatherRepositoryFactory(AppModule module,
      Provider<WeatherApiService> apiServiceProvider, Provider<WeatherDao> daoProvider,
      Provider<DataDb> dbProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public LocateRepository get() {
    // Arguments are resolved left to right, API service, then DAO, then database, and each
    // provider is queried once per repository requested.
    return provideWeatherRepository(module, apiServiceProvider.get(), daoProvider.get(), dbProvider.get());
  }

  public static WeatherRepositoryFactory create(AppModule module,
      Provider<WeatherApiService> apiServiceProvider, Provider<WeatherDao> daoProvider,
      Provider<DataDb> dbProvider) {
    return new WeatherRepositoryFactory(module, apiServiceProvider, daoProvider, dbProvider);
  }

  public static LocateRepository provideWeatherRepository(AppModule instance,
      WeatherApiService apiService, WeatherDao dao, DataDb db) {
    return instance.provideWeatherRepository(apiService, dao, db);
  }
}
