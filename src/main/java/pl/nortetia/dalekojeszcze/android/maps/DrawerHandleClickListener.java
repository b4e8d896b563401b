/*
 * Opens MapDrawerFragment's drawer at the start edge when the handle is tapped; drawerLayout is
 * assigned before this listener is attached.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.view.Gravity;
import android.view.View;

class DrawerHandleClickListener implements View.OnClickListener {

    final MapDrawerFragment fragment;

    DrawerHandleClickListener(MapDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.drawerLayout.openDrawer(Gravity.START);
    }
}
