/*
 * Walks a JSON document held in a byte array as a stream of Jackson tokens and reports its
 * structure to a Visitor, which decides at each step whether to descend, skip or stop. The root
 * must be an object. walkObject, walkObjectFields, walkValue and walkArray recurse into one
 * another and share one parser position. A false answer from an exit or value callback throws
 * SkipSignal, which walk catches to end the whole walk quietly, while a bad structure ends it with
 * UnexpectedTokenException. The other public entry points build a particular visitor, walk, and
 * read its result back, and error message prefixes come from decodeString's lazily filled table.
 */
package com.S.v.S.cache;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.jetbrains.annotations.ApiStatus;

/**
 * Marked with the JetBrains Internal annotation, so the class is meant for use inside this
 * codebase rather than as public API; it holds only static members.
 */
@org.jetbrains.annotations.ApiStatus.Internal
public final class JsonStreamWalker {

   /**
    * Walks the whole document with no field name by delegating to parseField with a null name, so
    * the result is whatever a PropertyOverride built with a null name collects.
    */
   public static Object parse(byte[] json, ByteConverter byteConverter) throws Throwable {
      return parseField(json, byteConverter, (String) null);
   }

   /**
    * Builds a PropertyOverride from the field name and converter, walks the document with it and
    * returns its currentValue field as it stands at the end of the walk, including when the
    * visitor stopped the walk early through SkipSignal. Parse failures and unexpected tokens
    * propagate to the caller.
    */
   public static Object parseField(byte[] json, ByteConverter byteConverter, String fieldName)
         throws Throwable {
      return walk(json, new PropertyOverride(fieldName, byteConverter)).currentValue;
   }

   /**
    * MultiMapping receives the varargs array first and the single leading converter second, the
    * reverse of this method's parameter order. The result is whatever values() yields after the
    * walk, so an early-stopped walk still returns it. If no extra converters are passed, Java
    * supplies an empty array, not null.
    */
   public static Object readValues(
         byte[] json, ByteConverter firstConverter, ByteConverter... moreConverters) throws Throwable {
      return walk(json, new MultiMapping(moreConverters, firstConverter)).values();
   }

   /**
    * Returns the same visitor instance that was passed in, so callers read the outcome from its
    * state. The parser reads the whole byte array and is closed by try-with-resources whether the
    * walk finishes, is stopped or fails.
    */
   public static <T extends Visitor> T walk(byte[] json, T cover) throws Throwable {
      try (JsonParser parser = new JsonFactory().createParser(json)) {
         // Input with no tokens at all, such as an empty byte array, never reaches the visitor,
         // which comes back untouched; otherwise the first token must open an object or walkObject
         // rejects it. A SkipSignal thrown anywhere below ends the walk and is swallowed, so
         // stopping early is not an error for the caller.
         if (parser.nextToken() != null) walkObject(null, parser, cover);
      } catch (SkipSignal skip) {
      }
      return cover;
   }

   // ===== JSON text scanning --------------------------------------------

   private static void walkObject(String currentFieldName, JsonParser parser, Visitor visitor)
         throws IOException {
      // Expects the parser on START_OBJECT; the field name is the key the object sits under, or
      // null for the root and for objects inside arrays. On success the parser is left on the
      // token after the matching END_OBJECT, which walkObjectFields and walkArray rely on to
      // continue their loops.
      JsonToken token = parser.currentToken();
      if (token == JsonToken.START_OBJECT) {
         // When the visitor declines the object, skipChildren jumps to its matching END_OBJECT
         // with no callbacks for its contents, yet exitObject is still called below, so declining
         // an object does not skip its exit callback.
         if (!visitor.enterObject(currentFieldName)) {
            parser.skipChildren();
         } else {
            // Moves past START_OBJECT so walkObjectFields starts on the first FIELD_NAME, or on
            // END_OBJECT for an empty object such as {}.
            parser.nextToken();
            walkObjectFields(parser, visitor);
         }

         // Both branches above must end on END_OBJECT; any other token here, including an
         // END_ARRAY at which walkObjectFields returned, goes to throwUnexpected.
         token = parser.currentToken();
         if (token == JsonToken.END_OBJECT) {
            // A false answer from exitObject stops the entire walk, not just this object, because
            // SkipSignal unwinds all the way to walk; only a true answer advances the parser for
            // the caller.
            if (visitor.exitObject(currentFieldName)) {
               parser.nextToken();
            } else {
               throw new SkipSignal();
            }
         } else throwUnexpected(token);
      } else throwUnexpected(token);
   }

