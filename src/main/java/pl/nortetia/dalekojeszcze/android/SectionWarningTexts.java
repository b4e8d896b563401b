/*
 * Section variant of the warning builder, used by WarningTexts.getSectionWarnings and shown on
 * SectionCard. The three strings are looked up from owner.context on each call rather than cached.
 */
package pl.nortetia.dalekojeszcze.android;

class SectionWarningTexts extends WarningTextBuilder
{

  final WarningTexts owner;

  SectionWarningTexts(WarningTexts warnings)
  {
    super(warnings);
    owner = warnings;
  }

  @Override
  public String getFerryText()
  {
    return owner.context.getString(StringRes.warning_ferry_section);
  }

  @Override
  public String getCaveText()
  {
    return owner.context.getString(StringRes.warning_cave_section);
  }

  @Override
  public String getGuideText()
  {
    return owner.context.getString(StringRes.warning_guide_section);
  }
}
