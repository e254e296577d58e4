/*
 * Read-only order list whose items are typed as CleanersByHourOrder, whatever service they belong
 * to; getOrders returns the list itself.
 */
package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import java.util.ArrayList;

/**
 * Response listing the user's orders.
 */
public class GetOrderResponse
{
    private String status;
    private ArrayList<CleanersByHourOrder> orders;

    public String getStatus() {
        return status;
    }

    public ArrayList<CleanersByHourOrder> getOrders() {
        return orders;
    }
}
