package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;

import java.util.List;

/**
 * routeUris holds start, then middle entries, then finish. Middle entries in selectedUris get the
 * input style.
 */
public class RouteHighlightEvent {

	public List<Uri> routeUris;

	public List<Uri> selectedUris;

	public boolean focusLast;
}
