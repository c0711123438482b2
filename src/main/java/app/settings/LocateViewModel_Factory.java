package app.settings;

import android.app.Application;

import xa.t_2;

/**
 * Single-provider counterpart of the weather factory, producing ThemeViewModel.
 */
@xa.e_2
@xa.w_2
@xa.x_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocateViewModel_Factory implements xa.h_2<ThemeViewModel> {
  public final t_2<Application> applicationProvider;

  public LocateViewModel_Factory(t_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThemeViewModel get() {
    // A new ThemeViewModel per call; the provider is queried each time.
    return newInstance(applicationProvider.get());
  }

  public static LocateViewModel_Factory create(t_2<Application> applicationProvider) {
    return new LocateViewModel_Factory(applicationProvider);
  }

  // Builds directly from an Application without going through any provider.
  public static ThemeViewModel newInstance(Application application) {
    return new ThemeViewModel(application);
  }
}
