/*
 * Read-only holder for the packages reply, with no setters; getCompany_packages returns the stored
 * list itself, not a copy.
 */
package com.example.tadbeerapp.Models.Objects;

import java.util.ArrayList;

/**
 * Response listing a company's packages.
 */
public class PackageResponse
{
    private String status;
    private ArrayList<Package> company_packages;

    public String getStatus() {
        return status;
    }

    public ArrayList<Package> getCompany_packages() {
        return company_packages;
    }
}
