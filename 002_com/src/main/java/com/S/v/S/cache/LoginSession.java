package com.S.v.S.cache;

/** The account session the licence was obtained with: user name and whether it is still valid. */
public class LoginSession {
    private final String userName;
    private volatile boolean active;

    public LoginSession(String userName, boolean active) {
        this.userName = userName;
        this.active = active;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isActive() {
        return active;
    }

    public void end() {
        active = false;
    }
}
