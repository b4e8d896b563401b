/*
 * Tests the donate screen reached from the map drawer. Before each test, startMap() stores the
 * terms as accepted and opens the launcher, and leave() closes everything afterwards. tiers()
 * opens DonateActivity with a given intent and waits until all three tier rows are listed. text()
 * and icon() read a row's title, description and icon resource. A tier counts as bought only
 * through BillingClient.setPurchased, and a purchase attempt ends in a failure toast.
 */
package pl.nortetia.dalekojeszcze.android.billing;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.nortetia.dalekojeszcze.android.AppStart;
import pl.nortetia.dalekojeszcze.android.DrawableRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Donate from the map drawer: the three tiers come from the billing service, whose stand-in
 * answers unpaid; only the test's own BillingClient.setPurchased marks a tier bought.
 */
@RunWith(RobolectricTestRunner.class)
public class DonateJobTest {

    /**
     * The map activity opened for each test; its drawer's donate entry starts the donate screen.
     */
    private FragmentActivity map;

    @Before
    public void startMap() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("terms", true).commit();
        map = AppStart.startLauncher().get();
    }

    @After
    public void leave() {
        AppStart.closeAll();
    }

    @Test
    public void aPurchaseFromTheDrawerEndsUnpaid() throws Exception {
        // Robolectric records started activities instead of running them, so the recorded intent
        // is fetched and then opened by tiers().
        map.findViewById(ViewIds.drawer_donate).performClick();
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(DonateActivity.class.getName(), intent.getComponent().getClassName());
        ListView tiers = tiers(intent);
        assertEquals(3, tiers.getChildCount());
        assertEquals("donate bronze", text(tiers.getChildAt(0), ViewIds.donate_item_title));
        assertEquals("donate silver", text(tiers.getChildAt(1), ViewIds.donate_item_title));
        assertEquals("Donation: donate gold", text(tiers.getChildAt(2), ViewIds.donate_item_description));

        // Tapping the gold row at position 2 starts a purchase that ends in the failure toast; the
        // gold icon afterwards is still the unbought one.
        tiers.performItemClick(tiers.getChildAt(2), 2, 2);
        AppStart.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("The donation did not go through", ShadowToast.getTextOfLatestToast());
        assertEquals(DrawableRes.donate_gold, icon(tiers.getChildAt(2)));
    }

    @Test
    public void aPurchasedTierShowsItsIconAndIgnoresTaps() throws Exception {
        // The silver purchase is set before the screen is opened so the listed rows see it;
        // finally clears it even if an assertion fails.
        BillingClient.setPurchased(DonateFragment.getSilverSku(), true);
        try {
            ListView tiers = tiers(new Intent(map, DonateActivity.class));
            assertEquals(DrawableRes.donate_bronze, icon(tiers.getChildAt(0)));
            assertEquals(DrawableRes.donate_silver_purchased, icon(tiers.getChildAt(1)));
            assertEquals(DrawableRes.donate_gold, icon(tiers.getChildAt(2)));

            // A purchase flow for the paid tier would end in a thank-you toast.
            tiers.performItemClick(tiers.getChildAt(1), 1, 1);
            // A condition that holds at once only gives queued work its settling pass before the
            // toast count is checked; zero toasts means the tap on the bought tier did nothing.
            AppStart.waitFor(() -> true);
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            BillingClient.setPurchased(DonateFragment.getSilverSku(), false);
        }
    }

    /** Opens the donate screen and waits until the billing service has listed the tiers. */
    private static ListView tiers(Intent intent) throws Exception {
        FragmentActivity donate = AppStart.open(DonateActivity.class, intent);
        ListView tiers = (ListView) donate.findViewById(ViewIds.donate_list_view);
        // Three rows means the billing service has answered, and the progress bar must then be
        // gone.
        AppStart.waitFor(() -> tiers.getChildCount() == 3);
        assertTrue(donate.findViewById(ViewIds.donate_progress_bar).getVisibility() == View.GONE);
        return tiers;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // Robolectric's drawable shadow reports the resource the drawable was loaded from, which
        // is compared with DrawableRes ids.
        return shadowOf(((ImageView) row.findViewById(ViewIds.donate_item_icon)).getDrawable()).getCreatedFromResId();
    }
}
