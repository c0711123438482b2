// Stand-in for: com.arlib.floatingsearchview.suggestions.model.SearchSuggestion (floatingsearchview; the served
// artifact is built on the old support library).
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

/** One suggestion row: its text is getBody(). */
public interface SearchSuggestion extends Parcelable {
  String getBody();
}
