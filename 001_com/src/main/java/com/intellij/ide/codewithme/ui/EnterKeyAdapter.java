/*
 * On Enter, this adapter invokes a reflectively resolved method on a value read from one of its
 * own fields, passing one key-derived argument; every other key is ignored.
 */
package com.intellij.ide.codewithme.ui;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class EnterKeyAdapter extends KeyAdapter {
    final ConfirmableComponent owner;

    EnterKeyAdapter(ConfirmableComponent owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        try {
            long key = 43367064213441L;
            // The single call argument is the method key XOR a fixed mask.
            long argumentKey = key ^ 0x54b91c1c4bceL;
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                Object target = CodeWithMeReflection.getField(1487207865505813966L, key).get(this);
                Object[] arguments = CodeWithMeReflection.args(argumentKey);
                Method method = CodeWithMeReflection.getMethod(1487137673795171171L, key);
                try {
                    method.invoke(target, arguments);
                } catch (InvocationTargetException ex) {
                    // The target's own exception surfaces through rethrow instead of the
                    // reflection wrapper.
                    throw ex.getTargetException();
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
