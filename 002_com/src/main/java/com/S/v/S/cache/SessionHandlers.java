package com.S.v.S.cache;

import com.app.shared.state.State;

import java.util.Date;

/**
 * The state a check run leaves for its product: whether a valid licence was seen, described by
 * the product code; it starts from the state recorded before (if any).
 */
public final class SessionHandlers {
    private final BaseFeedbackTask task;
    private final State previous;

    public SessionHandlers(BaseFeedbackTask task, State previous) {
        this.task = task;
        this.previous = previous;
    }

    public String getDescription() {
        return task.getContext().getProductCode();
    }

    public State getState() {
        boolean key = !task.collectHandlers(false, null).isEmpty() && task.collectHandlers(true, null).isEmpty();
        return new LicenseState(getDescription(), previous != null ? previous.getSince() : new Date(), key);
    }

    public State getPrevious() {
        return previous;
    }
}
