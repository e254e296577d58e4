/*
 * Read-only logout reply with a status and a message, and no other fields.
 */
package com.example.tadbeerapp.Models.Responses;

/**
 * Response to logging out.
 */
public class LogoutResponse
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
