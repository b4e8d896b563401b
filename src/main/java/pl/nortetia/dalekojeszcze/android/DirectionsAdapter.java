package pl.nortetia.dalekojeszcze.android;

import android.content.Context;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;

import java.util.List;

/**
 * Holds the fixed card list that DirectionsFragment builds.
 */
public class DirectionsAdapter extends CardArrayAdapter
{
  final DirectionsFragment fragment;

  public DirectionsAdapter(DirectionsFragment fragment, Context context, List<Card> cardList)
  {
    super(context, cardList);
    this.fragment = fragment;
  }

  // junction cards and section cards
  @Override
  public int getViewTypeCount()
  {
    // Must equal the number of distinct values the cards return from getType(), which are 0 and 1.
    return 2;
  }
}
