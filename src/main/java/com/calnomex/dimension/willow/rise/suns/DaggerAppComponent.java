/*
 * Wires the app's object graph: a root singleton component holds the long-lived repositories, API
 * service, database and worker factories, and nested components for retained activity state,
 * activities, fragments, views, view models and services reach those singletons through the
 * SingletonCImpl reference each of them keeps. Callers start at builder(), which needs an
 * ApplicationContextModule and falls back to a new AppModule when none is given. Child components
 * are made on demand by small builder classes that must receive their inputs before build().
 * Objects come from SwitchingProvider classes that pick a constructor or module method by an
 * integer id, with DoubleCheck or SingleCheck wrappers caching the ones that must exist once per
 * graph. View models are looked up through maps keyed by holder-class fields and built fresh on
 * each provider call, and WorkManager workers are built through a HiltWorkerFactory keyed by
 * worker class name.
 */
package com.calnomex.dimension.willow.rise.suns;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.ads.ForLocationAdvancedDialog;
import app.ads.VipFeatureDialog;

import allergy.detail.AllergyDetailFragment;
import allergy.detail.AllergyDetailFragment2;

import app.aqi.AqiDesFragment;
import app.aqi.ViewModelHolderCopy;
import app.aqi.AqiMoreFragment;
import app.aqi.AqiViewModel;
import app.aqi.ViewModelHolder;

import settings.background.ThemeListFragment;
import settings.background.ThemePickerDialog;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.city.CityViewModel;
import app.city.MapSearchFragment;
import app.city.MapViewModelHolder;
import app.city.SearchViewModelHolder;

import app.citymanager.CityManagerKeyHolder;
import app.citymanager.ForHomeLocationViewModel;
import app.citymanager.ForHomeLocationViewModelHolder;
import app.citymanager.HomeCityManagerFragment;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.calnomex.dimension.willow.rise.suns.citymanager.CityManagerListActivity;
import com.calnomex.dimension.willow.rise.suns.detail.allergy.ForDetailAllergyActivity;
import com.calnomex.dimension.willow.rise.suns.detail.aqi.AqiMoreActivity;
import com.calnomex.dimension.willow.rise.suns.detail.aqi.ForAqiDesActivity;
import com.calnomex.dimension.willow.rise.suns.detail.day.DetailDailyActivity;
import com.calnomex.dimension.willow.rise.suns.detail.day.ForPrecipActivity;
import com.calnomex.dimension.willow.rise.suns.detail.daypreview.DetailDayMoreActivity;
import com.calnomex.dimension.willow.rise.suns.detail.daypreview.ForWindActivity;
import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourMoreActivity;
import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourlyInformationActivity;
import com.calnomex.dimension.willow.rise.suns.detail.evdetor.HourlyForecastFragment;
import com.calnomex.dimension.willow.rise.suns.detail.minute.ForMinuteActivity;
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity;
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchFragment;
import com.calnomex.dimension.willow.rise.suns.locations.DrawerCityManagerActivity;
import com.calnomex.dimension.willow.rise.suns.locations.DrawerCityManagerFragment;
import com.calnomex.dimension.willow.rise.suns.locations.ForFeatureContainerFragment;
import com.calnomex.dimension.willow.rise.suns.locations.ForFeatureContainerFragment_MembersInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForFeatureTileFragment;
import com.calnomex.dimension.willow.rise.suns.locations.ForFeatureTileFragment_MembersInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarActivity;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarFeatureFragment;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarViewModel;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarViewModel_HiltModules;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.calnomex.dimension.willow.rise.suns.locations.ForSearchViewModel;
import com.calnomex.dimension.willow.rise.suns.locations.ForSearchViewModel_HiltModules;
import com.calnomex.dimension.willow.rise.suns.locations.ForSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.calnomex.dimension.willow.rise.suns.locations.ForSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.calnomex.dimension.willow.rise.suns.main.ForBriefActivity;
import com.calnomex.dimension.willow.rise.suns.main.ForBriefFragment;
import com.calnomex.dimension.willow.rise.suns.main.MainActivity;
import com.calnomex.dimension.willow.rise.suns.main.WidgetTipDialogFragment;
import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;
import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;
import com.calnomex.dimension.willow.rise.suns.service.LocationPushWork;
import com.calnomex.dimension.willow.rise.suns.service.NotificationService;
import com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyWeatherJobService;
import com.calnomex.dimension.willow.rise.suns.settings.SettingsActivity;
import com.calnomex.dimension.willow.rise.suns.settings.widget.WidgetThemeFragment;
import com.calnomex.dimension.willow.rise.suns.util.DataDb;
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper;
import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapActivity;
import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapSearchActivity;
import com.calnomex.dimension.willow.rise.suns.warning.WarningInformationActivity;
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider1ConfigActivity;
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider2ConfigActivity;
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider3ConfigActivity;
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider6ConfigActivity;
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider7ConfigActivity;
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider8ConfigActivity;
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider9ConfigActivity;
import com.calnomex.dimension.willow.rise.suns.widget.ForWidgetAddLocationActivity;

import app.core.AuthInterceptor;
import app.core.WeatherDao;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.forecast.daily.DailyForecastDetailFragment;
import app.forecast.daily.DayDetailViewModel;
import app.forecast.daily.ForPrecipFragment;
import app.forecast.daily.WeatherAppHolder;
import app.forecast.daily.WeatherAppHolderCopy;

