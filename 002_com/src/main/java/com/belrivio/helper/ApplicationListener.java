package com.belrivio.helper;

import com.intellij.openapi.application.Application;

/** Action waiting for the application: run when it is ready, or told it failed (disposed first). */
public interface ApplicationListener {
    void onApplicationReady(Application application);

    void onFailure();
}
