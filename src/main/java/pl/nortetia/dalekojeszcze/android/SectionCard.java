/*
 * A card for one section of a route, drawn from the section's path: up to three trail marker
 * icons, time, distance, a grade icon and any warning text. Values are read and formatted when the
 * card library calls setupInnerViewElements. The warning strings come from the owning
 * DirectionsFragment's WarningTexts.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.Card;

public class SectionCard extends Card
{
  private pl.nortetia.dalekojeszcze.Section section;
  final DirectionsFragment fragment;

  public SectionCard(DirectionsFragment fragment, Context context, pl.nortetia.dalekojeszcze.Section section)
  {
    super(context, LayoutIds.directions_list_section_card_layout_inner);
    this.fragment = fragment;
    this.section = section;
  }

  @Override
  public void setupInnerViewElements(ViewGroup viewGroup, View view)
  {
    super.setupInnerViewElements(viewGroup, view);
    // The first slot reads markers[0] without a length check, so a path is expected to have at
    // least one marker; slots two and three are hidden when the array is shorter.
    pl.nortetia.dalekojeszcze.Marker[] markers = section.getPath().getMarkers();

    ImageView blaze1 = (ImageView) viewGroup.findViewById(ViewIds.directions_list_section_card_marker1);
    if (blaze1 != null)
    {
      blaze1.setImageResource(getBlazeIcon(markers[0]));
    }

    ImageView blaze2 = (ImageView) viewGroup.findViewById(ViewIds.directions_list_section_card_marker2);
    if (blaze2 != null)
    {
      if (markers.length > 1)
      {
        blaze2.setVisibility(View.VISIBLE);
        blaze2.setImageResource(getBlazeIcon(markers[1]));
      }
      else
      {
        blaze2.setVisibility(View.GONE);
      }
    }

    ImageView blaze3 = (ImageView) viewGroup.findViewById(ViewIds.directions_list_section_card_marker3);
    if (blaze3 != null)
    {
      if (markers.length > 2)
      {
        blaze3.setVisibility(View.VISIBLE);
        blaze3.setImageResource(getBlazeIcon(markers[2]));
      }
      else
      {
        blaze3.setVisibility(View.GONE);
      }
    }

    TextView time = (TextView) viewGroup.findViewById(ViewIds.directions_list_section_card_time);
    String formatted = AppGlobals.formatDuration(section.getTime());
    // Uses the same time_format as JunctionCard, but for this section alone rather than the
    // running total.
    time.setText(fragment.getResources().getString(StringRes.time_format, formatted));

    TextView distance = (TextView) viewGroup.findViewById(ViewIds.directions_list_section_card_distance);
    distance.setText(fragment.getResources().getString(StringRes.distance_format, section.getPath().getDistance()));

    ImageView grade = (ImageView) viewGroup.findViewById(ViewIds.directions_list_section_card_grade);
    grade.setImageResource(getGradeIcon(section.getPath().getGrade()));

    TextView warning = (TextView) viewGroup.findViewById(ViewIds.directions_list_section_card_warning);
    // getSectionWarnings returns null for flags 0, and isEmpty treats null and "" alike, so a
    // section with no warnings hides the view.
    String text = fragment.warnings.getSectionWarnings(section.getPath().getFlags());
    if (TextUtils.isEmpty(text))
    {
      warning.setVisibility(View.GONE);
    }
    else
    {
      warning.setVisibility(View.VISIBLE);
      warning.setText(text);
    }
  }

  /**
   * Marker colours 1 to 5 select the red, blue, green, yellow and black blazes; 6 and any other
   * value give blaze_none.
   */
  private int getBlazeIcon(pl.nortetia.dalekojeszcze.Marker marker)
  {
    int id;
    switch (marker.getColor())
    {
      case 1:
        id = DrawableRes.blaze_red;
        break;
      case 2:
        id = DrawableRes.blaze_blue;
        break;
      case 3:
        id = DrawableRes.blaze_green;
        break;
      case 4:
        id = DrawableRes.blaze_yellow;
        break;
      case 5:
        id = DrawableRes.blaze_black;
        break;
      case 6:
        id = DrawableRes.blaze_none;
        break;
      default:
        id = DrawableRes.blaze_none;
        break;
    }
    return id;
  }

  /**
   * Grades 1 to 6 map to their own icons; any other value, such as 0 or 7, falls back to the grade
   * 2 icon.
   */
  private int getGradeIcon(int val)
  {
    int id;
    switch (val)
    {
      case 1:
        id = DrawableRes.grade1_large;
        break;
      case 2:
        id = DrawableRes.grade2_large;
        break;
      case 3:
        id = DrawableRes.grade3_large;
        break;
      case 4:
        id = DrawableRes.grade4_large;
        break;
      case 5:
        id = DrawableRes.grade5_large;
        break;
      case 6:
        id = DrawableRes.grade6_large;
        break;
      default:
        id = DrawableRes.grade2_large;
        break;
    }
    return id;
  }

  /**
   * Type 1 separates section cards from junction cards (type 0) when the list recycles views.
   */
  @Override
  public int getType()
  {
    return 1;
  }
}
