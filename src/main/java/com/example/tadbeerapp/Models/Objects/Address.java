/*
 * Serves both directions: the setters fill the fields sent when an address is created, and Gson
 * fills id and region when addresses are read back. Field names are the JSON keys, so they must
 * match the server's spelling.
 */
package com.example.tadbeerapp.Models.Objects;

/**
 * A saved address: sent with the user's token when created, read back with its id and region.
 */
public class Address
{
    private String token;
    private int id;
    /**
     * Read back as a nested object; on creation the region is sent as the plain region_id below
     * instead.
     */
    private Items region;
    private int region_id;
    private String phone_number;
    private String block;
    private String road;
    private String building;
    private String flat_number;
    private String note;
    /**
     * Doubles default to 0.0, so an address saved without a location sends 0.0, 0.0.
     */
    private double location_lat;
    /**
     * Longitude, under the key location_lang exactly as the field is spelled.
     */
    private double location_lang;

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public Items getRegion() {
        return region;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setFlat_number(String flat_number) {
        this.flat_number = flat_number;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setLocation_lat(double location_lat) {
        this.location_lat = location_lat;
    }

    public void setLocation_lang(double location_lang) {
        this.location_lang = location_lang;
    }
}
