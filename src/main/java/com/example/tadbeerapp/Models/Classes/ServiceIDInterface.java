/*
 * Callback that hands a selected service's integer id to a listener.
 */
package com.example.tadbeerapp.Models.Classes;

public interface ServiceIDInterface {
    void onSetServiceIdValue(int id);
}
