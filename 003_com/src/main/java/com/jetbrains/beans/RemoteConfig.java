/*
 * Builds a read-only configuration record from a list of DOM nodes. parse walks sibling elements
 * and compares each tag name, ignoring case, with strings returned by decodeString. A matching
 * element's text goes into one of four string slots, or a nested element's children become a list
 * of ConfigEntry objects. A chain of null checks then decides which slots must be filled, and the
 * first missing one throws an Exception whose message also comes from decodeString. The getters
 * read fields through ReflectionHelper.findField, and every failure path passes its Throwable
 * through rethrow, so checked exceptions leave unwrapped.
 */
package com.jetbrains.beans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Instances are created only by parse through the private constructor, and each field is final, so
 * a record never changes after it is built.
 */
public class RemoteConfig {

  private final String key;
  private final String value;
  private final String type;
  private final String path;
  /**
   * Never null once constructed: an absent list becomes the shared empty list.
   */
  private final List<ConfigEntry> children;

  /**
   * Takes the values exactly as parse collected them and does no validation of its own; parse has
   * already applied the required-field checks.
   */
  private RemoteConfig(String key,
                       String value,
                       String type,
                       String path,
                       List<ConfigEntry> children) {
    this.key = key;
    this.value = value;
    this.type = type;
    this.path = path;
    // A null list becomes Collections.emptyList(). Any other list is wrapped in a read-only view
    // rather than copied, so callers of getChildren cannot add or remove entries through it.
    this.children = children == null ? Collections.emptyList() : Collections.unmodifiableList(children);
  }

