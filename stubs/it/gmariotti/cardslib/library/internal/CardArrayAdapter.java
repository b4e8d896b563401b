// Stand-in for the card library's CardArrayAdapter (it.gmariotti.cardslib, not served here): the members this app calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import it.gmariotti.cardslib.library.view.CardView;

/**
 * Shows a list of cards, one CardView each; a card's getType is its view type, so a subclass with
 * several types reports their number in getViewTypeCount.
 */
public class CardArrayAdapter extends ArrayAdapter<Card> {

    public CardArrayAdapter(Context context, List<Card> cards) {
        super(context, 0, cards);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardView view = convertView instanceof CardView ? (CardView) convertView : new CardView(getContext());
        view.setCard(getItem(position));
        return view;
    }
}
