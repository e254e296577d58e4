package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.DataCompanies;
import java.util.ArrayList;

/**
 * Response listing companies, or companies' offers for a service.
 */
public class CompaniesResponse
{
    private String status;
    private ArrayList<DataCompanies> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<DataCompanies> getData() {
        return data;
    }
}
