/*
 * Holds two binding ID strings, one for asynchronous SCI and one for SCIF, in a class that cannot
 * be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m;

public final class RX64MConstants {
	public static final String SCIASYNCBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.rx64m";
	public static final String SCIFAYNCBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.rx64m";

	private RX64MConstants() {

	}
}
