/*
 * Declares the app's tree of dependency-injection components, from one @Singleton root down to
 * per-view components, and the small modules that link each parent to its child. A parent lists a
 * builder module whose @Binds method exposes the child's Builder under the library's builder type.
 * The chain runs from SingletonComponent to ActivityRetainedComponent and ServiceComponent, from
 * ActivityRetainedComponent to ActivityComponent and ViewModelComponent, from ActivityComponent to
 * FragmentComponent and ViewComponent, and from FragmentComponent to ViewWithFragmentComponent.
 * Base classes such as Hilt_CityManagerListActivity cast the component they receive to one of the
 * injector interfaces listed here and call its inject method. Each injected Android class
 * therefore needs its interface on the component of the matching scope.
 */
package com.calnomex.dimension.willow.rise.suns;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ads.VipFeatureDialogComponent;

import app.settings.FragmentInjector;
import com.calnomex.dimension.willow.rise.suns.settings.widget.WidgetThemeFragment_GeneratedInjector;

import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchFragment_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.DrawerCityManagerActivity_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.DrawerCityManagerFragment_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForFeatureContainerFragment_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForFeatureTileFragment_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarActivity_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarFeatureFragment_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarViewModel_HiltModules;
import com.calnomex.dimension.willow.rise.suns.locations.ForSearchViewModel_HiltModules;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.aqi.ScreenFragmentComponent;

import app.forecast.daily.ForecastHelperComponent;

import app.dayforecast.WindFragmentInjector;

import evdetor.HourlyInformationInjector;
import evdetor.EvdeTorInjector;
import evdetor.HiltViewModelModule;


import app.notification.AppWidgetProvider7Injector;
import app.notification.AppWidgetProvider9Injector;

import app.main.BottomSheetInjector;
import app.main.ReceiverInjector;
import app.main.DetailActivityInjector;
import app.main.DialogFragmentInjector;
import app.main.MainFragmentInjector2;
import app.main.SplashScreenInjector;
import app.main.MainActivityInjector;
import app.main.MainScreenInjector;
import app.main.ServiceInjector;
import app.main.WeatherViewModelModule;

import app.citymanager.CityManagerListFragmentInjector;

import app.config.DailyWeatherWorkModule;
import app.config.LocationPushWorkModule;
import app.config.NotificationServiceMembersInjector;
import app.config.WidgetUpdateWorkModule;

/** Dagger components and the modules that bind their builders. */
public final class HiltComponents {

  /**
   * Innermost component, for views created inside a fragment. It declares no modules and no
   * injectors, and it is reached through ViewWithFragmentComponentBuilderModule, which
   * FragmentComponent installs, so all of its bindings come from FragmentComponent and that
   * component's ancestors.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * Both constructors have empty bodies; the class is abstract, and Dagger supplies the concrete
     * implementation.
     */
    public ViewWithFragmentComponent() {}

    public ViewWithFragmentComponent(int ignored) {}

