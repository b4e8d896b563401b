/*
 * Resets the plot's zoom on a double tap by calling its graph widget's resetZoom and consuming the
 * event; single-tap confirmations and intermediate double-tap events return false, so they are not
 * consumed.
 */
package pl.nortetia.dalekojeszcze.android.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PlotDoubleTapListener implements GestureDetector.OnDoubleTapListener {

  final SectionsPlot plot;

  PlotDoubleTapListener(SectionsPlot plot) {
    this.plot = plot;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public boolean onDoubleTap(MotionEvent motionEvent) {
    plot.graphWidget.resetZoom();
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent motionEvent) {
    return false;
  }
}
