package pl.nortetia.dalekojeszcze.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.HashSet;
import java.util.Set;

import it.gmariotti.cardslib.library.internal.CardThumbnail;

import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.Marker;
import pl.nortetia.dalekojeszcze.Section;

/**
 * Builds a thumbnail showing one blaze per distinct marker on the sections that meet at this
 * junction.
 */
class JunctionBlazeProvider implements CardThumbnail.CustomSource {

  final JunctionChoiceCard card;

  private String junctionId;

  public JunctionBlazeProvider(JunctionChoiceCard card, String junctionId) {
    this.card = card;
    this.junctionId = junctionId;
  }

  @Override
  public String getTag() {
    // Includes the junction id, so two junctions never share a tag.
    return "junction_blaze_" + junctionId;
  }

  @Override
  public Bitmap getBitmap() {
    return renderBlazes(collectBlazes());
  }

  private Set<Marker> collectBlazes() {
    // Integer.parseInt throws NumberFormatException if the id holds anything but an int.
    Junction junction = AppGlobals.getInstance().getStore().getJunction(
        Integer.parseInt(junctionId));
    Set<Section> sections = AppGlobals.getInstance().getTrails().sectionsOf(junction);
    // A marker shared by several sections is kept once, as decided by Marker's equals and
    // hashCode. Drawing order follows the set's iteration order, not the section order.
    Set<Marker> blazes = new HashSet<Marker>();
    for (Section section : sections) {
      Marker[] markers = section.getPath().getMarkers();
      for (Marker marker : markers) {
        blazes.add(marker);
      }
    }
    return blazes;
  }

  // draws the blazes side by side, separated by the offset
  private Bitmap renderBlazes(Set<Marker> blazes) {
    int count = blazes.size();
    int width = card.fragment.getResources().getDimensionPixelSize(
        DimenIds.junction_blaze_width);
    int height = card.fragment.getResources().getDimensionPixelSize(
        DimenIds.junction_blaze_height);
    int offset = card.fragment.getResources().getDimensionPixelSize(
        DimenIds.junction_blaze_offset);
    
    // count blazes of the given width with count - 1 offsets between them. For example, count = 3,
    // width = 10, offset = 4 gives 30 + 8 = 38 pixels.
    int bitmapWidth = (count - 1) * offset + width * count; 

    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    int index = 0;
    for (Marker marker : blazes) {
      Drawable drawable = card.fragment.getResources().getDrawable(blazeDrawableId(marker));
      // Blaze number index spans from (width + offset) * index to that plus width. With the numbers
      // above, the third blaze spans 28 to 38, ending exactly at the bitmap's width.
      drawable.setBounds(
          (width + offset) * index, 0, (index + 1) * width + index * offset, height);
      drawable.draw(canvas);
      index++;
    }
    return bitmap;
  }

  // maps the marker's color code to its blaze drawable
  private int blazeDrawableId(Marker marker) {
    int id;
    // Codes 1 to 5 map to a colour; 6 and any other value map to the "none" blaze.
    switch (marker.getColor()) {
    case 1:
      id = DrawableRes.junction_blaze_red;
      break;
    case 2:
      id = DrawableRes.junction_blaze_blue;
      break;
    case 3:
      id = DrawableRes.junction_blaze_green;
      break;
    case 4:
      id = DrawableRes.junction_blaze_yellow;
      break;
    case 5:
      id = DrawableRes.junction_blaze_black;
      break;
    case 6:
      id = DrawableRes.junction_blaze_none;
      break;
    default:
      id = DrawableRes.junction_blaze_none;
      break;
    }
    return id;
  }

}
