package com.S.v.S.v.survey;

/** The account shown on the login page: name and e-mail. */
public final class AccountInfo {
    private final String name;
    private final String email;

    public AccountInfo(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
