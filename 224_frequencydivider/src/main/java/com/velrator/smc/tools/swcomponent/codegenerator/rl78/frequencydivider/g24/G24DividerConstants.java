/*
 * Holds the G24 TAU binding id string. The private constructor throws, so the class is never
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g24;

public class G24DividerConstants {

	private G24DividerConstants() {
		throw new IllegalAccessError("Utility class");
	}
	/**
	 * bindingid
	 */
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g24.tau";
}
