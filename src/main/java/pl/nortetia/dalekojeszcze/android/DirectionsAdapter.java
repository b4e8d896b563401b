package pl.nortetia.dalekojeszcze.android;

import android.content.Context;

import it.gmariotti.cardslib.library.a.b_2;
import it.gmariotti.cardslib.library.a.k;

import java.util.List;

/**
 * Holds the fixed card list that DirectionsFragment builds.
 */
public class DirectionsAdapter extends k
{
  final DirectionsFragment fragment;

  public DirectionsAdapter(DirectionsFragment fragment, Context context, List<b_2> cardList)
  {
    super(context, cardList);
    this.fragment = fragment;
  }

  // junction cards and section cards
  @Override
  public int getViewTypeCount()
  {
    // Must equal the number of distinct values the cards return from C(), which are 0 and 1.
    return 2;
  }
}
