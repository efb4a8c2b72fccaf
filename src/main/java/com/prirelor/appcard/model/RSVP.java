package com.prirelor.appcard.model;

/**
 * The RSVP form's values, all held as text; each field name is also its form key.
 */
public class RSVP {
    public String person_name;
    public String mobile_no;
    public String rsvp;
    public String adult_count;
    public String kids_count;
    public String arrival_date;
    public String arrival_time;
    public String host_message;
}
