/*
 * Turns an object into text made of its class's simple name followed by each JavaBeans property
 * name and value text. The properties of a class are found with java.beans.Introspector, and lists
 * computed for a class are put into a ConcurrentHashMap keyed by class. Most steps run through
 * Method objects obtained from r.d and invoked reflectively, and each call's key is derived from
 * the caller's long key by XOR with a fixed constant. Text for a property whose read method yields
 * a TicketResult annotation is replaced by a fixed decoded text when it is non-empty; other values
 * may be formatted by a per-class MethodHandle bound to the object. Strings stay encoded in a
 * static table that decodeString decodes lazily, so it depends on the static initializer having
 * filled both string arrays.
 */
package com.jetbrains.bootstrap;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.jetbrains.codeWithMe.model.r;
import org.jetbrains.annotations.Nullable;

/**
 * Utility class for reflecting over properties of an object using {@link java.beans.BeanInfo}.
 */
public class PropertyReflector {

    /**
     * Maps each inspected class to its list of LicenseDescriptor entries; as a ConcurrentHashMap
     * it lets callers on several threads read and add entries without outside locking.
     */
    private static final ConcurrentHashMap<Class, List<LicenseDescriptor>> propertyCache;

    /**
     * Maps classes to MethodHandle objects, with the same concurrent access as the descriptor map
     * above.
     */
    private static final ConcurrentHashMap<Class, MethodHandle> handleCache;

    private static Set<String> allowedNames;

    /**
     * Holds the eight strings built by the static initializer, in the form decodeString reads;
     * decodeString picks an entry by the index it computes, which must fall in 0 to 7.
     */
    private static final String[] encodedStrings;

    /**
     * Same length as the encoded table; entry i stays null until decodeString first decodes slot
     * i, then holds the interned result that later calls return directly.
     */
    private static final String[] decodedStrings;

