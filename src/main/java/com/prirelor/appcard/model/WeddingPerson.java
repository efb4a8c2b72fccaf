/*
 * One person of the card as Gson reads it from the object under "bride", "groom" or "child":
 * family names, an image, and lists of hosts, programs, venues and contacts. Any list the JSON
 * lacks stays null here. Utility's getHost, getPrograms, getVenues and getContacts turn a null
 * list into an empty one, so reading the lists through Utility avoids null checks.
 */
package com.prirelor.appcard.model;

import java.util.List;

public class WeddingPerson {
    private String name;
    private String motherName;
    private String fatherName;
    private String grandMotherName;
    private String grandGFatherName;
    private String image;
    private String image_name;
    private List<Host> hosts;
    private List<Program> programs;
    private List<Venue> venues;
    private List<Contact> contacts;

    public String getName() {
        return name;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getGrandMotherName() {
        return grandMotherName;
    }

    public String getGrandGFatherName() {
        return grandGFatherName;
    }

    public String getImage() {
        return image;
    }

    public String getImage_name() {
        return image_name;
    }

    public List<Host> getHosts() {
        return hosts;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public List<Venue> getVenues() {
        return venues;
    }

    public List<Contact> getContacts() {
        return contacts;
    }
}
