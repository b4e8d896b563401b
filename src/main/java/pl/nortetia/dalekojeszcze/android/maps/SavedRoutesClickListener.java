package pl.nortetia.dalekojeszcze.android.maps;

import android.view.View;

import pl.nortetia.dalekojeszcze.android.SavedRoutesActivity;

class SavedRoutesClickListener implements View.OnClickListener {

    final MapDrawerFragment fragment;

    SavedRoutesClickListener(MapDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SavedRoutesActivity.start(fragment.getActivity());
        // The activity is launched first, then closeDrawers() is called on the drawer layout; the settings
        // and donate entries skip this second step.
        fragment.drawerLayout.closeDrawers();
    }
}
