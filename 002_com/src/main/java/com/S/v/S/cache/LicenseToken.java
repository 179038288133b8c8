/*
 * Holds one license entry (key, name, issue date, optional expiry) and, while it is being built,
 * checks the key through a LicenseValidator session, which it keeps only when every check passes.
 * The constructor makes its library calls by reflection through MethodRegistry lookups keyed by
 * long constants. It requires that a probe built from the key is rejected, that the session
 * accepts a ProductMarker, and, for some flag values, that a segment of the Reader result decodes
 * and verifies against a secret. After construction, the getters return the stored fields, and the
 * validity, date and flag queries send query objects to the session's evaluate method. Message
 * text comes from a static table that decodeString decrypts on first use and caches per slot, and
 * reportNull turns null arguments or null getter results into exceptions.
 */
package com.S.v.S.cache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

import com.app.common.model.AbstractAuthObject;
import com.app.license.core.LicenseException;

public final class LicenseToken extends AbstractAuthObject implements LicenseEntry {
   @NotNull
   private final String key;
   @NotNull
   private final String name;
   @NotNull
   private final Date expiry;
   @NotNull
   private final Date issued;
   /**
    * Assigned as the last step of the constructor, so an instance exists only with a session that
    * accepted the checks; checkValid, getExpiry, isTrial and getDate read it directly.
    */
   private final LicenseValidator session;
   /**
    * Both arrays have 14 slots and share one index: stringTable holds the encrypted entries from
    * the static block, and stringCache holds each plaintext once decodeString has produced it.
    */
   private static final String[] stringTable;
   private static final String[] stringCache;

   // Builds the encrypted string table from its packed segments.
   static {
      String[] table = new String[14];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      // The first segment's length is fixed here; each later length is read from the char that
      // follows a segment.
      char partLength = 6;
      // pos starts at -1 because the loop increments it before reading, so the first segment
      // begins at index 0; after a 6-char segment pos is 6, the char there gives the next length,
      // and the next segment starts at 7.
      int pos = -1;
      int key = 68;
      boolean secondData = false;

      while (true) {
         pos++;
         String part = data.substring(pos, pos + partLength);
         char[] chars = part.toCharArray();
         int j = 0;

         do {
            int mask;
            // The mask cycles every 7 chars and is combined with the current key, so with key 68
            // the first char of each segment is XORed with 68 ^ 29 = 89.
            switch (j % 7) {
               case 0 -> mask = 29;
               case 1 -> mask = 20;
               case 2 -> mask = 78;
               case 3 -> mask = 45;
               case 4 -> mask = 12;
               case 5 -> mask = 37;
               default -> mask = 97;
            }

            chars[j] = (char) (chars[j] ^ (key ^ mask));
            j++;
         } while (j < chars.length);

         // Entries are stored in the order they are read, across both data strings, so the total
         // number of segments must not exceed the 14 slots.
         table[count++] = new String(chars).intern();
         if ((pos += partLength) < dataLength) {
            partLength = data.charAt(pos);
            continue;
         }

         // After the first data string runs out, the loop switches once to a second string with
         // its own first length (21) and key (53); secondData makes the end of that string stop
         // the loop.
         if (secondData) {
            break;
         }

         data = "";
         dataLength = data.length();
         partLength = 21;
         pos = -1;
         key = 53;
         secondData = true;
      }

      stringTable = table;
      stringCache = new String[14];
   }

