package com.prirelor.appcard.model;

/**
 * A contact's name and phone, which Gson fills from a person's contacts list.
 */
public class Contact {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
