/*
 * Search panel that already holds one route point and lets the user pick the other; the held point
 * always goes first in the route list it builds. Creating the view labels the held point from the
 * content provider and posts a RouteSelectedEvent. A text search opens DirectionsSecondFragment
 * with the held point as input. Picking a different item opens DirectionsFragment for the
 * two-point route. The switch button opens DirectionsSearchStartFragment or returns to it.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.data.DalekoJeszczeProvider;
import pl.nortetia.dalekojeszcze.android.data.TextLabel;

public class DirectionsSearchEndFragment extends AbstractSearchFragment {
  /**
   * Point passed in the KEY_URI argument; it is set in createContentView and read by every later
   * handler.
   */
  private Uri pointUri;
  
  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.fragment_map_directions_search_end, container, false);
          
    pointUri = getArguments().getParcelable("pl.example.dalekojeszcze.KEY_URI");
    
    TextView startText = (TextView) view.findViewById(ViewIds.panel_item_start);
    Cursor cursor = DalekoJeszczeProvider.queryContent(getActivity(), pointUri, new String[]{"desc1", "desc2", "country"});
    // With no matching row the label keeps its layout text; the cursor is closed in both cases.
    if (cursor.moveToFirst()) {
      TextLabel tl = new TextLabel(cursor, "desc1", "desc2", "country");
      tl.bindTexts(startText, null);
    }
    cursor.close();
    
    RouteSelectedEvent e = new RouteSelectedEvent();
    e.uri = pointUri;
    e.moveCamera = shouldMoveCamera();
    EventBus.getDefault().post(e);
    
    return view;
  }

  @Override
  protected void onTextSearch(View view, Uri uri, boolean moveCamera) {
    DirectionsSecondFragment f = new DirectionsSecondFragment();
        
    Bundle args = new Bundle();
    args.putParcelable("pl.example.dalekojeszcze.KEY_URI", uri);
    
    List<Uri> targetUriList = new ArrayList<Uri>();
    targetUriList.add(pointUri);
    // The cast holds because the list was created as an ArrayList.
    args.putParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS", (ArrayList<Uri>) targetUriList);
    args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
    f.setArguments(args);
    
    showFragment(f);
    
    super.onTextSearch(view, uri, moveCamera);
  }

  @Override
  protected void onItemSelected(View view, Uri pointUri, boolean moveCamera) {
    // Picking the held point again does nothing: no route fragment is shown and the base handler
    // is not called.
    if (!this.pointUri.equals(pointUri)) {
      DirectionsFragment f = new DirectionsFragment();
      
      Bundle args = new Bundle();
      List<Uri> targetUriList = new ArrayList<Uri>();
      targetUriList.add(this.pointUri);
      targetUriList.add(pointUri);
      
      args.putParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS", (ArrayList<Uri>) targetUriList);
      args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
      f.setArguments(args);
      
      showFragment(f);
      
      super.onItemSelected(view, pointUri, moveCamera);
    }
  }

  @Override
  protected void onSwitchClicked() {
    Bundle args = getArguments();
    // KEY_SWITCH marks a panel opened by the other side's switch. Popping back instead of pushing
    // again keeps repeated switching from growing the back stack.
    if (args.getBoolean("pl.example.dalekojeszcze.KEY_SWITCH", false)) {
      getFragmentManager().popBackStack();
    } else {
      DirectionsSearchStartFragment f = new DirectionsSearchStartFragment();
      Bundle startArgs = new Bundle();
      startArgs.putParcelable("pl.example.dalekojeszcze.KEY_URI", pointUri);
      startArgs.putBoolean("pl.example.dalekojeszcze.KEY_SWITCH", true);
      f.setArguments(startArgs);
      showFragment(f);
    }
  }
}
