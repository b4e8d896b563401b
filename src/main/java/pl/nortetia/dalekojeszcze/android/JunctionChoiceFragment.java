/*
 * Lists junctions as cards loaded in the background from a content URI held in the fragment
 * arguments. onCreateView inflates the layout. onActivityCreated creates the adapter, attaches it
 * to the card list found in the activity's views, and restarts loader 0 with the arguments.
 * onCreateLoader queries six columns from the URI. Finished cursors are swapped into the adapter,
 * and a reset clears it.
 */
package pl.nortetia.dalekojeszcze.android;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.gmariotti.cardslib.library.view.CardListView;

import pl.nortetia.dalekojeszcze.android.ui.ProgressListFragment;

public class JunctionChoiceFragment extends ProgressListFragment
    implements LoaderManager.LoaderCallbacks<Cursor> {
  
  private JunctionCardAdapter adapter;

  private CardListView cardList;
  
  @Override
  public int getTitleRes() {
    return StringRes.activity_junction_choice_title;
  }
  
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.fragment_junction_choice, container, false);
    initViews(view);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    showProgress(false);
    initCardList();
  }
  
  private void initCardList() {
    // The adapter must exist before the loader starts, because onLoadFinished and onLoaderReset
    // use it without a null check.
    adapter = new JunctionCardAdapter(this, getActivity());
    cardList = (CardListView) getActivity().findViewById(ViewIds.card_list);
    if (cardList != null) {
      cardList.setAdapter(adapter);
    }
    // restartLoader discards any existing loader with id 0, so every activity creation runs a
    // fresh query rather than reusing an earlier cursor.
    getLoaderManager().restartLoader(0, getArguments(), this);
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // args is the fragment's arguments bundle passed to restartLoader. The same key string is used
    // by JunctionClickListener for the result it returns.
    Uri uri = args.getParcelable("pl.example.dalekojeszcze.KEY_URI");
    // The projection must contain every column that JunctionCardAdapter reads by name.
    String[] projection = {
        "_id", 
        "desc1", 
        "desc2", 
        "country", 
        "alt", 
        "flags"
    };
    return new CursorLoader(getActivity(), uri, projection, null, null, null);
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    // If the fragment is no longer attached to an activity, the cursor is not swapped in and the
    // view is not refreshed.
    if (getActivity() != null) {
      adapter.swapCursor(data);
      refreshContentShown();
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    // Swapping in null drops the adapter's reference to the cursor that the loader is releasing.
    adapter.swapCursor(null);
  }

}
