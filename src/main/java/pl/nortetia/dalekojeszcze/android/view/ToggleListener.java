/*
 * Callback receiving a toggle whose checked state changed, along with its new state.
 */
package pl.nortetia.dalekojeszcze.android.view;

public interface ToggleListener {
    void onCheckedChanged(ToggleView toggleView, boolean checked);
}
