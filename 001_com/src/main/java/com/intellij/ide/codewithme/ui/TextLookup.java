/*
 * Defines a string lookup keyed by longs, with a factory that returns a ResolvedTextLookup, the
 * candidate object itself, or an instance read from a static field found by reflection. resolve
 * derives arguments from its key and reflectively calls a method on this instance, so the result
 * depends on the implementor's methods.
 */
package com.intellij.ide.codewithme.ui;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public interface TextLookup {
	static TextLookup create(int join, String inlineText, String textKey, long baseFingerprint) {
		try {
			// join fills the upper 32 bits and baseFingerprint's low 32 bits fill the lower half.
			// For example, join 2 and base 7 give 0x200000007.
			var fingerprint = (long) join << 32 | baseFingerprint << 32 >>> 32;

			Object candidate = inlineText;
			// When the bridge is initialized, non-null inline text returns at once. Otherwise
			// textKey becomes the candidate.
			if (NotificationBridge.getInitialized()) {
				if (candidate != null) {
					return new ResolvedTextLookup(textKey, inlineText);
				}
				candidate = textKey;
			}

			// A negative join returns the candidate as is, or null if candidate is null.
			if (join < 0) {
				return (TextLookup) candidate;
			}

			// A null candidate falls back to the static field found from the fingerprint.
			if (candidate == null) {
				var field = CodeWithMeReflection.findField(4220312079472811476L, fingerprint);
				var o = field.get(null);
				return (TextLookup) o;
			}

			return new ResolvedTextLookup(textKey, inlineText);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	TextLookup DEFAULT = new DefaultTextLookup();

	@Nullable
	String readName(long key);

	@Nullable
	String readValue(long key);

	@Nullable
	String readSegment(int part, long key);

	@Nullable
	default String resolve(long key) {
		try {
			// The XORed key is split into an int offset and an unsigned 32-bit value, which become
			// the reflective call's two arguments.
			long currentTime = key ^ 0x261bee9c0069L;
			int offset = (int) (currentTime >>> 32);
			long value = (currentTime << 32) >>> 32;
			Object[] args = CodeWithMeReflection.packArgs(offset, value);
			Method method = CodeWithMeReflection.findMethod(4304661026811578006L, key);
			try {
				return (String) method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Nullable
	String readTitle(long key);

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
