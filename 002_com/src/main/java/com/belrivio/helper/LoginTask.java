package com.belrivio.helper;

import com.app.task.EventBus;

/** Argument of the accounts-list lookup: the login controller whose accounts are listed. */
final class LoginTask {
    final EventBus controller;
    final long key;

    LoginTask(EventBus controller, long key) {
        this.controller = controller;
        this.key = key;
    }
}
