/*
 * Shows one WhatsnewPage, passed in serialized form through the fragment arguments. The page holds
 * resource names, not ids, for its title, image and message. Each name is resolved at run time
 * against the app's package.
 */
package pl.nortetia.dalekojeszcze.android.whatsnew;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class WhatsnewPageFragment extends Fragment {

    public WhatsnewPageFragment() {
    }


    public static Fragment newInstance(WhatsnewPage whatsnewPage) {
        Fragment fragment = new WhatsnewPageFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_WHATSNEW_PAGE", whatsnewPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        View view = inflater.inflate(LayoutIds.fragment_whatsnew_page, container, false);
        // A name with no matching resource resolves to id 0: setting text from it throws, while
        // the image is simply left empty.
        WhatsnewPage page = (WhatsnewPage) getArguments().getSerializable("KEY_WHATSNEW_PAGE");
        ((TextView) view.findViewById(ViewIds.whatsnewPageTitle)).setText(getResources().getIdentifier(page.getTitle(), "string", context.getPackageName()));
        ((ImageView) view.findViewById(ViewIds.whatsnewPageImage)).setImageResource(getResources().getIdentifier(page.getImage(), "drawable", context.getPackageName()));
        TextView textView = ((TextView) view.findViewById(ViewIds.whatsnewPageMessage));
        String message = getResources().getString(getResources().getIdentifier(page.getMessage(), "string", context.getPackageName()));
        // The message string is parsed as HTML, so tags in it such as bold or italic show as
        // styled text.
        textView.setText(Html.fromHtml(message));
        return view;
    }
}
