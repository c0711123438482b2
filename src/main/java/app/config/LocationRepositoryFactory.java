package app.config;

import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;
import com.calnomex.dimension.willow.rise.suns.util.DataDb;

import app.core.WeatherDao;

import xa.e_2;
import xa.h_2;
import xa.t_2;
import xa.x_2;

/**
 * The singleton scope comes from the annotation; get() on its own builds a new repository on every
 * call.
 */
@e_2
@xa.w_2
@x_2("javax.inject.Singleton")
public final class LocationRepositoryFactory implements h_2<LocateRepository> {
  public final t_2<WeatherApiService> apiServiceProvider;

  public final t_2<WeatherDao> daoProvider;

  public final t_2<DataDb> dbProvider;

  public LocationRepositoryFactory(t_2<WeatherApiService> apiServiceProvider,
      t_2<WeatherDao> daoProvider, t_2<DataDb> dbProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Pulls the API service, the DAO and the database from their providers at call time, in
   * constructor order.
   */
  @Override
  public LocateRepository get() {
    return newInstance(apiServiceProvider.get(), daoProvider.get(), dbProvider.get());
  }

  public static LocationRepositoryFactory create(t_2<WeatherApiService> apiServiceProvider,
      t_2<WeatherDao> daoProvider, t_2<DataDb> dbProvider) {
    return new LocationRepositoryFactory(apiServiceProvider, daoProvider, dbProvider);
  }

  /**
   * Direct constructor path; the argument order must match the LocateRepository constructor.
   */
  public static LocateRepository newInstance(WeatherApiService apiService, WeatherDao dao,
      DataDb db) {
    return new LocateRepository(apiService, dao, db);
  }
}
