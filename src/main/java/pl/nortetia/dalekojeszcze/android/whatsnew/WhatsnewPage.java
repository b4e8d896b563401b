package pl.nortetia.dalekojeszcze.android.whatsnew;

import java.io.Serializable;
import java.util.Date;

/**
 * One page of the what's new feed, filled by Gson. Title, image and message are resource names,
 * resolved by WhatsnewPageFragment.
 */
public class WhatsnewPage implements Serializable {

    private Date date;
    private String title;
    private String image;
    private String message;

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }
}
