/*
 * Read-only reply to a profile update, holding only a status and a message.
 */
package com.example.tadbeerapp.Models.Responses;

/**
 * Response to a profile update.
 */
public class UpdateProfileResponse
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
