/*
 * Holds one warning builder per scope (route, path, section) over a shared Context. Each getter
 * returns null for a mask of 0 and otherwise the formatted lines.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;

public class WarningTexts
{
  private RouteWarningTexts routeWarnings;
  private PathWarningTexts pathWarnings;
  private SectionWarningTexts sectionWarnings;
  Context context;

  public WarningTexts(Context context)
  {
    // The builders are created before context is assigned, which works because they only read
    // owner.context when a text is requested.
    this.routeWarnings = new RouteWarningTexts(this);
    this.pathWarnings = new PathWarningTexts(this);
    this.sectionWarnings = new SectionWarningTexts(this);
    this.context = context;
  }

  public String getRouteWarnings(int warnings)
  {
    if (warnings == 0)
    {
      return null;
    }
    else
    {
      return routeWarnings.formatWarnings(warnings);
    }
  }

  public String getPathWarnings(int warnings)
  {
    if (warnings == 0)
    {
      return null;
    }
    else
    {
      return pathWarnings.formatWarnings(warnings);
    }
  }

  public String getSectionWarnings(int warnings)
  {
    if (warnings == 0)
    {
      return null;
    }
    else
    {
      return sectionWarnings.formatWarnings(warnings);
    }
  }

}
