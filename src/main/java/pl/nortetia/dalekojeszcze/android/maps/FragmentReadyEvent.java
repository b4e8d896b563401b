package pl.nortetia.dalekojeszcze.android.maps;

/**
 * Carries no data; its arrival is the whole signal, and both splash tasks post it.
 */
public class FragmentReadyEvent {

    // posted when the splash screen is done
}
