/*
 * Holds the binding id that RX651SCIFSync returns; the private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651;

public final class RX651Constants
{
	public static final String SCISYNCBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.rx651";
	
	private RX651Constants(){
		
	}
}
