package app.forecast.daily;

import xa.e_2;
import xa.j_2;
import xa.m_2;

/**
 * Keeps a reference to the {@link ForecastViewModel} type together with its class name.
 */
@e_2
@j_2
public final class WeatherAppHolder {

  /**
   * Static slot shared across the process; null until something assigns it.
   */
  @m_2
  public static ForecastViewModel appInstance;

  public static String targetClassName = "f8.j0";
}