   /**
    * Consumes name and value pairs until the closing token of the current container, leaving the
    * parser on that closing token rather than after it, because walkObject checks and consumes it
    * itself.
    */
   private static void walkObjectFields(JsonParser parser, Visitor visitor) throws IOException {
      JsonToken token;
      while (true) {
         token = parser.currentToken();

         if (token == JsonToken.FIELD_NAME) {
            // The name must be read before nextToken, since advancing moves the parser onto the
            // value token.
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            // walkValue leaves the parser on the token after the value, which is the next
            // FIELD_NAME or the closing token, so the loop reads it afresh at the top.
            walkValue(fieldName, parser, visitor);
            continue;
         }

         if (token == JsonToken.END_OBJECT) {
            return;
         }

         // END_ARRAY is also taken as a stopping point here; walkObject then finds it is not
         // END_OBJECT and reports it as unexpected.
         if (token == JsonToken.END_ARRAY) {
            return;
         }

         // Any other token, such as a value with no preceding name, ends the walk with
         // UnexpectedTokenException.
         throwUnexpected(token);
      }
   }

   /**
    * Dispatches on the current token: scalars go to the visitor directly, objects and arrays
    * recurse. The field name is null for array elements. In every accepted case the parser ends on
    * the token after the value.
    */
   private static void walkValue(String fieldName, JsonParser parser, Visitor visitor)
         throws IOException {
      // Only the low 32 bits of this constant reach decodeString, as its salt, through the int
      // cast in the error branch below.
      long seed = 30968081598093L;
      JsonToken token = parser.currentToken();
      // Strings, numbers, true, false and null all count as scalar tokens and each is passed to
      // onValue as its text, so the number 12 arrives as the string "12" and a JSON null as the
      // text "null".
      if (token.isScalarValue()) {
         // Scalar value - call simple field callback
         if (!visitor.onValue(fieldName, parser.getText())) throw new SkipSignal();
         // Advancing after the callback keeps the shared rule that each walker leaves the parser
         // just past what it consumed.
         parser.nextToken();
      } else if (token == JsonToken.START_OBJECT) {
         // Nested object
         walkObject(fieldName, parser, visitor);
      } else if (token == JsonToken.START_ARRAY) { // Array value
         // An array keeps the field name it sits under, so enterArray and exitArray receive it,
         // while its elements get null.
         walkArray(fieldName, parser, visitor);
      } else {
         // Unexpected token
         throwError(decodeString(-1367453310 - -(char) -18142, 1367453310 - (char) -10215, (int) seed)
               + token.name());
      }
   }

   /**
    * Mirrors walkObject for arrays: expects START_ARRAY, asks enterArray whether to descend, walks
    * each element through walkValue with a null name, and on success leaves the parser on the
    * token after the matching END_ARRAY.
    */
   private static void walkArray(String fieldName, JsonParser parser, Visitor visitor)
         throws IOException {
      JsonToken token = parser.currentToken();
      if (token == JsonToken.START_ARRAY) {
         // Notify array start
         if (!visitor.enterArray(fieldName)) {
            // A declined array is skipped to its matching END_ARRAY with no element callbacks, but
            // exitArray is still called below.
            parser.skipChildren();
         } else {
            parser.nextToken();
            // Parse array elements
            while (true) {
               // Each walkValue call moves past one whole element, so the loop ends when the
               // parser lands on this array's own END_ARRAY; an empty array [] leaves on the first
               // check.
               token = parser.currentToken();
               if (token == JsonToken.END_ARRAY) break;

               walkValue(null, parser, visitor); // Array elements don't have names
            }
         }
         // Both the skipped and the walked path must end on END_ARRAY here, or the token is
         // reported as unexpected.
         token = parser.currentToken();
         if (token == JsonToken.END_ARRAY) {
            // As with objects, a false exitArray ends the whole walk through SkipSignal rather
            // than just this array.
            if (visitor.exitArray(fieldName)) {
               parser.nextToken();
            } else {
               throw new SkipSignal();
            }
         } else throwUnexpected(token);
      } else throwUnexpected(token);
   }

