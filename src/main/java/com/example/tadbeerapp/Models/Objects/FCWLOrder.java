/*
 * Carries the fields of one FCWL order: the token, the company, address, resident, service,
 * package and payment ids, the service name, request_qoutaion, a date and time, a model name,
 * special requirements and a cost. Each field has a getter and setter that pass the value through
 * unchanged, with no range or null checks, so an unset int reads as 0 and an unset String as null.
 * Its fields match WindowsOrder one for one, though here setRequest_qoutaion returns nothing.
 */
package com.example.tadbeerapp.Models.Objects;

public class FCWLOrder
{
    private String token;
    private int company_id;
    private int address_id;
    private int resident_id;
    private int service_id;
    private String service_name;
    private int request_qoutaion;
    private int package_id;
    private int payment_id;
    /**
     * Stored as free text with no date format enforced, so whatever format the caller sets is kept
     * exactly as is.
     */
    private String date_time;
    private String model_name;
    private String special_requirements;
    /**
     * Kept as a String rather than a number, so no arithmetic, rounding or format check happens in
     * this class; the text set is the text returned.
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

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public String getSpecial_requirements() {
        return special_requirements;
    }

    public void setSpecial_requirements(String special_requirements) {
        this.special_requirements = special_requirements;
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

    public int getResident_id() {
        return resident_id;
    }

    public void setResident_id(int resident_id) {
        this.resident_id = resident_id;
    }
}
