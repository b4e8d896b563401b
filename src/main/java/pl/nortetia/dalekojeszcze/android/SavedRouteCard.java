/*
 * A card for one saved route row, holding the name and a Route carrying the summary figures that
 * DetailsRouteView shows. The adapter reads routeId back for deletion and position back for
 * getPosition.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.Card;

import pl.nortetia.dalekojeszcze.android.maps.DetailsRouteView;

class SavedRouteCard extends Card
{
  private String routeName;
  private Route route;
  String routeId;
  /**
   * Cursor row index; -1 marks the placeholder card built past the last row.
   */
  int position;
  final SavedRoutesFragment fragment;

  public SavedRouteCard(SavedRoutesFragment fragment, Context context, String routeId, String routeName, Route route, int position)
  {
    super(context, LayoutIds.saved_route_card_layout_inner);
    this.fragment = fragment;
    this.routeId = routeId;
    this.routeName = routeName;
    this.route = route;
    this.position = position;
  }

  @Override
  public void setupInnerViewElements(ViewGroup viewGroup, View view)
  {
    super.setupInnerViewElements(viewGroup, view);
    TextView nameView = (TextView) viewGroup.findViewById(ViewIds.saved_route_card_name);
    if (nameView != null)
    {
      // An empty or null name shows the no_name string instead.
      nameView.setText(TextUtils.isEmpty(this.routeName) ? fragment.getString(StringRes.no_name) : this.routeName);
    }
    DetailsRouteView detailsView = (DetailsRouteView) viewGroup.findViewById(ViewIds.saved_route_card_details);
    if (detailsView != null)
    {
      detailsView.setRoute(route);
    }
  }

}
