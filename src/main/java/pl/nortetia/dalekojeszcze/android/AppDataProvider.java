/*
 * Adapts the application object to DataProvider for DataLoadTask. Most getters forward to the
 * application. The database helper is fetched once in the constructor, and each route repository
 * request wraps that helper's readable database in a new RouteDatabaseLoader.
 */
package pl.nortetia.dalekojeszcze.android;

import pl.nortetia.dalekojeszcze.android.data.DataListener;
import pl.nortetia.dalekojeszcze.android.data.DatabaseHelper;
import pl.nortetia.dalekojeszcze.android.data.RouteDatabaseLoader;
import pl.nortetia.dalekojeszcze.grid.PathGrid;

class AppDataProvider implements DataProvider
{
  final DalekoJeszczeApplication application;
  private DatabaseHelper databaseHelper;

  AppDataProvider(DalekoJeszczeApplication application)
  {
    this.application = application;
    // Fetched once here; getDatabaseHelper and getRouteRepository both use this same instance.
    this.databaseHelper = DatabaseHelper.getInstance(application);
  }

  @Override
  public DataListener getRouteRepository()
  {
    // A new loader is built on every call, not cached.
    return new RouteDatabaseLoader(databaseHelper.getReadableDatabase());
  }

  @Override
  public DatabaseHelper getDatabaseHelper()
  {
    return databaseHelper;
  }

  @Override
  public int getLabelSetting()
  {
    // Returns the application's label setting, which DataLoadTask stores as labelSetting.
    return application.getLabelSetting();
  }

  @Override
  public PathGrid getPathGrid()
  {
    return application.getPathGrid();
  }

  @Override
  public WarningTextSource getWarningTexts()
  {
    return application.getSettings();
  }

  @Override
  public String getBaseUrl()
  {
    return application.getDataDirectory();
  }
}
