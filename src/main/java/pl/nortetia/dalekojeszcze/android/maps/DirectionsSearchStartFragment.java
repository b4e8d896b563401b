/*
 * Mirror of the end search panel: it holds a point shown in the end label and lets the user pick
 * the other point, so the held point goes last in the route list. Creating the view labels the
 * point from the content provider and posts a RouteSelectedEvent. A text search opens
 * DirectionsSecondSingleFragment, and picking another item opens DirectionsFragment for the two
 * points. A map place click only shows a toast. The switch button opens
 * DirectionsSearchEndFragment or pops back to it.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.data.DalekoJeszczeProvider;
import pl.nortetia.dalekojeszcze.android.data.TextLabel;

public class DirectionsSearchStartFragment extends AbstractSearchFragment {
  private Uri pointUri;
  private TextView endText;
    
  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.fragment_map_directions_search_start, container, false);
      
    pointUri = getArguments().getParcelable("pl.example.dalekojeszcze.KEY_URI");
    
    endText = (TextView) view.findViewById(ViewIds.panel_item_end); 
    Cursor cursor = DalekoJeszczeProvider.queryContent(getActivity(), pointUri, new String[]{"desc1", "desc2", "country"});
    // No row leaves the end label at its layout text; the cursor is closed in both cases.
    if (cursor.moveToFirst()) {
      TextLabel tl = new TextLabel(cursor, "desc1", "desc2", "country");
      tl.bindTexts(endText, null);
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
    DirectionsSecondSingleFragment f = new DirectionsSecondSingleFragment();
        
    Bundle args = new Bundle();
    args.putParcelable("pl.example.dalekojeszcze.KEY_URI", uri);
    
    // Only the held point goes into KEY_INPUT_URIS; the searched URI travels separately under
    // KEY_URI.
    List<Uri> targetUriList = new ArrayList<Uri>();
    targetUriList.add(pointUri);
    args.putParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS", (ArrayList<Uri>) targetUriList);
    args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
    f.setArguments(args);
    
    showFragment(f);
    
    super.onTextSearch(view, uri, moveCamera);
  }

  @Override
  protected void onItemSelected(View view, Uri uri, boolean moveCamera) {
    // Selecting the held point itself is ignored, including the base handler call.
    if (!this.pointUri.equals(uri)) {
      DirectionsFragment f = new DirectionsFragment();
      
      Bundle args = new Bundle();
      List<Uri> targetUriList = new ArrayList<Uri>();
      // Order matters here: the chosen item comes first and the held point second, the reverse of
      // the end panel.
      targetUriList.add(uri);
      targetUriList.add(this.pointUri);
      
      args.putParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS", (ArrayList<Uri>) targetUriList);
      args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
      f.setArguments(args);
      
      showFragment(f);
      
      super.onItemSelected(view, uri, moveCamera);
    }
  }

  @Override
  protected void onPlaceSelected(Uri uri) {
    Toast.makeText(getActivity(), StringRes.path_click_unsupported, Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onSwitchClicked() {
    Bundle args = getArguments();
    // When this panel was itself opened by a switch, popping back returns to the panel that opened
    // it rather than stacking another copy.
    if (args.getBoolean("pl.example.dalekojeszcze.KEY_SWITCH", false)) {
      getFragmentManager().popBackStack();
    } else {
      DirectionsSearchEndFragment f = new DirectionsSearchEndFragment();
      Bundle endArgs = new Bundle();
      endArgs.putParcelable("pl.example.dalekojeszcze.KEY_URI", pointUri);
      endArgs.putBoolean("pl.example.dalekojeszcze.KEY_SWITCH", true);
      f.setArguments(endArgs);
      showFragment(f);
    }
  }
}
