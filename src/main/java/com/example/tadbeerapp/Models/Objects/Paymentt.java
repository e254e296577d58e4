package com.example.tadbeerapp.Models.Objects;

/**
 * A payment method; display is 1 when it should be offered.
 */
public class Paymentt
{
    private int id;
    private String name;
    private int display;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDisplay() {
        return display;
    }
}
