/*
 * Read-only list of top-level services as DataServices items; getData hands back the list itself
 * rather than a copy.
 */
package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.DataServices;
import java.util.ArrayList;

/**
 * Response listing the top-level services.
 */
public class ServicesResponse
{
    private String status;
    private ArrayList<DataServices> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<DataServices> getData() {
        return data;
    }
}
