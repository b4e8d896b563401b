/*
 * Shows one chosen point as the first step of a directions query and passes the next pick on to a
 * fragment that searches for the end point. The point's URI comes from the arguments and its last
 * path segment is displayed. A LoadPointsEvent is then posted on the default EventBus so that map
 * listeners load points for that URI.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class DirectionsChoiceFragment extends AbstractSearchFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(
                LayoutIds.fragment_map_directions_choice, container, false);

        // The arguments must carry this URI, because the next line dereferences it.
        Uri uri = getArguments().getParcelable("pl.example.dalekojeszcze.KEY_URI");
        ((TextView) root.findViewById(ViewIds.panel_item)).setText(uri.getLastPathSegment());

        LoadPointsEvent event = new LoadPointsEvent();
        event.uri = uri;
        event.moveCamera = shouldMoveCamera();

        EventBus.getDefault().post(event);

        return root;
    }

    /**
     * Passes the picked item and the camera flag to DirectionsSearchEndFragment, then lets the
     * base class react to the selection.
     */
    @Override
    protected void onItemSelected(View v, Uri current, boolean moveCamera) {
        Fragment fragment = new DirectionsSearchEndFragment();
        Bundle args = new Bundle();
        args.putParcelable("pl.example.dalekojeszcze.KEY_URI", current);
        args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
        fragment.setArguments(args);
        showFragment(fragment);
        super.onItemSelected(v, current, moveCamera);
    }

    @Override
    protected void onPlaceSelected(Uri place) {
        AppGlobals.showBlockedToast(getActivity());
    }
}
