// Stand-in for the card library's ListenerInfo (it.gmariotti.cardslib, not served here), which AdapterListener
// returns; the app calls none of its members.
package it.gmariotti.cardslib.library.view.listener.adapter;

/**
 * Describes an AdapterListener to the adapter it is set on.
 */
public class ListenerInfo {
}
