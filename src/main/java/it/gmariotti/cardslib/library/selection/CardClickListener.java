package it.gmariotti.cardslib.library.selection;

import android.view.View;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.view.CardView;

/**
 * CardClickListener is used to allow binding to specific Selectable Adapter
 */
class CardClickListener implements View.OnClickListener {
    final CardChoiceListener selector;
    final SelectionAdapter adapter;

    /**
     * Constructor with CardChoiceListener for selection and SelectionAdapter for state
     * @param selector CardChoiceListener
     * @param adapter The Card Adapter to bind to
     */
    CardClickListener(CardChoiceListener selector, SelectionAdapter adapter){
        this.selector = selector;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a CardView, otherwise the cast throws.
        CardView cardView = (CardView)v;
        Card card = cardView.getCard();

        int index = adapter.indexOf(card);
        long id = adapter.getItemId(index);
        // Routes card-view clicks through onItemClick, so they follow the same selection rules as
        // list item clicks; selector.listView is null until attachListView is called.
        selector.onItemClick(selector.listView, v, index, id);
    }
}
