package com.app.license.check;

/** One exchange of a licence check with the licence service (a feedback or check request). */
public interface Session {
    /** Sends the request; true when the service accepted it. */
    boolean send();
}
