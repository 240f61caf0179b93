/*
 * Console print, println and printf wrappers that write to standard output only while
 * Activator.DEBUG is true.
 */
package com.velrator.smc.common.utility;

public class SmcDebug {

	public static void print(String s) {
		if (Activator.DEBUG) {
			System.out.print(s);
		}
	}

	public static void println(String s) {
		if (Activator.DEBUG) {
			System.out.println(s);
		}
	}

	public static void printf(String format, Object... args) {
		if (Activator.DEBUG) {
			System.out.printf(format, args);
		}
	}

}
