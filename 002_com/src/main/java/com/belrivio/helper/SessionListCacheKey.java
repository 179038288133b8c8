package com.belrivio.helper;

import com.S.v.S.v.survey.Container;

/** Argument of the accounts-list lookup: the login-aware model whose sessions are listed. */
final class SessionListCacheKey {
    final Container model;
    final long key;

    SessionListCacheKey(Container model, long key) {
        this.model = model;
        this.key = key;
    }
}
