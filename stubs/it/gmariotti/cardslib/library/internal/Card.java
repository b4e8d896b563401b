// Stand-in for the card library's Card (it.gmariotti.cardslib, not served here): the members this app calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import it.gmariotti.cardslib.library.view.CardView;

/**
 * A card: its inner layout, an optional thumbnail, click listeners, and the CardView showing it.
 */
public class Card {

    public interface OnCardClickListener {
        void onClick(Card card, View view);
    }

    public interface OnLongCardClickListener {
        boolean onLongClick(Card card, View view);
    }

    protected Context context;
    protected int innerLayout;
    protected String id;

    private CardThumbnail thumbnail;
    private OnCardClickListener onClickListener;
    private OnLongCardClickListener onLongClickListener;
    private CardView cardView;

    public Card(Context context, int innerLayout) {
        this.context = context;
        this.innerLayout = innerLayout;
    }

    /**
     * Binds the card's data to its inflated inner layout; subclasses fill in their views.
     * @param parent the CardView's container holding the inner layout
     * @param view the inflated inner layout
     */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    /** The view type in an adapter that shows cards of several layouts. */
    public int getType() {
        return 0;
    }

    public Context getContext() {
        return context;
    }

    public int getInnerLayout() {
        return innerLayout;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void addCardThumbnail(CardThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public CardThumbnail getCardThumbnail() {
        return thumbnail;
    }

    public void setOnClickListener(OnCardClickListener listener) {
        this.onClickListener = listener;
    }

    public OnCardClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnLongClickListener(OnLongCardClickListener listener) {
        this.onLongClickListener = listener;
    }

    public OnLongCardClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    /** Every card can be checked in a list's multi-choice mode. */
    public boolean isCheckable() {
        return true;
    }

    /** Every card may be selected by an AdapterListener. */
    public boolean isSelectable() {
        return true;
    }

    /** The CardView this card was last set on, or null. */
    public CardView getCardView() {
        return cardView;
    }

    public void setCardView(CardView cardView) {
        this.cardView = cardView;
    }
}
