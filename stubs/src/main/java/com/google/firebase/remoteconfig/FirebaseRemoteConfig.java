// Stand-in for: com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not served here).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

/**
 * Remote Config with no server: values are the defaults the app sets (none set: "", false, 0).
 * fetch() completes the way a fetch with no reachable backend completes - not successful, nothing
 * new - so code that applies fetched values keeps its own defaults (radar URL, keys, ad ids).
 * activate() completes with false (nothing was activated).
 */
public class FirebaseRemoteConfig {
  public static final String DEFAULT_VALUE_FOR_STRING = "";
  public static final long DEFAULT_VALUE_FOR_LONG = 0L;
  public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
  public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
  private final Map<String, Object> defaults = new HashMap<>();

  FirebaseRemoteConfig() {}

  public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

  public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
    return Tasks.forException(new FirebaseRemoteConfigException("No Remote Config backend here: nothing fetched"));
  }

  public Task<Void> fetch() { return fetch(0L); }

  public Task<Boolean> activate() { return Tasks.forResult(false); }

  /**
   * Succeeds with false; the real call fails when fetching fails.
   */
  public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

  public Task<Void> setDefaultsAsync(Map<String, Object> values) {
    synchronized (defaults) {
      defaults.clear();
      defaults.putAll(values);
    }
    return Tasks.forResult(null);
  }

  private Object value(String key) {
    synchronized (defaults) {
      return defaults.get(key);
    }
  }

  public String getString(String key) {
    Object v = value(key);
    return v == null ? DEFAULT_VALUE_FOR_STRING : String.valueOf(v);
  }

  public boolean getBoolean(String key) {
    Object v = value(key);
    // Only "true" in any case is true; the real SDK also takes 1, yes and on.
    return v == null ? DEFAULT_VALUE_FOR_BOOLEAN : Boolean.parseBoolean(String.valueOf(v));
  }

  public long getLong(String key) {
    Object v = value(key);
    try {
      return v == null ? DEFAULT_VALUE_FOR_LONG : Long.parseLong(String.valueOf(v));
    } catch (NumberFormatException e) {
      return DEFAULT_VALUE_FOR_LONG;
    }
  }

  public double getDouble(String key) {
    Object v = value(key);
    try {
      return v == null ? DEFAULT_VALUE_FOR_DOUBLE : Double.parseDouble(String.valueOf(v));
    } catch (NumberFormatException e) {
      return DEFAULT_VALUE_FOR_DOUBLE;
    }
  }
}
