/*
 * Holds one hourly cleaning request as a mutable bean. Each private field is read and written only
 * through its own getter and setter, with no checks, so zero, negative or null values are stored
 * as given. It implements Serializable, and every field is an int or a String, so the whole object
 * can be written and restored with Java object serialization without extra code.
 */
package com.example.tadbeerapp.Models.Objects;

import java.io.Serializable;

public class CleanerByHour implements Serializable
{
    private int id;
    private int order_id;
    private int hours;
    private int number_of_cleaners;
    private int request_matrial;
    private int request_qoutaion;
    private String special_requirements;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getNumber_of_cleaners() {
        return number_of_cleaners;
    }

    public void setNumber_of_cleaners(int number_of_cleaners) {
        this.number_of_cleaners = number_of_cleaners;
    }

    public int getRequest_matrial() {
        return request_matrial;
    }

    /**
     * Unlike the other setters here, this one returns the value it was given, which is also what
     * getRequest_matrial will now return.
     */
    public int setRequest_matrial(int request_matrial) {
        this.request_matrial = request_matrial;
        return request_matrial;
    }

    public String getSpecial_requirements() {
        return special_requirements;
    }

    public void setSpecial_requirements(String special_requirements) {
        this.special_requirements = special_requirements;
    }

    public int getRequest_qoutaion() {
        return request_qoutaion;
    }

    public void setRequest_qoutaion(int request_qoutaion) {
        this.request_qoutaion = request_qoutaion;
    }
}
