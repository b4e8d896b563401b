/*
 * One drawer entry: an id for navigateTo and a string resource for its text.
 */
package pl.nortetia.dalekojeszcze.android;

public class NavigationItem
{
  int itemId;
  int label;

  public NavigationItem(int itemId, int label)
  {
    this.itemId = itemId;
    this.label = label;
  }
}
