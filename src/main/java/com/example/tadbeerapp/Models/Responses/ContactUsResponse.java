/*
 * Read-only reply holder; getContactUs exposes the contact_us field and returns the nested
 * ContactUs object itself.
 */
package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.ContactUs;

/**
 * Response carrying the contact details.
 */
public class ContactUsResponse
{
    private String status;
    private ContactUs contact_us;

    public String getStatus() {
        return status;
    }

    public ContactUs getContactUs() {
        return contact_us;
    }
}
