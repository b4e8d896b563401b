package it.gmariotti.cardslib.library.selection;

/**
 * This is used to determine if a Card can be interacted with.
 */
public abstract class Selectable {
    /**
     * Defaults to true; subclasses may change the field or override isSelectable.
     */
    protected boolean selectable = true;

    public boolean isSelectable() {
        return this.selectable;
    }
}