import app.dayforecast.DayForecastFragment;
import app.dayforecast.DayForecastKeyHolder;
import app.dayforecast.DayForecastViewModel;
import app.dayforecast.DayForecastViewModelHolder;
import dayforecast.ForWindFragment;

import app.di.AppModule;
import app.di.HelperFactory;
import app.di.WeatherDaoFactory;

import app.main.HomeViewModel;
import app.main.HomeViewModelHolder;
import app.main.LocConfirmDialogFragment;
import app.main.MainFragment;
import app.main.MainSettingsFragment;
import app.main.MainSplashFragment;
import app.main.MainVPItemFragment;
import app.main.RepositoryHolder;
import app.main.SearchCityListFragment;
import app.main.SharedStoreHolder;
import app.main.UnitSetDialogFragment;
import app.main.WeatherViewModel;
import app.main.WeatherViewModelHolder;

import evdetor.HourDetailFragment;
import evdetor.EvdeTorHolderAlt;
import evdetor.HourlyForecastViewModel;
import evdetor.EvdeTorHolder;

import app.icon.IconListFragment;
import app.icon.IconPreviewDialog;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.minute.ui.MinuteFragment;

import app.notification.LocationViewModel;
import app.notification.InjectedHolder;
import app.notification.AppStateHolder;

import app.config.DailyWeatherWorkAssistedFactory;
import app.config.LocateRepository;
import app.config.LocationPushWorkFactory;
import app.config.PeriodicTasksFactory;
import app.config.RemoteConfigLoader;
import app.config.RemoteUpdateWorkFactory;
import app.config.WeatherApiRepository;
import app.config.WidgetUpdateWorkFactory;

import app.settings.LocateViewModelHandle;
import app.settings.LocateViewModelRef;
import settings.MainThemeFragment;
import app.settings.MainViewModel;
import app.settings.SettingsFragment;
import app.settings.ThemeViewModel;
import app.settings.WeatherViewModelHandle;
import app.settings.WeatherViewModelRef;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import app.theme.ThemeChooserFragment;
import app.theme.ThemeDialogFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import app.injection.WarningInformationFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Only builder() and the nested types can be reached; the outer class keeps no state, so
 * everything lives in the SingletonCImpl that Builder.build() returns and in the child components
 * created from it.
 */