   /**
    * Builds the message from a decoded prefix plus the Jackson token name, for instance FIELD_NAME
    * or VALUE_STRING, and throws it through throwError, so this method never returns normally.
    */
   private static void throwUnexpected(JsonToken token) throws IOException {
      long seed = 45410874408600L;
      // The three arguments are combined inside decodeString to pick a table slot and derive the
      // keys; the long seed contributes only its low 32 bits as the salt.
      throwError(decodeString(-185201910 - -26534, 185201910 - 17438, (int) seed) + token.name());
   }

   /**
    * Every structural error in the walk is raised here as UnexpectedTokenException, which, unlike
    * SkipSignal, walk does not catch, so it reaches the caller.
    */
   private static void throwError(String err) throws IOException {
      throw new UnexpectedTokenException(err);
   }

   /**
    * Encoded forms, filled once by the static initializer; decodeString reads a slot from here the
    * first time that slot is requested.
    */
   private static final String[] encodedStrings;
   /**
    * Cache parallel to encodedStrings; a null slot means that entry has not been decoded yet.
    */
   private static final String[] decodedStrings;

   /**
    * Returns the decoded text for the slot chosen by id and salt, decoding and caching it on first
    * use. Callers must pass values whose combined index lands inside the two-entry tables, or the
    * lookup fails with ArrayIndexOutOfBoundsException.
    */
   private static String decodeString(int id, int key, int salt) {
      // The mask with 65535 keeps the index in 0..65535 even when the XOR result is negative, so
      // it is never a negative index.
      int hashCode = (id ^ salt ^ 0xffffcc29) & 65535;
      // Decoding runs only while the slot is still null. Two threads may both decode the same
      // slot, which yields equal text since the inputs are fixed.
      if (decodedStrings[hashCode] == null) {
         // toCharArray returns a fresh copy, so decoding in place never alters the table entry.
         char[] runes = encodedStrings[hashCode].toCharArray();
         int caesarKey;
         // The low byte of the first encoded character selects a shift from a fixed table of 256
         // entries, the default branch covering 255; both keys below are reduced by this shift.
         switch (runes[0] & 255) {
            case 0:
               caesarKey = 10;
               break;
            case 1:
               caesarKey = 22;
               break;
            case 2:
               caesarKey = 187;
               break;
            case 3:
               caesarKey = 108;
               break;
            case 4:
               caesarKey = 2;
               break;
            case 5:
               caesarKey = 65;
               break;
            case 6:
               caesarKey = 181;
               break;
            case 7:
               caesarKey = 141;
               break;
            case 8:
               caesarKey = 79;
               break;
            case 9:
               caesarKey = 246;
               break;
            case 10:
               caesarKey = 195;
               break;
            case 11:
               caesarKey = 166;
               break;
            case 12:
               caesarKey = 69;
               break;
            case 13:
               caesarKey = 94;
               break;
            case 14:
               caesarKey = 136;
               break;
            case 15:
               caesarKey = 249;
               break;
            case 16:
               caesarKey = 165;
               break;
            case 17:
               caesarKey = 85;
               break;
            case 18:
               caesarKey = 63;
               break;
            case 19:
               caesarKey = 106;
               break;
            case 20:
               caesarKey = 64;
               break;
            case 21:
               caesarKey = 17;
               break;
            case 22:
               caesarKey = 241;
               break;
            case 23:
               caesarKey = 70;
               break;
            case 24:
               caesarKey = 242;
               break;
            case 25:
               caesarKey = 209;
               break;
            case 26:
               caesarKey = 222;
               break;
            case 27:
               caesarKey = 229;
               break;
            case 28:
               caesarKey = 164;
               break;
            case 29:
               caesarKey = 42;
               break;
            case 30:
               caesarKey = 8;
               break;
            case 31:
               caesarKey = 219;
               break;
            case 32:
               caesarKey = 92;
               break;
            case 33:
               caesarKey = 25;
               break;
            case 34:
               caesarKey = 173;
               break;
            case 35:
               caesarKey = 13;
               break;
            case 36:
               caesarKey = 114;
               break;
            case 37:
               caesarKey = 190;
               break;
            case 38:
               caesarKey = 100;
               break;
            case 39:
               caesarKey = 128;
               break;
            case 40:
               caesarKey = 26;
               break;
            case 41:
               caesarKey = 91;
               break;
            case 42:
               caesarKey = 88;
               break;
            case 43:
               caesarKey = 116;
               break;
            case 44:
               caesarKey = 158;
               break;
            case 45:
               caesarKey = 191;
               break;
            case 46:
               caesarKey = 72;
               break;
            case 47:
               caesarKey = 169;
               break;
            case 48:
               caesarKey = 29;
               break;
            case 49:
               caesarKey = 218;
               break;
            case 50:
               caesarKey = 38;
               break;
            case 51:
               caesarKey = 54;
               break;
            case 52:
               caesarKey = 44;
               break;
            case 53:
               caesarKey = 15;
               break;
            case 54:
               caesarKey = 171;
               break;
            case 55:
               caesarKey = 248;
               break;
            case 56:
               caesarKey = 138;
               break;
            case 57:
               caesarKey = 1;
               break;
            case 58:
               caesarKey = 153;
               break;
            case 59:
               caesarKey = 49;
               break;
            case 60:
               caesarKey = 135;
               break;
            case 61:
               caesarKey = 145;
               break;
            case 62:
               caesarKey = 6;
               break;
            case 63:
               caesarKey = 115;
               break;
            case 64:
               caesarKey = 224;
               break;
            case 65:
               caesarKey = 203;
               break;
            case 66:
               caesarKey = 5;
               break;
            case 67:
               caesarKey = 86;
               break;
            case 68:
               caesarKey = 177;
               break;
            case 69:
               caesarKey = 31;
               break;
            case 70:
               caesarKey = 149;
               break;
            case 71:
               caesarKey = 56;
               break;
            case 72:
               caesarKey = 40;
               break;
            case 73:
               caesarKey = 57;
               break;
            case 74:
               caesarKey = 132;
               break;
            case 75:
               caesarKey = 217;
               break;
            case 76:
               caesarKey = 244;
               break;
            case 77:
               caesarKey = 250;
               break;
            case 78:
               caesarKey = 24;
               break;
            case 79:
               caesarKey = 107;
               break;
            case 80:
               caesarKey = 95;
               break;
            case 81:
               caesarKey = 251;
               break;
            case 82:
               caesarKey = 194;
               break;
            case 83:
               caesarKey = 179;
               break;
            case 84:
               caesarKey = 77;
               break;
            case 85:
               caesarKey = 80;
               break;
            case 86:
               caesarKey = 175;
               break;
            case 87:
               caesarKey = 253;
               break;
            case 88:
               caesarKey = 130;
               break;
            case 89:
               caesarKey = 213;
               break;
            case 90:
               caesarKey = 239;
               break;
            case 91:
               caesarKey = 50;
               break;
            case 92:
               caesarKey = 199;
               break;
            case 93:
               caesarKey = 20;
               break;
            case 94:
               caesarKey = 121;
               break;
            case 95:
               caesarKey = 238;
               break;
            case 96:
               caesarKey = 140;
               break;
            case 97:
               caesarKey = 53;
               break;
            case 98:
               caesarKey = 225;
               break;
            case 99:
               caesarKey = 30;
               break;
            case 100:
               caesarKey = 97;
               break;
            case 101:
               caesarKey = 60;
               break;
            case 102:
               caesarKey = 62;
               break;
            case 103:
               caesarKey = 102;
               break;
            case 104:
               caesarKey = 255;
               break;
            case 105:
               caesarKey = 83;
               break;
            case 106:
               caesarKey = 90;
               break;
            case 107:
               caesarKey = 110;
               break;
            case 108:
               caesarKey = 205;
               break;
            case 109:
               caesarKey = 196;
               break;
            case 110:
               caesarKey = 223;
               break;
            case 111:
               caesarKey = 93;
               break;
            case 112:
               caesarKey = 144;
               break;
            case 113:
               caesarKey = 119;
               break;
            case 114:
               caesarKey = 103;
               break;
            case 115:
               caesarKey = 84;
               break;
            case 116:
               caesarKey = 232;
               break;
            case 117:
               caesarKey = 237;
               break;
            case 118:
               caesarKey = 112;
               break;
            case 119:
               caesarKey = 36;
               break;
            case 120:
               caesarKey = 74;
               break;
            case 121:
               caesarKey = 254;
               break;
            case 122:
               caesarKey = 161;
               break;
            case 123:
               caesarKey = 174;
               break;
            case 124:
               caesarKey = 189;
               break;
            case 125:
               caesarKey = 252;
               break;
            case 126:
               caesarKey = 227;
               break;
            case 127:
               caesarKey = 247;
               break;
            case 128:
               caesarKey = 148;
               break;
            case 129:
               caesarKey = 215;
               break;
            case 130:
               caesarKey = 123;
               break;
            case 131:
               caesarKey = 139;
               break;
            case 132:
               caesarKey = 143;
               break;
            case 133:
               caesarKey = 58;
               break;
            case 134:
               caesarKey = 210;
               break;
            case 135:
               caesarKey = 127;
               break;
            case 136:
               caesarKey = 111;
               break;
            case 137:
               caesarKey = 75;
               break;
            case 138:
               caesarKey = 183;
               break;
            case 139:
               caesarKey = 188;
               break;
            case 140:
               caesarKey = 4;
               break;
            case 141:
               caesarKey = 61;
               break;
            case 142:
               caesarKey = 230;
               break;
            case 143:
               caesarKey = 159;
               break;
            case 144:
               caesarKey = 147;
               break;
            case 145:
               caesarKey = 37;
               break;
            case 146:
               caesarKey = 118;
               break;
            case 147:
               caesarKey = 7;
               break;
            case 148:
               caesarKey = 198;
               break;
            case 149:
               caesarKey = 231;
               break;
            case 150:
               caesarKey = 142;
               break;
            case 151:
               caesarKey = 236;
               break;
            case 152:
               caesarKey = 109;
               break;
            case 153:
               caesarKey = 151;
               break;
            case 154:
               caesarKey = 201;
               break;
            case 155:
               caesarKey = 46;
               break;
            case 156:
               caesarKey = 87;
               break;
            case 157:
               caesarKey = 185;
               break;
            case 158:
               caesarKey = 134;
               break;
            case 159:
               caesarKey = 180;
               break;
            case 160:
               caesarKey = 186;
               break;
            case 161:
               caesarKey = 162;
               break;
            case 162:
               caesarKey = 73;
               break;
            case 163:
               caesarKey = 19;
               break;
            case 164:
               caesarKey = 32;
               break;
            case 165:
               caesarKey = 163;
               break;
            case 166:
               caesarKey = 28;
               break;
            case 167:
               caesarKey = 126;
               break;
            case 168:
               caesarKey = 66;
               break;
            case 169:
               caesarKey = 59;
               break;
            case 170:
               caesarKey = 212;
               break;
            case 171:
               caesarKey = 21;
               break;
            case 172:
               caesarKey = 204;
               break;
            case 173:
               caesarKey = 137;
               break;
            case 174:
               caesarKey = 52;
               break;
            case 175:
               caesarKey = 208;
               break;
            case 176:
               caesarKey = 48;
               break;
            case 177:
               caesarKey = 55;
               break;
            case 178:
               caesarKey = 206;
               break;
            case 179:
               caesarKey = 99;
               break;
            case 180:
               caesarKey = 214;
               break;
            case 181:
               caesarKey = 12;
               break;
            case 182:
               caesarKey = 76;
               break;
            case 183:
               caesarKey = 98;
               break;
            case 184:
               caesarKey = 105;
               break;
            case 185:
               caesarKey = 113;
               break;
            case 186:
               caesarKey = 167;
               break;
            case 187:
               caesarKey = 124;
               break;
            case 188:
               caesarKey = 27;
               break;
            case 189:
               caesarKey = 131;
               break;
            case 190:
               caesarKey = 156;
               break;
            case 191:
               caesarKey = 200;
               break;
            case 192:
               caesarKey = 228;
               break;
            case 193:
               caesarKey = 146;
               break;
            case 194:
               caesarKey = 168;
               break;
            case 195:
               caesarKey = 71;
               break;
            case 196:
               caesarKey = 182;
               break;
            case 197:
               caesarKey = 133;
               break;
            case 198:
               caesarKey = 9;
               break;
            case 199:
               caesarKey = 176;
               break;
            case 200:
               caesarKey = 122;
               break;
            case 201:
               caesarKey = 172;
               break;
            case 202:
               caesarKey = 129;
               break;
            case 203:
               caesarKey = 154;
               break;
            case 204:
               caesarKey = 3;
               break;
            case 205:
               caesarKey = 192;
               break;
            case 206:
               caesarKey = 34;
               break;
            case 207:
               caesarKey = 234;
               break;
            case 208:
               caesarKey = 157;
               break;
            case 209:
               caesarKey = 51;
               break;
            case 210:
               caesarKey = 11;
               break;
            case 211:
               caesarKey = 233;
               break;
            case 212:
               caesarKey = 43;
               break;
            case 213:
               caesarKey = 82;
               break;
            case 214:
               caesarKey = 78;
               break;
            case 215:
               caesarKey = 16;
               break;
            case 216:
               caesarKey = 101;
               break;
            case 217:
               caesarKey = 96;
               break;
            case 218:
               caesarKey = 89;
               break;
            case 219:
               caesarKey = 150;
               break;
            case 220:
               caesarKey = 35;
               break;
            case 221:
               caesarKey = 14;
               break;
            case 222:
               caesarKey = 245;
               break;
            case 223:
               caesarKey = 221;
               break;
            case 224:
               caesarKey = 220;
               break;
            case 225:
               caesarKey = 160;
               break;
            case 226:
               caesarKey = 152;
               break;
            case 227:
               caesarKey = 226;
               break;
            case 228:
               caesarKey = 170;
               break;
            case 229:
               caesarKey = 117;
               break;
            case 230:
               caesarKey = 125;
               break;
            case 231:
               caesarKey = 240;
               break;
            case 232:
               caesarKey = 47;
               break;
            case 233:
               caesarKey = 41;
               break;
            case 234:
               caesarKey = 235;
               break;
            case 235:
               caesarKey = 197;
               break;
            case 236:
               caesarKey = 216;
               break;
            case 237:
               caesarKey = 120;
               break;
            case 238:
               caesarKey = 45;
               break;
            case 239:
               caesarKey = 67;
               break;
            case 240:
               caesarKey = 193;
               break;
            case 241:
               caesarKey = 202;
               break;
            case 242:
               caesarKey = 39;
               break;
            case 243:
               caesarKey = 104;
               break;
            case 244:
               caesarKey = 23;
               break;
            case 245:
               caesarKey = 178;
               break;
            case 246:
               caesarKey = 18;
               break;
            case 247:
               caesarKey = 243;
               break;
            case 248:
               caesarKey = 211;
               break;
            case 249:
               caesarKey = 207;
               break;
            case 250:
               caesarKey = 0;
               break;
            case 251:
               caesarKey = 33;
               break;
            case 252:
               caesarKey = 155;
               break;
            case 253:
               caesarKey = 68;
               break;
            case 254:
               caesarKey = 81;
               break;
            default:
               caesarKey = 184;
         }

         int shift = caesarKey;
         // key and salt together form a 16-bit seed: its low byte starts the key for even
         // positions and its second byte the key for odd positions.
         int xorKey = key ^ salt;
         int evenKey = (xorKey & 255) - shift;
         // Subtraction can drop below zero, so 256 is added to wrap into 0..255; a low byte of 5
         // with a shift of 10, for example, gives -5, which becomes 251.
         if (evenKey < 0) {
            evenKey += 256;
         }

         // Masking to 16 bits and shifting right by 8 takes the seed's second byte, a value in
         // 0..255, so the same wrap rule applies.
         int oddKey = ((xorKey & 65535) >>> 8) - shift;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // even and odd positions use separate rolling keys fed by the decoded characters
         for (int i = 0; i < runes.length; ++i) {
            // Index 0, the character that chose the shift, is decoded like any other even
            // position.
            if (i % 2 == 0) {
               runes[i] = (char) (runes[i] ^ evenKey);
               // After decoding, the key is rotated right by three bits within a byte and mixed
               // with the decoded character, so each later key depends on all earlier output of
               // the same parity; a key of 1, for example, rotates to 32 before the XOR. The mask
               // with 255 keeps the key to one byte, so only the low byte of each character is
               // ever changed.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ runes[i]) & 255;
            } else {
               // Odd positions follow the same rule with their own key, so the two sequences never
               // feed each other.
               runes[i] = (char) (runes[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ runes[i]) & 255;
            }
         }

         // Interning makes equal decoded texts share one instance, and the cache slot serves every
         // later call for this index.
         decodedStrings[hashCode] = new String(runes).intern();
      }

      return decodedStrings[hashCode];
   }

   static {
      // Builds the encoded table when the class loads, before any decodeString call; the array
      // size bounds how many chunks the packed text may hold.
      String[] strings = new String[2];
      int count = 0;
      // Packed layout: the first chunk has the length 17 set below, and each later chunk is
      // preceded by one character giving its own length.
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = 17;
      // Starting at -1 lets the increment at the top of the loop land on 0 for the first chunk
      // and, on later passes, step over the length character.
      int offset = -1;

      while (true) {
         offset++;
         // substring needs offset plus chunkLength to stay within the packed text, so each
         // declared length must fit in what remains.
         char[] chunk = packed.substring(offset, offset + chunkLength).toCharArray();
         int index = 0;
         // each character is XORed with 100 and a key that cycles every seven positions
         do {
            int key;
            // The position key cycles every seven characters; index 8, for example, gives 8 % 7 =
            // 1 and uses the same key as index 1.
            switch (index % 7) {
               case 0:
                  key = 51;
                  break;
               case 1:
                  key = 13;
                  break;
               case 2:
                  key = 45;
                  break;
               case 3:
                  key = 43;
                  break;
               case 4:
                  key = 90;
                  break;
               case 5:
                  key = 19;
                  break;
               default:
                  key = 68;
                  break;
            }
            // Each character is XORed with 100 combined with the position key; XOR undoes itself,
            // so the same step applied twice restores the packed form.
            chunk[index] = (char) (chunk[index] ^ (100 ^ key));
            index++;
         } while (index < chunk.length);

         // Chunks are stored in order, so chunk n becomes encodedStrings[n], the slot decodeString
         // later indexes.
         strings[count++] = new String(chunk).intern();
         // After moving past the chunk, a remaining character is read as the next chunk's length;
         // once the offset reaches the end of the packed text the loop stops.
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }
         break;
      }

      encodedStrings = strings;
      // The cache matches the table in size and starts with every slot null, so decodeString
      // decodes each entry on its first request.
      decodedStrings = new String[2];
   }
}
