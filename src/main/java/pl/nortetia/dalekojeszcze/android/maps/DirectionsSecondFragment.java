/*
 * Second step of a directions query. The first point from the input list is shown as the start and
 * the current URI as the end; picking another item appends it to the list and opens
 * DirectionsFragment. The input list, history list, history type and current URI are read from the
 * arguments into fields during view creation. onItemSelected reuses those fields, so the view must
 * be created before any selection arrives.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class DirectionsSecondFragment extends AbstractSearchFragment {

    private Uri firstUri;
    private Uri currentUri;
    private TextView startText;
    private TextView endText;
    private ArrayList<Uri> inputUris;
    private ArrayList<Uri> historyUris;
    private int historyType;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(
                LayoutIds.fragment_map_directions_choice_second, container, false);

        inputUris = getArguments().getParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS");
        historyUris = getArguments().getParcelableArrayList("pl.example.dalekojeszcze.KEY_HISTORY_URIS");
        historyType = getArguments().getInt("pl.example.dalekojeszcze.KEY_HISTORY_TYPE");
        currentUri = getArguments().getParcelable("pl.example.dalekojeszcze.KEY_URI");

        // Only the first input is shown even when the list holds more. With a null or empty list
        // nothing is displayed or posted.
        if (inputUris != null && inputUris.size() >= 1) {
            firstUri = inputUris.get(0);

            startText = (TextView) root.findViewById(ViewIds.panel_item_start);
            endText = (TextView) root.findViewById(ViewIds.panel_item_end);
            describeUri(getActivity(), firstUri, startText);
            endText.setText(currentUri.getLastPathSegment());

            LoadPointsEvent event = new LoadPointsEvent();
            event.uri = currentUri;
            event.moveCamera = shouldMoveCamera();
            EventBus.getDefault().post(event);
        } else {
            onUnknownUri();
        }

        return root;
    }

    /**
     * The body is empty, so an unusable input list leaves only the inflated layout, with no texts
     * filled in.
     */
    @Override
    protected void onUnknownUri() {
    }

    @Override
    protected void onItemSelected(View v, Uri current, boolean moveCamera) {
        // Picking the same point as the last input is ignored. Otherwise, for inputs [A] and a
        // pick of B, DirectionsFragment receives [A, B] together with the unchanged history list
        // and type.
        if (!current.equals(inputUris.get(inputUris.size() - 1))) {
            Fragment fragment = new DirectionsFragment();
            Bundle args = new Bundle();
            // Copying into a new list leaves inputUris, which was read from this fragment's
            // arguments, unchanged.
            ArrayList<Uri> uris = new ArrayList<Uri>();
            uris.addAll(inputUris);
            uris.add(current);
            args.putParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS", uris);
            args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
            args.putParcelableArrayList("pl.example.dalekojeszcze.KEY_HISTORY_URIS", historyUris);
            args.putInt("pl.example.dalekojeszcze.KEY_HISTORY_TYPE", historyType);
            fragment.setArguments(args);
            showFragment(fragment);
            super.onItemSelected(v, current, moveCamera);
        }
    }

    @Override
    protected void onPlaceSelected(Uri place) {
        AppGlobals.showBlockedToast(getActivity());
    }
}
