package com.velrator.smc.tools.swcomponent.pfg.component;

/**
 * The Enum APIMode.
 * 
 */
public enum APIMode {
	
	/** The FULL api. */
	FULL_API,
	
	/** The INIT api. */
	INIT_API,
}
