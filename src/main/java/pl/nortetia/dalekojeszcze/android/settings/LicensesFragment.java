/*
 * Displays the licenses HTML, read from a raw resource, in a WebView.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.apache.commons.io.IOUtils;

import java.io.IOException;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.XmlIds;

public class LicensesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(LayoutIds.fragment_licenses, container, false);

        WebView webView = (WebView) result.findViewById(ViewIds.licenses);

        try {
            // The whole raw resource is read into a string using the platform default charset,
            // then passed to loadData as UTF-8 HTML. If the resource is missing or reading fails,
            // the stack trace is printed and the view is returned with an empty WebView.
            String html = IOUtils.toString(getResources().openRawResource(XmlIds.licenses));
            webView.loadData(html, "text/html", "UTF-8");

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
