package com.S.v.S.v.survey;

/**
 * Data binding for session-related flags and options.
 */
public interface SessionFlags extends LoginBase {
    Property<Boolean> rememberEnabled = new Property<>();

    /**
     * Key is passed through by the caller.
     */
    void setRemembered(long cachedKey);

    void setAutoLogin(long cachedKey);
}
