/*
 * String constants shared by the U2A SOMP classes: the plugin binding id, the interrupt binding
 * prefix and handler-name template, and the channel tokens.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.u2a;

public final class U2AConstants {
	private U2AConstants() {
		
	}
	
	public static final String U2A_SOMP_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.u2a";
	
	public static final String INTGTMA0ATOM_BINDING_ID = "INTGTMA0ATOM";
	
	public static final String INTGTMA0ATOM_FUNCTION_NAME = "r_atom[#n]_irq[#m]_interrupt";
	
	/**
	 * U2ASOMP.parseChannel swaps this token for the Level1 channel minus one, or for MAX_CHANNEL
	 * when that channel is 0.
	 */
	public static final String CHANNEL_MIN_1 = "[#n1-1]";
	
	public static final String MAX_CHANNEL = "7";  
}
