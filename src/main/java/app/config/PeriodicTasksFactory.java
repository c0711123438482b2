package app.config;

import com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork;

import t2.e_2;

/**
 * Only declares the type; no implementation is given alongside it.
 */
@s9.b_2
public interface PeriodicTasksFactory extends e_2<PeriodicTasksWork> {
}
