/*
 * Declares a runtime-visible annotation for classes, inherited by subclasses, with one boolean
 * flag, hasBar, that defaults to true.
 */
package com.ixrarel.doctor.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 判断当前界面是否隐藏标题栏
 */

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface HasToolBar {
    boolean hasBar() default true;
}
