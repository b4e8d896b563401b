/*
 * Base for the warning text variants: subclasses supply three strings, and formatWarnings joins
 * the ones a flag mask selects.
 */
package pl.nortetia.dalekojeszcze.android;

abstract class WarningTextBuilder
{
  final WarningTexts warnings;

  WarningTextBuilder(WarningTexts warnings)
  {
    this.warnings = warnings;
  }

  public abstract String getFerryText();

  public abstract String getCaveText();

  public abstract String getGuideText();

  /**
   * Here warnings is the int mask, which shadows the field. Bits 1, 2 and 4 add ferry, cave and
   * guide lines in that order. The last newline is cut, so 5 gives ferry and guide text on two
   * lines, and 0 gives "".
   */
  public String formatWarnings(int warnings)
  {
    StringBuilder builder = new StringBuilder();
    if ((warnings & 1) == 1)
    {
      builder.append(getFerryText());
      builder.append('\n');
    }
    if ((warnings & 2) == 2)
    {
      builder.append(getCaveText());
      builder.append('\n');
    }
    if ((warnings & 4) == 4)
    {
      builder.append(getGuideText());
      builder.append('\n');
    }
    if (builder.length() > 0)
    {
      builder.deleteCharAt(builder.length() - 1);
    }
    return builder.toString();
  }
}
