/*
 * One body class for several service orders: each screen fills only the fields its service uses
 * and Gson sends the rest too. Object fields left unset are null and omitted by Gson's default
 * settings, but primitive fields are always written, so unused counts and flags reach the server
 * as 0. Field names are the JSON keys, so misspellings such as bulding_type_id must stay as they
 * are.
 */
package com.example.tadbeerapp.Models.Objects;

/**
 * Request body shared by the curtain, flat, house, monthly and car service orders, also sent to
 * ask companies for their price.
 */
public class CurtainOrder
{
    private String token;
    private int company_id;
    private int address_id;
    private int service_id;
    private String service_name;
    /**
     * Primitive, so 0 is sent when never set.
     */
    private int request_qoutaion;
    private int package_id;
    /**
     * Ids of chosen look-up entries; 0 when the service does not use them.
     */
    private int bulding_type_id;
    private int rooms_number;
    private int floors_number;
    /**
     * Float, so an area such as 120.5 is sent as a JSON number, unlike cost.
     */
    private float area;
    /**
     * Garden and smell are ints, sent as 0 when not set.
     */
    private int garden;
    private int smell;
    private int number_of_cleaners;
    /**
     * Used by the car service; other services send 0.
     */
    private int number_of_cars;
    /**
     * Text, sent alongside date_time as a separate key.
     */
    private String start_date;
    private int payment_id;
    private String date_time;
    private String model_name;
    private String special_requirements;
    /**
     * Text, sent as a JSON string.
     */
    private String cost;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setRequest_qoutaion(int request_qoutaion) {
        this.request_qoutaion = request_qoutaion;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public void setBulding_type_id(int bulding_type_id) {
        this.bulding_type_id = bulding_type_id;
    }

    public void setRooms_number(int rooms_number) {
        this.rooms_number = rooms_number;
    }

    public void setFloors_number(int floors_number) {
        this.floors_number = floors_number;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public void setGarden(int garden) {
        this.garden = garden;
    }

    public void setSmell(int smell) {
        this.smell = smell;
    }

    public void setNumber_of_cleaners(int number_of_cleaners) {
        this.number_of_cleaners = number_of_cleaners;
    }

    public void setNumber_of_cars(int number_of_cars) {
        this.number_of_cars = number_of_cars;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public void setSpecial_requirements(String special_requirements) {
        this.special_requirements = special_requirements;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
