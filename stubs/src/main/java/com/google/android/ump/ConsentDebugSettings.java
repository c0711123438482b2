// Stand-in for: com.google.android.ump.ConsentDebugSettings (Google User Messaging Platform, not served here).
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** Debug settings of a consent request (test devices, a forced geography); the stand-in only keeps them. */
public class ConsentDebugSettings {
  public static final class DebugGeography {
    public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
    public static final int DEBUG_GEOGRAPHY_EEA = 1;
    public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    private DebugGeography() {}
  }

  private final int debugGeography;
  private final List<String> testDeviceHashedIds;

  private ConsentDebugSettings(Builder b) {
    debugGeography = b.debugGeography;
    testDeviceHashedIds = new ArrayList<>(b.ids);
  }

  public int getDebugGeography() { return debugGeography; }

  /**
   * True once any hashed id has been added, whatever the device, unlike the UMP SDK, which checks
   * whether this device's own hashed id is among those added.
   */
  public boolean isTestDevice() { return !testDeviceHashedIds.isEmpty(); }

  public static class Builder {
    private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    private final List<String> ids = new ArrayList<>();

    public Builder(Context context) {}

    public Builder setDebugGeography(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    public Builder addTestDeviceHashedId(String hashedId) {
      ids.add(hashedId);
      return this;
    }

    public ConsentDebugSettings build() { return new ConsentDebugSettings(this); }
  }
}
