package it.gmariotti.cardslib.library.selection;

import android.view.ActionMode;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.view.CardView;

/**
 * The minimal adapter required to support Selection
 */
public interface SelectionAdapter {
    /**
     * Return a Card from the adapter
     * @param position Index of card
     * @return Card
     */
    Card getCard(int position);

    /**
     * The index of the Card in the adapter
     * @param card the Card
     * @return index of the card in the adapter
     */
    int indexOf(Card card);

    /**
     * Get the id of the item at position
     * @param position position in adapter
     * @return the item id
     */
    long getItemId(int position);

    /**
     * Used to notify the Adapter that the card has been selected
     * @param actionMode the Parent ActionMode that this card was selected in
     * @param position position in adapter
     * @param id the id of card in the adapter
     * @param checked whether the card is checked
     * @param cardView the CardView
     * @param card the Card
     */
    void notifyCardSelected(ActionMode actionMode, int position, long id, boolean checked,
                            CardView cardView, Card card);

    /**
     * Whether multi-choice mode is enabled
     * @return true if enabled
     */
    boolean isMultiChoiceEnabled();

    /**
     * Get the selection rule of the adapter
     * @return the Selectable Rule
     */
    Selectable getSelectionRule();

}
