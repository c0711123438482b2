// Stand-in for: com.google.android.ump.ConsentRequestParameters (Google User Messaging Platform, not served here).
package com.google.android.ump;

/** Parameters of a consent-information update; the stand-in reads none of them. */
public class ConsentRequestParameters {
  private final boolean underAgeOfConsent;

  private ConsentRequestParameters(boolean underAgeOfConsent) { this.underAgeOfConsent = underAgeOfConsent; }

  public boolean isTagForUnderAgeOfConsent() { return underAgeOfConsent; }

  public static class Builder {
    private boolean underAgeOfConsent;

    public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
      this.underAgeOfConsent = underAgeOfConsent;
      return this;
    }

    public ConsentRequestParameters build() { return new ConsentRequestParameters(underAgeOfConsent); }
  }
}
