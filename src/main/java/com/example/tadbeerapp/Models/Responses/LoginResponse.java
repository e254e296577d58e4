package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.Data;

/**
 * Response to register and login: the user and their token in data.
 */
public class LoginResponse
{
    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
