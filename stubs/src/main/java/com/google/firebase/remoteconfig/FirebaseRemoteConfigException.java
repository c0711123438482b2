// Stand-in for: com.google.firebase.remoteconfig.FirebaseRemoteConfigException (Firebase Remote Config, not served here).
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** The failure of a fetch (here: there is no backend to fetch from). */
public class FirebaseRemoteConfigException extends FirebaseException {
  public FirebaseRemoteConfigException(String message) { super(message); }
}
