/*
 * Holds one lookup reply: a status string and eight lists, seven of Items and one of Paymentt.
 * Each setter stores the list object it is given, not a copy, so later changes a caller makes to
 * that list show through the getter. A list that was never set reads as null, not as an empty
 * list, so callers must check before iterating.
 */
package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.Items;
import com.example.tadbeerapp.Models.Objects.Paymentt;

import java.util.ArrayList;

public class LookUpResponse
{
    /**
     * Only stored here; nothing in this class reads it to decide whether the lists are filled.
     */
    private String status;
    private ArrayList<Items> Resident;
    private ArrayList<Items> BuildingType;
    private ArrayList<Items> Regions;
    private ArrayList<Items> CarSize;

    private ArrayList<Items> CarType;
    /**
     * Its accessors are spelled getPaymentts and setPaymentts, so the field name and the accessor
     * name differ, and renaming one does not rename the other.
     */
    private ArrayList<Paymentt> Payments;
    private ArrayList<Items> CleanType;
    private ArrayList<Items> Acs;

    public ArrayList<Paymentt> getPaymentts() {
        return Payments;
    }

    public void setPaymentts(ArrayList<Paymentt> paymentts) {
        this.Payments = paymentts;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Items> getAcs() {
        return Acs;
    }

    public void setAcs(ArrayList<Items> acs) {
        this.Acs = acs;
    }

    public ArrayList<Items> getCarSize() {
        return CarSize;
    }

    public void setCarSize(ArrayList<Items> carSize) {
        this.CarSize = carSize;
    }

    public ArrayList<Items> getCarType() {
        return CarType;
    }

    public void setCarType(ArrayList<Items> carType) {
        this.CarType = carType;
    }

    public ArrayList<Items> getCleanType() {
        return CleanType;
    }

    public void setCleanType(ArrayList<Items> cleanType) {
        this.CleanType = cleanType;
    }

    public ArrayList<Items> getBuildingType() {
        return BuildingType;
    }

    public void setBuildingType(ArrayList<Items> buildingType) {
        this.BuildingType = buildingType;
    }

    public ArrayList<Items> getRegions() {
        return Regions;
    }

    public void setRegions(ArrayList<Items> regions) {
        this.Regions = regions;
    }

    public ArrayList<Items> getResident() {
        return Resident;
    }

    public void setResident(ArrayList<Items> resident) {
        this.Resident = resident;
    }
}
