// Stand-in for RongCloud's MessageTag: names a message type and says whether it is stored and counted as unread.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    /** Kept in the conversation's history. */
    int ISPERSISTED = 1;
    /** Kept and counted as unread until read. */
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;
}
