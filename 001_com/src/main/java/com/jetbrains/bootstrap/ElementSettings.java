/*
 * Turns a DOM node list into an immutable settings object that holds four text values (name,
 * version, url, path) and a list of records. parse walks the nodes and compares each element's tag
 * name, ignoring case, against strings from a decoded table. For each match it stores the result
 * of a method that the reflection helper resolves from a numeric id and the caller's key, then
 * checks the four text values in a fixed order and throws on the first one missing. A static
 * initializer fills the encoded string table once at class load, and decryptString decodes single
 * entries lazily into a shared cache. The getters also read fields through the reflection helper,
 * and every Throwable is rethrown unchecked through sneakyThrow.
 */
package com.jetbrains.bootstrap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Immutable holder. The only constructor is private, so instances come only from parse, and no
 * field is reassigned after construction.
 */
public class ElementSettings {
    private final String name;
    private final String version;
    private final String url;
    private final String path;
    /**
     * Never null after construction: a missing list becomes an empty list, and any other list is
     * wrapped read-only.
     */
    private final List<ElementRecord> entries;

    /**
     * Stores the values as given; nulls for the four strings are kept here and are rejected only
     * by parse's checks.
     */
    private ElementSettings(String name, String version, String url, String path, List<ElementRecord> entries) {
        this.name = name;
        this.version = version;
        this.url = url;
        this.path = path;
        // Collections.unmodifiableList returns a read-only view, so callers cannot change the list
        // through this object; a null argument gives the shared empty list instead.
        this.entries = entries == null ? Collections.emptyList() : Collections.unmodifiableList(entries);
    }

    /**
     * Scans the child nodes of one element and builds one record for each child element whose tag
     * matches a table string (ignoring case) and whose flag attribute allows it. Non-element nodes
     * such as text and comments are skipped. The result is a fresh ArrayList, and it is empty when
     * no child qualifies or when the helper state is non-null.
     */
    private static List<ElementRecord> parseEntries(long key, NodeList nodeList) {
        // The state is read once before the loop. A null state is the normal path, in which every
        // node is examined.
        int[] state = HelperException.getState();
        List<ElementRecord> entriesList = new ArrayList<>();

        int i = 0;
        while (i < nodeList.getLength()) {
            Node node = nodeList.item(i);
            // The state check sits after the node is fetched but before it is used, so a non-null
            // state ends the scan at the first node and returns an empty list.
            if (state != null) {
                break;
            }
            // Only elements whose tag name equals the decoded string, ignoring case, are turned
            // into records; other child elements fall through to the index increment.
            if (node instanceof Element && decryptString(-1795397630, -1795408523, (int) key).equalsIgnoreCase(((Element) node).getTagName())) {
                Element subElement = (Element) node;
                // Reads the flag attribute. Under the DOM contract, getAttribute returns an empty
                // string rather than null when the attribute is absent.
                String attribute = subElement.getAttribute(decryptString(-1795397629, 1795418890, (int) key));
                String subName;
                // With a non-negative key, the flag decides: an empty value or one that
                // Boolean.parseBoolean accepts takes the name from a second attribute, and any
                // other text skips the element. For example, "TRUE" or a missing flag includes the
                // element, while "false" or "no" skips it.
                if (attribute != null && key < 0) {
                    subName = attribute;
                } else if (attribute == null || attribute.isEmpty() || Boolean.parseBoolean(attribute)) {
                    subName = subElement.getAttribute(decryptString(-1795397632, -1795421175, (int) key));
                } else {
                    i++;
                    continue;
                }

                // Reads the value stored as the last argument of the record; a record is added
                // only when both this value and the chosen name are non-null.
                String entry = subElement.getAttribute(decryptString(-1795397631, -1795419972, (int) key));
                if (key < 0) {
                    // the index is not advanced, so the same node is read again
                    continue;
                }
                // The record takes the chosen name, two further attributes and the entry value, in
                // that order. Absent attributes reach the record as empty strings rather than
                // null.
                if (subName != null && entry != null) {
                    entriesList.add(new ElementRecord(subName,
                            subElement.getAttribute(decryptString(-1795397626, 1795411199, (int) key)),
                            subElement.getAttribute(decryptString(-1795397625, -1795404619, (int) key)),
                            entry));
                }
            }
            // Advances past the current node on every path that reaches here, including
            // non-element nodes and elements whose tag does not match.
            i++;
        }

        // Records keep the document order of the matching child elements.
        return entriesList;
    }

