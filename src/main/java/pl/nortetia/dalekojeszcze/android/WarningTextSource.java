package pl.nortetia.dalekojeszcze.android;

/**
 * Three warning strings and the three donation SKUs. The instance from
 * DataProvider.getWarningTexts is stored as AppGlobals.settings.
 */
public interface WarningTextSource
{
  String getFerryText();

  String getCaveText();

  String getGuideText();

  String getBronzeSku();

  String getSilverSku();

  String getGoldSku();
}
