/*
 * Keeps, in one process-wide instance made when the class loads, the server address that the host
 * sets; getDomain gives null until setDomain is called.
 */
package com.valnenex.game.sdk;

/**
 * The SDK's singleton. The game gives it the server address.
 */
public class DywSDK {

    private static final DywSDK INSTANCE = new DywSDK();

    private String domain;

    public static DywSDK getInstance() {
        return INSTANCE;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
