package pl.nortetia.dalekojeszcze.android;

/**
 * Three warning strings. The instance from DataProvider.getWarningTexts is stored as
 * AppGlobals.settings.
 */
public interface WarningTextSource
{
  String getFerryText();

  String getCaveText();

  String getGuideText();
}
