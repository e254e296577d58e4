package com.example.tadbeerapp.Models.Objects;

/**
 * A company, or a company's offer for a service with the company nested and its cost.
 */
public class DataCompanies
{
    private int id;
    private String name;
    private String iamge;
    private String cost;
    private DataCompanies company;
    private int flag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIamge() {
        return iamge;
    }

    public String getCost() {
        return cost;
    }

    public DataCompanies getCompany() {
        return company;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
