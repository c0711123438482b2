/*
 * Performs field injection for DailyWeatherJobService: injectMembers pulls a WeatherApiRepository
 * from the stored provider and assigns it to the service's repository field via the static
 * injectRepository.
 */
package app.ref;

import com.calnomex.dimension.willow.rise.suns.service.brief.DailyWeatherJobService;

import app.config.WeatherApiRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DailyWeatherJobMembersInjector implements MembersInjector<DailyWeatherJobService> {
  public final Provider<WeatherApiRepository> repositoryProvider;

  public DailyWeatherJobMembersInjector(Provider<WeatherApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DailyWeatherJobService> create(
      Provider<WeatherApiRepository> repositoryProvider) {
    return new DailyWeatherJobMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DailyWeatherJobService instance) {
    // The provider is consulted on every call, so repeated injection yields the same repository
    // only if that provider returns one.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.calnomex.dimension.willow.rise.suns.service.brief.DailyWeatherJobService.repository")
  public static void injectRepository(DailyWeatherJobService instance,
      WeatherApiRepository repository) {
    // Direct field write, which needs repository to be accessible from this package; calling again
    // replaces the previous value.
    instance.repository = repository;
  }
}
