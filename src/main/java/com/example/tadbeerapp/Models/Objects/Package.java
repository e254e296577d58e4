package com.example.tadbeerapp.Models.Objects;

/**
 * A package a company offers, with its price.
 */
public class Package
{
    private int id;
    private String title;
    private String price;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
