package pl.nortetia.dalekojeszcze.android.view;

import android.graphics.Paint;

import pl.nortetia.dalekojeszcze.Junction;

/**
 * A junction marked on the elevation profile at (x, y) in plot values: a line through it, a
 * circle on it and a label. A point with a title shows its label even while labels are hidden.
 */
public class PlotPoint {

  final Junction junction;
  final double x;
  final double y;
  final String label;
  final Paint linePaint;
  final Paint textPaint;
  final Paint circlePaint;
  final boolean hasTitle;

  public PlotPoint(Junction junction, double x, double y, String label, Paint linePaint,
      Paint textPaint, Paint circlePaint, boolean hasTitle) {
    this.junction = junction;
    this.x = x;
    this.y = y;
    this.label = label;
    this.linePaint = linePaint;
    this.textPaint = textPaint;
    this.circlePaint = circlePaint;
    this.hasTitle = hasTitle;
  }
}
