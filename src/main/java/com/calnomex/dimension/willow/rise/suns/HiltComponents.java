package com.calnomex.dimension.willow.rise.suns;

import ba.p_2;

import app.ads.ContentListFragmentInjector;

import app.settings.SettingsFragmentInjector;
import app.settings.SettingsPageFragmentInjector;

import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchFragment_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.DrawerCityManagerActivity_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.DrawerCityManagerFragment_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForFeatureContainerFragment_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForFeatureTileFragment_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForLocaltionViewModel_HiltModules;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarActivity_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarFeatureFragment_GeneratedInjector;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarViewModel_HiltModules;
import com.calnomex.dimension.willow.rise.suns.locations.ForSearchViewModel_HiltModules;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.aqi.AqiModule;
import app.aqi.AqiPageFragmentInjector;

import app.forecast.daily.DailyViewModelModule;
import app.forecast.daily.PrecipFragmentInjector;

import app.dayforecast.WindFragmentInjector;

import evdetor.HourlyFragmentInjector;
import evdetor.HourlyPageFragmentInjector;
import evdetor.HourlyViewModelModule;

import app.city.MapFragmentInjector;
import app.city.MapViewModelModule;

import app.notification.NotificationDetailActivityInjector;
import app.notification.NotificationModule;
import app.notification.NotificationPreviewActivityInjector;

import app.main.BottomSheetInjector;
import app.main.CardFragmentInjector;
import app.main.DetailFragmentInjector;
import app.main.DialogFragmentInjector;
import app.main.ForecastFragmentInjector;
import app.main.HomeFragmentInjector;
import app.main.MainActivityInjector;
import app.main.MainViewModelModule;
import app.main.TodayFragmentInjector;
import app.main.WeatherFragmentInjector;
import app.main.WeatherViewModelModule;

import app.citymanager.CityManagerListFragmentInjector;

import app.config.DailyWeatherWorkModule;
import app.config.LocationPushWorkModule;
import app.config.NotificationServiceMembersInjector;
import app.config.WidgetUpdateWorkModule;

/** Dagger components and the modules that bind their builders. */
public final class HiltComponents {

  @r9.k_2
  @ha.f_2
  public abstract static class ViewWithFragmentComponent implements v9.g_2, ka.b_2 {
    public ViewWithFragmentComponent() {}

    public ViewWithFragmentComponent(int ignored) {}

    @r9.k_2.a_2
    public interface ViewWithFragmentComponentBuilder extends y9.g_2 {}
  }

  @r9.k_2(modules = ViewWithFragmentComponentBuilderModule.class)
  @ha.c_2
  public abstract static class FragmentComponent
      implements CityManagerListFragmentInjector,
          app.ads.ContentFragmentInjector,
          ContentListFragmentInjector,
          allergy.detail.AllergyFragmentInjector,
          allergy.detail.AllergyPageFragmentInjector,
          app.aqi.AqiFragmentInjector,
          AqiPageFragmentInjector,
          app.forecast.daily.DailyFragmentInjector,
          PrecipFragmentInjector,
          app.dayforecast.DayFragmentInjector,
          WindFragmentInjector,
          HourlyFragmentInjector,
          HourlyPageFragmentInjector,
          i8.MinuteFragmentInjector,
          CityManagerSearchFragment_GeneratedInjector,
          DrawerCityManagerFragment_GeneratedInjector,
          ForFeatureContainerFragment_GeneratedInjector,
          ForFeatureTileFragment_GeneratedInjector,
          ForRadarFeatureFragment_GeneratedInjector,
          app.main.MainFragmentInjector,
          HomeFragmentInjector,
          DialogFragmentInjector,
          BottomSheetInjector,
          WeatherFragmentInjector,
          ForecastFragmentInjector,
          TodayFragmentInjector,
          DetailFragmentInjector,
          CardFragmentInjector,
          SettingsFragmentInjector,
          SettingsPageFragmentInjector,
          settings.background.GeneralSettingsFragmentInjector,
          settings.background.GeneralOptionsFragmentInjector,
          app.icon.DisplaySettingsFragmentInjector,
          app.icon.DisplayOptionsFragmentInjector,
          app.theme.UnitSettingsFragmentInjector,
          app.theme.UnitOptionsFragmentInjector,
          g9.AboutFragmentInjector,
          MapFragmentInjector,
          app.injection.WarningFragmentInjector,
          v9.c_2,
          dagger.hilt.android.internal.lifecycle.a_2.c_2,
          p_2.c_2,
          ka.b_2 {
    public FragmentComponent() {}

    public FragmentComponent(int ignored) {}

    @r9.k_2.a_2
    public interface FragmentComponentBuilder extends y9.c_2 {}
  }

