/*
 * Holds a ConnectionInfo and a byte array for one stream and turns them into a Channel on resolve.
 * The constructor rebuilds a 64-bit key from two halves, derives per-step keys by XOR, stores the
 * connection info and a byte array returned by a static call on the given data, then runs a
 * reflectively found instance method with its own key. resolve runs a check, on success adds two
 * encoded DataEntry values to an Envelope, then a Frame2 of the stored bytes, and wraps the
 * Envelope in a Channel. Flags flow opposite to SessionBuilder: resolve reads
 * CodeWithMeGuestBundle flags and writes Keys flags.
 */
package com.jetbrains.thinclient.guest;

import com.jetbrains.bootstrap.core.protocol.wire.data.model.ConnectionInfo;
import com.jetbrains.bootstrap.core.protocol.wire.data.model.DataEntry;
import com.jetbrains.bootstrap.core.protocol.wire.frame.Certificate2;
import com.jetbrains.bootstrap.core.protocol.wire.frame.Channel;
import com.jetbrains.bootstrap.core.protocol.wire.frame.Envelope;
import com.jetbrains.bootstrap.core.protocol.wire.frame.Frame2;
import com.jetbrains.bootstrap.core.protocol.wire.frame.RemoteBase;
import com.jetbrains.bootstrap.core.protocol.wire.frame.Response;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.thinclient.CodeWithMeGuestBundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StreamHandler extends RemoteBase implements Resolver {

    private ConnectionInfo connectionInfo;
    private byte[] payload;
    private Certificate2 frameSink;
    /**
     * Set once by the static block and used as the message of both IllegalArgumentExceptions
     * thrown by initFields.
     */
    private static final String lookupKey;

    static {
        // XOR-decodes the message used when field initialization is rejected
        char[] chars = "".toCharArray();
        // The loop alternates two states: with decodeNext set it XORs the character at index with
        // 48 ^ mask and advances; otherwise it stops once index reaches length or sets decodeNext
        // for the next character.
        int length = chars.length;
        int index = 0;
        boolean decodeNext = length <= 1;
        while (true) {
            if (decodeNext) {
                int mask;
                // The mask cycles with period 7, e.g. index 9 gives 9 % 7 = 2, mask 54, so that
                // character is XORed with 48 ^ 54 = 6.
                switch (index % 7) {
                    case 0:
                        mask = 95;
                        break;
                    case 1:
                        mask = 68;
                        break;
                    case 2:
                        mask = 54;
                        break;
                    case 3:
                        mask = 36;
                        break;
                    case 4:
                        mask = 111;
                        break;
                    case 5:
                        mask = 60;
                        break;
                    default:
                        mask = 4;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (48 ^ mask));
                index++;
                decodeNext = false;
                continue;
            }
            if (length <= index) {
                lookupKey = new String(chars).intern();
                break;
            }
            decodeNext = true;
        }
    }

    public StreamHandler(int keyHigh, long keyLow, ConnectionInfo connectionInfo, byte[] data) throws Throwable {
        super();
        // Rejoins the halves: the high int moves into the top 32 bits and only the low 32 bits of
        // keyLow are kept, so stray upper bits in keyLow cannot change the high part.
        long key = (long) keyHigh << 32 | keyLow << 32 >>> 32;
        long storeKey = key ^ 0x2c52288ef02cL;
        long initKey = key ^ 0x2bfb68bf492L;
        // One field is cleared and one set to the given ConnectionInfo before the stored bytes are
        // derived.
        CodeWithMeReflection.field(5556978381674355083L, key).set(this, null);
        CodeWithMeReflection.field(5556920331478916930L, key).set(this, connectionInfo);
        // The byte array kept is whatever the static call on data and storeKey returns; a failure
        // inside it is rethrown as is.
        Object[] params = CodeWithMeReflection.args(data, storeKey);
        Method method = CodeWithMeReflection.method(5555506927103591552L, key);
        byte[] stored;
        try {
            stored = (byte[]) method.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        CodeWithMeReflection.field(5557140609067392615L, key).set(this, stored);
        Object[] initParams = CodeWithMeReflection.args(initKey);
        // Runs last, after the fields above are set, with initKey; its exception leaves the
        // constructor and so also SessionBuilder.resolve.
        Method init = CodeWithMeReflection.method(5556828572420217817L, key);
        try {
            init.invoke(this, initParams);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    /**
     * Chooses which static value goes into one field, based on a boolean check of another field
     * with checkKey. With no Keys flags, acceptance stores the first value and returns, and
     * rejection with a positive key retries through a fallback check with fallbackKey. A final
     * false throws IllegalArgumentException(lookupKey); a final true stores a second static value.
     */
    private void initFields(long key) throws Throwable {
        long checkKey = key ^ 0x3d3eb58518acL;
        long fallbackKey = key ^ 0x2818e5a6b10aL;
        int[] flags = Keys.getFlags();
        Object[] params = CodeWithMeReflection.args(checkKey, CodeWithMeReflection.field(-5076639634910762032L, key).get(this));
        Method check = CodeWithMeReflection.method(-5075669942996151091L, key);
        boolean accepted;
        try {
            accepted = (Boolean) check.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        if (flags == null) {
            if (accepted) {
                Object value = CodeWithMeReflection.field(-5076513431647171192L, key).get(null);
                CodeWithMeReflection.field(-5076584983025259239L, key).set(this, value);
                return;
            }
            // Non-positive keys skip the fallback and leave the field null instead of throwing.
            if (key <= 0L) {
                CodeWithMeReflection.field(-5076584983025259239L, key).set(this, null);
                return;
            }
            Object[] fallbackParams = CodeWithMeReflection.args(CodeWithMeReflection.field(-5076639634910762032L, key).get(this), fallbackKey);
            Method fallback = CodeWithMeReflection.method(-5075981517031213094L, key);
            try {
                accepted = (Boolean) fallback.invoke(null, fallbackParams);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
        if (!accepted) {
            throw new IllegalArgumentException(lookupKey);
        }
        Object value = CodeWithMeReflection.field(-5075727656357544981L, key).get(null);
        CodeWithMeReflection.field(-5076584983025259239L, key).set(this, value);
        // When Keys flags are set no branch above returns, so the method ends by throwing after
        // storing the value.
        if (flags == null) {
            return;
        }
        throw new IllegalArgumentException(lookupKey);
    }

    /**
     * Builds an Envelope created with 3 and envelopeKey, fills it per the check result and stored
     * bytes, and returns it wrapped in a Channel.
     */
    @Override
    public Response resolve(long key) {
        try {
            long envelopeKey = key ^ 0x19fbf01f6ee0L;
            long checkKey = key ^ 0xb6d84850078L;
            long primaryKey = key ^ 0x5f0e351590beL;
            long wrapperKey = key ^ 0x1e8f84394d23L;
            // XOR with zero leaves the key unchanged, so the encode calls receive the incoming key
            // itself.
            long encodeKey = key ^ 0L;
            long addKey = key ^ 0x4229f865c607L;
            long secondaryKey = key ^ 0x6322da451872L;
            // Split into high int and zero-extended low 32 bits, passed as two arguments to the
            // secondary lookup.
            int secondaryHigh = (int) (secondaryKey >>> 32);
            long secondaryLow = secondaryKey << 32 >>> 32;
            long frameKey = key ^ 0x64d4f0fb6000L;
            long channelKey = key ^ 0x1c753f9883ddL;
            int[] flags = Keys.getFlags();
            Envelope envelope = new Envelope(3, envelopeKey);
            // The check is an instance method called on an object held in a field of this, with a
            // static field value and checkKey.
            Object checker = CodeWithMeReflection.field(6355738553779326113L, key).get(this);
            Object[] checkParams = CodeWithMeReflection.args(CodeWithMeReflection.field(6355950984364829744L, key).get(null), checkKey);
            Method check = CodeWithMeReflection.method(6356007850415111516L, key);
            boolean matches;
            try {
                matches = (Boolean) check.invoke(checker, checkParams);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object source = this;
            // The payload field is only read unless a failed check meets a non-positive key
            lookup:
            {
                // Only without Keys flags does a failed check get a second try, against a
                // different static field; with flags the first result stands.
                if (flags == null && !matches) {
                    if (key <= 0L) {
                        break lookup;
                    }
                    checker = CodeWithMeReflection.field(6355738553779326113L, key).get(this);
                    checkParams = CodeWithMeReflection.args(CodeWithMeReflection.field(6356587634128149075L, key).get(null), checkKey);
                    check = CodeWithMeReflection.method(6356007850415111516L, key);
                    try {
                        matches = (Boolean) check.invoke(checker, checkParams);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // On a match, two DataEntry values come from the same owner field, each wrapped in
                // an EntryWrapper with wrapperKey, encoded with encodeKey and added to the
                // envelope, primary before secondary.
                if (matches) {
                    Object owner = CodeWithMeReflection.field(6355812136740866664L, key).get(this);
                    Object[] primaryParams = CodeWithMeReflection.args(primaryKey);
                    Method primaryLookup = CodeWithMeReflection.method(6371369541448233321L, key);
                    DataEntry primary;
                    try {
                        primary = (DataEntry) primaryLookup.invoke(owner, primaryParams);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    EntryWrapper primaryWrapper = new EntryWrapper(primary, wrapperKey);
                    Object[] encodeParams = CodeWithMeReflection.args(encodeKey);
                    Method encode = CodeWithMeReflection.method(6356631269629024256L, key);
                    Object encoded;
                    try {
                        encoded = encode.invoke(primaryWrapper, encodeParams);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] addParams = CodeWithMeReflection.args(addKey, encoded);
                    Method add = CodeWithMeReflection.method(6359622863243114263L, key);
                    try {
                        add.invoke(envelope, addParams);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    owner = CodeWithMeReflection.field(6355812136740866664L, key).get(this);
                    Object[] secondaryParams = CodeWithMeReflection.args(secondaryHigh, secondaryLow);
                    Method secondaryLookup = CodeWithMeReflection.method(6371449378281723574L, key);
                    DataEntry secondary;
                    try {
                        secondary = (DataEntry) secondaryLookup.invoke(owner, secondaryParams);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    EntryWrapper secondaryWrapper = new EntryWrapper(secondary, wrapperKey);
                    encodeParams = CodeWithMeReflection.args(encodeKey);
                    encode = CodeWithMeReflection.method(6356631269629024256L, key);
                    try {
                        encoded = encode.invoke(secondaryWrapper, encodeParams);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    addParams = CodeWithMeReflection.args(addKey, encoded);
                    add = CodeWithMeReflection.method(6359622863243114263L, key);
                    try {
                        add.invoke(envelope, addParams);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Reached after a match or a failed second check; the stored byte array becomes
                // the source for the frame step below.
                source = CodeWithMeReflection.field(6355890928445557581L, key).get(this);
            }
            byte[] data = (byte[]) source;
            // The frame is added only for positive keys with non-null stored bytes; the field is
            // read again to build the Frame2 with frameKey.
            if (key > 0L && data != null) {
                Object[] frameParams = CodeWithMeReflection.args(addKey, new Frame2((byte[]) CodeWithMeReflection.field(6355890928445557581L, key).get(this), frameKey));
                Method add = CodeWithMeReflection.method(6359622863243114263L, key);
                try {
                    add.invoke(envelope, frameParams);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Channel channel = new Channel(envelope, channelKey);
            // For a positive key with no bundle flags Keys is left alone; a positive key with
            // bundle flags stores a fresh zeroed int[2]; a zero or negative key copies the bundle
            // flags, possibly null, into Keys.
            int[] bundleFlags = CodeWithMeGuestBundle.getFlags();
            if (key > 0L) {
                if (bundleFlags == null) {
                    return channel;
                }
                bundleFlags = new int[2];
            }
            Keys.setFlags(bundleFlags);
            return channel;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the throwable unchanged, letting checked exceptions leave resolve without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
