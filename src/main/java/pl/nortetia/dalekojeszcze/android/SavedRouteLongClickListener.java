package pl.nortetia.dalekojeszcze.android;

import android.view.View;

import it.gmariotti.cardslib.library.a.b_2;
import it.gmariotti.cardslib.library.a.h;

/**
 * On a long press, passes the activity to the adapter and returns its result as whether the press
 * was consumed.
 */
class SavedRouteLongClickListener implements h
{

  final SavedRoutesAdapter adapter;

  SavedRouteLongClickListener(SavedRoutesAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public boolean a(b_2 card, View view)
  {
    return adapter.a(adapter.fragment.getActivity());
  }

}