   public LicenseToken(@NotNull String key, @NotNull String name, @NotNull Date issued, Date expiry) throws LicenseException {
      // lookupKey is passed to every MethodRegistry.find and decodeString call below, and
      // verifyKey is derived from it by XOR for the signature call.
      long lookupKey = 132256399622765L;
      long verifyKey = lookupKey ^ 0x195e2f7c47b8L;
      // Nulls in the first three arguments make reportNull throw IllegalArgumentException, but
      // expiry is not checked and may be null.
      if (key == null) {
         reportNull(0);
      }

      if (name == null) {
         reportNull(1);
      }

      if (issued == null) {
         reportNull(2);
      }

      // The whole body sits inside one try so that any Throwable, checked or not, leaves through
      // sneakyThrow unchanged; LicenseException and unwrapped reflective failures reach the caller
      // as they are.
      try {
         this.key = key;
         this.name = name;
         this.issued = issued;
         this.expiry = expiry;
         // The method found for this lookup is invoked on a nanoTime-seeded Random with no
         // arguments, and its Boolean result chooses where the probe runs.
         Random random = new Random(System.nanoTime());
         Object[] randomArgs = MethodRegistry.noArgs();
         Method randomMethod = MethodRegistry.find(151671735920540367L, lookupKey);
         boolean randomFlag;
         try {
            randomFlag = (Boolean) randomMethod.invoke(random, randomArgs);
         } catch (InvocationTargetException e) {
            // Unwrapping InvocationTargetException lets the caller see the real cause instead of
            // the reflective wrapper; every reflective call below does the same.
            throw e.getTargetException();
         }

         // The probe below runs once, either before or after the signature checks.
         if (randomFlag) {
            // The static method found here receives a null first argument, an interface array
            // holding Function and ProbeHandler.HANDLER, and its result is cast to Function and
            // applied to the raw key.
            Object[] proxyArgs = MethodRegistry.args(null, new Class[]{Function.class}, ProbeHandler.HANDLER);
            Method proxyMethod = MethodRegistry.find(148544851303636673L, lookupKey);
            Object proxy;
            try {
               proxy = proxyMethod.invoke(null, proxyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            Function function = Function.class.cast(proxy);
            Object[] applyArgs = MethodRegistry.args(key);
            Method applyMethod = MethodRegistry.find(157242601332676530L, lookupKey);
            Object probed;
            try {
               probed = applyMethod.invoke(function, applyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // Construction fails if a validator built from the probed value accepts a
            // ProductMarker, so the key must not pass through the probe as a product key.
            if (Boolean.TRUE.equals(new LicenseValidator(probed).evaluate(new ProductMarker()))) {
               throw new LicenseException("");
            }
         }

         // This is the session that is kept; its ProductMarker result is compared by reference
         // with Boolean.TRUE, so evaluate must return that canonical instance.
         LicenseValidator session = new LicenseValidator(key);
         if (session.evaluate(new ProductMarker()) != Boolean.TRUE) {
            throw new LicenseException("");
         }

         // The char is taken from the Collector result through Codec.decodeText and typeChar, and
         // it decides whether the Reader-based checks below run.
         char flag = Codec.typeChar(Codec.decodeText(String.valueOf(session.evaluate(new Collector()))));
         if ("".charAt(0) != flag) {
            // Inside this branch the session must also return TRUE for a VersionMarker.
            if ("".charAt(0) != flag || !Boolean.TRUE.equals(session.evaluate(new VersionMarker()))) {
               throw new LicenseException("");
            }

            // The Reader result must start with one table entry, and the length of another entry
            // gives the offset where the segment begins.
            String reader = String.valueOf(session.evaluate(new Reader()));
            if (!reader.startsWith(decodeString(-1471653960 + -(char) -10967, -1471653960 + -(char) -14328, (int) lookupKey))) {
               throw new LicenseException("");
            }

            // The segment runs from that offset up to the first colon (char 58) at or after it, so
            // with an offset of 4 and a colon at index 9 the segment is chars 4 to 8.
            int end = reader.indexOf(58, decodeString(-1471653960 + -(char) -10966, 1471653960 + (char) -12156, (int) lookupKey).length());
            // A colon right at the offset, or none at all (indexOf returns -1), fails the check,
            // so the segment is never empty.
            if (end <= decodeString(-1471653960 + -(char) -10966, 1471653960 + (char) -12156, (int) lookupKey).length()) {
               throw new LicenseException("");
            }

            // A decoder object comes from a no-argument static call, and its method is then
            // invoked on the segment's UTF-8 bytes to produce the decoded bytes.
            Object[] decoderArgs = MethodRegistry.noArgs();
            Method decoderMethod = MethodRegistry.find(151583558993262992L, lookupKey);
            Object decoder;
            try {
               decoder = decoderMethod.invoke(null, decoderArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            Object[] decodeArgs = MethodRegistry.args(reader.substring(decodeString(-1471653960 + -(char) -10966,
                  1471653960 + (char) -12156, (int) lookupKey).length(), end).getBytes(StandardCharsets.UTF_8));
            Method decodeMethod = MethodRegistry.find(167964853463856929L, lookupKey);
            byte[] decoded;
            try {
               decoded = (byte[]) decodeMethod.invoke(decoder, decodeArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // The static verify call receives a DecryptStep wrapping this token and the decoded
            // bytes, verifyKey, and the UTF-8 bytes of Keys.getSecret(); any result other than
            // true fails construction.
            Object[] verifyArgs = MethodRegistry.args(new DecryptStep(this, decoded), verifyKey, Keys.getSecret().getBytes(StandardCharsets.UTF_8));
            Method verifyMethod = MethodRegistry.find(150162820683951410L, lookupKey);
            boolean verified;
            try {
               verified = (Boolean) verifyMethod.invoke(null, verifyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            if (!verified) {
               throw new LicenseException("");
            }
         }

         // This block tests the negation of randomFlag, so exactly one of the two probe blocks
         // runs for each construction.
         if (!randomFlag) {
            Object[] proxyArgs = MethodRegistry.args(null, new Class[]{Function.class}, ProbeHandler.HANDLER);
            Method proxyMethod = MethodRegistry.find(148544851303636673L, lookupKey);
            Object proxy;
            try {
               proxy = proxyMethod.invoke(null, proxyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            Function function = Function.class.cast(proxy);
            Object[] applyArgs = MethodRegistry.args(key);
            Method applyMethod = MethodRegistry.find(157242601332676530L, lookupKey);
            Object probed;
            try {
               probed = applyMethod.invoke(function, applyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            if (Boolean.TRUE.equals(new LicenseValidator(probed).evaluate(new ProductMarker()))) {
               throw new LicenseException("");
            }
         }

         // Assigned only after every check above has passed, which is why the later query methods
         // never see an unset session.
         this.session = session;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   @NotNull
   public String getKey() {
      // Copying the field before the check keeps the @NotNull contract; index 3 makes reportNull
      // throw IllegalStateException instead of returning null.
      String key = this.key;
      if (key == null) {
         reportNull(3);
      }

      return key;
   }

   @Override
   @NotNull
   public LicenseValidator getSession() {
      // Index 4 reports a null session, which the constructor already rules out by throwing before
      // assignment.
      LicenseValidator session = this.session;
      if (session == null) {
         reportNull(4);
      }

      return session;
   }

   @Override
   @NotNull
   public String getName() {
      String name = this.name;
      if (name == null) {
         reportNull(5);
      }

      return name;
   }

   @Override
   @NotNull
   public Date getIssued() {
      Date issued = this.issued;
      if (issued == null) {
         reportNull(6);
      }

      return issued;
   }

   @Override
   public boolean isValid() {
      // The no-argument form always asks the strict variant of the query.
      return this.checkValid(true);
   }

   @Override
   public boolean checkValid(boolean strict) {
      // The session's answer is inverted: the token counts as valid unless the ValidityQuery
      // returns TRUE, so a null or any non-TRUE result counts as valid.
      return !Boolean.TRUE.equals(this.session.evaluate(new ValidityQuery(this.getName(), this.issued, this.expiry, strict)));
   }

   @Override
   public Date getExpiry() {
      // The answer comes from the session for this name, not from the stored expiry field, and a
      // non-Date result would make the cast throw ClassCastException.
      return (Date)this.session.evaluate(new IssueDateQuery(this.getName()));
   }

   @Override
   public String getLabel() {
      // Delegates to describe, which this class does not define, so the label comes from inherited
      // code.
      return this.describe();
   }

   private char decodeFlag() {
      // The session is asked again on every call, and the char comes from Codec.flagChar rather
      // than the typeChar used in the constructor.
      return Codec.flagChar(Codec.decodeText(String.valueOf(this.getSession().evaluate(new Collector()))));
   }

   @Override
   public boolean isFlagE() {
      // Each isFlag method compares the same decoded char with one letter, so for one decoded
      // value at most one of E, F, P, L and O holds.
      return this.decodeFlag() == 'E';
   }

   @Override
   public boolean isFlagF() {
      return this.decodeFlag() == 'F';
   }

   @Override
   public boolean isTrial() {
      // True only when the session returns TRUE for a RetryStats query, and false for null or
      // anything else.
      return Boolean.TRUE.equals(this.session.evaluate(new RetryStats()));
   }

   @Override
   public boolean isFlagP() {
      return this.decodeFlag() == 'P';
   }

   @Override
   public boolean isFlagL() {
      return this.decodeFlag() == 'L';
   }

   @Override
   public boolean isFlagO() {
      return this.decodeFlag() == 'O';
   }

   @Override
   public int getVersion() {
      // Always 0; the session is not asked.
      return 0;
   }

   @Override
   public Date getDate() {
      // Falls back to the current time when parseDate returns null, so this method never returns
      // null.
      Date d = Codec.parseDate(String.valueOf(this.session.evaluate(new Collector())));
      return d != null ? d : new Date();
   }

   // Throws for a null argument (indices 0-2) or a null getter result (indices 3-6).
   private static void reportNull(int index) {
      long key = 103425486795012L;
      String format;
      switch (index) {
         case 3:
         case 4:
         case 5:
         case 6:
            // Indices 3-6 (null getter results) share one format and every other index uses a
            // second one, matching the argument counts chosen next.
            format = decodeString(1620680550 - 28033, -1620680550 - -19595, (int) key);
            break;
         default:
            format = decodeString(1620680550 - 28034, -1620680550 - -(char) -30308, (int) key);
      }

      // Getter reports fill two format arguments and argument reports fill three; for index 1, for
      // example, args[0] comes from its own case, args[1] from the default case, and args[2] is
      // set.
      int size;
      switch (index) {
         case 3:
         case 4:
         case 5:
         case 6:
            size = 2;
            break;
         default:
            size = 3;
      }

      Object[] args = new Object[size];
      switch (index) {
         case 1:
            args[0] = decodeString(1620680550 - 28035, 1620680550 - (char) -29648, (int) key);
            break;
         case 2:
            args[0] = decodeString(1620680550 - 28038, 1620680550 - (char) -31369, (int) key);
            break;
         case 3:
         case 4:
         case 5:
         case 6:
            args[0] = decodeString(1620680550 - 28037, -1620680550 - -23239, (int) key);
            break;
         default:
            args[0] = decodeString(1620680550 - 28036, 1620680550 - 13617, (int) key);
      }

      // Each getter index has its own second argument, while indices 0-2 all share the default
      // one.
      switch (index) {
         case 3:
            args[1] = decodeString(1620680550 - 28023, 1620680550 - 21077, (int) key);
            break;
         case 4:
            args[1] = decodeString(1620680550 - 28026, 1620680550 - (char) -25671, (int) key);
            break;
         case 5:
            args[1] = decodeString(1620680550 - 28025, -1620680550 - -(char) -29980, (int) key);
            break;
         case 6:
            args[1] = decodeString(1620680550 - 28028, 1620680550 - 32079, (int) key);
            break;
         default:
            args[1] = decodeString(1620680550 - 28024, -1620680550 - -20660, (int) key);
      }

      // Only argument reports reach the third slot; getter reports leave the array at two
      // elements.
      switch (index) {
         case 3:
         case 4:
         case 5:
         case 6:
            break;
         default:
            args[2] = decodeString(1620680550 - 28027, -1620680550 - -(char) -31766, (int) key);
      }

      String message = String.format(format, args);
      RuntimeException exception;
      // Null getter results are reported as IllegalStateException and null arguments as
      // IllegalArgumentException, and the method never returns normally.
      switch (index) {
         case 3:
         case 4:
         case 5:
         case 6:
            exception = new IllegalStateException(message);
            break;
         default:
            exception = new IllegalArgumentException(message);
      }

      throw exception;
   }

   // Decrypts a string table entry on first use and caches it.
   private static String decodeString(int id, int mix, int key) {
      // The slot is the low 16 bits of id, key and a constant XORed together, and it must fall in
      // 0-13 to index the two arrays.
      int slot = (id ^ key ^ 0xffff80e2) & 0xffff;
      // Each slot is decrypted at most once; later calls return the cached interned string.
      if (stringCache[slot] == null) {
         char[] c = stringTable[slot].toCharArray();
         int seed;
         // The low byte of the entry's first char picks a seed from this 256-entry substitution;
         // the default case covers 255.
         switch (c[0] & 255) {
            case 0 -> seed = 163;
            case 1 -> seed = 158;
            case 2 -> seed = 246;
            case 3 -> seed = 164;
            case 4 -> seed = 149;
            case 5 -> seed = 212;
            case 6 -> seed = 49;
            case 7 -> seed = 227;
            case 8 -> seed = 73;
            case 9 -> seed = 142;
            case 10 -> seed = 180;
            case 11 -> seed = 218;
            case 12 -> seed = 15;
            case 13 -> seed = 160;
            case 14 -> seed = 194;
            case 15 -> seed = 182;
            case 16 -> seed = 119;
            case 17 -> seed = 61;
            case 18 -> seed = 130;
            case 19 -> seed = 139;
            case 20 -> seed = 115;
            case 21 -> seed = 166;
            case 22 -> seed = 229;
            case 23 -> seed = 22;
            case 24 -> seed = 52;
            case 25 -> seed = 252;
            case 26 -> seed = 177;
            case 27 -> seed = 147;
            case 28 -> seed = 189;
            case 29 -> seed = 48;
            case 30 -> seed = 59;
            case 31 -> seed = 168;
            case 32 -> seed = 230;
            case 33 -> seed = 150;
            case 34 -> seed = 38;
            case 35 -> seed = 83;
            case 36 -> seed = 135;
            case 37 -> seed = 231;
            case 38 -> seed = 91;
            case 39 -> seed = 176;
            case 40 -> seed = 167;
            case 41 -> seed = 7;
            case 42 -> seed = 153;
            case 43 -> seed = 211;
            case 44 -> seed = 64;
            case 45 -> seed = 111;
            case 46 -> seed = 46;
            case 47 -> seed = 165;
            case 48 -> seed = 242;
            case 49 -> seed = 94;
            case 50 -> seed = 224;
            case 51 -> seed = 95;
            case 52 -> seed = 68;
            case 53 -> seed = 107;
            case 54 -> seed = 32;
            case 55 -> seed = 225;
            case 56 -> seed = 193;
            case 57 -> seed = 201;
            case 58 -> seed = 87;
            case 59 -> seed = 159;
            case 60 -> seed = 100;
            case 61 -> seed = 133;
            case 62 -> seed = 134;
            case 63 -> seed = 190;
            case 64 -> seed = 125;
            case 65 -> seed = 203;
            case 66 -> seed = 65;
            case 67 -> seed = 213;
            case 68 -> seed = 223;
            case 69 -> seed = 169;
            case 70 -> seed = 105;
            case 71 -> seed = 81;
            case 72 -> seed = 77;
            case 73 -> seed = 191;
            case 74 -> seed = 101;
            case 75 -> seed = 76;
            case 76 -> seed = 23;
            case 77 -> seed = 251;
            case 78 -> seed = 233;
            case 79 -> seed = 132;
            case 80 -> seed = 43;
            case 81 -> seed = 75;
            case 82 -> seed = 155;
            case 83 -> seed = 121;
            case 84 -> seed = 157;
            case 85 -> seed = 209;
            case 86 -> seed = 141;
            case 87 -> seed = 137;
            case 88 -> seed = 200;
            case 89 -> seed = 192;
            case 90 -> seed = 26;
            case 91 -> seed = 37;
            case 92 -> seed = 24;
            case 93 -> seed = 250;
            case 94 -> seed = 188;
            case 95 -> seed = 25;
            case 96 -> seed = 197;
            case 97 -> seed = 217;
            case 98 -> seed = 44;
            case 99 -> seed = 33;
            case 100 -> seed = 70;
            case 101 -> seed = 60;
            case 102 -> seed = 11;
            case 103 -> seed = 117;
            case 104 -> seed = 9;
            case 105 -> seed = 184;
            case 106 -> seed = 16;
            case 107 -> seed = 51;
            case 108 -> seed = 36;
            case 109 -> seed = 53;
            case 110 -> seed = 124;
            case 111 -> seed = 56;
            case 112 -> seed = 237;
            case 113 -> seed = 181;
            case 114 -> seed = 88;
            case 115 -> seed = 18;
            case 116 -> seed = 136;
            case 117 -> seed = 226;
            case 118 -> seed = 199;
            case 119 -> seed = 34;
            case 120 -> seed = 234;
            case 121 -> seed = 162;
            case 122 -> seed = 90;
            case 123 -> seed = 196;
            case 124 -> seed = 92;
            case 125 -> seed = 140;
            case 126 -> seed = 154;
            case 127 -> seed = 0;
            case 128 -> seed = 3;
            case 129 -> seed = 41;
            case 130 -> seed = 72;
            case 131 -> seed = 202;
            case 132 -> seed = 144;
            case 133 -> seed = 54;
            case 134 -> seed = 215;
            case 135 -> seed = 10;
            case 136 -> seed = 253;
            case 137 -> seed = 208;
            case 138 -> seed = 179;
            case 139 -> seed = 178;
            case 140 -> seed = 102;
            case 141 -> seed = 239;
            case 142 -> seed = 183;
            case 143 -> seed = 12;
            case 144 -> seed = 238;
            case 145 -> seed = 99;
            case 146 -> seed = 84;
            case 147 -> seed = 214;
            case 148 -> seed = 40;
            case 149 -> seed = 249;
            case 150 -> seed = 146;
            case 151 -> seed = 93;
            case 152 -> seed = 123;
            case 153 -> seed = 219;
            case 154 -> seed = 78;
            case 155 -> seed = 122;
            case 156 -> seed = 96;
            case 157 -> seed = 235;
            case 158 -> seed = 57;
            case 159 -> seed = 66;
            case 160 -> seed = 97;
            case 161 -> seed = 42;
            case 162 -> seed = 228;
            case 163 -> seed = 148;
            case 164 -> seed = 63;
            case 165 -> seed = 106;
            case 166 -> seed = 170;
            case 167 -> seed = 55;
            case 168 -> seed = 248;
            case 169 -> seed = 4;
            case 170 -> seed = 35;
            case 171 -> seed = 221;
            case 172 -> seed = 243;
            case 173 -> seed = 255;
            case 174 -> seed = 240;
            case 175 -> seed = 116;
            case 176 -> seed = 118;
            case 177 -> seed = 187;
            case 178 -> seed = 86;
            case 179 -> seed = 80;
            case 180 -> seed = 244;
            case 181 -> seed = 85;
            case 182 -> seed = 195;
            case 183 -> seed = 104;
            case 184 -> seed = 173;
            case 185 -> seed = 47;
            case 186 -> seed = 152;
            case 187 -> seed = 108;
            case 188 -> seed = 2;
            case 189 -> seed = 205;
            case 190 -> seed = 31;
            case 191 -> seed = 17;
            case 192 -> seed = 112;
            case 193 -> seed = 58;
            case 194 -> seed = 222;
            case 195 -> seed = 129;
            case 196 -> seed = 216;
            case 197 -> seed = 206;
            case 198 -> seed = 207;
            case 199 -> seed = 19;
            case 200 -> seed = 45;
            case 201 -> seed = 245;
            case 202 -> seed = 50;
            case 203 -> seed = 6;
            case 204 -> seed = 98;
            case 205 -> seed = 69;
            case 206 -> seed = 232;
            case 207 -> seed = 204;
            case 208 -> seed = 74;
            case 209 -> seed = 62;
            case 210 -> seed = 172;
            case 211 -> seed = 14;
            case 212 -> seed = 29;
            case 213 -> seed = 110;
            case 214 -> seed = 8;
            case 215 -> seed = 39;
            case 216 -> seed = 109;
            case 217 -> seed = 171;
            case 218 -> seed = 79;
            case 219 -> seed = 67;
            case 220 -> seed = 20;
            case 221 -> seed = 210;
            case 222 -> seed = 114;
            case 223 -> seed = 151;
            case 224 -> seed = 138;
            case 225 -> seed = 161;
            case 226 -> seed = 126;
            case 227 -> seed = 143;
            case 228 -> seed = 71;
            case 229 -> seed = 113;
            case 230 -> seed = 198;
            case 231 -> seed = 128;
            case 232 -> seed = 247;
            case 233 -> seed = 120;
            case 234 -> seed = 5;
            case 235 -> seed = 30;
            case 236 -> seed = 254;
            case 237 -> seed = 127;
            case 238 -> seed = 103;
            case 239 -> seed = 82;
            case 240 -> seed = 27;
            case 241 -> seed = 28;
            case 242 -> seed = 185;
            case 243 -> seed = 186;
            case 244 -> seed = 175;
            case 245 -> seed = 131;
            case 246 -> seed = 145;
            case 247 -> seed = 21;
            case 248 -> seed = 241;
            case 249 -> seed = 13;
            case 250 -> seed = 236;
            case 251 -> seed = 220;
            case 252 -> seed = 89;
            case 253 -> seed = 1;
            case 254 -> seed = 174;
            default -> seed = 156;
         }

         // The low byte and the second byte of mix ^ key each have the seed subtracted modulo 256;
         // a low byte of 10 with seed 163 gives 10 - 163 = -153, then +256 = 103.
         int mixed = mix ^ key;
         int key1 = (mixed & 255) - seed;
         if (key1 < 0) {
            key1 += 256;
         }

         int key2 = ((mixed & 0xffff) >>> 8) - seed;
         if (key2 < 0) {
            key2 += 256;
         }

         // Even and odd positions use separate keys, and after each char its key is rotated right
         // by 3 within a byte and XORed with the decoded char, so every output depends on all
         // earlier chars of the same parity; rotating 103 this way gives 236 before the XOR.
         for (int i = 0; i < c.length; i++) {
            if (i % 2 == 0) {
               c[i] = (char) (c[i] ^ key1);
               key1 = ((key1 >>> 3 | key1 << 5) ^ c[i]) & 255;
            } else {
               c[i] = (char) (c[i] ^ key2);
               key2 = ((key2 >>> 3 | key2 << 5) ^ c[i]) & 255;
            }
         }

         // Interning makes repeated lookups of the same slot return the identical String instance.
         stringCache[slot] = new String(c).intern();
      }

      return stringCache[slot];
   }

   /**
    * The cast to the type variable is unchecked, so the Throwable is thrown as it is without a
    * checked-exception declaration; the RuntimeException return type only lets callers write throw
    * sneakyThrow(...), and the method never returns.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
