package com.prirelor.appcard.model;

/**
 * Holds a token that Gson fills from a JSON "token" key.
 */
public class Login {
    private String token;

    public String getToken() {
        return token;
    }
}
