/*
 * Stand-in for the sign-in and payment SDK's billing server requests: not the real server, and
 * no network. It answers with a new instance of the asked type, its public fields filled from
 * the request's values of the same name, and a new id.
 */
package com.s1.lib.internal;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.UUID;

public class p {
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void a(String method, String path, HashMap params, int flags, Class type, n listener) {
		String id = UUID.randomUUID().toString();
		Log.i("Skynet", method + " " + path + " " + new TreeMap(params) + " -> id=" + id);
		Object result;
		try {
			result = type.getDeclaredConstructor().newInstance();
			for (Field field : type.getFields()) {
				Object value = "id".equals(field.getName()) ? id : params.get(field.getName());
				if (value == null || Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				String text = String.valueOf(value);
				Class<?> t = field.getType();
				field.set(result, t == int.class ? Integer.valueOf(text) : t == long.class ? Long.valueOf(text)
						: t == float.class ? Float.valueOf(text) : t == boolean.class ? Boolean.valueOf(text)
						: t == String.class ? text : value);
			}
		} catch (ReflectiveOperationException | RuntimeException e) {
			listener.b(e.toString());
			return;
		}
		listener.a(result);
	}
}
