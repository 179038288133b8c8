/*
 * Builds the exception reported when a license or trial request fails, returning either a plain
 * ConnectionLostException or this subclass, which also carries a token string. create derives
 * three keys from one long, trims a blank response message to null, and asks getRejectionReason
 * for a reason string; a non-null reason becomes the token. For a trial response,
 * getRejectionReason returns the name of the rejection reason fetched by reflection; for a license
 * response, it runs verifyResponse, a chain of three reflective calls that ends in a boolean, and
 * then returns a string from decode. String literals are held encoded in a static array filled at
 * class load and decoded lazily into a parallel cache. Keys travel as a long plus a char, packed
 * into one 64-bit value by shifting the long left 16 bits and putting the char in the low 16 bits.
 */
package com.intellij.ide.session;

import com.intellij.ide.coroutines.ConnectionLostException;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.ReflectiveCalls;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.TrialRejectedReason;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Exception subtype that adds one string, the token, to what ConnectionLostException holds;
 * instances are made by create only when getRejectionReason yields a non-null string, so a caller
 * can tell the two outcomes apart by type.
 */
public final class TokenLicenseInfo extends ConnectionLostException {

    /**
     * Set once in the constructor and returned unchanged by readToken and getDescription; create
     * fills it with the rejection reason string, either an enum constant name or a decoded string.
     */
    private final @NotNull String token;

    /**
     * The key arrives split as a long and a char, and the superclass wants it split the same way
     * but under a different XOR mask. Packing works like this: key 0x12 and keyPart 0x34 give
     * (0x12 << 16) | 0x34 = 0x120034. The shift drops the top 16 bits of key, so only its low 48
     * bits take part.
     */
    public TokenLicenseInfo(long key,
                            @NlsContexts.DetailedDescription @NotNull String title, char keyPart,
                            @NlsContexts.DetailedDescription @Nullable String message, @NotNull String token) {
        // the packed key is re-split into the two parts the superclass constructor expects
        super(title, ((key << 16 | (long) keyPart << 48 >>> 48) ^ 0x596c960127caL) >>> 16,
              (char) (((key << 16 | (long) keyPart << 48 >>> 48) ^ 0x596c960127caL) << 48 >>> 48), message);
        // Stored after the super call, as Java requires; the superclass constructor therefore
        // cannot see the token.
        this.token = token;
    }

    /**
     * The argument is not read, so every call returns the same token no matter what key is passed.
     */
    public @NotNull String readToken(long wantLoad) {
        return token;
    }

    /**
     * Packs the key pair the same way as the constructor, XORs it with a fixed mask and hands it
     * to readToken. Because readToken ignores that value, the result is always the stored token,
     * the same string create put there.
     */
    @NlsContexts.DetailedDescription
    @Nullable
    public String getDescription(long key, char keyPart) {
        // The shift-left-48 then unsigned-shift-right-48 keeps only the low 16 bits of the widened
        // char and zero-fills the rest, so the char can never spill into the bits taken by key.
        long packedKey = key << 16 | (long) keyPart << 48 >>> 48;
        return readToken(packedKey ^ 0x334651cc6d1L);
    }

