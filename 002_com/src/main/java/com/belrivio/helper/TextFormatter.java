/*
 * Builds the display strings for entries of type Value and keys of type CacheKey, as a TimeMarker
 * whose getters each return one text or null. Names, descriptions and the accept check come from
 * the DataSource given to the constructor. Entries that are LicenseEntry instances are also
 * queried through their session's evaluate method with key objects such as FlagKey, DateKey or
 * ObjectKey. Each getter turns its long and char arguments into an int that decodeString uses to
 * pick, decode and cache one of 34 stored templates, which MessageFormatter.message then fills.
 */
package com.belrivio.helper;

import com.app.common.model.Value;
import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.MessageFormatter;
import com.S.v.S.cache.DateKey;
import com.belrivio.licensing.ui.cache.FlagKey;
import com.S.v.S.cache.LicenseEntry;
import com.S.v.S.cache.LicenseValidator;
import com.S.v.S.cache.MemberResolver;
import com.S.v.S.cache.ObjectKey;
import com.S.v.S.cache.RetryDefaults;
import com.S.v.S.cache.TooltipKey;
import com.intellij.BundleBase;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.text.DateFormatUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TextFormatter implements TimeMarker {
    /**
     * Every name, description and accept decision is delegated to this source, so the formatter
     * keeps no per-entry state of its own.
     */
    @NotNull private final DataSource source;
    /**
     * Raw fragments filled exactly once by the static initializer; decodeString only reads this
     * array and never changes it.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache with the same 34 slots as encodedStrings; a slot stays null until
     * decodeString first decodes the fragment at that index.
     */
    private static final String[] decodedStrings;

    static {
        // Sized to hold the fragments of both blocks; an index past 33 here or in decodeString
        // would throw ArrayIndexOutOfBoundsException.
        String[] fragments = new String[34];
        int outputIndex = 0;
        String data = "";
        int dataLength = "".length();
        // Length of the first chunk of the first block; every later chunk takes its length from
        // the character just before it.
        int length = 24;
        // Starts at -1 because each pass increments it first, which moves it past the length
        // character onto the chunk's first character.
        int inputIndex = -1;
        // Combined with a seven-step repeating value to form the per-character XOR key, e.g.
        // position 0 of the first block uses 48 ^ 70 = 118.
        int mask = 48;
        boolean lastBlock = false;
        // Decode the encoded blocks into the initial fragments array; each chunk is prefixed by its length
        while (true) {
            inputIndex++;
            // Copies the current chunk so the XOR below can work in place without touching the
            // source string.
            char[] chars = data.substring(inputIndex, inputIndex + length).toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int keyPart;
                // The key part repeats every seven characters, so positions 0, 7, 14 and so on
                // share the same value.
                switch (position % 7) {
                    case 0: keyPart = 70; break;
                    case 1: keyPart = 109; break;
                    case 2: keyPart = 53; break;
                    case 3: keyPart = 52; break;
                    case 4: keyPart = 53; break;
                    case 5: keyPart = 107; break;
                    default: keyPart = 47; break;
                }
                // XOR is its own inverse, so applying the same mask ^ keyPart again would restore
                // the stored character.
                chars[position] = (char) (chars[position] ^ (mask ^ keyPart));
            }
            // Interning makes equal fragments share one String instance; outputIndex rises by one
            // per chunk across both blocks.
            fragments[outputIndex++] = new String(chars).intern();
            // Moves the cursor onto the length character of the next chunk, if there is one.
            inputIndex += length;
            // While characters remain, the character at the cursor is read as the next chunk's
            // length and the loop continues.
            if (inputIndex < dataLength) {
                length = data.charAt(inputIndex);
                continue;
            }
            // Ending here only after the second block has been consumed guarantees that both
            // blocks contribute fragments.
            if (lastBlock) {
                break;
            }
            // Switch over to the second block, which uses another mask
            lastBlock = true;
            // Resetting the data, length, cursor and mask starts the same chunk loop over for the
            // second block, whose first chunk is 12 characters long ('\f').
            data = "";
            dataLength = "".length();
            length = '\f';
            inputIndex = -1;
            mask = 35;
        }
        // The decoded-string cache is created empty here and is filled only on demand by
        // decodeString.
        encodedStrings = fragments;
        decodedStrings = new String[34];
    }

    /**
     * The data source is stored as given and used by getDisplayName, getDescription and
     * getOwnerText.
     */
    public TextFormatter(@NotNull DataSource dataSource) { this.source = dataSource; }

    @Override
    public @NlsSafe @NotNull String getDisplayName(@NotNull CacheKey key) { return this.source.getName(key); }

    @Override
    public @Nullable String getDescription(long seed, @NotNull CacheKey key) {
        // The seed is XORed with a fixed constant before being handed to the source, so the source
        // receives a value that differs from the caller's seed.
        return this.source.getDescription(key, seed ^ 0x36dff009d3cdL);
    }

    @Override
    public @Nullable String getStatusText(long seed, @NotNull Value value, char keySuffix) {
        // The char argument supplies the low 16 bits of the decoding key
        long decodeKey = (seed << 16) | ((long) keySuffix << 48) >>> 48;

        // A selectable entry skips the isVisible check, and either condition leads to the first
        // template.
        boolean formerBool = isSelectable(value);
        if (!formerBool) {
            formerBool = isVisible(value);
        }
        // The selectable or visible template takes priority, so the flag template below is reached
        // only when both checks fail.
        if (formerBool) {
            return MessageFormatter.message(decodeString(517595430 + (char) -26625, 517595430 + (char) -31176, (int) decodeKey));
        }
        if (isFlagSet(value)) {
            return MessageFormatter.message(decodeString(517595430 + (char) -26626, 517595430 + 28670, (int) decodeKey));
        }
        // No text is produced for an entry that is neither selectable, visible nor flagged.
        return null;
    }

    /**
     * Protected hook so a subclass can change which entries count as selectable without touching
     * getStatusText.
     */
    protected boolean isSelectable(@NotNull Value value) { return value.isSelectable(); }

    /**
     * Shared by getStatusText and getActionText, so overriding it changes both texts.
     */
    protected boolean isVisible(@NotNull Value value) { return value.isVisible(); }

    protected boolean isFlagSet(@NotNull Value value) {
        // Only LicenseEntry values have a session to query; every other Value counts as unflagged.
        if (value instanceof LicenseEntry license) {
            // Boolean.TRUE.equals treats a null or non-Boolean result from evaluate as false, so
            // no unboxing can fail here.
            return Boolean.TRUE.equals(license.getSession().evaluate(new FlagKey()));
        }
        return false;
    }

    @Override
    public @NlsSafe @NotNull String getOwnerText(@NotNull Value value, long key) {
        String content;
        String content2;

        // For a LicenseEntry the shown text is assembled from two session values; any other Value
        // simply uses its name.
        if (value instanceof LicenseEntry license) {
            LicenseValidator calc = license.getSession();
            // String.valueOf turns a null result into the text "null", so the empty branch below
            // is taken only when the result's string form is empty.
            String content1 = String.valueOf(calc.evaluate(new RetryDefaults()));

            content2 = String.valueOf(calc.evaluate(new TooltipKey()));
            if (StringUtil.isEmpty(content1)) {
                content1 = "";
            } else {
                // A non-empty value gets a decoded prefix, and the key is cast straight to int
                // here instead of being combined with a char as in the other getters.
                content1 = decodeString(1603379310 + (char) -9393, -1603379310 + -(char) -15459, (int) key) + content1;
            }
            // The tooltip value always comes first, followed by the prefixed value or nothing.
            content = content2 + content1;
        } else {
            content = value.getName();
        }
        // Whether the source accepts the entry selects between two templates; both receive the
        // same assembled content as their single argument.
        if (this.source.accepts(value)) {
            content2 = decodeString(1603379310 + (char) -9394, 1603379310 + (char) -9510, (int) key);
            return MessageFormatter.message(content2, content);
        } else {
            content2 = decodeString(1603379310 + (char) -9395, 1603379310 + (char) -22852, (int) key);
            return MessageFormatter.message(content2, content);
        }
    }

    @Override
    public @NlsSafe @Nullable String getValidityText(@NotNull long key, @NotNull Value item, char keySuffix) {
        long decodeKey = (key << 16) | ((long) keySuffix << 48) >>> 48;

        // Both dates are fetched before either is checked, so getStartDate and getDate each run
        // once even when the result turns out to be null.
        Date startDate = getStartDate(item);

        Date endDate = getDate(item);
        // Without both dates there is nothing to compare, so no validity text is shown.
        if (startDate == null) return null;
        if (endDate == null) return null;
        Date now = new Date();
        boolean expired;

        try {
            // The end date is wrapped as the argument list for the reflective call made on the
            // current time below.
            Object[] params = MemberResolver.packArguments(endDate);
            // The method is looked up from a fixed id and the combined key, and it must return a
            // Boolean, because a null result would fail when unboxed into expired.
            Method method = MemberResolver.resolveMethod(3471492014743842015L, decodeKey);
            try {
                expired = (Boolean) method.invoke(now, params);
            } catch (InvocationTargetException e) {
                // Unwrapping the InvocationTargetException lets the exception thrown inside the
                // invoked method reach the caller directly.
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Any failure from lookup or invocation, checked or not, is rethrown unchanged instead
            // of being wrapped.
            throw sneakyThrow(thrown);
        }

        // The outcome of the call picks the template and which date fills it: the start date when
        // true, the end date when false.
        if (expired) {
            return MessageFormatter.message(decodeString(1683856290 - 31025, 1683856290 - (char) -32555, (int) decodeKey), DateFormatUtil.formatDate(startDate));
        } else {
            return MessageFormatter.message(decodeString(1683856290 - 31024, -1683856290 - -(char) -32505, (int) decodeKey), DateFormatUtil.formatDate(endDate));
        }
    }

    @Nullable
    protected Date getStartDate(@NotNull Value item) {
        // Protected hook that reads the start date directly from the entry; null makes
        // getValidityText return null.
        return item.getStartDate();
    }

    @Nullable
    protected Date getDate(@NotNull Value value) {
        // Only a LicenseEntry can supply this date; every other Value yields null, which
        // suppresses the validity text.
        if (value instanceof LicenseEntry) {
            LicenseEntry license = (LicenseEntry) value;
            // The DateKey is built from the entry's own name, and the cast throws
            // ClassCastException if the session returns a non-Date object.
            return (Date) license.getSession().evaluate(new DateKey(license.getName()));
        } else {
            return null;
        }
    }

    @Override
    public @NlsSafe @Nullable String getDetailsText(@NotNull Value value) {
        // Passes the entry's details through unchanged, with no template applied.
        return value.getDetails();
    }

    @Override
    public @NlsSafe @Nullable String getCategoryText(@NotNull Value item, long key, char keySuffix) {
        long decodeKey = (key << 16) | ((long) keySuffix << 48) >>> 48;
        String text;
        Object object;

        // Only a LicenseEntry is asked for the category object; every other Value ends in a null
        // result.
        if (item instanceof LicenseEntry) {
            LicenseEntry license = (LicenseEntry) item;
            object = license.getSession().evaluate(new ObjectKey());
            if (object == null) {
                text = null;
            } else {
                // Any non-null object is accepted and shown through its toString form.
                text = object.toString();
            }
        } else {
            text = null;
        }
        // A missing category returns null before any template is decoded, so no cache slot is
        // filled on this path.
        if (text == null) return null;
        return MessageFormatter.message(decodeString(806473710 - (char) -24187, 806473710 - (char) -21423, (int) decodeKey), text);
    }

    @Override
    public @Nullable String getActionText(@NotNull long key, @NotNull Value value, @NotNull CacheKey EA_PluginDescriptorKey) {
        // The action text exists only for visible entries; all others get null.
        if (isVisible(value)) {
            // The title is looked up for the given key, and BundleBase.replaceMnemonicAmpersand
            // handles any & mnemonic marker in it before it is inserted into the template.
            String category = ActivityRegistry.getInstance().getDescriptors().getTitle(EA_PluginDescriptorKey, false);
            return MessageFormatter.message(decodeString(2065794270 - 11695, 2065794270 - 28904, (int) key), BundleBase.replaceMnemonicAmpersand(category));
        }
        return null;
    }

    // Decodes the fragment selected by key and salt once and caches the result
    private static String decodeString(int key, int seed, int salt) {
        // The XOR of key, salt and a constant picks the slot, and the callers' arguments must land
        // in 0..33, because both arrays have only 34 entries.
        int index = (key ^ salt ^ 4612) & 0xFFFF;
        // Decoding runs only on the first request for a slot; later calls with the same index
        // return the cached string directly.
        if (null == decodedStrings[index]) {
            String coded = encodedStrings[index];
            char[] chars = coded.toCharArray();
            int val2;
            // The low byte of the fragment's first character selects a fixed value from 0 to 255
            // through this table, so each fragment must contain at least one character.
            switch (chars[0] & 0xFF) {
                case 0:  val2 = 126; break;
                case 1:  val2 = 64;  break;
                case 2:  val2 = 143; break;
                case 3:  val2 = 57;  break;
                case 4:  val2 = 243; break;
                case 5:  val2 = 62;  break;
                case 6:  val2 = 23;  break;
                case 7:  val2 = 240; break;
                case 8:  val2 = 229; break;
                case 9:  val2 = 134; break;
                case 10: val2 = 194; break;
                case 11: val2 = 63;  break;
                case 12: val2 = 168; break;
                case 13: val2 = 132; break;
                case 14: val2 = 98;  break;
                case 15: val2 = 227; break;
                case 16: val2 = 122; break;
                case 17: val2 = 234; break;
                case 18: val2 = 83;  break;
                case 19: val2 = 236; break;
                case 20: val2 = 74;  break;
                case 21: val2 = 69;  break;
                case 22: val2 = 37;  break;
                case 23: val2 = 52;  break;
                case 24: val2 = 30;  break;
                case 25: val2 = 148; break;
                case 26: val2 = 101; break;
                case 27: val2 = 180; break;
                case 28: val2 = 202; break;
                case 29: val2 = 58;  break;
                case 30: val2 = 174; break;
                case 31: val2 = 214; break;
                case 32: val2 = 73;  break;
                case 33: val2 = 155; break;
                case 34: val2 = 106; break;
                case 35: val2 = 35;  break;
                case 36: val2 = 156; break;
                case 37: val2 = 187; break;
                case 38: val2 = 251; break;
                case 39: val2 = 11;  break;
                case 40: val2 = 232; break;
                case 41: val2 = 70;  break;
                case 42: val2 = 212; break;
                case 43: val2 = 222; break;
                case 44: val2 = 188; break;
                case 45: val2 = 104; break;
                case 46: val2 = 163; break;
                case 47: val2 = 10;  break;
                case 48: val2 = 71;  break;
                case 49: val2 = 250; break;
                case 50: val2 = 152; break;
                case 51: val2 = 36;  break;
                case 52: val2 = 53;  break;
                case 53: val2 = 153; break;
                case 54: val2 = 190; break;
                case 55: val2 = 25;  break;
                case 56: val2 = 221; break;
                case 57: val2 = 217; break;
                case 58: val2 = 131; break;
                case 59: val2 = 45;  break;
                case 60: val2 = 107; break;
                case 61: val2 = 248; break;
                case 62: val2 = 218; break;
                case 63: val2 = 198; break;
                case 64: val2 = 118; break;
                case 65: val2 = 215; break;
                case 66: val2 = 254; break;
                case 67: val2 = 105; break;
                case 68: val2 = 117; break;
                case 69: val2 = 94;  break;
                case 70: val2 = 34;  break;
                case 71: val2 = 201; break;
                case 72: val2 = 91;  break;
                case 73: val2 = 193; break;
                case 74: val2 = 226; break;
                case 75: val2 = 99;  break;
                case 76: val2 = 239; break;
                case 77: val2 = 81;  break;
                case 78: val2 = 147; break;
                case 79: val2 = 110; break;
                case 80: val2 = 158; break;
                case 81: val2 = 253; break;
                case 82: val2 = 41;  break;
                case 83: val2 = 6;   break;
                case 84: val2 = 182; break;
                case 85: val2 = 159; break;
                case 86: val2 = 137; break;
                case 87: val2 = 171; break;
                case 88: val2 = 65;  break;
                case 89: val2 = 112; break;
                case 90: val2 = 142; break;
                case 91: val2 = 140; break;
                case 92: val2 = 103; break;
                case 93: val2 = 22;  break;
                case 94: val2 = 208; break;
                case 95: val2 = 4;   break;
                case 96: val2 = 113; break;
                case 97: val2 = 149; break;
                case 98: val2 = 20;  break;
                case 99: val2 = 78;  break;
                case 100: val2 = 80; break;
                case 101: val2 = 213; break;
                case 102: val2 = 199; break;
                case 103: val2 = 18; break;
                case 104: val2 = 124; break;
                case 105: val2 = 21; break;
                case 106: val2 = 183; break;
                case 107: val2 = 249; break;
                case 108: val2 = 151; break;
                case 109: val2 = 139; break;
                case 110: val2 = 56; break;
                case 111: val2 = 160; break;
                case 112: val2 = 67; break;
                case 113: val2 = 178; break;
                case 114: val2 = 164; break;
                case 115: val2 = 93; break;
                case 116: val2 = 14; break;
                case 117: val2 = 75; break;
                case 118: val2 = 165; break;
                case 119: val2 = 228; break;
                case 120: val2 = 33; break;
                case 121: val2 = 111; break;
                case 122: val2 = 43; break;
                case 123: val2 = 130; break;
                case 124: val2 = 173; break;
                case 125: val2 = 108; break;
                case 126: val2 = 186; break;
                case 127: val2 = 15; break;
                case 128: val2 = 16; break;
                case 129: val2 = 29; break;
                case 130: val2 = 157; break;
                case 131: val2 = 2; break;
                case 132: val2 = 220; break;
                case 133: val2 = 46; break;
                case 134: val2 = 146; break;
                case 135: val2 = 211; break;
                case 136: val2 = 59; break;
                case 137: val2 = 196; break;
                case 138: val2 = 255; break;
                case 139: val2 = 89; break;
                case 140: val2 = 192; break;
                case 141: val2 = 154; break;
                case 142: val2 = 230; break;
                case 143: val2 = 161; break;
                case 144: val2 = 172; break;
                case 145: val2 = 87; break;
                case 146: val2 = 245; break;
                case 147: val2 = 66; break;
                case 148: val2 = 92; break;
                case 149: val2 = 61; break;
                case 150: val2 = 119; break;
                case 151: val2 = 55; break;
                case 152: val2 = 120; break;
                case 153: val2 = 200; break;
                case 154: val2 = 72; break;
                case 155: val2 = 219; break;
                case 156: val2 = 109; break;
                case 157: val2 = 177; break;
                case 158: val2 = 86; break;
                case 159: val2 = 115; break;
                case 160: val2 = 116; break;
                case 161: val2 = 179; break;
                case 162: val2 = 189; break;
                case 163: val2 = 184; break;
                case 164: val2 = 17; break;
                case 165: val2 = 166; break;
                case 166: val2 = 31; break;
                case 167: val2 = 244; break;
                case 168: val2 = 77; break;
                case 169: val2 = 5; break;
                case 170: val2 = 7; break;
                case 171: val2 = 39; break;
                case 172: val2 = 144; break;
                case 173: val2 = 12; break;
                case 174: val2 = 1; break;
                case 175: val2 = 50; break;
                case 176: val2 = 128; break;
                case 177: val2 = 175; break;
                case 178: val2 = 209; break;
                case 179: val2 = 233; break;
                case 180: val2 = 121; break;
                case 181: val2 = 170; break;
                case 182: val2 = 123; break;
                case 183: val2 = 82; break;
                case 184: val2 = 223; break;
                case 185: val2 = 204; break;
                case 186: val2 = 176; break;
                case 187: val2 = 84; break;
                case 188: val2 = 129; break;
                case 189: val2 = 27; break;
                case 190: val2 = 246; break;
                case 191: val2 = 85; break;
                case 192: val2 = 191; break;
                case 193: val2 = 26; break;
                case 194: val2 = 47; break;
                case 195: val2 = 13; break;
                case 196: val2 = 97; break;
                case 197: val2 = 95; break;
                case 198: val2 = 210; break;
                case 199: val2 = 125; break;
                case 200: val2 = 9; break;
                case 201: val2 = 76; break;
                case 202: val2 = 135; break;
                case 203: val2 = 51; break;
                case 204: val2 = 242; break;
                case 205: val2 = 102; break;
                case 206: val2 = 224; break;
                case 207: val2 = 8; break;
                case 208: val2 = 235; break;
                case 209: val2 = 141; break;
                case 210: val2 = 100; break;
                case 211: val2 = 195; break;
                case 212: val2 = 44; break;
                case 213: val2 = 48; break;
                case 214: val2 = 114; break;
                case 215: val2 = 60; break;
                case 216: val2 = 216; break;
                case 217: val2 = 138; break;
                case 218: val2 = 49; break;
                case 219: val2 = 197; break;
                case 220: val2 = 32; break;
                case 221: val2 = 28; break;
                case 222: val2 = 19; break;
                case 223: val2 = 252; break;
                case 224: val2 = 167; break;
                case 225: val2 = 185; break;
                case 226: val2 = 79; break;
                case 227: val2 = 96; break;
                case 228: val2 = 247; break;
                case 229: val2 = 162; break;
                case 230: val2 = 133; break;
                case 231: val2 = 203; break;
                case 232: val2 = 145; break;
                case 233: val2 = 237; break;
                case 234: val2 = 231; break;
                case 235: val2 = 205; break;
                case 236: val2 = 0; break;
                case 237: val2 = 40; break;
                case 238: val2 = 127; break;
                case 239: val2 = 150; break;
                case 240: val2 = 206; break;
                case 241: val2 = 3; break;
                case 242: val2 = 54; break;
                case 243: val2 = 68; break;
                case 244: val2 = 169; break;
                case 245: val2 = 90; break;
                case 246: val2 = 241; break;
                case 247: val2 = 24; break;
                case 248: val2 = 238; break;
                case 249: val2 = 38; break;
                case 250: val2 = 88; break;
                case 251: val2 = 207; break;
                case 252: val2 = 225; break;
                case 253: val2 = 136; break;
                case 254: val2 = 181; break;
                default: val2 = 42; break;
            }
            // Seed and salt together supply two start keys: the low byte for even positions and
            // the next byte for odd positions.
            int key2 = seed ^ salt;
            // Subtraction wraps into 0..255; for a low byte of 16 and a table value of 126 the
            // result is -110, which becomes 146.
            int key1 = (key2 & 0xFF) - val2;
            if (key1 < 0) {
                key1 += 256;
            }
            int key3 = ((key2 & 0xFFFF) >>> 8) - val2;
            if (key3 < 0) {
                key3 += 256;
            }
            // Even and odd positions use separate rolling keys fed by the decoded characters
            for (int idx = 0; idx < chars.length; idx++) {
                if (idx % 2 == 0) {
                    chars[idx] = (char) (chars[idx] ^ key1);
                    // The key is rotated right by three bits within eight bits and then XORed with
                    // the decoded character, e.g. 146 becomes 82 before that XOR.
                    key1 = ((((key1 >>> 3) | key1 << 5) ^ chars[idx]) & 255);
                } else {
                    chars[idx] = (char) (chars[idx] ^ key3);
                    key3 = ((((key3 >>> 3) | key3 << 5) ^ chars[idx]) & 255);
                }
            }
            // The result is interned and stored so every later call for this index returns the
            // same String instance.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as it is, and the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
