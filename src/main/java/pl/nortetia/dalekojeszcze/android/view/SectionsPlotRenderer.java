/*
 * Draws an altitude profile of a route made of sections, plotted against cumulative distance
 * divided by 1000, with one coloured series per section and junction markers. loadTrack adds the
 * series, stores the altitude extremes and total distance, and flags a recalculation. The next
 * draw fits fixed range and domain boundaries to the grid rectangle. After that, the visible
 * domain window held in domainMinPoint and domainMaxPoint is moved by pan, zoom, reset and
 * refreshDomain. Each of these pushes the new bounds and a matching label format to the plot and
 * redraws. These domain methods need a draw to have run updateRange first, because that is where
 * the window points are created.
 */
package pl.nortetia.dalekojeszcze.android.view;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.androidplot.ui.LayoutManager;
import com.androidplot.ui.SizeMetrics;
import com.androidplot.util.PixelUtils;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYStepMode;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.GeoPoint;
import pl.nortetia.dalekojeszcze.Section;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.data.TextLabel;
import pl.nortetia.dalekojeszcze.android.json.MapUtils;

public class SectionsPlotRenderer extends AnnotatedGraphWidget {

  /**
   * The whole track's extent on the x axis; panning and zooming keep the window inside it, and
   * resetZoom returns to it.
   */
  private float fullMinX, fullMaxX;
  /**
   * Fixed altitude-axis bounds after padding and rounding to the step, set by updateRange.
   */
  private int rangeMin, rangeMax;
  /**
   * Lowest and highest point altitude over all sections, from loadTrack.
   */
  private int minValue, maxValue;
  private double totalDistance;
  /**
   * Set by loadTrack and cleared by the first draw that follows, so boundaries are fitted once per
   * load.
   */
  private boolean needsRecalc;
  /**
   * The visible window; after updateRange only their x values change.
   */
  private PointF domainMinPoint, domainMaxPoint;

  public SectionsPlotRenderer(LayoutManager layoutManager, XYPlot plot, SizeMetrics sizeMetrics) {
    super(layoutManager, plot, sizeMetrics);
  }

  /**
   * Distance carries on from section to section, so each series starts where the previous one
   * ended; reversed sections are flipped on a copy of the point array.
   */
  public void loadTrack(List<Section> sections) {
    clearMarkers();

    int colorIndex;
    int min = Integer.MAX_VALUE;
    int max = Integer.MIN_VALUE;
    Section section;
    double distance = 0;
    GeoPoint[] points;
    SimpleXYSeries series;
    for (int i = 0; i < sections.size(); i++) {
      section = sections.get(i);
      colorIndex = MapUtils.routeColor(section);
      List<Double> xData = new ArrayList<>();
      List<Integer> yData = new ArrayList<>();
      points = Arrays.copyOf(section.getPath().getPoints(), section.getPath().getPoints().length);
      if (section.isReversed()) {
        MapUtils.reverse(points);
      }
      // Each section gets a marker at its start distance, but only the first one is titled; the
      // last section also gets a titled end marker below.
      addMarker(createMarker(section.getStart(), distance / 1000, colorIndex, i == 0));
      for (int j = 0; j < points.length; j++) {
        // A section's first point adds no distance, so it shares the x value of the previous
        // section's last point.
        if (j != 0) {
          distance += MapUtils.distance(points[j - 1], points[j]);
        }
        if (points[j].getAltitude() < min) {
          min = points[j].getAltitude();
        }
        if (points[j].getAltitude() > max) {
          max = points[j].getAltitude();
        }
        xData.add(distance / 1000);
        yData.add(points[j].getAltitude());
      }
      if (i == sections.size() - 1) {
        addMarker(createMarker(section.getEnd(), distance / 1000, colorIndex, true));
      }
      series = new SimpleXYSeries(xData, yData, "Szlak");
      // The section colour is used both for this line and for the marker circles.
      LineAndPointFormatter formatter =
          new LineAndPointFormatter(colorIndex, null, null, null);
      formatter.getLinePaint().setStrokeWidth(PixelUtils.dpToPix(3));
      getXYPlot().addSeries(series, formatter);
    }
    minValue = min;
    maxValue = max;
    totalDistance = distance;
    needsRecalc = true;
  }

