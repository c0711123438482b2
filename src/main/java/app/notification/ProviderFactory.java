/*
 * Dagger factory that builds LocationViewModel from an Application and a LocateRepository, each
 * taken from its own provider, so the view model's dependencies come from the graph rather than
 * from callers.
 */
package app.notification;

import android.app.Application;

import app.config.LocateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory. Each get() constructs a new LocationViewModel from the current values of both providers, and
 * nothing is cached here.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProviderFactory implements Factory<LocationViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<LocateRepository> locateRepositoryProvider;

  public ProviderFactory(Provider<Application> applicationProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public LocationViewModel get() {
    // Both providers are asked on every call, application first since Java evaluates arguments
    // left to right; whether instances repeat depends only on the providers.
    return newInstance(applicationProvider.get(), locateRepositoryProvider.get());
  }

  /**
   * Only wraps the two providers; neither is called until get runs.
   */
  public static ProviderFactory create(Provider<Application> applicationProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    return new ProviderFactory(applicationProvider, locateRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers.
   */
  public static LocationViewModel newInstance(Application application,
      LocateRepository locateRepository) {
    return new LocationViewModel(application, locateRepository);
  }
}
