/*
 * Operations shared by route and junction overlays, so MapFragment can drive either one by uri.
 */
package pl.nortetia.dalekojeszcze.android.maps;

interface MapOverlay {

	public void show(MarkerStyle style);

	public void select();

	public void highlight(MarkerStyle style);

	public void hide();

	public void deselect();

	public void unhighlight();

	public void focus();
}
