/*
 * Dagger factory for WeatherApiRepository: it stores providers for the weather API service, the
 * AQI service and the DAO, and get() resolves all three and passes them to newInstance, which
 * calls the repository constructor.
 */
package app.config;

import app.core.AqiService;
import app.core.WeatherDao;

import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton metadata only records scope; get() in this class still builds a new repository on
 * every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WeatherRepositoryFactory implements Factory<WeatherApiRepository> {
  public final Provider<WeatherApiService> apiServiceProvider;

  public final Provider<AqiService> aqiApiProvider;

  public final Provider<WeatherDao> daoProvider;

  public WeatherRepositoryFactory(Provider<WeatherApiService> apiServiceProvider,
      Provider<AqiService> aqiApiProvider, Provider<WeatherDao> daoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.aqiApiProvider = aqiApiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public WeatherApiRepository get() {
    // The providers are resolved in argument order, API service, then AQI service, then DAO, on
    // each call rather than at construction.
    return newInstance(apiServiceProvider.get(), aqiApiProvider.get(), daoProvider.get());
  }

  public static WeatherRepositoryFactory create(Provider<WeatherApiService> apiServiceProvider,
      Provider<AqiService> aqiApiProvider, Provider<WeatherDao> daoProvider) {
    return new WeatherRepositoryFactory(apiServiceProvider, aqiApiProvider, daoProvider);
  }

  public static WeatherApiRepository newInstance(WeatherApiService apiService, AqiService aqiApi,
      WeatherDao dao) {
    return new WeatherApiRepository(apiService, aqiApi, dao);
  }
}
