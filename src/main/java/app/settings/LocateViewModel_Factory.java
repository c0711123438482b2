/*
 * Dagger factory that builds a new ThemeViewModel on every get call, using the Application its
 * provider returns at that moment.
 */
package app.settings;

import android.app.Application;

import dagger.internal.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocateViewModel_Factory implements dagger.internal.Factory<ThemeViewModel> {
  // The provider is stored rather than resolved, so the Application is fetched only when get runs.
  public final Provider<Application> applicationProvider;

  public LocateViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThemeViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static LocateViewModel_Factory create(Provider<Application> applicationProvider) {
    return new LocateViewModel_Factory(applicationProvider);
  }

  // Builds directly from an Application already at hand; get delegates here.
  public static ThemeViewModel newInstance(Application application) {
    return new ThemeViewModel(application);
  }
}
