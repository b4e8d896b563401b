/*
 * Turns rows of the saved-routes cursor into SavedRouteCard objects and runs the multi-select
 * action mode used to delete them. Each real card gets a click listener that opens the route and a
 * long-click listener that starts the action mode. The discard action collects the selected cards'
 * ids into one selection and deletes those rows through the content resolver.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.database.Cursor;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardCursorMultiChoiceAdapter;
import it.gmariotti.cardslib.library.view.CardView;

import java.util.List;

import pl.nortetia.dalekojeszcze.android.data.user.RoutesContract;

class SavedRoutesAdapter extends CardCursorMultiChoiceAdapter
{
  final SavedRoutesFragment fragment;

  public SavedRoutesAdapter(SavedRoutesFragment fragment, Context context)
  {
    super(context);
    this.fragment = fragment;
  }

  @Override
  protected Card getCardFromCursor(Cursor cursor)
  {
    // When the cursor sits past its last row, this returns a placeholder card with id "-1", no
    // name, an empty Route and position -1, and no listeners.
    if (cursor.getCount() == cursor.getPosition())
    {
      return new SavedRouteCard(fragment, getContext(), "-1", "", new Route(), -1);
    }

    // These column names must appear in SavedRoutesFragment's projection; getColumnIndex returns
    // -1 for a missing one.
    String routeId = cursor.getString(cursor.getColumnIndex("_id"));
    String routeName = cursor.getString(cursor.getColumnIndex("name"));
    Route route = new Route();
    route.time = cursor.getInt(cursor.getColumnIndex("time"));
    route.distance = cursor.getDouble(cursor.getColumnIndex("distance"));
    route.ascent = cursor.getInt(cursor.getColumnIndex("ascent"));
    route.descent = cursor.getInt(cursor.getColumnIndex("descent"));
    route.grade = cursor.getInt(cursor.getColumnIndex("grade"));
    SavedRouteCard card = new SavedRouteCard(fragment, getContext(), routeId, routeName, route, cursor.getPosition());
    card.setOnClickListener(new SavedRouteClickListener(this, routeId));
    card.setOnLongClickListener(new SavedRouteLongClickListener(this));
    return card;
  }

  @Override
  public int getPosition(Card item)
  {
    // Uses the cursor position stored when the card was created rather than searching the list.
    return ((SavedRouteCard) item).position;
  }


  /**
   * Called when the action mode is created; startActionMode() was called
   */
  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu)
  {
    super.onCreateActionMode(mode, menu);
    // Inflate a menu resource providing context menu items
    fragment.actionMode = mode;
    MenuInflater inflater = mode.getMenuInflater();
    inflater.inflate(MenuIds.saved_routes_action_mode, menu);
    return true;
  }

  /**
   * Called each time the action mode is shown. Always called after onCreateActionMode, but
   * may be called multiple times if the mode is invalidated.
   */
  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu)
  {
    return false; // Return false if nothing is done
  }

  /**
   * Called when the user selects a contextual menu item
   */
  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item)
  {
    boolean handled = false;
    if (item.getItemId() == ViewIds.menu_discard)
    {
      List<Card> selected = getSelectedCards();
      if (!selected.isEmpty())
      {
        StringBuilder selectionBuilder = new StringBuilder();
        for (int i = 0; i < selected.size(); i++)
        {
          // The selection ORs one equality per card, so ids 3 and 7 give "_id = 3 OR _id = 7".
          selectionBuilder.append("_id = " + ((SavedRouteCard) selected.get(i)).routeId);
          if (i < selected.size() - 1)
          {
            selectionBuilder.append(" OR ");
          }
        }
        String where = selectionBuilder.toString();
        fragment.getActivity().getContentResolver().delete(RoutesContract.CONTENT_URI, where, null);
      }
      // The discard item counts as handled even when nothing is selected; other items return
      // false.
      handled = true;
    }
    return handled;
  }

  /**
   * No per-card reaction to selection changes.
   */
  @Override
  public void notifyCardSelected(ActionMode mode, int position, long id, boolean checked, CardView cardView, Card card)
  {
  }

}
