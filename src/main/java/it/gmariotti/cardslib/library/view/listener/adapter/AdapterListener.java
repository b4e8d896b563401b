/*
 * Contract for adapter listeners: a per-card selection check, an adapter setter and a ListenerInfo
 * accessor.
 */
package it.gmariotti.cardslib.library.view.listener.adapter;

import android.widget.Adapter;

import it.gmariotti.cardslib.library.internal.Card;

public interface AdapterListener {

    boolean canSelectCard(int index, Card card);

    void setAdapter(Adapter baseAdapter);

    ListenerInfo getListenerInfo();
}
