/*
 * On click, refreshes the owner's edit panel and then clears its details, in that order.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final DirectionsFragment owner;

    RefreshClickListener(DirectionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.updateEditPanel();
        owner.clearDetails();
    }
}
