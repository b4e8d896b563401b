/*
 * Partial AdapterListener that keeps the adapter it is given and judges selectability from the
 * card alone; subclasses still supply getListenerInfo.
 */
package it.gmariotti.cardslib.library.view.listener.adapter;

import android.widget.Adapter;

import it.gmariotti.cardslib.library.internal.Card;

public abstract class BaseAdapterListener implements AdapterListener {
    protected Adapter adapter;
    @Override
    public final boolean canSelectCard(int index, Card card) {
        return  (card.isSelectable());
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }
}
