/*
 * Read-only reply to saving an address: a status and a message only.
 */
package com.example.tadbeerapp.Models.Responses;

/**
 * Response to saving an address.
 */
public class SendAddressResponse
{
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
