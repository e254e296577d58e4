/*
 * Callback that reports an id with a company service id string, a model name and a company type
 * id.
 */
package com.example.tadbeerapp.Models.Classes;

public interface SubSubServiceIDInterface {

    void onSetSubSubServiceIdValue(int id,String companyServiceId);
    void onSetSubSubServiceModelName(String name);

    void onSetSubSubServicecCompanyTypeValue(int companyTypeId);
}
