/*
 * Declares a runtime-visible annotation for classes or methods that carries one required string
 * value, inherited by subclasses when placed on classes.
 */
package com.ixrarel.doctor.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD}) // We can annotate classes or methods
public @interface TitleName {
    String value();
}
