package com.prirelor.appcard.model;

import java.io.Serializable;

/**
 * Venue fields passed between activities as an intent extra, which is why the class is
 * Serializable.
 */
public class MapDetail implements Serializable {
    public String name;
    public String place;
    public String location;
}
