/*
 * Holds the binding id string that RX71MDOC.getBindingId returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m;

public final class RX71MDOCConstants {

	RX71MDOCConstants(){}
	
	public final static String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.rx71m";
}
