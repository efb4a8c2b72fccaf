package com.prirelor.appcard.model;

/**
 * Holds the name and message that APIHandler sends as a complement form.
 */
public class Complement {
    public String name;
    public String message;
}
