// Stand-in for: com.google.android.ump.ConsentRequestParameters (Google User Messaging Platform, not served here).
package com.google.android.ump;

/** Parameters of a consent-information update; the stand-in reads none of them. */
public class ConsentRequestParameters {
  private final boolean underAgeOfConsent;
  private final ConsentDebugSettings debugSettings;

  private ConsentRequestParameters(Builder b) {
    this.underAgeOfConsent = b.underAgeOfConsent;
    this.debugSettings = b.debugSettings;
  }

  public boolean isTagForUnderAgeOfConsent() { return underAgeOfConsent; }

  public ConsentDebugSettings getConsentDebugSettings() { return debugSettings; }

  public static class Builder {
    private boolean underAgeOfConsent;
    private ConsentDebugSettings debugSettings;

    public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
      this.underAgeOfConsent = underAgeOfConsent;
      return this;
    }

    public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
      this.debugSettings = debugSettings;
      return this;
    }

    public ConsentRequestParameters build() { return new ConsentRequestParameters(this); }
  }
}
