package com.S.v.S.v.survey;

import com.intellij.openapi.util.Pair;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A view model of the login and licensing dialogs: a set of observable values named by Property
 * keys. The numeric key arguments are the callers' lookup keys and do not change the result.
 * Observers are called at once with the current value (when the property has one) and again on
 * each change to another value; derived values follow their sources.
 */
public interface LoginBase {
    <T> T getProperty(long key, Property<T> property);

    void setProperty(long key, Property<?> property, Object value);

    void observeProperty(long key, Property<?> property, Consumer<?> observer);

    default <T> T get(long key, Property<T> property) {
        return getProperty(key, property);
    }

    default <T> T getValue(long key, Property<T> property) {
        return getProperty(key, property);
    }

    default void putProperty(long key, Property<?> property, Object value) {
        setProperty(key, property, value);
    }

    default void put(long key, Property<?> property, Object value) {
        setProperty(key, property, value);
    }

    /** Observes the property, like observeProperty. */
    default void put(long key, Property<?> property, Consumer<?> observer) {
        observeProperty(key, property, observer);
    }

    default void setValue(long key, Property<?> property, Object value) {
        setProperty(key, property, value);
    }

    default void deliver(long key, Property<?> property, Object value) {
        setProperty(key, property, value);
    }

    default void bind(long key, Property<?> property, Object value) {
        setProperty(key, property, value);
    }

    default void assignProperty(Property<?> property, Object value, long keyHigh, char keyLow) {
        setProperty(keyHigh, property, value);
    }

    default void setInitialValue(Property<?> property, Object value, long keyHigh, char keyLow) {
        setProperty(keyHigh, property, value);
    }

    default void updateValue(Property<?> property, Object value, long keyHigh, char keyLow) {
        setProperty(keyHigh, property, value);
    }

    default void observe(long key, Property<?> property, Consumer<?> observer) {
        observeProperty(key, property, observer);
    }

    default void register(long key, Property<?> property, Consumer<?> observer) {
        observeProperty(key, property, observer);
    }

    default void bind(long key, Property<?> property, Consumer<?> observer) {
        observeProperty(key, property, observer);
    }

    /** Calls the observer with the pair of both values whenever either changes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void bind(Property<?> first, Property<?> second, Consumer<?> pairObserver, long keyHigh, char keyLow) {
        Consumer observer = pairObserver;
        Consumer<Object> onChange = ignored -> observer.accept(Pair.create(getProperty(keyHigh, first), getProperty(keyHigh, second)));
        observeProperty(keyHigh, first, onChange);
        observeProperty(keyHigh, second, onChange);
    }

    /** Observes both properties as a pair, like bind. */
    default void observe(Property<?> first, Property<?> second, Consumer<?> pairObserver, long keyHigh, char keyLow) {
        bind(first, second, pairObserver, keyHigh, keyLow);
    }

    /** Sets the property, like setProperty. */
    default void set(long key, Property<?> property, Object value) {
        setProperty(key, property, value);
    }

    /** Keeps target equal to function(source). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void deriveProperty(long key, Property<?> target, Property<?> source, Function<?, ?> function) {
        Function f = function;
        observeProperty(key, source, (Consumer<Object>) value -> setProperty(key, target, f.apply(value)));
    }

    default void compute(long key, Property<?> target, Property<?> source, Function<?, ?> function) {
        deriveProperty(key, target, source, function);
    }

    /** Keeps target equal to function(first, second). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void combineProperties(Property<?> target, long key, Property<?> first, Property<?> second, BiFunction<?, ?, ?> function) {
        BiFunction f = function;
        Consumer<Object> onChange = ignored -> setProperty(key, target, f.apply(getProperty(key, first), getProperty(key, second)));
        observeProperty(key, first, onChange);
        observeProperty(key, second, onChange);
    }

    default void bindProperty(Property<?> target, long key, Property<?> first, Property<?> second, BiFunction<?, ?, ?> function) {
        combineProperties(target, key, first, second, function);
    }
}
