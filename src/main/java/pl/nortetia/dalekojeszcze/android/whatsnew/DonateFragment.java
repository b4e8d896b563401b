/*
 * Builds the fixed closing page of the what's-new pager. It inflates the same page layout that
 * release-note pages use, but fills the title, image and message from fixed resources instead of a
 * WhatsnewPage.
 */
package pl.nortetia.dalekojeszcze.android.whatsnew;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class DonateFragment extends Fragment {

    /**
     * Kept empty and public because the framework uses this constructor to re-create the fragment
     * on restore.
     */
    public DonateFragment() {
    }


    public static Fragment newInstance() {
        return new DonateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_whatsnew_page, container, false);
        ((TextView) view.findViewById(ViewIds.whatsnewPageTitle)).setText(StringRes.whatsnew_donate_title);
        ((ImageView) view.findViewById(ViewIds.whatsnewPageImage)).setImageResource(getResources().getIdentifier("whatsnew_donate_image", "drawable", inflater.getContext().getPackageName()));
        ((TextView) view.findViewById(ViewIds.whatsnewPageMessage)).setText(Html.fromHtml(getResources().getString(StringRes.whatsnew_donate_message)));
        return view;
    }
}
