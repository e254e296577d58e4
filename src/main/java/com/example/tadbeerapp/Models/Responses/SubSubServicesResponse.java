/*
 * Read-only reply listing DataSubSubServices items, one level below a sub-service; getData returns
 * the list itself, not a copy.
 */
package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.DataSubSubServices;
import java.util.ArrayList;

/**
 * Response listing the entries under a sub-service.
 */
public class SubSubServicesResponse
{
    private String status;
    private ArrayList<DataSubSubServices> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<DataSubSubServices> getData() {
        return data;
    }
}