    /**
     * Reads the settings from a node list. With a positive key and a null helper state, each
     * element is matched against five tag strings. For a repeated tag, the last occurrence
     * overwrites the earlier ones. Afterwards, name, version, url and path must each be non-null,
     * and the first one missing raises its own message. Any Throwable, including a checked
     * exception from a reflective call, leaves through sneakyThrow without being declared.
     */
    public static ElementSettings parse(long key, NodeList nodeList) throws Exception {
        try {
            // Each kind of call gets its own key, made by XOR-ing the caller's key with a fixed
            // constant. Text reads and the entry scan therefore pass different values to the
            // reflection helper.
            long readTextKey = key ^ 0x7866c2eb3685L;
            long parseEntriesKey = key ^ 0x5ed5ff49dba1L;
            // Read once. Together with the sign of the key, it selects between the full scan and
            // an early exit before any node is used.
            int[] state = HelperException.getState();

            String name = null;
            String version = null;
            String url = null;
            String path = null;
            List<ElementRecord> entries = null;
            // Set only when a non-negative key meets a non-null state; it then starts the checks
            // below from version instead of name.
            boolean stoppedByState = false;

            int i = 0;
            while (i < nodeList.getLength()) {
                Node node = nodeList.item(i);
                // For key zero or above with a non-null state, the loop stops at the first node
                // and every value is still null.
                if (key >= 0 && state != null) {
                    stoppedByState = true;
                    break;
                }
                // A key of zero or below never reaches the tag matching. A non-null state leaves
                // the loop at once, with no values filled.
                if (key <= 0) {
                    if (state == null) {
                        // the index is not advanced, so the same node is read again
                        continue;
                    }
                    break;
                }

                // Text, comment and other non-element nodes are ignored, so whitespace between the
                // tags does not matter.
                if (node instanceof Element) {
                    Element element = (Element) node;
                    String tagName = element.getTagName();

                    // Tags are matched ignoring case against strings decoded with the caller's
                    // key; a different key selects and decodes different table slots.
                    if (decryptString(1807070117, -1807073755, (int) key).equalsIgnoreCase(tagName)) {
                        // The argument array is built by the helper from the text key and the
                        // element, and the method is resolved by id and the caller's key, then
                        // invoked as a static method with a null receiver.
                        Object[] args = CodeWithMeReflection.args(readTextKey, element);
                        Method readText = CodeWithMeReflection.method(2452841509887331040L, key);
                        try {
                            name = (String) readText.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            // Unwrapping InvocationTargetException rethrows the exception the
                            // invoked method raised itself, not the reflection wrapper. The outer
                            // catch then passes it on unchecked.
                            throw e.getTargetException();
                        }
                    } else if (decryptString(1807070116, -1807084701, (int) key).equalsIgnoreCase(tagName)) {
                        Object[] args = CodeWithMeReflection.args(readTextKey, element);
                        Method readText = CodeWithMeReflection.method(2452841509887331040L, key);
                        try {
                            version = (String) readText.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (decryptString(1807070123, 1807068097, (int) key).equalsIgnoreCase(tagName)) {
                        Object[] args = CodeWithMeReflection.args(readTextKey, element);
                        Method readText = CodeWithMeReflection.method(2452841509887331040L, key);
                        try {
                            url = (String) readText.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (decryptString(1807070122, -1807071999, (int) key).equalsIgnoreCase(tagName)) {
                        Object[] args = CodeWithMeReflection.args(readTextKey, element);
                        Method readText = CodeWithMeReflection.method(2452841509887331040L, key);
                        try {
                            path = (String) readText.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (decryptString(1807070121, 1807073146, (int) key).equalsIgnoreCase(tagName)) {
                        // This branch passes the element's child nodes, not the element itself,
                        // together with the key derived for the entry scan.
                        Object[] args = CodeWithMeReflection.args(parseEntriesKey, element.getChildNodes());
                        Method parseEntries = CodeWithMeReflection.method(2452863120328851996L, key);
                        try {
                            // The cast is unchecked; the list's element type is taken from the
                            // invoked method's result as is.
                            entries = (List<ElementRecord>) parseEntries.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
                i++;
            }

            // The checks run as a chain: checked holds the value to test, and after each test it
            // moves on to the next field. On the normal path (positive key, null state) the order
            // is name, version, url, then path, and each missing value has its own message.
            String checked = name;
            if (stoppedByState) {
                checked = version;
            } else if (key >= 0 && state == null) {
                // With a null state and a key of zero or above, a missing name fails first, before
                // the other three values are looked at.
                if (name == null) {
                    throw new Exception(decryptString(1807070120, -1807069645, (int) key));
                }
                checked = version;
            }
            if (key >= 0 && state == null) {
                // Second step: version is required here, and after this test the chain moves on to
                // url.
                if (checked == null) {
                    throw new Exception(decryptString(1807070127, -1807060559, (int) key));
                }
                checked = url;
            }
            if (key != 0 && state == null) {
                // Third step, taken only for a non-zero key and a null state: url is required,
                // then path is tested last.
                if (checked == null) {
                    throw new Exception(decryptString(1807070126, 1807068940, (int) key));
                }
                checked = path;
            }
            // The final test always runs. On the normal path it rejects a missing path; for
            // example, a list with name, version and url but no path element fails here.
            if (checked == null) {
                throw new Exception(decryptString(1807070125, -1807071420, (int) key));
            }

            // The entries may still be null at this point, because the entries element is
            // optional; the constructor turns null into an empty list.
            return new ElementSettings(name, version, url, path, entries);
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged and unchecked; no wrapping is added, so
            // callers see the exact type that was thrown.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the trimmed value of the element's first child node, or null when the element has no
     * children. Only the first child is read, so text split by a comment or CDATA section is not
     * joined. For example, "  1.2 " becomes "1.2".
     */
    private static String readText(long key, Element descriptionElement) {
        int[] state = HelperException.getState();

        Node firstChild = descriptionElement.getFirstChild();
        // Under the DOM contract, getNodeValue gives the text for text and CDATA nodes and null
        // for a child element, so an element that starts with a nested element yields null.
        String descriptionText = state == null && firstChild == null ? null : firstChild.getNodeValue();
        if (state != null) {
            return descriptionText;
        }
        // Trimming happens only on the null-state path; with a non-null state, the raw text is
        // returned as read.
        return descriptionText != null ? descriptionText.trim() : null;
    }

    /**
     * Builds a 64-bit key whose upper half is partialKey and whose lower half is the low 32 bits
     * of key. For example, partialKey 1 and key 0x12345678_00000002 give 0x00000001_00000002,
     * because key << 32 >>> 32 clears the upper half without sign extension.
     */
    public String getVersion(int partialKey, long key) {
        try {
            // The field is resolved by the helper from the id and the combined key, then read from
            // this instance; the result is cast to String, so a non-String value would throw
            // ClassCastException through sneakyThrow.
            return (String) CodeWithMeReflection.field(-2971061543009854744L, (long) partialKey << 32 | key << 32 >>> 32)
                    .get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the field that the helper resolves for this id and key from this instance, and returns
     * it cast to String.
     */
    public String getName(long key) {
        try {
            return (String) CodeWithMeReflection.field(30307758278489218L, key)
                    .get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same reflective pattern as the other getters, with its own field id; any reflection failure
     * is rethrown unchecked, not wrapped.
     */
    public String getPath(long key) {
        try {
            return (String) CodeWithMeReflection.field(3275020025251402071L, key)
                    .get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves a field by a fixed id and the caller's key, and returns its value from this
     * instance as a String.
     */
    public String getUrl(long key) {
        try {
            return (String) CodeWithMeReflection.field(-6820928734853724114L, key)
                    .get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the resolved field's value as a raw List. When that field is the entries field, the
     * list is the read-only view set by the constructor.
     */
    public List getEntries(long key) {
        try {
            return (List) CodeWithMeReflection.field(-4966750389948088154L, key)
                    .get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Unpacks the string table read by decryptString.
    static {
        // The table has room for 15 decoded strings; decryptString later uses the same size for
        // its cache.
        String[] decoded = new String[15];
        int count = 0;
        String encrypted = "";
        int encryptedLength = ""
                .length();
        // The first chunk's length is given here; after that, each chunk's length is read from the
        // character just before it in the encoded text.
        char chunkLength = '\b';
        // Starts at -1 so that the pre-increment in the substring call moves the first chunk to
        // start at index 0.
        int pos = -1;

    done:
        while (true) {
            // Each pass uses its own base key: this value for the first source, and a second value
            // set further down for the second source.
            int xorKey = 53;
            // ++pos runs before pos + chunkLength is evaluated, so the chunk spans chunkLength
            // characters after the length character or start position.
            String partial = encrypted.substring(++pos, pos + chunkLength);
            int stage = -1;

            while (true) {
                char[] decodedChars = partial.toCharArray();
                int decodedLen = decodedChars.length;
                int idx = 0;

                do {
                    int mask;
                    // The mask repeats every seven characters, so the character at index 8 uses
                    // the same mask as the one at index 1.
                    switch (idx % 7) {
                        case 0:
                            mask = 116;
                            break;
                        case 1:
                            mask = 59;
                            break;
                        case 2:
                            mask = 71;
                            break;
                        case 3:
                            mask = 116;
                            break;
                        case 4:
                            mask = 65;
                            break;
                        case 5:
                            mask = 68;
                            break;
                        default:
                            mask = 100;
                            break;
                    }
                    // Each character is XORed with the pass key combined with the position mask.
                    // Applying the same XOR twice gives the original character back, so decoding
                    // and encoding are the same operation.
                    decodedChars[idx] = (char) (decodedChars[idx] ^ (xorKey ^ mask));
                    idx++;
                } while (idx < decodedLen);

                // Interning lets equal decoded strings share one instance.
                String finalResult = new String(decodedChars).intern();

                // Stage -1 marks the first source and stage 0 the second; the stage decides what
                // happens when the current source runs out.
                switch (stage) {
                    case 0:
                        decoded[count++] = finalResult;
                        // pos lands on the next length character, whose value becomes the next
                        // chunk's length, and the inner loop repeats with the same pass key.
                        if ((pos += chunkLength) < encryptedLength) {
                            chunkLength = encrypted.charAt(pos);
                            break;
                        }
                        // Publishing both arrays only after the last chunk means decryptString
                        // never sees a table that is only partly filled.
                        ENCRYPTED = decoded;
                        CACHE = new String[15];
                        break done;
                    default:
                        decoded[count++] = finalResult;
                        if ((pos += chunkLength) < encryptedLength) {
                            chunkLength = encrypted.charAt(pos);
                            continue done;
                        }
                        // When the first source is used up, the loop switches to the second
                        // source. It starts again at position -1 with its own first chunk length,
                        // and the code below sets the second pass key and stage 0.
                        encrypted = "";
                        encryptedLength = ""
                                .length();
                        chunkLength = '%';
                        pos = -1;
                        break;
                }
                // Reached from the first source once it is used up, and from the second source
                // after each chunk; the second pass key stays the same for every chunk of the
                // second source.
                xorKey = 85;
                partial = encrypted.substring(++pos, pos + chunkLength);
                stage = 0;
            }
        }
    }

    /**
     * Holds the encoded table entries filled by the static initializer; decryptString reads them
     * and does not change them.
     */
    private static final String[] ENCRYPTED;

    /**
     * Decoded strings, one slot per table entry. A slot stays null until its first request and is
     * then reused.
     */
    private static final String[] CACHE;

    // Decodes one entry of the string table and caches the result.
    private static String decryptString(int encryptedMsHash, int startBlockHash, int key) {
        // The slot comes from the low 16 bits of the first argument XORed with the key and a
        // constant, so the same id gives a different slot for a different key.
        int encryptedMsHashPos = (encryptedMsHash ^ key ^ 0xffff9218) & 0xffff;

        // Once a slot is filled, later calls return the cached string without looking at
        // startBlockHash or the key again.
        if (CACHE[encryptedMsHashPos] == null) {
            char[] decodedMs = ENCRYPTED[encryptedMsHashPos].toCharArray();
            int initialKey;
            // The low byte of the entry's first character selects a starting offset from a fixed
            // 256-value table; that offset is subtracted from both key bytes below.
            switch (decodedMs[0] & 0xff) {
                case 0:
                    initialKey = 104;
                    break;
                case 1:
                    initialKey = 46;
                    break;
                case 2:
                    initialKey = 73;
                    break;
                case 3:
                    initialKey = 120;
                    break;
                case 4:
                    initialKey = 156;
                    break;
                case 5:
                    initialKey = 141;
                    break;
                case 6:
                    initialKey = 118;
                    break;
                case 7:
                    initialKey = 53;
                    break;
                case 8:
                    initialKey = 26;
                    break;
                case 9:
                    initialKey = 69;
                    break;
                case 10:
                    initialKey = 218;
                    break;
                case 11:
                    initialKey = 155;
                    break;
                case 12:
                    initialKey = 45;
                    break;
                case 13:
                    initialKey = 140;
                    break;
                case 14:
                    initialKey = 22;
                    break;
                case 15:
                    initialKey = 60;
                    break;
                case 16:
                    initialKey = 24;
                    break;
                case 17:
                    initialKey = 27;
                    break;
                case 18:
                    initialKey = 173;
                    break;
                case 19:
                    initialKey = 12;
                    break;
                case 20:
                    initialKey = 143;
                    break;
                case 21:
                    initialKey = 229;
                    break;
                case 22:
                    initialKey = 55;
                    break;
                case 23:
                    initialKey = 133;
                    break;
                case 24:
                    initialKey = 159;
                    break;
                case 25:
                    initialKey = 193;
                    break;
                case 26:
                    initialKey = 111;
                    break;
                case 27:
                    initialKey = 62;
                    break;
                case 28:
                    initialKey = 57;
                    break;
                case 29:
                    initialKey = 15;
                    break;
                case 30:
                    initialKey = 241;
                    break;
                case 31:
                    initialKey = 145;
                    break;
                case 32:
                    initialKey = 217;
                    break;
                case 33:
                    initialKey = 157;
                    break;
                case 34:
                    initialKey = 117;
                    break;
                case 35:
                    initialKey = 23;
                    break;
                case 36:
                    initialKey = 180;
                    break;
                case 37:
                    initialKey = 244;
                    break;
                case 38:
                    initialKey = 101;
                    break;
                case 39:
                    initialKey = 215;
                    break;
                case 40:
                    initialKey = 187;
                    break;
                case 41:
                    initialKey = 172;
                    break;
                case 42:
                    initialKey = 103;
                    break;
                case 43:
                    initialKey = 191;
                    break;
                case 44:
                    initialKey = 160;
                    break;
                case 45:
                    initialKey = 212;
                    break;
                case 46:
                    initialKey = 100;
                    break;
                case 47:
                    initialKey = 64;
                    break;
                case 48:
                    initialKey = 25;
                    break;
                case 49:
                    initialKey = 246;
                    break;
                case 50:
                    initialKey = 5;
                    break;
                case 51:
                    initialKey = 128;
                    break;
                case 52:
                    initialKey = 68;
                    break;
                case 53:
                    initialKey = 87;
                    break;
                case 54:
                    initialKey = 7;
                    break;
                case 55:
                    initialKey = 176;
                    break;
                case 56:
                    initialKey = 235;
                    break;
                case 57:
                    initialKey = 59;
                    break;
                case 58:
                    initialKey = 34;
                    break;
                case 59:
                    initialKey = 17;
                    break;
                case 60:
                    initialKey = 252;
                    break;
                case 61:
                    initialKey = 91;
                    break;
                case 62:
                    initialKey = 39;
                    break;
                case 63:
                    initialKey = 170;
                    break;
                case 64:
                    initialKey = 236;
                    break;
                case 65:
                    initialKey = 86;
                    break;
                case 66:
                    initialKey = 200;
                    break;
                case 67:
                    initialKey = 230;
                    break;
                case 68:
                    initialKey = 181;
                    break;
                case 69:
                    initialKey = 44;
                    break;
                case 70:
                    initialKey = 168;
                    break;
                case 71:
                    initialKey = 142;
                    break;
                case 72:
                    initialKey = 130;
                    break;
                case 73:
                    initialKey = 71;
                    break;
                case 74:
                    initialKey = 149;
                    break;
                case 75:
                    initialKey = 146;
                    break;
                case 76:
                    initialKey = 43;
                    break;
                case 77:
                    initialKey = 195;
                    break;
                case 78:
                    initialKey = 232;
                    break;
                case 79:
                    initialKey = 208;
                    break;
                case 80:
                    initialKey = 42;
                    break;
                case 81:
                    initialKey = 110;
                    break;
                case 82:
                    initialKey = 70;
                    break;
                case 83:
                    initialKey = 219;
                    break;
                case 84:
                    initialKey = 66;
                    break;
                case 85:
                    initialKey = 16;
                    break;
                case 86:
                    initialKey = 78;
                    break;
                case 87:
                    initialKey = 4;
                    break;
                case 88:
                    initialKey = 90;
                    break;
                case 89:
                    initialKey = 121;
                    break;
                case 90:
                    initialKey = 113;
                    break;
                case 91:
                    initialKey = 165;
                    break;
                case 92:
                    initialKey = 36;
                    break;
                case 93:
                    initialKey = 125;
                    break;
                case 94:
                    initialKey = 150;
                    break;
                case 95:
                    initialKey = 89;
                    break;
                case 96:
                    initialKey = 98;
                    break;
                case 97:
                    initialKey = 102;
                    break;
                case 98:
                    initialKey = 138;
                    break;
                case 99:
                    initialKey = 2;
                    break;
                case 100:
                    initialKey = 136;
                    break;
                case 101:
                    initialKey = 147;
                    break;
                case 102:
                    initialKey = 242;
                    break;
                case 103:
                    initialKey = 211;
                    break;
                case 104:
                    initialKey = 206;
                    break;
                case 105:
                    initialKey = 148;
                    break;
                case 106:
                    initialKey = 144;
                    break;
                case 107:
                    initialKey = 189;
                    break;
                case 108:
                    initialKey = 35;
                    break;
                case 109:
                    initialKey = 134;
                    break;
                case 110:
                    initialKey = 183;
                    break;
                case 111:
                    initialKey = 56;
                    break;
                case 112:
                    initialKey = 253;
                    break;
                case 113:
                    initialKey = 18;
                    break;
                case 114:
                    initialKey = 158;
                    break;
                case 115:
                    initialKey = 31;
                    break;
                case 116:
                    initialKey = 106;
                    break;
                case 117:
                    initialKey = 209;
                    break;
                case 118:
                    initialKey = 105;
                    break;
                case 119:
                    initialKey = 194;
                    break;
                case 120:
                    initialKey = 185;
                    break;
                case 121:
                    initialKey = 126;
                    break;
                case 122:
                    initialKey = 109;
                    break;
                case 123:
                    initialKey = 234;
                    break;
                case 124:
                    initialKey = 108;
                    break;
                case 125:
                    initialKey = 190;
                    break;
                case 126:
                    initialKey = 11;
                    break;
                case 127:
                    initialKey = 93;
                    break;
                case 128:
                    initialKey = 222;
                    break;
                case 129:
                    initialKey = 9;
                    break;
                case 130:
                    initialKey = 92;
                    break;
                case 131:
                    initialKey = 19;
                    break;
                case 132:
                    initialKey = 8;
                    break;
                case 133:
                    initialKey = 74;
                    break;
                case 134:
                    initialKey = 107;
                    break;
                case 135:
                    initialKey = 96;
                    break;
                case 136:
                    initialKey = 127;
                    break;
                case 137:
                    initialKey = 245;
                    break;
                case 138:
                    initialKey = 240;
                    break;
                case 139:
                    initialKey = 99;
                    break;
                case 140:
                    initialKey = 161;
                    break;
                case 141:
                    initialKey = 47;
                    break;
                case 142:
                    initialKey = 79;
                    break;
                case 143:
                    initialKey = 50;
                    break;
                case 144:
                    initialKey = 243;
                    break;
                case 145:
                    initialKey = 186;
                    break;
                case 146:
                    initialKey = 192;
                    break;
                case 147:
                    initialKey = 162;
                    break;
                case 148:
                    initialKey = 197;
                    break;
                case 149:
                    initialKey = 49;
                    break;
                case 150:
                    initialKey = 169;
                    break;
                case 151:
                    initialKey = 179;
                    break;
                case 152:
                    initialKey = 115;
                    break;
                case 153:
                    initialKey = 199;
                    break;
                case 154:
                    initialKey = 72;
                    break;
                case 155:
                    initialKey = 97;
                    break;
                case 156:
                    initialKey = 247;
                    break;
                case 157:
                    initialKey = 250;
                    break;
                case 158:
                    initialKey = 198;
                    break;
                case 159:
                    initialKey = 226;
                    break;
                case 160:
                    initialKey = 114;
                    break;
                case 161:
                    initialKey = 129;
                    break;
                case 162:
                    initialKey = 124;
                    break;
                case 163:
                    initialKey = 163;
                    break;
                case 164:
                    initialKey = 33;
                    break;
                case 165:
                    initialKey = 248;
                    break;
                case 166:
                    initialKey = 52;
                    break;
                case 167:
                    initialKey = 225;
                    break;
                case 168:
                    initialKey = 95;
                    break;
                case 169:
                    initialKey = 119;
                    break;
                case 170:
                    initialKey = 175;
                    break;
                case 171:
                    initialKey = 251;
                    break;
                case 172:
                    initialKey = 239;
                    break;
                case 173:
                    initialKey = 228;
                    break;
                case 174:
                    initialKey = 153;
                    break;
                case 175:
                    initialKey = 88;
                    break;
                case 176:
                    initialKey = 54;
                    break;
                case 177:
                    initialKey = 254;
                    break;
                case 178:
                    initialKey = 221;
                    break;
                case 179:
                    initialKey = 14;
                    break;
                case 180:
                    initialKey = 63;
                    break;
                case 181:
                    initialKey = 76;
                    break;
                case 182:
                    initialKey = 21;
                    break;
                case 183:
                    initialKey = 58;
                    break;
                case 184:
                    initialKey = 84;
                    break;
                case 185:
                    initialKey = 123;
                    break;
                case 186:
                    initialKey = 137;
                    break;
                case 187:
                    initialKey = 210;
                    break;
                case 188:
                    initialKey = 51;
                    break;
                case 189:
                    initialKey = 82;
                    break;
                case 190:
                    initialKey = 81;
                    break;
                case 191:
                    initialKey = 48;
                    break;
                case 192:
                    initialKey = 231;
                    break;
                case 193:
                    initialKey = 188;
                    break;
                case 194:
                    initialKey = 223;
                    break;
                case 195:
                    initialKey = 182;
                    break;
                case 196:
                    initialKey = 32;
                    break;
                case 197:
                    initialKey = 30;
                    break;
                case 198:
                    initialKey = 122;
                    break;
                case 199:
                    initialKey = 83;
                    break;
                case 200:
                    initialKey = 238;
                    break;
                case 201:
                    initialKey = 201;
                    break;
                case 202:
                    initialKey = 255;
                    break;
                case 203:
                    initialKey = 6;
                    break;
                case 204:
                    initialKey = 196;
                    break;
                case 205:
                    initialKey = 0;
                    break;
                case 206:
                    initialKey = 135;
                    break;
                case 207:
                    initialKey = 37;
                    break;
                case 208:
                    initialKey = 227;
                    break;
                case 209:
                    initialKey = 139;
                    break;
                case 210:
                    initialKey = 203;
                    break;
                case 211:
                    initialKey = 28;
                    break;
                case 212:
                    initialKey = 166;
                    break;
                case 213:
                    initialKey = 41;
                    break;
                case 214:
                    initialKey = 152;
                    break;
                case 215:
                    initialKey = 40;
                    break;
                case 216:
                    initialKey = 220;
                    break;
                case 217:
                    initialKey = 131;
                    break;
                case 218:
                    initialKey = 112;
                    break;
                case 219:
                    initialKey = 216;
                    break;
                case 220:
                    initialKey = 75;
                    break;
                case 221:
                    initialKey = 214;
                    break;
                case 222:
                    initialKey = 174;
                    break;
                case 223:
                    initialKey = 205;
                    break;
                case 224:
                    initialKey = 67;
                    break;
                case 225:
                    initialKey = 224;
                    break;
                case 226:
                    initialKey = 65;
                    break;
                case 227:
                    initialKey = 171;
                    break;
                case 228:
                    initialKey = 1;
                    break;
                case 229:
                    initialKey = 237;
                    break;
                case 230:
                    initialKey = 178;
                    break;
                case 231:
                    initialKey = 3;
                    break;
                case 232:
                    initialKey = 177;
                    break;
                case 233:
                    initialKey = 233;
                    break;
                case 234:
                    initialKey = 10;
                    break;
                case 235:
                    initialKey = 249;
                    break;
                case 236:
                    initialKey = 20;
                    break;
                case 237:
                    initialKey = 77;
                    break;
                case 238:
                    initialKey = 204;
                    break;
                case 239:
                    initialKey = 116;
                    break;
                case 240:
                    initialKey = 213;
                    break;
                case 241:
                    initialKey = 151;
                    break;
                case 242:
                    initialKey = 38;
                    break;
                case 243:
                    initialKey = 132;
                    break;
                case 244:
                    initialKey = 202;
                    break;
                case 245:
                    initialKey = 154;
                    break;
                case 246:
                    initialKey = 164;
                    break;
                case 247:
                    initialKey = 61;
                    break;
                case 248:
                    initialKey = 80;
                    break;
                case 249:
                    initialKey = 207;
                    break;
                case 250:
                    initialKey = 167;
                    break;
                case 251:
                    initialKey = 13;
                    break;
                case 252:
                    initialKey = 94;
                    break;
                case 253:
                    initialKey = 184;
                    break;
                case 254:
                    initialKey = 85;
                    break;
                default:
                    initialKey = 29;
                    break;
            }

            // The two key bytes come from startBlockHash XORed with the caller's key: the low byte
            // seeds the characters at even positions, and the next byte seeds the odd ones.
            int decryptKey = startBlockHash ^ key;
            // The subtraction wraps modulo 256, so a low byte of 16 with an offset of 32 gives
            // -16, which becomes 240.
            int keyHash = (decryptKey & 0xff) - initialKey;
            if (keyHash < 0) {
                keyHash += 256;
            }
            // Shifting right by 8 after masking to 16 bits isolates the second byte; it is then
            // offset and wrapped the same way as the low byte.
            int decodedMsKeyHash = ((decryptKey & 0xffff) >>> 8) - initialKey;
            if (decodedMsKeyHash < 0) {
                decodedMsKeyHash += 256;
            }

            // Even and odd positions each keep their own running key, so each character affects
            // only the later characters of the same parity.
            for (int i = 0; i < decodedMs.length; i++) {
                if (i % 2 == 0) {
                    decodedMs[i] = (char) (decodedMs[i] ^ keyHash);
                    // The running key rotates right by three bits within a byte and then absorbs
                    // the decoded character. For example, a key of 1 rotates to 32 before it is
                    // XORed with that character.
                    keyHash = ((keyHash >>> 3 | keyHash << 5) ^ decodedMs[i]) & 0xff;
                } else {
                    decodedMs[i] = (char) (decodedMs[i] ^ decodedMsKeyHash);
                    decodedMsKeyHash = ((decodedMsKeyHash >>> 3 | decodedMsKeyHash << 5) ^ decodedMs[i]) & 0xff;
                }
            }

            // Interning the result makes repeated lookups of the same slot return the very same
            // String instance.
            CACHE[encryptedMsHashPos] = new String(decodedMs).intern();
        }

        // Returns the cached string, which is never null after the branch above has filled the
        // slot.
        return CACHE[encryptedMsHashPos];
    }

    /**
     * Infers T as an unchecked type at each call site and casts the Throwable to it, so checked
     * exceptions leave without a throws clause. The declared RuntimeException return type lets
     * callers write throw sneakyThrow(x), although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is not checked at run time, so the original object is thrown with its own type
        // and stack trace.
        throw (T) thrown;
    }

}
