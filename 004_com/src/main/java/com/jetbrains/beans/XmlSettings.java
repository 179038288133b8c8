/*
 * Reads a settings record from a list of DOM elements. parse scans the top-level elements and
 * matches each tag name, ignoring case, against table strings from decryptString. It stores the
 * trimmed text of four matched elements and passes one element's children to parseItems, which
 * builds ConfigItem objects from attributes. Every lookup string is derived from the caller's
 * seed, so the seeds that parse derives must reach parseItems and decryptString unchanged.
 * decryptString reads a table filled once by the static initializer and caches each decoded entry
 * by slot; the accessors return stored fields and ignore their seed arguments.
 */
package com.jetbrains.beans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Immutable result of parse; the private constructor means parse is the only way to build one.
 */
public class XmlSettings {
  private final String name;
  private final String version;
  private final String key;
  private final String value;
  private final List<ConfigItem> items;

  private XmlSettings(String name,
                      String version,
                      String key,
                      String value,
                      List<ConfigItem> items) {
    this.name = name;
    this.version = version;
    this.key = key;
    this.value = value;
    // A null list, which parse passes when no items element matched, becomes an empty list, so
    // getItems never returns null; otherwise callers get an unmodifiable view.
    this.items = items == null ? Collections.emptyList() : Collections.unmodifiableList(items);
  }

  /**
   * Keeps only element children whose tag matches one table string, whose flag attribute allows
   * them, and whose name and value are non-null, in document order.
   */
  private static List<ConfigItem> parseItems(NodeList itemsList, long seed, char seedTail) {
    // the string seed is split into a head and a 16-bit tail by the caller
    long itemsSeed = seed << 16 | (long) seedTail << 48 >>> 48;
    // The seed rebuilt just above restores the value parse split apart: for itemsSeed
    // 0x123456789ABC, parse passes head 0x12345678 and tail 0x9ABC, shifting the head left 16 and
    // OR-ing the tail gives 0x123456789ABC again, and the (int) casts below keep 0x56789ABC.
    List<ConfigItem> result = new ArrayList<>();
    // Text, comment and other non-element nodes in the child list are skipped, so whitespace
    // between items does not matter.
    for (int index = 0; index < itemsList.getLength(); index++) {
      Node itemNode = itemsList.item(index);
      if (!(itemNode instanceof Element)) {
        continue;
      }
      Element elem = (Element) itemNode;
      // Each decryptString call differs only in its first two constants; the first picks the table
      // slot together with the seed, the second supplies the decoding keys.
      if (!decryptString(-1439672880 - -(char) -7548, -1439672880 - -(char) -15768, (int) itemsSeed)
          .equalsIgnoreCase(elem.getTagName())) {
        continue;
      }
      // A DOM attribute that is absent reads as an empty string, so an item without a flag is
      // kept; parseBoolean ignores case, so "TRUE" keeps the item while "yes" or "1" drop it.
      String flag = elem.getAttribute(decryptString(-1439672880 - -(char) -7547,
          -1439541810 + -(char) -9213, (int) itemsSeed));
      // an item whose flag is present and not "true" is skipped
      if (flag != null && !flag.isEmpty() && !Boolean.parseBoolean(flag)) {
        continue;
      }
      String itemName = elem.getAttribute(decryptString(-1439672880 - -(char) -7546,
          -1439541810 + -(char) -5197, (int) itemsSeed));
      String itemValue = elem.getAttribute(decryptString(-1439672880 - -(char) -7545,
          -1439672880 - -(char) -7299, (int) itemsSeed));
      // Only name and value get this null check; the two middle ConfigItem arguments are read as
      // they come.
      if (itemName == null || itemValue == null) {
        continue;
      }
      // ConfigItem receives name, two further attributes, then value, in that order.
      result.add(new ConfigItem(itemName,
          elem.getAttribute(decryptString(-1439672880 - -(char) -7552, 1439672880 - (char) -16855,
              (int) itemsSeed)),
          elem.getAttribute(decryptString(-1439672880 - -(char) -7551, 1439672880 - (char) -8322,
              (int) itemsSeed)), itemValue));
    }
    // The list is empty when no child qualifies.
    return result;
  }

