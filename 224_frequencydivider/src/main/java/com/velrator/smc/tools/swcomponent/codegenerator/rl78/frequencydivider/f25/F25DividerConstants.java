/*
 * Holds the F25 binding id; the private constructor throws, so the class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25;

public class F25DividerConstants {
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25.tau";

	private F25DividerConstants() {
		throw new IllegalAccessError("Utility class");
	}
}
