/*
 * Sends every global layout pass of the panel's view tree to its owner's postPanelSize, which
 * posts padding only once the owner is resumed.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.view.ViewTreeObserver;

class PanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AbstractSearchFragment owner;

    PanelLayoutListener(final AbstractSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.postPanelSize();
    }
}
