package pl.nortetia.dalekojeszcze.android.maps;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {
    final AbstractSearchFragment panel;

    public SearchTextWatcher(final AbstractSearchFragment panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    /**
     * The typed text becomes the query and the suggestions load again. Empty text clears the query,
     * so the whole junction table loads; the provider refuses a search URI with no term.
     */
    @Override
    public void afterTextChanged(final Editable s) {
        panel.searchQuery = TextUtils.isEmpty(s) ? null : s.toString();
        panel.getLoaderManager().restartLoader(0, null, new SearchLoaderCallbacks(panel));
    }
}