  /**
   * Returns a marker at the given x with the junction's altitude. It has a dashed black guide
   * line, black text and a circle stroked in the section colour. Its caption comes from a string
   * resource formatted with the label text and the altitude.
   */
  private PlotPoint createMarker(Junction junction, double distance, int colorIndex,
      boolean hasTitle) {
    Paint linePaint = new Paint();
    linePaint.setARGB(255, 0, 0, 0);
    linePaint.setStrokeWidth(PixelUtils.dpToPix(1));
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setPathEffect(new DashPathEffect(new float[] {
        PixelUtils.dpToPix(4), PixelUtils.dpToPix(3), }, 0));
    linePaint.setAntiAlias(true);

    Paint textPaint = new Paint();
    textPaint.setARGB(255, 0, 0, 0);
    textPaint.setTextSize(PixelUtils.spToPix(12));
    textPaint.setAntiAlias(true);

    Paint circlePaint = new Paint();
    circlePaint.setColor(colorIndex);
    circlePaint.setStyle(Paint.Style.STROKE);
    circlePaint.setStrokeWidth(PixelUtils.dpToPix(2));
    circlePaint.setAntiAlias(true);

    TextLabel label = new TextLabel(junction.getLabel());

    return new PlotPoint(junction, distance, junction.getAltitude(),
        getXYPlot().getContext().getResources().getString(StringRes.plot_label_format,
                label.getText(), junction.getAltitude()), linePaint, textPaint, circlePaint,
        hasTitle);
  }

  @Override
  public void draw(Canvas canvas) {
    // Fitting needs the grid rectangle's pixel height, so it is deferred to drawing instead of
    // being done in loadTrack.
    if (needsRecalc) {
      updateRange(getGridRect());
      getXYPlot().calculateMinMaxVals();
      needsRecalc = false;
    }
    super.draw(canvas);
  }

  /**
   * Pads the altitude extremes by a tenth of their span, rounds outward to a step, and widens
   * until each 100 dp holds at least 60 altitude units. For example, altitudes 120 and 480 give
   * offset 36 and 84..516, step 50, and 50..550. On a 150 dp grid that gives h = 333, so no
   * widening is needed.
   */
  public void updateRange(RectF rectF) {
    int offset = (maxValue - minValue) / 10;
    int min = minValue - offset;
    int max = maxValue + offset;

    DisplayMetrics metrics = getXYPlot().getResources().getDisplayMetrics();
    float dp = rectF.height() / metrics.density;
    double h;

    int step = chooseRangeStep(max - min);

    rangeMin = min / step * step;
    rangeMax = (max / step + 1) * step;
    // A narrow span gets 50 extra on each side with little headroom. For example, 200..230 gives
    // 197..233, then 150..250, then 100..300.
    if (rangeMax - rangeMin <= 100) {
      if (min - rangeMin <= 50) {
        rangeMin = rangeMin - 50;
      }
      if (rangeMax - max <= 50) {
        rangeMax = rangeMax + 50;
      }
    }
    h = (rangeMax - rangeMin) / dp * 100.0;
    while (h < 60) {
      // Adds a step on whichever side has less headroom above the data extremes.
      if (rangeMax - maxValue < minValue - rangeMin) {
        rangeMax = rangeMax + step;
      } else {
        rangeMin = rangeMin - step;
      }
      h = (rangeMax - rangeMin) / dp * 100.0;
    }
    getXYPlot().setRangeBoundaries(rangeMin, rangeMax, BoundaryMode.FIXED);
    getXYPlot().setRangeStep(XYStepMode.INCREMENT_BY_VAL, step);

    // The domain always starts as the whole track.
    fullMinX = 0;
    fullMaxX = (float) (totalDistance / 1000);
    domainMinPoint = new PointF(fullMinX, rangeMin);
    domainMaxPoint = new PointF(fullMaxX, rangeMax);
    getXYPlot().setDomainBoundaries(domainMinPoint.x, domainMaxPoint.x, BoundaryMode.FIXED);
    getXYPlot().setDomainValueFormat(createDomainFormat(domainMaxPoint.x - domainMinPoint.x));
  }

  /**
   * Maps the padded altitude span to a grid step: under 500 gives 50, under 1000 gives 100, under
   * 2000 gives 200, otherwise 500. For example, 1500 gives 200.
   */
  private int chooseRangeStep(int range) {
    int step = 500;
    if (range < 500) {
      step = 50;
    } else if (range < 1000) {
      step = 100;
    } else if (range < 2000) {
      step = 200;
    }
    return step;
  }

  /**
   * Gives more decimals to narrower windows: under 0.1 gets three, under 1 gets two, otherwise
   * one.
   */
  private Format createDomainFormat(double range) {
    if (range < 0.1) {
      return new DecimalFormat("##0.000");
    } else if (range < 1) {
      return new DecimalFormat("##0.00");
    } else {
      return new DecimalFormat("##0.0");
    }
  }

