// Stand-in for the card library's CardCursorMultiChoiceAdapter (it.gmariotti.cardslib, not served here): the members
// this app calls, built on the selection package's SelectionAdapter and CardChoiceListener.
package it.gmariotti.cardslib.library.internal;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.ArrayList;

import it.gmariotti.cardslib.library.selection.AlwaysSelectable;
import it.gmariotti.cardslib.library.selection.CardChoiceListener;
import it.gmariotti.cardslib.library.selection.Selectable;
import it.gmariotti.cardslib.library.selection.SelectionAdapter;
import it.gmariotti.cardslib.library.view.CardListView;
import it.gmariotti.cardslib.library.view.CardView;

/**
 * A cursor card adapter whose cards can be checked in the list's modal multi-choice mode. The
 * list's action mode callbacks reach the CardChoiceListener; while a mode is active a tap on a card
 * checks or unchecks it, otherwise it goes to the card's click listener. Subclasses fill the action
 * mode's menu and handle its items.
 */
public abstract class CardCursorMultiChoiceAdapter extends CardCursorAdapter
        implements SelectionAdapter, AbsListView.MultiChoiceModeListener {

    protected final CardChoiceListener choiceListener;
    protected CardListView cardListView;
    private final Selectable selectionRule = new AlwaysSelectable();

    public CardCursorMultiChoiceAdapter(Context context) {
        super(context, null, false);
        choiceListener = new CardChoiceListener(this);
        // Must come before attachListView, which hands this listener to the list.
        choiceListener.setMultiChoiceListener(this);
    }

    /** Called by CardListView.setAdapter. */
    public void setCardListView(CardListView cardListView) {
        this.cardListView = cardListView;
        choiceListener.attachListView(cardListView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardView cardView = (CardView) super.getView(position, convertView, parent);
        choiceListener.setupCardClick(parent, cardView.getCard(), cardView, getItemId(position));
        return cardView;
    }

    /** The card shown at the position, or one built from the cursor row when it is not on screen. */
    @Override
    public Card getCard(int position) {
        if (cardListView != null) {
            View child = cardListView.getChildAt(position + cardListView.getHeaderViewsCount()
                    - cardListView.getFirstVisiblePosition());
            if (child instanceof CardView && getPosition(((CardView) child).getCard()) == position) {
                return ((CardView) child).getCard();
            }
        }
        Cursor cursor = (Cursor) getItem(position);
        return cursor == null ? null : getCardFromCursor(cursor);
    }

    /** The adapter position of the card; the subclass knows it from the row it built the card from. */
    public abstract int getPosition(Card card);

    @Override
    public int indexOf(Card card) {
        return getPosition(card);
    }

    @Override
    public boolean isMultiChoiceEnabled() {
        return choiceListener.isActionModeActive();
    }

    @Override
    public Selectable getSelectionRule() {
        return selectionRule;
    }

    public ArrayList<Card> getSelectedCards() {
        return choiceListener.getCheckedCards();
    }

    public boolean startActionMode(Activity activity) {
        return choiceListener.startActionMode(activity);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return choiceListener.onActionModeCreated(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        choiceListener.onActionModeDestroyed(mode);
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        choiceListener.onCheckedStateChanged(mode, position, id, checked);
    }
}
