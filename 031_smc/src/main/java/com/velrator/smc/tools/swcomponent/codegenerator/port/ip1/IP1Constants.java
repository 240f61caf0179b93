package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

/**
* IP1Constants defines the binding ids of the IP1 port trees.
*/
public final class IP1Constants {
	/**
	 * The bindingId for PORTpin.
	 */
	public static final String	port_bindingId= "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1";

	
	/**
	 * Binding id of the port channel tree.
	 */
	public static final String portchan_bindingId= "com.velrator.smc.tools.swcomponent.codegenerator.portchan.ip1";
	
	/**
	 * Binding id of the port check box tree.
	 */
	public static final String portcheck_bindingId= "com.velrator.smc.tools.swcomponent.codegenerator.portcheck.ip1";
	
	/**
	 * Binding id of the port item tree.
	 */
	public static final String portitem_bindingId= "com.velrator.smc.tools.swcomponent.codegenerator.portitem.ip1";
	
}
