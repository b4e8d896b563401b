/*
 * First directions search panel, where no point is chosen yet, so creating its view posts a
 * DeselectAllEvent. A text search opens DirectionsChoiceFragment. Selecting an item opens
 * DirectionsSearchEndFragment with that item as the held point. Both pass the URI and camera flag
 * as arguments before calling the base handler.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.LayoutIds;

public class DirectionsSearchFragment extends AbstractSearchFragment {
  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.fragment_map_directions_search, container, false);
    // Posted before the view is returned, so any selection is cleared as soon as the panel is
    // built.
    DeselectAllEvent e = new DeselectAllEvent();
    EventBus.getDefault().post(e);  
    return view;
  }

  @Override
  protected void onTextSearch(View view, Uri uri, boolean moveCamera) {
    DirectionsChoiceFragment f = new DirectionsChoiceFragment();        
    Bundle args = new Bundle();
    args.putParcelable("pl.example.dalekojeszcze.KEY_URI", uri);
    args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
    f.setArguments(args);    
    showFragment(f);
    super.onTextSearch(view, uri, moveCamera);
  }
  
  @Override
  protected void onItemSelected(View view, Uri uri, boolean moveCamera) {
    DirectionsSearchEndFragment f = new DirectionsSearchEndFragment();        
    Bundle args = new Bundle();
    args.putParcelable("pl.example.dalekojeszcze.KEY_URI", uri);
    args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
    f.setArguments(args);    
    showFragment(f);
    super.onItemSelected(view, uri, moveCamera);
  }
  
  @Override
  protected void onPlaceSelected(Uri uri) {
    // Choosing a place here only shows the blocked toast; no fragment is opened.
    AppGlobals.showBlockedToast(getActivity());
  } 
}
