/*
 * This Swing action takes its display name from StringDecoder, which decodes a static string with
 * a key derived from the constructor seed. Performing the action makes two reflective calls on an
 * object held in one of its fields, both found through the same field handle. The first call
 * receives a static field's value and the second receives false. Both calls run in that order, and
 * if the first one fails the second never runs.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.StringDecoder;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;

final class ReflectiveAction extends AbstractAction {
    final ToolbarOwner owner;

    ReflectiveAction(long seed, ToolbarOwner owner) {
        // The decoding key is the seed XOR a fixed mask, and the name is fixed once construction
        // finishes.
        super(StringDecoder.decode(actionName, seed ^ 0x7c4347c36593L));
        this.owner = owner;
    }

    private static final String actionName;

    static {
        // XOR-decode the obfuscated constant with a rotating mask
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int mask;
            // The mask repeats every seven characters, and each mask is XOR-ed with 67 before it
            // is applied.
            switch (i % 7) {
                case 0:
                    mask = 83;
                    break;
                case 1:
                    mask = 55;
                    break;
                case 2:
                    mask = 64;
                    break;
                case 3:
                    mask = 5;
                    break;
                case 4:
                    mask = 19;
                    break;
                case 5:
                    mask = 28;
                    break;
                default:
                    mask = 57;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (67 ^ mask));
            i++;
        } while (i < chars.length);
        actionName = new String(chars).intern();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            long key = 26827308826701L;
            // Each derived key is the base key XOR its own mask, and each one is passed as the
            // first argument of its call.
            long firstKey = key ^ 0x3cb3bd7cba44L;
            long secondKey = key ^ 0x10c56c104743L;
            Object target = CodeWithMeReflection.getField(-9001710972855257028L, key).get(this);
            Object[] arguments = CodeWithMeReflection.args(firstKey,
                    CodeWithMeReflection.getField(-9107422715006070029L, key).get(null));
            Method method = CodeWithMeReflection.getMethod(-9102343898992133908L, key);
            try {
                method.invoke(target, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The field is read again, so the second call acts on its value after the first call
            // has run.
            Object secondTarget = CodeWithMeReflection.getField(-9001710972855257028L, key).get(this);
            Object[] secondArguments = CodeWithMeReflection.args(secondKey, false);
            Method secondMethod = CodeWithMeReflection.getMethod(-9110479925959567829L, key);
            try {
                secondMethod.invoke(secondTarget, secondArguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable, checked or not, leave actionPerformed unchanged.
        throw (T) thrown;
    }
}
