/*
 * Write-only request body for a car wash order: each field can only be set, never read back here.
 * Unset ints go out as 0 and unset Strings as null, so a caller has to fill every value the server
 * expects. Apart from number_of_cars standing where SofaOrder has sofa_number, the two classes
 * have the same fields, setters and order, so a change to one usually needs the same change in the
 * other.
 */
package com.example.tadbeerapp.Models.Objects;

/**
 * Request body for a car wash order, also sent to ask companies for their price.
 */
public class WashOrder
{
    private String token;
    private int company_id;
    private int address_id;
    private int service_id;
    private String service_name;
    private int request_qoutaion;
    /**
     * Counts cars where SofaOrder counts sofas; it is the only field the two order bodies do not
     * share.
     */
    private int number_of_cars;
    private int payment_id;
    private String date_time;
    private String model_name;
    private String special_requirements;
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

    public void setNumber_of_cars(int number_of_cars) {
        this.number_of_cars = number_of_cars;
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
