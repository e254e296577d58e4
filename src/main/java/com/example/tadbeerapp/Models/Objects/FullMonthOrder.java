package com.example.tadbeerapp.Models.Objects;

/**
 * Request body of the monthly cleaning order endpoint; no screen builds one.
 */
public class FullMonthOrder
{
}
