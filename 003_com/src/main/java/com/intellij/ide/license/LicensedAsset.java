/*
 * Holds a provider's name, edition, asset and license, and answers most of its queries by
 * reflection keyed with a long value. Each query passes fixed constants together with the caller's
 * key to ReflectionHelper, which finds the member to call or read, and then returns the result or
 * converts it. The boolean queries call a looked-up method that returns a char, and turn that char
 * into true or false with a test chosen by whether ConfigHolder.getOptions() returns null. Strings
 * for the private fail method come from decode, which unpacks entries from the table filled by the
 * static initializer and caches each one by slot. Exceptions from reflective calls are unwrapped
 * and rethrown unchecked through sneakyThrow.
 */
package com.intellij.ide.license;

import com.intellij.ide.remote.model.AbstractProvider;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Abstract, so a subclass supplies the concrete provider. Apart from getExpiry, getTier, getLabel
 * and getLevel, which return fixed values, every public or protected query here takes a key whose
 * value steers which member ReflectionHelper resolves and whether null results are checked.
 */
public abstract class LicensedAsset extends AbstractProvider {
    /**
     * Set once by the constructor and visible to subclasses; no method shown here reads it
     * directly.
     */
    protected final String name;
    protected final String edition;
    /**
     * Assigned from the constructor argument; getAsset reads its value through a field looked up
     * by ReflectionHelper rather than by name.
     */
    private final @NotNull EncodedAsset asset;
    /**
     * Assigned from the constructor argument; getLicense reads its value through a field looked up
     * by ReflectionHelper rather than by name.
     */
    private final @NotNull License license;

    /**
     * Filled once by the static initializer with twelve entries that are still encoded; decode
     * reads from it by slot.
     */
    private static final String[] encodedStrings;
    /**
     * Cache that runs in parallel with encodedStrings: a slot stays null until decode first
     * unpacks that entry, and from then on decode returns the stored string.
     */
    private static final String[] decodedStrings;

    // Unpacks the two packed string blocks into the table read by decode
    static {
        // Room for exactly twelve entries, so the packed data must split into at most twelve
        // chunks or the store below runs past the end of the array.
        String[] strings = new String[12];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The character literal has value 62, so the first chunk of the first block is 62
        // characters long; each later chunk length is read from the packed text itself.
        char chunkLength = '>';
        // Starts at -1 because the loop increments before each read, so the first chunk begins at
        // index 0. For later chunks the increment steps over the length prefix character.
        int offset = -1;
        // Base XOR key for the first block; the second block switches to 56.
        int key = 86;
        // Set to true once the second block has started, so that reaching the end of that block
        // ends the loop instead of starting another block.
        boolean secondBlock = false;
        while (true) {
            offset++;
            // Takes the next chunkLength characters starting at offset. If the stated length runs
            // past the end of the packed text, substring throws and class initialization fails.
            String chunk = packed.substring(offset, offset + chunkLength);
            char[] chars = chunk.toCharArray();
            int j = 0;
            do {
                int salt;
                // The salt repeats every seven positions. For example, j = 9 gives 9 % 7 = 2 and
                // so salt 22. Chunks are therefore unmasked with a seven-step pattern, whatever
                // their length.
                switch (j % 7) {
                    case 0:
                        salt = 87;
                        break;
                    case 1:
                        salt = 91;
                        break;
                    case 2:
                        salt = 22;
                        break;
                    case 3:
                        salt = 92;
                        break;
                    case 4:
                        salt = 11;
                        break;
                    case 5:
                        salt = 90;
                        break;
                    default:
                        salt = 82;
                        break;
                }
                // The mask is key ^ salt. With the first block's key 86, position 0 XORs with 86 ^
                // 87 = 1 and position 1 with 86 ^ 91 = 13. With the second block's key 56,
                // position 0 XORs with 56 ^ 87 = 111.
                chars[j] = (char) (chars[j] ^ (key ^ salt));
                j++;
            } while (j < chars.length);
            // Interning means equal decoded text shares one String instance; count fixes the order
            // in which entries land in the table.
            strings[count++] = new String(chars).intern();
            // Moves past the chunk just read. If characters remain, the character now at offset
            // gives the next chunk length, and the offset++ at the top of the loop skips over it.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // At the end of a block, the loop stops only if that block was the second; otherwise
            // it sets up the second block and keeps appending to the same strings array.
            if (secondBlock) {
                break;
            }
            // Switches to the second packed block. Its first chunk is 9 characters ('\t') long,
            // and it uses key 56, with offset reset so the next read starts at index 0.
            packed = "";
            packedLength = packed.length();
            chunkLength = '\t';
            offset = -1;
            key = 56;
            secondBlock = true;
        }
        encodedStrings = strings;
        // Sized to match encodedStrings, so any slot that is valid for the encoded table is also
        // valid for the cache.
        decodedStrings = new String[12];
    }

    /**
     * Only stores the four object arguments; the long key parameter plays no part in building the
     * instance.
     */
    public LicensedAsset(@NotNull final String name,
                         final String edition,
                         @NotNull final EncodedAsset asset,
                         @NotNull final long key,
                         @NotNull final License license) {
        this.asset = asset;
        this.license = license;
        this.name = name;
        this.edition = edition;
    }

