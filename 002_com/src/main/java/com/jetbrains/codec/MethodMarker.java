/*
 * Annotation with no members, allowed only on methods and kept at run time, so reflection can find
 * it on a method.
 */
package com.jetbrains.codec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface MethodMarker {
}
