package com.S.v.S.v.survey;

/** Holder of the login credentials (user and token) of a product's login page. */
public interface Credentials<T> extends ValueHolder<T> {
}
