/*
 * Feeds the what's-new pager with a freshly read bundle, cut to pages newer than the threshold and
 * sorted newest first, followed by one closing donate page.
 */
package pl.nortetia.dalekojeszcze.android.whatsnew;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Date;

public class WhatsnewPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    Whatsnew whatsnew;

    public WhatsnewPagerAdapter(Context context, FragmentManager fragmentManager, Date thresholdDate) {
        super(fragmentManager);
        this.context = context;
        whatsnew = Whatsnew.deserialize(context);
        whatsnew.removeOlderOrEqualThan(thresholdDate);
        whatsnew.sortDescending();
    }

    @Override
    public Fragment getItem(int position) {
        // With n pages the count is n + 1: positions 0 to n-1 show pages and position n shows the
        // donate page, so two new pages give three screens.
        if (position < whatsnew.getPages().size()) {
            return WhatsnewPageFragment.newInstance(whatsnew.getPages().get(position));
        } else {
            return DonateFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return whatsnew.getPages().size() + 1;
    }
}
