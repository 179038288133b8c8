package com.S.v.S.cache;

import com.intellij.openapi.diagnostic.Logger;
import com.plugin.client.logging.Logger2;

import java.util.function.Function;

/** Gives the licence client loggers that write to the application's log. */
final class Bootstrapper implements Function<String, Logger2> {
    @Override
    public Logger2 apply(String name) {
        return new LoggerAdapter(Logger.getInstance(name));
    }
}
