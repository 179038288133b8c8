/*
 * Holds the type arguments of a ResolvedType as name, type and key arrays, with a hash computed
 * once at construction. Because the constructor is private, the shared empty instance returned by
 * empty is the only one this class creates. Equality compares only the argument types, position by
 * position; names and keys take no part. toString renders the arguments in the same bracketed,
 * comma-separated form that ResolvedType.appendArguments uses.
 */
package com.app.core.util.type;

import java.io.Serializable;

/**
 * 类型参数集，伴随ResolvedType
 */
public final class TypeArgs
        implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static String[] EMPTY_NAMES = new String[0];

    private final static ResolvedType[] EMPTY_TYPES = ResolvedType.EMPTY;

    /* These are simply "empty instances": identify can be shared
     * to minimize allocation.
     */
    private final static TypeArgs EMPTY = new TypeArgs(EMPTY_NAMES, EMPTY_TYPES, null);

    private final String[] names;

    private final ResolvedType[] arguments;

    private final String[] keys;

    private final int hash;

    private TypeArgs(final String[] nameList, final ResolvedType[] argList, final String[] keyList) {
        // Null arrays become shared empty arrays, so size, get and equals never meet a null array.
        names = (nameList == null) ? EMPTY_NAMES : nameList;

        arguments = (argList == null) ? EMPTY_TYPES : argList;

        // The hash is 1 plus the sum of the argument hashes, so argument order does not change it
        // and an empty set hashes to 1; arguments with hashes 5 and 7 give 13.
        int h = 1;
        for (int i = 0, len = arguments.length; i < len; ++i) {
            h += arguments[i].hashCode();
        }

        // keys may stay null; nothing in this class reads it.
        keys = keyList;

        hash = h;
    }

    /**
     * 返回共享的空 TypeArgs
     */
    public static TypeArgs empty() {
        return EMPTY;
    }

    public int size() {
        return arguments.length;
    }

    public ResolvedType get(final int index) {
        // Out-of-range indexes, including every index on the empty set, return null instead of
        // throwing.
        return (index < 0 || index >= arguments.length) ? null : arguments[index];
    }

    @Override
	public String toString() {
        // No arguments print as an empty string, so appending this to a raw name adds no brackets.
        if (arguments.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('<');
        for (int i = 0, len = arguments.length; i < len; ++i) {
            if (i > 0) {
                sb.append(',');
            }
            sb = arguments[i].appendTo(sb);
        }
        sb.append('>');
        return sb.toString();
    }

    @Override
	public int hashCode() {
        return this.hash;
    }

    @Override
	public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        final TypeArgs other = (TypeArgs) o;

        int len = arguments.length;

        // Lengths are compared first so the loop below can index otherArgs without going out of
        // bounds.
        if (len != other.size()) {
            return false;
        }

        final ResolvedType[] otherArgs = other.arguments;
        for (int i = 0; i < len; ++i) {
            if (!otherArgs[i].equals(arguments[i])) {
                return false;
            }
        }

        return true;
    }
}
