/*
 * Gson fills these fields from the server's contact data; read-only, with getters renamed to camel
 * case while the fields keep the JSON keys.
 */
package com.example.tadbeerapp.Models.Objects;

/**
 * The contact details shown on the contact screen.
 */
public class ContactUs
{
    private String facebook;
    private String instagram;
    private String twitter;
    private String snapchat;
    private String phone_number;
    private String address;
    private String email;
    /**
     * Coordinates arrive as text; they must be parsed to numbers before use on a map.
     */
    private String location_lat;
    private String location_long;

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getSnapchat() {
        return snapchat;
    }

    public String getPhoneNumber() {
        return phone_number;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getLocationLat() {
        return location_lat;
    }

    public String getLocationLong() {
        return location_long;
    }
}
