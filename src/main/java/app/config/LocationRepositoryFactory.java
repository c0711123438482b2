/*
 * Builds LocateRepository objects for Dagger from three providers: a WeatherApiService, a
 * WeatherDao and a DataDb. get() pulls one value from each provider and hands them to newInstance,
 * which calls the constructor. create builds the factory from the providers.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;
import com.calnomex.dimension.willow.rise.suns.util.DataDb;

import app.core.WeatherDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded as metadata. This class caches nothing, so sharing one
 * repository depends on the component wrapping this factory.
 */
@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LocationRepositoryFactory implements Factory<LocateRepository> {
  public final Provider<WeatherApiService> apiServiceProvider;

  public final Provider<WeatherDao> daoProvider;

  public final Provider<DataDb> dbProvider;

  public LocationRepositoryFactory(Provider<WeatherApiService> apiServiceProvider,
      Provider<WeatherDao> daoProvider, Provider<DataDb> dbProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public LocateRepository get() {
    // Each call reads all three providers and constructs a new LocateRepository.
    return newInstance(apiServiceProvider.get(), daoProvider.get(), dbProvider.get());
  }

  public static LocationRepositoryFactory create(Provider<WeatherApiService> apiServiceProvider,
      Provider<WeatherDao> daoProvider, Provider<DataDb> dbProvider) {
    return new LocationRepositoryFactory(apiServiceProvider, daoProvider, dbProvider);
  }

  /**
   * Arguments are passed to the constructor in the order api service, dao, db.
   */
  public static LocateRepository newInstance(WeatherApiService apiService, WeatherDao dao,
      DataDb db) {
    return new LocateRepository(apiService, dao, db);
  }
}
