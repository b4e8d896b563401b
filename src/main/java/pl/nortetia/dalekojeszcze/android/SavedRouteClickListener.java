/*
 * Opens a saved route by posting an OpenRouteEvent that asks for the camera to move. The event's
 * uri is the routes content URI with the route id appended. The activity hosting the list is then
 * finished.
 */
package pl.nortetia.dalekojeszcze.android;

import android.view.View;

import de.greenrobot.event.EventBus;

import it.gmariotti.cardslib.library.internal.Card;

import pl.nortetia.dalekojeszcze.android.data.user.RoutesContract;

class SavedRouteClickListener implements Card.OnCardClickListener
{
  final String routeId;
  final SavedRoutesAdapter adapter;

  SavedRouteClickListener(SavedRoutesAdapter adapter, String routeId)
  {
    this.adapter = adapter;
    this.routeId = routeId;
  }

  @Override
  public void onClick(Card card, View view)
  {
    OpenRouteEvent event = new OpenRouteEvent();
    event.uri = RoutesContract.CONTENT_URI.buildUpon().appendPath(routeId).build();
    event.moveCamera = true;
    EventBus.getDefault().post(event);
    adapter.fragment.getActivity().finish();
  }

}
