/*
 * A list card for one junction on a route, showing its symbol, name labels, altitude and the
 * elapsed time at which it is reached. The time and altitude strings are formatted once in the
 * constructor. The views are filled when the card library calls setupInnerViewElements.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.Card;

import pl.nortetia.dalekojeszcze.android.data.TextLabel;

public class JunctionCard extends Card
{
  private TextLabel textLabel;
  private pl.nortetia.dalekojeszcze.Junction junction;
  final DirectionsFragment fragment;
  private String timeText;
  private String altitudeText;

  /**
   * setStart and setFinish must be called before the card is bound, since the symbol is only
   * chosen in setupInnerViewElements.
   */
  public void setStart(boolean start)
  {
    this.start = start;
  }

  private boolean start;

  public void setFinish(boolean finish)
  {
    this.finish = finish;
  }

  private boolean finish;

  public JunctionCard(DirectionsFragment fragment, Context context, pl.nortetia.dalekojeszcze.Junction junction, int elapsed)
  {
    super(context, LayoutIds.directions_list_junction_card_layout_inner);
    this.fragment = fragment;
    this.junction = junction;
    textLabel = new TextLabel(junction.getLabel());
    String formatted = AppGlobals.formatDuration(elapsed);
    timeText = fragment.getResources().getString(StringRes.time_format, formatted);
    altitudeText = context.getResources().getString(StringRes.altitude_format_long, junction.getAltitude());
  }

  @Override
  public void setupInnerViewElements(ViewGroup viewGroup, View view)
  {
    super.setupInnerViewElements(viewGroup, view);
    ImageView symbol = (ImageView) viewGroup.findViewById(ViewIds.directions_list_junction_card_symbol);
    if (symbol != null)
    {
      // Start wins over finish, and either one overrides the flag-based icon.
      if (start)
      {
        symbol.setImageResource(DrawableRes.map_junction_start_large);
      }
      else if (finish)
      {
        symbol.setImageResource(DrawableRes.map_junction_finish_large);
      }
      else
      {
        symbol.setImageResource(getJunctionIcon(junction.getFlags()));
      }
    }

    textLabel.bindViews(viewGroup, ViewIds.directions_list_junction_card_name, ViewIds.directions_list_junction_card_secondary_name);

    TextView altitude = (TextView) viewGroup.findViewById(ViewIds.directions_list_junction_card_altitude);
    if (altitude != null)
    {
      altitude.setText(altitudeText);
    }

    TextView time = (TextView) viewGroup.findViewById(ViewIds.directions_list_junction_card_time);
    if (time != null)
    {
      time.setText(timeText);
    }
  }

  /**
   * Checks flag bits in a fixed order and returns the icon for the first set bit: 2 hut, 0x20
   * parking, 8 col, 4 summit, 0x10 cave, otherwise wayboard. For flags 0x0C both the col and
   * summit bits are set, and col is returned because it is tested first.
   */
  private int getJunctionIcon(int flags)
  {
    int id;
    if ((flags & 2) == 2)
    {
      id = DrawableRes.map_junction_hut_large;
    }
    else if ((flags & 0x20) == 0x20)
    {
      id = DrawableRes.map_junction_parking_large;
    }
    else if ((flags & 8) == 8)
    {
      id = DrawableRes.map_junction_col_large;
    }
    else if ((flags & 4) == 4)
    {
      id = DrawableRes.map_junction_summit_large;
    }
    else if ((flags & 0x10) == 0x10)
    {
      id = DrawableRes.map_junction_cave_large;
    }
    else
    {
      id = DrawableRes.map_junction_wayboard_large;
    }
    return id;
  }

  /**
   * Type 0 marks junction cards for the list's view recycling; SectionCard uses 1, matching the
   * two view types DirectionsAdapter declares.
   */
  @Override
  public int getType()
  {
    return 0;
  }
}
