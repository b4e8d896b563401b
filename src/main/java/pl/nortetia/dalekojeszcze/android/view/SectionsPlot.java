package pl.nortetia.dalekojeszcze.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.androidplot.ui.SizeLayoutType;
import com.androidplot.ui.SizeMetrics;
import com.androidplot.util.PixelUtils;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;

import java.util.List;

import pl.nortetia.dalekojeszcze.Section;

/**
 * Elevation profile of consecutive sections, drawn by a SectionsPlotRenderer. A double tap goes to
 * PlotDoubleTapListener, a drag scrolls along the track and a pinch zooms it.
 */
public class SectionsPlot extends XYPlot {

  SectionsPlotRenderer graphWidget;
  private GestureDetector gestureDetector;
  private ScaleGestureDetector scaleDetector;

  public SectionsPlot(Context context, AttributeSet attrs) {
    super(context, attrs);
    gestureDetector = new GestureDetector(context, new ScrollListener());
    gestureDetector.setOnDoubleTapListener(new PlotDoubleTapListener(this));
    scaleDetector = new ScaleGestureDetector(context, new ZoomListener());
  }

  /**
   * Runs inside the XYPlot constructor, so graphWidget is set before the layout attributes are
   * applied. The renderer takes the default graph widget's size, place, background and margins,
   * and its slot in the layout.
   */
  @Override
  protected void onPreInit() {
    super.onPreInit();
    XYGraphWidget defaultWidget = getGraphWidget();
    graphWidget = new SectionsPlotRenderer(getLayoutManager(), this,
        new SizeMetrics(PixelUtils.dpToPix(18), SizeLayoutType.FILL, PixelUtils.dpToPix(10),
            SizeLayoutType.FILL));
    graphWidget.setPositionMetrics(defaultWidget.getPositionMetrics());
    graphWidget.setBackgroundPaint(defaultWidget.getBackgroundPaint());
    graphWidget.setMarginTop(defaultWidget.getMarginTop());
    graphWidget.setMarginRight(defaultWidget.getMarginRight());
    getLayoutManager().set(getLayoutManager().indexOf(defaultWidget), graphWidget);
    setGraphWidget(graphWidget);
  }

  /**
   * Replaces whatever was plotted before with the given sections.
   */
  public void plot(List<Section> sections) {
    clear();
    graphWidget.loadTrack(sections);
    redraw();
  }

  public boolean isShowLabel() {
    return graphWidget.showLabel;
  }

  public void setShowLabel(boolean showLabel) {
    graphWidget.showLabel = showLabel;
    redraw();
  }

  /**
   * One kilometre across takes as many pixels as 1000 metres up.
   */
  public void equalScale() {
    graphWidget.refreshDomain();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    gestureDetector.onTouchEvent(event);
    return true;
  }

  private class ScrollListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * A drag during a pinch is left to the zoom.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      if (scaleDetector.isInProgress()) {
        return false;
      }
      graphWidget.onScroll(distanceX);
      return true;
    }
  }

  private class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * Spreading the fingers gives a factor above 1 and should narrow the window, so the renderer
     * gets the inverse.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      graphWidget.onZoom(1 / detector.getScaleFactor());
      return true;
    }
  }
}
