// Stand-in for the card library's CardCursorAdapter (it.gmariotti.cardslib, not served here): the members this app calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import it.gmariotti.cardslib.library.view.CardView;

/**
 * Shows one card per cursor row; subclasses build the card of the row the cursor is on.
 */
public abstract class CardCursorAdapter extends CursorAdapter {

    public CardCursorAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
    }

    /** Builds the card for the row the cursor is positioned on. */
    protected abstract Card getCardFromCursor(Cursor cursor);

    public Context getContext() {
        return mContext;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return new CardView(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((CardView) view).setCard(getCardFromCursor(cursor));
    }
}
