/*
 * Describes one entry one level below a sub-service: its own id, the sub_service_id it sits under,
 * two name fields, a company service type, a model name and a nested parent DataServices object.
 * Every member is a plain getter and setter pair that stores and returns values unchanged. Unlike
 * CleanerByHour it does not implement Serializable.
 */
package com.example.tadbeerapp.Models.Objects;

public class DataSubSubServices
{
    private int id;
    private int sub_service_id;
    private String name;
    private String name_en;
    private String company_service_type;
    private String model_name;
    /**
     * The setter keeps the given object itself, not a copy, so later changes to that object show
     * through getParent_service, and a null stays null.
     */
    private DataServices parent_service;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSub_service_id() {
        return sub_service_id;
    }

    public void setSub_service_id(int sub_service_id) {
        this.sub_service_id = sub_service_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getCompany_service_type() {
        return company_service_type;
    }

    public void setCompany_service_type(String company_service_type) {
        this.company_service_type = company_service_type;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public DataServices getParent_service() {
        return parent_service;
    }

    public void setParent_service(DataServices parent_service) {
        this.parent_service = parent_service;
    }
}
