package app.config;

import androidx.work.ListenableWorker;

import com.calnomex.dimension.willow.rise.suns.service.LocationPushWork;

import ia.a_2;

import t9.e_2;

import app.annotation.binding.i_2;

/**
 * Binds the location push worker's factory into the worker map, keyed by the worker's fully
 * qualified class name.
 */
@r9.h_2
@a_2(topLevelClass = LocationPushWork.class)
@e_2(ja.a_2.class)
public interface LocationPushWorkModule {
  @r9.a_2
  @za.d_2
  @i_2("com.calnomex.dimension.willow.rise.suns.service.LocationPushWork")
  t2.e_2<? extends ListenableWorker> bindLocationPushWorker(
      LocationPushWorkFactory factory);
}
