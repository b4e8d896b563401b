package pl.nortetia.dalekojeszcze.android.whatsnew;

import java.util.Comparator;

class PageDateComparator implements Comparator {

    final Whatsnew whatsnew;

    PageDateComparator(Whatsnew w){
        whatsnew = w;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareDates((WhatsnewPage) object1, (WhatsnewPage) object2);
    }

    public int compareDates(WhatsnewPage o1, WhatsnewPage o2) {
        // Negated so that newer pages sort first. Equal dates compare as 0.
        return -o1.getDate().compareTo(o2.getDate());
    }
}
