package com.prirelor.appcard.model;

/**
 * The card's settings as Gson reads them from the "settings" object. Each field is filled from the
 * JSON key of the same name, so weddingDate needs a camel-case key and our_story a snake-case one.
 */
public class Setting {
    private String theme_name;
    private boolean is_theme_image;
    private String weddingDate;
    private String weddingPlace;
    private String weddingCity;
    private String our_story;

    public String getTheme_name() {
        return theme_name;
    }

    public boolean is_theme_image() {
        return is_theme_image;
    }

    public String getWeddingDate() {
        return weddingDate;
    }

    public String getWeddingPlace() {
        return weddingPlace;
    }

    public String getWeddingCity() {
        return weddingCity;
    }

    public String getOur_story() {
        return our_story;
    }
}
