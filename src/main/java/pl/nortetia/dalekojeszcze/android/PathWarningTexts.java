/*
 * Supplies the path-specific ferry, cave and guide strings that WarningTextBuilder.formatWarnings
 * joins. Each is read from owner.context at call time, so the context must be set before
 * formatting.
 */
package pl.nortetia.dalekojeszcze.android;

class PathWarningTexts extends WarningTextBuilder
{
  final WarningTexts owner;

  PathWarningTexts(WarningTexts warnings)
  {
    super(warnings);
    this.owner = warnings;
  }

  @Override
  public String getFerryText()
  {
    return owner.context.getString(StringRes.warning_ferry_path);
  }

  @Override
  public String getCaveText()
  {
    return owner.context.getString(StringRes.warning_cave_path);
  }

  @Override
  public String getGuideText()
  {
    return owner.context.getString(StringRes.warning_guide_path);
  }
}
