/*
 * Collects a class's non-static fields by reflection, inherited fields first, then drops a leading
 * field named isa.
 */
package com.classic.okhttp.mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class FieldCollector {

	public static List<Field> getFields(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		list = collectFields(clazz, list);
		// Only index 0 is checked, so an isa field declared further down the hierarchy stays in
		// the list.
		if(list.size() > 0 && "isa".equals(list.get(0).getName())) {
			list.remove(0);
		}
		return list;
	}
	
	private static List<Field> collectFields(Class<?> targetClass, List<Field> list) {
		 Class<?> superClass = targetClass.getSuperclass();
		 if(superClass != null) {
			 // Recursing first puts superclass fields ahead of this class's own; recursion ends
			 // where getSuperclass returns null.
			 collectFields(superClass, list);
		 }
		 Field[] fields = targetClass.getDeclaredFields();
	     for(Field field : fields){
	    	 int mod = field.getModifiers();
	    	 if(Modifier.isStatic(mod)) {
	    		 //Simple filtration of static fields
	    		 continue;
	    	 } else {
	    		 list.add(field);
	    	 }
	     }
	     return list;
	}
}
