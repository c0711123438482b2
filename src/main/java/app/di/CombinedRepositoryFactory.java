/*
 * Builds the WeatherApiRepository binding by pulling a WeatherApiService, an AqiService and a
 * WeatherDao from their providers and passing all three to AppModule.provideCombinedRepository.
 * The providers are stored at construction and are resolved only inside get(), so the dependencies
 * are obtained at the moment a repository is requested. create() and the static
 * provideCombinedRepository let component code either keep a factory or call the module with
 * arguments it has already resolved.
 */
package app.di;

import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;

import app.config.WeatherApiRepository;
import app.core.AqiService;
import app.core.WeatherDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CombinedRepositoryFactory implements Factory<WeatherApiRepository> {
  public final AppModule module;

  public final Provider<WeatherApiService> apiServiceProvider;

  public final Provider<AqiService> aqiApiProvider;

  public final Provider<WeatherDao> daoProvider;

  public CombinedRepositoryFactory(AppModule module,
      Provider<WeatherApiService> apiServiceProvider, Provider<AqiService> aqiApiProvider,
      Provider<WeatherDao> daoProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.aqiApiProvider = aqiApiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public WeatherApiRepository get() {
    // Each provider is resolved once per call, left to right as Java evaluates arguments: API
    // service, then AQI service, then DAO, before the module sees any of them.
    return provideCombinedRepository(module, apiServiceProvider.get(), aqiApiProvider.get(), daoProvider.get());
  }

  public static CombinedRepositoryFactory create(AppModule module,
      Provider<WeatherApiService> apiServiceProvider, Provider<AqiService> aqiApiProvider,
      Provider<WeatherDao> daoProvider) {
    return new CombinedRepositoryFactory(module, apiServiceProvider, aqiApiProvider, daoProvider);
  }

  public static WeatherApiRepository provideCombinedRepository(AppModule instance,
      WeatherApiService apiService, AqiService aqiApi, WeatherDao dao) {
    return instance.provideCombinedRepository(apiService, aqiApi, dao);
  }
}
