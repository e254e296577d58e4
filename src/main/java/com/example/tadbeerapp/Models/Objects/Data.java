/*
 * Pairs a User object with a token string, each set and read on its own with no checks between
 * them.
 */
package com.example.tadbeerapp.Models.Objects;

public class Data {
    private User user;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
