package com.app.core.util.bean.property;

/**
 * Settings a class description was built with: whether fields without accessors count as
 * properties.
 */
public class Settings {
    private final boolean includeFields;

    public Settings(final boolean includeFields) {
        this.includeFields = includeFields;
    }

    public boolean isIncludeFields() {
        return includeFields;
    }
}
