package it.gmariotti.cardslib.library.selection;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import it.gmariotti.cardslib.library.R;
import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.view.CardView;

import java.util.ArrayList;

/**
 * Handles item clicks and multi-choice selection of Cards in a list.
 *
 * Pass in an adapter that implements SelectionAdapter.
 */
public class CardChoiceListener implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    protected final static String LOG_TAG = CardChoiceListener.class.getSimpleName();

    protected BaseAdapter adapter;
    protected ActionMode actionMode;

    /**
     * The callbacks for the list's multi-choice mode
     */
    protected AbsListView.MultiChoiceModeListener multiChoiceListener;

    protected AbsListView listView;

    /**
     * Constructor options
     * @param adapter Adapter that is part of a listview
     */
    public CardChoiceListener(BaseAdapter adapter) {
        this.adapter = adapter;
    }


    /** Attaches the list view and sets its multi-choice listener */
    public void attachListView(AbsListView listView){
        this.listView = listView;
        // The listener is read only at this moment, so setMultiChoiceListener must be called
        // before attachListView; setting it afterwards never reaches the list view.
        this.listView.setMultiChoiceModeListener(multiChoiceListener);
    }

    public void setupCardClick(View parent, Card card, CardView cardView, long id){
        SelectionAdapter adapter = (SelectionAdapter)this.adapter;
        CardClickListener listener = new CardClickListener(this, adapter);

        // Cards that are neither checkable nor carry their own click listener get no click
        // listener from here.
        if (card.isCheckable()) {
            cardView.setOnClickListener(listener);
        } else {
            if (card.getOnClickListener() != null)  {
                cardView.setOnClickListener(listener);
            }
        }

    }

    /**
     * Checks or unchecks the item with the given id
     * @param id the item id
     * @param selected true to check the item
     */
    protected void setItemSelected(long id, boolean selected) {
        if (selected) {
            checkItem(id);
        } else {
            uncheckItem(id);
        }
    }

    /** Marks the item with the given id as checked. */
    protected void checkItem(long id) {
        // The id is cast to int, so ids outside int range wrap to another position.
        listView.setItemChecked((int) id, true);
    }

    /** Marks the item with the given id as unchecked. */
    protected void uncheckItem(long id) {
        listView.setItemChecked((int) id, false);
    }

    /**
     * Toggles the checked state of the item if its position is selectable
     * @return true if the position is selectable
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (isPositionSelectable(adjustForHeaders(parent, position))) {
            // The card is looked up at the header-adjusted position (with 2 header views, list
            // position 5 becomes 3); the check key is the list position, as the list's own check
            // state counts the headers.
            long translatedId = positionToId(position);
            boolean wasChecked = listView.isItemChecked((int) translatedId);
            setItemSelected(translatedId, !wasChecked);
            view.setActivated(!wasChecked);
            return true;
        }
        return false;
    }

    private int adjustForHeaders(AdapterView<?> parent, int position) {
        ListView listView = (parent instanceof ListView) ? (ListView) parent : null;
        // Parents other than ListView are treated as having no headers.
        int numHeaders = listView == null ? 0 : listView.getHeaderViewsCount();
        return numHeaders > 0 ? position - numHeaders :
                position;
    }

    /**
     * Identity mapping; subclasses can override it to use a different key for checking.
     */
    protected long positionToId(int position) {
        return position;
    }

    public boolean isPositionSelectable(int position) {
        Card card = ((SelectionAdapter) adapter).getCard(position);
        // A missing card counts as not selectable.
        return card != null ? card.isCheckable() : false;
    }

    /**
     * Toggles the item when the selection rule allows it and multi-choice is enabled,
     * otherwise dispatches a regular click
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectionAdapter adapter = (SelectionAdapter)this.adapter;

        // When the rule disallows selection, clicks are plain clicks even while multi-choice is
        // enabled.
        if (adapter.getSelectionRule().isSelectable() == false) {
            dispatchItemClick(parent, view, position, id);
            return;
        }

        if (adapter.isMultiChoiceEnabled()) {
            // In multi-choice mode a click toggles the check like a long click; the returned flag
            // is ignored.
            onItemLongClick(parent, view, position, id);
        } else {
            dispatchItemClick(parent, view, position, id);
        }

    }

    public void dispatchItemClick(AdapterView<?> parent, View view, int position, long id) {
        Card card = ((SelectionAdapter) adapter).getCard(position);
        // Does nothing when the card or its click listener is null.
        if (card != null && card.getOnClickListener() != null) {
            card.getOnClickListener().onClick(card, view);
        }
    }

    public boolean startActionMode(Activity activity) {
        if (activity != null) {
            // No second mode is started while one is active; isActionModeActive only reflects
            // calls to onActionModeCreated and onActionModeDestroyed.
            if (isActionModeActive() == false) {
                activity.startActionMode(multiChoiceListener);
            }
        }
        // Always returns false, whether or not a mode was started.
        return false;
    }

    /**
     * Stores the created action mode and updates its title.
     *
     * @param actionMode the action mode that was created
     * @param menu The menu used to populate action buttons
     * @return always false
     */
    public boolean onActionModeCreated(ActionMode actionMode, Menu menu) {
        this.actionMode = actionMode;
        updateTitle(actionMode);
        // Always returns false.
        return false;
    }

    /** Forgets the destroyed action mode. */
    public void onActionModeDestroyed(ActionMode actionMode) {
        this.actionMode = null;
    }

    /** Invoked when an item is checked or unchecked; updates the title and notifies the adapter. */
    public void onCheckedStateChanged(ActionMode actionMode,
                                      int position, long id, boolean checked) {
        updateTitle(actionMode);

        SelectionAdapter adapter = (SelectionAdapter)this.adapter;
        Card card = adapter.getCard(position);
        // getCard must return a card for every position reported here, since its view is read
        // without a null check.
        CardView view = card.getCardView();
        adapter.notifyCardSelected(actionMode, position, id, checked, view, card);
    }

    /** Updates the title of the given action mode to contain the number of selected items. */
    protected void updateTitle(ActionMode actionMode) {
        int count = listView.getCheckedItemCount();
        // With no checked items the previous title is left as it was.
        if (count > 0) {
            // count is passed twice: once to pick the plural form, once as the format argument.
            actionMode.setTitle(listView.getResources()
                    .getQuantityString(R.plurals.card_selected_items, count, count));
        }
    }

    /** @return whether an action mode is currently active. */
    public boolean isActionModeActive() {
        return actionMode != null;
    }

    /**
     * Gets the currently checked cards of the list view.
     * @return a list of checked cards
     */
    public ArrayList<Card> getCheckedCards() {
        SparseBooleanArray checkedCards = listView.getCheckedItemPositions();
        ArrayList<Card> selectedCards = new ArrayList<Card>();

        SelectionAdapter adapter = (SelectionAdapter)this.adapter;
        // Walks backwards, so cards come out in descending position order; entries whose value is
        // false are positions that were unchecked and are skipped.
        for (int i = checkedCards.size() - 1; i >= 0; i--) {
            if (checkedCards.valueAt(i)) {
                selectedCards.add(adapter.getCard(checkedCards.keyAt(i)));
            }
        }

        return selectedCards;
    }

    public void setMultiChoiceListener(AbsListView.MultiChoiceModeListener multiChoiceListener) {
        this.multiChoiceListener = multiChoiceListener;
    }
}
