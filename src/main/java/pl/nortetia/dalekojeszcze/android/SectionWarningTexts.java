package pl.nortetia.dalekojeszcze.android;

/**
 * Section wording for the ferry, cave and guide warnings. Context is read through the owning
 * WarningTexts on each call.
 */
class SectionWarningTexts extends WarningTextBuilder
{

  final WarningTexts warnings4;

  SectionWarningTexts(WarningTexts warnings)
  {
    super(warnings);
    warnings4 = warnings;
  }

  @Override
  public String getFerryText()
  {
    return warnings4.context.getString(StringRes.warning_ferry_section);
  }

  @Override
  public String getCaveText()
  {
    return warnings4.context.getString(StringRes.warning_cave_section);
  }

  @Override
  public String getGuideText()
  {
    return warnings4.context.getString(StringRes.warning_guide_section);
  }
}
