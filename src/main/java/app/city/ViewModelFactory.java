package app.city;

import android.app.Application;

import config.ApiRepository;
import config.LocateRepository;

import xa.e_2;
import xa.h_2;
import xa.t_2;
import xa.w_2;
import xa.x_2;

/**
 * Builds a CityViewModel from three providers. Each get() resolves every provider again and
 * creates a new view model.
 */
@e_2
@w_2
@x_2
public final class ViewModelFactory implements h_2<CityViewModel> {
  public final t_2<Application> applicationProvider;

  public final t_2<ApiRepository> apiRepositoryProvider;

  public final t_2<LocateRepository> locateRepositoryProvider;

  public ViewModelFactory(final t_2<Application> applicationProvider,
      final t_2<ApiRepository> apiRepositoryProvider,
      final t_2<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public CityViewModel get() {
    // Providers are read in constructor order: application, then api, then locate.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get(), locateRepositoryProvider.get());
  }

  /**
   * Static creator, the same as calling the constructor.
   */
  public static ViewModelFactory create(final t_2<Application> applicationProvider,
      final t_2<ApiRepository> apiRepositoryProvider,
      final t_2<LocateRepository> locateRepositoryProvider) {
    return new ViewModelFactory(applicationProvider, apiRepositoryProvider, locateRepositoryProvider);
  }

  /**
   * Direct construction without providers; the arguments are passed through unchanged.
   */
  public static CityViewModel newInstance(final Application application,
      final ApiRepository apiRepository, final LocateRepository locateRepository) {
    return new CityViewModel(application, apiRepository, locateRepository);
  }
}
