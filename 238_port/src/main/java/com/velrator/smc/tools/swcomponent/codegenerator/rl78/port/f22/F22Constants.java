/*
 * Binding IDs for the F22 port, port-channel, port-item and port-check allocatables. Each one is
 * returned by the matching getBindingId override in this package, and the private constructor
 * blocks instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22;

public final class F22Constants {

	public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22" ;
	
	public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.f22" ;

	public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.f22" ;

    public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.f22" ;


    private F22Constants() {}
}
