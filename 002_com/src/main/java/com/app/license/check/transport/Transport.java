package com.app.license.check.transport;

/** Carries a licence-check request to the service and returns its answer (null when unreachable). */
public interface Transport {
    String send(String endpoint, String request);
}
