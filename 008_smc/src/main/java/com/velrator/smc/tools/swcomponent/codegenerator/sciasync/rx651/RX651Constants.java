/*
 * Holds the RX651 asynchronous SCI binding id; the class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651;

/**
 * 
 * RX651Constants
 *
 */
public final class RX651Constants {

	private RX651Constants() {}
	
	public static final String SCIASYNCBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.rx651";
	
}
