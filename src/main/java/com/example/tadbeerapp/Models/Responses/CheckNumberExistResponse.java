package com.example.tadbeerapp.Models.Responses;

/**
 * Response to the forgotten-password phone number check.
 */
public class CheckNumberExistResponse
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
