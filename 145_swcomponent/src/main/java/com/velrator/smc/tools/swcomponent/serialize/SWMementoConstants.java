/*
 * Holds a single id attribute value constant used in mementos.
 */
package com.velrator.smc.tools.swcomponent.serialize;

public class SWMementoConstants {
	
	
	public static final String AttValue_Id = "SWComponent";
	
	
}