  @r9.k_2
  @ha.f_2
  public abstract static class ViewComponent implements v9.e_2, ka.b_2 {
    public ViewComponent() {}

    public ViewComponent(int ignored) {}

    @r9.k_2.a_2
    public interface ViewComponentBuilder extends y9.e_2 {}
  }

  @r9.k_2(
      modules = {
        AqiModule.BindsModule.class,
        app.dayforecast.DayForecastViewModelModule.BindsModule.class,
        app.citymanager.CityManagerViewModelModule.BindsModule.class,
        WeatherViewModelModule.BindsModule.class,
        DailyViewModelModule.BindsModule.class,
        HourlyViewModelModule.BindsModule.class,
        ForLocaltionViewModel_HiltModules.BindsModule.class,
        MapViewModelModule.BindsModule.class,
        ForRadarViewModel_HiltModules.BindsModule.class,
        ForSearchViewModel_HiltModules.BindsModule.class,
        app.settings.SettingsViewModelModule.BindsModule.class,
        MainViewModelModule.BindsModule.class,
        NotificationModule.BindsModule.class,
        dagger.hilt.android.internal.lifecycle.i_2.class,
        app.settings.SettingsListViewModelModule.BindsModule.class
      })
  @ha.e_2
  public abstract static class ViewModelComponent
      implements v9.f_2, dagger.hilt.android.internal.lifecycle.d_2.d_3, ka.b_2 {
    public ViewModelComponent() {}

    public ViewModelComponent(int ignored) {}

    @r9.k_2.a_2
    public interface ViewModelComponentBuilder extends y9.f_2 {}
  }

  @r9.k_2(
      modules = {
        FragmentComponentBuilderModule.class,
        ViewComponentBuilderModule.class,
        da.e_2.class,
        dagger.hilt.android.internal.lifecycle.g_2.class
      })
  @ha.b_2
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
          i8.ForMinuteActivityComponent,
          CityManagerSearchActivity_GeneratedInjector,
          DrawerCityManagerActivity_GeneratedInjector,
          ForRadarActivity_GeneratedInjector,
          app.main.ForBriefActivityInjector,
          MainActivityInjector,
          app.settings.SettingsActivityInjector,
          app.city.MapActivityComponent,
          app.city.MapSearchActivityComponent,
          app.injection.WarningActivityComponent,
          app.notification.NotificationActivityInjector,
          app.notification.NotificationSettingsActivityInjector,
          app.notification.NotificationStyleActivityInjector,
          NotificationPreviewActivityInjector,
          app.notification.NotificationListActivityInjector,
          NotificationDetailActivityInjector,
          app.notification.NotificationGuideActivityInjector,
          app.notification.NotificationPermissionActivityInjector,
          v9.a_2,
          dagger.hilt.android.internal.lifecycle.a_2.a_3,
          dagger.hilt.android.internal.lifecycle.h_2,
          ba.g_2.a_2,
          p_2.b_2,
          ka.b_2 {
    public ActivityComponent() {}

    public ActivityComponent(int ignored) {}

    @r9.k_2.a_2
    public interface ActivityComponentBuilder extends y9.a_2 {}
  }

