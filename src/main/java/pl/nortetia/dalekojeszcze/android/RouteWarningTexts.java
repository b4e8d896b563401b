/*
 * Route variant of the warning builder: its three getters return the route-specific ferry, cave
 * and guide strings from owner.context when WarningTexts.getRouteWarnings formats a flag mask.
 */
package pl.nortetia.dalekojeszcze.android;

class RouteWarningTexts extends WarningTextBuilder
{
  final WarningTexts owner;

  RouteWarningTexts(WarningTexts warnings)
  {
    super(warnings);
    owner = warnings;
  }

  @Override
  public String getFerryText()
  {
    return owner.context.getString(StringRes.warning_ferry_route);
  }

  @Override
  public String getCaveText()
  {
    return owner.context.getString(StringRes.warning_cave_route);
  }

  @Override
  public String getGuideText()
  {
    return owner.context.getString(StringRes.warning_guide_route);
  }
}
