/*
 * Shows details for one path identified by a content URI. newInstance stores the URI in the
 * arguments. onCreateView reads it back and finds the DetailsPathView. onActivityCreated gives the
 * URI to that view and then fills the chart card. The chart loads the Area from the store using
 * the URI's last segment as a numeric id.
 */
package pl.nortetia.dalekojeszcze.android;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.gmariotti.cardslib.library.view.CardView;

import pl.nortetia.dalekojeszcze.Area;
import pl.nortetia.dalekojeszcze.android.maps.DetailsPathView;

public class PathDetailsFragment extends Fragment {

  public static Fragment newInstance(Uri pathUri) {
    Fragment fragment = new PathDetailsFragment();
    Bundle args = new Bundle();
    args.putParcelable("pl.example.dalekojeszcze.KEY_PATH", pathUri);
    fragment.setArguments(args);
    return fragment;
  }
  
  private Uri pathUri;
  private DetailsPathView pathView;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(
        LayoutIds.fragment_path_details, container, false);
    // The field is read here so it is set before onActivityCreated uses it. The key must match the
    // one newInstance writes.
    pathUri = getArguments().getParcelable("pl.example.dalekojeszcze.KEY_PATH");
    pathView = (DetailsPathView) view.findViewById(ViewIds.path_details);
    return view;
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    pathView.setUri(pathUri);
    showChart();
  }
  
  private void showChart() {
    // The last path segment must parse as an int; for example, a URI ending in /42 gives id 42.
    // Otherwise Integer.parseInt throws NumberFormatException.
    Area path = AppGlobals.getInstance()
        .getStore().getPath(Integer.parseInt(pathUri.getLastPathSegment()));
    PathChartCard card = new PathChartCard(getActivity(), path);
    // The card view is looked up in the activity's view hierarchy, not the fragment's own view.
    // This runs from onActivityCreated, after the fragment's view has been created.
    CardView cardView = (CardView) getActivity()
        .findViewById(ViewIds.card_chart);
    cardView.setCard(card);
  }

}
