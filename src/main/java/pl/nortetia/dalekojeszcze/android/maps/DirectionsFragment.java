/*
 * Shows a route built from an ordered list of input URIs taken from the fragment arguments, lets
 * the user append, prepend, insert or remove points, and shows details for a selected junction or
 * path. Edits never change the current list: each copies inputUris, changes the copy and shows a
 * new fragment through showFragment, so going back returns to the earlier route. updateRoute
 * builds the Route with RouteBuilder from the input, an optional history and a weight taken from
 * the directions type, then posts a highlight event on EventBus. Map events reach the onEvent
 * methods between onCreateView and onDestroyView. The edit panel's toggles call setEditAction, and
 * onItemSelected handles each tap according to editAction.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.Trails.Weight;
import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.DrawableRes;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.Route;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.view.ToggleView;

/**
 * Needs at least two input URIs in its arguments; with fewer, createContentView returns the bare
 * layout without looking up or wiring any views.
 */
public class DirectionsFragment extends AbstractSearchFragment {

    private static final String KEY_URI =
            "pl.example.dalekojeszcze.KEY_URI";
    private static final String KEY_INPUT_URIS =
            "pl.example.dalekojeszcze.KEY_INPUT_URIS";
    private static final String KEY_HISTORY_URIS =
            "pl.example.dalekojeszcze.KEY_HISTORY_URIS";
    private static final String KEY_HISTORY_TYPE =
            "pl.example.dalekojeszcze.KEY_HISTORY_TYPE";
    private static final String KEY_MOVE_CAMERA =
            "pl.example.dalekojeszcze.KEY_MOVE_CAMERA";
    private static final String KEY_SWITCH =
            "pl.example.dalekojeszcze.KEY_SWITCH";
    /**
     * These three keys are used only in the saved instance state bundle, never in fragment
     * arguments.
     */
    private static final String KEY_EDIT_ACTION =
            "KEY_EDIT_ACTION";
    private static final String KEY_JUNCTION_URI =
            "KEY_JUNCTION_URI";
    private static final String KEY_PATH_URI =
            "KEY_PATH_URI";

    /**
     * Values for editAction; -1, used throughout instead of a named constant, means edit mode is
     * off.
     */
    static final int EDIT_ACTION_FINISH = 0;
    static final int EDIT_ACTION_START = 1;
    static final int EDIT_ACTION_INSERT = 2;
    static final int EDIT_ACTION_REMOVE = 3;
    static final int EDIT_ACTION_INFO = 4;

    // Results of the uri matcher
    private static final int MATCH_JUNCTION = 1;
    private static final int MATCH_PATH = 2;

    /**
     * First and last entries of inputUris; the last may be a path URI, so the end label uses
     * route.finalJunction instead.
     */
    private Uri startUri;
    private Uri endUri;
    /**
     * Ordered points from the arguments, start first and end last; entries may be paths as well as
     * junctions, which nearestInsertIndex and onPathSectionClick depend on.
     */
    private ArrayList<Uri> inputUris;
    /**
     * Continuation of an earlier route, passed along by the previous fragment; used only when
     * historyType equals directionsType.
     */
    private ArrayList<Uri> historyUris;
    private int historyType;
    /**
     * 0 means time and 1 means distance, as mapped by typeToWeight; read from the
     * "directions_type" preference and replaced by MapSettings events.
     */
    private int directionsType;
    /**
     * Package visible so RouteDetailsClickListener can read it; it is rebuilt by every updateRoute
     * call.
     */
    Route route;
    private RouteBuilder router;
    /**
     * At most one of junctionUri and pathUri is non-null; showJunction and showPath set one and
     * clear the other, and both survive recreation through the saved bundle.
     */
    private Uri junctionUri;
    private Uri pathUri;
    private View editPanel;
    private ImageButton editButton;
    private ImageButton questionButton;
    private ToggleView infoView;
    private ToggleView finishView;
    private ToggleView startView;
    private ToggleView insertView;
    private ToggleView removeView;
    private TextView startItemView;
    private TextView endItemView;
    private DetailsRouteView routeDetailsView;
    private DetailsJunctionView junctionDetailsView;
    private DetailsPathView pathDetailsView;
    private View dividerView;

