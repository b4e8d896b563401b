/*
 * Shows a plot for one path. setupInnerViewElements chooses a single section of the Area by ascent
 * and gives it to the SectionsPlot as a one-element list. It then wires a PlotMenuController to
 * the popup button and opens the popup. Each time the inner views are set up, a new controller is
 * built and the popup is shown again.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import it.gmariotti.cardslib.library.internal.Card;

import pl.nortetia.dalekojeszcze.Area;
import pl.nortetia.dalekojeszcze.Section;
import pl.nortetia.dalekojeszcze.android.view.PlotMenuController;
import pl.nortetia.dalekojeszcze.android.view.SectionsPlot;

public class PathChartCard extends Card {

  private Area path;

  public PathChartCard(Context context, Area path) {
    super(context, LayoutIds.card_chart);
    this.path = path;
  }

  @Override
  public void setupInnerViewElements(ViewGroup parent, View view) {
    SectionsPlot plot = (SectionsPlot) parent
        .findViewById(ViewIds.card_plot);
    List<Section> sectionList = new ArrayList<Section>();
    sectionList.add(pickSection(path));
    plot.plot(sectionList);
    ImageButton popup = (ImageButton) parent.findViewById(ViewIds.plot_popup);
    new PlotMenuController(
        parent.getContext(), plot, popup).showPopup();
  }

  // the first section with the greatest distance
  private Section pickSection(Area path) {
    // The comparison uses getAscent. Starting from Integer.MIN_VALUE makes the first section
    // always replace the initial value. The strict > keeps the earliest of tied sections, so
    // ascents 5, 9, 9 pick the second section. With no sections, null is returned and added to the
    // plot list.
    int max = Integer.MIN_VALUE;
    Section picked = null;
    for (Section section : path.getSections()) {
      if (section.getAscent() > max) {
        max = section.getAscent();
        picked = section;
      }
    }
    return picked;
  }

}
