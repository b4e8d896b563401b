package pl.nortetia.dalekojeszcze.android;

import pl.nortetia.dalekojeszcze.android.data.DataListener;
import pl.nortetia.dalekojeszcze.android.data.DatabaseHelper;
import pl.nortetia.dalekojeszcze.grid.PathGrid;

/**
 * Supplies what DataLoadTask stores in AppGlobals. getLabelSetting feeds labelSetting, and getPathGrid
 * gives the PathGrid for JunctionGrid.
 */
public interface DataProvider
{
  DataListener getRouteRepository();

  DatabaseHelper getDatabaseHelper();

  int getLabelSetting();

  PathGrid getPathGrid();

  WarningTextSource getWarningTexts();

  String getBaseUrl();
}
