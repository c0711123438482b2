package app.config;

import app.core.AqiService;
import app.core.WeatherDao;

import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;

import xa.e_2;
import xa.h_2;
import xa.t_2;
import xa.w_2;
import xa.x_2;

/**
 * Each get() builds a new repository from fresh provider lookups, so any sharing of one instance
 * depends on how the binding is scoped.
 */
@x_2("javax.inject.Singleton")
@w_2
@e_2
public final class WeatherRepositoryFactory implements h_2<WeatherApiRepository> {
  public final t_2<WeatherApiService> apiServiceProvider;

  public final t_2<AqiService> aqiApiProvider;

  public final t_2<WeatherDao> daoProvider;

  public WeatherRepositoryFactory(t_2<WeatherApiService> apiServiceProvider,
      t_2<AqiService> aqiApiProvider, t_2<WeatherDao> daoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.aqiApiProvider = aqiApiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public WeatherApiRepository get() {
    // Providers are resolved in constructor order; a provider that throws stops construction
    // before newInstance runs.
    return newInstance(apiServiceProvider.get(), aqiApiProvider.get(), daoProvider.get());
  }

  public static WeatherRepositoryFactory create(t_2<WeatherApiService> apiServiceProvider,
      t_2<AqiService> aqiApiProvider, t_2<WeatherDao> daoProvider) {
    return new WeatherRepositoryFactory(apiServiceProvider, aqiApiProvider, daoProvider);
  }

  public static WeatherApiRepository newInstance(WeatherApiService apiService, AqiService aqiApi,
      WeatherDao dao) {
    return new WeatherApiRepository(apiService, aqiApi, dao);
  }
}
