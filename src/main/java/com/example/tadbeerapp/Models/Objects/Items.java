package com.example.tadbeerapp.Models.Objects;

/**
 * A look-up entry (region, building type, car size, ...) with its id and display name.
 */
public class Items
{
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
