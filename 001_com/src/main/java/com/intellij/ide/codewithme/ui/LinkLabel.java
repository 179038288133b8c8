/*
 * This label shows text with the external-link arrow and keeps a URL. browse opens a URL string in
 * the system browser via BrowserUtil, then makes a static reflective call and a second call on its
 * result. toString prefixes a reflectively read field value with a string built once in the static
 * initializer. The constructor passes the superclass a seed that is mixed with a mask and split
 * into two halves.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.util.NlsContexts;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.SwingConstants;

final class LinkLabel extends ConfirmableComponent {
    private final String url;

    /**
     * seedHigh becomes the upper 32 bits, and the shift pair keeps only seedLow's low 32 bits. For
     * example, seedHigh 1 and seedLow 2 give 0x1_00000002 before the XOR. The upper half of the
     * result goes up as an int and the lower half as a long.
     */
    LinkLabel(@NlsContexts.LinkLabel String text,
              int seedHigh, long seedLow, String url) {
        // the two seed halves are joined, XOR-ed and split again for the superclass
        super(text, (int) ((((long) seedHigh << 32 | seedLow << 32 >>> 32) ^ 0x50493091d21eL) >>> 32),
                (((long) seedHigh << 32 | seedLow << 32 >>> 32) ^ 0x50493091d21eL) << 32 >>> 32,
                AllIcons.Ide.External_link_arrow);
        // Placing the text on the left puts the arrow icon after it, and the zero gap keeps the
        // two touching.
        setHorizontalTextPosition(SwingConstants.LEFT);
        setIconTextGap(0);
        this.url = url;
    }

    private static final String prefix;

    static {
        // XOR-decode the obfuscated constant with a rotating mask
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int mask;
            // The mask repeats every seven positions, so index 7 reuses the case 0 value; each
            // mask is further XOR-ed with 53.
            switch (i % 7) {
                case 0:
                    mask = 47;
                    break;
                case 1:
                    mask = 54;
                    break;
                case 2:
                    mask = 94;
                    break;
                case 3:
                    mask = 100;
                    break;
                case 4:
                    mask = 125;
                    break;
                case 5:
                    mask = 90;
                    break;
                default:
                    mask = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (53 ^ mask));
            i++;
        } while (i < chars.length);
        prefix = new String(chars).intern();
    }

    @Override
    public String toString() {
        try {
            String value =
                    (String) CodeWithMeReflection.getField(2426174633791459817L, 42103052051106L)
                            .get(this);
            // String concatenation renders a null field value as "null" after the prefix.
            return prefix + value;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    protected void browse(long key) {
        try {
            // Both derived keys are key XOR fixed masks: the first one feeds the static call and
            // the second feeds the call on its result.
            long firstKey = key ^ 0x5c453f43b4f4L;
            long secondKey = key ^ 0xa7ed4d39ed5L;
            // The URL string is read through a reflected field handle rather than referenced
            // directly.
            BrowserUtil.browse(
                    (String) CodeWithMeReflection.getField(6847395008948694852L, key)
                            .get(this));
            Object[] arguments = CodeWithMeReflection.args(firstKey);
            Method method = CodeWithMeReflection.getMethod(6743603531592581253L, key);
            Object result;
            try {
                // The null receiver means a static method, and its return value becomes the
                // receiver of the second call.
                result = method.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The second call receives secondKey together with the current value of a static
            // field.
            Object[] secondArguments = CodeWithMeReflection.args(secondKey, CodeWithMeReflection.getField(6847198539647393501L, key)
                    .get(null));
            Method secondMethod = CodeWithMeReflection.getMethod(6732202706141913576L, key);
            try {
                secondMethod.invoke(result, secondArguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows checked exceptions without declaring them, keeping the
        // reflective failures visible to callers.
        throw (T) thrown;
    }
}
