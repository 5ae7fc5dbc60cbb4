/*
 * Builds the brand and model part of a request address.
 */
package com.valnenex.sdk.net.model;

import android.os.Build;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PhoneModel {

    /**
     * The phone's brand and model as address parameters, each with its own leading '&'.
     */
    public static String getBase() {
        // Encoding stops a space or '&' from breaking the query: a model "A B" is sent as "A+B".
        return "&brand=" + URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8)
                + "&model=" + URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8);
    }
}
