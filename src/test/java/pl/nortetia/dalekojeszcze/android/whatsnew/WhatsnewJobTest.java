/*
 * Checks the what's new feed shown at map start. The test stores a last shown date, starts the
 * launcher and expects WhatsnewActivity to be started with that date as its threshold, while the
 * start has already stored the feed's own date as the displayed one. It then opens that activity,
 * steps the pager through each page to read its title, and restarts the launcher to see that
 * nothing opens a second time.
 */
package pl.nortetia.dalekojeszcze.android.whatsnew;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.nortetia.dalekojeszcze.android.AppStart;
import pl.nortetia.dalekojeszcze.android.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** What's new: opened at map start when the feed is newer than the last one shown, and only then. */
@RunWith(RobolectricTestRunner.class)
public class WhatsnewJobTest {

    @After
    public void leave() {
        AppStart.closeAll();
    }

    @Test
    public void showsThePagesNewerThanTheLastShownNewestFirstThenDonate() throws Exception {
        // The last feed shown was dated 1 March 2015; pages of that day and older stay hidden.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("terms", true).putString("KEY_DISPLAYED_DATE", "01/03/2015").commit();
        FragmentActivity map = AppStart.startLauncher().get();
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(WhatsnewActivity.class.getName(), intent.getComponent().getClassName());
        // Parsed with the same dd/MM/yyyy pattern the preference was written in.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").parse("01/03/2015"),
                intent.getSerializableExtra("KEY_THRESHOLD_DATE"));
        // The map start itself records the feed's date as displayed, before the activity opens;
        // that is why the second start below opens nothing.
        assertEquals(Whatsnew.deserialize(map).getDate(), WhatsnewActivity.getDisplayedDate(map));

        FragmentActivity whatsnew = AppStart.open(WhatsnewActivity.class, intent);
        ViewPager pager = (ViewPager) whatsnew.findViewById(ViewIds.pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Without smooth scrolling the page is selected at once; FragmentPagerAdapter tags
            // each page "android:switcher:" plus the pager id and position.
            pager.setCurrentItem(i, false);
            AppStart.waitFor(() -> true);
            Fragment page = whatsnew.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.pager + ":" + i);
            titles.add(((TextView) page.getView().findViewById(ViewIds.whatsnewPageTitle)).getText().toString());
        }
        assertEquals(Arrays.asList("Route editor", "Elevation profile", "Support the app"), titles);
        assertEquals(View.VISIBLE, whatsnew.findViewById(ViewIds.indicator).getVisibility());

        // The feed, once shown, does not open again at the next start.
        AppStart.closeAll();
        // A fresh start after closing everything launches no activity.
        assertNull(shadowOf(AppStart.startLauncher().get()).getNextStartedActivity());
    }
}
