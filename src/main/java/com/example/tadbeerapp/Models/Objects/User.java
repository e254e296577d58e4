/*
 * Value object for the account, built either with the no-argument constructor and setters or with
 * the six-argument constructor. In the tests, loggedIn fills only phone and password on a bare
 * instance to form the login body. Serializable lets a User travel as an Intent extra, and since
 * every field is a String or an int, default serialization covers them all. status can be read but
 * has no setter, while device_type and token can be set but not read back here.
 */
package com.example.tadbeerapp.Models.Objects;

import java.io.Serializable;

/**
 * The signed-in user; sent as the body of the auth and profile requests and passed between screens
 * in Intents.
 */
public class User implements Serializable
{
    private String name;
    private String email;
    private String phone;
    private String password;
    private int type;
    private int status;
    private String device_type;
    private String token;

    public User() {
    }

    /**
     * Leaves device_type and token null, since this constructor takes neither.
     */
    public User(String name, String email, String phone, String password, int type, int status) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.type = type;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
