/*
 * Base application that asks each subclass for settings, a path grid, label setting, debug flag,
 * version details and data directory, and on create passes itself and a new AppDataProvider to
 * AppGlobals.initialize, which starts loading on a background thread.
 */
package pl.nortetia.dalekojeszcze.android;

import android.app.Application;

import pl.nortetia.dalekojeszcze.grid.PathGrid;

/**
 * Base Application class; provides configuration and starts initialization on create
 */
public abstract class DalekoJeszczeApplication extends Application {

    public abstract WarningTextSource getSettings();

    public abstract PathGrid getPathGrid();

    public abstract int getLabelSetting();

    public abstract boolean isDebug();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public abstract String getDataDirectory();

    @Override
    public void onCreate() {
        AppGlobals.initialize(this, new AppDataProvider(this));
        super.onCreate();
    }
}
