/*
 * Each composer class is built twice, once as usual and once defined by NothingAvailableLoader.
 * Whatever the second construction prints is captured and must not mention "Data Loading". Then
 * every static array field of the second copy must deep-equal the same field of the first.
 */
package com.galneno.indiUtil.IndiCommon.fontengine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Objects;

import org.junit.Test;

/**
 * Each composer loads its tables whole also where the resource stream tells of no bytes
 * available beforehand, as a stream may: the composers are loaded a second time by a class loader
 * whose resource streams answer available() with 0.
 */
public class LangComposeTablesTest {

	static final String PACKAGE = "com.galneno.indiUtil.IndiCommon.fontengine.";

	/**
	 * Defines the package's classes itself from the parent's class bytes, so they are separate
	 * copies with their own static fields.
	 */
	static class NothingAvailableLoader extends ClassLoader {
		NothingAvailableLoader() {
			super(LangComposeTablesTest.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			// Other packages and the test classes are delegated to the parent, so they stay shared
			// with the usual copy.
			if (!name.startsWith(PACKAGE) || name.endsWith("Test"))
				return super.loadClass(name, resolve);
			// The lock and findLoadedClass keep a name from being defined twice, which defineClass
			// would reject.
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null)
					return loaded;
				// The bytes are read through the parent, not through this loader's own
				// getResourceAsStream.
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] code = in.readAllBytes();
					return defineClass(name, code, 0, code.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}

		@Override
		public InputStream getResourceAsStream(String name) {
			// A missing resource fails here with NullPointerException; all stream methods but
			// available() pass straight through.
			return new FilterInputStream(Objects.requireNonNull(getParent().getResourceAsStream(name))) {
				@Override
				public int available() {
					return 0;
				}
			};
		}
	}

	@Test
	public void tablesLoadWholeWhateverTheStreamSaysIsAvailable() throws Exception {
		for (String script : new String[] { "Ban", "Dev", "Guj", "Mal", "Ori", "Pun", "Tam", "Tel" }) {
			Class<?> usual = Class.forName(PACKAGE + "LangCompose" + script);
			usual.getDeclaredConstructor().newInstance();
			Class<?> other = new NothingAvailableLoader().loadClass(PACKAGE + "LangCompose" + script);
			Constructor<?> constructor = other.getDeclaredConstructor();
			// setAccessible lets the test call the constructor even if it is not public.
			constructor.setAccessible(true);
			String printed = ComposerProbe.printed(() -> {
				try {
					constructor.newInstance();
				} catch (ReflectiveOperationException e) {
					// Runnable cannot throw checked exceptions, so the failure is wrapped.
					throw new AssertionError(e);
				}
			});
			assertTrue(script + ": " + printed, !printed.contains("Data Loading"));
			for (Field field : usual.getDeclaredFields()) {
				// Only static arrays, the tables, are compared.
				if (!Modifier.isStatic(field.getModifiers()) || !field.getType().isArray())
					continue;
				field.setAccessible(true);
				Field same = other.getDeclaredField(field.getName());
				same.setAccessible(true);
				assertNotNull(script + " " + field.getName(), same.get(null));
				// deepEquals compares nested arrays element by element, so a table read short
				// differs from the usual copy.
				assertTrue(script + " " + field.getName(), Objects.deepEquals(field.get(null), same.get(null)));
			}
		}
	}
}
