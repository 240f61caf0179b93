/*
 * Holds the binding id string that RX231SCI returns from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231;

public final class Constants {

	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.rx231";
	
	Constants() {
		/* no construct */
	}
}
