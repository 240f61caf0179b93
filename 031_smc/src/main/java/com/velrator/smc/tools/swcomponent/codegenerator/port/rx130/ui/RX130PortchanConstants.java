/*
 * Holds two ROM size labels as string constants; the private constructor throws, so no instance
 * can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui;

public final class RX130PortchanConstants
{
	private RX130PortchanConstants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	public static final String ROME_512K = "512K";
	
	public static final String ROME_128K = "128K";
	
}