  /**
   * Derives separate seeds for text and items by XOR with fixed masks, reads the top-level
   * elements, and throws if any of the four text fields is missing; the items element is optional.
   */
  public static XmlSettings parse(NodeList rootsList, long seed) throws Exception {
    // textSeed is passed to readText, which does not read it.
    long textSeed = seed ^ 0x22556421f32bL;
    long itemsSeed = seed ^ 0x41506f5d97a4L;
    // The items seed is carried as its upper 48 bits plus a 16-bit tail; parseItems joins them
    // back before use.
    long itemsSeedHead = itemsSeed >>> 16;
    int itemsSeedTail = (int) (itemsSeed << 48 >>> 48);
    String nameText = null;
    String versionText = null;
    String keyText = null;
    String valueText = null;
    List<ConfigItem> itemList = null;
    // A later element with the same tag overwrites the earlier value, so the last occurrence wins;
    // tags that match nothing are ignored.
    for (int index = 0; index < rootsList.getLength(); index++) {
      Node rootNode = rootsList.item(index);
      if (!(rootNode instanceof Element)) {
        continue;
      }
      Element root = (Element) rootNode;
      String tagName = root.getTagName();
      // Casting seed to int keeps only its low 32 bits for slot and key selection; each branch
      // uses its own pair of constants to reach a different table entry.
      if (decryptString(-982762860 - -30050, 982762860 - 28001, (int) seed).equalsIgnoreCase(tagName)) {
        nameText = readText(root, textSeed);
      } else if (decryptString(-982762860 - -30051, -982762860 - -(char) -28735, (int) seed).equalsIgnoreCase(tagName)) {
        versionText = readText(root, textSeed);
      } else if (decryptString(-982762860 - -30052, 982762860 - (char) -32169, (int) seed).equalsIgnoreCase(tagName)) {
        keyText = readText(root, textSeed);
      } else if (decryptString(-982762860 - -30053, -982762860 - -(char) -21392, (int) seed).equalsIgnoreCase(tagName)) {
        valueText = readText(root, textSeed);
      } else if (decryptString(-982762860 - -30054, 982762860 - (char) -32279, (int) seed).equalsIgnoreCase(tagName)) {
        // All child nodes are passed, including non-elements, because parseItems filters them
        // itself.
        itemList = parseItems(root.getChildNodes(), itemsSeedHead, (char) itemsSeedTail);
      }
    }
    // Fields are checked in a fixed order, so when several are missing the exception message names
    // the first check that failed.
    if (nameText == null) {
      throw new Exception(decryptString(-982762860 - -30055, 982762860 - 26593, (int) seed));
    }
    if (versionText == null) {
      throw new Exception(decryptString(-982762860 - -30056, 982762860 - (char) -16030, (int) seed));
    }
    if (keyText == null) {
      throw new Exception(decryptString(-982762860 - -30057, -982762860 - -(char) -16649, (int) seed));
    }
    if (valueText == null) {
      throw new Exception(decryptString(-982762860 - -30058, -982762860 - -(char) -20408, (int) seed));
    }
    // itemList is still null here if no items element matched; the constructor turns that into an
    // empty list.
    return new XmlSettings(nameText, versionText, keyText, valueText, itemList);
  }

  /**
   * Only the first child node is read: an element whose first child is a nested element or comment
   * yields that node's value, for an element null, and parse then treats the field as missing.
   * Text split across several nodes returns only the first piece; the result is trimmed and the
   * seed is unused.
   */
  private static String readText(Element compositeTextElement, long seed) {
    Node firstChild = compositeTextElement.getFirstChild();
    String text = firstChild == null ? null : firstChild.getNodeValue();
    return text != null ? text.trim() : null;
  }

  /**
   * These accessors ignore their seed arguments and return the fields stored at construction.
   */
  public String getName(long seed) {
    return name;
  }

  public String getKey(long seed) {
    return key;
  }

  public String getValue(long seed, char seedTail) {
    return value;
  }

  public String getVersion(long seed, char seedTail) {
    return version;
  }

  public List<ConfigItem> getItems(long seed) {
    return items;
  }

