/*
 * Empty superclass with no members; Item extends it.
 */
package pl.nortetia.dalekojeszcze.android.model;

public class BaseItem {
}
