/*
 * Holds a name and a value in final fields, and returns each through a field that
 * CodeWithMeReflection resolves at run time from a fixed id and the caller's key.
 */
package com.intellij.ide.remote.proxy;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

class NamedValueAccessor implements QueryParam {
    final String name;

    final Object value;

    NamedValueAccessor(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName(long key) {
        try {
            // If the lookup fails, or the field holds something that is not a String, the error
            // reaches the caller unchecked through sneakyThrow.
            return (String) CodeWithMeReflection.resolveField(-3247408710776377881L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getValue(long key) {
        try {
            return CodeWithMeReflection.resolveField(4289737361790600482L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