  /**
   * strings holds the masked entries filled by the static block; decodeCache holds decoded results
   * at the same indices.
   */
  private static final String[] strings;
  private static final String[] decodeCache;
  /**
   * Turns a pair of call-site constants and a seed into one table string, decoding it on first use
   * and caching it.
   */
  private static String decryptString(int i, int n, int seed) {
      // The slot is masked to 16 bits, but the table has only 15 entries, so callers' constants
      // and seed must combine to an index from 0 to 14, or the array access throws.
      int idx = (i ^ seed ^ 0xffffcd1d) & 0xffff;
      // A cache hit skips decoding and returns the same interned instance as before.
      if (decodeCache[idx] != null) return decodeCache[idx];
      char[] chars = strings[idx].toCharArray();
      int key1 = 0, key2 = 0, shift = 0;
      // The low byte of the entry's first character selects a shift from this switch; the same
      // shift is subtracted from both keys below, and that first character is itself decoded by
      // the loop.
      switch (chars[0] & 0xff) {
          case 0: shift = 34; break;
          case 1: shift = 253; break;
          case 2: shift = 154; break;
          case 3: shift = 119; break;
          case 4: shift = 227; break;
          case 5: shift = 239; break;
          case 6: shift = 20; break;
          case 7: shift = 115; break;
          case 8: shift = 139; break;
          case 9: shift = 45; break;
          case 10: shift = 250; break;
          case 11: shift = 93; break;
          case 12: shift = 238; break;
          case 13: shift = 138; break;
          case 14: shift = 72; break;
          case 15: shift = 194; break;
          case 16: shift = 224; break;
          case 17: shift = 28; break;
          case 18: shift = 184; break;
          case 19: shift = 221; break;
          case 20: shift = 99; break;
          case 21: shift = 130; break;
          case 22: shift = 237; break;
          case 23: shift = 196; break;
          case 24: shift = 209; break;
          case 25: shift = 47; break;
          case 26: shift = 124; break;
          case 27: shift = 53; break;
          case 28: shift = 241; break;
          case 29: shift = 81; break;
          case 30: shift = 243; break;
          case 31: shift = 7; break;
          case 32: shift = 100; break;
          case 33: shift = 23; break;
          case 34: shift = 229; break;
          case 35: shift = 59; break;
          case 36: shift = 141; break;
          case 37: shift = 249; break;
          case 38: shift = 111; break;
          case 39: shift = 234; break;
          case 40: shift = 42; break;
          case 41: shift = 148; break;
          case 42: shift = 84; break;
          case 43: shift = 83; break;
          case 44: shift = 110; break;
          case 45: shift = 51; break;
          case 46: shift = 200; break;
          case 47: shift = 44; break;
          case 48: shift = 210; break;
          case 49: shift = 198; break;
          case 50: shift = 192; break;
          case 51: shift = 129; break;
          case 52: shift = 140; break;
          case 53: shift = 235; break;
          case 54: shift = 13; break;
          case 55: shift = 151; break;
          case 56: shift = 58; break;
          case 57: shift = 160; break;
          case 58: shift = 170; break;
          case 59: shift = 185; break;
          case 60: shift = 203; break;
          case 61: shift = 219; break;
          case 62: shift = 90; break;
          case 63: shift = 175; break;
          case 64: shift = 36; break;
          case 65: shift = 197; break;
          case 66: shift = 181; break;
          case 67: shift = 97; break;
          case 68: shift = 166; break;
          case 69: shift = 216; break;
          case 70: shift = 75; break;
          case 71: shift = 165; break;
          case 72: shift = 137; break;
          case 73: shift = 133; break;
          case 74: shift = 244; break;
          case 75: shift = 9; break;
          case 76: shift = 27; break;
          case 77: shift = 212; break;
          case 78: shift = 252; break;
          case 79: shift = 186; break;
          case 80: shift = 218; break;
          case 81: shift = 16; break;
          case 82: shift = 183; break;
          case 83: shift = 248; break;
          case 84: shift = 22; break;
          case 85: shift = 116; break;
          case 86: shift = 222; break;
          case 87: shift = 123; break;
          case 88: shift = 38; break;
          case 89: shift = 231; break;
          case 90: shift = 4; break;
          case 91: shift = 15; break;
          case 92: shift = 207; break;
          case 93: shift = 191; break;
          case 94: shift = 117; break;
          case 95: shift = 159; break;
          case 96: shift = 73; break;
          case 97: shift = 149; break;
          case 98: shift = 57; break;
          case 99: shift = 134; break;
          case 100: shift = 88; break;
          case 101: shift = 0; break;
          case 102: shift = 74; break;
          case 103: shift = 11; break;
          case 104: shift = 2; break;
          case 105: shift = 113; break;
          case 106: shift = 215; break;
          case 107: shift = 211; break;
          case 108: shift = 77; break;
          case 109: shift = 26; break;
          case 110: shift = 171; break;
          case 111: shift = 46; break;
          case 112: shift = 223; break;
          case 113: shift = 228; break;
          case 114: shift = 205; break;
          case 115: shift = 35; break;
          case 116: shift = 91; break;
          case 117: shift = 61; break;
          case 118: shift = 56; break;
          case 119: shift = 98; break;
          case 120: shift = 8; break;
          case 121: shift = 163; break;
          case 122: shift = 108; break;
          case 123: shift = 24; break;
          case 124: shift = 10; break;
          case 125: shift = 60; break;
          case 126: shift = 199; break;
          case 127: shift = 132; break;
          case 128: shift = 188; break;
          case 129: shift = 173; break;
          case 130: shift = 79; break;
          case 131: shift = 180; break;
          case 132: shift = 94; break;
          case 133: shift = 255; break;
          case 134: shift = 225; break;
          case 135: shift = 158; break;
          case 136: shift = 150; break;
          case 137: shift = 168; break;
          case 138: shift = 251; break;
          case 139: shift = 230; break;
          case 140: shift = 246; break;
          case 141: shift = 6; break;
          case 142: shift = 105; break;
          case 143: shift = 247; break;
          case 144: shift = 76; break;
          case 145: shift = 14; break;
          case 146: shift = 104; break;
          case 147: shift = 146; break;
          case 148: shift = 32; break;
          case 149: shift = 155; break;
          case 150: shift = 17; break;
          case 151: shift = 80; break;
          case 152: shift = 152; break;
          case 153: shift = 33; break;
          case 154: shift = 127; break;
          case 155: shift = 214; break;
          case 156: shift = 161; break;
          case 157: shift = 118; break;
          case 158: shift = 233; break;
          case 159: shift = 66; break;
          case 160: shift = 67; break;
          case 161: shift = 195; break;
          case 162: shift = 128; break;
          case 163: shift = 220; break;
          case 164: shift = 157; break;
          case 165: shift = 167; break;
          case 166: shift = 78; break;
          case 167: shift = 226; break;
          case 168: shift = 55; break;
          case 169: shift = 37; break;
          case 170: shift = 62; break;
          case 171: shift = 126; break;
          case 172: shift = 189; break;
          case 173: shift = 145; break;
          case 174: shift = 190; break;
          case 175: shift = 153; break;
          case 176: shift = 144; break;
          case 177: shift = 21; break;
          case 178: shift = 169; break;
          case 179: shift = 64; break;
          case 180: shift = 86; break;
          case 181: shift = 65; break;
          case 182: shift = 136; break;
          case 183: shift = 176; break;
          case 184: shift = 19; break;
          case 185: shift = 187; break;
          case 186: shift = 109; break;
          case 187: shift = 120; break;
          case 188: shift = 107; break;
          case 189: shift = 87; break;
          case 190: shift = 30; break;
          case 191: shift = 201; break;
          case 192: shift = 5; break;
          case 193: shift = 63; break;
          case 194: shift = 135; break;
          case 195: shift = 41; break;
          case 196: shift = 217; break;
          case 197: shift = 142; break;
          case 198: shift = 68; break;
          case 199: shift = 202; break;
          case 200: shift = 164; break;
          case 201: shift = 162; break;
          case 202: shift = 40; break;
          case 203: shift = 92; break;
          case 204: shift = 82; break;
          case 205: shift = 204; break;
          case 206: shift = 121; break;
          case 207: shift = 254; break;
          case 208: shift = 242; break;
          case 209: shift = 193; break;
          case 210: shift = 122; break;
          case 211: shift = 18; break;
          case 212: shift = 106; break;
          case 213: shift = 101; break;
          case 214: shift = 49; break;
          case 215: shift = 125; break;
          case 216: shift = 48; break;
          case 217: shift = 12; break;
          case 218: shift = 208; break;
          case 219: shift = 177; break;
          case 220: shift = 85; break;
          case 221: shift = 174; break;
          case 222: shift = 31; break;
          case 223: shift = 240; break;
          case 224: shift = 147; break;
          case 225: shift = 236; break;
          case 226: shift = 131; break;
          case 227: shift = 3; break;
          case 228: shift = 179; break;
          case 229: shift = 89; break;
          case 230: shift = 71; break;
          case 231: shift = 245; break;
          case 232: shift = 96; break;
          case 233: shift = 102; break;
          case 234: shift = 206; break;
          case 235: shift = 232; break;
          case 236: shift = 182; break;
          case 237: shift = 50; break;
          case 238: shift = 70; break;
          case 239: shift = 156; break;
          case 240: shift = 178; break;
          case 241: shift = 25; break;
          case 242: shift = 213; break;
          case 243: shift = 95; break;
          case 244: shift = 114; break;
          case 245: shift = 1; break;
          case 246: shift = 172; break;
          case 247: shift = 52; break;
          case 248: shift = 112; break;
          case 249: shift = 29; break;
          case 250: shift = 54; break;
          case 251: shift = 69; break;
          case 252: shift = 39; break;
          case 253: shift = 43; break;
          case 254: shift = 103; break;
          default: shift = 143; break;
      }
      // Both keys come from n ^ seed: for a low 16 bits of 0x1234 and a shift of 0x40, key1 = 0x34
      // - 0x40 = -12, wrapped to 244, and key2 = 0x12 - 0x40 = -46, wrapped to 210, so both stay
      // in 0 to 255.
      key1 = ((n ^ seed) & 0xff) - shift;
      if (key1 < 0) key1 += 256;
      key2 = (((n ^ seed) & 0xffff) >>> 8) - shift;
      if (key2 < 0) key2 += 256;
      // Even positions use key1 and odd positions key2; after each XOR the key is rotated right by
      // 3 within 8 bits and mixed with the character just produced, so each output depends on all
      // earlier ones of its parity and decoding must run front to back.
      for (int j = 0; j < chars.length; j++) {
          switch (j%2) {
              case 0:
                  chars[j] ^= key1;
                  key1 = (key1 >>> 3 | key1 << 5) ^ chars[j];
                  key1 &= 0xff;
                  break;
              case 1:
                  chars[j] ^= key2;
                  key2 = (key2 >>> 3 | key2 << 5) ^ chars[j];
                  key2 &= 0xff;
                  break;
          }
      }
      // The string is interned and stored so later calls with the same slot return the identical
      // instance.
      decodeCache[idx] = new String(chars).intern();
      return decodeCache[idx];
  }
  static {
      // unpacks two length-prefixed blocks of masked strings into the table
      String[] decoded = new String[15];
      // counter is the next free slot in decoded; source and len describe the current block,
      // chunkLength is the length of the next chunk, and mod is the block-wide mask.
      int counter = 0;
      String source = "";
      int len = "".length();
      char chunkLength = '\b';
      int mod = 67;
      boolean lastBlock = false;
      int i = -1;
      // Each pass unmasks one chunk and stores it, then either reads the next chunk length from
      // the block or moves to the second block; the loop ends after the second block is used up.
      while (true) {
          i++;
          String s = source.substring(i, i + chunkLength);
          char[] arr = s.toCharArray();
          int j = 0;
          do {
              int shift;
              // The mask at each position cycles through seven constants by j % 7 and is XORed
              // with the block's mod.
              switch (j % 7) {
                  case 0:
                      shift = 117;
                      break;
                  case 1:
                      shift = 54;
                      break;
                  case 2:
                      shift = 89;
                      break;
                  case 3:
                      shift = 127;
                      break;
                  case 4:
                      shift = 68;
                      break;
                  case 5:
                      shift = 114;
                      break;
                  default:
                      shift = 18;
                      break;
              }
              arr[j] = (char) (arr[j] ^ (mod ^ shift));
              // The do-while runs at least once, so a chunk of length zero would throw on arr[0].
              j++;
          } while (j < arr.length);
          // decoded has 15 slots, so the two blocks together must yield at most 15 chunks.
          decoded[counter++] = new String(arr).intern();
          // After the chunk, i points at the character holding the next chunk's length; the i++ at
          // the top of the loop then steps past it.
          if ((i += chunkLength) < len) {
              chunkLength = source.charAt(i);
              continue;
          }
          // The first time a block runs out, the second block is loaded with its own mod and first
          // length; running out of the second block stops the loop.
          if (lastBlock) {
              break;
          }
          source = "";
          len = "".length();
          chunkLength = '%';
          mod = 44;
          lastBlock = true;
          i = -1;
      }
      // decodeCache is sized to match strings, so every valid slot has a cache entry.
      strings = decoded;
      decodeCache = new String[15];
  }
}
