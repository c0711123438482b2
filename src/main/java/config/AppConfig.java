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

  /** Play Billing product ids the main screen sells (remove ads, premium, both). */
  public static final String SKU_REMOVE_ADS = app.main.BillingConfig.SKU_REMOVE_ADS;
  public static final String SKU_PREMIUM = "premium";
  public static final String SKU_PREMIUM_REMOVE_ADS = "premium_remove_ads";

  /**
   * The store's licence key that purchases are verified against. The product's key is not part
   * of these sources, so it is empty here: no purchase verifies and the app stays unpaid.
   */
  public static final String BILLING_KEY = "";

  /** Set by MainActivity: the main screen is starting, and whether its splash has finished. */
  public static boolean mainFlag;
  public static boolean isSplashFinished;
}
