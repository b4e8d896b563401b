/*
 * Drawer entry click handler that opens DonateActivity from the fragment's host activity and
 * leaves the drawer as it is.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.view.View;

import pl.nortetia.dalekojeszcze.android.billing.DonateActivity;

class DonateClickListener implements View.OnClickListener {

    final MapDrawerFragment fragment;

    DonateClickListener(MapDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DonateActivity.start(fragment.getActivity());
    }
}
