/*
 * Read-only list of the user's addresses; the field and its getter keep the spelling addresss, and
 * the getter returns the list itself.
 */
package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.Address;
import java.util.ArrayList;

/**
 * Response listing the user's saved addresses.
 */
public class GetAddressResponse
{
    private String status;
    private ArrayList<Address> addresss;

    public String getStatus() {
        return status;
    }

    public ArrayList<Address> getAddresss() {
        return addresss;
    }
}
