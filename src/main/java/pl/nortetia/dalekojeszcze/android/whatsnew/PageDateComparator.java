/*
 * Orders WhatsnewPage objects newest first by negating the natural Date order, so a page at time
 * 200 sorts before one at 100.
 */
package pl.nortetia.dalekojeszcze.android.whatsnew;

import java.util.Comparator;

class PageDateComparator implements Comparator {

    final Whatsnew whatsnew;

    PageDateComparator(Whatsnew whatsnew){
        this.whatsnew = whatsnew;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareDates((WhatsnewPage) o1, (WhatsnewPage) o2);
    }

    public int compareDates(WhatsnewPage o1, WhatsnewPage o2) {
        return -o1.getDate().compareTo(o2.getDate());
    }
}
