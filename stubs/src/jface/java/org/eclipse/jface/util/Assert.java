// Replacement for JFace's org.eclipse.jface.util.Assert, which later JFace releases no longer hold and which GEF 3.2 (the
// GEF that Maven Central serves) calls: the members GEF calls, checking through org.eclipse.core.runtime.Assert, which took
// its place. Built apart from the stubs bundle into the fragment com.velrator.smc.stubs.jface of org.eclipse.jface (see
// stubs/pom.xml), so that it lies in JFace's own package, where GEF, requiring the bundle org.eclipse.jface, looks for it.
package org.eclipse.jface.util;

public final class Assert {

	private Assert() {
	}

	public static void isNotNull(Object object) {
		org.eclipse.core.runtime.Assert.isNotNull(object);
	}

	public static void isNotNull(Object object, String message) {
		org.eclipse.core.runtime.Assert.isNotNull(object, message);
	}

	public static boolean isTrue(boolean expression) {
		return org.eclipse.core.runtime.Assert.isTrue(expression);
	}

	public static boolean isTrue(boolean expression, String message) {
		return org.eclipse.core.runtime.Assert.isTrue(expression, message);
	}
}
