/*
 * Holds no members, and its constructor throws, so it cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui;

public final class UIConstants {
	private UIConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
