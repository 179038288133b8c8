package com.app.shared.state;

import java.util.Date;

/** State of a licence check as recorded for a product: when it was reached and its description. */
public class State {
    private final String description;
    private final Date since;

    public State(String description, Date since) {
        this.description = description;
        this.since = since;
    }

    public String getDescription() {
        return description;
    }

    public Date getSince() {
        return since;
    }
}
