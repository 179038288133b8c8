/*
 * Callback with a single no-argument invoke method, usable as a lambda.
 */
package com.S.v.S.v.survey;

public interface ActionCallback {
    void invoke();
}
