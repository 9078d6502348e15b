/*
 * Runtime-retained annotation whose text is read back through reflection.
 */
package com.classic.okhttp.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Description {
    String description() default "";
}
