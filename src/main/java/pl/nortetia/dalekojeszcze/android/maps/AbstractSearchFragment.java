/*
 * Base fragment for the map's search panels. A subclass inflates the layout. onCreateView then
 * wires up whichever panel buttons and search field that layout has, adds a global layout listener
 * and registers an EventBus handler, and onDestroyView undoes both. Clicks, the IME search action,
 * suggestion picks, map events and the choice activity's result all lead to the overridable hooks
 * onTextSearch and onItemSelected, where subclasses push the next panel through showFragment. On
 * each layout pass the panel is measured again and a MapPaddingEvent is posted. The static URI
 * matcher lets describeUri choose how to fill a message view for a junction or path URI.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.support.v4.app.Fragment;
import android.view.ViewTreeObserver;

import pl.nortetia.dalekojeszcze.android.DimenIds;
import pl.nortetia.dalekojeszcze.android.DrawableRes;
import pl.nortetia.dalekojeszcze.android.JunctionChoiceActivity;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.data.DalekoJeszczeProvider;
import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;
import pl.nortetia.dalekojeszcze.android.data.PathColumns;
import pl.nortetia.dalekojeszcze.android.data.SectionColumns;
import pl.nortetia.dalekojeszcze.android.data.TextLabel;

public abstract class AbstractSearchFragment extends Fragment implements android.view.View.OnClickListener,
        android.widget.TextView.OnEditorActionListener {
    /**
     * Matches the authority plus the last segment of a content URI and a numeric id, giving 1 for
     * JunctionColumns, 2 for PathColumns and 3 for SectionColumns; any other URI gives NO_MATCH,
     * and describeUri switches on these codes.
     */
    private static final android.content.UriMatcher URI_MATCHER;

    static {
        URI_MATCHER = new android.content.UriMatcher(android.content.UriMatcher.NO_MATCH);

        // The "#" wildcard matches one all-digit segment only. The junction path followed by /42
        // gives 1, while the bare collection URI or a non-numeric id gives NO_MATCH.
        URI_MATCHER.addURI(DalekoJeszczeProvider.authority,
                JunctionColumns.contentUri.getLastPathSegment() + "/#", 1);
        URI_MATCHER.addURI(DalekoJeszczeProvider.authority,
                PathColumns.contentUri.getLastPathSegment() + "/#", 2);
        URI_MATCHER.addURI(DalekoJeszczeProvider.authority,
                SectionColumns.contentUri.getLastPathSegment() + "/#", 3);
    }

    /**
     * Created in setupViews only when the layout has a search field; SearchLoaderCallbacks swaps
     * loaded cursors into it and clears it on reset.
     */
    SearchAdapter suggestAdapter;

    /**
     * Read by SearchLoaderCallbacks when the suggestion loader is created: null lists all
     * junctions, otherwise the encoded text is appended to the search URI.
     */
    String searchQuery;

    /**
     * Null when the layout has no panel_search_input; SearchAdapter reads its current text to
     * choose which label a row shows.
     */
    protected android.widget.AutoCompleteTextView searchInput;

    /**
     * Set in setupViews from panel_container; the default measurePanel reads its height.
     */
    private android.view.View panelView;

    /**
     * Sends each global layout pass to postPanelSize; this same instance is the one removed in
     * onDestroyView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new PanelLayoutListener(this);

    private android.view.ViewTreeObserver layoutObserver;

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so marker and route events
     * reach this fragment only while it has a view.
     */
    private SearchEventHandler eventHandler = new SearchEventHandler(this);

    /**
     * Subclasses inflate and return the panel layout here. It runs before setupViews, so the ids
     * in the returned view decide which buttons and which search wiring exist.
     */
    protected abstract android.view.View createContentView(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup container,
            android.os.Bundle savedInstanceState);

    /**
     * Replaces whatever fills map_panel_container and records the step on the back stack under no
     * name, so Back or onUndoClicked returns to the previous panel. commit runs asynchronously, so
     * the new fragment is not yet attached when this returns.
     */
    public void showFragment(final Fragment fragment) {
        final android.support.v4.app.FragmentTransaction transaction
                = getFragmentManager().beginTransaction();

        transaction.replace(ViewIds.map_panel_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public android.view.View onCreateView(
            final android.view.LayoutInflater inflater,
            final android.view.ViewGroup container,
            final android.os.Bundle savedInstanceState) {
        final android.view.View rootView = createContentView(
                inflater,
                container,
                savedInstanceState);
        setupViews(rootView);
        // The observer is kept so that each layout pass can report the panel size through
        // postPanelSize, until onDestroyView removes the listener.
        layoutObserver = rootView.getViewTreeObserver();
        layoutObserver.addOnGlobalLayoutListener(layoutListener);
        // EventBus throws if the same subscriber is registered twice, so the unregister in
        // onDestroyView must happen before the view is created again.
        de.greenrobot.event.EventBus.getDefault()
                .register(eventHandler);

        return rootView;
    }

    /**
     * Each panel button is optional: only buttons found in the inflated layout get this fragment
     * as click listener, and onClick tells them apart by id.
     */
    private void setupViews(final android.view.View rootView) {
        final android.view.View panelClose = rootView.findViewById(
                ViewIds.panel_close_button);
        if (panelClose != null) {
            panelClose.setOnClickListener(this);
        }

        final android.view.View panelChoice = rootView.findViewById(
                ViewIds.panel_choice_button);
        if (panelChoice != null) {
            panelChoice.setOnClickListener(this);
        }

        final android.view.View panelDirections = rootView.findViewById(
                ViewIds.panel_directions_button);
        if (panelDirections != null) {
            panelDirections.setOnClickListener(this);
        }

        final android.view.View panelSwitch = rootView.findViewById(
                ViewIds.panel_switch_button);
        if (panelSwitch != null) {
            panelSwitch.setOnClickListener(this);
        }

        final android.view.View panelUndo = rootView.findViewById(
                ViewIds.panel_undo_button);
        if (panelUndo != null) {
            panelUndo.setOnClickListener(this);
        }

        searchInput = (android.widget.AutoCompleteTextView) rootView.findViewById(
                ViewIds.panel_search_input);
        if (searchInput != null) {
            // The adapter starts with no cursor; loader 0 below supplies one. initLoader reuses an
            // existing loader with that id instead of creating a new one, for example when the
            // view is recreated.
            suggestAdapter = new SearchAdapter(this, getActivity());
            searchInput.setOnEditorActionListener(this);
            searchInput.setAdapter(suggestAdapter);
            searchInput.addTextChangedListener(new SearchTextWatcher(this));
            searchInput.setOnItemClickListener(new SearchItemClickListener(this));
            searchInput.setDropDownBackgroundResource(DrawableRes.card_background);
            getLoaderManager()
                    .initLoader(0, null, new SearchLoaderCallbacks(this));
        }

        panelView = rootView.findViewById(ViewIds.panel_container);
    }

    protected final void popPanel() {
        // Pops the back stack inclusively, at once, so the search panel's input is back
        getFragmentManager()
                .popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // SearchClearHandler, registered by MapSearchFragment, reacts to this event by emptying
        // the search field.
        de.greenrobot.event.EventBus.getDefault().post(new SearchClearEvent());
    }

    @Override
    public void onClick(final android.view.View v) {
        // Ids not listed below fall through, and the click is ignored.
        final int id = v.getId();

        if (id == ViewIds.panel_close_button) {
            onCloseClicked();
        } else if (id == ViewIds.panel_directions_button) {
            onDirectionsClicked();
        } else if (id == ViewIds.panel_choice_button) {
            onChoiceClicked();
        } else if (id == ViewIds.panel_switch_button) {
            onSwitchClicked();
        } else if (id == ViewIds.panel_undo_button) {
            onUndoClicked();
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    protected void onSwitchClicked() {

    }

    /**
     * Closing pops the whole panel stack and clears the search text through popPanel.
     */
    protected void onCloseClicked() {
        popPanel();
    }

    /**
     * Empty by default; MapSearchFragment overrides it to push DirectionsSearchFragment.
     */
    protected void onDirectionsClicked() {

    }

    /**
     * Needs arguments that hold KEY_URI. Request code 0 sends the activity's result back to the
     * case 0 branch of onActivityResult.
     */
    protected void onChoiceClicked() {
        JunctionChoiceActivity.startForResult(
                this,
                0,
                getArguments()
                        .getParcelable(
                                "pl.example.dalekojeszcze.KEY_URI"));
    }

    /**
     * Unlike popPanel, this pops only the top back stack entry, asynchronously, and leaves the
     * search text alone.
     */
    protected void onUndoClicked() {
        getFragmentManager().popBackStack();
    }

    /**
     * Only the search IME action on some text is consumed (the provider refuses a search with no
     * term); returning false leaves other actions to default handling. The query is URI-encoded,
     * e.g. "a b" becomes "a%20b".
     */
    @Override
    public boolean onEditorAction(final android.widget.TextView v, final int actionId,
                                  final android.view.KeyEvent event) {
        boolean handled = true;
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH && v.length() > 0) {
            final String queryText = v.getText()
                    .toString();
            // Hands the search URI on with moveCamera true; the subclass decides which panel to
            // push.
            onTextSearch(v,
                    android.net.Uri.withAppendedPath(
                            JunctionColumns.searchUri,
                            android.net.Uri.encode(queryText)),
                    true);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Empty by default; MapSearchFragment overrides it to open JunctionChoiceFragment for the
     * search URI.
     */
    protected void onTextSearch(final android.view.View v, final android.net.Uri uri,
                                final boolean moveCamera) {

    }

    /**
     * Called with a null view from onActivityResult, onUriSelected and onPlaceSelected, and with
     * the drop-down list as view from SearchItemClickListener; the base version does nothing.
     */
    protected void onItemSelected(final android.view.View view, final android.net.Uri uri,
                                  final boolean moveCamera) {

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 0 with RESULT_OK is acted on; a cancelled choice or any other code leaves
        // the panel as it is. On OK, data must carry extras with KEY_URI.
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case android.app.Activity.RESULT_OK:
                        onItemSelected(null,
                                data.getExtras()
                                        .getParcelable(
                                                "pl.example.dalekojeszcze.KEY_URI"),
                                true);
                        break;
                }
                break;
        }
    }

    /**
     * TargetApi covers removeOnGlobalLayoutListener, which was added in API 16.
     */
    @android.annotation.TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onDestroyView() {
        if (searchInput != null) {
            // Hides the soft keyboard while the search field still has a window token.
            final android.view.inputmethod.InputMethodManager methodManager = (android.view.inputmethod.InputMethodManager) getActivity()
                    .getSystemService(
                            android.content.Context.INPUT_METHOD_SERVICE);
            methodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }

        // Removes the listener through the current view's observer, using the same listener
        // instance that onCreateView added.
        getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // Unregistered before super, so no marker or route event reaches the handler once the view
        // is torn down.
        de.greenrobot.event.EventBus.getDefault()
                .unregister(eventHandler);
        super.onDestroyView();
    }

    /**
     * Runs on every global layout pass but does nothing until the fragment is resumed.
     * measurePanel fills in the sides the panel covers. Each nonzero side then gets
     * map_padding_offset added, and zero sides stay zero: with an offset of 16 px, right 300
     * becomes 316 and left 0 stays 0. The result is posted on EventBus for its subscribers.
     */
    protected void postPanelSize() {
        if (isResumed()) {
            final MapPaddingEvent paddingEvent = new MapPaddingEvent();

            measurePanel(paddingEvent);

            paddingEvent.left += paddingEvent.left > 0 ? getResources()
                    .getDimensionPixelSize(DimenIds.map_padding_offset) : 0;
            paddingEvent.right += paddingEvent.right > 0 ? getResources()
                    .getDimensionPixelSize(DimenIds.map_padding_offset) : 0;
            paddingEvent.top += paddingEvent.top > 0 ? getResources()
                    .getDimensionPixelSize(DimenIds.map_padding_offset) : 0;
            paddingEvent.bottom += paddingEvent.bottom > 0 ? getResources()
                    .getDimensionPixelSize(DimenIds.map_padding_offset) : 0;

            de.greenrobot.event.EventBus.getDefault()
                    .post(paddingEvent);
        }
    }

    /**
     * By default sets only the right side, to the panel view's height; subclasses may override it
     * to fill other sides. It reads panelView, so the layout needs panel_container.
     */
    protected void measurePanel(final MapPaddingEvent paddingEvent) {
        paddingEvent.right = panelView.getHeight();
    }

    /**
     * Reached from a SelectMarkerEvent through SearchEventHandler. Unlike the search box and the
     * choice activity, this passes moveCamera false.
     */
    protected void onUriSelected(final android.net.Uri uri) {
        onItemSelected(null, uri, false);
    }

    /**
     * Reached from a HighlightRouteEvent through SearchEventHandler, also with moveCamera false.
     */
    protected void onPlaceSelected(final android.net.Uri uri) {
        onItemSelected(null, uri, false);
    }

    /**
     * Reads the fragment's own arguments, which must not be null; if the key is absent the result
     * is false.
     */
    protected boolean shouldMoveCamera() {
        return readMoveCamera(getArguments());
    }

    protected boolean readMoveCamera(final android.os.Bundle bundle) {
        return bundle.getBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", false);
    }

    protected void onUnknownUri() {

    }

    public static android.content.UriMatcher getUriMatcher() {
        return URI_MATCHER;
    }

    /**
     * Code 1 binds one junction's description, and code 2 binds a route description with a
     * fallback. Code 3 and unmatched URIs go to onUnknownUri and leave messageView untouched.
     */
    protected final void describeUri(final android.content.Context context, final android.net.Uri uri,
                                     final android.widget.TextView messageView) {
        switch (URI_MATCHER.match(uri)) {
            case 1:
                bindSingleDescription(uri, messageView);
                break;
            case 2:
                bindRouteDescription(uri, messageView);
                break;
            default:
                onUnknownUri();
                break;
        }
    }

    /**
     * Queries the provider synchronously on the calling thread, binds only when a row exists and
     * then closes the cursor; an empty result leaves messageView unchanged.
     */
    protected final void bindSingleDescription(final android.net.Uri uri, final android.widget.TextView messageView) {
        final android.database.Cursor junctionCursor = DalekoJeszczeProvider.queryContent(
                getActivity(),
                uri,
                new String[]{"desc1", "desc2", "country"});

        if (junctionCursor.moveToFirst()) {
            new TextLabel(junctionCursor, "desc1", "desc2", "country").bindTexts(
                    messageView, null);
        }
        junctionCursor.close();
    }

    /**
     * Runs the same query as bindSingleDescription, but gives the label the tourist_route string
     * as fallback before binding.
     */
    protected final void bindRouteDescription(final android.net.Uri uri, final android.widget.TextView messageView) {
        final android.database.Cursor junctionCursor = DalekoJeszczeProvider.queryContent(
                getActivity(),
                uri,
                new String[]{"desc1", "desc2", "country"});

        if (junctionCursor.moveToFirst()) {
            final TextLabel label = new TextLabel(junctionCursor, "desc1", "desc2",
                    "country");
            label.setFallback(getString(StringRes.tourist_route));
            label.bindTexts(messageView, null);
        }
        junctionCursor.close();
    }
}
