/*
 * Wraps a reply status with a list of DataSubServices; the list is stored and returned by
 * reference, and reads as null until set.
 */
package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.DataSubServices;

import java.util.ArrayList;

public class SubServicesResponse
{
    private String status;
    private ArrayList<DataSubServices> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<DataSubServices> getData() {
        return data;
    }

    public void setData(ArrayList<DataSubServices> data) {
        this.data = data;
    }
}
