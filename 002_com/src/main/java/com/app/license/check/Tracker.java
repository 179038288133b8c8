package com.app.license.check;

import java.util.List;

/** Records what the licence checks of a product sent and got, newest last. */
public interface Tracker {
    void record(String event);

    List<String> getEvents();
}
