/*
 * Holds the binding ids and fixed channel counts shared by the C1-M ICU parent and its INTP and
 * SINT children; its private constructor throws, so the class is never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m;

/**
 * C1 ICU Constants
 */
public final class C1MConstants {
	public static final String BINDING_ID_ICU = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m";
	public static final String BINDING_ID_INTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m.intp";
	public static final String BINDING_ID_SINT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m.sint";

	/**
	 * These counts set how many IRQ and SINT child channels C1MICU creates, numbered from 0 to 7.
	 */
	public static final int INTP_CHANNEL_COUNT = 8;
	public static final int SINT_CHANNEL_COUNT = 8;

	/**
	 * constructor, throw {@code IllegalAccessError}.
	 */
	private C1MConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
