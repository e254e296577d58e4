/*
 * Callback through which WindowAdapter reports the checked row's id, or 0 when no row is checked.
 */
package com.example.tadbeerapp.Models.Classes;

public interface WindowIDInterface {
    void onSetWindowIdValue(int id);
}
