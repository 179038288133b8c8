package com.belrivio.helper;

import com.intellij.openapi.application.Application;

/**
 * Action waiting for the application: run once it is ready; onFailure is called instead when the
 * application was disposed first (nothing to do by default).
 */
public interface ApplicationListener {
    void onApplicationReady(Application application);

    default void onFailure() {
    }
}