@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * Each call returns a fresh Builder, so building twice gives two separate graphs with separate
     * cached providers, and the module methods behind the singletons are called again for the
     * second graph.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two modules; appModule is optional and applicationContextModule is required,
     * and build() can be called once both are settled.
     */
    public static final class Builder {
        /**
         * Left null until appModule() is called; build() puts a new AppModule here in that case.
         */
        private AppModule appModule;
        /**
         * Required because each view model constructor in ViewModelCImpl receives the application
         * that is taken from this module.
         */
        private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * A null argument fails here at once with NullPointerException instead of reaching
         * build(), where null would silently mean the default module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Objects.requireNonNull(appModule);
            return this;
        }

        /**
         * Null is rejected here, so the only way to reach build() without this module is to skip
         * the setter, which build() then reports.
         */
        public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
            return this;
        }

        /**
         * Returns the root component only; service and activity-retained components are made later
         * through serviceComponentBuilder() and retainedComponentBuilder().
         */
        public HiltComponents.SingletonComponent build() {
            // Supplying the default first means the requirement check below only has to cover the
            // context module.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Throws IllegalStateException naming ApplicationContextModule when
            // applicationContextModule() was never called.
            Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            return new SingletonCImpl(appModule, applicationContextModule);
        }
    }

    /**
     * Builds the component that stays with one activity across configuration changes;
     * SingletonCImpl.retainedComponentBuilder() creates it, and its result is the parent for
     * activity and view model components.
     */
    private static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedComponent.ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonCImpl;

        /**
         * Must be set through savedStateHandleHolder() before build(), which hands it to
         * ActivityRetainedCImpl's constructor.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            // Null is rejected here with NullPointerException so the build() check only has to
            // cover the case where the setter was skipped.
            this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public HiltComponents.ActivityRetainedComponent build() {
            // Throws IllegalStateException if savedStateHandleHolder() was not called first, so
            // the required order is setter, then build().
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * Obtained from ActivityRetainedCImpl.activityComponentBuilder(), so the activity component
     * shares its retained component, and through it the singletons, with that retained scope.
     */
    private static final class ActivityCBuilder implements HiltComponents.ActivityComponent.ActivityComponentBuilder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Filled by activity() after construction; build() refuses to run while it is still null.
         */
        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public HiltComponents.ActivityComponent build() {
            // A missing activity fails here with IllegalStateException rather than later when the
            // component is used.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Creates service components directly under the singleton; no activity or retained component
     * is involved, so services only see singleton bindings.
     */
    private static final class ServiceCBuilder implements HiltComponents.ServiceComponent.ServiceComponentBuilder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Objects.requireNonNull(service);
            return this;
        }

        @Override
        public HiltComponents.ServiceComponent build() {
            // As with the other builders, build() without a prior service() call throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Builds components for views attached to an activity; it carries all three ancestor
     * components so the view component can reach bindings at any of those levels.
     */
    private static final class ViewCBuilder implements HiltComponents.ViewComponent.ViewComponentBuilder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                             ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public HiltComponents.ViewComponent build() {
            // A missing view fails here with IllegalStateException naming View.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Two inputs are needed, the view model's SavedStateHandle and its ViewModelLifecycle, and
     * both must be set before build(); ActivityCImpl creates this builder both for
     * getViewModelComponentBuilder() and inside the factory from getHiltInternalFactoryFactory().
     */
    private static final class ViewModelCBuilder implements HiltComponents.ViewModelComponent.ViewModelComponentBuilder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Set by savedStateHandle(); required before build().
         */
        private SavedStateHandle savedStateHandle;

        /**
         * Set by viewModelLifecycle(); required before build().
         */
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl,
                                  ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Objects.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
            return this;
        }

        @Override
        public HiltComponents.ViewModelComponent build() {
            // The checks run in this order, so when both inputs are missing the exception names
            // SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // A new ViewModelCImpl per build means a new set of view model providers for each view
            // model component.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * For views created inside a fragment; it extends the ancestor chain by FragmentCImpl and is
     * obtained from FragmentCImpl.viewWithFragmentComponentBuilder().
     */
    private static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentComponent.ViewWithFragmentComponentBuilder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                                         ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                                         FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public HiltComponents.ViewWithFragmentComponent build() {
            // A missing view fails here with IllegalStateException, as in ViewCBuilder.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Created by ActivityCImpl.fragmentComponentBuilder(), so each fragment component shares its
     * activity, retained and singleton components.
     */
    private static final class FragmentCBuilder implements HiltComponents.FragmentComponent.FragmentComponentBuilder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                                 ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }

        @Override
        public HiltComponents.FragmentComponent build() {
            // A missing fragment fails here with IllegalStateException naming Fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * View component made by ViewCBuilder; it declares no bindings or inject methods of its own
     * and only keeps references to its ancestors.
     */
    private static final class ViewCImpl extends HiltComponents.ViewComponent {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Self reference in the same style as the other components, so nested providers and
         * builders can be handed this component.
         */
        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                          ActivityCImpl activityCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }
    }

    /**
     * Component for one view model request; it binds an id-based SwitchingProvider to each view
     * model class and exposes them as the map the view model factory reads.
     */
    private static final class ViewModelCImpl extends HiltComponents.ViewModelComponent {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Passed to each SwitchingProvider created in initialize(), which is why initialize() runs
         * after this field is set.
         */
        private final ViewModelCImpl viewModelCImpl = this;

        /**
         * None of these providers is wrapped in DoubleCheck, so each get() constructs a new view
         * model; keeping one instance per owner is left to the caller of get().
         */
        private Provider<AqiViewModel> aqiViewModelProvider;

        private Provider<DayForecastViewModel> dayForecastViewModelProvider;

        private Provider<ForHomeLocationViewModel> forHomeLocationViewModelProvider;

        private Provider<HomeViewModel> homeViewModelProvider;

        private Provider<DayDetailViewModel> dayDetailViewModelProvider;

        private Provider<HourlyForecastViewModel> hourlyForecastViewModelProvider;

        private Provider<CityViewModel> cityViewModelProvider;

        private Provider<ForRadarViewModel> forRadarViewModelProvider;

        private Provider<ForSearchViewModel> forSearchViewModelProvider;

        private Provider<ThemeViewModel> themeViewModelProvider;

        private Provider<WeatherViewModel> weatherViewModelProvider;

        private Provider<LocationViewModel> locationViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        private ViewModelCImpl(SingletonCImpl singletonCImpl,
                               ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                               ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

            // ImmutableMap rejects null values, so getHiltViewModelMap() would throw if it ran
            // before the providers are set here.
            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        /**
         * Each provider is bound to an id that SwitchingProvider.get() maps to one view model
         * constructor; these numbers must match the case labels there.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                                final ViewModelLifecycle viewModelLifecycleParam) {
            // Example: id 0 reaches case 0, which builds AqiViewModel from the application and the
            // cached WeatherApiRepository.
            this.aqiViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.dayForecastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.forHomeLocationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.dayDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.hourlyForecastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            // Id 7 follows 5 here; the pairing of each id with its case label, not the order of
            // these lines, decides which class a provider builds.
            this.cityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.forRadarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.forSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.themeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.weatherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.locationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
        }

        /**
         * Map from view model class to provider; each key is a static field of a holder class, and
         * its value must be the provider whose id builds that class.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // The raw ImmutableMap type skips generic checks on keys and values; a duplicate key
            // would make build() throw IllegalArgumentException.
            ImmutableMap map = ImmutableMap.builderWithExpectedSize(14)
                    .put(ViewModelHolder.viewModelKey, aqiViewModelProvider)
                    .put(DayForecastViewModelHolder.lazyClassKeyName, dayForecastViewModelProvider)
                    .put(ForHomeLocationViewModelHolder.lazyClassKeyName, forHomeLocationViewModelProvider)
                    .put(HomeViewModelHolder.lazyClassKeyName, homeViewModelProvider)
                    .put(WeatherAppHolder.targetClassName, dayDetailViewModelProvider)
                    .put(EvdeTorHolder.viewModelName, hourlyForecastViewModelProvider)
                    .put(MapViewModelHolder.className, cityViewModelProvider)
                    .put(ForRadarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                            forRadarViewModelProvider)
                    .put(ForSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                            forSearchViewModelProvider)
                    .put(LocateViewModelRef.className, themeViewModelProvider)
                    .put(WeatherViewModelHolder.moduleClassName, weatherViewModelProvider)
                    .put(InjectedHolder.packageName, locationViewModelProvider)
                    .put(WeatherViewModelRef.className, mainViewModelProvider)
                    .build();
            // LazyClassKeyMap presents the name-keyed map as the Class-keyed map the method
            // returns, so a lookup succeeds only when a key matches the requested class's name.
            return LazyClassKeyMap.of(map);
        }

        /**
         * Empty because no view model here is created with assisted arguments; they are all
         * reached through getHiltViewModelMap().
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return ImmutableMap.<Class<?>, Object>of();
        }

        /**
         * One provider type serves all thirteen view model bindings: the id chosen at construction
         * picks the constructor in get(), so each binding costs only an object with three
         * references and an int.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            /**
             * Fixed at construction; an id with no case in get() reaches the default branch.
             */
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                              int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Dependencies are fetched at call time through singletonCImpl, so a view model
                // gets the same cached repositories as the rest of the graph.
                switch (id) {
                    case 0: // app.aqi.AqiViewModel
                        // The application is taken from ApplicationContextModule on each call; the
                        // repository provider is DoubleCheck-wrapped, so successive view models
                        // share one WeatherApiRepository.
                        return (T) new AqiViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get());

                    case 1: // app.dayforecast.DayForecastViewModel
                        return (T) new DayForecastViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get());

                    case 2: // app.citymanager.ForHomeLocationViewModel
                        // LocateRepository comes before WeatherApiRepository here, while
                        // CityViewModel and others take them the other way round, so argument
                        // order must follow each constructor.
                        return (T) new ForHomeLocationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.locateRepositoryProvider.get(), singletonCImpl.weatherApiRepositoryProvider.get());

                    case 3: // app.main.HomeViewModel
                        // HomeViewModel takes four singletons besides the application; if any of
                        // them fails to build on first use, the exception surfaces from this
                        // get().
                        return (T) new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigLoaderProvider.get(), singletonCImpl.locateRepositoryProvider.get(), singletonCImpl.weatherApiRepositoryProvider.get(), singletonCImpl.preferenceHelperProvider.get());

                    case 4: // app.forecast.daily.DayDetailViewModel
                        return (T) new DayDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get());

                    case 5: // evdetor.HourlyForecastViewModel
                        return (T) new HourlyForecastViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get());

                    case 7: // app.city.CityViewModel
                        return (T) new CityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get(), singletonCImpl.locateRepositoryProvider.get());

                    case 8: // com.calnomex.dimension.willow.rise.suns.locations.ForRadarViewModel
                        // Takes the remote config loader and preference helper rather than either
                        // repository.
                        return (T) new ForRadarViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigLoaderProvider.get(), singletonCImpl.preferenceHelperProvider.get());

                    case 9: // com.calnomex.dimension.willow.rise.suns.locations.ForSearchViewModel
                        return (T) new ForSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get(), singletonCImpl.locateRepositoryProvider.get());

                    case 10: // app.settings.ThemeViewModel
                        // Only the application is passed, so building this view model touches no
                        // singleton provider.
                        return (T) new ThemeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

                    case 11: // app.main.WeatherViewModel
                        return (T) new WeatherViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get(), singletonCImpl.locateRepositoryProvider.get());

                    case 12: // app.notification.LocationViewModel
                        return (T) new LocationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.locateRepositoryProvider.get());

                    case 13: // app.settings.MainViewModel
                        return (T) new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.weatherApiRepositoryProvider.get(), singletonCImpl.locateRepositoryProvider.get());

                    // The AssertionError carries the id, which points at a provider created with
                    // an id that has no case above.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Fragment component: most inject methods have empty bodies, and the two feature-fragment
     * methods set the remote config loader; view model factory setup is taken from the activity
     * component.
     */
    private static final class FragmentCImpl extends HiltComponents.FragmentComponent {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                              ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        /**
         * Delegating gives fragments the same view model keys and the same retained component as
         * their activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Passes this fragment's component along so views inside the fragment can reach
         * fragment-level bindings.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * Methods with an empty body are required by FragmentComponent; calling them leaves the
         * fragment unchanged.
         */
        @Override
        public void inject(SearchCityListFragment mainSearchCityListVPFragment) {
        }

        @Override
        public void injectLocationPermissionDialog(ForLocationAdvancedDialog forLocationAdvancedDialog) {
        }

        @Override
        public void injectVipFeatureDialog(VipFeatureDialog forFeatureRemoveAdDialog) {
        }

        @Override
        public void inject(MainSettingsFragment mainSettingsFragment) {
        }

        @Override
        public void injectMainThemeFragment(MainThemeFragment mainThemeFragment) {
        }

        @Override
        public void inject(LocConfirmDialogFragment forLocConDialogFragment) {
        }

        @Override
        public void injectFragment(SettingsFragment settingsFragment) {
        }

        @Override
        public void injectAllergyDetailFragment2(AllergyDetailFragment2 forAllergyDetailFragment) {
        }

        @Override
        public void injectHomeCityManagerFragment(HomeCityManagerFragment homeCityManagerFragment) {
        }

        @Override
        public void injectFragment(MapSearchFragment mapSearchCityFragment) {
        }

        @Override
        public void inject(MainFragment mainFragment) {
        }

        @Override
        public void injectFragment(WarningInformationFragment warningInformationFragment) {
        }

        @Override
        public void injectDrawerCityManagerFragment(DrawerCityManagerFragment drawerCityManagerFragment) {
        }

        @Override
        public void injectThemePickerDialog(ThemePickerDialog bGAppCompatDialogFragment) {
        }

        @Override
        public void injectIconPreviewDialog(IconPreviewDialog iconAppCompatDialogFragment) {
        }

        @Override
        public void inject(UnitSetDialogFragment forUnitSetDialogFragment) {
        }

        @Override
        public void inject(MainSplashFragment mainSplashFragment) {
        }

        /**
         * Unlike the empty methods, this one sets a field through the member injector helper
         * below.
         */
        @Override
        public void injectForFeatureTileFragment(ForFeatureTileFragment forFeatureTileFragment) {
            injectForFeatureTile(forFeatureTileFragment);
        }

        @Override
        public void injectAqiDesFragment(AqiDesFragment forAqiDesFragment) {
        }

        @Override
        public void injectAllergyDetailFragment(AllergyDetailFragment forAllergyFragment) {
        }

        @Override
        public void inject(ThemeChooserFragment notificationThemeFragment) {
        }

        @Override
        public void inject(DailyForecastDetailFragment forDailyDetailFragment) {
        }

        @Override
        public void injectForMinuteFragment(MinuteFragment forMinuteFragment) {
        }

        @Override
        public void inject(ForBriefFragment forBriefFragment) {
        }

        @Override
        public void injectForWindFragment(ForWindFragment forWindFragment) {
        }

        @Override
        public void injectDayForecastFragment(DayForecastFragment forDailyForecastFragment) {
        }

        @Override
        public void inject(WidgetTipDialogFragment forWidgetTipDialogFragment) {
        }

        @Override
        public void inject(ThemeDialogFragment notifyAppCompatDialogFragment) {
        }

        @Override
        public void inject(MainVPItemFragment mainVPItemFragment) {
        }

        @Override
        public void injectForRadarFeatureFragment(ForRadarFeatureFragment forRadarFeatureFragment) {
        }

        @Override
        public void injectCityManagerSearchFragment(CityManagerSearchFragment cityManagerSearchFragment) {
        }

        @Override
        public void inject(ForPrecipFragment forPrecipFragment) {
        }

        @Override
        public void injectAqiMoreFragment(AqiMoreFragment forAqiMoreFragment) {
        }

        /**
         * Like the tile fragment, the container fragment gets its remote config loader through a
         * helper.
         */
        @Override
        public void injectForFeatureContainerFragment(ForFeatureContainerFragment forFeatureContainerFragment) {
            injectForFeatureContainer(forFeatureContainerFragment);
        }

        @Override
        public void injectWidgetThemeFragment(WidgetThemeFragment widgetThemeFragment) {
        }

        @Override
        public void inject(HourDetailFragment forHourlyDetailFragment) {
        }

        @Override
        public void inject(HourlyForecastFragment forHourlyForecastFragment) {
        }

        @Override
        public void injectIconListFragment(IconListFragment iconThemeFragment) {
        }

        @Override
        public void injectThemeListFragment(ThemeListFragment bGThemeFragment) {
        }

        /**
         * Returns the instance it receives, so the result can be chained or ignored.
         */
        @CanIgnoreReturnValue
        private ForFeatureContainerFragment injectForFeatureContainer(
                ForFeatureContainerFragment instance) {
            // The loader comes from a DoubleCheck provider, so each fragment receives the single
            // RemoteConfigLoader of this graph.
            ForFeatureContainerFragment_MembersInjector.injectFirebaseConfigRepository(instance, singletonCImpl.remoteConfigLoaderProvider.get());
            return instance;
        }

        /**
         * Same injection as the container fragment, through a separate member injector class.
         */
        @CanIgnoreReturnValue
        private ForFeatureTileFragment injectForFeatureTile(ForFeatureTileFragment instance) {
            ForFeatureTileFragment_MembersInjector.injectFirebaseConfigRepository(instance, singletonCImpl.remoteConfigLoaderProvider.get());
            return instance;
        }
    }

    /**
     * Service component; two services get a repository assigned straight to a field, and
     * NotificationService gets nothing.
     */
    private static final class ServiceCImpl extends HiltComponents.ServiceComponent {
        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;



        }

        /**
         * Goes through the private helper, which assigns the repository field.
         */
        @Override
        public void inject(DailyWeatherJobService dailyWeatherJobService) {
            injectDailyWeatherJobService2(dailyWeatherJobService);
        }

        @Override
        public void inject(
                DailyBriefWeatherService dailyBriefWeatherService) {
            injectDailyBriefWeatherService2(dailyBriefWeatherService);
        }

        @Override
        public void injectMembers(NotificationService notificationService) {
        }

        /**
         * The field is assigned here rather than through a constructor, so the service sees the
         * repository only after inject() has run on it.
         */
        @CanIgnoreReturnValue
        private DailyBriefWeatherService injectDailyBriefWeatherService2(
                DailyBriefWeatherService instance) {
            // Cached by DoubleCheck, so the service shares the WeatherApiRepository used by view
            // models and workers.
            instance.repository = singletonCImpl.weatherApiRepositoryProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        private DailyWeatherJobService injectDailyWeatherJobService2(
                DailyWeatherJobService instance) {
            instance.repository = singletonCImpl.weatherApiRepositoryProvider.get();
            return instance;
        }
    }

    /**
     * Component that lasts as long as one activity across configuration changes; it owns one
     * ActivityRetainedLifecycle and is the parent of both activity and view model components.
     */
    private static final class ActivityRetainedCImpl extends HiltComponents.ActivityRetainedComponent {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        /**
         * Assigned in initialize(), which the constructor calls before the component can be used.
         */
        private Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
                                      SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonCImpl = singletonCImpl;

            initialize(savedStateHandleHolderParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            // DoubleCheck makes the lifecycle a single instance for this component, so repeated
            // getActivityRetainedLifecycle() calls return the same object.
            this.retainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * The first call builds the RetainedLifecycleImpl; later calls return the cached one.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return retainedLifecycleProvider.get();
        }

        /**
         * Same id dispatch as the other SwitchingProvider classes, with a single binding at id 0.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Only id 0 is handled; any other id reaches the AssertionError below.
                switch (id) {
                    case 0: // dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
                        return (T) new RetainedLifecycleImpl();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component for views inside fragments; it stores its four ancestors and declares nothing
     * else.
     */
    private static final class ViewWithFragmentCImpl extends HiltComponents.ViewWithFragmentComponent {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                                      ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                                      FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }
    }

    /**
     * Activity component: it supplies the view model factory setup, builds fragment and view
     * components, and its inject methods all leave the activity unchanged.
     */
    private static final class ActivityCImpl extends HiltComponents.ActivityComponent {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(SingletonCImpl singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        /**
         * Each call builds a new factory from the current key map and a fresh ViewModelCBuilder,
         * which the factory can then use to create ViewModelCImpl components.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * Answers which view model classes this graph can build; the Boolean values sit beside
         * keys that are matched by class name.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Every entry is TRUE except the radar and search entries, whose value comes from
            // their KeyModule.provide() result. The keys come from different holder fields than
            // those in ViewModelCImpl.getHiltViewModelMap(), and the two maps must name the same
            // classes for a lookup to find a provider.
            ImmutableMap map = ImmutableMap.builderWithExpectedSize(14).put(ViewModelHolderCopy.viewModelKey, Boolean.TRUE).put(DayForecastKeyHolder.lazyClassKeyName, Boolean.TRUE).put(CityManagerKeyHolder.lazyClassKeyName, Boolean.TRUE).put(SharedStoreHolder.moduleClassName, Boolean.TRUE).put(WeatherAppHolderCopy.targetClassName, Boolean.TRUE).put(EvdeTorHolderAlt.viewModelName, Boolean.TRUE).put(SearchViewModelHolder.className, Boolean.TRUE).put(ForRadarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ForRadarViewModel_HiltModules.KeyModule.provide())).put(ForSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ForSearchViewModel_HiltModules.KeyModule.provide())).put(LocateViewModelHandle.className, Boolean.TRUE).put(RepositoryHolder.repositoryClassName, Boolean.TRUE).put(AppStateHolder.packageName, Boolean.TRUE).put(WeatherViewModelHandle.className, Boolean.TRUE).build();
            // Same wrapping as the view model map, so keys are matched against the requested
            // class's name.
            return LazyClassKeyMap.of(map);
        }

        /**
         * Same builder type as the one inside the factory above, tied to this activity's retained
         * component.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Fragment components share this activity component; the builder keeps no fragment until
         * fragment() is called.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Views attached directly to the activity get components whose ancestors are this
         * activity, its retained component and the singleton.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * This and each activity inject method below have empty bodies, so calling them leaves the
         * activity unchanged.
         */
        @Override
        public void injectForAqiDesActivity(ForAqiDesActivity forAqiDesActivity) {
        }

        @Override
        public void inject(ForBriefActivity forBriefActivity) {
        }

        @Override
        public void inject(AppWidgetProvider2ConfigActivity appWidgetProvider2ConfigActivity) {
        }

        @Override
        public void inject(MainActivity mainActivity) {
        }

        @Override
        public void inject(ForWidgetAddLocationActivity forWidgetAddLocationActivity) {
        }

        @Override
        public void inject(ForPrecipActivity forPrecipActivity) {
        }

        @Override
        public void inject(AppWidgetProvider3ConfigActivity appWidgetProvider3ConfigActivity) {
        }

        @Override
        public void inject(AppWidgetProvider6ConfigActivity appWidgetProvider6ConfigActivity) {
        }

        @Override
        public void inject(AppWidgetProvider7ConfigActivity appWidgetProvider7ConfigActivity) {
        }

        @Override
        public void inject(AppWidgetProvider1ConfigActivity appWidgetProvider1ConfigActivity) {
        }

        @Override
        public void injectAqiMoreActivity(AqiMoreActivity aqiMoreActivity) {
        }

        @Override
        public void inject(AppWidgetProvider9ConfigActivity appWidgetProvider9ConfigActivity) {
        }

        @Override
        public void inject(DetailDailyActivity detailDailyActivity) {
        }

        @Override
        public void inject(DetailHourMoreActivity detailHourMoreActivity) {
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
        }

        @Override
        public void inject(AppWidgetProvider8ConfigActivity appWidgetProvider8ConfigActivity) {
        }

        @Override
        public void injectForWindActivity(ForWindActivity forWindActivity) {
        }

        @Override
        public void injectForMinuteActivity(ForMinuteActivity forMinuteActivity) {
        }

        @Override
        public void injectCityManagerSearchActivity(CityManagerSearchActivity cityManagerSearchActivity) {
        }

        @Override
        public void injectMapActivity(ForMapActivity forMapActivity) {
        }

        @Override
        public void injectDetailDayMoreActivity(DetailDayMoreActivity detailDayMoreActivity) {
        }

        @Override
        public void injectForDetailAllergyActivity(ForDetailAllergyActivity forDetailAllergyActivity) {
        }

        @Override
        public void inject(DetailHourlyInformationActivity detailHourlyInformationActivity) {
        }

        @Override
        public void injectActivity(WarningInformationActivity warningInformationActivity) {
        }

        @Override
        public void injectForRadarActivity(ForRadarActivity forRadarActivity) {
        }

        @Override
        public void injectMapSearchActivity(ForMapSearchActivity forMapSearchActivity) {
        }

        @Override
        public void injectDrawerCityManagerActivity(DrawerCityManagerActivity drawerCityManagerActivity) {
        }

        @Override
        public void injectActivity(CityManagerListActivity cityManagerListActivity) {
        }
    }

    /**
     * Root component: holds the two modules and the cached providers for the long-lived objects,
     * and passes itself to each child builder.
     */
    private static final class SingletonCImpl extends HiltComponents.SingletonComponent {
        private final AppModule appModule;

        private final ApplicationContextModule applicationContextModule;

        private final SingletonCImpl singletonCImpl = this;

        /**
         * DoubleCheck-wrapped, giving one RemoteConfigLoader per graph, shared by the
         * AuthInterceptor, App, the two feature fragments and two view models.
         */
        private Provider<RemoteConfigLoader> remoteConfigLoaderProvider;

        private Provider<WeatherApiService> weatherApiServiceProvider;

        private Provider<DataDb> dataDbProvider;

        private Provider<WeatherDao> weatherDaoProvider;

        /**
         * Built once and passed to ten of the thirteen view models, both services with injected
         * fields and all five worker factories.
         */
        private Provider<WeatherApiRepository> weatherApiRepositoryProvider;

        /**
         * The five worker factory providers use SingleCheck: they cache the factory but do not
         * lock, so concurrent first calls may build it twice; either copy works because the
         * factories keep nothing but the graph reference.
         */
        private Provider<DailyWeatherWorkAssistedFactory> dailyWeatherWorkFactoryProvider;

        private Provider<LocationPushWorkFactory> locationPushWorkFactoryProvider;

        private Provider<PeriodicTasksFactory> periodicTasksFactoryProvider;

        /**
         * Built from the API service, DAO and database; used by seven view models and the remote
         * and widget update workers.
         */
        private Provider<LocateRepository> locateRepositoryProvider;

        private Provider<RemoteUpdateWorkFactory> remoteUpdateWorkFactoryProvider;

        private Provider<WidgetUpdateWorkFactory> widgetUpdateWorkFactoryProvider;

        /**
         * DoubleCheck-wrapped; shared by HomeViewModel and ForRadarViewModel.
         */
        private Provider<PreferenceHelper> preferenceHelperProvider;

        /**
         * The modules are stored before initialize() runs so that SwitchingProvider cases can read
         * them once any provider is first called.
         */
        private SingletonCImpl(AppModule appModuleParam,
                               ApplicationContextModule applicationContextModuleParam) {
            this.appModule = appModuleParam;
            this.applicationContextModule = applicationContextModuleParam;
            // Providers are all assigned here before any get() can run, so the order inside
            // initialize() need not follow the dependency order.
            initialize(appModuleParam, applicationContextModuleParam);

        }

        /**
         * Builds a new HiltWorkerFactory on each call around the worker factory map; injectApp is
         * the caller, once per inject(App).
         */
        private HiltWorkerFactory hiltWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
        }

        /**
         * A new interceptor per call, but the only caller is the WeatherApiService binding, which
         * DoubleCheck runs once, so a graph ends up with one interceptor.
         */
        private AuthInterceptor getAuthInterceptor() {
            return new AuthInterceptor(remoteConfigLoaderProvider.get());
        }

        /**
         * Each provider wraps a SwitchingProvider with its id; nothing is built here, only on the
         * first get() of each provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final AppModule appModuleParam,
                                final ApplicationContextModule applicationContextModuleParam) {
            // Example of the lazy chain: the first WeatherApiRepository request runs id 2, which
            // asks for id 3 (the API service, which needs id 0 for its interceptor) and id 4 (the
            // DAO, which needs id 5 for the database); later requests return the cached result.
            this.remoteConfigLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
            this.weatherApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
            this.dataDbProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
            this.weatherDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
            // DoubleCheck here makes the repository a single instance even when several threads
            // ask for it first at the same time.
            this.weatherApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
            // SingleCheck here versus DoubleCheck for the repositories: these factories may be
            // rebuilt under contention, while the repositories, database and service are built at
            // most once.
            this.dailyWeatherWorkFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
            this.locationPushWorkFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
            this.periodicTasksFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
            // Shares the same cached service, DAO and database providers as the
            // WeatherApiRepository binding.
            this.locateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
            this.remoteUpdateWorkFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
            this.widgetUpdateWorkFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
            this.preferenceHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
        }

        /**
         * Sets App's two fields; they are only filled when inject(App) runs, so App code reading
         * them earlier gets their prior values.
         */
        @CanIgnoreReturnValue
        private App injectApp(App instance) {
            // The single cached loader, the same object handed to the AuthInterceptor and the
            // feature fragments.
            instance.firebaseConfigRepository = remoteConfigLoaderProvider.get();
            // A fresh HiltWorkerFactory over the five worker factory providers.
            instance.workerFactory = hiltWorkerFactory();
            return instance;
        }

        // Worker assisted factories keyed by the worker's class name
        private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap() {
            // Each value is cast to raw Provider to fit the wildcard value type. A worker is found
            // by its fully qualified class name, so moving or renaming one of these worker classes
            // without changing its string here leaves it without a factory.
            return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork", ((Provider) dailyWeatherWorkFactoryProvider), "com.calnomex.dimension.willow.rise.suns.service.LocationPushWork", ((Provider) locationPushWorkFactoryProvider), "com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork", ((Provider) periodicTasksFactoryProvider), "com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork", ((Provider) remoteUpdateWorkFactoryProvider), "com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork", ((Provider) widgetUpdateWorkFactoryProvider));
        }

        /**
         * Returns an empty set, so this graph contributes no value for that option.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.<Boolean>of();
        }

        /**
         * Entry point for field injection into App; it sets the remote config loader and the
         * worker factory.
         */
        @Override
        public void inject(App app) {
            injectApp(app);
        }

        /**
         * A new builder per call, holding only this graph.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * A new builder per call; each retained component built from it gets its own lifecycle.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Dispatches singleton bindings by id; the ids follow no dependency order, so each must be
         * read against its case label.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Dependencies are fetched through the cached providers rather than by running
                // these cases directly, which keeps each scoped object to one instance.
                switch (id) {
                    case 0: // app.config.RemoteConfigLoader
                        // No dependencies; the DoubleCheck wrapper makes this the graph's single
                        // loader.
                        return (T) new RemoteConfigLoader();

                    // The factory returns a new DailyWeatherWork on each create() call; the
                    // repository is fetched at create time, not when the factory is built.
                    case 1: // app.config.DailyWeatherWorkAssistedFactory
                        return (T) new DailyWeatherWorkAssistedFactory() {
                            @Override
                            public DailyWeatherWork create(Context context, WorkerParameters workerParams) {
                                return new DailyWeatherWork(context, workerParams, singletonCImpl.weatherApiRepositoryProvider.get());
                            }
                        };

                    case 2: // app.config.WeatherApiRepository
                        // The AQI service comes straight from the module and is not cached,
                        // unlike the weather service and DAO, which go through their scoped
                        // providers.
                        return (T) singletonCImpl.appModule.provideCombinedRepository(singletonCImpl.weatherApiServiceProvider.get(), singletonCImpl.appModule.provideAqiApi(), singletonCImpl.weatherDaoProvider.get());

                    case 3: // com.calnomex.dimension.willow.rise.suns.model.WeatherApiService
                        // The interceptor is built from the cached RemoteConfigLoader and passed
                        // to the module's provideWeatherApiService.
                        return (T) singletonCImpl.appModule.provideWeatherApiService(singletonCImpl.getAuthInterceptor());

                    case 4: // app.core.WeatherDao
                        // Goes through WeatherDaoFactory with the module and the cached database
                        // from id 5.
                        return (T) WeatherDaoFactory.provideDao(singletonCImpl.appModule, singletonCImpl.dataDbProvider.get());

                    case 5: // com.calnomex.dimension.willow.rise.suns.util.DataDb
                        // The module builds the database with no arguments; DoubleCheck makes this
                        // method run once per graph.
                        return (T) singletonCImpl.appModule.provideDataDb();

                    // Same pattern as id 1: the anonymous factory builds a new worker per create()
                    // with the cached WeatherApiRepository.
                    case 6: // app.config.LocationPushWorkFactory
                        return (T) new LocationPushWorkFactory() {
                            @Override
                            public LocationPushWork create(Context context, WorkerParameters workerParams) {
                                return new LocationPushWork(context, workerParams, singletonCImpl.weatherApiRepositoryProvider.get());
                            }
                        };

                    case 7: // app.config.PeriodicTasksFactory
                        return (T) new PeriodicTasksFactory() {
                            @Override
                            public PeriodicTasksWork create(Context context, WorkerParameters workerParams) {
                                return new PeriodicTasksWork(context, workerParams, singletonCImpl.weatherApiRepositoryProvider.get());
                            }
                        };

                    case 8: // app.config.RemoteUpdateWorkFactory
                        return (T) new RemoteUpdateWorkFactory() {
                            @Override
                            public RemoteUpdateWork create(Context context, WorkerParameters workerParams) {
                                // Unlike the daily, location and periodic workers, the remote and
                                // widget update workers also take LocateRepository.
                                return new RemoteUpdateWork(context, workerParams, singletonCImpl.locateRepositoryProvider.get(), singletonCImpl.weatherApiRepositoryProvider.get());
                            }
                        };

                    case 9: // repository.LocateRepository
                        // Uses the same cached service, DAO and database as WeatherApiRepository
                        // rather than building its own.
                        return (T) singletonCImpl.appModule.provideWeatherRepository(singletonCImpl.weatherApiServiceProvider.get(), singletonCImpl.weatherDaoProvider.get(), singletonCImpl.dataDbProvider.get());

                    case 10: // app.config.WidgetUpdateWorkFactory
                        return (T) new WidgetUpdateWorkFactory() {
                            @Override
                            public WidgetUpdateWork create(Context context, WorkerParameters workerParams) {
                                return new WidgetUpdateWork(context, workerParams, singletonCImpl.locateRepositoryProvider.get(), singletonCImpl.weatherApiRepositoryProvider.get());
                            }
                        };

                    case 11: // com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
                        // Goes through HelperFactory with the module; cached by DoubleCheck.
                        return (T) HelperFactory.provideHelper(singletonCImpl.appModule);

                    // Reached only for ids not listed above; the AssertionError message is the id.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
