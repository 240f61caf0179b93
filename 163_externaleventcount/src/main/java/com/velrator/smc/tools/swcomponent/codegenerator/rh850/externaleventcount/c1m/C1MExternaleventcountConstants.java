package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.c1m;

public final class C1MExternaleventcountConstants
{
	/**
	 * Binding ID returned by getBindingId in C1MTAUDExternaleventcount.
	 */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.c1m.taud"; //$NON-NLS-1$
	/**
	 * Utility class should not be new a instance
	 */
	private C1MExternaleventcountConstants()
	{
		// Throws so that this constants class is never instantiated.
		throw new IllegalAccessError("Utility class");
	}
}
