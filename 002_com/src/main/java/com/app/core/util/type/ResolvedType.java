/*
 * Describes a resolved Java type as a raw class plus type arguments and renders it as a name
 * string. Each object gets a kind: 3 from the single-class constructor, which prints only the
 * class name, and 5 from the constructor taking an outer type, arguments and supertypes, which
 * prints the name followed by its arguments in angle brackets. appendTo dispatches on kind and
 * calls each argument's own appendTo, so nested arguments render depth-first into one builder.
 * Equality and hashing use only the raw class and the type arguments; the outer type and bounds
 * take no part.
 */
package com.app.core.util.type;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * 解析后的类型
 */
public class ResolvedType
        implements Type, Serializable {
    private static final long serialVersionUID = 1;

    public static final ResolvedType[] EMPTY = new ResolvedType[0];

    /**
     * 全局标记
     */
    private static int[] marker;

    static {
        if (getMarker() == null) {
            setMarker(new int[4]);
        }
    }

    /**
     * 所属类型之后追加的后缀
     */
    private static final String OWNER_SUFFIX = decode("");

    /**
     * 种类，决定 appendTo 的输出方式
     */
    protected final int kind;

    /**
     * 原始class ，如 List<String>,则为 List.class
     */
    protected final Class<?> rawType;


    /**
     * 外层类型
     */
    protected final ResolvedType enclosingType;


    /**
     * 所属类型，kind 为 1 时用于输出
     */
    protected final ResolvedType ownerType;


    protected final TypeArgs typeArgs;

    protected final ResolvedType[] bounds;


    /**
     * @param cls JAVA原始类
     */
    protected ResolvedType(final Class<?> cls) {
        // Kind 3 output is the bare class name, e.g. int.class prints "int"; its type arguments
        // are the shared empty set.
        this(3,cls, null, null, null, null);
    }

    /**
     * 带外层类型、类型参数和父类型的构造函数
     */
    protected ResolvedType(final Class<?> curClass, final ResolvedType outer, final TypeArgs typeArgs, final ResolvedType[] superClassAndInterfaces) {
        // Kind 5 renders through appendArguments; with no arguments it prints the same text as
        // kind 3.
        this(5,curClass, outer, typeArgs, superClassAndInterfaces, null);
    }

    private ResolvedType(final int kind, final Class<?> cls, final ResolvedType outer, final TypeArgs typeArgs, final ResolvedType[] superClassAndInterfaces, final ResolvedType owner) {
        this.kind = kind;
        this.rawType = cls;
        this.enclosingType = outer;

        // A null argument set becomes the shared empty instance, so typeArgs is never null and
        // hashCode, equals and appendArguments call it without checks.
        this.typeArgs = typeArgs == null ? TypeArgs.empty() : typeArgs;
        this.bounds = superClassAndInterfaces;

        this.ownerType = owner;
    }

    public Class<?> getRawType() {
        return this.rawType;
    }

    public String buildTypeName() {
        return appendTo(new StringBuilder()).toString();
    }

    /**
     * Appends into the caller's builder and returns it, so one builder collects a whole nested
     * name without intermediate strings.
     */
    public StringBuilder appendTo(final StringBuilder sb) {
        switch (this.kind) {
            case 1: {
                return this.ownerType.appendTo(sb).append(OWNER_SUFFIX);
            }
            case 3: {
                return (sb.append(this.rawType.getName()));
            }
            default: {
                return this.appendArguments(sb);
            }
        }
    }

    @Override
    public String toString() {
        return buildTypeName();
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal objects share the same raw class, hence the same name
        // hash, and equal TypeArgs carry the same stored hash.
        return rawType.getName().hashCode() + typeArgs.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }

        // Exact class comparison means an instance of a subclass is never equal to a plain
        // ResolvedType with the same contents.
        if (o == null || o.getClass() != this.getClass()) {
            return false;
        }

        final ResolvedType vc = (ResolvedType) o;

        // Classes are compared by reference, since one class from one loader is a single Class
        // object.
        if (vc.rawType != this.rawType) {
            return false;
        }

        // typeArgs 在构造时已保证非空

        return typeArgs.equals(vc.typeArgs);
    }

    /**
     * Example: raw class List with arguments String and Integer, both kind 3, yields
     * "java.util.List<java.lang.String,java.lang.Integer>".
     */
    protected StringBuilder appendArguments(StringBuilder sb) {
        sb.append(this.rawType.getName());

        final int size = this.typeArgs.size();

        if (size > 0) {
            sb.append('<');
            for (int i = 0; i < size; ++i) {
                if (i > 0) {
                    sb.append(',');
                }
                // Each argument appends itself into the same builder, so an argument with its own
                // arguments nests its brackets inside these.
                sb = this.typeArgs.get(i).appendTo(sb);
            }
            sb.append('>');
        }

        return (sb);
    }

    public static void setMarker(final int[] marker) {
        ResolvedType.marker = marker;
    }

    public static int[] getMarker() {
        return marker;
    }

    /**
     * 还原存储的字符串常量
     */
    private static String decode(final String encoded) {
        // XORs each character with a key chosen by its position modulo 7, then interns the result
        // so equal results share one String instance.
        final char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            final int key;
            switch (i % 7) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 124;
                    break;
                case 3:
                    key = 121;
                    break;
                case 4:
                    key = 79;
                    break;
                case 5:
                    key = 127;
                    break;
                default:
                    key = 19;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (122 ^ key));
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