    /**
     * Returns a string for the response, or null when there is nothing to report. wantLoad and
     * sizeHint form the packed key, and the sign of wantLoad selects which branches run. With
     * FlowState.flags() null and a positive wantLoad, a trial response yields its rejection
     * reason's enum name. A license response yields a decoded string only if verifyResponse
     * returns true. Any other response type yields null.
     */
    private static @Nullable String getRejectionReason(@NotNull AbstractResponse response, long wantLoad, char sizeHint) {
        try {
            // Same packing as elsewhere: the high part is shifted left 16 bits and the low 16 bits
            // of sizeHint fill the gap. The resulting key is passed on both to the reflective
            // method lookup and to decode.
            long key = wantLoad << 16 | (long) sizeHint << 48 >>> 48;
            // A second key for verifyResponse, made by XORing with its own mask and split back
            // into the long/char pair that method takes: the high 48 bits through >>> 16 and the
            // low 16 bits through << 48 >>> 48.
            long verifyKey = key ^ 0x6f8627c2cb67L;
            long verifyKeyHigh = verifyKey >>> 16;
            int verifyKeyLow = (int) (verifyKey << 48 >>> 48);
            // a non-null guard array switches the code onto the alternative paths below
            String[] flags = FlowState.flags();
            // result is reused as a 0/1 flag: first for "is a trial response", then for "is a
            // license response", then for the verification outcome, and finally as the id handed
            // to decode.
            int result = response instanceof ObtainTrialResponse ? 1 : 0;
            // A labelled block lets the non-null flags case jump past the type checks and the
            // verification straight to the code that follows the block.
            check:
            {
                String[] pending = flags;
                // For a positive wantLoad the response type is inspected; when wantLoad is zero or
                // negative this block is skipped and result still holds the trial flag.
                if (wantLoad > 0L) {
                    if (pending == null) {
                        // Trial responses are handled fully in this branch and never reach
                        // verifyResponse.
                        if (result != 0) {
                            ObtainTrialResponse trialResponse = (ObtainTrialResponse) response;
                            Object[] getterArgs = ReflectiveCalls.noArgs();
                            // The getter is looked up by a numeric id together with the packed
                            // key, so the same key must reach this call for the lookup to resolve
                            // the intended method.
                            Method reasonGetter = ReflectiveCalls.method(8090126051143295199L, key);
                            TrialRejectedReason reason;
                            try {
                                // invoke wraps any exception thrown by the getter in
                                // InvocationTargetException; the catch below rethrows the
                                // original, so callers see the getter's own exception.
                                reason = (TrialRejectedReason) reasonGetter.invoke(trialResponse, getterArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // A trial response with no reason gives null, which makes create fall
                            // back to a plain ConnectionLostException.
                            if (flags == null && reason == null) {
                                return null;
                            }
                            // The enum constant's name, not a message text, becomes the token.
                            return reason.name();
                        }
                        // Reached only for a non-trial response; it now records whether the
                        // response is a license response, and that decides whether verification
                        // runs.
                        result = response instanceof ObtainLicenseResponse ? 1 : 0;
                    }
                    pending = flags;
                }
                // Non-null flags leave the block at once, skipping the null check and
                // verification, and go on to the wantLoad test below with result as it stands.
                if (pending != null) {
                    break check;
                }
                // Neither a trial nor a license response: nothing to verify, so no reason is
                // produced.
                if (result == 0) {
                    return null;
                }
                // Verification is done with the second key pair derived above, not with the
                // caller's key, and its boolean is turned back into 0 or 1.
                result = verifyResponse(verifyKeyHigh, (ObtainLicenseResponse) response, (char) verifyKeyLow) ? 1 : 0;
            }
            // A failed verification gives null; a passed one replaces result with a fixed id so
            // that decode picks one particular stored string.
            if (wantLoad >= 0L) {
                if (result == 0) {
                    return null;
                }
                result = 1459333380 + (char) -4553;
            }
            // The seed expression and the packed key complete the decode arguments; decode caches
            // by the low 16 bits of id ^ key, so this id and key together must select one of the
            // 13 stored entries.
            return decode(result, -1459464450 - -(char) -1188, (int) key);
        } catch (Throwable t) {
            // Every exception, checked ones included, leaves unchanged through sneakyThrow; the
            // throw keyword only tells the compiler that the method ends here.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns true only when all three reflective calls succeed and the last one returns
     * Boolean.TRUE. A static factory is called with a decoded string, a method of its result is
     * applied to the response message, and a no-argument method of that result supplies the
     * boolean. Each method is looked up by numeric id and the packed key.
     */
    private static boolean verifyResponse(long xorer, ObtainLicenseResponse response, char n) {
        try {
            // The long/char pair is rejoined into one packed key, as in the other methods.
            long key = xorer << 16 | (long) n << 48 >>> 48;
            try {
                // The argument for the factory call is one of the stored strings, decoded with the
                // same packed key that is used for the method lookups.
                Object[] sourceArgs = ReflectiveCalls.args(decode(1899859650 + (char) -12901,
                        -1899859650 + -(char) -27529, (int) key));
                Method sourceFactory = ReflectiveCalls.method(-4961411234770341919L, key);
                Object source;
                try {
                    // A null receiver means the looked-up method must be static; an instance
                    // method here would throw and end in the false result below.
                    source = sourceFactory.invoke(null, sourceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The raw response message, which may be blank, is what the verification chain is
                // applied to; create's blank-to-null trimming does not affect this value.
                Object[] messageArgs = ReflectiveCalls.args(response.getMessage());
                Method messageHandler = ReflectiveCalls.method(-4796565579855523423L, key);
                Object applied;
                try {
                    // Called on the object the factory returned, so the message is handled by that
                    // object and the result of this call is the receiver of the final check.
                    applied = messageHandler.invoke(source, messageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] checkArgs = ReflectiveCalls.noArgs();
                Method check = ReflectiveCalls.method(-4796369973292232677L, key);
                try {
                    // Unboxing the returned Boolean means a null result would throw
                    // NullPointerException, which the catch below turns into a logged error and
                    // false.
                    return (Boolean) check.invoke(applied, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable e) {
                ((Logger) ReflectiveCalls.field(-4704343884964285735L, key).get(null)).error(e);
                // Any failure in the chain is logged through a Logger read from a static field
                // found by id and key, and the response counts as unverified rather than passing
                // the error to the caller.
                return false;
            }
        } catch (Throwable t) {
            // Only errors from the logging step itself reach this outer catch and propagate
            // unchecked.
            throw sneakyThrow(t);
        }
    }

    /**
     * Single entry point for building the failure exception. Three sub-keys are cut from the one
     * key with separate XOR masks: one for the reason lookup, one for this subclass's constructor
     * and one for the plain exception. A non-null rejection reason gives a TokenLicenseInfo;
     * otherwise the result is a plain ConnectionLostException with the same title and message.
     */
    public static @NotNull ConnectionLostException create(long key,
                                                          @NlsContexts.DetailedDescription @NotNull String title,
                                                          @NotNull AbstractResponse response) {
        // Each mask gives a different packed value from the same input; splitting with >>> 16 and
        // << 48 >>> 48 turns it back into the long/char pair the callee expects.
        long reasonKey = key ^ 0x60b6dd5dc0d1L;
        long reasonKeyHigh = reasonKey >>> 16;
        int reasonKeyLow = (int) (reasonKey << 48 >>> 48);
        long tokenKey = key ^ 0x3535e6911beaL;
        long tokenKeyHigh = tokenKey >>> 16;
        int tokenKeyLow = (int) (tokenKey << 48 >>> 48);
        long plainKey = key ^ 0x6c5970903c20L;
        long plainKeyHigh = plainKey >>> 16;
        int plainKeyLow = (int) (plainKey << 48 >>> 48);
        // The same guard as in getRejectionReason; it decides whether a blank message is dropped.
        String[] flags = FlowState.flags();
        String message = response.getMessage();
        // With no flags, a message that is null, empty or only whitespace becomes null, so the
        // exception carries no empty detail text.
        if (flags == null) {
            // The message is read from the response a second time rather than reusing the local
            // value; a response whose getter returns a different value on each call could end up
            // with a different message.
            message = StringUtil.isEmptyOrSpaces(message) ? null : response.getMessage();
        }
        // May throw whatever the reflective calls throw, since getRejectionReason passes
        // exceptions through unchecked; verification failures inside verifyResponse are logged and
        // show up here only as null.
        String rejectionReason = getRejectionReason(response, reasonKeyHigh, (char) reasonKeyLow);
        if (rejectionReason != null) {
            // The reason string becomes the token, so getDescription and readToken on the returned
            // exception give back this exact string.
            return new TokenLicenseInfo(tokenKeyHigh, title, (char) tokenKeyLow, message, rejectionReason);
        }
        // No reason means no token, so the base type is returned and callers cannot tell it from
        // an ordinary connection loss by type.
        return new ConnectionLostException(title, plainKeyHigh, (char) plainKeyLow, message);
    }

    /**
     * The unchecked cast to the type variable T is erased at run time, so any Throwable, checked
     * or not, is thrown without being declared. The RuntimeException return type is never
     * produced; it lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns a stored string decoded with a key derived from seed and key, and caches it. The
     * slot is chosen by id and key, not by seed, so the first decode of a slot fixes its cached
     * value for all later calls to that slot.
     */
    private static String decode(int id, int seed, int key) {
        // Only the low 16 bits select the slot, and there are just 13 slots, so only values 0 to
        // 12 work; anything else throws ArrayIndexOutOfBoundsException on the next line.
        int index = (id ^ key ^ 0xffffe31a) & 0xffff;
        // Decoding happens once per slot; later calls return the cached interned string without
        // looking at the buffer again.
        if (cache[index] == null) {
            // toCharArray gives a fresh copy, so decoding in place never changes the stored
            // encoded string.
            char[] buffer = strings[index].toCharArray();
            int offset;
            // The low 8 bits of the first encoded char choose an offset in 0 to 255 through this
            // fixed table; the same offset is taken from both rolling keys below.
            switch (buffer[0] & 0xff) {
                default: {
                    // The cases list 0 to 254, so the default handles only a low byte of 255.
                    offset = 250;
                    break;
                }
                case 0: {
                    offset = 81;
                    break;
                }
                case 1: {
                    offset = 141;
                    break;
                }
                case 2: {
                    offset = 89;
                    break;
                }
                case 3: {
                    offset = 179;
                    break;
                }
                case 4: {
                    offset = 58;
                    break;
                }
                case 5: {
                    offset = 124;
                    break;
                }
                case 6: {
                    offset = 196;
                    break;
                }
                case 7: {
                    offset = 188;
                    break;
                }
                case 8: {
                    offset = 218;
                    break;
                }
                case 9: {
                    offset = 142;
                    break;
                }
                case 10: {
                    offset = 239;
                    break;
                }
                case 11: {
                    offset = 125;
                    break;
                }
                case 12: {
                    offset = 161;
                    break;
                }
                case 13: {
                    offset = 103;
                    break;
                }
                case 14: {
                    offset = 236;
                    break;
                }
                case 15: {
                    offset = 100;
                    break;
                }
                case 16: {
                    offset = 186;
                    break;
                }
                case 17: {
                    offset = 24;
                    break;
                }
                case 18: {
                    offset = 202;
                    break;
                }
                case 19: {
                    offset = 127;
                    break;
                }
                case 20: {
                    offset = 13;
                    break;
                }
                case 21: {
                    offset = 83;
                    break;
                }
                case 22: {
                    offset = 200;
                    break;
                }
                case 23: {
                    offset = 130;
                    break;
                }
                case 24: {
                    offset = 173;
                    break;
                }
                case 25: {
                    offset = 26;
                    break;
                }
                case 26: {
                    offset = 206;
                    break;
                }
                case 27: {
                    offset = 135;
                    break;
                }
                case 28: {
                    offset = 6;
                    break;
                }
                case 29: {
                    offset = 224;
                    break;
                }
                case 30: {
                    offset = 241;
                    break;
                }
                case 31: {
                    offset = 156;
                    break;
                }
                case 32: {
                    offset = 169;
                    break;
                }
                case 33: {
                    offset = 60;
                    break;
                }
                case 34: {
                    offset = 245;
                    break;
                }
                case 35: {
                    offset = 132;
                    break;
                }
                case 36: {
                    offset = 108;
                    break;
                }
                case 37: {
                    offset = 56;
                    break;
                }
                case 38: {
                    offset = 231;
                    break;
                }
                case 39: {
                    offset = 82;
                    break;
                }
                case 40: {
                    offset = 143;
                    break;
                }
                case 41: {
                    offset = 10;
                    break;
                }
                case 42: {
                    offset = 184;
                    break;
                }
                case 43: {
                    offset = 30;
                    break;
                }
                case 44: {
                    offset = 160;
                    break;
                }
                case 45: {
                    offset = 158;
                    break;
                }
                case 46: {
                    offset = 153;
                    break;
                }
                case 47: {
                    offset = 66;
                    break;
                }
                case 48: {
                    offset = 91;
                    break;
                }
                case 49: {
                    offset = 151;
                    break;
                }
                case 50: {
                    offset = 136;
                    break;
                }
                case 51: {
                    offset = 214;
                    break;
                }
                case 52: {
                    offset = 197;
                    break;
                }
                case 53: {
                    offset = 215;
                    break;
                }
                case 54: {
                    offset = 177;
                    break;
                }
                case 55: {
                    offset = 240;
                    break;
                }
                case 56: {
                    offset = 49;
                    break;
                }
                case 57: {
                    offset = 107;
                    break;
                }
                case 58: {
                    offset = 105;
                    break;
                }
                case 59: {
                    offset = 63;
                    break;
                }
                case 60: {
                    offset = 233;
                    break;
                }
                case 61: {
                    offset = 69;
                    break;
                }
                case 62: {
                    offset = 225;
                    break;
                }
                case 63: {
                    offset = 251;
                    break;
                }
                case 64: {
                    offset = 220;
                    break;
                }
                case 65: {
                    offset = 22;
                    break;
                }
                case 66: {
                    offset = 47;
                    break;
                }
                case 67: {
                    offset = 253;
                    break;
                }
                case 68: {
                    offset = 102;
                    break;
                }
                case 69: {
                    offset = 235;
                    break;
                }
                case 70: {
                    offset = 139;
                    break;
                }
                case 71: {
                    offset = 77;
                    break;
                }
                case 72: {
                    offset = 78;
                    break;
                }
                case 73: {
                    offset = 48;
                    break;
                }
                case 74: {
                    offset = 138;
                    break;
                }
                case 75: {
                    offset = 113;
                    break;
                }
                case 76: {
                    offset = 122;
                    break;
                }
                case 77: {
                    offset = 204;
                    break;
                }
                case 78: {
                    offset = 150;
                    break;
                }
                case 79: {
                    offset = 211;
                    break;
                }
                case 80: {
                    offset = 234;
                    break;
                }
                case 81: {
                    offset = 110;
                    break;
                }
                case 82: {
                    offset = 95;
                    break;
                }
                case 83: {
                    offset = 123;
                    break;
                }
                case 84: {
                    offset = 221;
                    break;
                }
                case 85: {
                    offset = 5;
                    break;
                }
                case 86: {
                    offset = 19;
                    break;
                }
                case 87: {
                    offset = 4;
                    break;
                }
                case 88: {
                    offset = 171;
                    break;
                }
                case 89: {
                    offset = 255;
                    break;
                }
                case 90: {
                    offset = 52;
                    break;
                }
                case 91: {
                    offset = 212;
                    break;
                }
                case 92: {
                    offset = 203;
                    break;
                }
                case 93: {
                    offset = 111;
                    break;
                }
                case 94: {
                    offset = 146;
                    break;
                }
                case 95: {
                    offset = 41;
                    break;
                }
                case 96: {
                    offset = 183;
                    break;
                }
                case 97: {
                    offset = 18;
                    break;
                }
                case 98: {
                    offset = 145;
                    break;
                }
                case 99: {
                    offset = 228;
                    break;
                }
                case 100: {
                    offset = 237;
                    break;
                }
                case 101: {
                    offset = 7;
                    break;
                }
                case 102: {
                    offset = 33;
                    break;
                }
                case 103: {
                    offset = 21;
                    break;
                }
                case 104: {
                    offset = 187;
                    break;
                }
                case 105: {
                    offset = 152;
                    break;
                }
                case 106: {
                    offset = 79;
                    break;
                }
                case 107: {
                    offset = 75;
                    break;
                }
                case 108: {
                    offset = 40;
                    break;
                }
                case 109: {
                    offset = 12;
                    break;
                }
                case 110: {
                    offset = 37;
                    break;
                }
                case 111: {
                    offset = 35;
                    break;
                }
                case 112: {
                    offset = 181;
                    break;
                }
                case 113: {
                    offset = 67;
                    break;
                }
                case 114: {
                    offset = 8;
                    break;
                }
                case 115: {
                    offset = 3;
                    break;
                }
                case 116: {
                    offset = 109;
                    break;
                }
                case 117: {
                    offset = 170;
                    break;
                }
                case 118: {
                    offset = 174;
                    break;
                }
                case 119: {
                    offset = 106;
                    break;
                }
                case 120: {
                    offset = 32;
                    break;
                }
                case 121: {
                    offset = 182;
                    break;
                }
                case 122: {
                    offset = 180;
                    break;
                }
                case 123: {
                    offset = 238;
                    break;
                }
                case 124: {
                    offset = 76;
                    break;
                }
                case 125: {
                    offset = 226;
                    break;
                }
                case 126: {
                    offset = 62;
                    break;
                }
                case 127: {
                    offset = 84;
                    break;
                }
                case 128: {
                    offset = 205;
                    break;
                }
                case 129: {
                    offset = 128;
                    break;
                }
                case 130: {
                    offset = 64;
                    break;
                }
                case 131: {
                    offset = 70;
                    break;
                }
                case 132: {
                    offset = 222;
                    break;
                }
                case 133: {
                    offset = 148;
                    break;
                }
                case 134: {
                    offset = 112;
                    break;
                }
                case 135: {
                    offset = 243;
                    break;
                }
                case 136: {
                    offset = 155;
                    break;
                }
                case 137: {
                    offset = 230;
                    break;
                }
                case 138: {
                    offset = 157;
                    break;
                }
                case 139: {
                    offset = 213;
                    break;
                }
                case 140: {
                    offset = 232;
                    break;
                }
                case 141: {
                    offset = 51;
                    break;
                }
                case 142: {
                    offset = 185;
                    break;
                }
                case 143: {
                    offset = 65;
                    break;
                }
                case 144: {
                    offset = 61;
                    break;
                }
                case 145: {
                    offset = 149;
                    break;
                }
                case 146: {
                    offset = 115;
                    break;
                }
                case 147: {
                    offset = 133;
                    break;
                }
                case 148: {
                    offset = 98;
                    break;
                }
                case 149: {
                    offset = 172;
                    break;
                }
                case 150: {
                    offset = 154;
                    break;
                }
                case 151: {
                    offset = 80;
                    break;
                }
                case 152: {
                    offset = 36;
                    break;
                }
                case 153: {
                    offset = 45;
                    break;
                }
                case 154: {
                    offset = 28;
                    break;
                }
                case 155: {
                    offset = 207;
                    break;
                }
                case 156: {
                    offset = 97;
                    break;
                }
                case 157: {
                    offset = 88;
                    break;
                }
                case 158: {
                    offset = 129;
                    break;
                }
                case 159: {
                    offset = 198;
                    break;
                }
                case 160: {
                    offset = 50;
                    break;
                }
                case 161: {
                    offset = 23;
                    break;
                }
                case 162: {
                    offset = 74;
                    break;
                }
                case 163: {
                    offset = 114;
                    break;
                }
                case 164: {
                    offset = 168;
                    break;
                }
                case 165: {
                    offset = 25;
                    break;
                }
                case 166: {
                    offset = 229;
                    break;
                }
                case 167: {
                    offset = 99;
                    break;
                }
                case 168: {
                    offset = 137;
                    break;
                }
                case 169: {
                    offset = 92;
                    break;
                }
                case 170: {
                    offset = 1;
                    break;
                }
                case 171: {
                    offset = 9;
                    break;
                }
                case 172: {
                    offset = 144;
                    break;
                }
                case 173: {
                    offset = 54;
                    break;
                }
                case 174: {
                    offset = 43;
                    break;
                }
                case 175: {
                    offset = 87;
                    break;
                }
                case 176: {
                    offset = 164;
                    break;
                }
                case 177: {
                    offset = 252;
                    break;
                }
                case 178: {
                    offset = 68;
                    break;
                }
                case 179: {
                    offset = 44;
                    break;
                }
                case 180: {
                    offset = 209;
                    break;
                }
                case 181: {
                    offset = 247;
                    break;
                }
                case 182: {
                    offset = 104;
                    break;
                }
                case 183: {
                    offset = 121;
                    break;
                }
                case 184: {
                    offset = 216;
                    break;
                }
                case 185: {
                    offset = 27;
                    break;
                }
                case 186: {
                    offset = 46;
                    break;
                }
                case 187: {
                    offset = 126;
                    break;
                }
                case 188: {
                    offset = 227;
                    break;
                }
                case 189: {
                    offset = 31;
                    break;
                }
                case 190: {
                    offset = 17;
                    break;
                }
                case 191: {
                    offset = 162;
                    break;
                }
                case 192: {
                    offset = 167;
                    break;
                }
                case 193: {
                    offset = 86;
                    break;
                }
                case 194: {
                    offset = 42;
                    break;
                }
                case 195: {
                    offset = 159;
                    break;
                }
                case 196: {
                    offset = 249;
                    break;
                }
                case 197: {
                    offset = 201;
                    break;
                }
                case 198: {
                    offset = 248;
                    break;
                }
                case 199: {
                    offset = 134;
                    break;
                }
                case 200: {
                    offset = 14;
                    break;
                }
                case 201: {
                    offset = 72;
                    break;
                }
                case 202: {
                    offset = 73;
                    break;
                }
                case 203: {
                    offset = 192;
                    break;
                }
                case 204: {
                    offset = 57;
                    break;
                }
                case 205: {
                    offset = 93;
                    break;
                }
                case 206: {
                    offset = 254;
                    break;
                }
                case 207: {
                    offset = 193;
                    break;
                }
                case 208: {
                    offset = 117;
                    break;
                }
                case 209: {
                    offset = 223;
                    break;
                }
                case 210: {
                    offset = 190;
                    break;
                }
                case 211: {
                    offset = 208;
                    break;
                }
                case 212: {
                    offset = 59;
                    break;
                }
                case 213: {
                    offset = 53;
                    break;
                }
                case 214: {
                    offset = 191;
                    break;
                }
                case 215: {
                    offset = 176;
                    break;
                }
                case 216: {
                    offset = 38;
                    break;
                }
                case 217: {
                    offset = 217;
                    break;
                }
                case 218: {
                    offset = 131;
                    break;
                }
                case 219: {
                    offset = 15;
                    break;
                }
                case 220: {
                    offset = 118;
                    break;
                }
                case 221: {
                    offset = 94;
                    break;
                }
                case 222: {
                    offset = 20;
                    break;
                }
                case 223: {
                    offset = 175;
                    break;
                }
                case 224: {
                    offset = 178;
                    break;
                }
                case 225: {
                    offset = 165;
                    break;
                }
                case 226: {
                    offset = 246;
                    break;
                }
                case 227: {
                    offset = 210;
                    break;
                }
                case 228: {
                    offset = 120;
                    break;
                }
                case 229: {
                    offset = 219;
                    break;
                }
                case 230: {
                    offset = 34;
                    break;
                }
                case 231: {
                    offset = 166;
                    break;
                }
                case 232: {
                    offset = 189;
                    break;
                }
                case 233: {
                    offset = 194;
                    break;
                }
                case 234: {
                    offset = 55;
                    break;
                }
                case 235: {
                    offset = 101;
                    break;
                }
                case 236: {
                    offset = 29;
                    break;
                }
                case 237: {
                    offset = 85;
                    break;
                }
                case 238: {
                    offset = 71;
                    break;
                }
                case 239: {
                    offset = 90;
                    break;
                }
                case 240: {
                    offset = 242;
                    break;
                }
                case 241: {
                    offset = 11;
                    break;
                }
                case 242: {
                    offset = 163;
                    break;
                }
                case 243: {
                    offset = 2;
                    break;
                }
                case 244: {
                    offset = 195;
                    break;
                }
                case 245: {
                    offset = 119;
                    break;
                }
                case 246: {
                    offset = 199;
                    break;
                }
                case 247: {
                    offset = 147;
                    break;
                }
                case 248: {
                    offset = 96;
                    break;
                }
                case 249: {
                    offset = 140;
                    break;
                }
                case 250: {
                    offset = 0;
                    break;
                }
                case 251: {
                    offset = 16;
                    break;
                }
                case 252: {
                    offset = 244;
                    break;
                }
                case 253: {
                    offset = 39;
                    break;
                }
                case 254: {
                    offset = 116;
                    break;
                }
            }
            // seed and key are combined first; only the two low bytes of the result are used.
            int mixed = seed ^ key;
            // even and odd positions are decoded with separate rolling keys
            int evenKey = (mixed & 0xff) - offset;
            // Keeps the start key in 0 to 255: for a low byte of 16 and an offset of 81, 16 - 81 =
            // -65, and adding 256 gives 191.
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Masking to 16 bits and shifting right by 8 takes the second byte; for mixed = 0x1234
            // that is 0x12, from which the offset is subtracted and wrapped as above.
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // The loop covers every char, the first one included, so the char that chose the
            // offset is itself decoded too.
            for (int position = 0; position < buffer.length; position++) {
                char encoded = buffer[position];
                // Even and odd positions use separate keys, so each key changes only with every
                // second char.
                if (position % 2 == 0) {
                    buffer[position] = (char) (encoded ^ evenKey);
                    // The key is rotated right by 3 within 8 bits and then mixed with the char
                    // just decoded, so each step depends on all earlier plain chars of its parity.
                    // For key 0x81, 0x81 >>> 3 = 0x10 and 0x81 << 5 = 0x1020, ORed to 0x1030; the
                    // XOR and & 0xff then leave 0x30 mixed with the char's low byte.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ buffer[position]) & 0xff;
                } else {
                    buffer[position] = (char) (encoded ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ buffer[position]) & 0xff;
                }
            }
            // Interning makes equal decoded strings share one instance; the cache write happens
            // without locking, and two threads decoding the same slot would store equal values.
            cache[index] = new String(buffer).intern();
        }
        // Returns the cached value, whether decoded just now or earlier.
        return cache[index];
    }

    /**
     * strings holds the still-encoded entries built at class load; cache is a parallel array, same
     * length, filled slot by slot by decode.
     */
    private static final String[] strings, cache;

    static {
        // Both blobs must together hold exactly 13 segments; a 14th would overflow this array.
        String[] decoded = new String[13];
        int count = 0;
        // Each blob is a run of segments, each one a length char followed by that many encoded
        // chars; the first segment's length comes from segmentLength rather than from the blob.
        String blob = "";
        int blobLength = blob.length();
        char segmentLength = '\u001e';
        // Starts one before the first char because the loop increments position before reading,
        // which also steps over each length char after the first.
        int position = -1;
        // The XOR mask used for the first blob; it is replaced when the second blob begins.
        int mask = 47;
        // Marks whether the blob being read is the second and last one, so the loop ends after it
        // instead of starting another.
        boolean lastBlob = false;
        // each blob holds length-prefixed segments; the first segment's length is given above
        while (true) {
            position++;
            // Takes exactly segmentLength chars starting at position; a length running past the
            // end of the blob throws StringIndexOutOfBoundsException.
            char[] chars = blob.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            // A do-while runs its body before testing, so every segment must hold at least one
            // char or chars[0] would throw.
            do {
                int salt;
                // Seven salts repeat by index, so index 7 uses the same salt as index 0.
                switch (index % 7) {
                    case 0: {
                        salt = 104;
                        break;
                    }
                    case 1: {
                        salt = 3;
                        break;
                    }
                    case 2: {
                        salt = 106;
                        break;
                    }
                    case 3: {
                        salt = 37;
                        break;
                    }
                    case 4: {
                        salt = 39;
                        break;
                    }
                    case 5: {
                        salt = 112;
                        break;
                    }
                    default: {
                        salt = 119;
                        break;
                    }
                }
                // Each char is XORed with the blob mask combined with the salt; for mask 47 at
                // index 0, 47 ^ 104 = 71.
                chars[index] = (char) (chars[index] ^ (mask ^ salt));
                index++;
            } while (index < chars.length);
            // Segments fill decoded in order, which fixes the slot index decode later looks them
            // up by.
            decoded[count++] = new String(chars).intern();
            // After the segment, position points at the next length char; while it is inside the
            // blob that char becomes the new segment length, and the loop's increment then moves
            // past it.
            if ((position += segmentLength) < blobLength) {
                segmentLength = blob.charAt(position);
                continue;
            }
            // The end of the second blob ends loading; the end of the first switches to the
            // second.
            if (lastBlob) {
                break;
            }
            // Reset for the second blob: a fresh source, its own first-segment length, a restarted
            // position and a different mask.
            blob = "";
            blobLength = blob.length();
            segmentLength = '\u0011';
            position = -1;
            mask = 55;
            lastBlob = true;
        }
        // Assigned only after both blobs are read, so strings is complete before decode can run.
        strings = decoded;
        // Starts all null; decode fills each slot the first time it is asked for.
        cache = new String[13];
    }
}
