package pl.nortetia.dalekojeszcze.android.view;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import com.androidplot.exception.PlotRenderException;
import com.androidplot.ui.LayoutManager;
import com.androidplot.ui.SizeMetrics;
import com.androidplot.util.PixelUtils;
import com.androidplot.util.ValPixConverter;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;

import java.util.ArrayList;
import java.util.List;

/**
 * Graph widget that draws PlotPoint markers over the grid and the series: a line across the whole
 * grid height, a circle on the point and, while labels are shown or for a point with a title, its
 * label running down from the top of the grid.
 */
public class AnnotatedGraphWidget extends XYGraphWidget {

  private final XYPlot plot;
  private final List<PlotPoint> markers = new ArrayList<>();
  private RectF widgetRect;
  boolean showLabel = true;

  public AnnotatedGraphWidget(LayoutManager layoutManager, XYPlot plot, SizeMetrics sizeMetrics) {
    super(layoutManager, plot, sizeMetrics);
    this.plot = plot;
  }

  public XYPlot getXYPlot() {
    return plot;
  }

  public void addMarker(PlotPoint point) {
    markers.add(point);
  }

  public void clearMarkers() {
    markers.clear();
  }

  /**
   * Until the first draw has laid out the grid, the whole widget area stands in for it.
   */
  @Override
  public RectF getGridRect() {
    RectF gridRect = super.getGridRect();
    return gridRect != null ? gridRect : widgetRect;
  }

  @Override
  protected void doOnDraw(Canvas canvas, RectF widgetRect) {
    this.widgetRect = widgetRect;
    draw(canvas);
  }

  /**
   * Draws the grid and the series, then the markers on top. Subclasses may prepare the plot
   * before calling this.
   */
  public void draw(Canvas canvas) {
    try {
      super.doOnDraw(canvas, widgetRect);
    } catch (PlotRenderException e) {
      Log.e("AnnotatedGraphWidget", "plot render failed", e);
      return;
    }
    RectF gridRect = super.getGridRect();
    if (plot.getCalculatedMinX() == null || plot.getCalculatedMinY() == null
        || gridRect.width() <= 0 || gridRect.height() <= 0) {
      return;
    }
    double minX = plot.getCalculatedMinX().doubleValue();
    double maxX = plot.getCalculatedMaxX().doubleValue();
    double minY = plot.getCalculatedMinY().doubleValue();
    double maxY = plot.getCalculatedMaxY().doubleValue();
    float radius = PixelUtils.dpToPix(4);
    float gap = PixelUtils.dpToPix(4);
    canvas.save();
    canvas.clipRect(gridRect);
    for (PlotPoint point : markers) {
      // Points outside the visible x window are skipped, compared at the float precision of the
      // window's bounds, so a point at either end of the window is drawn.
      if ((float) point.x < minX || (float) point.x > maxX) {
        continue;
      }
      float x = gridRect.left + ValPixConverter.valToPix(point.x, minX, maxX, gridRect.width(),
          false);
      float y = gridRect.top + ValPixConverter.valToPix(point.y, minY, maxY, gridRect.height(),
          true);
      canvas.drawLine(x, gridRect.top, x, gridRect.bottom, point.linePaint);
      canvas.drawCircle(x, y, radius, point.circlePaint);
      if ((showLabel || point.hasTitle) && point.label != null) {
        // Turned a quarter clockwise, the text reads downwards just right of the line, or just
        // left of it where it would run past the grid's right edge.
        float height = -point.textPaint.ascent();
        float side = x + gap + height > gridRect.right ? gap + height : -gap;
        canvas.save();
        canvas.rotate(90, x, gridRect.top);
        canvas.drawText(point.label, x + gap, gridRect.top + side, point.textPaint);
        canvas.restore();
      }
    }
    canvas.restore();
  }
}
