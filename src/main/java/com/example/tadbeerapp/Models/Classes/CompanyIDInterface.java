/*
 * Callback that receives a chosen company's integer id and its image string.
 */
package com.example.tadbeerapp.Models.Classes;

public interface CompanyIDInterface {
    void onSetCompanyIdValue(int id);
    void onSetCompanyImage(String image);
}
