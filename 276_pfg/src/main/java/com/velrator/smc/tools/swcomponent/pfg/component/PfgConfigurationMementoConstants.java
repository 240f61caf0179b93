/*
 * Holds the memento key under which PFGSource writes the API mode.
 */
package com.velrator.smc.tools.swcomponent.pfg.component;

public class PfgConfigurationMementoConstants{
	public static final String Att_Configuration_APIMode = "apiMode";	
	private PfgConfigurationMementoConstants() {
	}
}
