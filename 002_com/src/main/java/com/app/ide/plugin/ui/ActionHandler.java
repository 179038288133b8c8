package com.app.ide.plugin.ui;

/** Opens the licensing UI for a data source. */
public interface ActionHandler {
    void handle(long key, DataSource dataSource);
}
