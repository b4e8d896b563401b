/*
 * Rebuilds the shared AppGlobals under AppGlobals.lock from a DataProvider. A fresh instance is
 * filled field by field, then the route repository is notified with it, and only after that is
 * initialized set.
 */
package pl.nortetia.dalekojeszcze.android;

import pl.nortetia.dalekojeszcze.android.maps.JunctionGrid;

final class DataLoadTask implements Runnable
{
  final DataProvider source;

  DataLoadTask(DataProvider dataProvider)
  {
    this.source = dataProvider;
  }

  @Override
  public void run()
  {
    synchronized (AppGlobals.lock)
    {
      AppGlobals.instance = new AppGlobals();
      AppGlobals.instance.dataStore = source.getDatabaseHelper();
      AppGlobals.instance.labelSetting = source.getLabelSetting();
      AppGlobals.instance.junctionGrid = new JunctionGrid(
          source.getPathGrid());
      AppGlobals.instance.settings = source.getWarningTexts();
      AppGlobals.instance.dataDirectory = source.getBaseUrl();
      // Runs after every field is set, so the listener sees a complete instance.
      source.getRouteRepository().onDataChanged(AppGlobals.instance);
      AppGlobals.initialized = true;
    }
  }
}
