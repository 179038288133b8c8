package com.app.core.util.bean.property;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collects the field, accessors and aliases of one property, then builds the Property.
 */
public final class PropertyBuilder {
    private final String name;
    private Field field;
    private Method readMethod;
    private Method writeMethod;
    private Method extraMethod;
    private final List<String> aliases = new ArrayList<>();

    public PropertyBuilder(final String name) {
        this.name = name;
    }

    public PropertyBuilder field(final Field field) {
        this.field = field;
        return this;
    }

    public PropertyBuilder readMethod(final Method method) {
        this.readMethod = method;
        return this;
    }

    public PropertyBuilder writeMethod(final Method method) {
        this.writeMethod = method;
        return this;
    }

    public PropertyBuilder extraMethod(final Method method) {
        this.extraMethod = method;
        return this;
    }

    public PropertyBuilder alias(final String alias) {
        this.aliases.add(alias);
        return this;
    }

    public Property build() {
        final Collection<String> aliasCopy = aliases.isEmpty() ? null : new ArrayList<>(aliases);
        return new Property(name, field, readMethod, writeMethod, extraMethod, aliasCopy);
    }
}
