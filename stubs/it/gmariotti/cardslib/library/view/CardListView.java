// Stand-in for the card library's CardListView (it.gmariotti.cardslib, not served here): the members this app calls.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import it.gmariotti.cardslib.library.internal.CardCursorMultiChoiceAdapter;

/**
 * A ListView of cards. A multi-choice adapter is handed the list, so its selection follows the
 * list's checked items.
 */
public class CardListView extends ListView {

    /** Inflated from the layouts. */
    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof CardCursorMultiChoiceAdapter) {
            ((CardCursorMultiChoiceAdapter) adapter).setCardListView(this);
        }
    }
}
