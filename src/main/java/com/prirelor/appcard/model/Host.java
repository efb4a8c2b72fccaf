package com.prirelor.appcard.model;

import java.util.List;

/**
 * A titled group of hosts filled by Gson, where users stays null if the JSON lacks it.
 */
public class Host {
    private String title;
    private List<UserHost> users;

    public String getTitle() {
        return title;
    }

    public List<UserHost> getUsers() {
        return users;
    }
}
