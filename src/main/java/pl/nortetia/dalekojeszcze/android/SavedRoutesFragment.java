/*
 * Lists saved routes as cards from a CursorLoader on the routes content URI, newest ids first,
 * with multi-choice selection handled by SavedRoutesAdapter. onActivityCreated sets up the adapter
 * and list and starts the loader. Each finished load swaps the new cursor into the adapter.
 */
package pl.nortetia.dalekojeszcze.android;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import it.gmariotti.cardslib.library.view.CardListView;

import pl.nortetia.dalekojeszcze.android.data.user.RoutesContract;
import pl.nortetia.dalekojeszcze.android.ui.ProgressListFragment;

public class SavedRoutesFragment extends ProgressListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

  private SavedRoutesAdapter adapter;
  private CardListView cardList;

  /**
   * Set by SavedRoutesAdapter.onCreateActionMode.
   */
  ActionMode actionMode;

  public SavedRoutesFragment() {
  }

  @Override
  public int getTitleRes()
  {
    return StringRes.activity_saved_routes_title;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(LayoutIds.fragment_saved_routes_list, container, false);
    initViews(rootView);
    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    showProgress(false);
    initCardList();
  }

  private void initCardList()
  {
    adapter = new SavedRoutesAdapter(this, getActivity());

    cardList = (CardListView) getActivity().findViewById(ViewIds.card_list);
    if (cardList != null)
    {
      cardList.setAdapter(adapter);
      cardList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);

      // placeholder will be displayed if the list is empty
      View emptyView = getActivity().findViewById(ViewIds.card_list_empty_view);
      if (emptyView != null)
      {
        cardList.setEmptyView(emptyView);
      }
    }

    // restartLoader replaces any earlier loader with id 0, so a recreated fragment queries again
    // instead of reusing the old cursor.
    getLoaderManager().restartLoader(0, getArguments(), this);
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args)
  {
    Uri routeUri = RoutesContract.CONTENT_URI;
    String[] routeProjection = { "_id", "name", "time",
        "distance", "ascent", "descent", "grade" };

    // The projection must cover every column SavedRoutesAdapter.getCardFromCursor reads.
    return new CursorLoader(getActivity(), routeUri, routeProjection, null, null, "_id DESC");
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data)
  {
    // A load can finish after the fragment has left its activity; in that case nothing is touched.
    if (getActivity() != null)
    {
      LayoutInflater inflater = getActivity().getLayoutInflater();
      View footerView = inflater.inflate(LayoutIds.card_list_header, null);
      // The footer is added at most once, and only when there is at least one route, so an empty
      // list shows just the empty view.
      if (cardList.getFooterViewsCount() == 0 && data.getCount() > 0)
      {
        cardList.addFooterView(footerView, null, false);
      }
      adapter.swapCursor(data);
      refreshContentShown();
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader)
  {
    // Drops the adapter's reference to the cursor the loader is about to close.
    adapter.swapCursor(null);
  }
}
