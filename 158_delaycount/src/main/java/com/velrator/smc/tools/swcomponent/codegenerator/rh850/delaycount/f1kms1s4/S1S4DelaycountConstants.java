/*
 * Holds the binding id that S1S4TAUDDelaycount returns from getBindingId; the throwing constructor
 * blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kms1s4;

public final class S1S4DelaycountConstants 
{
	private S1S4DelaycountConstants() 
	{
		super();
		throw new IllegalAccessError("Utility class");
	}
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.taud.ip1.f1kms1s4";
    
}