  /**
   * Resizes the domain window about its centre so that one x unit spans as many pixels as 1000
   * altitude units. For example, a range of 500 on a 300 px tall, 600 px wide grid gives 600 px
   * per x unit, so the window is 1.0 wide.
   */
  public void refreshDomain() {
    RectF renderArea = getGridRect();
    float rangeLen = (rangeMax - rangeMin) / 1000f;
    float yPxs = (renderArea.bottom - renderArea.top) / rangeLen;
    float newWidth = (renderArea.right - renderArea.left) / yPxs;
    float halfWidth = (domainMaxPoint.x - domainMinPoint.x) / 2;
    // The max is computed before the min is overwritten, because both formulas need the old min.
    domainMaxPoint.x = domainMinPoint.x + halfWidth + newWidth / 2;
    domainMinPoint.x = domainMinPoint.x + halfWidth - newWidth / 2;
    getXYPlot().setDomainBoundaries(domainMinPoint.x, domainMaxPoint.x, BoundaryMode.FIXED);
    getXYPlot().setDomainValueFormat(createDomainFormat(domainMaxPoint.x - domainMinPoint.x));
    getXYPlot().redraw();
  }

  /**
   * Toggles between the full track and its middle third; for example, fullMaxX 9 gives a window of
   * 3..6.
   */
  public void resetZoom() {
    if (isZoomed()) {
      domainMinPoint.x = fullMinX;
      domainMaxPoint.x = fullMaxX;
    } else {
      domainMinPoint.x = fullMaxX / 3;
      domainMaxPoint.x = fullMaxX / 3 * 2;
    }
    getXYPlot().setDomainBoundaries(domainMinPoint.x, domainMaxPoint.x, BoundaryMode.FIXED);
    getXYPlot().setDomainValueFormat(createDomainFormat(domainMaxPoint.x - domainMinPoint.x));
    getXYPlot().redraw();
  }

  public void onScroll(float distanceX) {
    panBy(distanceX);
    getXYPlot().setDomainBoundaries(domainMinPoint.x, domainMaxPoint.x, BoundaryMode.FIXED);
    getXYPlot().setDomainValueFormat(createDomainFormat(domainMaxPoint.x - domainMinPoint.x));
    getXYPlot().redraw();
    // At either track end the parent may intercept again, so an enclosing scroller can take over
    // the gesture. This relies on panBy clamping to exactly fullMinX or fullMaxX.
    if (domainMinPoint.x == fullMinX || domainMaxPoint.x == fullMaxX) {
      getXYPlot().getParent().requestDisallowInterceptTouchEvent(false);
    } else {
      getXYPlot().getParent().requestDisallowInterceptTouchEvent(true);
    }
  }

  public void onZoom(float scaleFactor) {
    zoomBy(scaleFactor);
    getXYPlot().setDomainBoundaries(domainMinPoint.x, domainMaxPoint.x, BoundaryMode.FIXED);
    getXYPlot().setDomainValueFormat(createDomainFormat(domainMaxPoint.x - domainMinPoint.x));
    getXYPlot().redraw();
    // During a pinch the parent is always kept from stealing the touches.
    getXYPlot().getParent().requestDisallowInterceptTouchEvent(true);
  }

  /**
   * Scales the window width about its centre, where a factor below 1 narrows it. For example, 2..6
   * with 0.5 gives 3..5. Each end is clamped separately, so near a track end the window ends up
   * narrower and off-centre.
   */
  private void zoomBy(float zoomFactor) {
    float range = domainMaxPoint.x - domainMinPoint.x;
    float halfWidth = range / 2 * zoomFactor;
    float center = domainMaxPoint.x - range / 2;

    domainMinPoint.x = center - halfWidth;
    domainMaxPoint.x = center + halfWidth;

    domainMinPoint.x = Math.max(fullMinX, domainMinPoint.x);
    domainMaxPoint.x = Math.min(fullMaxX, domainMaxPoint.x);
  }

  /**
   * Converts a pixel scroll to x units using the window width over the plot view's pixel width.
   * For example, a 4-unit window on an 800 px view scrolled 100 px moves 0.5, and a positive
   * distance moves it right.
   */
  private void panBy(float distanceX) {
    float range = domainMaxPoint.x - domainMinPoint.x;
    float distance = range / getXYPlot().getWidth() * distanceX;
    domainMinPoint.x = domainMinPoint.x + distance;
    domainMaxPoint.x = domainMaxPoint.x + distance;

    // keep the visible window width when clamping to the track bounds
    if (domainMinPoint.x < fullMinX) {
      domainMinPoint.x = fullMinX;
      domainMaxPoint.x = range + fullMinX;
    } else if (domainMaxPoint.x > fullMaxX) {
      domainMaxPoint.x = fullMaxX;
      domainMinPoint.x = fullMaxX - range;
    }
  }

  /**
   * Exact float comparison against the full bounds, so any pan or zoom that leaves the window off
   * either bound counts as zoomed.
   */
  private boolean isZoomed() {
    return domainMaxPoint.x != fullMaxX || domainMinPoint.x != fullMinX;
  }
}
