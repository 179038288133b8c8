/*
 * Keeps reusable ResolvedType objects keyed by SubjectMarker. A static table, filled once at class
 * load, maps each primitive class, void and Object to one shared instance; a per-instance map
 * serves as the cache and is not serialized. readResolve replaces an instance whose cache came
 * back null after deserialization with a fresh one holding an empty map.
 */
package com.app.core.util.type;

import com.app.core.util.bean.property.SubjectMarker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据类型缓存
 */
public class TypeCache
        implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static ResolvedType[] NO_TYPES = ResolvedType.EMPTY;

    // Let's cache Object type for efficiency, as it's needed for untyped properties
    // and related handling
    private final static ResolvedType OBJECT_TYPE
            = new ResolvedType(Object.class, null, null, null);

    /**
     * 原始类型
     */
    private static final HashMap<SubjectMarker, ResolvedType> PRIMITIVE_TYPES;

    /**
     * 类型缓存
     */
    protected final transient Map<SubjectMarker, ResolvedType> cache = new HashMap<>(16, 0.8F);

    static {
        final ResolvedType[] types = new ResolvedType[]{
                new ResolvedType(Boolean.TYPE),
                new ResolvedType(Byte.TYPE),
                new ResolvedType(Short.TYPE),
                new ResolvedType(Character.TYPE),
                new ResolvedType(Integer.TYPE),
                new ResolvedType(Long.TYPE),
                new ResolvedType(Float.TYPE),
                new ResolvedType(Double.TYPE)
        };
        int size = types.length;
        // Capacity of twice the eight primitives leaves room for the void and Object entries added
        // below, ten in all, without a resize under the default load factor.
        PRIMITIVE_TYPES = new HashMap<>(size + size);

        for (final ResolvedType type : types) {
            PRIMITIVE_TYPES.put(new SubjectMarker(type.getRawType(), 0), type);
        }
        // Void/void is bit special; not really primitive, but has no instances so...

        PRIMITIVE_TYPES.put(new SubjectMarker(Void.TYPE, 0), new ResolvedType(Void.TYPE));

        PRIMITIVE_TYPES.put(new SubjectMarker(Object.class, 0), OBJECT_TYPE);
    }

    //反序列化后调用
    protected Object readResolve() {
        // transient 的缓存未恢复时重新创建实例
        if (this.cache == null) {
            // Deserialization skips field initializers of a serializable class, so the transient
            // cache arrives null; a new instance gives the caller a usable empty map.
            return new TypeCache();
        }

        return this;
    }
}
