/*
 * Builds a Channel for a resolve call. The incoming key is XOR-split into per-step keys, and an
 * Envelope is filled through a reflectively found add method with tickets, values read from this
 * object and a new StreamHandler; the Channel then wraps that Envelope. Every field and method is
 * reached through CodeWithMeReflection with a numeric id plus the same key. The call also shares
 * flag state: it reads Keys.getFlags() and may write CodeWithMeGuestBundle flags, which
 * StreamHandler.resolve reads back.
 */
package com.jetbrains.thinclient.guest;

import com.jetbrains.bootstrap.core.protocol.wire.data.model.ConnectionInfo;
import com.jetbrains.bootstrap.core.protocol.wire.frame.Channel;
import com.jetbrains.bootstrap.core.protocol.wire.frame.Envelope;
import com.jetbrains.bootstrap.core.protocol.wire.frame.RemoteBase;
import com.jetbrains.bootstrap.core.protocol.wire.frame.Response;
import com.jetbrains.bootstrap.core.protocol.wire.frame.Ticket;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.thinclient.CodeWithMeGuestBundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class SessionBuilder extends RemoteBase implements Resolver {

    /**
     * Filled once in the static block from a reflectively found static method called with 1L; a
     * failure there is rethrown and the class fails to initialize.
     */
    private static final BigInteger defaultValue;
    private SessionState sessionState;
    private ConnectionInfo connectionInfo;
    private RemoteEntityProxy remoteRef;
    private BigInteger modulus;
    private BigInteger exponent;
    private byte[] keyBytes;

    static {
        try {
            long key = 129090170697217L;
            Object[] params = CodeWithMeReflection.args(1L);
            Method method = CodeWithMeReflection.method(-5423280320725891193L, key);
            BigInteger value;
            try {
                value = (BigInteger) method.invoke(null, params);
            } catch (InvocationTargetException e) {
                // Unwraps reflection's wrapper so the invoked method's own exception reaches the
                // outer catch.
                throw e.getTargetException();
            }
            defaultValue = value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SessionBuilder() {
        super();
    }

    @Override
    public Response resolve(long key) {
        try {
            // Each step gets its own key by XOR with a fixed constant; the envelope, add and
            // channel constants match those in StreamHandler.resolve.
            long envelopeKey = key ^ 0x19fbf01f6ee0L;
            long ticketKey = key ^ 0x582de2205496L;
            // The ticket key is split into its high 32 bits and its zero-extended low 32 bits,
            // e.g. 0x1_8000_0000 gives high 1 and low 2147483648, not a negative value.
            int ticketHigh = (int) (ticketKey >>> 32);
            long ticketLow = ticketKey << 32 >>> 32;
            long addKey = key ^ 0x4229f865c607L;
            // Split the same way; the StreamHandler constructor joins the two halves back into the
            // full key.
            long handlerKey = key ^ 0x44ef3f7c152aL;
            int handlerHigh = (int) (handlerKey >>> 32);
            long handlerLow = handlerKey << 32 >>> 32;
            long channelKey = key ^ 0x1c753f9883ddL;
            Envelope envelope = new Envelope(6, envelopeKey);
            // First entry: a Ticket built from a static BigInteger field and the split ticket key.
            Object[] params = CodeWithMeReflection.args(addKey, new Ticket((BigInteger) CodeWithMeReflection.field(6359147584974117366L, key).get(null), ticketHigh, ticketLow));
            Method add = CodeWithMeReflection.method(6359622863243114263L, key);
            try {
                add.invoke(envelope, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            params = CodeWithMeReflection.args(addKey, CodeWithMeReflection.field(6359213799592823798L, key).get(this));
            add = CodeWithMeReflection.method(6359622863243114263L, key);
            try {
                add.invoke(envelope, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Third entry: a new StreamHandler given the ConnectionInfo and byte array read from
            // this instance; an exception from its constructor ends this resolve.
            params = CodeWithMeReflection.args(addKey,
                    new StreamHandler(handlerHigh, handlerLow, (ConnectionInfo) CodeWithMeReflection.field(6359226003711968008L, key).get(this),
                    (byte[]) CodeWithMeReflection.field(6359324264176326326L, key).get(this)));
            add = CodeWithMeReflection.method(6359622863243114263L, key);
            try {
                add.invoke(envelope, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Read once and used twice below: to gate the extra ticket and to choose what goes
            // into the bundle flags.
            int[] flags = Keys.getFlags();
            params = CodeWithMeReflection.args(addKey, CodeWithMeReflection.field(6359969556468022195L, key).get(this));
            add = CodeWithMeReflection.method(6359622863243114263L, key);
            try {
                add.invoke(envelope, params);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Optional tickets are only added for non-negative keys
            if (key >= 0L) {
                Ticket ticket = new Ticket((BigInteger) CodeWithMeReflection.field(6360028751333459079L, key).get(this), ticketHigh, ticketLow);
                params = CodeWithMeReflection.args(addKey, ticket);
                add = CodeWithMeReflection.method(6359622863243114263L, key);
                try {
                    add.invoke(envelope, params);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The extra ticket is added only when Keys has no flags and its BigInteger field
                // is non-null; the field is read once to test and again to build the Ticket.
                if (flags == null && (BigInteger) CodeWithMeReflection.field(6360082626894066963L, key).get(this) != null) {
                    ticket = new Ticket((BigInteger) CodeWithMeReflection.field(6360082626894066963L, key).get(this), ticketHigh, ticketLow);
                    params = CodeWithMeReflection.args(addKey, ticket);
                    add = CodeWithMeReflection.method(6359622863243114263L, key);
                    try {
                        add.invoke(envelope, params);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            Channel channel = new Channel(envelope, channelKey);
            // With a non-negative key and no flags the bundle flags stay untouched; a non-negative
            // key with flags stores a fresh zeroed int[5]; a negative key copies the Keys flags,
            // possibly null, into the bundle.
            int[] bundleFlags = flags;
            if (key >= 0L) {
                if (bundleFlags == null) {
                    return channel;
                }
                bundleFlags = new int[5];
            }
            CodeWithMeGuestBundle.setFlags(bundleFlags);
            return channel;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the throwable unchanged, letting checked exceptions leave resolve and the static
     * block without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
