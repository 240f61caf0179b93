/*
 * Holds the binding id string for the F1KH STBC; the private constructor prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kh;

public final class Constants {
	
	public final static String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kh";
	private Constants() {
	}
}
