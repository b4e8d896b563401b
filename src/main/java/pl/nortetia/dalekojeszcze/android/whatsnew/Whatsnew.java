/*
 * Holds a set of release-note pages plus the newest date among them. Gson reads two raw JSON
 * resources and the sets are merged into one. Callers then trim the set to pages newer than a
 * threshold and sort it newest first, and both steps change the pages list in place.
 */
package pl.nortetia.dalekojeszcze.android.whatsnew;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import pl.nortetia.dalekojeszcze.android.XmlIds;

public class Whatsnew {


    private Date date;
    private List<WhatsnewPage> pages;

    public Date getDate() {
        return date;
    }

    public List<WhatsnewPage> getPages() {
        return pages;
    }

    /**
     * Left for Gson, which fills date and pages from the JSON fields.
     */
    public Whatsnew() {

    }

    /**
     * Pages are concatenated in argument order, and date becomes the latest date given, starting
     * from the epoch; sets dated 100 and 200 give 200.
     */
    public Whatsnew(Whatsnew... all) {
        date = new Date(0);
        pages = new ArrayList<WhatsnewPage>();
        for (Whatsnew whatsnew : all) {
            if (date.getTime() < whatsnew.getDate().getTime()) {
                date = whatsnew.getDate();
            }
            pages.addAll(whatsnew.getPages());
        }
    }


    public static Whatsnew deserialize(Context context) {
        // Dates in both resources must be written as day/month/year.
        Gson gson = new GsonBuilder().setDateFormat("dd/MM/yyyy").create();
        Reader libraryReader = new InputStreamReader(context.getResources().openRawResource(XmlIds.whatsnew_library));
        Whatsnew libraryWhatsnew = gson.fromJson(new BufferedReader(libraryReader), Whatsnew.class);
        Reader appReader = new InputStreamReader(context.getResources().openRawResource(XmlIds.whatsnew_application));
        Whatsnew appWhatsnew = gson.fromJson(new BufferedReader(appReader), Whatsnew.class);
        return new Whatsnew(libraryWhatsnew, appWhatsnew);
    }

    /**
     * Keeps only pages strictly newer than date, so a page dated exactly at the threshold is
     * dropped.
     */
    public void removeOlderOrEqualThan(Date date) {
        Iterator<WhatsnewPage> it = pages.iterator();
        while (it.hasNext()) {
            WhatsnewPage page = it.next();
            if (page.getDate().getTime() <= date.getTime()) {
                it.remove();
            }
        }
    }

    public void sortDescending() {
        Collections.sort(pages, new PageDateComparator(this));
    }

}
