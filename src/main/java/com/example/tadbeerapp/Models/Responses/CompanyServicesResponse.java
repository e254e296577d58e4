/*
 * Same shape as CompaniesResponse, a status string plus a list of DataCompanies; getData returns
 * that list itself, not a copy.
 */
package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.DataCompanies;
import java.util.ArrayList;

/**
 * Response listing the services companies offer.
 */
public class CompanyServicesResponse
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
