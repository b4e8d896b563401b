/*
 * A long press starts the adapter's multi-choice action mode; its return value tells the card
 * library whether the press was consumed.
 */
package pl.nortetia.dalekojeszcze.android;

import android.view.View;

import it.gmariotti.cardslib.library.internal.Card;

class SavedRouteLongClickListener implements Card.OnLongCardClickListener
{

  final SavedRoutesAdapter adapter;

  SavedRouteLongClickListener(SavedRoutesAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public boolean onLongClick(Card card, View view)
  {
    return adapter.startActionMode(adapter.fragment.getActivity());
  }

}
