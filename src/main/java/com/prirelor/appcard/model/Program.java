package com.prirelor.appcard.model;

/**
 * One program of a person as Gson reads it from the card data, each field filled from the JSON key
 * of the same name, so renaming a field breaks its match. Missing keys leave strings null and the
 * flag false.
 */
public class Program {
    private String name;
    private String date;
    private String time;
    private String day_title;
    private String show_title;
    private String venue;
    private String icon;
    private boolean is_cleared_background;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDay_title() {
        return day_title;
    }

    public String getShow_title() {
        return show_title;
    }

    public String getVenue() {
        return venue;
    }

    public String getIcon() {
        return icon;
    }

    public boolean is_cleared_background() {
        return is_cleared_background;
    }
}
