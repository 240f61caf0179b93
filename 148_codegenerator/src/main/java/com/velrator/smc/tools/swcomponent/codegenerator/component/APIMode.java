/*
 * The two API modes, FULL_API and INIT_API, with no further behavior.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

public enum APIMode {
	FULL_API, 
	
	INIT_API;
	
}
