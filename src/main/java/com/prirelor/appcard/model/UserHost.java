package com.prirelor.appcard.model;

/**
 * One row of the hosts list: a person with a message and image, or a header row that holds only
 * the title of a host group.
 */
public class UserHost {
    private boolean header;
    private String name;
    private String message;
    private String image;

    public UserHost(boolean header, String name) {
        this.header = header;
        this.name = name;
    }

    public boolean isHeader() {
        return header;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }
}
