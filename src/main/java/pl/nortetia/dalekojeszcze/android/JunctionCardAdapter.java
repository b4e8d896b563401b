/*
 * Builds one JunctionChoiceCard per row of a junction cursor. Each card gets its name columns, its
 * formatted altitude and its flags, read from the columns by name, and the owning fragment is
 * passed in for resources and clicks.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.database.Cursor;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardCursorAdapter;

import pl.nortetia.dalekojeszcze.android.data.TextLabel;

class JunctionCardAdapter extends CardCursorAdapter {

  final JunctionChoiceFragment fragment;

  protected JunctionCardAdapter(JunctionChoiceFragment fragment, Context context) {
    // The adapter starts with no cursor. Rows arrive later, when the fragment calls swapCursor.
    super(context, null, false);
    this.fragment = fragment;
  }
  
  @Override
  protected Card getCardFromCursor(Cursor cursor) {
    // getColumnIndex looks each column up by name. The fragment's projection includes every column
    // read here.
    JunctionChoiceCard card = new JunctionChoiceCard(fragment, getContext(), cursor.getString(
        cursor.getColumnIndex("_id")));
    card.names = new TextLabel(
        cursor, "desc1", "desc2", "country");
    // The raw alt string is inserted as the argument of the altitude_format_long string resource.
    card.altitude = fragment.getResources().getString(
        StringRes.altitude_format_long, 
        cursor.getString(cursor.getColumnIndex("alt")));
    card.flags = cursor.getInt(cursor.getColumnIndex("flags"));
    // The card id is the same _id string that the constructor received as the junction id.
    card.setId(cursor.getString(cursor.getColumnIndex("_id")));
    return card;
  }

}
