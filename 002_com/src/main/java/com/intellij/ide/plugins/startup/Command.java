package com.intellij.ide.plugins.startup;

/** Steps of a licence check run: started, or done. */
public enum Command {
    START,
    DONE
}
