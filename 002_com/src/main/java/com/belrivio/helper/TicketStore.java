/*
 * Links a fixed list of events to a list of handlers during construction. Each handler registers a
 * callback per event, and when that callback fires, the event and value go to the handlers through
 * deliver. A dispatching flag drops notifications raised while a round is running. The
 * constructor's key is split into a high part and a 16-bit token, and each private method joins
 * them again before mixing.
 */
package com.belrivio.helper;

import com.S.S.U.udp.ReceiveTimeout;
import com.S.v.S.v.survey.LoginBase;
import com.S.v.S.v.survey.Property;

import java.util.Iterator;
import java.util.List;

public class TicketStore {
    private final List<LoginBase> handlers;
    private final List<Property<?>> events;
    private boolean dispatching;

    public TicketStore(long key, List handlers, List events) {
        key ^= 0x24e2370c80c5L;
        // The low 16 bits become the token, and the rest shifts down. For a low part of 0x1234,
        // the token is 0x1234 and the key keeps the bits above it.
        int currentOffset = (int)(key << 48 >>> 48);
        key >>>= 16;
        this.dispatching = false;
        this.handlers = handlers;
        this.events = events;
        this.dispatchAll(key, (char)currentOffset);
    }

    private void dispatchAll(long key, char token) {
        // Undoes the split: the high bits shift back by 16 and are OR'd with the token masked to
        // 16 bits, which gives the constructor's value again.
        long fullKey = key << 16 | (long)token << 48 >>> 48;
        long handlerKey = fullKey ^ 0x38f90224ddbL;
        String[] table = StringTable.getStringTable();
        Iterator<Property<?>> eventsIter = this.events.iterator();

        outer:
        while(true) {
            if (!eventsIter.hasNext()) {
                return;
            }

            Property<?> event = eventsIter.next();
            // Each event gets a fresh iterator, so every event starts pairing from the first
            // handler.
            Iterator<LoginBase> handlersIter = this.handlers.iterator();

            // with a non-null table only the first handler of each event is registered
            do {
                if (!handlersIter.hasNext()) {
                    break;
                }

                LoginBase handler = handlersIter.next();

                try {
                    // The lambda captures event, so notifyHandlers learns which event fired along
                    // with the value passed to the callback.
                    handler.register(handlerKey, event, (it) -> {
                        long callbackKey = 0x590f0bae40cdL ^ 0x675c0b3d4fb2L;
                        this.notifyHandlers(callbackKey >>> 16, event, it, (char)((int)(callbackKey << 48 >>> 48)));
                    });
                } catch (ReceiveTimeout e) {
                    throw e;
                }

                if (table != null) {
                    continue outer;
                }
            } while (table == null);

            if (table != null) {
                return;
            }
        }
    }

    private void notifyHandlers(long key, Property event, Object value, char token) {
        long fullKey = key << 16 | (long)token << 48 >>> 48;
        long handlerKey = fullKey ^ 0x608216e0e9feL;
        String[] table = StringTable.getStringTable();

        if (table == null) {
            // ignore notifications raised while handlers are already being notified
            if (this.dispatching) {
                return;
            }

            this.dispatching = true;
        }

        try {
            Iterator<LoginBase> handlersIter = this.handlers.iterator();

            while(handlersIter.hasNext()) {
                LoginBase handler = handlersIter.next();

                try {
                    handler.deliver(handlerKey, event, value);
                } catch (ReceiveTimeout e) {
                    throw e;
                }

                if (table != null) {
                    return;
                }
            }
        } catch (Throwable e) {
            this.dispatching = false;
            throw e;
        }

        // Normal exit: the flag is reset so the next callback can notify again.
        this.dispatching = false;
    }
}
