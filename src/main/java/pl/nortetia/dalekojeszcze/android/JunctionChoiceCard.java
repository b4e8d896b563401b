/*
 * Shows one junction as a card. The constructor attaches a thumbnail that draws this junction's
 * blazes and a listener that returns the junction on tap. The adapter assigns names, altitude and
 * flags after construction. setupInnerViewElements then binds them into the inner layout. names is
 * dereferenced without a check, so it must be set before the views are bound.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardThumbnail;

import pl.nortetia.dalekojeszcze.android.data.TextLabel;

class JunctionChoiceCard extends Card {

  final JunctionChoiceFragment fragment;
  
  public TextLabel names;
  public String altitude;
  public int flags;
  public String junctionId;

  public JunctionChoiceCard(JunctionChoiceFragment fragment, Context context, String junctionId) {
    super(context, LayoutIds.junction_choice_card_layout_inner);
    this.fragment = fragment;
    this.junctionId = junctionId;
    // The thumbnail's custom source renders its bitmap from the junction id given here.
    CardThumbnail thumbnail = new CardThumbnail(getContext());
    thumbnail.setCustomSource(new JunctionBlazeProvider(this, junctionId));
    addCardThumbnail(thumbnail);
    setOnClickListener(new JunctionClickListener(fragment));
  }

  @Override
  public void setupInnerViewElements(ViewGroup parent, View view) {
    names.bindViews(
        parent, ViewIds.junction_choice_name, ViewIds.junction_choice_secondary_name);
    TextView altitudeView = (TextView) parent.findViewById(ViewIds.junction_choice_altitude);
    // The null checks let the inner layout leave out the altitude or symbol view without failing.
    if (altitudeView != null) {
      altitudeView.setText(altitude);
    }
    ImageView symbolView = (ImageView) parent.findViewById(ViewIds.junction_choice_symbol);
    if (symbolView != null) {
      symbolView.setImageResource(symbolFor(flags));
    }
  }

  // the first matching flag bit decides the symbol
  private int symbolFor(int flags) {
    // The checks run in a fixed priority order, so when several bits are set the earlier check
    // wins. For example, flags 0x24 has both the parking bit and the summit bit and gives the
    // parking symbol. Flags 0, or flags with only bit 1 set, fall through to the wayboard symbol.
    if ((flags & 2) == 2) {
      return DrawableRes.junction_symbol_hut;
    } else if ((flags & 0x20) == 32) {
      return DrawableRes.junction_symbol_parking;
    } else if ((flags & 8) == 8) {
      return DrawableRes.junction_symbol_col;
    } else if ((flags & 4) == 4) {
      return DrawableRes.junction_symbol_summit;
    } else if ((flags & 0x10) == 16) {
      return DrawableRes.junction_symbol_cave;
    } else {
      return DrawableRes.junction_symbol_wayboard;
    }
  }

}
