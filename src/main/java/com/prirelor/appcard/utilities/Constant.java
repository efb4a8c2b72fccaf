package com.prirelor.appcard.utilities;

public class Constant {

    /** Build switches of the card: a wedding (else a birthday), and which person comes first. */
    public static boolean IS_WEDDING_APP = true;
    public static boolean IS_GROOM_FIRST = true;

    /** The server's base URL; the system property appcard.api.url points it elsewhere. */
    public static String getBaseUrl() {
        return System.getProperty("appcard.api.url", "https://api.invitecard.example/");
    }
}