    static {
        // Runs once at class load; any Throwable is rethrown by sneakyThrow, so a failure here
        // makes initialization of the whole class fail.
        try {
            // The int value of this key is the key argument of each decodeString call below.
            long key = 23502177024427L;
            String[] strings = new String[8];
            int count = 0;
            String encoded = "";
            int encodedLength = "".length();
            // Length of the first chunk; afterwards each chunk's length is read from the character
            // that follows the previous chunk.
            char chunkLength = '\u0016';
            int offset = -1;
            int seed = 70;
            boolean secondTable = false;
            // decodes the string table chunk by chunk
            while (true) {
                // Steps past the length character so the chunk starts just after it; starting from
                // -1 makes the first chunk begin at position 0.
                offset++;
                char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    // The position inside the chunk modulo 7 picks one of seven masks, and each
                    // character is XORed with seed ^ mask for that position.
                    switch (index % 7) {
                        case 0:
                            mask = 50;
                            break;
                        case 1:
                            mask = 57;
                            break;
                        case 2:
                            mask = 32;
                            break;
                        case 3:
                            mask = 92;
                            break;
                        case 4:
                            mask = 88;
                            break;
                        case 5:
                            mask = 67;
                            break;
                        default:
                            mask = 67;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (seed ^ mask));
                    index++;
                } while (index < chars.length);
                // Interning makes equal decoded strings share one instance; count grows by one per
                // chunk and must stay below the array length of 8.
                strings[count++] = new String(chars).intern();
                offset += chunkLength;
                // While characters remain, the one at offset gives the next chunk length, and the
                // increment at the top of the loop moves past it.
                if (offset < encodedLength) {
                    chunkLength = encoded.charAt(offset);
                    continue;
                }
                // The second table ends the loop; after the first, offset, chunk length and seed
                // are reset but count is kept, so the second table's strings follow the first's in
                // the same array.
                if (secondTable) {
                    break;
                }
                encoded = "";
                encodedLength = "".length();
                chunkLength = '\t';
                offset = -1;
                seed = 26;
                secondTable = true;
            }
            // Both string arrays are assigned only after both tables are read, because the
            // decodeString calls just below depend on them.
            encodedStrings = strings;
            decodedStrings = new String[8];
            propertyCache = new ConcurrentHashMap<>();
            handleCache = new ConcurrentHashMap<>();
            // The four slot arguments are consecutive numbers, so XOR with the same key and mask
            // gives four different table indices; as a HashSet, equal names would still collapse
            // into one element.
            HashSet set = new HashSet<>(Arrays.asList(new String[]{
                    decodeString(-115996950 - -25432, 115996950 - 28619, (int) key),
                    decodeString(-115996950 - -25433, 115996950 - 3105, (int) key),
                    decodeString(-115996950 - -25430, -115996950 - -6364, (int) key),
                    decodeString(-115996950 - -25431, 115996950 - 11672, (int) key)}));
            r.c(-4948244366375081353L, key).set(null, set);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks whether the given property name is contained in the name set.
     *
     * @param name the property name to look up
     */
    public static boolean isAllowed(int keyHigh, String name, long keyLow) {
        try {
            // keyHigh fills the upper 32 bits and only the low 32 bits of keyLow are kept, so
            // keyHigh 1 and keyLow 0xFFFFFFFF00000005 give 0x0000000100000005; the object found
            // for that key is cast to Set and asked whether it contains name.
            return ((Set) r.c(-6753097498755484821L, (long) keyHigh << 32 | keyLow << 32 >>> 32).get(null))
                    .contains(name);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns list of property descriptors for the given class.
     *
     * @param type the class to inspect.
     * @return the list of property descriptors.
     */
    public static List getProperties(long key, Class type) {
        try {
            // The key is XORed with a constant and split into an int from its upper half and a
            // long holding only its lower 32 bits, the (int, long) form that collectProperties and
            // isAllowed join back with a shift and mask.
            long mixed = key ^ 0x53620f52a452L;
            int high = (int) (mixed >>> 32);
            long low = mixed << 32 >>> 32;
            int[] flags = ControlFlags.current();
            // The map for this key is checked first; a stored list is returned at once, and when
            // flags is non-null the stored value, possibly null, is returned without computing
            // anything.
            List descriptors = (List) ((ConcurrentHashMap) r.c(-6999540472232177906L, key).get(null)).get(type);
            if (flags != null || descriptors != null) {
                return descriptors;
            }
            // On a miss, the class and the split key go to the reflected call and its List result
            // is used; InvocationTargetException is unwrapped so the caller sees the exception the
            // invoked code threw.
            Object[] args = r.a(type, high, low);
            Method method = r.d(-6999504819524783257L, key);
            List result;
            try {
                result = (List) method.invoke(null, args);
            } catch (InvocationTargetException invocationException) {
                throw invocationException.getTargetException();
            }
            ((ConcurrentHashMap) r.c(-6999540472232177906L, key).get(null)).put(type, result);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds, in Introspector order, one LicenseDescriptor for each property whose name check
     * returns false, copying the name, property type and read and write methods.
     */
    private static List collectProperties(Class type, int keyHigh, long keyLow) {
        try {
            // Joins the 64-bit key back from its two halves, then derives a second split key by
            // XOR with a constant for the per-name check.
            long combined = (long) keyHigh << 32 | keyLow << 32 >>> 32;
            long mixed = combined ^ 0x28a983a898c6L;
            int high = (int) (mixed >>> 32);
            long low = mixed << 32 >>> 32;
            int[] flags = ControlFlags.current();
            try {
                List res = new ArrayList();
                // Introspector also reports inherited properties, such as class from getClass, so
                // these are added unless the name check rejects them; its checked
                // IntrospectionException ends up wrapped in RuntimeException below.
                PropertyDescriptor[] descriptors = Introspector.getBeanInfo(type).getPropertyDescriptors();
                int index = 0;
                while (index < descriptors.length) {
                    PropertyDescriptor descriptor = descriptors[index];
                    String name = descriptor.getName();
                    // Each property name goes to the reflected check together with the split key,
                    // and the Boolean it returns decides whether the property is left out.
                    Object[] args = r.a(high, name, low);
                    Method method = r.d(4283285172458250128L, combined);
                    boolean skip;
                    try {
                        skip = (Boolean) method.invoke(null, args);
                    } catch (InvocationTargetException invocationException) {
                        throw invocationException.getTargetException();
                    }
                    // With flags non-null nothing is added and the loop stops after the first
                    // descriptor, so the returned list is empty.
                    if (flags == null) {
                        if (!skip) {
                            res.add(new LicenseDescriptor(name, descriptor.getPropertyType(), descriptor.getReadMethod(),
                                    descriptor.getWriteMethod()));
                        } else if (keyLow < 0L) {
                            // the same descriptor is checked again
                            continue;
                        }
                    }
                    index++;
                    if (flags != null) {
                        break;
                    }
                }
                return res;
            } catch (Exception e) {
                // Checked exceptions from introspection, and unwrapped Exceptions from the check,
                // are wrapped in RuntimeException; Errors skip this catch and are rethrown
                // unchanged by the outer one.
                throw new RuntimeException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finds, per class, a MethodHandle through a reflected lookup call using a decoded method
     * name, stores each success in a map keyed by class, and returns null when that lookup throws
     * a ReflectiveOperationException.
     */
    @Nullable
    private static MethodHandle findHandle(long key, Class type) throws NoSuchMethodException, IllegalAccessException {
        try {
            int[] flags = ControlFlags.current();
            ConcurrentHashMap cache = (ConcurrentHashMap) r.c(-4375817796412490071L, key).get(null);
            if (key <= 0L) {
                // only reached with a non-positive key
                return (MethodHandle) (Object) cache;
            }
            if (flags == null) {
                // Only a class without an entry triggers the lookup; a class seen before is
                // answered from the map at the end.
                if (!cache.containsKey(type)) {
                    // The Lookup object comes from a reflected static call, and the later find
                    // call is invoked on that Lookup.
                    Object[] lookupArgs = r.c();
                    Method lookupMethod = r.d(-4566573250237104754L, key);
                    MethodHandles.Lookup result;
                    try {
                        result = (MethodHandles.Lookup) lookupMethod.invoke(null, lookupArgs);
                    } catch (InvocationTargetException invocationException) {
                        throw invocationException.getTargetException();
                    }
                    try {
                        String methodName = decodeString(-1721735520 - -(char) -21578, -1721735520 - -(char) -3179, (int) key);
                        // The signature is built from String.class twice and an empty Class array,
                        // then passed together with the class and the decoded name to the find
                        // call.
                        Object[] typeArgs = r.a(String.class, String.class, new Class[]{});
                        Method typeMethod = r.d(-4375918951672741180L, key);
                        Object signature;
                        try {
                            signature = typeMethod.invoke(null, typeArgs);
                        } catch (InvocationTargetException invocationException) {
                            throw invocationException.getTargetException();
                        }
                        Object[] findArgs = r.a(type, methodName, signature);
                        Method findMethod = r.d(-4376299765330967162L, key);
                        MethodHandle mh;
                        try {
                            mh = (MethodHandle) findMethod.invoke(result, findArgs);
                        } catch (InvocationTargetException invocationException) {
                            throw invocationException.getTargetException();
                        }
                        ((ConcurrentHashMap) r.c(-4375817796412490071L, key).get(null)).put(type, mh);
                        return mh;
                    } catch (ReflectiveOperationException e) {
                        return null;
                    }
                }
                // Reads the map for the key again before the final get.
                cache = (ConcurrentHashMap) r.c(-4375817796412490071L, key).get(null);
            }
            return (MethodHandle) cache.get(type);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a string representation of the given object built from its properties.
     *
     * @param t the object to pretty-print.
     * @return the string representation.
     */
    public static String describe(long key, Object t) {
        try {
            // Four keys are derived from the one argument by XOR with fixed constants, one for
            // each reflected call that takes a key: the property list, the name getter, the
            // read-method getter and the handle lookup.
            long listKey = key ^ 0x2a69d648b6a5L;
            long nameKey = key ^ 0x685c87fe1e3dL;
            long readMethodKey = key ^ 0x42f5ecad7909L;
            long handleKey = key ^ 0x760db7beeb3dL;
            StringBuilder sb = new StringBuilder();
            // A null t fails here with NullPointerException, which the outer catch rethrows
            // unchanged.
            Class c = t.getClass();
            sb.append(c.getSimpleName()).append("");
            // Stays true until the first property is written, so with a non-negative key the
            // separator goes between properties and never before the first one.
            Boolean flag = true;
            int[] flags = ControlFlags.current();
            // The property list for the object's class comes from a reflected static call that
            // takes the list key and the class.
            Object[] listArgs = r.a(listKey, c);
            Method listMethod = r.d(2889655728201167646L, key);
            List result;
            try {
                result = (List) listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException invocationException) {
                throw invocationException.getTargetException();
            }
            List descriptors = result;
            Iterator iterator = descriptors.iterator();

            while (iterator.hasNext()) {
                LicenseDescriptor descriptor = (LicenseDescriptor) iterator.next();
                try {
                    // The name and the read method are taken from each descriptor through
                    // reflected calls invoked on the descriptor itself, each with its own derived
                    // key.
                    Object[] nameArgs = r.a(nameKey);
                    Method nameMethod = r.d(2889738746107082246L, key);
                    String propertyName;
                    try {
                        propertyName = (String) nameMethod.invoke(descriptor, nameArgs);
                    } catch (InvocationTargetException invocationException) {
                        throw invocationException.getTargetException();
                    }
                    Object[] readArgs = r.a(readMethodKey);
                    Method readMethodGetter = r.d(2889788422650211748L, key);
                    Method readMethod;
                    try {
                        readMethod = (Method) readMethodGetter.invoke(descriptor, readArgs);
                    } catch (InvocationTargetException invocationException) {
                        throw invocationException.getTargetException();
                    }
                    // valueMethod is invoked on readMethod with t and an empty argument array, and
                    // its result is used as the property's value.
                    Object[] valueArgs = r.a(t, new Object[0]);
                    Method valueMethod = r.d(2923476521061883134L, key);
                    Object obj;
                    try {
                        obj = valueMethod.invoke(readMethod, valueArgs);
                    } catch (InvocationTargetException invocationException) {
                        throw invocationException.getTargetException();
                    }

                    // annotationValue starts as flags and is replaced only when key is positive;
                    // with key zero and flags null it stays null, so the handle branch below is
                    // taken.
                    Object annotationValue = flags;
                    if (key > 0L) {
                        if (flags != null) {
                            break;
                        }
                        Object[] annotationArgs = r.a(TicketResult.class);
                        Method annotationMethod = r.d(2917122355583735594L, key);
                        try {
                            annotationValue = annotationMethod.invoke(readMethod, annotationArgs);
                        } catch (InvocationTargetException invocationException) {
                            throw invocationException.getTargetException();
                        }
                    }
                    Annotation annotation = (Annotation) annotationValue;

                    String res;
                    // A negative key gives an empty value text for every property.
                    if (key < 0L) {
                        res = "";
                    } else if (annotation != null) {
                        // non-empty values of annotated properties are replaced by a fixed text
                        res = obj == null ? "" : obj.toString();
                        if (!res.isEmpty()) {
                            res = decodeString(786420000 + 10314, -786420000 - 11598, (int) key);
                        }
                    } else {
                        // Unannotated properties ask for the class's handle using the handle key;
                        // without a handle, the value's toString is used, and a null value becomes
                        // an empty string.
                        Object[] handleArgs = r.a(handleKey, c);
                        Method handleMethod = r.d(2917158641658786079L, key);
                        MethodHandle h;
                        try {
                            h = (MethodHandle) handleMethod.invoke(null, handleArgs);
                        } catch (InvocationTargetException invocationException) {
                            throw invocationException.getTargetException();
                        }
                        if (h != null) {
                            // bindMethod is invoked on the handle with t, and the bound result is
                            // then invoked with a two-element list of the property name and value;
                            // the result, cast to String, becomes the value text.
                            Object[] bindArgs = r.a(t);
                            Method bindMethod = r.d(2916096476850463460L, key);
                            Object bound;
                            try {
                                bound = bindMethod.invoke(h, bindArgs);
                            } catch (InvocationTargetException invocationException) {
                                throw invocationException.getTargetException();
                            }
                            Object[] callArgs = r.a(Arrays.asList(propertyName, obj));
                            Method callMethod = r.d(2916194754047766009L, key);
                            Object formatted;
                            try {
                                formatted = callMethod.invoke(bound, callArgs);
                            } catch (InvocationTargetException invocationException) {
                                throw invocationException.getTargetException();
                            }
                            res = (String) formatted;
                        } else {
                            res = obj == null ? "" : obj.toString();
                        }
                    }

                    // With a non-negative key a decoded separator comes before every property
                    // except the first; a negative key writes no separator.
                    if (key >= 0L) {
                        if (!flag) {
                            sb.append(decodeString(786420000 + 10313, -786420000 - -5012, (int) key));
                        } else {
                            flag = false;
                        }
                    }
                    // Each property adds its name, a decoded text between name and value, and the
                    // value text.
                    sb.append(propertyName).append(decodeString(786420000 + 10312, -786420000 - -15975, (int) key)).append(res).append("");
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
                // With flags non-null the loop stops after the first property.
                if (flags != null) {
                    break;
                }
            }
            sb.append("");
            return sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the plain text of one table entry, decoding it on first use and returning the cached
     * copy afterwards; slot and key must combine to an index below the table length of 8, or the
     * array access throws.
     */
    private static String decodeString(int slot, int mask, int key) {
        // Only the low 16 bits of slot XOR key XOR the constant are kept, so the index lies in 0
        // to 65535 before the array bound applies.
        int index = (slot ^ key ^ 0xffffd3ed) & 0xffff;
        // The result depends on mask and key, but the cache is keyed only by index, so the first
        // call for an index fixes the text that every later call gets.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            // The low byte of the first encoded character picks the seed from a fixed table.
            switch (chars[0] & 0xff) {
                case 0: seed = 196; break;
                case 1: seed = 232; break;
                case 2: seed = 38; break;
                case 3: seed = 85; break;
                case 4: seed = 172; break;
                case 5: seed = 168; break;
                case 6: seed = 83; break;
                case 7: seed = 88; break;
                case 8: seed = 243; break;
                case 9: seed = 233; break;
                case 10: seed = 117; break;
                case 11: seed = 165; break;
                case 12: seed = 121; break;
                case 13: seed = 58; break;
                case 14: seed = 238; break;
                case 15: seed = 120; break;
                case 16: seed = 242; break;
                case 17: seed = 57; break;
                case 18: seed = 239; break;
                case 19: seed = 158; break;
                case 20: seed = 54; break;
                case 21: seed = 13; break;
                case 22: seed = 106; break;
                case 23: seed = 234; break;
                case 24: seed = 76; break;
                case 25: seed = 207; break;
                case 26: seed = 65; break;
                case 27: seed = 215; break;
                case 28: seed = 236; break;
                case 29: seed = 169; break;
                case 30: seed = 93; break;
                case 31: seed = 132; break;
                case 32: seed = 72; break;
                case 33: seed = 29; break;
                case 34: seed = 164; break;
                case 35: seed = 216; break;
                case 36: seed = 186; break;
                case 37: seed = 138; break;
                case 38: seed = 141; break;
                case 39: seed = 140; break;
                case 40: seed = 42; break;
                case 41: seed = 237; break;
                case 42: seed = 166; break;
                case 43: seed = 25; break;
                case 44: seed = 227; break;
                case 45: seed = 201; break;
                case 46: seed = 128; break;
                case 47: seed = 199; break;
                case 48: seed = 170; break;
                case 49: seed = 118; break;
                case 50: seed = 18; break;
                case 51: seed = 5; break;
                case 52: seed = 104; break;
                case 53: seed = 64; break;
                case 54: seed = 139; break;
                case 55: seed = 26; break;
                case 56: seed = 212; break;
                case 57: seed = 197; break;
                case 58: seed = 226; break;
                case 59: seed = 80; break;
                case 60: seed = 162; break;
                case 61: seed = 218; break;
                case 62: seed = 229; break;
                case 63: seed = 45; break;
                case 64: seed = 231; break;
                case 65: seed = 68; break;
                case 66: seed = 211; break;
                case 67: seed = 75; break;
                case 68: seed = 33; break;
                case 69: seed = 116; break;
                case 70: seed = 62; break;
                case 71: seed = 86; break;
                case 72: seed = 79; break;
                case 73: seed = 222; break;
                case 74: seed = 37; break;
                case 75: seed = 0; break;
                case 76: seed = 108; break;
                case 77: seed = 112; break;
                case 78: seed = 9; break;
                case 79: seed = 109; break;
                case 80: seed = 254; break;
                case 81: seed = 102; break;
                case 82: seed = 114; break;
                case 83: seed = 2; break;
                case 84: seed = 14; break;
                case 85: seed = 193; break;
                case 86: seed = 46; break;
                case 87: seed = 153; break;
                case 88: seed = 3; break;
                case 89: seed = 208; break;
                case 90: seed = 241; break;
                case 91: seed = 103; break;
                case 92: seed = 66; break;
                case 93: seed = 35; break;
                case 94: seed = 34; break;
                case 95: seed = 171; break;
                case 96: seed = 147; break;
                case 97: seed = 48; break;
                case 98: seed = 176; break;
                case 99: seed = 194; break;
                case 100: seed = 143; break;
                case 101: seed = 246; break;
                case 102: seed = 17; break;
                case 103: seed = 20; break;
                case 104: seed = 10; break;
                case 105: seed = 63; break;
                case 106: seed = 192; break;
                case 107: seed = 203; break;
                case 108: seed = 245; break;
                case 109: seed = 217; break;
                case 110: seed = 163; break;
                case 111: seed = 213; break;
                case 112: seed = 200; break;
                case 113: seed = 183; break;
                case 114: seed = 144; break;
                case 115: seed = 21; break;
                case 116: seed = 81; break;
                case 117: seed = 204; break;
                case 118: seed = 135; break;
                case 119: seed = 113; break;
                case 120: seed = 159; break;
                case 121: seed = 191; break;
                case 122: seed = 131; break;
                case 123: seed = 150; break;
                case 124: seed = 149; break;
                case 125: seed = 36; break;
                case 126: seed = 179; break;
                case 127: seed = 82; break;
                case 128: seed = 127; break;
                case 129: seed = 136; break;
                case 130: seed = 134; break;
                case 131: seed = 50; break;
                case 132: seed = 105; break;
                case 133: seed = 78; break;
                case 134: seed = 125; break;
                case 135: seed = 27; break;
                case 136: seed = 137; break;
                case 137: seed = 155; break;
                case 138: seed = 180; break;
                case 139: seed = 73; break;
                case 140: seed = 209; break;
                case 141: seed = 98; break;
                case 142: seed = 156; break;
                case 143: seed = 4; break;
                case 144: seed = 28; break;
                case 145: seed = 100; break;
                case 146: seed = 30; break;
                case 147: seed = 99; break;
                case 148: seed = 24; break;
                case 149: seed = 126; break;
                case 150: seed = 22; break;
                case 151: seed = 225; break;
                case 152: seed = 44; break;
                case 153: seed = 101; break;
                case 154: seed = 235; break;
                case 155: seed = 59; break;
                case 156: seed = 248; break;
                case 157: seed = 206; break;
                case 158: seed = 182; break;
                case 159: seed = 178; break;
                case 160: seed = 23; break;
                case 161: seed = 107; break;
                case 162: seed = 174; break;
                case 163: seed = 123; break;
                case 164: seed = 185; break;
                case 165: seed = 95; break;
                case 166: seed = 177; break;
                case 167: seed = 161; break;
                case 168: seed = 202; break;
                case 169: seed = 115; break;
                case 170: seed = 15; break;
                case 171: seed = 70; break;
                case 172: seed = 221; break;
                case 173: seed = 146; break;
                case 174: seed = 53; break;
                case 175: seed = 94; break;
                case 176: seed = 11; break;
                case 177: seed = 74; break;
                case 178: seed = 250; break;
                case 179: seed = 151; break;
                case 180: seed = 129; break;
                case 181: seed = 184; break;
                case 182: seed = 219; break;
                case 183: seed = 71; break;
                case 184: seed = 55; break;
                case 185: seed = 32; break;
                case 186: seed = 90; break;
                case 187: seed = 40; break;
                case 188: seed = 173; break;
                case 189: seed = 167; break;
                case 190: seed = 6; break;
                case 191: seed = 214; break;
                case 192: seed = 16; break;
                case 193: seed = 111; break;
                case 194: seed = 157; break;
                case 195: seed = 252; break;
                case 196: seed = 8; break;
                case 197: seed = 205; break;
                case 198: seed = 60; break;
                case 199: seed = 210; break;
                case 200: seed = 41; break;
                case 201: seed = 160; break;
                case 202: seed = 69; break;
                case 203: seed = 47; break;
                case 204: seed = 148; break;
                case 205: seed = 195; break;
                case 206: seed = 97; break;
                case 207: seed = 61; break;
                case 208: seed = 175; break;
                case 209: seed = 190; break;
                case 210: seed = 49; break;
                case 211: seed = 198; break;
                case 212: seed = 244; break;
                case 213: seed = 51; break;
                case 214: seed = 130; break;
                case 215: seed = 52; break;
                case 216: seed = 145; break;
                case 217: seed = 154; break;
                case 218: seed = 188; break;
                case 219: seed = 152; break;
                case 220: seed = 92; break;
                case 221: seed = 1; break;
                case 222: seed = 119; break;
                case 223: seed = 124; break;
                case 224: seed = 228; break;
                case 225: seed = 122; break;
                case 226: seed = 220; break;
                case 227: seed = 230; break;
                case 228: seed = 96; break;
                case 229: seed = 251; break;
                case 230: seed = 223; break;
                case 231: seed = 142; break;
                case 232: seed = 87; break;
                case 233: seed = 255; break;
                case 234: seed = 12; break;
                case 235: seed = 31; break;
                case 236: seed = 19; break;
                case 237: seed = 247; break;
                case 238: seed = 253; break;
                case 239: seed = 249; break;
                case 240: seed = 77; break;
                case 241: seed = 181; break;
                case 242: seed = 110; break;
                case 243: seed = 39; break;
                case 244: seed = 84; break;
                case 245: seed = 43; break;
                case 246: seed = 7; break;
                case 247: seed = 133; break;
                case 248: seed = 187; break;
                case 249: seed = 240; break;
                case 250: seed = 67; break;
                case 251: seed = 56; break;
                case 252: seed = 189; break;
                case 253: seed = 91; break;
                case 254: seed = 89; break;
                default: seed = 224; break;
            }
            // The low byte and the second byte of mask XOR key, each reduced by the seed and
            // wrapped into 0 to 255, start the keys for even and odd positions; for a low byte of
            // 16 and a seed of 20, 16 - 20 = -4 becomes 252.
            int combined = mask ^ key;
            int evenKey = (combined & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((combined & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys; after each character its key is rotated
            // right by 3 within 8 bits and XORed with the decoded character, so key 1 rotates to
            // 32, and every character depends on all earlier ones of the same parity.
            for (int i = 0; i < chars.length; i++) {
                char ch = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    /**
     * Rethrows any Throwable as it is: after erasure the cast to T is unchecked, so checked
     * exceptions leave without a throws clause; the RuntimeException return type only lets callers
     * write throw sneakyThrow(t), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
