/*
 * Binding identifiers for the F1KH port model: one for the port node and one each for its channel,
 * checkbox and pin children, returned by their getBindingId methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh;

public final class F1KHConstants {
	public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh";
	public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.portchan";
	public static final String PORTCHECK_BINDINGID ="com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.portcheck";
	public static final String PORTITEM_BINDINGID ="com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.portitem";
	
	
	/**
	 * The private constructor keeps this holder of constants from being instantiated.
	 */
	private F1KHConstants() {
	}
}
