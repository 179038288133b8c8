package com.jetbrains.v.v;

/** A login provider offered on the login page (e.g. an identity service): id, name and icons. */
public final class s {
    private final String id;
    private final String name;
    private final String iconUrl;
    private final String darkIconUrl;

    public s(String id, String name, String iconUrl, String darkIconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.darkIconUrl = darkIconUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDarkIconUrl() {
        return darkIconUrl;
    }
}
