/*
 * Gson fills these fields from the sub-service list; the parent is a nested object built as
 * DataServices.
 */
package com.example.tadbeerapp.Models.Objects;

/**
 * A sub-service with the service it belongs to.
 */
public class DataSubServices
{
    private int id;
    private String name;
    private String type;
    private String model_name;
    private int company_service_type;
    /**
     * Nested service object, read only through getParent_service.
     */
    private DataServices parent_service;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getModel_name() {
        return model_name;
    }

    public int getCompany_service_type() {
        return company_service_type;
    }

    public DataServices getParent_service() {
        return parent_service;
    }
}
