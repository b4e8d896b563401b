package pl.nortetia.dalekojeszcze.android;

import android.content.Context;

import pl.nortetia.dalekojeszcze.grid.PathGrid;

/**
 * The application: its warning texts, donation SKUs, map grid and data version for the Tatra
 * trails.
 */
public class TatryApplication extends DalekoJeszczeApplication {

    @Override
    public WarningTextSource getSettings() {
        return new TatryTexts(this);
    }

    /**
     * Latitude 49.10 to 49.40 in 6 columns, longitude 19.70 to 20.30 in 12 rows.
     */
    @Override
    public PathGrid getPathGrid() {
        return new PathGrid(49.10, 49.40, 19.70, 20.30, 6, 12);
    }

    /**
     * The label setting read by TextLabel as its tens digit; 1 shows the primary names first.
     */
    @Override
    public int getLabelSetting() {
        return 1;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    /**
     * Also the name of the database asset.
     */
    @Override
    public String getVersionName() {
        return "1.0";
    }

    /**
     * Handed to the billing client by BillingInitRunnable. A plain name, not a key.
     */
    @Override
    public String getDataDirectory() {
        return "dalekojeszcze-tatry";
    }

    /**
     * Route wording for the three warnings, and one SKU per donation tier.
     */
    static class TatryTexts implements WarningTextSource {

        final Context context;

        TatryTexts(Context context) {
            this.context = context;
        }

        @Override
        public String getFerryText() {
            return context.getString(StringRes.warning_ferry_route);
        }

        @Override
        public String getCaveText() {
            return context.getString(StringRes.warning_cave_route);
        }

        @Override
        public String getGuideText() {
            return context.getString(StringRes.warning_guide_route);
        }

        public String getBronzeSku() {
            return "donate_bronze";
        }

        public String getSilverSku() {
            return "donate_silver";
        }

        public String getGoldSku() {
            return "donate_gold";
        }
    }
}
