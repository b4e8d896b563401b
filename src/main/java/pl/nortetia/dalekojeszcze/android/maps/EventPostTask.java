/*
 * Wraps a call to MapActivity.onEvent with a fixed OpenRouteEvent, so that call can be handed to
 * anything that runs a Runnable.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.OpenRouteEvent;

class EventPostTask implements Runnable {

    final MapActivity activity;
    final OpenRouteEvent event;

    EventPostTask(MapActivity activity, OpenRouteEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }
}