  @r9.k_2(
      modules = {
        ActivityComponentBuilderModule.class,
        ViewModelComponentBuilderModule.class,
        AqiModule.KeyModule.class,
        app.dayforecast.DayForecastViewModelModule.KeyModule.class,
        app.citymanager.CityManagerViewModelModule.KeyModule.class,
        WeatherViewModelModule.KeyModule.class,
        DailyViewModelModule.KeyModule.class,
        HourlyViewModelModule.KeyModule.class,
        ForLocaltionViewModel_HiltModules.KeyModule.class,
        MapViewModelModule.KeyModule.class,
        ForRadarViewModel_HiltModules.KeyModule.class,
        ForSearchViewModel_HiltModules.KeyModule.class,
        app.settings.SettingsViewModelModule.KeyModule.class,
        MainViewModelModule.KeyModule.class,
        NotificationModule.KeyModule.class,
        ba.j_2.class,
        ba.k_2.class,
        app.settings.SettingsListViewModelModule.KeyModule.class
      })
  @ha.a_2
  public abstract static class ActivityRetainedComponent
      implements v9.b_2, ba.ActivityComponentManager.a_3, ba.i_2, ka.b_2 {
    public ActivityRetainedComponent() {}

    public ActivityRetainedComponent(int ignored) {}

    @r9.k_2.a_2
    public interface ActivityRetainedComponentBuilder extends y9.b_2 {}
  }

  @r9.k_2
  @ha.d_2
  public abstract static class ServiceComponent
      implements NotificationServiceMembersInjector,
          app.ref.ForBriefingServiceInjector,
          app.ref.ForecastBriefingServiceInjector,
          v9.d_2,
          ka.b_2 {
    public ServiceComponent() {}

    public ServiceComponent(int ignored) {}

    @r9.k_2.a_2
    public interface ServiceComponentBuilder extends y9.d_2 {}
  }

  @mc.f_2
  @r9.d_2(
      modules = {
        app.di.AppModule.class,
        ActivityRetainedComponentBuilderModule.class,
        ServiceComponentBuilderModule.class,
        ApplicationContextModule.class,
        app.config.AppConfigModule.class,
        w9.b_2.class,
        t2.c_2.class,
        LocationPushWorkModule.class,
        DailyWeatherWorkModule.class,
        app.config.RemoteUpdateWorkModule.class,
        WidgetUpdateWorkModule.class
      })
  public abstract static class SingletonComponent
      implements v7.ApplicationInjector, w9.a_2.b_2, ba.h_2, ba.o_2.a_2, ja.a_2, ka.b_2 {
    public SingletonComponent() {}

    public SingletonComponent(int ignored) {}
  }

  @r9.h_2(subcomponents = ViewWithFragmentComponent.class)
  @ta.b_2
  public interface ViewWithFragmentComponentBuilderModule {
    @r9.a_2
    y9.g_2 bind(ViewWithFragmentComponent.ViewWithFragmentComponentBuilder builder);
  }

  @r9.h_2(subcomponents = FragmentComponent.class)
  @ta.b_2
  public interface FragmentComponentBuilderModule {
    @r9.a_2
    y9.c_2 bind(FragmentComponent.FragmentComponentBuilder builder);
  }

  @r9.h_2(subcomponents = ViewComponent.class)
  @ta.b_2
  public interface ViewComponentBuilderModule {
    @r9.a_2
    y9.e_2 bind(ViewComponent.ViewComponentBuilder builder);
  }

  @r9.h_2(subcomponents = ViewModelComponent.class)
  @ta.b_2
  public interface ViewModelComponentBuilderModule {
    @r9.a_2
    y9.f_2 bind(ViewModelComponent.ViewModelComponentBuilder builder);
  }

  @r9.h_2(subcomponents = ActivityComponent.class)
  @ta.b_2
  public interface ActivityComponentBuilderModule {
    @r9.a_2
    y9.a_2 bind(ActivityComponent.ActivityComponentBuilder builder);
  }

  @r9.h_2(subcomponents = ActivityRetainedComponent.class)
  @ta.b_2
  public interface ActivityRetainedComponentBuilderModule {
    @r9.a_2
    y9.b_2 bind(ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
  }

  @r9.h_2(subcomponents = ServiceComponent.class)
  @ta.b_2
  public interface ServiceComponentBuilderModule {
    @r9.a_2
    y9.d_2 bind(ServiceComponent.ServiceComponentBuilder builder);
  }
}
