/*
 * Dagger factory that builds HomeViewModel from five providers: application, remote config loader,
 * location repository, weather API repository and preference helper. Providers are held instead of
 * values, so each get call asks every provider again and constructs a new view model. The static
 * create and newInstance methods let callers build either the factory or the view model directly.
 */
package app.main;

import android.app.Application;

import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.config.LocateRepository;
import app.config.RemoteConfigLoader;
import app.config.WeatherApiRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainViewModelFactory implements dagger.internal.Factory<HomeViewModel> {
    /**
     * Each provider is stored as given and is queried only inside get, never in the constructor.
     */
    public final dagger.internal.Provider<Application> appProvider;
    public final dagger.internal.Provider<RemoteConfigLoader> firebaseRepoProvider;
    public final dagger.internal.Provider<LocateRepository> locateRepoProvider;
    public final dagger.internal.Provider<WeatherApiRepository> apiRepoProvider;
    public final dagger.internal.Provider<PreferenceHelper> spUtilsProvider;

    public MainViewModelFactory(dagger.internal.Provider<Application> appProvider, dagger.internal.Provider<RemoteConfigLoader> firebaseRepositoryProvider, dagger.internal.Provider<LocateRepository> locateRepositoryProvider, dagger.internal.Provider<WeatherApiRepository> apiRepositoryProvider, dagger.internal.Provider<PreferenceHelper> spUtilsProvider) {
        this.appProvider = appProvider;
        this.firebaseRepoProvider = firebaseRepositoryProvider;
        this.locateRepoProvider = locateRepositoryProvider;
        this.apiRepoProvider = apiRepositoryProvider;
        this.spUtilsProvider = spUtilsProvider;
    }

    /**
     * Calls each provider's get in constructor order and then delegates to newInstance; whether a
     * provider returns a shared or fresh object depends on that provider.
     */
    @Override
    public HomeViewModel get() {
        return newInstance(this.appProvider.get(), this.firebaseRepoProvider.get(), this.locateRepoProvider.get(), this.apiRepoProvider.get(), this.spUtilsProvider.get());
    }

    /**
     * Static entry that wraps the five providers in a new factory without calling any of them.
     */
    public static MainViewModelFactory create(dagger.internal.Provider<Application> appProvider, dagger.internal.Provider<RemoteConfigLoader> firebaseRepositoryProvider, dagger.internal.Provider<LocateRepository> locateRepositoryProvider, dagger.internal.Provider<WeatherApiRepository> apiRepositoryProvider, dagger.internal.Provider<PreferenceHelper> spUtilsProvider) {
        return new MainViewModelFactory(appProvider, firebaseRepositoryProvider, locateRepositoryProvider, apiRepositoryProvider, spUtilsProvider);
    }

    /**
     * Builds HomeViewModel from already-resolved dependencies, bypassing providers; get relies on
     * it for construction.
     */
    public static HomeViewModel newInstance(Application app, RemoteConfigLoader firebaseRepository, LocateRepository locateRepository, WeatherApiRepository apiRepository, PreferenceHelper spUtils) {
        return new HomeViewModel(app, firebaseRepository, locateRepository, apiRepository, spUtils);
    }
}
