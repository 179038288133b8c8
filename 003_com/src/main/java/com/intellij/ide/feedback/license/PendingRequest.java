package com.intellij.ide.feedback.license;

/** A request to the cloud settings service that has been sent and whose answer can be awaited. */
public interface PendingRequest {
}
