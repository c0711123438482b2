/*
 * Supplies an Android Context to the dependency graph by asking AppModule to derive it from the
 * Application that the injected provider returns. get() resolves that provider on every call,
 * while the static create and provideContext helpers let component code either build the factory
 * or call the module directly with an Application it already holds.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppContextFactory implements Factory<Context> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppContextFactory(module, applicationProvider);
  }

  /**
   * Static form of get() that takes a resolved Application instead of a provider; it delegates
   * straight to AppModule.provideContext and adds no null check of its own.
   */
  public static Context provideContext(AppModule instance, Application application) {
    return instance.provideContext(application);
  }
}
