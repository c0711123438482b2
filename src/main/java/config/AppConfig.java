package config;

/**
 * The `AppConfig` class contains constants related to the application's configuration.
 * It provides information about the application ID, build type, and debug mode.
 */
public final class AppConfig {

  /**
   * The application's unique identifier.
   */
  public static final String APPLICATION_ID = "com.calnomex.dimension.willow.rise.suns.flexadapter";

  /**
   * The build type of the application.
   */
  public static final String BUILD_TYPE = "release";

  /**
   * A flag indicating whether the application is in debug mode.
   */
  public static final boolean DEBUG = false;
}
