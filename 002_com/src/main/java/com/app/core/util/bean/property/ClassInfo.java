/*
 * Holds a class's type, its settings and its properties together so callers can read them as one
 * unit; getProperties exposes the property array as a list.
 */
package com.app.core.util.bean.property;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 类的集合类
 * ClassInfo只是一个容器
 */
public class ClassInfo {
    /**
     * 与设置相关的类
     */
    protected final Settings settings;

    /**
     * 类的type类型
     */
    protected final Class<?> type;

    /**
     * 属性集，与类关联
     */
    protected final Property[] properties;

    protected final Set<String> names;

    /**
     *
     * @param type 类型
     * @param properties 属性集
     * @param settings 设置
     */
    public ClassInfo(final Class<?> type, final Property[] properties, final Settings settings) {
        this.type = type;
        this.properties = properties;
        this.settings = settings;
        this.names = null;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, so set writes through to
     * properties and add or remove throw UnsupportedOperationException.
     */
    public List<Property> getProperties() {
        return Arrays.asList(this.properties);
    }
}
