/*
 * Holds the binding id that F1KHTAUDDelaycount returns from getBindingId; the throwing constructor
 * blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kh;

public final class F1KHDelaycountConstants 
{
	private F1KHDelaycountConstants() 
	{
		super();
		throw new IllegalAccessError("Utility class");
	}
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.taud.ip1.f1kh";
    
}
