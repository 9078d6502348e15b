package com.classic.okhttp.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Add annotations on the members can be mapped
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD,ElementType.FIELD,ElementType.PARAMETER})
public @interface RelatedClass {
	// This is required, with no default. It is readable by reflection because retention is
	// RUNTIME.
	Class<?> relatedType();
}
