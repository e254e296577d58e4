/*
 * Gson fills these fields from the service list; read-only, with field names as the JSON keys.
 */
package com.example.tadbeerapp.Models.Objects;

/**
 * A top-level service.
 */
public class DataServices
{
    private int id;
    /**
     * Both names are kept; getName and getNameEn return them separately.
     */
    private String name;
    private String name_en;
    private String image;
    private String type;
    private String model_name;
    /**
     * A plain int code as the server sends it.
     */
    private int company_service_type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return name_en;
    }

    public String getImage() {
        return image;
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
}