    /**
     * Runs two reflective steps in sequence. First it calls a method on this object with argument
     * key ^ 0x6b0de38350d3L. Then it calls a no-argument method on whatever that first call
     * returned, and casts the result to String.
     */
    public @NotNull String readString(long key) {
        try {
            // XOR with the constant changes the argument value but leaves the lookup key
            // unchanged: findMethod below still receives the caller's raw key.
            long argKey = key ^ 0x6b0de38350d3L;
            try {
                Object[] args = ReflectionHelper.longArgs(argKey);
                Method method = ReflectionHelper.findMethod(4111153456514810590L, key);
                Object target;
                try {
                    // The object returned here becomes the receiver of the second call, so a null
                    // result would make reader.invoke fail unless the method it resolves to is
                    // static.
                    target = method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers see the exception the invoked
                    // method actually threw; the outer catch then rethrows it unchecked.
                    throw e.getTargetException();
                }
                Object[] noArgs = ReflectionHelper.emptyArgs();
                Method reader = ReflectionHelper.findMethod(4192381205360883339L, key);
                String s;
                try {
                    // The cast assumes the second method returns a String or null; any other type
                    // raises ClassCastException, which goes out through sneakyThrow.
                    s = (String) reader.invoke(target, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The null check runs only for keys of zero or more, so a negative key lets null
                // through despite @NotNull. Index 3 lies in the range 3 to 6, which fail maps to
                // IllegalStateException.
                if (key >= 0L && s == null) {
                    Object[] failArgs = ReflectionHelper.intArgs(3);
                    Method failure = ReflectionHelper.findMethod(4361161232449373109L, key);
                    try {
                        // Invoked with a null receiver, so the method found here has to be static.
                        failure.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return s;
            } catch (IllegalArgumentException e) {
                // pass hands back the same exception object, so the rethrow keeps its type and
                // stack trace; the outer catch then rethrows it once more unchanged.
                throw pass(e);
            }
        } catch (Throwable thrown) {
            // Catches everything, checked exceptions included, so this method needs no throws
            // clause even though reflection can throw IllegalAccessException and more.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the asset through a field handle that ReflectionHelper picks using a constant and the
     * key, not through the asset field directly.
     */
    @NotNull
    public EncodedAsset getAsset(long key) {
        try {
            try {
                EncodedAsset asset2 = (EncodedAsset) ReflectionHelper.findField(5619175742267237477L, key)
                        .get(this);
                // Checks for null only when key > 0, unlike readString and getCode, which also
                // check at key 0. So with key = 0, getAsset returns a null asset without complaint
                // while getCode would still run its check.
                if (key > 0L && asset2 == null) {
                    // Index 4 lies in the 3 to 6 range that fail turns into IllegalStateException.
                    Object[] failArgs = ReflectionHelper.intArgs(4);
                    Method failure = ReflectionHelper.findMethod(5618971315532460746L, key);
                    try {
                        failure.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return asset2;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works the same way as getAsset: a reflective field read, a null check for positive keys
     * only, and index 5 for the failure call.
     */
    @NotNull
    protected License getLicense(long key) {
        try {
            try {
                // Field.get(this) throws IllegalArgumentException if the field is not declared by
                // this object's class or a superclass; that case goes out through pass unchanged.
                License license2 = (License) ReflectionHelper.findField(7806717233603912796L, key).get(this);
                if (key > 0L && license2 == null) {
                    Object[] failArgs = ReflectionHelper.intArgs(5);
                    Method failure = ReflectionHelper.findMethod(7806600749342446438L, key);
                    try {
                        failure.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return license2;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike the other field readers, this one applies no null check and no key-range rule:
     * whatever the field holds, null included, is returned as it stands.
     */
    @Nullable
    public String getTitle2(long key) {
        try {
            return (String) ReflectionHelper.findField(8638399941842847424L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a string field chosen by the key. A null value triggers the failure call with index 6
     * when key >= 0, so key 0 is checked here, as in readString, but not in getAsset or
     * getLicense.
     */
    @NotNull
    public String getCode(long key) {
        try {
            try {
                String code2 = (String) ReflectionHelper.findField(-5639635303646621733L, key).get(this);
                if (key >= 0L && code2 == null) {
                    Object[] failArgs = ReflectionHelper.intArgs(6);
                    Method failure = ReflectionHelper.findMethod(-5640030520747815286L, key);
                    try {
                        failure.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return code2;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores the key: every call returns a new Date set to the moment of the call.
     */
    @Override
    public Date getExpiry(long key) {
        return new Date();
    }

    /**
     * Returns the char with value 0 whatever the arguments; the flag queries below get their chars
     * from reflectively resolved methods, not from this one.
     */
    public char getTier(long keyHigh, short keyLow) {
        return 0;
    }

    /**
     * Splits key ^ 0x2f244798bb22L into a long high part and a 16-bit low part, calls a method
     * with those two values, and turns the char it returns into a boolean.
     */
    public boolean isCommercial(long key) {
        try {
            long mixed = key ^ 0x2f244798bb22L;
            // The high part is the mixed value shifted right by 16 without sign extension. For
            // example, mixed = 0x123456789ABC gives high = 0x12345678.
            long high = mixed >>> 16;
            // Shifting left by 48 and then right by 48 without sign extension keeps only the low
            // 16 bits, 0 to 65535; for mixed = 0x123456789ABC this gives 0x9ABC.
            int low = (int) (mixed << 48 >>> 48);
            // Read before the reflective call, so the test chosen below reflects the options at
            // the start of this call even if the call changes them.
            String[] options = ConfigHolder.getOptions();
            try {
                // The short cast keeps the same 16 bits but can turn the value negative: 0x9ABC
                // becomes -25924. The callee therefore receives a long and a short rather than two
                // longs.
                Object[] args = ReflectionHelper.longShortArgs(high, (short) low);
                Method method = ReflectionHelper.findMethod(-2317656358017136866L, key);
                char c;
                try {
                    // Unboxing throws NullPointerException if the method returns null, and
                    // ClassCastException if it returns anything other than a Character.
                    c = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // With no options, only the exact code 67 counts as true. With options, the low
                // bit decides. For example, c = 67 is true either way, while c = 68 is false
                // either way.
                if (options == null) {
                    return c == 67;
                }
                return (c & 0x1) != 0x0;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the isCommercial scheme with its own XOR constant and method constant. The
     * exact-match code is 80, which is even, so c = 80 gives true without options and false with
     * them.
     */
    @Override
    public boolean isReadOnly(long key) {
        try {
            long mixed = key ^ 0x2d4e70dd942cL;
            long high = mixed >>> 16;
            int low = (int) (mixed << 48 >>> 48);
            String[] options = ConfigHolder.getOptions();
            try {
                Object[] args = ReflectionHelper.longShortArgs(high, (short) low);
                Method method = ReflectionHelper.findMethod(-1092116620400941040L, key);
                char c;
                try {
                    c = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (options == null) {
                    return c == 80;
                }
                return (c & 0x1) != 0x0;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the isCommercial scheme with its own constants. With no options, true needs exactly
     * 69; with options, any odd char is true.
     */
    @Override
    public boolean isSelected(long key) {
        try {
            long mixed = key ^ 0x133f3b9051f6L;
            long high = mixed >>> 16;
            int low = (int) (mixed << 48 >>> 48);
            String[] options = ConfigHolder.getOptions();
            try {
                Object[] args = ReflectionHelper.longShortArgs(high, (short) low);
                Method method = ReflectionHelper.findMethod(3819681168857394634L, key);
                char c;
                try {
                    c = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (options == null) {
                    return c == 69;
                }
                return (c & 0x1) != 0x0;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the isCommercial scheme with its own constants. With no options, true needs exactly
     * 79; 79 is odd, so it is also true when options exist.
     */
    @Override
    public boolean isCollapsed(long key) {
        try {
            long mixed = key ^ 0x6945cda2c13L;
            long high = mixed >>> 16;
            int low = (int) (mixed << 48 >>> 48);
            String[] options = ConfigHolder.getOptions();
            try {
                Object[] args = ReflectionHelper.longShortArgs(high, (short) low);
                Method method = ReflectionHelper.findMethod(5253218490935152687L, key);
                char c;
                try {
                    c = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (options == null) {
                    return c == 79;
                }
                return (c & 0x1) != 0x0;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes its key already split into a long and a short, rebuilds the long, and then follows the
     * same mix, split and call steps as the other flag queries.
     */
    @Override
    public boolean toggle(long keyHigh, short keyLow) {
        try {
            // Rebuilds the key from its two halves. The cast widens keyLow with sign extension, so
            // <<48 >>>48 clears the copied sign bits. For example, keyHigh 0x12345678 and keyLow
            // (short) 0x9ABC give 0x123456789ABC.
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long mixed = key ^ 0x40185a9edc91L;
            long high = mixed >>> 16;
            int low = (int) (mixed << 48 >>> 48);
            String[] options = ConfigHolder.getOptions();
            try {
                Object[] args = ReflectionHelper.longShortArgs(high, (short) low);
                // The lookup receives the rebuilt long key, not the two original halves, so it
                // sees the same value as a single-key query would.
                Method method = ReflectionHelper.findMethod(-5159602424625700691L, key);
                char c;
                try {
                    c = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // With no options, only the exact code 76 counts as true, and 76 is even, so with
                // options the same char gives false.
                if (options == null) {
                    return c == 76;
                }
                return (c & 0x1) != 0x0;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the isCommercial scheme with its own constants; with no options, true needs exactly
     * 70.
     */
    @Override
    public boolean isHidden(long key) {
        try {
            long mixed = key ^ 0x78131c9cf0feL;
            long high = mixed >>> 16;
            int low = (int) (mixed << 48 >>> 48);
            String[] options = ConfigHolder.getOptions();
            try {
                Object[] args = ReflectionHelper.longShortArgs(high, (short) low);
                Method method = ReflectionHelper.findMethod(-7779316460778500926L, key);
                char c;
                try {
                    c = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (options == null) {
                    return c == 70;
                }
                return (c & 0x1) != 0x0;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Final, so subclasses cannot change it: it always returns the empty string, whatever the
     * arguments.
     */
    @Override
    public final String getLabel(long keyHigh, short keyLow) {
        return "";
    }

    /**
     * Returns the char with value 0 whatever the key.
     */
    public char getLevel(long key) {
        return 0;
    }

    /**
     * Differs from the split-key flags: it passes a single long, key ^ 0x64459339463dL, to the
     * looked-up method, then applies the same char test, exact match 65 without options and low
     * bit with them.
     */
    public boolean isAutoRenew(long key) {
        try {
            long argKey = key ^ 0x64459339463dL;
            String[] options = ConfigHolder.getOptions();
            try {
                Object[] args = ReflectionHelper.longArgs(argKey);
                Method method = ReflectionHelper.findMethod(-2224163290139610330L, key);
                char c;
                try {
                    c = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (options == null) {
                    return c == 65;
                }
                return (c & 0x1) != 0x0;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes key ^ 0x23b09d601900L as a single long argument. Without options, only the exact code
     * 68 is true; with options, 68 is even, so the result is false.
     */
    public boolean isDemo(long key) {
        try {
            long argKey = key ^ 0x23b09d601900L;
            String[] options = ConfigHolder.getOptions();
            try {
                Object[] args = ReflectionHelper.longArgs(argKey);
                Method method = ReflectionHelper.findMethod(-4746960374440727525L, key);
                char c;
                try {
                    c = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (options == null) {
                    return c == 68;
                }
                return (c & 0x1) != 0x0;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes key ^ 0x5de65be8af89L as a single long argument. Without options, true needs exactly
     * 83; with options, any odd char such as 83 is true.
     */
    public boolean isSubscription(long key) {
        try {
            long argKey = key ^ 0x5de65be8af89L;
            String[] options = ConfigHolder.getOptions();
            try {
                Object[] args = ReflectionHelper.longArgs(argKey);
                Method method = ReflectionHelper.findMethod(618707177385908882L, key);
                char c;
                try {
                    c = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (options == null) {
                    return c == 83;
                }
                return (c & 0x1) != 0x0;
            } catch (IllegalArgumentException e) {
                throw pass(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Throws IllegalStateException for indexes 3 to 6 and IllegalArgumentException otherwise
    private static void fail(final int index) {
        // The int cast keeps only the low 32 bits of this constant. Every decode call below uses
        // that same truncated value, so the slot and seed it picks depend only on each call's own
        // id and mask.
        final long key = 74586685293654L;
        // A null options result picks the fixed argument layout below: two format arguments for
        // indexes 3 to 6 and three for any other index. When options are present, the array length
        // equals the index itself.
        final String[] options = ConfigHolder.getOptions();
        String s;
        try {
            // Indexes 3 to 6 share one format string and every other index shares another, so the
            // two exception types built later each get their own format.
            switch (index) {
                case 3:
                case 4:
                case 5:
                case 6: {
                    // The id is -283242270 minus -25038, which is -283217232. Each decode call in
                    // this method pairs a different id with a different mask, so each can land on
                    // its own table slot.
                    s = decode(-283242270 - -25038, -283242270 - -23676, (int) key);
                    break;
                }
                default: {
                    s = decode(-283242270 - -25039, -283242270 - 3748, (int) key);
                    break;
                }
            }
            int n = index;
            if (options == null) {
                switch (index) {
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        n = 2;
                        break;
                    }
                    default: {
                        n = 3;
                        break;
                    }
                }
            }
            // The array length must cover every index written below. In the options-null layout,
            // indexes 3 to 6 write positions 0 and 1 into a length of 2, and any other index
            // writes positions 0 to 2 into a length of 3.
            final Object[] args = new Object[n];
            // Position 0 is filled only in the options-null layout, with one string for index 1,
            // one for 2, a shared one for 3 to 6, and one for all others; when options exist it
            // stays null.
            if (options == null) {
                switch (index) {
                    case 1: {
                        args[0] = decode(-283242270 - -25040, -283242270 - -24736, (int) key);
                        break;
                    }
                    case 2: {
                        args[0] = decode(-283242270 - -25043, -283242270 - 3059, (int) key);
                        break;
                    }
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        args[0] = decode(-283242270 - -25042, -283242270 - -6507, (int) key);
                        break;
                    }
                    default: {
                        args[0] = decode(-283242270 - -25041, -283242270 - -17735, (int) key);
                        break;
                    }
                }
            }
            // With options present each case falls through to the next one
            switch (index) {
                // Without options, the matching case stores its own string at position 1 and
                // stops. With options, every case from the match onward runs in turn, so position
                // 1 ends up holding the case 6 string whatever the index.
                default:
                    args[1] = decode(-283242270 - -25045, -283242270 - -9881, (int) key);
                    if (options == null) {
                        break;
                    }
                case 3:
                    args[1] = decode(-283242270 - -25044, -283242270 - -1241, (int) key);
                    if (options == null) {
                        break;
                    }
                case 4:
                    args[1] = decode(-283242270 - -25047, -283242270 - -9251, (int) key);
                    if (options == null) {
                        break;
                    }
                case 5:
                    args[1] = decode(-283242270 - -25046, 283242270 + 3873, (int) key);
                    if (options == null) {
                        break;
                    }
                case 6:
                    args[1] = decode(-283242270 - -25049, -283242270 - -23189, (int) key);
                    break;
            }
            // Only indexes other than 3 to 6 get a third argument, which matches the length-3
            // array that the options-null layout gives them.
            switch (index) {
                case 3:
                case 4:
                case 5:
                case 6: {
                    break;
                }
                default: {
                    args[2] = decode(-283242270 - -25048, 283242270 - 19091, (int) key);
                    break;
                }
            }
            // String.format throws an IllegalFormatException, a subclass of
            // IllegalArgumentException, if the decoded format asks for more arguments than args
            // supplies; the catch below passes it on unchanged.
            final String format = String.format(s, args);
            RuntimeException failure;
            // Indexes 3 to 6, the values that the null checks in readString, getAsset, getLicense
            // and getCode pass, yield IllegalStateException; any other index yields
            // IllegalArgumentException.
            switch (index) {
                case 3:
                case 4:
                case 5:
                case 6: {
                    failure = new IllegalStateException(format);
                    break;
                }
                default: {
                    failure = new IllegalArgumentException(format);
                    break;
                }
            }
            // This method never returns normally: it always ends by throwing, either the exception
            // built here or one raised while building it.
            throw failure;
        }
        catch (IllegalArgumentException ex) {
            // Also catches the IllegalArgumentException thrown just above and rethrows the same
            // object, so callers get exactly the exception built for the index.
            throw pass(ex);
        }
    }

    /**
     * Returns its argument untouched; callers write throw pass(e), so the original exception, with
     * its stack trace, is what propagates.
     */
    private static IllegalArgumentException pass(final IllegalArgumentException cause) {
        return cause;
    }

    // Decodes the string in the slot picked by id and key, caching the result
    private static String decode(final int id, final int mask, final int key) {
        // Only the low 16 bits of id ^ key ^ 0xFFFFB6E7 pick the slot, and both tables hold twelve
        // entries, so any result above 11 throws ArrayIndexOutOfBoundsException. The cache is
        // keyed by slot alone, so the mask from the first call for a slot fixes the result that is
        // cached.
        final int slot = (id ^ key ^ 0xFFFFB6E7) & 65535;
        String s = LicensedAsset.decodedStrings[slot];
        if (s == null) {
            // The first character's low byte selects the shift below, and that character is then
            // decoded along with the rest, so the lookup has to happen before the loop changes it.
            final char[] charArray = LicensedAsset.encodedStrings[slot].toCharArray();
            int shift;
            // Maps each low byte from 0 to 254 to its own shift value; byte 255 falls to the
            // default of 16. The shift is subtracted from both starting keys below.
            switch (charArray[0] & 255) {
                case 0: {
                    shift = 234;
                    break;
                }
                case 1: {
                    shift = 64;
                    break;
                }
                case 2: {
                    shift = 123;
                    break;
                }
                case 3: {
                    shift = 173;
                    break;
                }
                case 4: {
                    shift = 20;
                    break;
                }
                case 5: {
                    shift = 81;
                    break;
                }
                case 6: {
                    shift = 157;
                    break;
                }
                case 7: {
                    shift = 103;
                    break;
                }
                case 8: {
                    shift = 238;
                    break;
                }
                case 9: {
                    shift = 108;
                    break;
                }
                case 10: {
                    shift = 144;
                    break;
                }
                case 11: {
                    shift = 39;
                    break;
                }
                case 12: {
                    shift = 172;
                    break;
                }
                case 13: {
                    shift = 118;
                    break;
                }
                case 14: {
                    shift = 151;
                    break;
                }
                case 15: {
                    shift = 25;
                    break;
                }
                case 16: {
                    shift = 61;
                    break;
                }
                case 17: {
                    shift = 218;
                    break;
                }
                case 18: {
                    shift = 191;
                    break;
                }
                case 19: {
                    shift = 54;
                    break;
                }
                case 20: {
                    shift = 117;
                    break;
                }
                case 21: {
                    shift = 62;
                    break;
                }
                case 22: {
                    shift = 65;
                    break;
                }
                case 23: {
                    shift = 119;
                    break;
                }
                case 24: {
                    shift = 28;
                    break;
                }
                case 25: {
                    shift = 201;
                    break;
                }
                case 26: {
                    shift = 70;
                    break;
                }
                case 27: {
                    shift = 131;
                    break;
                }
                case 28: {
                    shift = 249;
                    break;
                }
                case 29: {
                    shift = 177;
                    break;
                }
                case 30: {
                    shift = 5;
                    break;
                }
                case 31: {
                    shift = 233;
                    break;
                }
                case 32: {
                    shift = 243;
                    break;
                }
                case 33: {
                    shift = 89;
                    break;
                }
                case 34: {
                    shift = 185;
                    break;
                }
                case 35: {
                    shift = 21;
                    break;
                }
                case 36: {
                    shift = 237;
                    break;
                }
                case 37: {
                    shift = 66;
                    break;
                }
                case 38: {
                    shift = 146;
                    break;
                }
                case 39: {
                    shift = 91;
                    break;
                }
                case 40: {
                    shift = 133;
                    break;
                }
                case 41: {
                    shift = 239;
                    break;
                }
                case 42: {
                    shift = 122;
                    break;
                }
                case 43: {
                    shift = 4;
                    break;
                }
                case 44: {
                    shift = 7;
                    break;
                }
                case 45: {
                    shift = 198;
                    break;
                }
                case 46: {
                    shift = 188;
                    break;
                }
                case 47: {
                    shift = 124;
                    break;
                }
                case 48: {
                    shift = 236;
                    break;
                }
                case 49: {
                    shift = 214;
                    break;
                }
                case 50: {
                    shift = 205;
                    break;
                }
                case 51: {
                    shift = 175;
                    break;
                }
                case 52: {
                    shift = 244;
                    break;
                }
                case 53: {
                    shift = 115;
                    break;
                }
                case 54: {
                    shift = 248;
                    break;
                }
                case 55: {
                    shift = 106;
                    break;
                }
                case 56: {
                    shift = 174;
                    break;
                }
                case 57: {
                    shift = 207;
                    break;
                }
                case 58: {
                    shift = 100;
                    break;
                }
                case 59: {
                    shift = 217;
                    break;
                }
                case 60: {
                    shift = 255;
                    break;
                }
                case 61: {
                    shift = 3;
                    break;
                }
                case 62: {
                    shift = 111;
                    break;
                }
                case 63: {
                    shift = 49;
                    break;
                }
                case 64: {
                    shift = 90;
                    break;
                }
                case 65: {
                    shift = 42;
                    break;
                }
                case 66: {
                    shift = 68;
                    break;
                }
                case 67: {
                    shift = 156;
                    break;
                }
                case 68: {
                    shift = 143;
                    break;
                }
                case 69: {
                    shift = 209;
                    break;
                }
                case 70: {
                    shift = 94;
                    break;
                }
                case 71: {
                    shift = 102;
                    break;
                }
                case 72: {
                    shift = 190;
                    break;
                }
                case 73: {
                    shift = 113;
                    break;
                }
                case 74: {
                    shift = 126;
                    break;
                }
                case 75: {
                    shift = 183;
                    break;
                }
                case 76: {
                    shift = 150;
                    break;
                }
                case 77: {
                    shift = 6;
                    break;
                }
                case 78: {
                    shift = 155;
                    break;
                }
                case 79: {
                    shift = 27;
                    break;
                }
                case 80: {
                    shift = 227;
                    break;
                }
                case 81: {
                    shift = 169;
                    break;
                }
                case 82: {
                    shift = 168;
                    break;
                }
                case 83: {
                    shift = 212;
                    break;
                }
                case 84: {
                    shift = 240;
                    break;
                }
                case 85: {
                    shift = 15;
                    break;
                }
                case 86: {
                    shift = 129;
                    break;
                }
                case 87: {
                    shift = 9;
                    break;
                }
                case 88: {
                    shift = 121;
                    break;
                }
                case 89: {
                    shift = 13;
                    break;
                }
                case 90: {
                    shift = 202;
                    break;
                }
                case 91: {
                    shift = 132;
                    break;
                }
                case 92: {
                    shift = 127;
                    break;
                }
                case 93: {
                    shift = 18;
                    break;
                }
                case 94: {
                    shift = 112;
                    break;
                }
                case 95: {
                    shift = 203;
                    break;
                }
                case 96: {
                    shift = 87;
                    break;
                }
                case 97: {
                    shift = 147;
                    break;
                }
                case 98: {
                    shift = 8;
                    break;
                }
                case 99: {
                    shift = 125;
                    break;
                }
                case 100: {
                    shift = 45;
                    break;
                }
                case 101: {
                    shift = 140;
                    break;
                }
                case 102: {
                    shift = 139;
                    break;
                }
                case 103: {
                    shift = 226;
                    break;
                }
                case 104: {
                    shift = 193;
                    break;
                }
                case 105: {
                    shift = 82;
                    break;
                }
                case 106: {
                    shift = 26;
                    break;
                }
                case 107: {
                    shift = 141;
                    break;
                }
                case 108: {
                    shift = 211;
                    break;
                }
                case 109: {
                    shift = 78;
                    break;
                }
                case 110: {
                    shift = 165;
                    break;
                }
                case 111: {
                    shift = 130;
                    break;
                }
                case 112: {
                    shift = 63;
                    break;
                }
                case 113: {
                    shift = 137;
                    break;
                }
                case 114: {
                    shift = 98;
                    break;
                }
                case 115: {
                    shift = 208;
                    break;
                }
                case 116: {
                    shift = 59;
                    break;
                }
                case 117: {
                    shift = 74;
                    break;
                }
                case 118: {
                    shift = 96;
                    break;
                }
                case 119: {
                    shift = 154;
                    break;
                }
                case 120: {
                    shift = 160;
                    break;
                }
                case 121: {
                    shift = 86;
                    break;
                }
                case 122: {
                    shift = 46;
                    break;
                }
                case 123: {
                    shift = 32;
                    break;
                }
                case 124: {
                    shift = 223;
                    break;
                }
                case 125: {
                    shift = 250;
                    break;
                }
                case 126: {
                    shift = 161;
                    break;
                }
                case 127: {
                    shift = 101;
                    break;
                }
                case 128: {
                    shift = 99;
                    break;
                }
                case 129: {
                    shift = 199;
                    break;
                }
                case 130: {
                    shift = 110;
                    break;
                }
                case 131: {
                    shift = 142;
                    break;
                }
                case 132: {
                    shift = 95;
                    break;
                }
                case 133: {
                    shift = 67;
                    break;
                }
                case 134: {
                    shift = 195;
                    break;
                }
                case 135: {
                    shift = 194;
                    break;
                }
                case 136: {
                    shift = 30;
                    break;
                }
                case 137: {
                    shift = 242;
                    break;
                }
                case 138: {
                    shift = 77;
                    break;
                }
                case 139: {
                    shift = 109;
                    break;
                }
                case 140: {
                    shift = 162;
                    break;
                }
                case 141: {
                    shift = 37;
                    break;
                }
                case 142: {
                    shift = 253;
                    break;
                }
                case 143: {
                    shift = 252;
                    break;
                }
                case 144: {
                    shift = 92;
                    break;
                }
                case 145: {
                    shift = 247;
                    break;
                }
                case 146: {
                    shift = 60;
                    break;
                }
                case 147: {
                    shift = 166;
                    break;
                }
                case 148: {
                    shift = 179;
                    break;
                }
                case 149: {
                    shift = 17;
                    break;
                }
                case 150: {
                    shift = 53;
                    break;
                }
                case 151: {
                    shift = 167;
                    break;
                }
                case 152: {
                    shift = 241;
                    break;
                }
                case 153: {
                    shift = 56;
                    break;
                }
                case 154: {
                    shift = 50;
                    break;
                }
                case 155: {
                    shift = 76;
                    break;
                }
                case 156: {
                    shift = 104;
                    break;
                }
                case 157: {
                    shift = 204;
                    break;
                }
                case 158: {
                    shift = 114;
                    break;
                }
                case 159: {
                    shift = 153;
                    break;
                }
                case 160: {
                    shift = 138;
                    break;
                }
                case 161: {
                    shift = 180;
                    break;
                }
                case 162: {
                    shift = 120;
                    break;
                }
                case 163: {
                    shift = 93;
                    break;
                }
                case 164: {
                    shift = 22;
                    break;
                }
                case 165: {
                    shift = 213;
                    break;
                }
                case 166: {
                    shift = 210;
                    break;
                }
                case 167: {
                    shift = 48;
                    break;
                }
                case 168: {
                    shift = 186;
                    break;
                }
                case 169: {
                    shift = 171;
                    break;
                }
                case 170: {
                    shift = 176;
                    break;
                }
                case 171: {
                    shift = 164;
                    break;
                }
                case 172: {
                    shift = 19;
                    break;
                }
                case 173: {
                    shift = 152;
                    break;
                }
                case 174: {
                    shift = 128;
                    break;
                }
                case 175: {
                    shift = 224;
                    break;
                }
                case 176: {
                    shift = 189;
                    break;
                }
                case 177: {
                    shift = 116;
                    break;
                }
                case 178: {
                    shift = 231;
                    break;
                }
                case 179: {
                    shift = 88;
                    break;
                }
                case 180: {
                    shift = 163;
                    break;
                }
                case 181: {
                    shift = 1;
                    break;
                }
                case 182: {
                    shift = 55;
                    break;
                }
                case 183: {
                    shift = 71;
                    break;
                }
                case 184: {
                    shift = 192;
                    break;
                }
                case 185: {
                    shift = 83;
                    break;
                }
                case 186: {
                    shift = 23;
                    break;
                }
                case 187: {
                    shift = 73;
                    break;
                }
                case 188: {
                    shift = 206;
                    break;
                }
                case 189: {
                    shift = 40;
                    break;
                }
                case 190: {
                    shift = 134;
                    break;
                }
                case 191: {
                    shift = 24;
                    break;
                }
                case 192: {
                    shift = 246;
                    break;
                }
                case 193: {
                    shift = 178;
                    break;
                }
                case 194: {
                    shift = 196;
                    break;
                }
                case 195: {
                    shift = 215;
                    break;
                }
                case 196: {
                    shift = 230;
                    break;
                }
                case 197: {
                    shift = 220;
                    break;
                }
                case 198: {
                    shift = 216;
                    break;
                }
                case 199: {
                    shift = 187;
                    break;
                }
                case 200: {
                    shift = 182;
                    break;
                }
                case 201: {
                    shift = 254;
                    break;
                }
                case 202: {
                    shift = 136;
                    break;
                }
                case 203: {
                    shift = 158;
                    break;
                }
                case 204: {
                    shift = 14;
                    break;
                }
                case 205: {
                    shift = 38;
                    break;
                }
                case 206: {
                    shift = 159;
                    break;
                }
                case 207: {
                    shift = 12;
                    break;
                }
                case 208: {
                    shift = 57;
                    break;
                }
                case 209: {
                    shift = 36;
                    break;
                }
                case 210: {
                    shift = 44;
                    break;
                }
                case 211: {
                    shift = 2;
                    break;
                }
                case 212: {
                    shift = 97;
                    break;
                }
                case 213: {
                    shift = 200;
                    break;
                }
                case 214: {
                    shift = 170;
                    break;
                }
                case 215: {
                    shift = 51;
                    break;
                }
                case 216: {
                    shift = 35;
                    break;
                }
                case 217: {
                    shift = 251;
                    break;
                }
                case 218: {
                    shift = 29;
                    break;
                }
                case 219: {
                    shift = 229;
                    break;
                }
                case 220: {
                    shift = 10;
                    break;
                }
                case 221: {
                    shift = 43;
                    break;
                }
                case 222: {
                    shift = 107;
                    break;
                }
                case 223: {
                    shift = 11;
                    break;
                }
                case 224: {
                    shift = 197;
                    break;
                }
                case 225: {
                    shift = 52;
                    break;
                }
                case 226: {
                    shift = 232;
                    break;
                }
                case 227: {
                    shift = 80;
                    break;
                }
                case 228: {
                    shift = 85;
                    break;
                }
                case 229: {
                    shift = 135;
                    break;
                }
                case 230: {
                    shift = 228;
                    break;
                }
                case 231: {
                    shift = 72;
                    break;
                }
                case 232: {
                    shift = 245;
                    break;
                }
                case 233: {
                    shift = 145;
                    break;
                }
                case 234: {
                    shift = 33;
                    break;
                }
                case 235: {
                    shift = 219;
                    break;
                }
                case 236: {
                    shift = 149;
                    break;
                }
                case 237: {
                    shift = 225;
                    break;
                }
                case 238: {
                    shift = 84;
                    break;
                }
                case 239: {
                    shift = 31;
                    break;
                }
                case 240: {
                    shift = 75;
                    break;
                }
                case 241: {
                    shift = 0;
                    break;
                }
                case 242: {
                    shift = 181;
                    break;
                }
                case 243: {
                    shift = 58;
                    break;
                }
                case 244: {
                    shift = 235;
                    break;
                }
                case 245: {
                    shift = 69;
                    break;
                }
                case 246: {
                    shift = 79;
                    break;
                }
                case 247: {
                    shift = 105;
                    break;
                }
                case 248: {
                    shift = 184;
                    break;
                }
                case 249: {
                    shift = 148;
                    break;
                }
                case 250: {
                    shift = 41;
                    break;
                }
                case 251: {
                    shift = 34;
                    break;
                }
                case 252: {
                    shift = 47;
                    break;
                }
                case 253: {
                    shift = 221;
                    break;
                }
                case 254: {
                    shift = 222;
                    break;
                }
                default: {
                    shift = 16;
                    break;
                }
            }
            // XORing mask with key gives a seed whose low byte starts the key for even positions
            // and whose second byte starts the key for odd positions.
            final int seed = mask ^ key;
            // The subtraction wraps within 0 to 255. For example, a seed low byte of 10 with shift
            // 20 gives -10, which becomes 246.
            int even = (seed & 255) - shift;
            if (even < 0) {
                even += 256;
            }
            // Masking with 65535 and shifting right by 8 isolates bits 8 to 15 of the seed. That
            // byte minus shift, wrapped into 0 to 255, gives the starting key for odd positions.
            int odd = ((seed & 65535) >>> 8) - shift;
            if (odd < 0) {
                odd += 256;
            }
            // Even and odd positions each keep their own running key, so a character's output
            // depends on every earlier character at the same parity. The characters must therefore
            // be processed in order from index 0.
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    // XORs the character with the current even key. Afterwards charArray[i] holds
                    // the decoded character, and the next line feeds that character into the key.
                    charArray[i] ^= even;
                    // Rotates the 8-bit key right by 3 and mixes in the decoded character. For
                    // example, key 1 rotates to 32, and a decoded 65 then gives 32 ^ 65 = 97 as
                    // the next even key.
                    even = ((even >>> 3 | even << 5) ^ charArray[i]) & 255;
                }
                else {
                    // Same step for odd positions, but using the odd key, which started from the
                    // seed's second byte.
                    charArray[i] ^= odd;
                    odd = ((odd >>> 3 | odd << 5) ^ charArray[i]) & 255;
                }
            }
            // Interned so that repeated lookups of the same slot share one instance. Storing it in
            // the cache makes later calls for this slot skip the work above entirely.
            s = new String(charArray).intern();
            LicensedAsset.decodedStrings[slot] = s;
        }
        return s;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable, checked or
        // not, is thrown as is. The RuntimeException return type exists only so that callers can
        // write throw sneakyThrow(t); the method never returns.
        throw (T) thrown;
    }
}
