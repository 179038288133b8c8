package com.S.v.S.cache;

import com.intellij.openapi.diagnostic.Logger;

import com.plugin.client.logging.Logger2;

class LoggerAdapter implements Logger2 {
    private final Logger logger;

    LoggerAdapter(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void info(String message) {
        logger.info(message);
    }

    @Override
    public boolean isEnabled() {
        return logger.isDebugEnabled();
    }

    @Override
    public void logException(Throwable exception) {
        logger.debug(exception);
    }
}
