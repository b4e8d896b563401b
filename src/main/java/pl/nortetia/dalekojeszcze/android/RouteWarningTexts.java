package pl.nortetia.dalekojeszcze.android;

/**
 * Route wording for the ferry, cave and guide warnings. Context is read through the owning
 * WarningTexts on each call.
 */
class RouteWarningTexts extends WarningTextBuilder
{
  final WarningTexts warnings3;

  RouteWarningTexts(WarningTexts warnings)
  {
    super(warnings);
    warnings3 = warnings;
  }

  @Override
  public String getFerryText()
  {
    return warnings3.context.getString(StringRes.warning_ferry_route);
  }

  @Override
  public String getCaveText()
  {
    return warnings3.context.getString(StringRes.warning_cave_route);
  }

  @Override
  public String getGuideText()
  {
    return warnings3.context.getString(StringRes.warning_guide_route);
  }
}
