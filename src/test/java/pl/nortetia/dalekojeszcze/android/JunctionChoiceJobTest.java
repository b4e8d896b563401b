/*
 * Runs the junction choice flow in Robolectric: a search for "hala" on the map screen makes the
 * panel show a choice button, whose click starts JunctionChoiceActivity for a result. The choice
 * screen is opened twice from the same map. openChoice stores the captured start request in the
 * request field, and returnResult answers that same request with the choice screen's result, so
 * each openChoice must come before its returnResult. The first round leaves with back and gets no
 * intent; the second taps a card and expects the route details panel to name that junction.
 */
package pl.nortetia.dalekojeszcze.android;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import pl.nortetia.dalekojeszcze.android.maps.MapRouteDetailsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Junction choice: from the search's choice panel; a tapped card returns its junction, back nothing. */
@RunWith(RobolectricTestRunner.class)
public class JunctionChoiceJobTest {

    @Test
    public void aTappedJunctionGoesBackToTheMapAndBackReturnsNothing() throws Exception {
        // commit() writes synchronously, so the flag is stored before the launcher starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("terms", true).commit();
        FragmentActivity map = AppStart.startLauncher().get();
        TextView search = (TextView) map.findViewById(ViewIds.panel_search_input);
        search.setText("hala");
        // Sends the keyboard search action, as a submit from the keyboard would; the wait then
        // holds until the result panel has added its choice button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.waitFor(() -> map.findViewById(ViewIds.panel_choice_button) != null);

        Activity choice = openChoice(map);
        // Back must finish the choice screen without a result intent; that empty result is still
        // delivered, and the map must keep its choice button.
        choice.onBackPressed();
        assertNull(shadowOf(choice).getResultIntent());
        returnResult(map, choice);
        assertTrue(map.findViewById(ViewIds.panel_choice_button) != null);

        choice = openChoice(map);
        ViewGroup cards = (ViewGroup) choice.findViewById(ViewIds.card_list);
        assertEquals(2, cards.getChildCount());
        ViewGroup card = (ViewGroup) cards.getChildAt(1);
        assertEquals("Hala Gąsienicowa", text(card, ViewIds.junction_choice_name));
        assertEquals("Murowaniec", text(card, ViewIds.junction_choice_secondary_name));
        assertEquals("1500 m a.s.l.", text(card, ViewIds.junction_choice_altitude));
        ImageView symbol = (ImageView) card.findViewById(ViewIds.junction_choice_symbol);
        assertEquals(DrawableRes.junction_symbol_hut, shadowOf(symbol.getDrawable()).getCreatedFromResId());
        // The blazes picture is read as the card's first child rather than by id; a positive
        // bitmap width shows that something was drawn into it.
        ImageView blazes = (ImageView) card.getChildAt(0);
        assertTrue(((BitmapDrawable) blazes.getDrawable()).getBitmap().getWidth() > 0);

        // Clicking a card finishes the choice screen; once its result reaches the map, the panel
        // becomes MapRouteDetailsFragment and names the chosen junction.
        card.performClick();
        returnResult(map, choice);
        AppStart.waitFor(() -> AppStart.shown(map, ViewIds.map_panel_container) instanceof MapRouteDetailsFragment);
        assertEquals("Hala Gąsienicowa", text(map.getWindow().getDecorView(), ViewIds.panel_item));
    }

    /**
     * Start request from the latest openChoice; returnResult answers this one, so the two calls
     * must alternate.
     */
    private ShadowActivity.IntentForResult request;

    @After
    public void leave() {
        AppStart.closeAll();
    }

    /**
     * Clicks the choice button, opens the activity the map started for a result using its intent,
     * and waits until at least one card is listed.
     */
    private Activity openChoice(FragmentActivity map) throws Exception {
        map.findViewById(ViewIds.panel_choice_button).performClick();
        request = shadowOf(map).getNextStartedActivityForResult();
        Activity choice = AppStart.open(JunctionChoiceActivity.class, request.intent);
        AppStart.waitFor(() -> ((ViewGroup) choice.findViewById(ViewIds.card_list)).getChildCount() > 0);
        return choice;
    }

    /**
     * Fails unless the choice screen is finishing, then hands its result code and result intent to
     * the map as the answer to the stored request.
     */
    private void returnResult(FragmentActivity map, Activity choice) throws Exception {
        assertTrue(choice.isFinishing());
        shadowOf(map).receiveResult(request.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        AppStart.waitFor(() -> true);
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
