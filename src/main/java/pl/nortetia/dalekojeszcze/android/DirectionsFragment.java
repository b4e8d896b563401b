/*
 * Shows a route's directions as a card list that alternates junction cards and section cards.
 * newInstance packs the Route into the arguments. onCreateView unpacks it along with the item
 * store and a WarningTexts. onActivityCreated then builds the cards, which read the fragment's
 * warnings when they bind. The profile menu action posts a ShowPlotEvent on the default EventBus.
 */
package pl.nortetia.dalekojeszcze.android;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;
import java.util.List;

import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.Section;
import pl.nortetia.dalekojeszcze.android.data.ItemStore;
import pl.nortetia.dalekojeszcze.android.ui.ProgressListFragment;

public class DirectionsFragment extends ProgressListFragment
{

  private Route route;
  private DirectionsAdapter adapter;
  private CardListView cardList;
  private ItemStore store;
  WarningTexts warnings;

  /**
   * The argument key must match the one read back in onCreateView.
   */
  public static Fragment newInstance(Route route)
  {
    Fragment fragment = new DirectionsFragment();
    Bundle arguments = new Bundle();
    arguments.putParcelable("pl.example.dalekojeszcze.KEY_ROUTE", route);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is not called for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(MenuIds.directions_list, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean handled = true;
    if (item.getItemId() == ViewIds.action_profile)
    {
      EventBus.getDefault().post(new ShowPlotEvent());
    }
    else
    {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  /**
   * The empty public constructor lets the framework recreate the fragment, which then gets the
   * route back from the saved arguments.
   */
  public DirectionsFragment()
  {
  }

  @Override
  public int getTitleRes()
  {
    return StringRes.activity_route_details;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(LayoutIds.fragment_directions_list, container, false);
    initViews(rootView);

    // These three are set here, before onActivityCreated runs initCardList, which needs the route
    // and store; SectionCard reads warnings when its views are set up.
    route = getArguments().getParcelable("pl.example.dalekojeszcze.KEY_ROUTE");
    store = AppGlobals.getInstance().getStore();
    warnings = new WarningTexts(getActivity());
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
    List<Card> cards = new ArrayList<Card>();

    // Holds the total time before the current section, so each junction card shows when it is
    // reached; for section times 30 and 45 the three junction cards get 0, 30 and 75.
    int elapsed = 0;
    for (int i = 0; i < route.sections.size(); i++)
    {
      // Each section entry is a URI whose last path segment is the numeric section id; a
      // non-numeric segment makes parseInt throw.
      Section section = store.getSection(Integer.parseInt(route.sections.get(i).getLastPathSegment()));
      Junction junctionData = section.getStart();
      JunctionCard jCard = new JunctionCard(this, getActivity(), junctionData, elapsed);
      if (i == 0)
      {
        jCard.setStart(true);
      }
      cards.add(jCard);

      SectionCard sCard = new SectionCard(this, getActivity(), section);
      cards.add(sCard);
      elapsed += section.getTime();
      // The end junction is added only after the last section, so n sections give 2n+1 cards, and
      // an empty section list gives none.
      if (i == route.sections.size() - 1)
      {
        JunctionCard lastJCard = new JunctionCard(this, getActivity(), section.getEnd(), elapsed);
        lastJCard.setFinish(true);
        cards.add(lastJCard);
      }
    }

    adapter = new DirectionsAdapter(this, getActivity(), cards);

    cardList = (CardListView) getActivity().findViewById(ViewIds.card_list);
    if (cardList != null)
    {
      LayoutInflater inflater = getActivity().getLayoutInflater();
      View footerView = inflater.inflate(LayoutIds.card_list_header, null);
      cardList.addFooterView(footerView, null, false);
      cardList.setAdapter(adapter);
    }
    refreshContentShown();
  }
}
