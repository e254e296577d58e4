/*
 * Read-only reply holder; getTermsAndConditions exposes the terms_and_conditions field under a
 * camel-case name and returns its PageContent.
 */
package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.PageContent;

/**
 * Response carrying the terms and conditions text.
 */
public class TermsAndConditionsResponse
{
    private String status;
    private PageContent terms_and_conditions;

    public String getStatus() {
        return status;
    }

    public PageContent getTermsAndConditions() {
        return terms_and_conditions;
    }
}