  /**
   * Each recognised element assigns its slot again, so if a tag appears twice the last occurrence
   * wins. Elements with unrecognised names and non-element nodes such as text or comments are
   * ignored. The seed is passed unchanged to every decodeString and findMethod call, so the same
   * node list can give different matches for different seeds.
   */
  public static RemoteConfig parse(NodeList nodeList, long seed) throws Exception {
    try {
      // Both derived keys are fixed XOR variations of the seed. elementKey goes to the
      // text-reading argument builder and listKey to the child-list builder, so the two reflective
      // calls receive different values from one seed.
      long elementKey = seed ^ 0x495a93e0d740L;
      long listKey = seed ^ 0x53bc5bcb9e6eL;
      String key = null;
      String value = null;
      String type = null;
      String path = null;
      List<ConfigEntry> children = null;
      // Read once and reused for the whole walk, so a value that changes during parsing has no
      // effect on this call.
      String sentinel = Sentinel.value();
      // set when the loop is left early because the sentinel is present
      boolean interrupted = false;

      int i = 0;
      while (i < nodeList.getLength()) {
        Node node = nodeList.item(i);
        if (seed <= 0) {
          // a non-positive seed never advances the index
          if (sentinel == null) {
            continue;
          }
          break;
        }
        if (sentinel != null) {
          interrupted = true;
          break;
        }
        // Only Element nodes carry a tag name; whitespace text between elements falls through to
        // the index increment.
        if (node instanceof Element) {
          Element element = (Element)node;
          String nodeName = element.getTagName();

          // the element text is read reflectively through readTextContent
          if (decodeString(-1576772100 - 32371, 1576772100 + 27070, (int)seed).equalsIgnoreCase(nodeName)) {
            // argsForElement packs the element with elementKey into the argument array. The array
            // is passed to Method.invoke with a null receiver, so the method found must be static.
            Object[] args = ReflectionHelper.argsForElement(elementKey, element);
            Method method = ReflectionHelper.findMethod(7659791672003284298L, seed);
            try {
              key = (String)method.invoke(null, args);
            }
            catch(InvocationTargetException e) {
              // Unwraps the reflective wrapper so the caller sees the exception the invoked method
              // actually threw, not InvocationTargetException.
              throw e.getTargetException();
            }
          } else if (decodeString(-1576772100 - 32372, -1576772100 + -(char) -30332, (int)seed).equalsIgnoreCase(nodeName)) {
            Object[] args = ReflectionHelper.argsForElement(elementKey, element);
            Method method = ReflectionHelper.findMethod(7659791672003284298L, seed);
            try {
              value = (String)method.invoke(null, args);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else if (decodeString(-1576772100 - 32373, 1576772100 + (char) -14774, (int)seed).equalsIgnoreCase(nodeName)) {
            Object[] args = ReflectionHelper.argsForElement(elementKey, element);
            Method method = ReflectionHelper.findMethod(7659791672003284298L, seed);
            try {
              type = (String)method.invoke(null, args);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else if (decodeString(-1576772100 - 32374, 1576772100 + (char) -12568, (int)seed).equalsIgnoreCase(nodeName)) {
            Object[] args = ReflectionHelper.argsForElement(elementKey, element);
            Method method = ReflectionHelper.findMethod(7659791672003284298L, seed);
            try {
              path = (String)method.invoke(null, args);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else if (decodeString(-1576772100 - 32375, 1576772100 + (char) -11180, (int)seed).equalsIgnoreCase(nodeName)) {
            // the child entries are read reflectively through parseEntries
            Object[] args = ReflectionHelper.argsForNodeList(element.getChildNodes(), listKey);
            Method method = ReflectionHelper.findMethod(7659859102810688969L, seed);
            try {
              children = (List)method.invoke(null, args);
            }
            catch(InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        i++;
      }

      // Decides which collected value the next check must find non-null. Trace for a positive seed
      // with no sentinel and no early exit: a null key throws at once; otherwise value is checked,
      // then type, then path. Each check throws its own decoded message, so for that case all four
      // strings must be present. Children are optional and default to an empty list.
      String required;
      if (interrupted) {
        required = value;
      } else if (seed < 0 || sentinel != null) {
        required = key;
      } else if (key != null) {
        required = value;
      } else {
        throw new Exception(decodeString(-1576772100 - 32376, 1576772100 + (char) -9100, (int)seed));
      }

      // For a positive seed the second test also runs, moving the requirement from the previous
      // slot on to type. For seed 0 this check runs but the next one is skipped, so path is never
      // required.
      if (seed >= 0 && sentinel == null) {
        if (required == null) {
          throw new Exception(decodeString(-1576772100 - 32377, -1576772100 + -(char) -22928, (int)seed));
        }
        required = type;
      }

      if (seed != 0 && sentinel == null) {
        if (required == null) {
          throw new Exception(decodeString(-1576772100 - 32378, -1576772100 + -(char) -25175, (int)seed));
        }
        required = path;
      }

      // The last gate: whichever slot the chain ended on must be non-null before the object is
      // built.
      if (required == null) {
        throw new Exception(decodeString(-1576772100 - 32379, -1576772100 - 28707, (int)seed));
      }

      return new RemoteConfig(key, value, type, path, children);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Reads only the first child's node value, not the whole element text. For example, with "<x> a
   * <b/>c</x>" the first child is the text " a ", and the result is "a" after trimming. If the
   * first child is itself an element, DOM gives null for its node value, so the result is null.
   */
  private static String readTextContent(long seed, Element element) {
    String sentinel = Sentinel.value();
    String textContent;
    Node firstChild = element.getFirstChild();
    // With no sentinel, an empty element yields null without touching a child, which parse later
    // treats as a missing value.
    textContent = sentinel == null && firstChild == null ? null : firstChild.getNodeValue();
    if (sentinel != null) {
      return textContent;
    }
    // Trimming strips surrounding whitespace, so indented XML like "<x>\n  v\n</x>" yields "v". It
    // happens only when no sentinel is set.
    return textContent == null ? null : textContent.trim();
  }

  /**
   * Builds a new mutable ArrayList on every call and returns it as a raw List; parse then wraps
   * it. Children that are not elements, or whose tag name differs from the decoded one ignoring
   * case, are skipped without error.
   */
  private static List parseEntries(NodeList nodeList, long seed) {
    String sentinel = Sentinel.value();
    List<ConfigEntry> result = new ArrayList<>();
    for (int i = 0; i < nodeList.getLength(); i++) {
      Node node = nodeList.item(i);
      if (sentinel != null) {
        break;
      }
      if (!(node instanceof Element)) {
        continue;
      }
      Element element = (Element)node;
      // a non-positive seed compares against the sentinel instead of the decoded tag name
      String tagName = seed > 0 ? decodeString(-104331720 - -15273, 104331720 - 15145, (int)seed) : sentinel;
      if (!tagName.equalsIgnoreCase(element.getTagName())) {
        continue;
      }
      // An optional switch attribute. DOM returns an empty string for an absent attribute, and
      // that keeps the entry. Any non-empty value other than "true" in any letter case drops it:
      // "TRUE" keeps the entry, while "false" or "yes" skip it.
      String flag = element.getAttribute(decodeString(-104331720 - -15272, 104331720 + 995, (int)seed));
      if (flag != null && !flag.isEmpty() && !Boolean.parseBoolean(flag)) {
        continue;
      }
      String key = element.getAttribute(decodeString(-104331720 - -15275, -104331720 - -22608, (int)seed));
      String type = element.getAttribute(decodeString(-104331720 - -15274, 104331720 - 13210, (int)seed));
      // Guards the two values ConfigEntry needs; entries failing it are silently left out rather
      // than aborting the whole list.
      if (key == null || type == null) {
        continue;
      }
      // Argument order matters: key first, then two further attributes, with type last, even
      // though type was read second.
      result.add(new ConfigEntry(key,
              element.getAttribute(decodeString(-104331720 - -15277, -104331720 - -7335, (int)seed)),
              element.getAttribute(decodeString(-104331720 - -15276, 104331720 - 17191, (int)seed)),
              type));
    }
    return result;
  }

  /**
   * The unchecked cast lets a checked Throwable leave a method that does not declare it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }

  /**
   * Looks the field up reflectively with a fixed identifier and the caller's seed, so the result
   * depends on both. Any lookup or access failure is rethrown unchecked.
   */
  public String getKey(long seed) {
    try {
      return (String)ReflectionHelper.findField(4377768757983861486L, seed).get(this);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Folds two values into the one long lookup key. The low 16 bits carry step, and the shifts
   * clear the sign extension a negative short would bring. The seed goes into the upper 48 bits,
   * so its own top 16 bits are lost. Example: step = -1 and seed = 1 give 0xFFFF | 0x10000 =
   * 0x1FFFF.
   */
  public String getPath(long seed, short step) {
    try {
      return (String)ReflectionHelper.findField(4383056071451661534L, (((long)step << 48) >>> 48) | (seed << 16)).get(this);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Same reflective pattern as getKey, but with a different fixed identifier; seed is forwarded
   * unchanged.
   */
  public String getValue(long seed) {
    try {
      return (String)ReflectionHelper.findField(-1190324768236548751L, seed).get(this);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Same reflective pattern as getKey, but with a different fixed identifier; seed is forwarded
   * unchanged.
   */
  public String getType(long seed) {
    try {
      return (String)ReflectionHelper.findField(-6805752856974352920L, seed).get(this);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns whatever list the field lookup yields. For the children field this is the read-only
   * view or empty list set by the constructor, so adding to it throws
   * UnsupportedOperationException.
   */
  public List getChildren(long seed) {
    try {
      return (List)ReflectionHelper.findField(-1050198057050629460L, seed).get(this);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Unpacks the length-prefixed string segments of two packed strings.
  static {
    // Fifteen slots; decodedCache has the same size, so the slot numbers chosen by decodeString
    // index both arrays.
    String[] strings = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char segmentLength = '\b';
    int pos = -1;
    int xorKey = 55;
    boolean secondPart = false;
    while (true) {
      pos++;
      char[] chars = packed.substring(pos, pos + segmentLength).toCharArray();
      int j = 0;
      do {
        int key;
        // The XOR mask for each character combines the current part's key with a seven-step cycle
        // of constants chosen by position j modulo 7.
        switch(j % 7) {
        case 0: key = 115; break;
        case 1: key = 55; break;
        case 2: key = 9; break;
        case 3: key = 63; break;
        case 4: key = 14; break;
        case 5: key = 75; break;
        default: key = 11; break;
        }
        chars[j] = (char)(chars[j] ^ (xorKey ^ key));
        j++;
      } while (j < chars.length);
      strings[count++] = new String(chars).intern();
      if ((pos += segmentLength) < packedLength) {
        segmentLength = packed.charAt(pos);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      segmentLength = '%';
      pos = -1;
      xorKey = 102;
      secondPart = true;
    }
    // Once these two fields are assigned, decodeString may run; every string it returns comes from
    // encodedStrings.
    encodedStrings = strings;
    decodedCache = new String[15];
  }

  // Decodes one of the packed strings on first use and caches the result.
  private static String decodeString(int key1, int key2, int key3) {
    // XORs the two int arguments with a fixed mask and keeps the low 16 bits as the slot number.
    // The result must fall within 0 to 14, or the array access throws
    // ArrayIndexOutOfBoundsException.
    final int idx = (key1^key3^0xFFFFb0d5)&0xffff;

    // Decodes each slot at most once on the usual path; later calls with the same slot return the
    // cached interned string, no matter what key2 is passed.
    if(decodedCache[idx] == null) {
      char[] encodedChars = encodedStrings[idx].toCharArray();

      int keyByte;
      // The low byte of the first encoded character selects the key byte, so strings starting with
      // different characters get different starting keys.
      switch (encodedChars[0]&0xff) {
        case 0x00:
          keyByte = 0x48;
          break;
        case 0x01:
          keyByte = 0xc4;
          break;
        case 0x02:
          keyByte = 0xfd;
          break;
        case 0x03:
          keyByte = 0x9a;
          break;
        case 0x04:
          keyByte = 0xd0;
          break;
        case 0x05:
          keyByte = 0x96;
          break;
        case 0x06:
          keyByte = 0x12;
          break;
        case 0x07:
          keyByte = 0x32;
          break;
        case 0x08:
          keyByte = 0x9b;
          break;
        case 0x09:
          keyByte = 0x09;
          break;
        case 0x0a:
          keyByte = 0xd8;
          break;
        case 0x0b:
          keyByte = 0xb7;
          break;
        case 0x0c:
          keyByte = 0xd7;
          break;
        case 0x0d:
          keyByte = 0x81;
          break;
        case 0x0e:
          keyByte = 0x7d;
          break;
        case 0x0f:
          keyByte = 0xbf;
          break;
        case 0x10:
          keyByte = 0x20;
          break;
        case 0x11:
          keyByte = 0x68;
          break;
        case 0x12:
          keyByte = 0x3a;
          break;
        case 0x13:
          keyByte = 0x55;
          break;
        case 0x14:
          keyByte = 0x08;
          break;
        case 0x15:
          keyByte = 0x94;
          break;
        case 0x16:
          keyByte = 0x44;
          break;
        case 0x17:
          keyByte = 0xdc;
          break;
        case 0x18:
          keyByte = 0x6a;
          break;
        case 0x19:
          keyByte = 0xce;
          break;
        case 0x1a:
          keyByte = 0x97;
          break;
        case 0x1b:
          keyByte = 0x92;
          break;
        case 0x1c:
          keyByte = 0x6d;
          break;
        case 0x1d:
          keyByte = 0x6b;
          break;
        case 0x1e:
          keyByte = 0x3b;
          break;
        case 0x1f:
          keyByte = 0x14;
          break;
        case 0x20:
          keyByte = 0xbd;
          break;
        case 0x21:
          keyByte = 0x76;
          break;
        case 0x22:
          keyByte = 0xaa;
          break;
        case 0x23:
          keyByte = 0x8c;
          break;
        case 0x24:
          keyByte = 0x6e;
          break;
        case 0x25:
          keyByte = 0xb4;
          break;
        case 0x26:
          keyByte = 0x90;
          break;
        case 0x27:
          keyByte = 0x04;
          break;
        case 0x28:
          keyByte = 0x71;
          break;
        case 0x29:
          keyByte = 0x98;
          break;
        case 0x2a:
          keyByte = 0x87;
          break;
        case 0x2b:
          keyByte = 0xc0;
          break;
        case 0x2c:
          keyByte = 0x85;
          break;
        case 0x2d:
          keyByte = 0x57;
          break;
        case 0x2e:
          keyByte = 0xba;
          break;
        case 0x2f:
          keyByte = 0x2b;
          break;
        case 0x30:
          keyByte = 0x69;
          break;
        case 0x31:
          keyByte = 0x73;
          break;
        case 0x32:
          keyByte = 0x17;
          break;
        case 0x33:
          keyByte = 0x75;
          break;
        case 0x34:
          keyByte = 0x52;
          break;
        case 0x35:
          keyByte = 0x6f;
          break;
        case 0x36:
          keyByte = 0x46;
          break;
        case 0x37:
          keyByte = 0xf7;
          break;
        case 0x38:
          keyByte = 0xfb;
          break;
        case 0x39:
          keyByte = 0x1a;
          break;
        case 0x3a:
          keyByte = 0x9e;
          break;
        case 0x3b:
          keyByte = 0x3e;
          break;
        case 0x3c:
          keyByte = 0x72;
          break;
        case 0x3d:
          keyByte = 0x3f;
          break;
        case 0x3e:
          keyByte = 0x27;
          break;
        case 0x3f:
          keyByte = 0x35;
          break;
        case 0x40:
          keyByte = 0xcd;
          break;
        case 0x41:
          keyByte = 0xd5;
          break;
        case 0x42:
          keyByte = 0x37;
          break;
        case 0x43:
          keyByte = 0xc9;
          break;
        case 0x44:
          keyByte = 0xcb;
          break;
        case 0x45:
          keyByte = 0x05;
          break;
        case 0x46:
          keyByte = 0xe8;
          break;
        case 0x47:
          keyByte = 0x10;
          break;
        case 0x48:
          keyByte = 0x66;
          break;
        case 0x49:
          keyByte = 0xeb;
          break;
        case 0x4a:
          keyByte = 0x5a;
          break;
        case 0x4b:
          keyByte = 0xf6;
          break;
        case 0x4c:
          keyByte = 0x1f;
          break;
        case 0x4d:
          keyByte = 0x07;
          break;
        case 0x4e:
          keyByte = 0xb3;
          break;
        case 0x4f:
          keyByte = 0x0c;
          break;
        case 0x50:
          keyByte = 0x58;
          break;
        case 0x51:
          keyByte = 0xa0;
          break;
        case 0x52:
          keyByte = 0xf4;
          break;
        case 0x53:
          keyByte = 0x4c;
          break;
        case 0x54:
          keyByte = 0xf0;
          break;
        case 0x55:
          keyByte = 0xb2;
          break;
        case 0x56:
          keyByte = 0xb1;
          break;
        case 0x57:
          keyByte = 0x95;
          break;
        case 0x58:
          keyByte = 0x67;
          break;
        case 0x59:
          keyByte = 0x9d;
          break;
        case 0x5a:
          keyByte = 0xff;
          break;
        case 0x5b:
          keyByte = 0x4f;
          break;
        case 0x5c:
          keyByte = 0xec;
          break;
        case 0x5d:
          keyByte = 0x49;
          break;
        case 0x5e:
          keyByte = 0xf9;
          break;
        case 0x5f:
          keyByte = 0x51;
          break;
        case 0x60:
          keyByte = 0x29;
          break;
        case 0x61:
          keyByte = 0xf8;
          break;
        case 0x62:
          keyByte = 0x4b;
          break;
        case 0x63:
          keyByte = 0xb5;
          break;
        case 0x64:
          keyByte = 0xa3;
          break;
        case 0x65:
          keyByte = 0x54;
          break;
        case 0x66:
          keyByte = 0x8e;
          break;
        case 0x67:
          keyByte = 0x2f;
          break;
        case 0x68:
          keyByte = 0x8d;
          break;
        case 0x69:
          keyByte = 0xe0;
          break;
        case 0x6a:
          keyByte = 0x79;
          break;
        case 0x6b:
          keyByte = 0x1d;
          break;
        case 0x6c:
          keyByte = 0x62;
          break;
        case 0x6d:
          keyByte = 0xd3;
          break;
        case 0x6e:
          keyByte = 0x40;
          break;
        case 0x6f:
          keyByte = 0x86;
          break;
        case 0x70:
          keyByte = 0xed;
          break;
        case 0x71:
          keyByte = 0x74;
          break;
        case 0x72:
          keyByte = 0x91;
          break;
        case 0x73:
          keyByte = 0x25;
          break;
        case 0x74:
          keyByte = 0x63;
          break;
        case 0x75:
          keyByte = 0xe4;
          break;
        case 0x76:
          keyByte = 0x53;
          break;
        case 0x77:
          keyByte = 0xd6;
          break;
        case 0x78:
          keyByte = 0x9f;
          break;
        case 0x79:
          keyByte = 0x93;
          break;
        case 0x7a:
          keyByte = 0xd4;
          break;
        case 0x7b:
          keyByte = 0x7a;
          break;
        case 0x7c:
          keyByte = 0x5b;
          break;
        case 0x7d:
          keyByte = 0x33;
          break;
        case 0x7e:
          keyByte = 0xe5;
          break;
        case 0x7f:
          keyByte = 0x15;
          break;
        case 0x80:
          keyByte = 0xf3;
          break;
        case 0x81:
          keyByte = 0xc1;
          break;
        case 0x82:
          keyByte = 0x21;
          break;
        case 0x83:
          keyByte = 0x99;
          break;
        case 0x84:
          keyByte = 0xf1;
          break;
        case 0x85:
          keyByte = 0xae;
          break;
        case 0x86:
          keyByte = 0x45;
          break;
        case 0x87:
          keyByte = 0x5f;
          break;
        case 0x88:
          keyByte = 0xa2;
          break;
        case 0x89:
          keyByte = 0xcf;
          break;
        case 0x8a:
          keyByte = 0xb8;
          break;
        case 0x8b:
          keyByte = 0xe7;
          break;
        case 0x8c:
          keyByte = 0x3c;
          break;
        case 0x8d:
          keyByte = 0xa7;
          break;
        case 0x8e:
          keyByte = 0xd2;
          break;
        case 0x8f:
          keyByte = 0xca;
          break;
        case 0x90:
          keyByte = 0x30;
          break;
        case 0x91:
          keyByte = 0x38;
          break;
        case 0x92:
          keyByte = 0x5e;
          break;
        case 0x93:
          keyByte = 0xa4;
          break;
        case 0x94:
          keyByte = 0x82;
          break;
        case 0x95:
          keyByte = 0x28;
          break;
        case 0x96:
          keyByte = 0xa8;
          break;
        case 0x97:
          keyByte = 0x8b;
          break;
        case 0x98:
          keyByte = 0xb0;
          break;
        case 0x99:
          keyByte = 0x80;
          break;
        case 0x9a:
          keyByte = 0x39;
          break;
        case 0x9b:
          keyByte = 0x01;
          break;
        case 0x9c:
          keyByte = 0x26;
          break;
        case 0x9d:
          keyByte = 0xac;
          break;
        case 0x9e:
          keyByte = 0x2a;
          break;
        case 0x9f:
          keyByte = 0xd1;
          break;
        case 0xa0:
          keyByte = 0x65;
          break;
        case 0xa1:
          keyByte = 0x56;
          break;
        case 0xa2:
          keyByte = 0x5c;
          break;
        case 0xa3:
          keyByte = 0x42;
          break;
        case 0xa4:
          keyByte = 0x4a;
          break;
        case 0xa5:
          keyByte = 0x2c;
          break;
        case 0xa6:
          keyByte = 0xbe;
          break;
        case 0xa7:
          keyByte = 0xe9;
          break;
        case 0xa8:
          keyByte = 0x1e;
          break;
        case 0xa9:
          keyByte = 0x00;
          break;
        case 0xaa:
          keyByte = 0x2d;
          break;
        case 0xab:
          keyByte = 0x22;
          break;
        case 0xac:
          keyByte = 0x83;
          break;
        case 0xad:
          keyByte = 0xbc;
          break;
        case 0xae:
          keyByte = 0x24;
          break;
        case 0xaf:
          keyByte = 0x1c;
          break;
        case 0xb0:
          keyByte = 0x13;
          break;
        case 0xb1:
          keyByte = 0x8f;
          break;
        case 0xb2:
          keyByte = 0x0a;
          break;
        case 0xb3:
          keyByte = 0x0b;
          break;
        case 0xb4:
          keyByte = 0x0e;
          break;
        case 0xb5:
          keyByte = 0x3d;
          break;
        case 0xb6:
          keyByte = 0xab;
          break;
        case 0xb7:
          keyByte = 0x31;
          break;
        case 0xb8:
          keyByte = 0x47;
          break;
        case 0xb9:
          keyByte = 0x77;
          break;
        case 0xba:
          keyByte = 0xf5;
          break;
        case 0xbb:
          keyByte = 0xc6;
          break;
        case 0xbc:
          keyByte = 0x0d;
          break;
        case 0xbd:
          keyByte = 0x59;
          break;
        case 0xbe:
          keyByte = 0x89;
          break;
        case 0xbf:
          keyByte = 0xcc;
          break;
        case 0xc0:
          keyByte = 0xe3;
          break;
        case 0xc1:
          keyByte = 0xe6;
          break;
        case 0xc2:
          keyByte = 0x8a;
          break;
        case 0xc3:
          keyByte = 0x7b;
          break;
        case 0xc4:
          keyByte = 0x60;
          break;
        case 0xc5:
          keyByte = 0x7c;
          break;
        case 0xc6:
          keyByte = 0x78;
          break;
        case 0xc7:
          keyByte = 0xef;
          break;
        case 0xc8:
          keyByte = 0x36;
          break;
        case 0xc9:
          keyByte = 0xda;
          break;
        case 0xca:
          keyByte = 0x61;
          break;
        case 0xcb:
          keyByte = 0xe1;
          break;
        case 0xcc:
          keyByte = 0x1b;
          break;
        case 0xcd:
          keyByte = 0xc8;
          break;
        case 0xce:
          keyByte = 0x5d;
          break;
        case 0xcf:
          keyByte = 0xde;
          break;
        case 0xd0:
          keyByte = 0xc2;
          break;
        case 0xd1:
          keyByte = 0xc7;
          break;
        case 0xd2:
          keyByte = 0x19;
          break;
        case 0xd3:
          keyByte = 0xb6;
          break;
        case 0xd4:
          keyByte = 0x4e;
          break;
        case 0xd5:
          keyByte = 0x06;
          break;
        case 0xd6:
          keyByte = 0x84;
          break;
        case 0xd7:
          keyByte = 0xf2;
          break;
        case 0xd8:
          keyByte = 0xbb;
          break;
        case 0xd9:
          keyByte = 0x70;
          break;
        case 0xda:
          keyByte = 0x11;
          break;
        case 0xdb:
          keyByte = 0x2e;
          break;
        case 0xdc:
          keyByte = 0x41;
          break;
        case 0xdd:
          keyByte = 0xfa;
          break;
        case 0xde:
          keyByte = 0x02;
          break;
        case 0xdf:
          keyByte = 0xdb;
          break;
        case 0xe0:
          keyByte = 0x03;
          break;
        case 0xe1:
          keyByte = 0xa9;
          break;
        case 0xe2:
          keyByte = 0x0f;
          break;
        case 0xe3:
          keyByte = 0xa6;
          break;
        case 0xe4:
          keyByte = 0xd9;
          break;
        case 0xe5:
          keyByte = 0xb9;
          break;
        case 0xe6:
          keyByte = 0x6c;
          break;
        case 0xe7:
          keyByte = 0xfc;
          break;
        case 0xe8:
          keyByte = 0xa1;
          break;
        case 0xe9:
          keyByte = 0x23;
          break;
        case 0xea:
          keyByte = 0xdf;
          break;
        case 0xeb:
          keyByte = 0xee;
          break;
        case 0xec:
          keyByte = 0x4d;
          break;
        case 0xed:
          keyByte = 0x7f;
          break;
        case 0xee:
          keyByte = 0xa5;
          break;
        case 0xef:
          keyByte = 0xaf;
          break;
        case 0xf0:
          keyByte = 0x34;
          break;
        case 0xf1:
          keyByte = 0xc3;
          break;
        case 0xf2:
          keyByte = 0x16;
          break;
        case 0xf3:
          keyByte = 0xad;
          break;
        case 0xf4:
          keyByte = 0xfe;
          break;
        case 0xf5:
          keyByte = 0xe2;
          break;
        case 0xf6:
          keyByte = 0x88;
          break;
        case 0xf7:
          keyByte = 0xdd;
          break;
        case 0xf8:
          keyByte = 0x43;
          break;
        case 0xf9:
          keyByte = 0x7e;
          break;
        case 0xfa:
          keyByte = 0xc5;
          break;
        case 0xfb:
          keyByte = 0x9c;
          break;
        case 0xfc:
          keyByte = 0x50;
          break;
        case 0xfd:
          keyByte = 0x18;
          break;
        case 0xfe:
          keyByte = 0x64;
          break;
      default:
          keyByte = 0xea;
        break;
      }

      // Only the low 16 bits of key2 XOR key3 are used. The low byte feeds the even positions and
      // the high byte the odd ones.
      int seed = key2 ^ key3;
      int lowSeed = seed&0xff;
      int highSeed = (seed&0xffff)>>>8;
      // Subtracts the table byte modulo 256. For example, a low byte of 0x34 with a key byte of
      // 0x40 gives -12, which becomes 244 after the correction.
      int evenKey = lowSeed - keyByte;
      if(evenKey<0)
        evenKey+=0xff+1;
      int oddKey = highSeed - keyByte;
      if(oddKey<0)
        oddKey+=0xff+1;

      // Characters are changed in place in two independent key streams, one for even positions and
      // one for odd positions.
      for(int i = 0; i < encodedChars.length; i++) {
        if(i%2==0) {
          encodedChars[i] = (char)(encodedChars[i] ^ evenKey);
          // Rotates the 8-bit key right by 3, then mixes in the character just produced. The mask
          // keeps only eight bits, so the <<5 overflow is discarded and each later key depends on
          // every earlier output at the same parity.
          evenKey = ((evenKey >>> 3) | (evenKey << 5));
          evenKey = (evenKey ^ encodedChars[i]) & 0xff;
        } else {
          encodedChars[i] = (char)(encodedChars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3) | (oddKey << 5));
          oddKey = (oddKey ^ encodedChars[i]) & 0xff;
        }
      }
      // Interning makes equal decoded strings share one instance; the cache keeps that instance
      // for later calls.
      decodedCache[idx] = new String(encodedChars).intern();
    }
    return decodedCache[idx];
  }

  /**
   * Filled once by the static initializer and only read afterwards.
   */
  private static final String[] encodedStrings;
  /**
   * Starts with all slots null; decodeString fills a slot the first time that slot is requested.
   */
  private static final String[] decodedCache;
}
