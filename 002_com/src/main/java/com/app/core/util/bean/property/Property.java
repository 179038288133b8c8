/*
 * Holds one bean property: its name, its field, its read, write and extra methods, and its
 * aliases. A static marker, given a non-null value when the class loads if nothing set it before,
 * changes two behaviors: the constructor stores aliases only while the marker is non-null, and
 * hasField counts a read method only while it is non-null. Calling setMarker therefore affects
 * every later construction and every later hasField call. of starts a builder for a named
 * property.
 */
package com.app.core.util.bean.property;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;

/**
 * 类的属性集类
 * Property只是一个容器
 */
public final class Property {
    /**
     * 内部名
     */
    public final String name;

    /**
     * 字段
     */
    public final Field field;

    /**
     * 读方法
     */
    public final Method readMethod;

    /**
     * 写方法
     */
    public final Method writeMethod;

    /**
     * 附加方法
     */
    public final Method extraMethod;

    /**
     * 别名集
     */
    private Collection<String> aliases;

    /**
     * 全局标记，为 null 时构造函数不设置别名集
     */
    private static String marker;

    static {
        if (getMarker() == null) {
            setMarker("");
        }
    }

    /**
     * Property 属性集类的构造函数
     *
     * @param name           属性生成的内部名称
     * @param field          字段
     * @param readMethod     读方法
     * @param writeMethod    写方法
     * @param extraMethod    扩展方法
     * @param ignoredAliases 别名集
     */

    public Property(final String name, final Field field, final Method readMethod, final Method writeMethod,
                    final Method extraMethod, final Collection<String> ignoredAliases) {
        this.name = name;
        // The marker is read once, so the alias decision below sees a single value for this
        // construction.
        final String currentMarker = getMarker();
        this.field = field;
        this.readMethod = readMethod;
        this.writeMethod = writeMethod;
        this.extraMethod = extraMethod;
        // With a null marker the constructor returns before assigning aliases, so the field stays
        // null rather than becoming an empty collection.
        if (currentMarker == null) {
            return;
        }
        // 未给出别名集时使用空集合
        this.aliases = ignoredAliases == null ? Collections.emptyList() : ignoredAliases;
    }

    public static PropertyBuilder of(final String name) {
        return new PropertyBuilder(name);
    }

    /**
     * 是否存在读方法或字段；标记为 null 时只看字段
     */
    public boolean hasField() {
        if (getMarker() != null) {
            if (this.readMethod != null) {
                return true;
            }
        }
        // Example: with field null and readMethod set, the result is true while the marker is
        // non-null and false once it is null.
        return this.field != null;
    }

    public static void setMarker(String marker) {
        Property.marker = marker;
    }

    public static String getMarker() {
        return marker;
    }
}
