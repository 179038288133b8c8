/*
 * Container contract for session handling: shared keys for the session list, retry count and
 * keep-alive flag, plus methods to start, verify, query and asynchronously end a session.
 */
package com.S.v.S.v.survey;

import java.util.List;
import java.util.concurrent.CompletionStage;

/**
 * Controller managing sessions and providing login UI binding.
 */
public interface SessionController extends Container {
    Property<List<SessionInfo>> sessionList = new Property<>();
    Property<Integer> retryCount = new Property<>();
    Property<Boolean> keepAlive = new Property<>();

    CompletionStage<Void> logoutAsync();

    void startSession(String methodArg, boolean option3, long cachedSession);

    boolean verifySession(String methodArg, long cachedSession);

    boolean isActive();
}
