// Stand-in for: com.google.firebase.abt.component.AbtComponent (Firebase A/B Testing, not served here).
package com.google.firebase.abt.component;

import android.content.Context;

/** The A/B Testing component built by AbtRegistrar; it holds the app context and runs no experiments. */
public class AbtComponent {
  private final Context appContext;

  public AbtComponent(Context appContext) { this.appContext = appContext; }

  public Context getContext() { return appContext; }
}
