/*
 * Builds a dialog session from a list of LoginBase items and keeps several properties in step
 * between this object and those items. The constructor checks the list, groups items by
 * LicenseType into an ordered map, picks the first SessionFlags item as provider, then registers
 * observers that copy settings, layout and secondary-action values across. The credentialsProvider
 * value is derived from the current usage tier, and processItem may ask a subscription item for
 * licenses once. Each method takes a long seed and XORs it with constants to get the keys it
 * passes to property calls, and error text comes from a lazily decoded static string table.
 */
package com.S.v.S.v.survey;

import com.intellij.ide.plugins.startup.CacheKey;
import com.S.v.S.eventlog.AppSettings;
import com.belrivio.helper.Cache;
import com.belrivio.helper.LicenseType;
import com.belrivio.helper.LoginLayout;
import com.belrivio.helper.ViewContext;
import com.app.task.LoginState;
import com.intellij.util.containers.ContainerUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public class SessionController2 extends SessionProxy implements SessionBinding {

    /**
     * Maps each LicenseType to the first matching item, filled by groupByType in the fixed order
     * FREE_USAGE, LICENSE, TRIAL; a type with no matching item has no key.
     */
    private final Map<LicenseType, LoginBase> entries;
    /**
     * First item in the list whose class is assignable to SessionFlags; the constructor throws if
     * none exists.
     */
    private final SessionFlags provider;
    /**
     * Set to true once processItem has requested licenses, after which processItem returns at
     * once, so at most one request is made per controller.
     */
    private boolean disposed = false;

    /**
     * Throws IllegalStateException, with the cacheKey read from themeProperty in the message, when
     * the list is empty, holds no SessionFlags or holds no LicenseItem; the first failing check
     * wins. The key n puts seed in the high bits and the 16 bits of hi in the low bits, so seed
     * 0x1 and hi 0x2 give n 0x10002.
     */
    private void validateList(@NotNull List items, long seed, char hi) {
        long n = seed << 16 | (long) hi << 48 >>> 48;

        CacheKey cacheKey = (CacheKey) getProperty(n ^ 0x6D96688391FEL, DialogKeys.themeProperty);

        boolean b = items.isEmpty();
        if (b) throw new IllegalStateException(
            decodeString(-9699180 - 30912, -9699180 - 18576, (int) n) + cacheKey +
            decodeString(-9699180 - 30911, -9699180 - 1688, (int) n));

        // The raw list is cast element by element, so an element that is not a LoginBase raises
        // ClassCastException here.
        b = ContainerUtil.exists(items, x -> isSessionFlags((LoginBase) x));
        if (!b) throw new IllegalStateException(
            decodeString(-9699180 - 30910, -9699180 - 14869, (int) n) + cacheKey +
            decodeString(-9699180 - 30909, 9699180 + 31642, (int) n));

        b = ContainerUtil.exists(items, x -> isLicenseItem((LoginBase) x));
        if (!b) throw new IllegalStateException(
            decodeString(-9699180 - 30916, 9699180 + 6411, (int) n) + cacheKey +
            decodeString(-9699180 - 30915, -9699180 - 31426, (int) n));
    }

    /**
     * Order matters: the list is validated before grouping, and entries and provider are assigned
     * before setUpSession, whose binding lambda and snapshotEntries read both fields.
     */
    public SessionController2(@NotNull long seedLo,
                                 @NotNull CacheKey cacheKey,
                                 @NotNull Cache cache,
                                 @NotNull List items) {
        super(cacheKey, cache, ViewContext.DIALOG, seedLo ^ 0x5C5BE9174DB3L);
        // seedHi is split into its upper bits m and low 16 bits c, and validateList rebuilds (m <<
        // 16) | c, which gives back seedHi exactly.
        long seedHi = seedLo ^ 0x3D9017AE4BBEL;
        long m = seedHi >>> 16;
        char c = (char) ((seedHi << 48) >>> 48);

        long v = seedLo ^ 0x63C686FF4A05L;
        long b = seedLo ^ 0x72C776E1C486L;
        long n = seedLo ^ 0x69A6B0750580L;
        long t = seedLo ^ 0x437B0A8EC7D5L;

        validateList(items, m, c);

        entries = groupByType(v, items);

        // Uses the same assignability test as groupByType, so the chosen provider is the first
        // SessionFlags in list order.
        final Optional<?> optional = findFirst(b, items, SessionFlags.class);
        provider =
                (SessionFlags)
                        optional.orElseThrow(() -> {
                            // The message key is fixed here rather than derived from seedLo; only
                            // its low 32 bits reach decodeString.
                            long key = 73111552884928L;
                            return new IllegalStateException(
                                    decodeString(-1675336740 + -(char) -26244, 1675336740 + (char) -18013, (int) key)
                                    + String.valueOf(cacheKey)
                                    + decodeString(-1675336740 + -(char) -26246, -1675336740 + -(char) -14208, (int) key));
                        });

        // Runs after both final fields are set, because the bound lambda and the observer loop
        // inside it depend on them.
        setUpSession(cacheKey, n, cache);

        // Register listeners
        observeProperty(t, listeners, (Consumer<LoginBase>) (x) -> processItem(x, 0x50ECFD10797CL ^ 0x2F7F34E633DCL));

        // u is derived with the same constant as t, so items are observed with the same key as
        // this object's own observers; each item's settingsProperty changes are copied into this
        // object's settingsProperty.
        long u = seedLo ^ 0x437B0A8EC7D5L;
        for (Object element : items) {
            LoginBase x = (LoginBase) element;
            x.observeProperty(u, DialogKeys.settingsProperty,
                    (Consumer<AppSettings>) (a) -> setProperty(0x6CB1B5217C91L ^ 0x3260A3529A10L, DialogKeys.settingsProperty, a));
        }

        // A layout change on this object is pushed to every item of the original list, including
        // items that are neither in entries nor the provider.
        observeProperty(t, DialogKeys.layoutProperty, (Consumer<LoginLayout>) (l) -> {
				items.forEach((Consumer<LoginBase>) x -> x.setProperty(0x59003256CFDDL ^ 0x7D12425295CL, DialogKeys.layoutProperty, l));
            });
    }

    /**
     * Binds credentialsProvider to currentUsageTier, publishes the available tiers with LICENSE as
     * the default, and, only when cacheKey is the cache's active key, seeds the secondary-action
     * text and mirrors that property in both directions with each session item.
     */
    private void setUpSession(@NotNull CacheKey cacheKey, @NotNull long seedLo, @NotNull Cache cache) {
        long h = seedLo ^ 0x3082B219286BL;
        long k = seedLo ^ 0x6A6E4EC365CFL;
        long l = seedLo ^ 0x7E3FC04C2ADCL;
        // j and jj split l into upper bits and low 16 bits, the same way the constructor splits
        // seedHi.
        long j = l >>> 16;
        char jj = (char) ((l << 48) >>> 48);

        long i = seedLo ^ 0x65E879A6340FL;
        // s and d come from the same constant, so the observers on this object and on each item
        // use equal keys.
        long s = seedLo ^ 0x2ADDBAFBC255L;
        long d = seedLo ^ 0x2ADDBAFBC255L;

        bindProperty(listeners, h, DialogKeys.credentialsProvider, currentUsageTier,
			(BiFunction<ValueHolder, LicenseType, LoginBase>) (holder, licenseType) -> {
			// A null holder value selects the entry for the current tier, and any other value
			// selects the provider; with tier TRIAL and no TRIAL entry, the result is null.
			LoginBase item = holder.getValue() == null
							? entries.get(licenseType)
							: provider;
            return item;
        });

        // The tier list is a new copy of the key set, so it keeps the insertion order FREE_USAGE,
        // LICENSE, TRIAL for the tiers present.
        setProperty(k, usageTiers, new ArrayList(entries.keySet()));
        // LICENSE always has an entry, since validateList requires a LicenseItem and groupByType
        // stores the first one under LICENSE.
        setProperty(k, currentUsageTier, LicenseType.LICENSE);

        // Reference comparison: for a key that is not the active one, the method stops here and no
        // secondary-action wiring is made.
        if (cacheKey != cache.getActiveKey()) return;

        String text = cache.getInitialText();
        // A null initial text skips only the seeding; the observers below are still registered.
        if (text != null) {
            setInitialValue(DialogKeys.secondaryActionProperty, text, j, jj);
        }

        // Iterates over a fresh list holding the provider and then every grouped entry, so each
        // gets one observer pair linking its secondaryActionProperty with this object's.
        for (Object element : snapshotEntries(i)) {
            LoginBase item0 = (LoginBase) element;
            observeProperty(s, DialogKeys.secondaryActionProperty, (Consumer<LoginEvent>) m -> {
                item0.setProperty(0xA8FC95C221FL ^ 0x545EDF2FC49EL, DialogKeys.secondaryActionProperty, m);
            });
            item0.observeProperty(d, DialogKeys.secondaryActionProperty, (Consumer<LoginEvent>) m -> {
				setProperty(0x4B538E95A777L ^ 0x158298E641F6L, DialogKeys.secondaryActionProperty, m);
            });
        }
    }

    @NotNull
    private List snapshotEntries(long seed) {
        List snapshot = new ArrayList(entries.size() + 1);
        // The provider comes first
		snapshot.add(provider);
        // followed by the grouped entries
        snapshot.addAll(entries.values());
        return snapshot;
    }

    @Override
    public void refreshSession(long seed) {
        CacheKey cacheKey = (CacheKey) getProperty(seed ^ 0x616BC2AE37B8L, DialogKeys.themeProperty);
        if (cacheKey == null) return;

        long v = seed ^ 0x32A543358DB7L;
        setProperty(v, DialogKeys.credentialsProvider, createHandle(cacheKey));
    }

    /**
     * Requests licenses only when every guard passes: not yet done, the item is a LicenseItem of
     * kind Subscription, its login state is LOGGED_IN, and its licenses holder reports not present
     * with a null or empty list. For example, a logged-in subscription item whose holder's value
     * is an empty list reaches the request.
     */
    private void processItem(LoginBase item, long seed) {
        long m = seed ^ 0x728C5E1E162EL;
        long quantity = seed ^ 0xFF88D0E810AL;
        long year = seed ^ 0x2A00EDED0430L;

        if (disposed) return;
        if (!(item instanceof LicenseItem)) return;
        LicenseItem item0 = (LicenseItem) item;

        // The same key m is used to read both the kind and the licenses properties.
        if (item.getProperty(m, LicenseItem.kindProperty) != LicenseKind.Subscription) return;
        if (!isLoggedIn(quantity, item0)) return;

        ValueHolder licenseValue = (ValueHolder) item.getProperty(m, LicenseItem.licensesProperty);
        if (licenseValue.isPresent()) return;

        // A non-empty license list ends processing, so licenses are not requested again for an
        // item that already has some.
        List licenses = (List) licenseValue.getValue();
        if (licenses != null) {
            boolean b = licenses.isEmpty();
            if (!b) return;
        }

        item0.requestLicenses(year);
        // Set only after a request, so items that fail any guard leave later items free to trigger
        // one.
        disposed = true;
    }

    /**
     * Returns false for a null state holder or one reporting present; otherwise it compares the
     * held value with LOGGED_IN by identity.
     */
    private static boolean isLoggedIn(@NotNull long seed, @NotNull Container container) {
        long u = seed ^ 0x7D74D3109724L;
        ValueHolder stateHolder = (ValueHolder) container.getProperty(u, Container.stateProperty);

        if (stateHolder == null || stateHolder.isPresent()) {
            return false;
        }

        return stateHolder.getValue() == LoginState.LOGGED_IN;
    }

    /**
     * Looks up the first item of each of three classes and stores it under its LicenseType, so key
     * order comes from the order of puts, not the list. A list of a LicenseItem A then a
     * LoginStateModel B yields FREE_USAGE to B, then LICENSE to A, and one item can fill more than
     * one key if it is an instance of several classes.
     */
    private Map groupByType(@NotNull long v, @NotNull List items) {
        Map entries = new LinkedHashMap<>();

        long d = v ^ 0x1101F01E8E83L;

        findFirst(d, items, LoginStateModel.class).ifPresent(binding -> {entries.put(LicenseType.FREE_USAGE, binding);});
        findFirst(d, items,             LicenseItem.class).ifPresent(binding -> {entries.put(LicenseType.LICENSE, binding);});
        findFirst(d, items, SessionController.class).ifPresent(binding -> {entries.put(LicenseType.TRIAL, binding);});
        return entries;
    }

    /**
     * ContainerUtil.find gives the first matching element or null, which is wrapped so that
     * callers get an empty Optional when nothing matches.
     */
    private Optional findFirst(long v, List items, Class type) {
        return Optional.ofNullable(
                (LoginBase) ContainerUtil.find(items, x -> matchesType(type, (LoginBase) x)));
    }

    /**
     * Subclasses match as well, because the test is assignability from the item's runtime class
     * rather than class equality.
     */
    private static boolean matchesType(Class type, LoginBase item) {
        return type.isAssignableFrom(item.getClass());
    }

    private static boolean isLicenseItem(LoginBase item) {
        return item instanceof LicenseItem;
    }

    private static boolean isSessionFlags(LoginBase item) {
        return item instanceof SessionFlags;
    }

    /**
     * Holds the 21 entries built by the static block, read by decodeString by index.
     */
    private static final String[] encodedStrings;

    /**
     * Same size as encodedStrings, and a slot stays null until decodeString first fills it.
     */
    private static final String[] decodedStrings;

    // Builds the encoded string table from the packed source blocks
    static {
        // Each pass reads a block of aRndSeed chars after dictPos, XORs every char with salt XOR
        // modifiers[i % 7], and stores the interned result. The char right after a block gives the
        // next block's length. When the first source runs out, the loop switches once to a second
        // source with salt 41 and a first length of 10, and it stops after that source ends.
        String source = "";
        String[] strings = new String[21];
        int idx = 0;
        int dictPos = -1;
        int dictLen = "".length();
        int aRndSeed = 18;
        int salt = 117;
        boolean lastBlock = false;
        int[] modifiers = new int[]{101, 105, 33, 85, 15, 82, 44};
        while (true) {
            dictPos++;
            char[] c = source.substring(dictPos, dictPos + aRndSeed).toCharArray();

            int i = 0;
            do {
                // The key repeats every seven chars because the modifier index is taken modulo 7.
                c[i] = (char) (c[i] ^ (salt ^ modifiers[i % 7]));
                i++;
            } while (i < c.length);

            strings[idx++] = new String(c).intern();

            dictPos += aRndSeed;
            if (dictPos < dictLen) {
                aRndSeed = source.charAt(dictPos);
                continue;
            }
            if (lastBlock) break;

            source = "";
            dictLen = "".length();
            aRndSeed = '\n';
            dictPos = -1;
            salt = 41;
            lastBlock = true;
        }

        encodedStrings = strings;
        decodedStrings = new String[21];
    }

    // Decodes the table entry selected by the keys and caches the result
    private static String decodeString(int internalSeed, int salt, int text) {
        // The slot index is the low 16 bits of internalSeed XOR text XOR 0x4AA4, and it must fall
        // within the 21 table slots.
        int arrIdx = (internalSeed ^ text ^ 0x4AA4) & 0xffff;
        // Decoding happens once per slot, and later calls return the cached string.
        if (decodedStrings[arrIdx] == null) {
            char[] c = encodedStrings[arrIdx].toCharArray();
            int gdj;

            // The low byte of the entry's first char picks the starting offset gdj from a fixed
            // table that gives each byte value its own offset.
            switch (c[0] & 0xff) {
				case 0: gdj = 39; break;
				case 1: gdj = 239; break;
				case 2: gdj = 240; break;
				case 3: gdj = 193; break;
				case 4: gdj = 237; break;
				case 5: gdj = 251; break;
				case 6: gdj = 27; break;
				case 7: gdj = 113; break;
				case 8: gdj = 246; break;
				case 9: gdj = 98; break;
				case 10: gdj = 12; break;
				case 11: gdj = 110; break;
				case 12: gdj = 185; break;
				case 13: gdj = 111; break;
				case 14: gdj = 163; break;
				case 15: gdj = 80; break;
				case 16: gdj = 164; break;
				case 17: gdj = 180; break;
				case 18: gdj = 100; break;
				case 19: gdj = 23; break;
				case 20: gdj = 58; break;
				case 21: gdj = 221; break;
				case 22: gdj = 218; break;
				case 23: gdj = 54; break;
				case 24: gdj = 71; break;
				case 25: gdj = 125; break;
				case 26: gdj = 210; break;
				case 27: gdj = 148; break;
				case 28: gdj = 182; break;
				case 29: gdj = 229; break;
				case 30: gdj = 171; break;
				case 31: gdj = 255; break;
				case 32: gdj = 76; break;
				case 33: gdj = 196; break;
				case 34: gdj = 29; break;
				case 35: gdj = 159; break;
				case 36: gdj = 252; break;
				case 37: gdj = 170; break;
				case 38: gdj = 126; break;
				case 39: gdj = 10; break;
				case 40: gdj = 112; break;
				case 41: gdj = 77; break;
				case 42: gdj = 190; break;
				case 43: gdj = 75; break;
				case 44: gdj = 104; break;
				case 45: gdj = 15; break;
				case 46: gdj = 249; break;
				case 47: gdj = 109; break;
				case 48: gdj = 188; break;
				case 49: gdj = 204; break;
				case 50: gdj = 189; break;
				case 51: gdj = 121; break;
				case 52: gdj = 117; break;
				case 53: gdj = 254; break;
				case 54: gdj = 24; break;
				case 55: gdj = 155; break;
				case 56: gdj = 133; break;
				case 57: gdj = 139; break;
				case 58: gdj = 95; break;
				case 59: gdj = 33; break;
				case 60: gdj = 114; break;
				case 61: gdj = 160; break;
				case 62: gdj = 228; break;
				case 63: gdj = 70; break;
				case 64: gdj = 128; break;
				case 65: gdj = 169; break;
				case 66: gdj = 90; break;
				case 67: gdj = 244; break;
				case 68: gdj = 178; break;
				case 69: gdj = 238; break;
				case 70: gdj = 173; break;
				case 71: gdj = 8; break;
				case 72: gdj = 120; break;
				case 73: gdj = 134; break;
				case 74: gdj = 115; break;
				case 75: gdj = 94; break;
				case 76: gdj = 161; break;
				case 77: gdj = 101; break;
				case 78: gdj = 59; break;
				case 79: gdj = 47; break;
				case 80: gdj = 3; break;
				case 81: gdj = 156; break;
				case 82: gdj = 235; break;
				case 83: gdj = 250; break;
				case 84: gdj = 236; break;
				case 85: gdj = 116; break;
				case 86: gdj = 198; break;
				case 87: gdj = 130; break;
				case 88: gdj = 201; break;
				case 89: gdj = 224; break;
				case 90: gdj = 145; break;
				case 91: gdj = 158; break;
				case 92: gdj = 102; break;
				case 93: gdj = 46; break;
				case 94: gdj = 60; break;
				case 95: gdj = 2; break;
				case 96: gdj = 41; break;
				case 97: gdj = 205; break;
				case 98: gdj = 207; break;
				case 99: gdj = 106; break;
				case 100: gdj = 32; break;
				case 101: gdj = 78; break;
				case 102: gdj = 212; break;
				case 103: gdj = 245; break;
				case 104: gdj = 6; break;
				case 105: gdj = 129; break;
				case 106: gdj = 66; break;
				case 107: gdj = 199; break;
				case 108: gdj = 72; break;
				case 109: gdj = 103; break;
				case 110: gdj = 137; break;
				case 111: gdj = 11; break;
				case 112: gdj = 86; break;
				case 113: gdj = 123; break;
				case 114: gdj = 194; break;
				case 115: gdj = 31; break;
				case 116: gdj = 52; break;
				case 117: gdj = 243; break;
				case 118: gdj = 50; break;
				case 119: gdj = 93; break;
				case 120: gdj = 87; break;
				case 121: gdj = 20; break;
				case 122: gdj = 105; break;
				case 123: gdj = 42; break;
				case 124: gdj = 18; break;
				case 125: gdj = 208; break;
				case 126: gdj = 107; break;
				case 127: gdj = 175; break;
				case 128: gdj = 85; break;
				case 129: gdj = 64; break;
				case 130: gdj = 30; break;
				case 131: gdj = 186; break;
				case 132: gdj = 131; break;
				case 133: gdj = 13; break;
				case 134: gdj = 241; break;
				case 135: gdj = 150; break;
				case 136: gdj = 143; break;
				case 137: gdj = 203; break;
				case 138: gdj = 149; break;
				case 139: gdj = 55; break;
				case 140: gdj = 48; break;
				case 141: gdj = 153; break;
				case 142: gdj = 26; break;
				case 143: gdj = 213; break;
				case 144: gdj = 183; break;
				case 145: gdj = 43; break;
				case 146: gdj = 7; break;
				case 147: gdj = 45; break;
				case 148: gdj = 195; break;
				case 149: gdj = 184; break;
				case 150: gdj = 88; break;
				case 151: gdj = 174; break;
				case 152: gdj = 176; break;
				case 153: gdj = 68; break;
				case 154: gdj = 231; break;
				case 155: gdj = 144; break;
				case 156: gdj = 154; break;
				case 157: gdj = 62; break;
				case 158: gdj = 227; break;
				case 159: gdj = 89; break;
				case 160: gdj = 19; break;
				case 161: gdj = 230; break;
				case 162: gdj = 36; break;
				case 163: gdj = 34; break;
				case 164: gdj = 162; break;
				case 165: gdj = 233; break;
				case 166: gdj = 81; break;
				case 167: gdj = 217; break;
				case 168: gdj = 242; break;
				case 169: gdj = 118; break;
				case 170: gdj = 225; break;
				case 171: gdj = 37; break;
				case 172: gdj = 79; break;
				case 173: gdj = 215; break;
				case 174: gdj = 181; break;
				case 175: gdj = 220; break;
				case 176: gdj = 119; break;
				case 177: gdj = 226; break;
				case 178: gdj = 248; break;
				case 179: gdj = 179; break;
				case 180: gdj = 152; break;
				case 181: gdj = 96; break;
				case 182: gdj = 25; break;
				case 183: gdj = 141; break;
				case 184: gdj = 63; break;
				case 185: gdj = 147; break;
				case 186: gdj = 53; break;
				case 187: gdj = 253; break;
				case 188: gdj = 0; break;
				case 189: gdj = 69; break;
				case 190: gdj = 14; break;
				case 191: gdj = 216; break;
				case 192: gdj = 73; break;
				case 193: gdj = 40; break;
				case 194: gdj = 67; break;
				case 195: gdj = 124; break;
				case 196: gdj = 84; break;
				case 197: gdj = 197; break;
				case 198: gdj = 206; break;
				case 199: gdj = 202; break;
				case 200: gdj = 223; break;
				case 201: gdj = 234; break;
				case 202: gdj = 132; break;
				case 203: gdj = 187; break;
				case 204: gdj = 138; break;
				case 205: gdj = 17; break;
				case 206: gdj = 22; break;
				case 207: gdj = 44; break;
				case 208: gdj = 99; break;
				case 209: gdj = 92; break;
				case 210: gdj = 97; break;
				case 211: gdj = 157; break;
				case 212: gdj = 4; break;
				case 213: gdj = 177; break;
				case 214: gdj = 219; break;
				case 215: gdj = 214; break;
				case 216: gdj = 211; break;
				case 217: gdj = 232; break;
				case 218: gdj = 200; break;
				case 219: gdj = 168; break;
				case 220: gdj = 38; break;
				case 221: gdj = 172; break;
				case 222: gdj = 61; break;
				case 223: gdj = 192; break;
				case 224: gdj = 74; break;
				case 225: gdj = 82; break;
				case 226: gdj = 122; break;
				case 227: gdj = 191; break;
				case 228: gdj = 51; break;
				case 229: gdj = 127; break;
				case 230: gdj = 146; break;
				case 231: gdj = 247; break;
				case 232: gdj = 83; break;
				case 233: gdj = 49; break;
				case 234: gdj = 28; break;
				case 235: gdj = 222; break;
				case 236: gdj = 209; break;
				case 237: gdj = 21; break;
				case 238: gdj = 56; break;
				case 239: gdj = 135; break;
				case 240: gdj = 136; break;
				case 241: gdj = 142; break;
				case 242: gdj = 166; break;
				case 243: gdj = 1; break;
				case 244: gdj = 140; break;
				case 245: gdj = 9; break;
				case 246: gdj = 91; break;
				case 247: gdj = 16; break;
				case 248: gdj = 165; break;
				case 249: gdj = 151; break;
				case 250: gdj = 108; break;
				case 251: gdj = 57; break;
				case 252: gdj = 5; break;
				case 253: gdj = 65; break;
				case 254: gdj = 167; break;
				default: gdj = 35; break;
			}

            // a comes from the low byte and b from the second byte of salt XOR text, each lowered
            // by gdj modulo 256; with mixed 0x1234 and gdj 0x40, a is 0x34 minus 0x40 plus 256,
            // which is 244, and b is 0x12 minus 0x40 plus 256, which is 210.
            int mixed = salt ^ text;
            int a = (mixed & 0xff) - gdj;
            if (a < 0) a += 256;
            int b = ((mixed & 0xffff) >>> 8) - gdj;
            if (b < 0) b += 256;

            // Even positions use key a and odd positions key b. After each char, that key is
            // rotated right by 3 within 8 bits and XORed with the char just decoded, so each char
            // depends on the earlier chars of the same parity.
            for (int i = 0; i < c.length; i++) {
                if (i % 2 == 0) {
                    c[i] = (char) (c[i] ^ a);
                    a = ((a >>> 3 | a << 5) ^ c[i]) & 0xff;
                } else {
                    c[i] = (char) (c[i] ^ b);
                    b = ((b >>> 3 | b << 5) ^ c[i]) & 0xff;
                }
            }

            // Interning stores one shared instance per decoded text.
            decodedStrings[arrIdx] = new String(c).intern();
        }
        return decodedStrings[arrIdx];
    }

}
