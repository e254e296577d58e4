/*
 * Callback that hands one selected integer id to a listener.
 */
package com.example.tadbeerapp.Models.Classes;

public interface SubServiceIDInterface {
    void onSetSubServiceIdValue(int id);
}
