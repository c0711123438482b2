/*
 * Produces the WeatherApiService binding by taking an AuthInterceptor from its provider and
 * handing it to AppModule.provideWeatherApiService, which returns the service. The interceptor
 * provider is resolved only when get() runs, so the interceptor is obtained at request time rather
 * than at construction. create() and the static provideWeatherApiService follow the same pattern
 * as the other module factories here: one keeps the provider, the other takes an interceptor that
 * is already resolved.
 */
package app.di;

import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;

import app.core.AuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WeatherApiServiceFactory implements Factory<WeatherApiService> {
  public final AppModule module;

  public final Provider<AuthInterceptor> oauthInterceptorProvider;

  public WeatherApiServiceFactory(AppModule module,
      Provider<AuthInterceptor> oauthInterceptorProvider) {
    this.module = module;
    this.oauthInterceptorProvider = oauthInterceptorProvider;
  }

  @Override
  public WeatherApiService get() {
    return provideWeatherApiService(module, oauthInterceptorProvider.get());
  }

  public static WeatherApiServiceFactory create(AppModule module,
      Provider<AuthInterceptor> oauthInterceptorProvider) {
    return new WeatherApiServiceFactory(module, oauthInterceptorProvider);
  }

  public static WeatherApiService provideWeatherApiService(AppModule instance,
      AuthInterceptor oauthInterceptor) {
    return instance.provideWeatherApiService(oauthInterceptor);
  }
}
