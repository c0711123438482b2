/*
 * Robolectric tests of the app's background work, run against StubServer, which is started once
 * for the class. The first test sends a screen-on broadcast and waits for the update work on the
 * app's real executors, then checks what the widget drew and that periodic work was queued. The
 * second runs DailyWeatherWork directly, then follows the service path to a second brief screen.
 * The third only toggles the brief's JobScheduler job. Each test sets the city it expects in the
 * shared SettingsManager.INSTANCE before starting any work.
 */
package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.settings.SettingsManager;
import com.calnomex.dimension.willow.rise.suns.App;
import com.calnomex.dimension.willow.rise.suns.main.ForBriefActivity;
import com.calnomex.dimension.willow.rise.suns.model.WeatherDataSet;
import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager;
import com.calnomex.dimension.willow.rise.suns.service.UpdateBoardcastReceiver;
import com.calnomex.dimension.willow.rise.suns.service.brief.BriefAlarmScheduler;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyWeatherJobService;
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherWidget41;
import java.util.List;
import live.weather.vitality.local.channel.forecast.stubs.StubCities;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background refresh and the daily brief. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

  @BeforeClass
  public static void server() throws Exception {
    StubServer.start().useAsBaseUrls();
  }

  /** Screen on schedules RemoteUpdateManager's RemoteUpdateWork (made by App's worker factory); it fetches, redraws the widget, succeeds. */
  @Test
  public void remoteUpdateRunsThroughTheAppsWorkManager() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    // PRESERVE_EXECUTORS keeps the app's real background threads, so the work finishes
    // asynchronously and has to be polled for below.
    WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration(),
        WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
    StubCities.City city = StubCities.ALL.get(0);
    SettingsManager.INSTANCE.setSelectedLocation(city.key);
    AppWidgetManager widgets = AppWidgetManager.getInstance(app);
    // Binds an arbitrary id to ZYWeatherWidget41 so the update has a widget to draw; the same id
    // is read back at the end.
    shadowOf(widgets).bindAppWidgetId(41, new ComponentName(app, ZYWeatherWidget41.class));
    new UpdateBoardcastReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
    WorkManager wm = WorkManager.getInstance(app);
    WorkInfo info = null;
    // Polls for up to 600 rounds of 100 ms, about a minute, and stops once the state is finished
    // (succeeded, failed or cancelled). get(0) inside the loop requires the broadcast to have
    // queued the unique work.
    for (int i = 0; i < 600 && (info == null || !info.getState().isFinished()); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
      info = wm.getWorkInfosForUniqueWork(RemoteUpdateManager.INSTANCE.getUpdateUniqueName()).get().get(0);
    }
    assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
    shadowOf(Looper.getMainLooper()).idle();
    // The widget joins something before the city with " | ", so the test looks for that exact text
    // among the widget's views.
    assertTrue(Screens.texts(shadowOf(widgets).getViewFor(41)).contains(" | " + city.name));
    List<WorkInfo> periodic = wm.getWorkInfosByTag(RemoteUpdateManager.INSTANCE.getPeriodicUpdateTag()).get();
    // A successful update also leaves the periodic refresh queued under its tag, waiting for its
    // next run.
    assertEquals(WorkInfo.State.ENQUEUED, periodic.get(0).getState());
  }

  /** DailyWeatherWork and the alarm's DailyBriefWeatherService open the brief with today's data. */
  @Test
  public void briefOpensWithTodaysData() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    StubCities.City city = StubCities.ALL.get(3);
    SettingsManager.INSTANCE.setSelectedLocation(city.key);
    assertEquals(ListenableWorker.Result.success(), NotificationsTest.run(app, DailyWeatherWork.class));
    Intent brief = shadowOf(app).getNextStartedActivity();
    assertEquals(ForBriefActivity.class.getName(), brief.getComponent().getClassName());
    // The data set carried by the intent is the reference for the texts checked on the screen.
    WeatherDataSet data = brief.getParcelableExtra(ForBriefActivity.KEY_DATA_SET);
    ForBriefActivity screen = Robolectric.buildActivity(ForBriefActivity.class, brief).setup().get();
    List<String> texts = Screens.texts(screen.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains(city.name));
    assertTrue(texts.toString(), texts.contains(data.getCurrent().weatherDesc));

    DailyBriefWeatherService.Companion.startBriefService(app, DailyBriefWeatherService.ACTION_SHOW_BRIEFING);
    // Robolectric only records the service start, so the service is built from that intent and its
    // start command is run by hand (flags 0, start id 1).
    Robolectric.buildService(DailyBriefWeatherService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    Intent second = null;
    // Polls for up to about a minute, because the service fetches off the main thread before it
    // starts the brief.
    for (int i = 0; i < 600 && second == null; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
      second = shadowOf(app).getNextStartedActivity();
    }
    assertEquals(ForBriefActivity.class.getName(), second.getComponent().getClassName());
  }

  /** The brief's job is scheduled and cancelled. */
  @Test
  public void briefIsScheduledAndCancelled() {
    App app = (App) RuntimeEnvironment.getApplication();
    JobScheduler jobs = app.getSystemService(JobScheduler.class);
    BriefAlarmScheduler.INSTANCE.resetSchedule(app);
    // After resetSchedule the job must be pending under DailyWeatherJobService.JOB_ID, and after
    // cancelSchedule it must be gone.
    assertNotNull(jobs.getPendingJob(DailyWeatherJobService.JOB_ID));
    BriefAlarmScheduler.INSTANCE.cancelSchedule(app);
    assertNull(jobs.getPendingJob(DailyWeatherJobService.JOB_ID));
  }
}
