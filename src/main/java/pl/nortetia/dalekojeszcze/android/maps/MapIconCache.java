/*
 * Process-wide cache of map marker bitmaps and trail colors, built once from resources when the
 * singleton is first created. The constructor renders the junction icons in plain, highlighted and
 * large form through renderJunctionBitmap and resolves the blaze colors, so later lookups only
 * pick a prepared field. pickJunctionBitmap and getLargeJunctionBitmap choose an icon by testing
 * the junction's flag bits in a fixed order, and getBlazeColor maps an area's first marker color
 * code. The returned bitmaps are the cached objects themselves, not copies.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import pl.nortetia.dalekojeszcze.Area;
import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.android.DimenIds;
import pl.nortetia.dalekojeszcze.android.DrawableRes;
import pl.nortetia.dalekojeszcze.android.MiscIds;

public class MapIconCache {
  /**
   * Lazily created by getInstance and never reset, so the icons are rendered once per process.
   */
  private static MapIconCache instance;

  private Context context;

  /**
   * Only the application Context of the first call is kept. Later calls return the same instance
   * and ignore their argument.
   */
  public static MapIconCache getInstance(Context context) {
    if (instance == null) {
      instance = new MapIconCache(context);
    }
    return instance;
  }
  
  private MapIconCache(Context context) {
    // The application context is kept because the static instance outlives any Activity passed in,
    // and holding an Activity would keep it in memory.
    this.context = context.getApplicationContext();
    // Resources are resolved eagerly, so the first getInstance call pays for rendering all
    // bitmaps.
    loadBitmaps();
    loadColors();
  }

  /**
   * Each junction type has three bitmaps: a plain normal-size icon, the same icon inside a
   * highlight border, and a bordered large icon drawn from a separate large drawable at the big
   * size.
   */
  private Bitmap junctionHut;
  private Bitmap junctionHutHighlighted;
  private Bitmap junctionHutLarge;

  private Bitmap junctionParking;
  private Bitmap junctionParkingHighlighted;
  private Bitmap junctionParkingLarge;

  private Bitmap junctionCol;
  private Bitmap junctionColHighlighted;
  private Bitmap junctionColLarge;

  private Bitmap junctionSummit;
  private Bitmap junctionSummitHighlighted;
  private Bitmap junctionSummitLarge;

  private Bitmap junctionCave;
  private Bitmap junctionCaveHighlighted;
  private Bitmap junctionCaveLarge;

  private Bitmap junctionWayboard;
  private Bitmap junctionWayboardHighlighted;
  private Bitmap junctionWayboardLarge;

  /**
   * Start, finish and pinned markers exist only in the large bordered form.
   */
  private Bitmap junctionStartLarge;
  private Bitmap junctionFinishLarge;
  private Bitmap junctionPinnedLarge;
  
  /**
   * A blank 10 by 10 pixel bitmap from createEmptyBitmap.
   */
  private Bitmap emptyJunction;

  /**
   * Normal and highlighted variants share the small drawable and size and differ only by the
   * border; large variants use their own drawables and the big size.
   */
  private void loadBitmaps() {
    junctionHut = createJunctionBitmap(
        DrawableRes.map_junction_hut, DimenIds.map_junction_size, DimenIds.map_junction_size);
    junctionHutHighlighted = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_hut, DimenIds.map_junction_size, DimenIds.map_junction_size,
            DrawableRes.map_highlight_junction);
    junctionHutLarge = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_hut_large, DimenIds.map_junction_size_big,
        DimenIds.map_junction_size_big, DrawableRes.map_highlight_junction);

    junctionParking = createJunctionBitmap(
        DrawableRes.map_junction_parking, DimenIds.map_junction_size,
            DimenIds.map_junction_size);
    junctionParkingHighlighted = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_parking, DimenIds.map_junction_size, DimenIds.map_junction_size,
            DrawableRes.map_highlight_junction);
    junctionParkingLarge = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_parking_large, DimenIds.map_junction_size_big,
        DimenIds.map_junction_size_big, DrawableRes.map_highlight_junction);

    junctionCol = createJunctionBitmap(
        DrawableRes.map_junction_col, DimenIds.map_junction_size, DimenIds.map_junction_size);
    junctionColHighlighted = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_col, DimenIds.map_junction_size, DimenIds.map_junction_size,
            DrawableRes.map_highlight_junction);
    junctionColLarge = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_col_large, DimenIds.map_junction_size_big,
        DimenIds.map_junction_size_big, DrawableRes.map_highlight_junction);

    junctionSummit = createJunctionBitmap(
        DrawableRes.map_junction_summit, DimenIds.map_junction_size, DimenIds.map_junction_size);
    junctionSummitHighlighted = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_summit, DimenIds.map_junction_size, DimenIds.map_junction_size,
            DrawableRes.map_highlight_junction);
    junctionSummitLarge = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_summit_large, DimenIds.map_junction_size_big,
        DimenIds.map_junction_size_big, DrawableRes.map_highlight_junction);

    junctionCave = createJunctionBitmap(
        DrawableRes.map_junction_cave, DimenIds.map_junction_size, DimenIds.map_junction_size);
    junctionCaveHighlighted = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_cave, DimenIds.map_junction_size, DimenIds.map_junction_size,
            DrawableRes.map_highlight_junction);
    junctionCaveLarge = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_cave_large, DimenIds.map_junction_size_big,
        DimenIds.map_junction_size_big, DrawableRes.map_highlight_junction);

    junctionWayboard = createJunctionBitmap(
        DrawableRes.map_junction_wayboard, DimenIds.map_junction_size,
        DimenIds.map_junction_size);
    junctionWayboardHighlighted = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_wayboard, DimenIds.map_junction_size,
        DimenIds.map_junction_size, DrawableRes.map_highlight_junction);
    junctionWayboardLarge = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_wayboard_large, DimenIds.map_junction_size_big,
        DimenIds.map_junction_size_big, DrawableRes.map_highlight_junction);

    emptyJunction = createEmptyBitmap();

    junctionStartLarge = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_start_large, DimenIds.map_junction_size_big,
        DimenIds.map_junction_size_big, DrawableRes.map_highlight_junction);

    junctionFinishLarge = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_finish_large, DimenIds.map_junction_size_big,
        DimenIds.map_junction_size_big, DrawableRes.map_highlight_junction);
        
    junctionPinnedLarge = createHighlightedJunctionBitmap(
        DrawableRes.map_junction_pinned_large, DimenIds.map_junction_size_big,
            DimenIds.map_junction_size_big, DrawableRes.map_highlight_junction);
  }
  
  /**
   * Colors resolved from resources once in loadColors and returned by value from getBlazeColor.
   */
  private int blazeRed;
  private int blazeBlue;
  private int blazeYellow;
  private int blazeGreen;
  private int blazeBlack;
  private int blazeNone;
  
  private void loadColors() {
    blazeRed = resolveColor(MiscIds.blaze_red);
    blazeBlue = resolveColor(MiscIds.blaze_blue);
    blazeYellow = resolveColor(MiscIds.blaze_yellow);
    blazeGreen = resolveColor(MiscIds.blaze_green);
    blazeBlack = resolveColor(MiscIds.blaze_black);
    blazeNone = resolveColor(MiscIds.blaze_none);
  }
  
  private int resolveColor(int colorRes) {
    // Resources.getColor(int) returns a packed ARGB int and throws Resources.NotFoundException for
    // an unknown id.
    return context.getResources().getColor(colorRes);
  }
  
  /**
   * Maps the first marker's color code: 1 red, 2 blue, 3 green, 4 yellow, 5 black, while 6 and any
   * other code fall back to the none color. The area needs at least one marker, since index 0 is
   * read unconditionally.
   */
  public int getBlazeColor(Area area, boolean highlighted) {
    // Only the first blaze decides the color
    switch (area.getMarkers()[0].getColor()) {
      case 1:
        return blazeRed;
      case 2:
        return blazeBlue;
      case 3:
        return blazeGreen;
      case 4:
        return blazeYellow;
      case 5:
        return blazeBlack;
      case 6:
        return blazeNone;
    }
    return blazeNone;
  }

  public Bitmap getJunctionBitmap(Junction junction) {
    return pickJunctionBitmap(junction, false);
  }

  public Bitmap getHighlightedJunctionBitmap(Junction junction) {
    return pickJunctionBitmap(junction, true);
  }

  /**
   * Flag bits are tested in a fixed order (0x2 hut, 0x20 parking, 0x8 col, 0x4 summit, 0x10 cave),
   * and the first set bit wins; with none set the wayboard icon is used. For example, flags 0x24
   * has both 0x20 and 0x4 set and yields the parking icon, because 0x20 is checked before 0x4.
   */
  public Bitmap pickJunctionBitmap(Junction junction, boolean highlighted) {
    int flags = junction.getFlags();
    if ((flags & 0x2) == 0x2) {
      if (highlighted) {
        return junctionHutHighlighted;
      } else {
        return junctionHut;
      }
    } else if ((flags & 0x20) == 0x20) {
      if (highlighted) {
        return junctionParkingHighlighted;
      } else {
        return junctionParking;
      }
    } else if ((flags & 0x8) == 0x8) {
      if (highlighted) {
        return junctionColHighlighted;
      } else {
        return junctionCol;
      }
    } else if ((flags & 0x4) == 0x4) {
      if (highlighted) {
        return junctionSummitHighlighted;
      } else {
        return junctionSummit;
      }
    } else if ((flags & 0x10) == 0x10) {
      if (highlighted) {
        return junctionCaveHighlighted;
      } else {
        return junctionCave;
      }
    } else {
      if (highlighted) {
        return junctionWayboardHighlighted;
      } else {
        return junctionWayboard;
      }
    }
  }

  /**
   * Uses the same flag order as pickJunctionBitmap, so a junction's large icon matches its small
   * one; for flags 0 it returns the large wayboard.
   */
  public Bitmap getLargeJunctionBitmap(Junction junction) {
    int flags = junction.getFlags();
    if ((flags & 0x2) == 0x2) {
      return junctionHutLarge;
    } else if ((flags & 0x20) == 0x20) {
      return junctionParkingLarge;
    } else if ((flags & 0x8) == 0x8) {
      return junctionColLarge;
    } else if ((flags & 0x4) == 0x4) {
      return junctionSummitLarge;
    } else if ((flags & 0x10) == 0x10) {
      return junctionCaveLarge;
    } else {
      return junctionWayboardLarge;
    }
  }

  /**
   * Plain icons skip the highlight, so highlightResId 0 is passed but never read.
   */
  private Bitmap createJunctionBitmap(int drawableResId, int widthResId, int heightResId) {
    return renderJunctionBitmap(drawableResId, widthResId, heightResId, 0, false);
  }

  private Bitmap createHighlightedJunctionBitmap(int drawableResId, int widthResId,
                                                 int heightResId, int highlightResId) {
    return renderJunctionBitmap(
        drawableResId, widthResId, heightResId, highlightResId, true);
  }

  /**
   * Sizes come from dimension resources in pixels. Without highlight the icon fills the whole
   * bitmap. With highlight the bitmap grows by the border width on each side and the icon is inset
   * by it: a 24 px icon with a 4 px border gives a 32 by 32 bitmap with the icon drawn from 4 to
   * 28.
   */
  private Bitmap renderJunctionBitmap(int drawableResId, int widthResId,
                                      int heightResId, int highlightResId, boolean highlight) {
    int width = context.getResources().getDimensionPixelSize(widthResId);
    int height = context.getResources().getDimensionPixelSize(heightResId);
    int hlWidth = context.getResources().getDimensionPixelSize(
        DimenIds.map_highlight_width);

    int right, bottom, left, top;
    if (highlight) {
      // The highlight border surrounds the icon on every side
      width += 2 * hlWidth;
      height += 2 * hlWidth;
      left = hlWidth;
      top = hlWidth;
      right = width - hlWidth;
      bottom = height - hlWidth;
    } else {
      left = top = 0;
      right = width;
      bottom = height;
    }

    // ARGB_8888 keeps an alpha channel, so pixels the drawables leave untouched stay transparent.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);

    // The highlight is drawn first over the full bitmap so the icon painted afterwards sits on top
    // of it.
    if (highlight) {
      Drawable highlightDrawable = context.getResources().getDrawable(
          highlightResId);
      highlightDrawable.setBounds(0, 0, width, height);
      highlightDrawable.draw(canvas);
    }

    Drawable iconDrawable = context.getResources().getDrawable(drawableResId);
    iconDrawable.setBounds(left, top, right, bottom);
    iconDrawable.draw(canvas);

    return bitmap;
  }

  private Bitmap createEmptyBitmap() {
    return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
  }

  /**
   * Start and finish return the prebuilt large bordered markers, with no per-junction choice.
   */
  public Bitmap getStartBitmap() {
    return junctionStartLarge;
  }

  public Bitmap getFinishBitmap() {
    return junctionFinishLarge;
  }
}
