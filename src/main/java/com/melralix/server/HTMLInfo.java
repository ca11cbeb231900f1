/*
 * Holds request fields for a page load; every string but POSTData starts empty, and POSTData
 * starts null.
 */
package com.melralix.server;

public class HTMLInfo {
    public String strURL;

    public String POSTData;

    public String TargetFrameName;

    public String Headers;

    public HTMLInfo() {
        strURL = "";
        TargetFrameName = "";
        Headers = "";
    }
}
