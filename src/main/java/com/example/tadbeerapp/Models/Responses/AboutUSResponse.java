/*
 * Read-only reply holder; getAboutUs exposes the about_us field under a camel-case name and
 * returns the nested PageContent.
 */
package com.example.tadbeerapp.Models.Responses;

import com.example.tadbeerapp.Models.Objects.PageContent;

/**
 * Response carrying the about-us text.
 */
public class AboutUSResponse
{
    private String status;
    private PageContent about_us;

    public String getStatus() {
        return status;
    }

    public PageContent getAboutUs() {
        return about_us;
    }
}
