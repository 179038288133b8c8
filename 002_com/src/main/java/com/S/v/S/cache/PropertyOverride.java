package com.S.v.S.cache;

class PropertyOverride implements PropertyFilter {
    final ObjectMatcher propNameMatcher;
    final String defaultValue;
    String currentValue;

    PropertyOverride(String defaultValue, ObjectMatcher propNameMatcher) {
        this.defaultValue = defaultValue;
        this.propNameMatcher = propNameMatcher;
        currentValue = this.defaultValue;
    }

    @Override
    public boolean accept0(String name, String value) {
        int[] flags = RuntimeFlags.getFlags();
        if (name == null) {
            return true;
        }
        boolean matches = propNameMatcher.matches0(name);
        if (flags != null) {
            return matches;
        }
        if (!matches) {
            return true;
        }
        // A matching property takes over the value
        this.currentValue = value;
        return false;
    }

    @Override
    public boolean reject0(String name){
        return false;
    }

    @Override
    public boolean isNull(String name) {
        return name == null;
    }
}
