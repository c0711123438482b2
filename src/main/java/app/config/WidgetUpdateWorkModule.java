package app.config;

import androidx.work.ListenableWorker;

import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import ia.a_2;

import t9.e_2;

import app.annotation.binding.i_2;

/**
 * Binds the widget update worker's factory into the worker map under the worker's fully qualified
 * class name.
 */
@r9.h_2
@a_2(topLevelClass = WidgetUpdateWork.class)
@e_2(ja.a_2.class)
public interface WidgetUpdateWorkModule {
  @r9.a_2
  @za.d_2
  @i_2("com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork")
  t2.e_2<? extends ListenableWorker> bindWidgetUpdateWorker(
      WidgetUpdateWorkFactory factory);
}
