/*
 * Checked exception whose message comes from MessageBundle, looked up with a key string that the
 * static initializer decodes once when the class loads, so every instance shares the same lookup
 * key.
 */
package com.belrivio.helper;

import com.app.core.platform.MessageBundle;

class LicenseException extends Exception {
    private static final String message;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        // each character is XOR-ed with 32 and a seven-step key
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 35;
                    break;
                case 4:
                    key = 120;
                    break;
                case 5:
                    key = 62;
                    break;
                default:
                    key = 123;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (32 ^ key));
            i++;
        } while (i < length);
        // Interning keeps a single shared String instance for the decoded key for the rest of the
        // run.
        message = new String(chars).intern();
    }

    LicenseException() {
        // The decoded string is only a lookup key: the exception's text is whatever
        // MessageBundle.get returns for it.
        super(MessageBundle.get(message));
    }
}
