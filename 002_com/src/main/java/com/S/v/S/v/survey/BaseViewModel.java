package com.S.v.S.v.survey;

import com.belrivio.helper.ViewContext;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Plain view model: holds the values by key and tells the observers of a key when its value
 * changes (a new observer of a key that has a value is told that value at once). It belongs to one
 * view context (dialog, settings page, ...).
 */
public abstract class BaseViewModel implements LoginBase {
    private final ViewContext viewContext;
    private final Map<Property<?>, Object> values = new IdentityHashMap<>();
    private final Map<Property<?>, List<Consumer<Object>>> observers = new IdentityHashMap<>();

    protected BaseViewModel(ViewContext viewContext) {
        this.viewContext = viewContext;
    }

    public ViewContext getViewContext() {
        return viewContext;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T getProperty(long key, Property<T> property) {
        return (T) values.get(property);
    }

    @Override
    public void setProperty(long key, Property<?> property, Object value) {
        List<Consumer<Object>> toCall;
        synchronized (this) {
            boolean known = values.containsKey(property);
            Object old = values.put(property, value);
            if (known && Objects.equals(old, value)) {
                return;
            }
            toCall = new ArrayList<>(observers.getOrDefault(property, List.of()));
        }
        for (Consumer<Object> observer : toCall) {
            observer.accept(value);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void observeProperty(long key, Property<?> property, Consumer<?> observer) {
        Object current;
        boolean known;
        synchronized (this) {
            observers.computeIfAbsent(property, p -> new ArrayList<>()).add((Consumer<Object>) observer);
            known = values.containsKey(property);
            current = values.get(property);
        }
        if (known) {
            ((Consumer<Object>) observer).accept(current);
        }
    }
}
