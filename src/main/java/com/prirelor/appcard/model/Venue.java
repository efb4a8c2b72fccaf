package com.prirelor.appcard.model;

/**
 * A venue of a person read by Gson from the card data, with the location kept as the JSON gives
 * it.
 */
public class Venue {
    private String name;
    private String address;
    private String icon;
    private String location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getIcon() {
        return icon;
    }

    public String getLocation() {
        return location;
    }
}