    @dagger.Subcomponent.Builder
    public interface ViewWithFragmentComponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {}
  }

  /**
   * Created per fragment scope and made the parent of ViewWithFragmentComponent by the one module
   * it installs. Fragment base classes cast generatedComponent() to an interface from this list
   * before injecting. If that interface is missing here, the cast throws ClassCastException at
   * injection time. The last entries are library entry points for the default ViewModel factories
   * and for looking up the view-with-fragment builder.
   */
  @dagger.Subcomponent(modules = ViewWithFragmentComponentBuilderModule.class)
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentComponent
      implements CityManagerListFragmentInjector,
          app.ads.LocationPermissionDialogComponent,
          VipFeatureDialogComponent,
          allergy.detail.AllergyFragmentInjector,
          allergy.detail.AllergyPageFragmentInjector,
          app.aqi.HostFragmentComponent,
          ScreenFragmentComponent,
          app.forecast.daily.ForecastPageComponent,
          ForecastHelperComponent,
          app.dayforecast.DayFragmentInjector,
          WindFragmentInjector,
          HourlyInformationInjector,
          EvdeTorInjector,
          app.minute.ui.MinuteFragment_GeneratedInjector,
          CityManagerSearchFragment_GeneratedInjector,
          DrawerCityManagerFragment_GeneratedInjector,
          ForFeatureContainerFragment_GeneratedInjector,
          ForFeatureTileFragment_GeneratedInjector,
          ForRadarFeatureFragment_GeneratedInjector,
          app.main.MainFragmentInjector,
          SplashScreenInjector,
          DialogFragmentInjector,
          BottomSheetInjector,
          ServiceInjector,
          MainScreenInjector,
          ReceiverInjector,
          DetailActivityInjector,
          MainFragmentInjector2,
          FragmentInjector,
          WidgetThemeFragment_GeneratedInjector,
          settings.background.GeneralSettingsFragmentInjector,
          settings.background.GeneralOptionsFragmentInjector,
          app.icon.DisplaySettingsFragmentInjector,
          app.icon.DisplayOptionsFragmentInjector,
          app.theme.FragmentInjectorComponent,
          app.theme.DialogInjectorComponent,
          settings.MainThemeFragment_GeneratedInjector,
          app.city.FragmentComponent,
          app.injection.WarningFragmentComponent,
          dagger.hilt.android.components.FragmentComponent,
          dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
          dagger.hilt.internal.GeneratedComponent {
    public FragmentComponent() {}

    public FragmentComponent(int ignored) {}

    @dagger.Subcomponent.Builder
    public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {}
  }

  /**
   * Component for views attached directly to an activity. ActivityComponent installs
   * ViewComponentBuilderModule and so becomes its parent; like ViewWithFragmentComponent, it adds
   * no modules or injectors of its own.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    public ViewComponent() {}

    public ViewComponent(int ignored) {}

    @dagger.Subcomponent.Builder
    public interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {}
  }

  /**
   * Holds one half of each ViewModel module pair. Every app module class listed here, apart from
   * the library's HiltWrapper entry, comes from an outer class whose other nested module is listed
   * in ActivityRetainedComponent, so a new ViewModel needs entries in both lists. The factory
   * wrapper module and ViewModelFactoriesEntryPoint let the library's ViewModel factory read the
   * bound ViewModels out of this component.
   */
  @dagger.Subcomponent(
      modules = {
        app.aqi.ViewModelModule.BindsModule.class,
        app.dayforecast.DayForecastViewModelModule.BindsModule.class,
        app.citymanager.CityManagerViewModelModule.BindsModule.class,
        WeatherViewModelModule.ViewModelBindingModule.class,
        app.forecast.daily.HiltViewModelModule.ViewModelBindingModule.class,
        HiltViewModelModule.BindsModule.class,
        app.city.ViewModelModule.BindsModule.class,
        ForRadarViewModel_HiltModules.BindsModule.class,
        ForSearchViewModel_HiltModules.BindsModule.class,
        app.settings.WeatherViewModelModule.ViewModelBindings.class,
        app.main.ViewModelModule.ViewModelBindingModule.class,
        app.notification.ViewModelModule.ViewModelProvidesModule.class,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        app.settings.LocateViewModelModule.ViewModelBindings.class
      })
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelComponent
      implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public ViewModelComponent() {}

    public ViewModelComponent(int ignored) {}

    // ActivityRetainedComponent installs ViewModelComponentBuilderModule, which binds this
    // builder, so ViewModel components are children of the retained component and not of an
    // activity.
    @dagger.Subcomponent.Builder
    public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {}
  }

  /**
   * Child of ActivityRetainedComponent, and parent of FragmentComponent and ViewComponent through
   * the two builder modules it installs. Hilt_CityManagerListActivity, for example, casts its
   * component to CityManagerListActivityInjector from this list and then injects. The entry points
   * at the end let the library find the fragment and view builders and the default ViewModel
   * factories.
   */
  @dagger.Subcomponent(
      modules = {
        FragmentComponentBuilderModule.class,
        ViewComponentBuilderModule.class,
        dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      })
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityComponent
      implements app.citymanager.CityManagerListActivityInjector,
          allergy.detail.ForDetailAllergyActivityInjector,
          app.aqi.AqiMoreActivityInjector,
          app.aqi.ForAqiDesActivityInjector,
          app.forecast.daily.DetailDailyActivityComponent,
          app.forecast.daily.ForPrecipActivityComponent,
          app.dayforecast.DetailDayMoreActivityInjector,
          app.dayforecast.ForWindActivityInjector,
          evdetor.DetailHourMoreActivityComponent,
          evdetor.DetailHourlyInformationComponent,
          minuteinjectors.ForMinuteActivity_GeneratedInjector,
          CityManagerSearchActivity_GeneratedInjector,
          DrawerCityManagerActivity_GeneratedInjector,
          ForRadarActivity_GeneratedInjector,
          app.main.ForBriefActivityInjector,
          MainActivityInjector,
          app.settings.SettingsActivityInjector,
          app.city.MapActivityComponent,
          app.city.MapSearchActivityComponent,
          app.injection.WarningActivityComponent,
          app.notification.AppWidgetProvider1Injector,
          app.notification.AppWidgetProvider2Injector,
          app.notification.AppWidgetProvider3Injector,
          AppWidgetProvider7Injector,
          app.notification.AppWidgetProvider6Injector,
          AppWidgetProvider9Injector,
          app.notification.AppWidgetProvider8Injector,
          app.notification.ForWidgetAddLocationInjector,
          dagger.hilt.android.components.ActivityComponent,
          dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
          dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
          ViewComponentManager.ViewComponentBuilderEntryPoint,
          dagger.hilt.internal.GeneratedComponent {
    public ActivityComponent() {}

    public ActivityComponent(int ignored) {}

    // Bound to the library's ActivityComponentBuilder by ActivityComponentBuilderModule, which
    // ActivityRetainedComponent installs.
    @dagger.Subcomponent.Builder
    public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {}
  }

  /**
   * ActivityRetainedScoped bindings survive configuration changes of an activity, so the activity
   * and ViewModel components both hang from this component through their builder modules. It also
   * carries the second module of each ViewModel pair named in ViewModelComponent. It adds the
   * library modules for the retained lifecycle and for SavedStateHandle as well.
   */
  @dagger.Subcomponent(
      modules = {
        ActivityComponentBuilderModule.class,
        ViewModelComponentBuilderModule.class,
        app.aqi.ViewModelModule.KeyModule.class,
        app.dayforecast.DayForecastViewModelModule.KeyModule.class,
        app.citymanager.CityManagerViewModelModule.KeyModule.class,
        WeatherViewModelModule.EnabledModule.class,
        app.forecast.daily.HiltViewModelModule.HiltViewModelFlagModule.class,
        HiltViewModelModule.KeyModule.class,
        app.city.ViewModelModule.FlagsModule.class,
        ForRadarViewModel_HiltModules.KeyModule.class,
        ForSearchViewModel_HiltModules.KeyModule.class,
        app.settings.WeatherViewModelModule.EnabledModule.class,
        app.main.ViewModelModule.FlagModule.class,
        app.notification.ViewModelModule.ViewModelBindings.class,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
        app.settings.LocateViewModelModule.EnabledModule.class
      })
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedComponent
      implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public ActivityRetainedComponent() {}

    public ActivityRetainedComponent(int ignored) {}

    @dagger.Subcomponent.Builder
    public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {}
  }

  /**
   * Child of SingletonComponent, installed through ServiceComponentBuilderModule. It declares no
   * modules, so the three app injectors it implements get their module bindings only from
   * SingletonComponent's modules.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceComponent
      implements NotificationServiceMembersInjector,
          app.ref.DailyBriefWeatherInjector,
          app.ref.DailyWeatherJobInjector,
          dagger.hilt.android.components.ServiceComponent,
          dagger.hilt.internal.GeneratedComponent {
    public ServiceComponent() {}

    public ServiceComponent(int ignored) {}

    @dagger.Subcomponent.Builder
    public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {}
  }

  @javax.inject.Singleton
  @dagger.Component(
      modules = {
        app.di.AppModule.class,
        ActivityRetainedComponentBuilderModule.class,
        ServiceComponentBuilderModule.class,
        ApplicationContextModule.class,
        dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        androidx.hilt.work.HiltWrapper_WorkerFactoryModule.class,
        LocationPushWorkModule.class,
        DailyWeatherWorkModule.class,
        app.config.RemoteUpdateWorkModule.class,
        WidgetUpdateWorkModule.class
      })
  public abstract static class SingletonComponent
      implements App_GeneratedInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
    public SingletonComponent() {}

    public SingletonComponent(int ignored) {}
  }

  @dagger.Module(subcomponents = ViewWithFragmentComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewWithFragmentComponentBuilderModule {
    /**
     * FragmentComponent's ViewWithFragmentComponentBuilderEntryPoint returns the library builder
     * type, and that type resolves through this binding.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentComponent.ViewWithFragmentComponentBuilder builder);
  }

  /**
   * Installed by ActivityComponent, and its binding serves the FragmentComponentBuilderEntryPoint
   * that ActivityComponent implements.
   */
  @dagger.Module(subcomponents = FragmentComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface FragmentComponentBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentComponent.FragmentComponentBuilder builder);
  }

  /**
   * Installed by ActivityComponent, alongside FragmentComponentBuilderModule.
   */
  @dagger.Module(subcomponents = ViewComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewComponentBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewComponent.ViewComponentBuilder builder);
  }

  /**
   * Installed by ActivityRetainedComponent, which makes ViewModelComponent its child.
   */
  @dagger.Module(subcomponents = ViewModelComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewModelComponentBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(ViewModelComponent.ViewModelComponentBuilder builder);
  }

  /**
   * Installed by ActivityRetainedComponent; its binding answers the
   * ActivityComponentBuilderEntryPoint that component implements.
   */
  @dagger.Module(subcomponents = ActivityComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ActivityComponentBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityComponent.ActivityComponentBuilder builder);
  }

  /**
   * Installed by SingletonComponent; its binding answers that component's
   * ActivityRetainedComponentBuilderEntryPoint.
   */
  @dagger.Module(subcomponents = ActivityRetainedComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ActivityRetainedComponentBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
  }

  /**
   * Installed by SingletonComponent; its binding answers that component's
   * ServiceComponentBuilderEntryPoint.
   */
  @dagger.Module(subcomponents = ServiceComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ServiceComponentBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceComponent.ServiceComponentBuilder builder);
  }
}
