// Stand-in for: com.arlib.floatingsearchview.FloatingSearchView (floatingsearchview; the served artifact is
// built on the old support library). Only what the app calls: a query box with a back button, a
// progress indicator and a suggestion list.
package com.arlib.floatingsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import java.util.ArrayList;
import java.util.List;

/** A search bar with a suggestion list under it. */
public class FloatingSearchView extends FrameLayout {

  public interface OnQueryChangeListener { void onSearchTextChanged(String oldQuery, String newQuery); }

  public interface OnSearchListener {
    void onSuggestionClicked(SearchSuggestion searchSuggestion);

    void onSearchAction(String currentQuery);
  }

  public interface OnBackButtonClickListener { void onBackButtonClick(); }

  public interface OnFocusChangeListener {
    void onFocus();

    void onFocusCleared();
  }

  private final EditText input;
  private final ProgressBar progress;
  private final LinearLayout suggestionsList;
  private final List<SearchSuggestion> suggestions = new ArrayList<>();
  private OnQueryChangeListener queryListener;
  private OnSearchListener searchListener;
  private OnFocusChangeListener focusListener;
  private String oldQuery = "";
  private boolean focused;

  public FloatingSearchView(Context context) { this(context, null); }

  public FloatingSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    LinearLayout bar = new LinearLayout(context);
    ImageButton back = new ImageButton(context);
    back.setImageResource(android.R.drawable.ic_menu_revert);
    // The back button is always shown with a platform icon and only calls its listener. In the
    // library the left action follows its leftActionMode and can be a hamburger, search or home
    // icon, or absent.
    back.setOnClickListener(v -> { if (backListener != null) backListener.onBackButtonClick(); });
    input = new EditText(context);
    input.setSingleLine(true);
    input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    input.setOnEditorActionListener((v, actionId, event) -> {
      if (searchListener != null) searchListener.onSearchAction(getQuery());
      return true;
    });
    input.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      // This stub calls the query listener on every text change, including those made by
      // setSearchText and clearQuery and those made while the bar is unfocused. The library
      // reports only edits made while the bar has focus.
      @Override public void afterTextChanged(Editable s) {
        String now = s.toString();
        if (queryListener != null && !now.equals(oldQuery)) queryListener.onSearchTextChanged(oldQuery, now);
        oldQuery = now;
      }
    });
    input.setOnFocusChangeListener((v, hasFocus) -> {
      focused = hasFocus;
      if (focusListener != null) { if (hasFocus) focusListener.onFocus(); else focusListener.onFocusCleared(); }
    });
    progress = new ProgressBar(context);
    progress.setIndeterminate(true);
    progress.setVisibility(View.GONE);
    bar.addView(back);
    bar.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    bar.addView(progress);
    suggestionsList = new LinearLayout(context);
    suggestionsList.setOrientation(LinearLayout.VERTICAL);
    column.addView(bar);
    column.addView(suggestionsList);
    addView(column);
  }

  private OnBackButtonClickListener backListener;

  public void setOnBackButtonClickListener(OnBackButtonClickListener listener) { backListener = listener; }

  public void setOnQueryChangeListener(OnQueryChangeListener listener) { queryListener = listener; }

  public void setOnSearchListener(OnSearchListener listener) { searchListener = listener; }

  public void setOnFocusChangeListener(OnFocusChangeListener listener) { focusListener = listener; }

  public String getQuery() { return input.getText().toString(); }

  public void setSearchText(CharSequence text) { input.setText(text); }

  public void clearQuery() { input.setText(""); }

  public boolean isSearchBarFocused() { return focused; }

  public boolean setSearchFocused(boolean focused) {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (focused) {
      input.requestFocus();
      if (imm != null) imm.showSoftInput(input, 0);
    } else {
      input.clearFocus();
      if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }
    return true;
  }

  public void clearSearchFocus() { setSearchFocused(false); }

  public void showProgress() { progress.setVisibility(View.VISIBLE); }

  public void hideProgress() { progress.setVisibility(View.GONE); }

  public void clearSuggestions() { swapSuggestions(new ArrayList<SearchSuggestion>()); }

  /** Replaces the shown suggestions; a click on one goes to the OnSearchListener. */
  public void swapSuggestions(List<? extends SearchSuggestion> newSuggestions) {
    suggestions.clear();
    suggestions.addAll(newSuggestions);
    suggestionsList.removeAllViews();
    for (SearchSuggestion s : suggestions) {
      TextView row = new TextView(getContext());
      row.setText(s.getBody());
      int pad = Math.round(12 * getResources().getDisplayMetrics().density);
      row.setPadding(pad, pad, pad, pad);
      row.setOnClickListener(v -> { if (searchListener != null) searchListener.onSuggestionClicked(s); });
      suggestionsList.addView(row);
    }
  }

  public List<SearchSuggestion> getCurrentSuggestions() { return new ArrayList<>(suggestions); }
}
