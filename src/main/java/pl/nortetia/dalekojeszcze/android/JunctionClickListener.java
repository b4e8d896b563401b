/*
 * Handles a tap on a junction card. It returns the junction's content URI to the caller as
 * RESULT_OK and finishes the hosting activity.
 */
package pl.nortetia.dalekojeszcze.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import it.gmariotti.cardslib.library.internal.Card;

import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;

class JunctionClickListener implements Card.OnCardClickListener {

  final JunctionChoiceFragment fragment;

  JunctionClickListener(JunctionChoiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(Card card, View view) {
    // The cast holds because JunctionChoiceCard's constructor is where this listener is attached.
    JunctionChoiceCard choiceCard = (JunctionChoiceCard) card;
    Intent intent = new Intent();
    // Builds contentUri with the junction id appended as the last path segment.
    intent.putExtra("pl.example.dalekojeszcze.KEY_URI", Uri.withAppendedPath(
        JunctionColumns.contentUri, choiceCard.junctionId));
    fragment.getActivity().setResult(Activity.RESULT_OK, intent);
    fragment.getActivity().finish();
  }

}