    /**
     * True only while onViewCreated reopens the edit panel, so setEditAction leaves the restored
     * details open.
     */
    boolean restoringState = false;
    private int editAction = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored here, before createContentView runs, so that method can reopen the junction or
        // path details.
        if (savedInstanceState != null) {
            junctionUri = savedInstanceState.getParcelable(KEY_JUNCTION_URI);
            pathUri = savedInstanceState.getParcelable(KEY_PATH_URI);
            editAction = savedInstanceState.getInt(KEY_EDIT_ACTION, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the onEvent handlers, which all
        // touch views, only run while the views exist.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Update edit panel if state restored
        if (editAction == -1 || isEditPanelVisible()) {
            return;
        }
        // editAction comes back only from the saved bundle while the panel starts hidden, so
        // updateEditPanel is called to show it and check the saved action's toggle.
        restoringState = true;
        updateEditPanel();
        restoringState = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.fragment_map_directions,
                container, false);

        // Arguments are read on every view creation; a fragment without arguments would fail here.
        inputUris = getArguments().getParcelableArrayList(KEY_INPUT_URIS);
        historyUris = getArguments().getParcelableArrayList(KEY_HISTORY_URIS);
        historyType = getArguments().getInt(KEY_HISTORY_TYPE);

        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        // With no stored preference the type defaults to 0, which typeToWeight maps to time.
        directionsType = pref.getInt("directions_type", 0);

        // A route needs a start and an end, so fewer than two points stops setup early.
        if (inputUris == null || inputUris.size() < 2) {
            onUnknownUri();
            return view;
        }

        startUri = inputUris.get(0);
        endUri = inputUris.get(inputUris.size() - 1);

        startItemView = (TextView) view.findViewById(ViewIds.panel_item_start);
        endItemView = (TextView) view.findViewById(ViewIds.panel_item_end);
        routeDetailsView = (DetailsRouteView) view
                .findViewById(ViewIds.panel_details_route);
        junctionDetailsView = (DetailsJunctionView) view
                .findViewById(ViewIds.panel_details_junction);
        pathDetailsView = (DetailsPathView) view
                .findViewById(ViewIds.panel_details_path);
        dividerView = view
                .findViewById(ViewIds.panel_details_divider);

        setupViews(view);

        // Update everything
        updateRoute();

        // Show details
        if (junctionUri != null) {
            // Runs after updateRoute because showJunction's choice of button listeners reads
            // route.
            showJunction(junctionUri);
        }
        if (pathUri != null) {
            showPath(pathUri);
        }

        routeDetailsView.setClickable(true);
        routeDetailsView.setOnClickListener(new RouteDetailsClickListener(this));

        describeUri(getActivity(), startUri, startItemView);
        // The end label describes the route's final junction instead of endUri, since the last
        // input may be a path.
        describeUri(getActivity(), route.finalJunction, endItemView);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_JUNCTION_URI, junctionUri);
        outState.putParcelable(KEY_PATH_URI, pathUri);
        outState.putInt(KEY_EDIT_ACTION, editAction);
    }

    private void updateRoute() {
        List<Uri> input = Collections.unmodifiableList(inputUris);
        // History computed for another weight is dropped; for example, history built for time (0)
        // is ignored when the current type is distance (1), and an empty list is used instead.
        boolean ignoreHistory = (historyType != directionsType);
        List<Uri> history = (historyUris != null && !ignoreHistory) ? //
        Collections.unmodifiableList(historyUris) : new ArrayList<Uri>();
        Weight weight = typeToWeight(directionsType);

        // Each call replaces both router and route, so everything reading route sees the newest
        // build.
        router = new RouteBuilder(input, history, weight);
        route = router.buildRoute();

        RouteHighlightEvent highlightEvent = new RouteHighlightEvent();
        highlightEvent.routeUris = route.route;
        highlightEvent.selectedUris = route.input;
        highlightEvent.focusLast = shouldMoveCamera();
        EventBus.getDefault().post(highlightEvent);

        routeDetailsView.setRoute(route);
        routeDetailsView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onUnknownUri() {

    }

    @Override
    protected void measurePanel(MapPaddingEvent event) {
        super.measurePanel(event);
        // Adds the visible panels' heights to the map's bottom padding, counting the divider once
        // per visible details panel; for example, a 120 px route panel, a 200 px junction panel
        // and a 2 px divider add 322.
        int height = 0;
        if (routeDetailsView.getVisibility() == View.VISIBLE) {
            height += routeDetailsView.getHeight();
        }
        if (junctionDetailsView.getVisibility() == View.VISIBLE) {
            height += junctionDetailsView.getHeight();
            height += dividerView.getHeight();
        }
        if (pathDetailsView.getVisibility() == View.VISIBLE) {
            height += pathDetailsView.getHeight();
            height += dividerView.getHeight();
        }
        event.bottom += height;
    }

    @Override
    protected void onTextSearch(View view, Uri uri, boolean moveCamera) {
        Fragment fragment = new DirectionsSecondFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_URI, uri);
        // Copied so the new fragment's arguments hold their own list, separate from this
        // fragment's inputUris.
        ArrayList<Uri> inputCopy = new ArrayList<Uri>();
        inputCopy.addAll(inputUris);
        args.putParcelableArrayList(KEY_INPUT_URIS, inputCopy);
        args.putBoolean(KEY_MOVE_CAMERA, moveCamera);
        // The current route's future is passed as history together with the type it was computed
        // for, so the receiver can tell whether it still applies.
        args.putParcelableArrayList(KEY_HISTORY_URIS, route.future);
        args.putInt(KEY_HISTORY_TYPE, directionsType);
        fragment.setArguments(args);
        showFragment(fragment);
        super.onTextSearch(view, uri, moveCamera);
    }

    /**
     * Builds the arguments for a new directions fragment; a null history leaves updateRoute with
     * an empty list.
     */
    private Fragment createDirections(ArrayList<Uri> newInputUris,
            ArrayList<Uri> newHistoryUris, boolean moveCamera) {
        Fragment fragment = new DirectionsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_INPUT_URIS, newInputUris);
        args.putBoolean(KEY_MOVE_CAMERA, moveCamera);
        args.putParcelableArrayList(KEY_HISTORY_URIS, newHistoryUris);
        args.putInt(KEY_HISTORY_TYPE, directionsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Closes open details and, because updateEditPanel toggles, hides a visible edit panel and
        // resets editAction to -1 before another fragment is shown.
        if (isDetailsVisible()) {
            clearDetails();
        }
        if (isEditPanelVisible()) {
            updateEditPanel();
        }
        super.showFragment(fragment);
    }

    @Override
    protected void onItemSelected(View view, Uri uri, boolean moveCamera) {
        // Without edit mode a tap extends the route; otherwise each action checks the tapped URI
        // first and shows a toast when the action does not apply to it.
        switch (editAction) {
            case -1:
                appendPoint(uri, moveCamera);
                break;
            case EDIT_ACTION_INFO:
                // In info mode junctions and paths open their details; a URI matching neither is
                // ignored.
                switch (getUriMatcher().match(uri)) {
                    case MATCH_JUNCTION:
                        showJunction(uri);
                        break;
                    case MATCH_PATH:
                        showPath(uri);
                        break;
                }
                break;
            case EDIT_ACTION_FINISH:
                if (isFinalPoint(uri)) {
                    Toast.makeText(getActivity(),
                            StringRes.edit_action_finish_error_finish,
                            Toast.LENGTH_LONG).show();
                } else {
                    appendPoint(uri, moveCamera);
                }
                break;
            case EDIT_ACTION_START:
                // Only a junction that is not already the start can become the new start.
                if (getUriMatcher().match(uri) != MATCH_JUNCTION) {
                    Toast.makeText(getActivity(),
                            StringRes.edit_action_start_error_path,
                            Toast.LENGTH_LONG).show();
                } else if (isStartPoint(uri)) {
                    Toast.makeText(getActivity(),
                            StringRes.edit_action_start_error_start,
                            Toast.LENGTH_LONG).show();
                } else {
                    addStartPoint(uri, moveCamera);
                }
                break;
            case EDIT_ACTION_INSERT:
                if (isInputPoint(uri)) {
                    Toast.makeText(getActivity(),
                            StringRes.edit_action_insert_error_input,
                            Toast.LENGTH_LONG).show();
                } else {
                    insertPoint(uri, false);
                }
                break;
            case EDIT_ACTION_REMOVE:
                if (!isInputPoint(uri)) {
                    Toast.makeText(getActivity(),
                            StringRes.edit_action_remove_error_input,
                            Toast.LENGTH_LONG).show();
                } else if (inputUris.size() == 2) {
                    Toast.makeText(getActivity(),
                            StringRes.edit_action_remove_error_size,
                            Toast.LENGTH_LONG).show();
                } else {
                    removePoint(uri);
                }
                break;
        }
        super.onItemSelected(view, uri, moveCamera);
    }

    void addStartPoint(Uri startUri, boolean moveCamera) {
        // Prepends the new start; the old future is not passed as history, since it was built from
        // a different start.
        ArrayList<Uri> newInputUris = new ArrayList<Uri>();
        newInputUris.add(startUri);
        newInputUris.addAll(inputUris);
        Fragment f = createDirections(newInputUris, null, moveCamera);
        showFragment(f);
    }

    @Override
    protected void onCloseClicked() {
        if (isDetailsVisible()) {
            clearDetails();
        }
        super.onCloseClicked();
    }

    void appendPoint(Uri uri, boolean moveCamera) {
        // Tapping the current final junction again goes back one step through onUndoClicked
        // instead of adding a duplicate end.
        if (uri.equals(route.finalJunction)) {
            onUndoClicked();
        } else {
            ArrayList<Uri> newInputUris = new ArrayList<Uri>();
            newInputUris.addAll(inputUris);
            newInputUris.add(uri);
            // The previous route's future goes along as history for the extended route.
            Fragment f = createDirections(newInputUris, route.future, moveCamera);
            showFragment(f);
        }
    }

    final void insertPoint(Uri uri, boolean moveCamera) {
        // The index comes from the cheapest insertion found by nearestInsertIndex; an index equal
        // to the list size appends.
        int index = nearestInsertIndex(uri);
        ArrayList<Uri> newInputUris = new ArrayList<Uri>();
        newInputUris.addAll(inputUris);
        if (index < newInputUris.size()) {
            newInputUris.add(index, uri);
        } else {
            newInputUris.add(uri);
        }
        Fragment f = createDirections(newInputUris, null, moveCamera);
        showFragment(f);
    }

    void removePoint(Uri uri) {
        ArrayList<Uri> newInputUris = new ArrayList<Uri>();
        newInputUris.addAll(inputUris);
        // Does nothing until a route exists.
        if (route != null) {
            // The final junction may differ from the last input when the route ends on a path, so
            // removing it drops the last input entry; otherwise the last occurrence of the URI is
            // removed.
            if (route.finalJunction.equals(uri)) {
                newInputUris.remove(newInputUris.size() - 1);
            } else {
                int index = newInputUris.lastIndexOf(uri);
                if (index > -1) {
                    newInputUris.remove(index);
                }
            }
            Fragment f = createDirections(newInputUris, null, false);
            showFragment(f);
        }
    }

    @Override
    protected void onPlaceSelected(Uri uri) {
        Uri finalUri = inputUris.get(inputUris.size() - 1);
        // Selecting a place is refused while the route ends on a path.
        if (getUriMatcher().match(finalUri) == MATCH_PATH) {
            AppGlobals.showBlockedToast(getActivity());
        } else {
            super.onPlaceSelected(uri);
        }
    }

    @Override
    protected void onUndoClicked() {
        if (isDetailsVisible()) {
            clearDetails();
        }
        super.onUndoClicked();
    }

    @Override
    protected void onSwitchClicked() {
        // Reversing is refused while the route ends on a path.
        if (getUriMatcher().match(endUri) == MATCH_PATH) {
            Toast.makeText(getActivity(), StringRes.switch_blocked,
                    Toast.LENGTH_LONG).show();
        } else if (!getArguments().getBoolean(KEY_SWITCH, false)) {
            DirectionsFragment directions = new DirectionsFragment();
            Bundle args = new Bundle();
            ArrayList<Uri> newInputUris = new ArrayList<Uri>();
            newInputUris.addAll(inputUris);
            Collections.reverse(newInputUris);
            args.putParcelableArrayList(KEY_INPUT_URIS, newInputUris);
            args.putBoolean(KEY_MOVE_CAMERA, true);
            args.putBoolean(KEY_SWITCH, true);
            directions.setArguments(args);
            showFragment(directions);
        } else {
            getFragmentManager().popBackStack();
            CenterMarkerEvent event = new CenterMarkerEvent();
            event.uri = inputUris.get(0);
            EventBus.getDefault().post(event);
        }
    }

    public void onEvent(MapSettings event) {
        // A settings change rebuilds the route in place with the new weight; the history is used
        // only if its type matches the new one.
        directionsType = event.type;
        updateRoute();
    }

    /**
     * Inverse of typeToWeight; any weight other than DISTANCE maps to 0.
     */
    public static int weightToType(Weight weight) {
        int type;
        switch (weight) {
            case TIME:
            default:
                type = 0;
                break;
            case DISTANCE:
                type = 1;
                break;
        }
        return type;
    }

    /**
     * Any type other than 1, including unknown values, falls back to time.
     */
    public static Weight typeToWeight(int type) {
        Weight weight;
        switch (type) {
            case 0:
            default:
                weight = Weight.TIME;
                break;
            case 1:
                weight = Weight.DISTANCE;
                break;
        }
        return weight;
    }

    public boolean isDetailsVisible() {
        return junctionDetailsView.getVisibility() == View.VISIBLE
                || pathDetailsView.getVisibility() == View.VISIBLE;
    }

    public void showJunction(Uri uri) {
        // Only one details panel is shown at a time.
        junctionUri = uri;
        pathUri = null;
        junctionDetailsView.setVisibility(View.VISIBLE);
        pathDetailsView.setVisibility(View.GONE);
        dividerView.setVisibility(View.VISIBLE);
        // Each action button gets no listener when it would not change the route: start if the URI
        // is already the start, finish if it is already the final junction, middle if it is
        // already in the route input or is the final junction, and remove unless it is an input
        // and more than two inputs exist.
        junctionDetailsView.setUri(uri);


        // Start action
        junctionDetailsView.setOnStartClickListener(isStartPoint(uri) ? null
                : new AltUriClickListener(this, uri));

        // Finish action
        junctionDetailsView
                .setOnFinishClickListener(isFinalPoint(uri) ? null
                        : new UriClickListener(this, uri));

        // Insert action
        junctionDetailsView.setOnMiddleClickListener(isMiddlePoint(uri) ? null
                : new DirectUriClickListener(this, uri));

        // Remove action
        junctionDetailsView.setOnRemoveClickListener(
                isInputPoint(uri) && inputUris.size() > 2 ? //
                        new UriActionListener(this, uri) : null);

        // Focuses the marker without moving the camera, so the map stays where the user tapped.
        FocusMarkerEvent event = new FocusMarkerEvent();
        event.uri = uri;
        event.moveCamera = false;
        EventBus.getDefault().post(event);
    }

    public boolean isStartPoint(Uri uri) {
        return inputUris.get(0).equals(uri);
    }

    public boolean isFinalPoint(Uri uri) {
        // Always false before the first route is built.
        return route == null ? //
                false : route.finalJunction.equals(uri);
    }

    public boolean isMiddlePoint(Uri uri) {
        return route != null && (route.input.contains(uri)
                || route.finalJunction.equals(uri));
    }

    public boolean isInputPoint(Uri uri) {
        // Counts the final junction as an input, since with a path as last entry the final
        // junction itself is not in inputUris.
        return route == null ? inputUris.contains(uri) :
                inputUris.contains(uri) || route.finalJunction.equals(uri);
    }

    public void showPath(Uri uri) {
        junctionUri = null;
        // Path details replace any junction details, keeping at most one selection.
        pathUri = uri;
        junctionDetailsView.setVisibility(View.GONE);
        pathDetailsView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        pathDetailsView.setUri(uri);
        pathDetailsView.setOnSectionClickListener(new UriTripleListener(this));
        pathDetailsView.setOnClickListener(new DirectionsPathDetailsClickListener(this, uri));
        FocusRouteEvent event = new FocusRouteEvent();
        event.uri = uri;
        event.moveCamera = false;
        EventBus.getDefault().post(event);
    }

    void onPathSectionClick(Uri path, Uri start, Uri end) {
        // A section can be added only while the route ends on a junction.
        if (getUriMatcher().match(inputUris.get(inputUris.size() - 1))
                != MATCH_JUNCTION) {
            Toast.makeText(getActivity(),
                    StringRes.path_click_blocked, Toast.LENGTH_LONG).show();
        } else {
            ArrayList<Uri> newInputUris = new ArrayList<Uri>();
            newInputUris.addAll(inputUris);
            // The section's start is skipped when it is already the route's end, then the path
            // becomes the new end.
            if (!route.finalJunction.equals(start)) {
                newInputUris.add(start);
            }
            newInputUris.add(path);
            // No history is passed, because the new input no longer matches the old future.
            Fragment f = createDirections(newInputUris, null, false);
            showFragment(f);
        }
    }

    public void clearDetails() {
        junctionUri = null;
        pathUri = null;
        junctionDetailsView.setVisibility(View.GONE);
        pathDetailsView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        // Posted so the map deselects whatever the details were showing.
        DeselectEvent event = new DeselectEvent();
        EventBus.getDefault().post(event);
    }

    public void onEvent(DeselectMarkerEvent event) {
        // Selecting a marker on the map opens that junction's details here.
        showJunction(event.uri);
    }

    public void onEvent(UnhighlightRouteEvent event) {
        showPath(event.uri);
    }

    public void onEvent(BooleanEvent event) {
        // Consumes the event only when details were open, setting handled so the poster can tell
        // it was used.
        if (isDetailsVisible()) {
            clearDetails();
            event.handled = true;
        }
    }

    private int nearestInsertIndex(Uri uri) {
        // Splits the inputs into segments keyed by their first index; a segment runs from one
        // entry through any following non-junction entries up to the next junction or the list
        // end, so neighbouring segments share an endpoint. For example, inputs [J0, P1, J2, J3],
        // where P1 is a path, give key 0 for [J0, P1, J2] and key 2 for [J2, J3].
        SparseArray<ArrayList<Uri>> paths = new SparseArray<ArrayList<Uri>>();

        // Find paths, keyed by the index of their first point
        int next;
        for (int i = 0; i < inputUris.size() - 1; i = next) {
            ArrayList<Uri> subInput = new ArrayList<Uri>();
            subInput.add(inputUris.get(i));
            next = i + 1;
            Uri latest = inputUris.get(next);
            subInput.add(latest);
            while (getUriMatcher().match(latest) != MATCH_JUNCTION
                    && next + 1 < inputUris.size()) {
                next++;
                latest = inputUris.get(next);
                subInput.add(latest);
            }
            paths.put(i, subInput);
        }

        // Check each path
        int bestIndex = -1;
        double bestIncrease = Double.MAX_VALUE;
        for (int i = 0; i < paths.size(); i++) {
            ArrayList<Uri> path = paths.valueAt(i);
            double baseCost = routeCost(path);
            for (int j = 1; j < path.size(); j++) {
                ArrayList<Uri> copy = new ArrayList<Uri>(path);
                copy.add(j, uri);
                double increase = routeCost(copy) - baseCost;
                if (increase < bestIncrease) {
                    bestIncrease = increase;
                    bestIndex = paths.keyAt(i) + j;
                }
            }
        }

        return bestIndex;
    }

    private double routeCost(ArrayList<Uri> input) {
        // Builds a throwaway route with no history using the current weight; the local route hides
        // the field, which stays unchanged.
        Weight weight = typeToWeight(directionsType);
        Route route = (new RouteBuilder(input, null, weight)).buildRoute();
        double cost;
        switch (weight) {
            case TIME:
            default:
                cost = route.time;
                break;
            case DISTANCE:
                cost = route.distance;
                break;
        }
        return cost;
    }

    private void setupViews(View view) {
        editPanel = view.findViewById(ViewIds.edit_panel);

        // Edit button
        editButton = (ImageButton) view.findViewById(ViewIds.panel_edit_button);
        // Every toggle below is a radio with hidden text and a listener that passes its action to
        // setEditAction.
        editButton.setOnClickListener(new RefreshClickListener(this));

        // Question button
        questionButton = (ImageButton) view
                .findViewById(ViewIds.edit_question_button);
        questionButton.setOnClickListener(new EditorHelpClickListener(this));

        // Info view
        infoView = (ToggleView) view.findViewById(ViewIds.edit_info_view);
        infoView.setDrawableDefault(DrawableRes.details_info_button_default);
        infoView.setDrawableChecked(DrawableRes.details_info_button_pressed);
        infoView.setTextVisibility(View.GONE);
        infoView.setRadio(true);
        infoView.setOnToggleListener(new InfoToggleListener(this));

        // Finish view
        finishView = (ToggleView) view.findViewById(ViewIds.edit_finish_view);
        finishView.setDrawableDefault(DrawableRes.details_end_button_default);
        finishView.setDrawableChecked(DrawableRes.details_end_button_pressed);
        finishView.setTextVisibility(View.GONE);
        finishView.setRadio(true);
        finishView.setOnToggleListener(new FinishToggleListener(this));

        // Start view
        startView = (ToggleView) view.findViewById(ViewIds.edit_start_view);
        startView.setDrawableDefault(DrawableRes.details_start_button_default);
        startView.setDrawableChecked(DrawableRes.details_start_button_pressed);
        startView.setTextVisibility(View.GONE);
        startView.setRadio(true);
        startView.setOnToggleListener(new StartToggleListener(this));

        // Insert view
        insertView = (ToggleView) view.findViewById(ViewIds.edit_insert_view);
        insertView.setDrawableDefault(DrawableRes.details_middle_button_default);
        insertView.setDrawableChecked(DrawableRes.details_middle_button_pressed);
        insertView.setTextVisibility(View.GONE);
        insertView.setRadio(true);
        insertView.setOnToggleListener(new InsertToggleListener(this));

        // Remove view
        removeView = (ToggleView) view.findViewById(ViewIds.edit_remove_view);
        removeView.setDrawableDefault(DrawableRes.details_remove_button_default);
        removeView.setDrawableChecked(DrawableRes.details_remove_button_pressed);
        removeView.setTextVisibility(View.GONE);
        removeView.setRadio(true);
        removeView.setOnToggleListener(new RemoveToggleListener(this));
    }

    final void updateEditPanel() {
        // Toggles the panel. Hiding it leaves edit mode (-1) with every toggle unchecked; showing it
        // checks the toggle for the current action, with info as the default.
        if (isEditPanelVisible()) {
            // Now invisible
            editPanel.setVisibility(View.GONE);
            // The search input and the edit panel swap places, so only one of them is shown.
            searchInput.setVisibility(View.VISIBLE);
            // Leaving edit mode also clears any open details, as restoringState is false here.
            setEditAction(-1);
        } else {
            // Now visible
            editPanel.setVisibility(View.VISIBLE);
            searchInput.setVisibility(View.GONE);
            switch (editAction) {
                case -1:
                case EDIT_ACTION_INFO:
                    infoView.setChecked(true);
                    break;
                case EDIT_ACTION_FINISH:
                    finishView.setChecked(true);
                    break;
                case EDIT_ACTION_START:
                    startView.setChecked(true);
                    break;
                case EDIT_ACTION_INSERT:
                    insertView.setChecked(true);
                    break;
                case EDIT_ACTION_REMOVE:
                    removeView.setChecked(true);
                    break;
            }
        }
    }

    private boolean isEditPanelVisible() {
        return editPanel.getVisibility() == View.VISIBLE;
    }

    void setEditAction(int action) {
        // Unchecks every toggle except the chosen one, so at most one action is checked.
        if (action != EDIT_ACTION_FINISH) {
            finishView.setChecked(false);
        }
        if (action != EDIT_ACTION_START) {
            startView.setChecked(false);
        }
        if (action != EDIT_ACTION_INSERT) {
            insertView.setChecked(false);
        }
        if (action != EDIT_ACTION_REMOVE) {
            removeView.setChecked(false);
        }
        if (action != EDIT_ACTION_INFO) {
            infoView.setChecked(false);
        }
        // Details are cleared on every action change, except during state restore, where they were
        // just reopened.
        editAction = action;
        if (!restoringState) {
            clearDetails();
        }
    }
}
