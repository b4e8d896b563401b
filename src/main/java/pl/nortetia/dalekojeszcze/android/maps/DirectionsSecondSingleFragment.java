/*
 * Variant of the second directions step for a query that already has exactly one point. That point
 * is described as the end and the current URI is shown as the start. A picked item is placed in
 * front of the point before DirectionsFragment opens. Arguments are read into fields during view
 * creation, and onItemSelected uses them later.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class DirectionsSecondSingleFragment extends AbstractSearchFragment {

    private Uri firstUri;
    private Uri currentUri;
    private TextView startText;
    private TextView endText;
    private ArrayList<Uri> inputUris;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(
                LayoutIds.fragment_map_directions_choice_second, container, false);

        inputUris = getArguments().getParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS");
        currentUri = getArguments().getParcelable("pl.example.dalekojeszcze.KEY_URI");

        // Exactly one input is required here, unlike DirectionsSecondFragment, which accepts one
        // or more. Any other size shows nothing and posts no event.
        if (inputUris != null && inputUris.size() == 1) {
            firstUri = inputUris.get(0);

            startText = (TextView) root.findViewById(ViewIds.panel_item_start);
            endText = (TextView) root.findViewById(ViewIds.panel_item_end);
            startText.setText(currentUri.getLastPathSegment());
            describeUri(getActivity(), firstUri, endText);

            LoadPointsEvent event = new LoadPointsEvent();
            event.uri = currentUri;
            event.moveCamera = shouldMoveCamera();
            EventBus.getDefault().post(event);
        } else {
            onUnknownUri();
        }

        return root;
    }

    @Override
    protected void onUnknownUri() {
    }

    @Override
    protected void onItemSelected(View v, Uri current, boolean moveCamera) {
        // A pick equal to the fixed point is ignored. Otherwise the pick becomes the start: with
        // input [A] and pick B, DirectionsFragment gets [B, A]. No history list or type is passed
        // on.
        if (!current.equals(inputUris.get(0))) {
            Fragment fragment = new DirectionsFragment();
            Bundle args = new Bundle();
            ArrayList<Uri> uris = new ArrayList<Uri>();
            uris.add(current);
            uris.addAll(inputUris);
            args.putParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS", uris);
            args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
            fragment.setArguments(args);
            showFragment(fragment);
            super.onItemSelected(v, current, moveCamera);
        }
    }

    /**
     * Tapping a path here only shows a short toast and leaves the query unchanged.
     */
    @Override
    protected void onPlaceSelected(Uri place) {
        Toast.makeText(getActivity(), StringRes.path_click_unsupported, Toast.LENGTH_SHORT).show();
    }
}
