/*
 * Performs field injection for DailyBriefWeatherService: injectMembers resolves a
 * WeatherApiRepository from the stored provider and writes it into the service's repository field
 * through the static injectRepository.
 */
package app.ref;

import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;

import app.config.WeatherApiRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DailyBriefWeatherMembersInjector implements MembersInjector<DailyBriefWeatherService> {
  public final Provider<WeatherApiRepository> repositoryProvider;

  public DailyBriefWeatherMembersInjector(Provider<WeatherApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DailyBriefWeatherService> create(
      Provider<WeatherApiRepository> repositoryProvider) {
    return new DailyBriefWeatherMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DailyBriefWeatherService instance) {
    // Each call asks the provider again, so whether repeated injection assigns the same repository
    // depends on that provider.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService.repository")
  public static void injectRepository(DailyBriefWeatherService instance,
      WeatherApiRepository repository) {
    // Assigns the field directly, so repository must be accessible from this package; a second
    // call overwrites the earlier value.
    instance.repository = repository;
  }
}
