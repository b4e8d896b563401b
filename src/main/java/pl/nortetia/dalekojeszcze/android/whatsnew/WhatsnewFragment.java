/*
 * Hosts a ViewPager of release-note pages with a dot indicator. The threshold date given to
 * newInstance is kept in the fragment arguments and passed to the pager adapter, which drops the
 * pages that are not newer than it.
 */
package pl.nortetia.dalekojeszcze.android.whatsnew;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.Date;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class WhatsnewFragment extends Fragment {

    public static Fragment newInstance(Date date) {
        Fragment fragment = new WhatsnewFragment();
        Bundle args = new Bundle();
        // Arguments survive re-creation of the fragment, which a field set in newInstance would
        // not.
        args.putSerializable("KEY_THRESHOLD", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_whatsnew, container, false);
        ViewPager pager = (ViewPager) view.findViewById(ViewIds.pager);
        Date thresholdDate = (Date) getArguments().getSerializable("KEY_THRESHOLD");
        pager.setAdapter(new WhatsnewPagerAdapter(getActivity(), getFragmentManager(), thresholdDate));
        CirclePageIndicator indicator = (CirclePageIndicator) view.findViewById(ViewIds.indicator);
        // The indicator reads the pager's adapter when it is attached, so the adapter must be set
        // first.
        indicator.setViewPager(pager);
        return view;
    }
}
