package it.gmariotti.cardslib.library.selection;

/**
 * This is used to determine if a Card can be interacted with.
 */
public class AlwaysSelectable extends Selectable {
    /**
     * This is a default implementation that is true
     * @return always true
     */
    @Override
    public boolean isSelectable() {
        // Ignores the inherited field, so this rule is selectable regardless.
        return true;
    }
}
