/*
 * Callback that passes a chosen address's id and its parts to a listener.
 */
package com.example.tadbeerapp.Models.Classes;

public interface AddressIDInterface {
    void onSetId(int id);
    void onSetBlock(String block);
    void onSetRegion(String region);
    void onSetRoad(String street);
    void onSetBuilding(String building_number);
}
