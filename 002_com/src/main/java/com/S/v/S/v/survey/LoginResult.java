package com.S.v.S.v.survey;

/** Handle of a login subscription; dispose ends it. */
@FunctionalInterface
public interface LoginResult {
    void dispose();
}
