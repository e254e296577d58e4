package com.example.tadbeerapp.Models.Objects;

/**
 * A text page from the server, such as about us or the terms and conditions.
 */
public class PageContent
{
    private String content;

    public String getContent() {
        return content;
    }
}
