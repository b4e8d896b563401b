/*
 * Resolves image sources in HTML text to the owning fragment's button drawables, so that
 * Html.fromHtml can show the buttons inline in the editor help message.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.graphics.drawable.Drawable;
import android.text.Html;

import pl.nortetia.dalekojeszcze.android.DrawableRes;

public class HtmlImageGetter implements Html.ImageGetter {

	final DirectionsFragment owner;

	public HtmlImageGetter(DirectionsFragment owner) {
		this.owner = owner;
	}

	@Override
	public Drawable getDrawable(String source) {
		// Only the five exact names, each ending in a slash, match; any other source leaves d null
		// and returns null. Source must not be null, because equals is called on it.
		Drawable d = null;
		if (source.equals("info/")) {
        	d = owner.getResources().getDrawable(DrawableRes.details_info_button_default);
        }
		if (source.equals("finish/")) {
        	d = owner.getResources().getDrawable(DrawableRes.details_end_button_default);
        }
		if (source.equals("start/")) {
        	d = owner.getResources().getDrawable(DrawableRes.details_start_button_default);
        }
		if (source.equals("insert/")) {
        	d = owner.getResources().getDrawable(DrawableRes.details_middle_button_default);
        }
		if (source.equals("remove/")) {
        	d = owner.getResources().getDrawable(DrawableRes.details_remove_button_default);
        }
		// A drawable's bounds start empty, so without this the image would take no space; the
		// intrinsic size shows it at its natural dimensions.
		if (d != null)
        	d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;
	}

}
