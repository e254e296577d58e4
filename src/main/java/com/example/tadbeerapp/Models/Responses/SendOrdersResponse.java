package com.example.tadbeerapp.Models.Responses;

/**
 * Response to placing, cancelling or paying an order, and to the phone and password checks.
 */
public class SendOrdersResponse
{
    private String status;
    private String message;
    private String order_id;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_id() {
        return order_id;
    }
}
