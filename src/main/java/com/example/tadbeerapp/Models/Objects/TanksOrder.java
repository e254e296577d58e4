/*
 * Carries the fields of one tanks order: the token, company and address ids, number of tanks,
 * service id and name, request_qoutaion, filter and filter_numbers, payment id, a date and time, a
 * model name, special requirements and a cost. Every field is private with a getter and setter
 * that pass the value through unchanged, without range or null checks, so an unset int reads as 0
 * and an unset String as null. Unlike FCWLOrder and WindowsOrder it has no resident_id or
 * package_id field.
 */
package com.example.tadbeerapp.Models.Objects;

public class TanksOrder
{
    private String token;
    private int company_id;
    private int address_id;
    private int tanks_number;
    private int service_id;
    private String service_name;
    private int request_qoutaion;
    /**
     * filter and filter_numbers are set separately and nothing here keeps them consistent, so a
     * filter of 0 together with a positive filter_numbers is stored exactly as given.
     */
    private int filter;
    private int filter_numbers;
    private int payment_id;
    private String date_time;
    private String model_name;
    private String special_requirements;
    /**
     * Held as a String, not a number, so this class does no arithmetic or format check on it and
     * returns the text unchanged.
     */
    private String cost;

    public int getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getFilter_numbers() {
        return filter_numbers;
    }

    public void setFilter_numbers(int filter_numbers) {
        this.filter_numbers = filter_numbers;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getRequest_qoutaion() {
        return request_qoutaion;
    }

    public void setRequest_qoutaion(int request_qoutaion) {
        this.request_qoutaion = request_qoutaion;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public int getTanks_number() {
        return tanks_number;
    }

    public void setTanks_number(int tanks_number) {
        this.tanks_number = tanks_number;
    }

    public String getSpecial_requirements() {
        return special_requirements;
    }

    public void setSpecial_requirements(String special_requirements) {
        this.special_requirements = special_requirements;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getFilter() {
        return filter;
    }

    /**
     * Returns the value just stored, while the other setters in this class return nothing.
     */
    public int setFilter(int filter) {
        this.filter = filter;
        return filter;
    }
}
